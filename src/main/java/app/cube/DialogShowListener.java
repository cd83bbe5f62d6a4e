package app.cube;

import android.app.Dialog;
import android.view.View;

/**
 * An [OnClickListener] implementation that shows a dialog when the
 * view it's registered on is clicked.<br></br>
 */
public class DialogShowListener implements View.OnClickListener {

  /**
   * Held rather than created, so every click reopens the same dialog instance.
   */
  public Dialog dialog;


  public DialogShowListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {
    dialog.show();
  }

}
