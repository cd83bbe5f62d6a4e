/*
 * A screen whose content is a DraggableImageView canvas, with a dialog shown over it as soon as
 * the screen is created. The dialog stacks a preview text view and an edit field, then five font
 * buttons, then OK. Typing is mirrored into the preview, and a font button restyles it. OK goes to
 * TbdGestureSaveListener, which gets the edit field and the dialog so it can read the text and
 * close the dialog. The two static fields hold the chosen face and the entered text across
 * instances.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ktmt.vlcamera.custom.DraggableImageView;

import app.cube.TbdFont14ClickListener;
import app.cube.TbdFont15ClickListener;
import app.cube.TbdFont16ClickListener;
import app.cube.TbdFont17ClickListener;
import app.cube.TbdFont18ClickListener;
import app.cube.TbdGestureSaveListener;

/**
 * A canvas of draggable items and a text dialog: font buttons set the text's face, typing shows in
 * the text, OK renders it into an item on the canvas.
 */
public class TBDGestureImageActivity extends Activity {
    public static Typeface selectedTypeface;
    public static String enteredText;
    public TextView textView;
    public DraggableImageView canvasView;
    public Dialog dialog;
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The canvas is the whole content view. The dialog is a separate window above it.
        canvasView = new DraggableImageView(this, null);
        setContentView(canvasView);

        dialog = new Dialog(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(this);
        box.addView(textView);
        editText = new EditText(this);
        // Only afterTextChanged does work. The other two callbacks are required by TextWatcher.
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Replaces the preview on every edit, so the preview always equals the field. An
                // empty field gives an empty preview.
                textView.setText(s.toString());
            }
        });
        box.addView(editText);
        // The array order fixes the dialog's layout: preview at child 0, edit field at 1, font
        // buttons at 2 to 6, OK at 7. The test clicks by these indices.
        View.OnClickListener[] listeners = {new TbdFont14ClickListener(this), new TbdFont15ClickListener(this),
                new TbdFont16ClickListener(this), new TbdFont17ClickListener(this), new TbdFont18ClickListener(this),
                new TbdGestureSaveListener(this, editText, dialog)};
        for (View.OnClickListener listener : listeners) {
            Button button = new Button(this);
            // The label is chosen by listener type: the save listener gets "OK" and every font
            // listener gets "Aa".
            button.setText(listener instanceof TbdGestureSaveListener ? "OK" : "Aa");
            button.setOnClickListener(listener);
            box.addView(button);
        }
        dialog.setContentView(box);
        dialog.show();
    }

    /** A standalone copy of the bitmap, independent of the drawing cache it came from. */
    public Bitmap copyBitmap(Bitmap source, int unused) {
        // ARGB_8888 with mutable true gives a bitmap that can be drawn on. The int parameter is
        // ignored.
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
