package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.SimpleActivity;

/**
 * An [OnClickListener] implementation that updates the current font on the text view
 * and stores the updated font as well.<br></br>
 * Used by:  [SimpleActivity]<br></br>
 */
public class SimpleFontClickListener implements View.OnClickListener {
  public final SimpleActivity activity;

  public SimpleFontClickListener(SimpleActivity activity) {
    this.activity = activity;
  }

  /**
   * A new Typeface is created from txt2.ttf on each click and kept in the static selectedTypeface.
   */
  public void onClick(View view) {
    SimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
    activity.textView.setTypeface(SimpleActivity.selectedTypeface);
  }
}
