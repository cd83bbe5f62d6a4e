/*
 * On click, stores the dialog's text in a static field of the activity, snapshots the Hindi text
 * view's drawing cache into a separate bitmap, adds that bitmap as a new item on the edit image
 * view, redraws it and closes the dialog.
 */
package app.cube;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import gesture.frame.image.item.BitmapItem;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

public class ClrngSaveDrawingListener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;
  public final EditText text;
  public final Dialog dialog;

  public ClrngSaveDrawingListener(ClrngHindiFrbgSimpleActivity activity, EditText text, Dialog dialog) {
    this.activity = activity;
    this.text = text;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    ClrngHindiFrbgSimpleActivity.enteredText = text.getText().toString();
    activity.hindiTextView.buildDrawingCache(true);
    activity.hindiTextView.setDrawingCacheEnabled(true);
    Bitmap drawingCache = activity.hindiTextView.getDrawingCache(true);


    // copy the drawing cache into a standalone bitmap
    int width, height;
    width = drawingCache.getWidth();
    height = drawingCache.getHeight();

    // The pixels are copied because disabling the cache below destroys the cache bitmap; a 300 x
    // 80 cache needs 24000 ints.
    int[] pixels = new int[width*height];
    drawingCache.getPixels(pixels, 0, width, 0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, drawingCache.getConfig());
    bitmap.setPixels(pixels, 0, width,0,0, width, height);


    // Must come after the copy, or the pixels would be read from a discarded cache.
    activity.hindiTextView.setDrawingCacheEnabled(false);
    activity.editImageView.setEnabled(true);
    BitmapItem item = new BitmapItem(bitmap);
    activity.editImageView.addItem(item);
    activity.editImageView.invalidate();
    Log.v("ok", "" + ClrngHindiFrbgSimpleActivity.enteredText);
    dialog.dismiss();
  }
}
