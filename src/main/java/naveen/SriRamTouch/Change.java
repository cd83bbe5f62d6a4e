package naveen.SriRamTouch;

import android.os.Environment;

import java.io.File;

/**
 * Shows PlayPhoto1.jpg where the camera saved it: external storage when mounted, else the app's
 * files directory.
 */
public class Change extends FrGaleryListImageshowSave {
    @Override
    public String imagePath() {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : getFilesDir();
        return new File(dir, "PlayPhoto1.jpg").getPath();
    }
}
