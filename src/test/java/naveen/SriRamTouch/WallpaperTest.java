/*
 * Exercises CubeWallpaperService's CubeEngine without a device. It covers the background chosen
 * from the cube2settings preferences, the cube's geometry and animation frame, and falling sprites
 * and how they react to touch. It also covers accelerometer shakes that switch the effect variant,
 * and settings changed while an engine runs. Each test gets a fresh service from setUp, creates
 * engines on a 240 by 400 surface, and draws frames into bitmaps to read the centre pixel.
 * Expected backgrounds are the centre pixels of drawables n2, n3, n5 and n6, decoded the same way.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.cube.CubeWallpaperService;
import app.cube.FallingSprite;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private CubeWallpaperService service;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        // From here on, any AsyncTask runs at once on the calling thread, so its work is done
        // before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        service = Robolectric.setupService(CubeWallpaperService.class);
        settings = service.getSharedPreferences("cube2settings", 0);
    }

    private CubeWallpaperService.CubeEngine engineOnSurface() {
        // The engine learns its size only through onSurfaceChanged; 240 by 400 matches the bitmaps
        // the frames are drawn into.
        CubeWallpaperService.CubeEngine engine = (CubeWallpaperService.CubeEngine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 240, 400);
        return engine;
    }

    private int centreOfFrame(CubeWallpaperService.CubeEngine engine) {
        Bitmap frame = Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888);
        engine.drawOverlay(new Canvas(frame));
        return frame.getPixel(120, 200);
    }

    /** Draws frames until the engine has spawned a sprite, and returns it. */
    private static FallingSprite firstSprite(CubeWallpaperService.CubeEngine engine, Canvas canvas) {
        // Sprites may take several frames to spawn, so up to 200 frames are drawn; if none spawns,
        // get(0) throws and the test fails.
        for (int i = 0; i < 200 && engine.sprites.isEmpty(); i++) {
            engine.drawOverlay(canvas);
        }
        return engine.sprites.get(0);
    }

    private int centreOf(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(service.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void framesDrawTheChosenBackgroundTheCubeAndFallingSprites() throws Exception {
        // commit writes synchronously before the engine is created, so the engine starts with
        // these values. With bg32, the frame centre is expected to match drawable n2.
        settings.edit().putString("ownkiss", "bg32").putString("set_background", "#0000FF").commit();
        CubeWallpaperService.CubeEngine engine = engineOnSurface();
        assertEquals(centreOf(R.drawable.n2), centreOfFrame(engine));

        // A cube has 8 corners and 12 edges. After one drawCube, the first corner has a projected
        // x other than zero and the frame counter stands at 1.
        assertEquals(8, engine.cubePoints.length);
        assertEquals(12, engine.cubeLines.length);
        Bitmap frame = Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888);
        engine.drawCube(new Canvas(frame));
        assertNotEquals(0F, engine.projectedPoints[0].x);
        assertEquals(1, engine.animFrame);

        assertNotNull(firstSprite(engine, new Canvas(frame)));

        // The saved greeting: a file path under "ownkiss" is drawn as the background.
        Bitmap greeting = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        greeting.eraseColor(Color.MAGENTA);
        File file = new File(service.getFilesDir(), "greeting.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            greeting.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The engine already exists, so switching ownkiss to a file path must reach it while it
        // runs; the magenta file then fills the frame centre.
        settings.edit().putString("ownkiss", file.getAbsolutePath()).commit();
        assertEquals(Color.MAGENTA, centreOfFrame(engine));
    }

    @Test
    public void aSpriteFromATinyBitmapKeepsAVisiblePixel() {
        // A 1 by 1 bitmap must still give a sprite one pixel wide.
        FallingSprite sprite = new FallingSprite(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 400, 240);
        assertEquals(1, sprite.bitmap.getWidth());
    }

    @Test
    public void aTapNearASpriteMakesItBounceAwayFromTheTouch() {
        CubeWallpaperService.CubeEngine engine = engineOnSurface();
        Canvas canvas = new Canvas(Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888));
        FallingSprite sprite = firstSprite(engine, canvas);
        // The touch lands 10 pixels right of the sprite's centre, close enough to settle it; on
        // the next frame the sprite moves 8 pixels left, away from the touch.
        float touchX = sprite.x + sprite.bitmap.getWidth() / 2F + 10;
        float touchY = sprite.y + sprite.bitmap.getHeight() / 2F;
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, touchX, touchY, 0));
        assertTrue(sprite.settled);

        float x = sprite.x;
        engine.drawOverlay(canvas);
        assertEquals(x - 8F, sprite.x, 0.001F);

        // A touch far away leaves a falling sprite alone.
        CubeWallpaperService.CubeEngine other = engineOnSurface();
        FallingSprite far = firstSprite(other, canvas);
        // A touch at (5000, 5000) is far outside the 240 by 400 surface, so no sprite is near it.
        other.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5000, 5000, 0));
        assertFalse(far.settled);
    }

    @Test
    public void aShakePicksANewEffectOnlyPastTheThresholdAndOncePerInterval() {
        settings.edit().putString("ownkiss", "shake").commit();
        ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is added before the engine is created so it exists when the engine
        // starts; nextInt always returns 3, so the chosen variant is known.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        CubeWallpaperService.CubeEngine engine = engineOnSurface();
        service.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 3;
            }
        };

        // A reading of (0, 0, g) is gravity alone, so it is no shake: the variant stays 0 and the
        // background is n6.
        sensors.sendSensorEventToListeners(event(accelerometer, 0F, 0F, SensorManager.GRAVITY_EARTH));
        assertEquals(0, service.variant);
        assertEquals(centreOf(R.drawable.n6), centreOfFrame(engine));

        // (20, 0, g) has a size of about 22.3, well above gravity's 9.81 for a still reading, and
        // switches to variant 3 with background n3.
        sensors.sendSensorEventToListeners(event(accelerometer, 20F, 0F, SensorManager.GRAVITY_EARTH));
        assertEquals(3, service.variant);
        assertEquals(centreOf(R.drawable.n3), centreOfFrame(engine));

        // The same shake straight after is ignored because the interval since the last change has
        // not passed, so the reset value 0 stays.
        service.variant = 0;
        sensors.sendSensorEventToListeners(event(accelerometer, 20F, 0F, SensorManager.GRAVITY_EARTH));
        assertEquals(0, service.variant);
    }

    private static SensorEvent event(Sensor sensor, float x, float y, float z) {
        return SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build();
    }

    @Test
    public void aSettingsChangeIsAppliedToTheNextFrame() {
        settings.edit().putString("ownkiss", "bg32").commit();
        CubeWallpaperService.CubeEngine engine = engineOnSurface();
        // These commits come after the engine was built. It must pick up the new mode, read a
        // falldown of "up" as fallDown false, keep the falls value, and draw n5 on the next frame.
        settings.edit().putString("ownkiss", "bg35").putString("falldown", "up").putString("falls", "disable").commit();
        assertEquals("bg35", engine.mode);
        assertFalse(engine.fallDown);
        assertEquals("disable", engine.fallsEnabled);
        assertEquals(centreOf(R.drawable.n5), centreOfFrame(engine));
    }
}
