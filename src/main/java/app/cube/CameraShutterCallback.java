package app.cube;

import android.hardware.Camera;

import naveen.SriRamTouch.CameraSurface;

/**
 * Passed to takePicture as the shutter callback. It holds the surface but does nothing on shutter.
 */
public class CameraShutterCallback implements Camera.ShutterCallback {

  public final CameraSurface surface;

  public CameraShutterCallback(CameraSurface surface) {
    this.surface = surface;
  }

  public void onShutter() {
    // the camera host takes no action on shutter
  }

}
