package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.AppFrbgSimpleActivity;

/**
 * An [OnClickListener] implementation that updates the current font on the text view
 * and stores the updated font as well.<br></br>
 * Used by:  [AppFrbgSimpleActivity]<br></br>
 */
public class AppFont5ClickListener implements View.OnClickListener {
  public final AppFrbgSimpleActivity activity;

  public AppFont5ClickListener(AppFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  /**
   * Creates a Typeface from txt5.ttf on each click and stores it statically before applying it to
   * the text view.
   */
  public void onClick(View view) {
    AppFrbgSimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt5.ttf");
    activity.textView.setTypeface(AppFrbgSimpleActivity.selectedTypeface);
  }
}
