package app.cube;

import naveen.SriRamTouch.MyCuteTeddyCamera;

/**
 * Takes the next shot after a short pause, unless the camera screen is finishing.
 */
public class BackgroundTask extends Thread {
    public final MyCuteTeddyCamera teddyCamera;

    public BackgroundTask(MyCuteTeddyCamera teddyCamera) {
        this.teddyCamera = teddyCamera;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return;
        }
        teddyCamera.runOnUiThread(new Runnable() {
            public void run() {
                if (!teddyCamera.isFinishing()) {
                    teddyCamera.capture(null);
                }
            }
        });
    }
}
