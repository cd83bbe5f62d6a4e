package app.cube;

import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Opens the colour picker for the text colour: textMode 0 tells onColorChanged where the colour goes.
 */
public class ClrngFontColorListener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;

  public ClrngFontColorListener(ClrngHindiFrbgSimpleActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    activity.textMode = 0;
    new ColorPickerDialog(activity, ClrngHindiFrbgSimpleActivity.selectedColor, activity).dialog.show();
  }
}
