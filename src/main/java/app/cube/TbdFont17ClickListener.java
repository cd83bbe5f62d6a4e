package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.TBDGestureImageActivity;

/**
 * An [OnClickListener] implementation that updates the current font on the text view
 * and stores the updated font as well.<br></br>
 * Used by:  [TBDGestureImageActivity]<br></br>
 */
public class TbdFont17ClickListener implements View.OnClickListener {
  public final TBDGestureImageActivity activity;

  public TbdFont17ClickListener(TBDGestureImageActivity activity) {
    this.activity = activity;
  }

  /**
   * Loads txt17.ttf from assets on every click. The static selectedTypeface keeps the choice
   * beyond this listener.
   */
  public void onClick(View view) {
    TBDGestureImageActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt17.ttf");
    activity.textView.setTypeface(TBDGestureImageActivity.selectedTypeface);
  }
}
