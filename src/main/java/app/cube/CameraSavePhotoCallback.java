/*
 * Receives the JPEG bytes of a capture and writes them to a file picked by the host activity's
 * photoIndex counter. Index 0 saves the first photo, opens Change and finishes the activity.
 * Indices 1 to 3 save the next numbered photo, record the filled slot in the "cam" preferences and
 * advance the counter, wrapping 3 back to 0. Afterwards a BackgroundTask is started and the camera
 * preview is restarted.
 */
package app.cube;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;

import java.io.FileOutputStream;

import naveen.SriRamTouch.CameraSurface;
import naveen.SriRamTouch.Change;
import naveen.SriRamTouch.MyCuteTeddyCamera;

public class CameraSavePhotoCallback implements Camera.PictureCallback {

  public final CameraSurface surface;

  public CameraSavePhotoCallback(CameraSurface surface) {
    this.surface = surface;
  }

  public void onPictureTaken(byte[] bytes, Camera camera) {
    CameraHost host = surface.host;
    if (host != null) {
      // The host must be a MyCuteTeddyCamera; this cast sits outside the try, so any other host
      // type throws here.
      MyCuteTeddyCamera teddyCamera = (MyCuteTeddyCamera) host;
      try {
        // photoIndex steps 1, 2, 3 and then back to 0; the 0 branch never changes it, so only
        // other code can move it off 0.
        if (teddyCamera.photoIndex != 0) {
          if (teddyCamera.photoIndex == 1) {
            try (FileOutputStream out = new FileOutputStream("/sdcard/PlayPhoto2.jpg")) {
              out.write(bytes);
            }
            teddyCamera.photoIndex++;
            // commit writes the preferences synchronously.
            SharedPreferences.Editor edit = teddyCamera.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
            // "is" is cleared and "cam" names the slot just written: "two", "thr" or "four".
            edit.putBoolean("is", false);
            edit.putString("cam", "two");
            edit.commit();
          } else if (teddyCamera.photoIndex == 2) {
            try (FileOutputStream out = new FileOutputStream("/sdcard/PlayPhoto3.jpg")) {
              out.write(bytes);
            }
            teddyCamera.photoIndex++;
            SharedPreferences.Editor edit = teddyCamera.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
            edit.putBoolean("is", false);
            edit.putString("cam", "thr");
            edit.commit();
          } else if (teddyCamera.photoIndex == 3) {
            try (FileOutputStream out = new FileOutputStream("/sdcard/PlayPhoto4.jpg")) {
              out.write(bytes);
            }
            // Back to 0 so the next capture takes the first-photo branch.
            teddyCamera.photoIndex = 0;
            SharedPreferences.Editor edit = teddyCamera.getSharedPreferences("cam", Context.MODE_PRIVATE).edit();
            edit.putBoolean("is", false);
            edit.putString("cam", "four");
            edit.commit();
          }
        } else {
          // Without mounted external storage, the first photo goes to the app's private files
          // directory instead.
          boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
          try {
            if (!mounted) {
              try (FileOutputStream out = new FileOutputStream(teddyCamera.getFilesDir().getAbsolutePath() + "/PlayPhoto1.jpg")) {
                out.write(bytes);
              }
            } else {
              try (FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/PlayPhoto1.jpg")) {
                out.write(bytes);
              }
              BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/PlayPhoto1.jpg");
            }
          } catch (Exception e) {
          }
          // The inner catch swallows write errors, so the switch to Change happens even if saving
          // failed.
          teddyCamera.startActivity(new Intent().setClass(teddyCamera, Change.class));
          teddyCamera.finish();
        }
        // Skipped when a write in the index 1 to 3 branches throws, since control jumps to the
        // outer catch.
        new BackgroundTask(teddyCamera).start();
      } catch (final Exception e) {
        e.printStackTrace();
      }
      final CameraSurface surface = teddyCamera.cameraSurface;
      final Camera cam = surface.camera;
      try {
        if (cam != null) {
          // Taking a picture stops the preview, so it has to be started again for further
          // captures.
          cam.startPreview();
        }
      } catch (final Exception ex) {
      }
    }
  }
}
