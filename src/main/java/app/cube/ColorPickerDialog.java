/*
 * Opens picker.ColorPickerDialog at the given starting colour with five preset swatches: black,
 * white, red, yellow and blue. Its ColorPickerListener callback is adapted to a
 * ColorChangeListener, so callers implement one method.
 */
package app.cube;

import android.app.Activity;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

import picker.ColorPickerListener;

/**
 * The greetings editor's colour picker: picker.ColorPickerDialog handing its colour to a
 * ColorChangeListener.
 */
public class ColorPickerDialog extends picker.ColorPickerDialog {
    public interface ColorChangeListener {
        void onColorChanged(int color);
    }

    public ColorPickerDialog(Activity activity, int initialColor, final ColorChangeListener listener) {
        // The anonymous listener only forwards the picked colour. listener is final so this inner
        // class can capture it.
        super(activity, initialColor, new ColorPickerListener() {
            public void onColorPicked(int color) {
                listener.onColorChanged(color);
            }
        }, new ArrayList<Integer>(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.BLUE)));
    }
}
