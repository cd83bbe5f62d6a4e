package naveen.SriRamTouch;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows PlayPhoto1.jpg where the camera saved it: external storage when mounted, else the app's
 * files directory.
 */
public class Change extends Activity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        File dir = "mounted".equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : getFilesDir();
        imageView.setImageBitmap(BitmapFactory.decodeFile(new File(dir, "PlayPhoto1.jpg").getPath()));
    }
}
