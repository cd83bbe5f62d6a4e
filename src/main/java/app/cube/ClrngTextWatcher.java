/*
 * Keeps the activity's hindiTextView showing whatever is in the given EditText. Only
 * afterTextChanged acts, and it copies the box's whole current text each time, so the two views
 * match after every edit.
 */
package app.cube;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import naveen.SriRamTouch.ClrngHindiFrbgSimpleActivity;

/**
 * Mirrors what is typed into the edit box into the activity's text view.
 */
public class ClrngTextWatcher implements TextWatcher {
  public final ClrngHindiFrbgSimpleActivity activity;
  public final EditText text;

  public ClrngTextWatcher(ClrngHindiFrbgSimpleActivity activity, EditText text) {
    this.activity = activity;
    this.text = text;
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Replaces the view's text rather than appending, so deletions show too.
   */
  public void afterTextChanged(Editable s) {
    activity.hindiTextView.setText(text.getText().toString());
  }
}
