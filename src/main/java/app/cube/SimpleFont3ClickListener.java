package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.SimpleActivity;

/**
 * An [OnClickListener] implementation that updates the current font on the text view
 * and stores the updated font as well.<br></br>
 * Used by:  [SimpleActivity]<br></br>
 */
public class SimpleFont3ClickListener implements View.OnClickListener {
  public final SimpleActivity activity;

  public SimpleFont3ClickListener(SimpleActivity activity) {
    this.activity = activity;
  }

  /**
   * Each click creates a new Typeface from txt3.ttf and keeps it in the static selectedTypeface.
   */
  public void onClick(View view) {
    SimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt3.ttf");
    activity.textView.setTypeface(SimpleActivity.selectedTypeface);
  }
}
