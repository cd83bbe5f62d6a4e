/*
 * A one-screen text prompt built in code: a vertical layout stacks an edit field above an OK
 * button. Pressing OK sets the result and closes the screen, so the caller reads the text in its
 * activity-result callback.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Text entry: OK returns the typed text as the "hindi" extra.
 */
public class MainActivityT extends Activity {
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(this);
        root.addView(editText);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is read when OK is pressed, so it holds whatever was typed last. An
                // empty field gives an empty string.
                setResult(RESULT_OK, new Intent().putExtra("hindi", editText.getText().toString()));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
