/*
 * Robolectric tests of the camera screen against a shadow camera. Each test opens the screen, then
 * starts its surface by hand so the camera opens and begins previewing. The tests drive capture,
 * the autofocus callback and the background task that retakes. They check that autofocus is
 * requested, that the first shot is saved as a file, that the next screen is started and that the
 * camera screen finishes.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.cube.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private MyCuteTeddyCamera openWithPreview() {
        MyCuteTeddyCamera activity = Robolectric.setupActivity(MyCuteTeddyCamera.class);
        // The test calls surfaceCreated itself with the surface's holder. That makes the surface
        // open its camera and start the preview.
        activity.cameraSurface.surfaceCreated(activity.cameraSurface.getHolder());
        return activity;
    }

    @Test
    public void theScreenOpensTheCameraAndStartsThePreview() {
        MyCuteTeddyCamera activity = openWithPreview();
        assertTrue(shadowOf(activity.cameraSurface.camera).isPreviewing());
    }

    @Test
    public void captureFocusesThenSavesTheFirstShotAndShowsIt() {
        MyCuteTeddyCamera activity = openWithPreview();
        activity.capture(null);
        assertTrue(shadowOf(activity.cameraSurface.camera).hasRequestedAutoFocus());

        // Reports a successful focus. What follows the callback should leave a saved JPEG and a
        // started activity by the time it returns.
        shadowOf(activity.cameraSurface.camera).invokeAutoFocusCallback(true, activity.cameraSurface.camera);
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // The shot is expected on external storage when it is mounted and in the app's files
        // directory otherwise.
        File dir = mounted ? Environment.getExternalStorageDirectory() : activity.getFilesDir();
        assertTrue(new File(dir, "PlayPhoto1.jpg").exists());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(Change.class.getName(), shown.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNextShotIsTakenAfterAPauseUnlessTheScreenIsFinishing() {
        MyCuteTeddyCamera live = openWithPreview();
        // The task is run on the test thread. Idling the main looper then runs whatever it posted
        // there.
        new BackgroundTask(live).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(live.cameraSurface.camera).hasRequestedAutoFocus());

        MyCuteTeddyCamera leaving = openWithPreview();
        // Finishing first shows the task's check: a finishing screen gets no autofocus request.
        leaving.finish();
        new BackgroundTask(leaving).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(leaving.cameraSurface.camera).hasRequestedAutoFocus());
    }
}
