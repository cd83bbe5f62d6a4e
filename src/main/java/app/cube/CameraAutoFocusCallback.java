/*
 * Starts a capture once autofocus reports back, whether or not focus succeeded, passing the
 * surface to new shutter, raw and JPEG callbacks.
 */
package app.cube;

import android.hardware.Camera;

import naveen.SriRamTouch.CameraSurface;

public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
  public final CameraSurface surface;

  public CameraAutoFocusCallback(CameraSurface surface) {
    this.surface = surface;
  }

  public void onAutoFocus(boolean success, Camera camera) {
    surface.camera.takePicture(new CameraShutterCallback(surface), new CameraPictureCallback(surface), new CameraSavePhotoCallback(surface));
  }
}
