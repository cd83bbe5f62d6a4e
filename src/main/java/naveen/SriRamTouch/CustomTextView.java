package naveen.SriRamTouch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text the greetings editor renders into an overlay. */
public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
