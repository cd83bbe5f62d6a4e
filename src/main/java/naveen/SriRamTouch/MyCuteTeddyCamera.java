/*
 * Builds the camera screen in code: a CameraSurface fills a frame layout, and a capture button
 * sits over it at its content size. The activity passes itself to the surface as the CameraHost. A
 * tap asks the surface's camera to autofocus. The callback, built around the surface, carries the
 * shot on from there.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.cube.CameraAutoFocusCallback;
import app.cube.CameraHost;

/**
 * Camera screen: the preview and a capture button that focuses and takes the picture.
 */
public class MyCuteTeddyCamera extends Activity implements CameraHost {
    public int photoIndex = 0;
    public CameraSurface cameraSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cameraSurface = new CameraSurface(this, this);
        root.addView(cameraSurface);
        Button capture = new Button(this);
        capture.setText("Capture");
        capture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                capture(v);
            }
        });
        root.addView(capture, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Focuses, then takes the picture through the three callbacks. */
    public void capture(View view) {
        // The camera may not be open yet, for example before the surface is created. A tap then
        // does nothing.
        if (cameraSurface.camera != null) {
            // The callback is given the surface, not the camera, so it can reach the camera and
            // its host once focus completes.
            cameraSurface.camera.autoFocus(new CameraAutoFocusCallback(cameraSurface));
        }
    }
}
