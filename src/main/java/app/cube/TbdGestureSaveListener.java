/*
 * On click, saves the dialog's text to a static field, copies the text view's drawing cache with
 * the activity's copyBitmap, adds the copy as a new item on the canvas view, redraws it and
 * dismisses the dialog.
 */
package app.cube;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import gesture.frame.image.item.BitmapItem;

import naveen.SriRamTouch.TBDGestureImageActivity;

public class TbdGestureSaveListener implements View.OnClickListener {
  public final TBDGestureImageActivity activity;
  public final EditText text;
  public final Dialog dialog;

  public TbdGestureSaveListener(TBDGestureImageActivity activity, EditText text, Dialog dialog) {
    this.activity = activity;
    this.text = text;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    TBDGestureImageActivity.enteredText = text.getText().toString();
    activity.textView.buildDrawingCache(true);
    activity.textView.setDrawingCacheEnabled(true);
    // The copy is taken while caching is still enabled, because disabling it on the next line
    // discards the cache bitmap.
    Bitmap bitmap = activity.copyBitmap(activity.textView.getDrawingCache(true), 0);
    activity.textView.setDrawingCacheEnabled(false);
    activity.canvasView.setEnabled(true);
    BitmapItem item = new BitmapItem(bitmap);
    activity.canvasView.addItem(item);
    activity.canvasView.invalidate();
    Log.v("ok", "" + TBDGestureImageActivity.enteredText);
    dialog.dismiss();
  }

}
