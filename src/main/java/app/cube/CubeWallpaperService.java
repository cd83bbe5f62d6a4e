package app.cube;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * Live wallpaper service. It is also the shake listener handed to each ShakeDetector. surfaceWidth
 * and surfaceHeight are written by the engine and read by its background task.
 */
public class CubeWallpaperService extends WallpaperService implements ShakeDetector.ShakeListener {

    public Random random = new Random();
    // surface size (inner class uses it too)
    public int surfaceWidth;
    public int surfaceHeight;
    public Bitmap backgroundBitmap;
    /**
     * Picks the effect drawn in shake mode; see drawOverlay.
     */
    public int variant = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** A shake picks one of the seven effect variants at random. */
    @Override
    public void onShake() {
        variant = random.nextInt(7);
    }

    @Override
    public Engine onCreateEngine() {
        return new CubeEngine();
    }

    /**
     * Draws the frame loop, handles touch and reacts to preference changes. Its fields are shared
     * with BackgroundLoadTask.
     */
    public class CubeEngine extends Engine implements GestureDetector.OnGestureListener,
            SharedPreferences.OnSharedPreferenceChangeListener {

        public final Handler handler = new Handler();
        public final Paint paint = new Paint();
        public GestureDetector gestureDetector;

        // cube state
        public CubePoint[] cubePoints;
        public CubePoint[] projectedPoints;
        public CubeLine[] cubeLines;
        public float centerX;
        public float centerY;
        public float offset;  // parallax offset from wallpaper scrolling

        // cursor
        public float pointerX = -1.0F;
        public float pointerY = -1.0F;
        public float hitX;
        public float hitY;
        public float lastWidth;
        public float lastHeight;
        public int animFrame = 0;
        public int tick = 0;
        public int cycle3a = 0;
        public int cycle17 = 0;
        public int loopCount = 0;
        public int cycle7 = 0;
        public int cycle3b = 0;

        // settings
        public String backgroundKey = "#FF0000";
        public String mode = "no";
        public String soundName = "kiss";
        public boolean fallDown = true;
        public String fallsEnabled = "enable";

        // images
        public Bitmap spareBackground;
        public Bitmap robotBitmap;
        public Bitmap backgroundImage;
        public Bitmap effectDefault;
        public Bitmap effect1;
        public Bitmap effect2;
        public Bitmap effect3;
        public Bitmap effect4;
        public Bitmap effect5;
        public Bitmap effect6;
        public Bitmap cursorBitmap;
        public Bitmap loadingBitmap;

        // falling particles
        public Bitmap spriteBitmap;
        public ArrayList<FallingSprite> sprites;
        public int spriteCheckCount;

        // misc
        public Bitmap balloonBitmaps[];
        public Bitmap faceTiles[][];

        public long startTime;
        public SharedPreferences preferences;
        public ShakeDetector shakeDetector;
        public boolean visible;
        public Bitmap[] tilesA;
        public Bitmap[] tilesC;
        public CubeCell[] cells;

        public final Runnable redrawTask = new Runnable() {
            @Override
            public void run() {
                redraw();
            }
        };

        /**
         * Decodes every image up front. Each try block swallows failures, so any bitmap field may
         * stay null.
         */
        public CubeEngine() {
            lastWidth = 150F;
            lastHeight = 150F;

            try {
                faceTiles = new Bitmap[4][8];
                faceTiles[0][0] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[0][1] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[0][2] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[0][3] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[0][4] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[0][5] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[0][6] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[0][7] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);

                faceTiles[1][0] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[1][1] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[1][2] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[1][3] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[1][4] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[1][5] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[1][6] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[1][7] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);

                faceTiles[2][0] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[2][1] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[2][2] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[2][3] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[2][4] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[2][5] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[2][6] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[2][7] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);

