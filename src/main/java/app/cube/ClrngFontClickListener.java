package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * An [OnClickListener] implementation that updates the current font on the text view
 * and stores the updated font as well.<br></br>
 * Used by:  [ClrngHindiFrbgSimpleActivity]<br></br>
 */
public class ClrngFontClickListener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngFontClickListener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  /**
   * Reads txt1.ttf from assets on every click. The static field keeps the choice for the activity
   * class, beyond this listener.
   */
  public void onClick(View view) {
    ClrngHindiFrbgSimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt1.ttf");
    activity.hindiTextView.setTypeface(ClrngHindiFrbgSimpleActivity.selectedTypeface);
  }
}
