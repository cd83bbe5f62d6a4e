/*
 * Robolectric tests of the font screens. Each font button clicked must put the face it chose, read
 * from the screen's static field, on the sample text. Counting distinct faces shows the buttons do
 * not repeat one. The text dialog test also checks that typing is mirrored into the preview and
 * that OK stores the text, adds one overlay to the canvas and closes the dialog.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FontScreensTest {
    /** Clicks every button after the text view and returns how many distinct faces they set. */
    private static int clickEachFont(SimpleActivity activity, boolean app) {
        Set<Typeface> faces = new HashSet<>();
        LinearLayout root = activity.root;
        // Starts at index 1 because child 0 is the sample text view.
        for (int i = 1; i < root.getChildCount(); i++) {
            root.getChildAt(i).performClick();
            // Each screen keeps its own static field, so the flag picks which one to read.
            Typeface chosen = app ? AppFrbgSimpleActivity.selectedTypeface : SimpleActivity.selectedTypeface;
            assertNotNull(chosen);
            assertSame(chosen, activity.textView.getTypeface());
            // A set of Typeface objects. Six buttons giving a size of 6 means no two set the same
            // face.
            faces.add(chosen);
        }
        return faces.size();
    }

    @Test
    public void eachFontButtonSetsTheSampleFace() {
        assertEquals(6, clickEachFont(Robolectric.setupActivity(SimpleActivity.class), false));
    }

    @Test
    public void eachAppFontButtonSetsTheSampleFace() {
        // The app screen is expected to have five font buttons with distinct faces.
        assertEquals(5, clickEachFont(Robolectric.setupActivity(AppFrbgSimpleActivity.class), true));
    }

    @Test
    public void theTextDialogSetsAFaceShowsTypingAndOkAddsTheTextToTheCanvas() {
        TBDGestureImageActivity activity = Robolectric.setupActivity(TBDGestureImageActivity.class);
        assertTrue(activity.dialog.isShowing());
        LinearLayout box = (LinearLayout) activity.textView.getParent();
        // Indices 2 to 6 are the five font buttons, after the preview and the edit field.
        for (int i = 2; i < 7; i++) {
            box.getChildAt(i).performClick();
            assertSame(TBDGestureImageActivity.selectedTypeface, activity.textView.getTypeface());
        }
        activity.editText.setText("Happy Diwali");
        assertEquals("Happy Diwali", activity.textView.getText().toString());
        // The preview gets real bounds before OK, which renders it onto the canvas.
        activity.textView.layout(0, 0, 200, 40);

        // Index 7 is OK.
        box.getChildAt(7).performClick();
        assertEquals("Happy Diwali", TBDGestureImageActivity.enteredText);
        assertEquals(1, activity.canvasView.overlays.size());
        assertFalse(activity.dialog.isShowing());
    }
}
