/*
 * Ties a Camera to the lifecycle of its own surface. Because the constructor registers the view as
 * the holder's callback, surfaceCreated opens the default camera and starts the preview, and
 * surfaceDestroyed stops and releases it. The camera is therefore held only while the surface
 * exists.
 */
package naveen.SriRamTouch;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.cube.CameraHost;

/**
 * Camera preview: opens the camera and starts the preview when its surface exists, releases the
 * camera when the surface goes.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public CameraHost host;

    public CameraSurface(Context context, CameraHost host) {
        super(context);
        this.host = host;
        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
        }
        camera.startPreview();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes the null check skip a second release.
            camera = null;
        }
    }
}
