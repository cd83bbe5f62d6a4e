package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Applies txt3.ttf, the face its button previews, to the text and keeps it as the selected one.
 */
public class ClrngTxt16Listener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngTxt16Listener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    ClrngHindiFrbgSimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt3.ttf");
    activity.hindiTextView.setTypeface(ClrngHindiFrbgSimpleActivity.selectedTypeface);
  }
}
