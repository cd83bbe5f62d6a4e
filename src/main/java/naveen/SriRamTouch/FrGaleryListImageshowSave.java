/*
 * A full-screen ImageView showing the picture at the path imagePath returns, decoded at full size.
 * By default that path is the "patharr" intent extra; subclasses override imagePath to show a
 * fixed file.
 */
package naveen.SriRamTouch;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture whose path is the "patharr" extra.
 */
public class FrGaleryListImageshowSave extends Activity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        String path = imagePath();
        // A missing extra leaves the view empty.
        if (path != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /** The picture to show. */
    public String imagePath() {
        return getIntent().getStringExtra("patharr");
    }
}
