package photo.frames.lib.base;

import android.app.Activity;

/** Base of the photo frame screens. */
public class BaseActivity extends Activity {
}
