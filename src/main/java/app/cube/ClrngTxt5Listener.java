package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Applies txt5.ttf, the face its button previews, to the text and keeps it as the selected one.
 */
public class ClrngTxt5Listener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngTxt5Listener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    ClrngHindiFrbgSimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt5.ttf");
    activity.hindiTextView.setTypeface(ClrngHindiFrbgSimpleActivity.selectedTypeface);
  }
}
