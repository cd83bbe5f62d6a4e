package app.cube;

import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Opens the colour picker for the shadow colour: textMode 1 tells onColorChanged where the colour goes.
 */
public class ClrngShadowColorListener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngShadowColorListener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    activity.textMode = 1;
    new ColorPickerDialog(activity, ClrngHindiFrbgSimpleActivity.selectedColor, activity).dialog.show();
  }
}
