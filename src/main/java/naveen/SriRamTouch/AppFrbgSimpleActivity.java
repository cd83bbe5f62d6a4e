/*
 * A SimpleActivity that overrides addFontButtons to add five font buttons, one per listener. It
 * keeps its own static selectedTypeface, shared by every instance of this screen.
 */
package naveen.SriRamTouch;

import android.graphics.Typeface;

import app.cube.AppFont5ClickListener;
import app.cube.AppFont6ClickListener;
import app.cube.AppFont7ClickListener;
import app.cube.AppFont8ClickListener;
import app.cube.AppFont9ClickListener;

/**
 * The font screen of SimpleActivity with its own faces and its own selected typeface.
 */
public class AppFrbgSimpleActivity extends SimpleActivity {
    public static Typeface selectedTypeface;

    @Override
    public void addFontButtons() {
        addFontButton(new AppFont5ClickListener(this));
        addFontButton(new AppFont6ClickListener(this));
        addFontButton(new AppFont7ClickListener(this));
        addFontButton(new AppFont8ClickListener(this));
        addFontButton(new AppFont9ClickListener(this));
    }
}
