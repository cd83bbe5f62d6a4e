package photo.frames.lib.edit.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ktmt.vlcamera.custom.DraggableImageView;

/** Puts pictures into the editor's DraggableImageView. */
public class EditActivityHelper {
    public final Activity activity;

    public EditActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** Makes the bitmap the view's base picture. */
    public void showPicOnImageViewExternal(DraggableImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Returns the bitmap scaled to fit the view (or the screen before layout), keeping its aspect;
     * a bitmap that fits already is returned as it is.
     */
    public static Bitmap showPicOnImageViewExternalEven(DraggableImageView view, boolean img, Activity activity, Bitmap bitmap) {
        int maxW = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int maxH = view.getHeight() > 0 ? view.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
