/*
 * Click handler that dismisses the dialog passed to its constructor and changes nothing on the
 * activity.
 */
package app.cube;

import android.app.Dialog;
import android.view.View;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

public class ClrngDialogDismissListener implements View.OnClickListener {
  public final ClrngHindiFrbgSimpleActivity activity;
  public final Dialog dialog;

  public ClrngDialogDismissListener(ClrngHindiFrbgSimpleActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    dialog.dismiss();
  }
}
