package app.cube;

import android.graphics.Typeface;
import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Applies txt6.ttf, the face its button previews, to the text and keeps it as the selected one.
 */
public class ClrngTxt6Listener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngTxt6Listener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    ClrngHindiFrbgSimpleActivity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), "txt6.ttf");
    activity.hindiTextView.setTypeface(ClrngHindiFrbgSimpleActivity.selectedTypeface);
  }
}
