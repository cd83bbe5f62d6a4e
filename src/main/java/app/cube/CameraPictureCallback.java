package app.cube;

import android.hardware.Camera;

import naveen.SriRamTouch.CameraSurface;

/**
 * Receives the raw image from takePicture. The JPEG goes to CameraSavePhotoCallback instead.
 */
public class CameraPictureCallback implements Camera.PictureCallback {

  public final CameraSurface surface;

  public CameraPictureCallback(CameraSurface surface) {
    this.surface = surface;
  }

  public void onPictureTaken(byte[] bytes, Camera camera) {
    // the camera host ignores the raw picture data
  }

}
