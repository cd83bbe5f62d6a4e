package app.parcel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import naveen.SriRamTouch.R;

/**
 * Storage permission and the directories pictures are saved into.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** True from API 30 on; below, checks WRITE_EXTERNAL_STORAGE and asks for it when missing. */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** The app's own external pictures directory. */
    public static File getScopedStorageDir(Context context) {
        return created(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** External storage / app_name. */
    public static File getLegacyStorageDir(Context context) {
        return created(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name)));
    }

    /** The directory pictures are saved into on this device: scoped from API 30 on, else legacy. */
    public static File getSaveDir(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getScopedStorageDir(context) : getLegacyStorageDir(context);
    }

    private static File created(File dir) {
        dir.mkdirs();
        return dir;
    }
}
