/*
 * Tests the page list, ClrngBlrLoadIMain. It checks one grid cell per title with a thumbnail, and
 * that a tap on an unsaved page opens ClrngMain by page number. It also checks that a tap on a
 * page already saved in the StorageUtils folder asks whether to continue that file or start again.
 * saveJpeg writes a small JPEG so a page counts as saved, and HomeTest reuses it.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.parcel.StorageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageListTest {
    /**
     * A blank 8 by 8 bitmap, compressed as JPEG at quality 90, is enough for the file to exist and
     * decode.
     */
    static File saveJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private ClrngBlrLoadIMain tapFirstPage() {
        ClrngBlrLoadIMain activity = Robolectric.setupActivity(ClrngBlrLoadIMain.class);
        GridView grid = activity.grid;
        // The grid is never laid out here, so the cell for position 0 is built straight from the
        // adapter and passed to performItemClick.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return activity;
    }

    @Test
    public void showsOneCellPerPageWithItsTitleAndThumbnail() {
        ClrngBlrLoadIMain activity = Robolectric.setupActivity(ClrngBlrLoadIMain.class);
        // The adapter must offer one cell per entry in titles, and the first cell needs its title
        // text and a thumbnail drawable.
        assertEquals(activity.titles.length, activity.grid.getAdapter().getCount());
        android.view.View cell = activity.grid.getAdapter().getView(0, null, activity.grid);
        assertEquals("123\n123", ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
        assertNotNull(((android.widget.ImageView) cell.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void anUnsavedPageOpensTheColouringScreenWithItsNumber() {
        ClrngBlrLoadIMain activity = tapFirstPage();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClrngMain.class.getName(), next.getComponent().getClassName());
        // Position 0 is page 1, passed as stateId, and the list finishes behind it.
        assertEquals(1, next.getIntExtra("stateId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedPageAsksToContinueItOrStartItAfresh() throws Exception {
        // ga1.jpg in the save folder marks page 1 as saved, which the adapter records as flag 1 at
        // position 0.
        File saved = saveJpeg(new File(StorageUtils.getSaveDir(RuntimeEnvironment.getApplication()), "ga1.jpg"));
        ClrngBlrLoadIMain activity = tapFirstPage();
        assertEquals(1, activity.adapter.savedFlags[0]);
        // Yes continues from the saved file, passing its path under state; no starts the page
        // afresh by stateId.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(saved.toString(), shadowOf(activity).getNextStartedActivity().getStringExtra("state"));

        activity = tapFirstPage();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("stateId", 0));
    }
}
