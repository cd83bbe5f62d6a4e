/*
 * Builds a font sample screen in code: a text view heads a vertical layout, with one "Aa" button
 * per font listener below it. Each listener is given the activity. A click applies that listener's
 * face to the text view and records it in the shared static field.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cube.SimpleFont3ClickListener;
import app.cube.SimpleFont4ClickListener;
import app.cube.SimpleFont5ClickListener;
import app.cube.SimpleFont6ClickListener;
import app.cube.SimpleFont7ClickListener;
import app.cube.SimpleFontClickListener;

/**
 * A text and one button per font; a button sets the text's face.
 */
public class SimpleActivity extends Activity {
    /**
     * Static, so the last face chosen is visible to every instance and to code holding no
     * reference to the activity.
     */
    public static Typeface selectedTypeface;
    public TextView textView;
    public LinearLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(this);
        textView.setText("Sample");
        root.addView(textView);
        // The buttons are added after the text view, so the text view stays child 0 and the
        // buttons fill indices 1 to 6. The test walks the children from index 1 on that basis.
        addFontButtons();
        setContentView(root);
    }

    public void addFontButtons() {
        addFontButton(new SimpleFontClickListener(this));
        addFontButton(new SimpleFont3ClickListener(this));
        addFontButton(new SimpleFont4ClickListener(this));
        addFontButton(new SimpleFont5ClickListener(this));
        addFontButton(new SimpleFont6ClickListener(this));
        addFontButton(new SimpleFont7ClickListener(this));
    }

    /**
     * Every button has the same label, so only the listener tells them apart.
     */
    public void addFontButton(View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText("Aa");
        button.setOnClickListener(listener);
        root.addView(button);
    }
}