                faceTiles[3][0] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[3][1] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[3][2] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[3][3] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e4);
                faceTiles[3][4] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e3);
                faceTiles[3][5] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e2);
                faceTiles[3][6] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e1);
                faceTiles[3][7] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.e4);

                tilesA = new Bitmap[4];
                for (int i = 0; i < tilesA.length; i++) {
                    tilesA[i] = loadDrawable("a" + (i + 1));
                }

                tilesC = new Bitmap[4];
                // tilesA and tilesC both have four slots, so tilesA.length also bounds tilesC;
                // keep the sizes equal.
                for (int i = 0; i < tilesA.length; i++) {
                    tilesC[i] = loadDrawable("c" + (i + 1));
                }

                cells = new CubeCell[20];
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = new CubeCell();
                }
            } catch (Exception e) {
            }

            balloonBitmaps = new Bitmap[10];
            balloonBitmaps[0] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon1);
            balloonBitmaps[1] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon1);
            balloonBitmaps[2] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon2);
            balloonBitmaps[3] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon3);
            balloonBitmaps[4] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon4);
            balloonBitmaps[5] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon5);
            balloonBitmaps[6] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon6);
            balloonBitmaps[7] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon7);
            balloonBitmaps[8] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon8);
            balloonBitmaps[9] = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ballon8);
            cursorBitmap = null;

            try {
                robotBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.android_robot_200);
                backgroundImage = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1);
                spareBackground = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 8 decodes at one eighth of each side, e.g. 1600x2400 becomes
                // 200x300, one sixty-fourth of the pixels. applyBackground later scales these up
                // to the surface size.
                options.inSampleSize = 8;
                try {
                    effectDefault = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n6, options);
                    effect1 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n4, options);
                    effect2 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n5, options);
                    effect3 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n3, options);
                    effect4 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n2, options);
                    effect5 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n1, options);
                    effect6 = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n20, options);
                } catch (Exception exception) {
                } catch (OutOfMemoryError outOfMemoryError) {
                }
                cursorBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.t120);
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n10, options);
            } catch (Exception exception2) {
            }

            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2F);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);

            startTime = SystemClock.elapsedRealtime();

            // Calling the listener with a null key applies the stored values once at construction,
            // before any surface exists. surfaceWidth and surfaceHeight are still 0 then, so the
            // back31 scaling throws, is caught, and leaves robotBitmap at its decoded size.
            preferences = CubeWallpaperService.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
            preferences.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(preferences, null);
        }

        public void drawCube(Canvas canvas) {
            // The translation to the centre is undone by the restore after the counters; save and
            // restore must stay paired.
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.drawColor(Color.BLACK);

            // Elapsed seconds serve directly as the rotation angle in radians, so the cube turns
            // once about every 6.28 seconds.
            float elapsed = (float) (SystemClock.elapsedRealtime() - startTime) / 1000.0F;
            // The launcher xOffset runs from 0 to 1. That gives a tilt of 1 rad on the first page,
            // 0 in the middle and -1 rad on the last.
            float tilt = (0.5F - offset) * 2.0F;
            // Each pass fills the whole canvas, so the result equals a single fill. backgroundKey
            // comes from set_background. A value that is not a colour string, such as the default
            // back31, makes parseColor throw, and the frame keeps the black fill.
            for (int i = 0; i < cubeLines.length; i++) {
                try {
                    canvas.drawColor(Color.parseColor(backgroundKey));
                } catch (Exception exception1) {
                }
            }
            // drawOverlay runs here inside the translated canvas and again from redraw without the
            // translation. So every frame draws the overlay twice, once shifted by (centerX,
            // centerY), and advances tick and the sprites twice.
            drawOverlay(canvas);
            for (int i = 0;
                    i < cubePoints.length; i++) {
                CubePoint point = cubePoints[i];

                float px = point.x;
                float py = point.y;
                float pz = point.z;
                double angle = elapsed;
                // rotate around the x axis by the elapsed time
                float ry = (float) (Math.cos(angle) * py + Math.sin(angle) * pz);
                double rz = (float) (Math.cos(angle) * pz - Math.sin(angle) * py);
                // rotate around the y axis by the tilt, then project with perspective
                float depth = 4.0F - (float) (Math.cos(tilt) * rz - Math.sin(tilt) * px) / 400.0F;
                CubePoint point2 = projectedPoints[i];
                point2.x =
                        (float) (Math.cos(tilt) * px + Math.sin(tilt) * rz) / depth;
                point2.y =
                        ry / depth;
                point2.z = 0.0F;
            }

            // Counter ranges: animFrame 1..39 after the first wrap, cycle3a and cycle3b 0..2,
            // cycle17 1..16, cycle7 1..6. loopCount has no bound and is reset to 0 by preference
            // and surface changes.
            if (++animFrame == 40) {
                animFrame = 1;
            }
            if (++cycle3a == 3) {
                cycle3a = 0;
            }
            if (++cycle3b == 3) {
                cycle3b = 0;
            }
            if (++cycle17 == 17) {
                cycle17 = 1;
            }
            loopCount++;
            if (++cycle7 == 7) {
                cycle7 = 1;
            }

            canvas.restore();

        }

        public void drawOverlay(Canvas canvas) {
            Bitmap effect = null;
            if (pointerX > 0.0F && pointerY > 0.0F) {
                lastWidth = pointerX;
                lastHeight = pointerY;
            }
            // This line is outside the try, so robotBitmap must be non-null before the first
            // frame. Otherwise the exception leaves drawOverlay and redraw.
            int robotH = robotBitmap.getHeight() / 2;
            int robotW = robotBitmap.getWidth() / 2;
            int centerX = surfaceWidth / 2;
            int centerY = surfaceHeight / 2;
            try {

                // Images are placed at the surface centre minus half the robot size. Once
                // robotBitmap is scaled to the surface, e.g. 1080x1920, this gives (540-540,
                // 960-960) = (0,0). backgroundImage and the effects line up with it only while
                // they share that size.
                canvas.drawBitmap(robotBitmap, centerX - robotW, centerY - robotH, paint);

                canvas.drawBitmap(backgroundImage, centerX - robotW, centerY - robotH, paint);

                try {
                    if (mode.equals("shake")) {
                        // Variant 0, and any value outside 1 to 6, shows effectDefault.
                        if (variant == 0) {
                            effect = effectDefault;
                        } else if (variant == 1) {
                            effect = effect1;
                        } else if (variant == 2) {
                            effect = effect2;
                        } else if (variant == 3) {
                            effect = effect3;
                        } else if (variant == 4) {
                            effect = effect4;
                        } else if (variant == 5) {
                            effect = effect5;
                        } else if (variant == 6) {
                            effect = effect6;
                        } else {
                            effect = effectDefault;
                        }
                        canvas.drawBitmap(effect, centerX - robotW, centerY - robotH, paint);
                    }
                } catch (Exception exception1) {
                }

                ++tick;
                if (tick >= 10000) {
                    tick = 0;
                }
                // A sprite is added every fifth tick until the list holds 101; only the first 50
                // are moved and drawn. tick wraps at 10000, a multiple of 5, so the spawn rhythm
                // is unchanged across the wrap.
                if (tick % 5 == 0 && sprites.size() < 101) {
                    sprites.add(new FallingSprite(spriteBitmap, surfaceHeight, surfaceWidth));
                }
                int visibleCount = Math.min(50, sprites.size());
                for (int i = 0;
                        i < visibleCount; i++) {
                    FallingSprite item = sprites.get(i);
                    // Settled sprites are given the last touch point; the others advance in the
                    // direction set by the falldown preference.
                    if (item.settled) {
                        item.bounce(hitX, hitY);
                    } else {
                        item.advance(fallDown);
                    }
                    // This setting only hides sprites; they keep moving while it is disabled.
                    if (fallsEnabled.equals("enable")) {
                        canvas.drawBitmap(item.bitmap, item.x, item.y, FallingSprite.paint);
                    }
                }
            } catch (Exception exception2) {
            }

            if (pointerX > 0.0F && pointerY > 0.0F) {
                lastWidth = pointerX;
                lastHeight = pointerY;
                canvas.drawBitmap(cursorBitmap, pointerX, pointerY, paint);
            }
            try {
                if (pointerX > 0.0F && pointerY > 0.0F) {
                    lastWidth = pointerX;
                    lastHeight = pointerY;
                }
            } catch (Exception exception2) {
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            hitX = e.getX();
            hitY = e.getY();
            int checkCount = Math.min(spriteCheckCount, sprites.size());
            for (int i = 0;
                    i < checkCount; i++) {
                FallingSprite sprite = sprites.get(i);
                float x2 = sprite.bitmap.getWidth() / 2.0F + sprite.x;
                float y2 = sprite.bitmap.getHeight() / 2.0F + sprite.y;
                if (sprite.settled == false &&
                    Math.abs(x2 - hitX) <= 80F &&
                    Math.abs(y2 - hitY) <= 80F &&
                    x2 != hitX) {
                    sprite.settled= true;
                }
            }
            return true;
        }

        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        /** settings changed: reload settings and assets, then rebuild the cube geometry */

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            String sharedBackground = preferences.getString("set_background", "back31");
            String sharedSound = preferences.getString("set_sound", "Mute");
            String sharedMode = preferences.getString("ownkiss", "cube");
            if (preferences.getString("falldown", "down").equals("down")) {
                fallDown = true;
            } else {
                fallDown = false;
            }

            fallsEnabled = preferences.getString("falls", "enable");
            if (backgroundKey.length() > 0) {
                backgroundKey = sharedBackground;
            }
            if (soundName.length() > 0) {
                soundName = sharedSound;
            }
            if (sharedMode.length() > 0) {
                mode = sharedMode;
            }

            loopCount = 0;

            // The task runs applyBackground on a worker thread and reassigns bitmap fields that
            // the draw loop reads on the main thread.
            new BackgroundLoadTask().execute(new String[]{" "});
            try {
                if (backgroundKey.length() > 0) {
                    if (backgroundKey.equals("back31")) {
                        robotBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.android_robot_200);
                        // width * 4 / 4 equals width in integer math (1080 * 4 / 4 = 1080), so
                        // this scales to the surface size.
                        robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth * 4 / 4, surfaceHeight * 4 / 4, true);
                    }
                }
            } catch (Exception exception) {
            }


            // An unknown array name gives id 0 and getStringArray throws. Each cubepoints entry
            // must be three floats separated by single spaces, and each cubelines entry two indices
            // into cubePoints. Other formats throw here, outside any catch.
            int pointsArrayId = getResources().getIdentifier("cubepoints", "array", getPackageName());
            int linesArrayId = getResources().getIdentifier("cubelines", "array", getPackageName());
            String[] pointStrings = getResources().getStringArray(pointsArrayId);
            int pointCount = pointStrings.length;
            // cubePoints and projectedPoints are rebuilt together so drawCube can index both with
            // the same i.
            cubePoints = new CubePoint[pointCount];
            projectedPoints = new CubePoint[pointCount];
            for (int i = 0; i < pointCount; i++) {
                cubePoints[i] = new CubePoint();
                projectedPoints[i] = new CubePoint();
                String[] parts = pointStrings[i].split(" ");
                cubePoints[i].x = Float.valueOf(parts[0]);
                cubePoints[i].y = Float.valueOf(parts[1]);
                cubePoints[i].z = Float.valueOf(parts[2]);
            }
            String[] lineStrings = getResources().getStringArray(linesArrayId);
            int lineCount = lineStrings.length;
            cubeLines = new CubeLine[lineCount];
            for (int i = 0;
                    i < lineCount; i++) {
                cubeLines[i] = new CubeLine();
                String[] parts = lineStrings[i].split(" ");
                cubeLines[i].start = Integer.valueOf(parts[0]);
                cubeLines[i].end = Integer.valueOf(parts[1]);
            }

        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            centerX = width / 2F;
            centerY = height / 2F;

            surfaceWidth = width;
            surfaceHeight = height;

            try {
                robotBitmap = Bitmap.createScaledBitmap(robotBitmap, width * 4 / 4, height * 4 / 4, true);
            } catch (Exception e) {

            }

            try {
                // One detector per engine, kept until onDestroy; a later surface change reuses it.
                if (shakeDetector == null) shakeDetector = new ShakeDetector(CubeWallpaperService.this, 1.25, 500L, CubeWallpaperService.this);
            } catch (Exception e) {

            }


            loopCount = 0;

            new BackgroundLoadTask().execute(new String[]{" "});
            try {
                spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                // A new surface starts with no sprites; the list is set before redraw below, since
                // drawOverlay reads its size.
                sprites = new ArrayList<>();
            } catch (Exception e) {

            }

            gestureDetector = new GestureDetector(this);
            spriteCheckCount = 80;

            redraw();

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops redraw from scheduling another frame.
            visible = false;
            handler.removeCallbacks(redrawTask);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // redraw restarts the frame chain; hiding only drops the pending callback.
            if (visible) {
                try {
                    redraw();
                } catch (Exception e) {
                }
            } else {
                handler.removeCallbacks(redrawTask);

            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(redrawTask);
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeDetector);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                     float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Stores the page offset for the tilt and draws at once instead of waiting for the
            // next scheduled frame.
            offset = xOffset;
            redraw();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only ACTION_MOVE sets the pointer; every other action resets it to -1. The cursor
            // therefore shows only while dragging, and drawOverlay treats any value at or below 0
            // as no pointer.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                pointerX = event.getX();
                pointerY = event.getY();
            } else {
                pointerX = -1F;
                pointerY = -1F;
            }
            gestureDetector.onTouchEvent(event);
            super.onTouchEvent(event);
        }

        /**
         * Raw AsyncTask: the String[] parameter is ignored and doInBackground always returns null.
         */
        public class BackgroundLoadTask extends AsyncTask {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Object doInBackground(Object[] params) {
                applyBackground();
                return null;
            }

            public void onPostExecute(Object result) {
            }

            public void onProgressUpdate(Object[] params) {
                String[] textToPublish = (String[]) params;
                Log.d("ANDRO_ASYNC", textToPublish[0]);
            }


            /**
             * Chooses images by mode. bg31 to bg320 pick fixed resources; any other value keeps
             * backgroundImage or, if longer than 3 characters, reads it as a file path. With a
             * surface size of 0 the first scale throws and only the final assignment runs.
             */
            public String applyBackground() {
                try {
                    spareBackground = Bitmap.createScaledBitmap(spareBackground, surfaceWidth, surfaceHeight, true);
                    try {
                        if (mode.equals("bg31")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n1), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.gs100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg32")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n2), surfaceWidth, surfaceHeight, true);

                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg33")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n3), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg34")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n4), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg35")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n5), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg36")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n6), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg37")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n7), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg37")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n7), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg38")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n8), surfaceWidth, surfaceHeight, true);

                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg39")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n9), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg310")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n10), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg311")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n11), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg312")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n12), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg313")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n13), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg314")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n14), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else if (mode.equals("bg315")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n15), surfaceWidth, surfaceHeight, true);

                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg316")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n16), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg317")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n17), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg318")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n18), surfaceWidth, surfaceHeight, true);

                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.fg100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg319")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n19), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.ts100);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg1), surfaceWidth, surfaceHeight, true);
                        } else if (mode.equals("bg320")) {
                            robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);

                            backgroundImage = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.n20), surfaceWidth, surfaceHeight, true);
                            spriteBitmap = BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.f50);
                            loadingBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.loading), surfaceWidth / 2, surfaceWidth / 2, true);

                            spareBackground = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), naveen.SriRamTouch.R.drawable.bg2), surfaceWidth, surfaceHeight, true);

                        } else {
                            try {
                                // The default mode "cube" has four characters, so it goes to
                                // decodeFile. decodeFile returns null when it cannot decode, the
                                // scale below then throws, and the catch falls back to the robot
                                // image.
                                if (mode.length() > 3) {

                                    backgroundImage = BitmapFactory.decodeFile(mode);

                                }
                                backgroundImage = Bitmap.createScaledBitmap(backgroundImage, surfaceWidth, surfaceHeight, true);

                            } catch (Exception e) {
                                robotBitmap = Bitmap.createScaledBitmap(robotBitmap, surfaceWidth, surfaceHeight, true);
                                backgroundImage = robotBitmap;
                            }
                        }

                    } catch (OutOfMemoryError e) {
                    }

                    // Effects are scaled from their current bitmaps, which after the first run are
                    // already surface-sized copies of the one-eighth decodes.
                    effectDefault = Bitmap.createScaledBitmap(effectDefault, surfaceWidth, surfaceHeight, true);
                    effect1 = Bitmap.createScaledBitmap(effect1, surfaceWidth, surfaceHeight, true);
                    effect2 = Bitmap.createScaledBitmap(effect2, surfaceWidth, surfaceHeight, true);
                    effect3 = Bitmap.createScaledBitmap(effect3, surfaceWidth, surfaceHeight, true);
                    effect4 = Bitmap.createScaledBitmap(effect4, surfaceWidth, surfaceHeight, true);
                    effect5 = Bitmap.createScaledBitmap(effect5, surfaceWidth, surfaceHeight, true);
                    effect6 = Bitmap.createScaledBitmap(effect6, surfaceWidth, surfaceHeight, true);
                } catch (Exception | OutOfMemoryError e) {
                }
                // This runs after either catch too. Once applyBackground returns, robotBitmap
                // always refers to backgroundImage, whichever branch ran or failed.
                robotBitmap = backgroundImage;
                return null;
            }
        }

        /**
         * One frame: lock, draw, post, then schedule the next call. Removing the pending callback
         * first keeps calls from onOffsetsChanged or onVisibilityChanged from starting a second
         * chain. At 52 ms the loop runs at about 19 frames per second.
         */
        public void redraw() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                // lockCanvas returns null while the surface is not ready. The frame is skipped,
                // but the next one is still scheduled.
                c = holder.lockCanvas();
                if (c != null) {
                    drawCube(c);
                    drawOverlay(c);

                }
            } finally {
                // Only a locked canvas is posted. The finally posts it even when drawing throws,
                // so the surface does not stay locked.
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            handler.removeCallbacks(redrawTask);
            if (visible) {
                handler.postDelayed(redrawTask, 52L);
            }
        }

        /** load a bitmap from the app's drawable resources */
        public Bitmap loadDrawable(String name) {
            // getIdentifier returns 0 for an unknown name, so getDrawable throws. The cast also
            // requires the resource to be a bitmap drawable.
            int resId = getResources().getIdentifier(name, "drawable", getPackageName());
            return ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        }
    }

    /** one corner of the cube */
    public static class CubePoint {
        public float x;
        public float y;
        public float z;
    }

    /** an edge connecting two cube corners */
    public static class CubeLine {
        public int start;
        public int end;
    }
}
