/*
 * Builds a colour picker dialog with no title bar. Its views stack in this order: a square
 * saturation/value picker, a preview strip, a row of swatch buttons, then OK. Moving in the square
 * or tapping a swatch calls choose, which only updates the current colour field and the preview.
 * The listener hears nothing until OK, which hands over that field and dismisses the dialog.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import colorpicker.GWLatticeBackgroundImageView;
import colorpicker.SVPicker;
import f.SVChangeListener;

/**
 * Colour picker dialog: a saturation/value picker for the initial colour's hue, a preview of the
 * chosen colour, one button per swatch and OK, which hands the chosen colour to the listener.
 */
public class ColorPickerDialog {
    public final Dialog dialog;
    public final SVPicker svPicker;
    public final GWLatticeBackgroundImageView preview;
    public int color;

    public ColorPickerDialog(Activity activity, int initialColor, final ColorPickerListener listener,
                             ArrayList<Integer> swatches) {
        // Set first, so OK passes the initial colour back unchanged if the user picks nothing.
        color = initialColor;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 200 density-independent pixels in screen pixels. At density 2 that is 400, which makes
        // the square 400 x 400 and the preview 400 x 100.
        int size = (int) (200 * activity.getResources().getDisplayMetrics().density);

        svPicker = new SVPicker(activity, null);
        svPicker.setClickable(true);
        svPicker.setInitialColor(initialColor);
        svPicker.setOnSVChangeListener(new SVChangeListener() {
            public void onSVChanged(int picked, boolean fromUser) {
                choose(picked);
            }
        });
        // The square is size x size. The preview below it is a quarter as tall.
        root.addView(svPicker, new LinearLayout.LayoutParams(size, size));

        preview = new GWLatticeBackgroundImageView(activity, null);
        root.addView(preview, new LinearLayout.LayoutParams(size, size / 4));

        LinearLayout row = new LinearLayout(activity);
        // Iterating a null list throws. An empty list adds an empty row. Each swatch's colour is
        // final so the listener can capture it.
        for (final Integer swatch : swatches) {
            Button button = new Button(activity);
            button.setBackgroundColor(swatch);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    choose(swatch);
                }
            });
            // Width 0 with weight 1 splits the row equally. Six swatches at 400 px total get about
            // 66 px each, and each is size / 5 tall.
            row.addView(button, new LinearLayout.LayoutParams(0, size / 5, 1));
        }
        root.addView(row);

        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the colour current at the moment of the click, whether it came from the
                // square, a swatch or the initial value.
                listener.onColorPicked(color);
                dialog.dismiss();
            }
        });
        root.addView(ok);
        dialog.setContentView(root);
        // Runs last because choose writes to the preview, which must already exist. It shows the
        // initial colour before the user touches anything.
        choose(initialColor);
    }

    /** Makes the colour the current choice and shows it in the preview. */
    public void choose(int picked) {
        color = picked;
        preview.setBackgroundColor(picked);
        preview.invalidate();
    }
}
