/*
 * Robolectric tests, with native graphics, of the colouring screen ClrngMain. Each opens a page
 * laid out at 240 x 400, drives it with synthetic touches and clicks, and checks currentBitmap
 * pixels, the undo stack, zoom and pan offsets, saved files and started activities. The helpers
 * reach into the picker dialog by child index, so they depend on the order in which
 * ColorPickerDialog adds its views: square, preview, swatch row, OK.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.parcel.StorageUtils;
import colorpicker.GWLatticeBackgroundImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClrngTest {
    /** Opens the colouring screen with its background tasks run at once, laid out at 240 x 400. */
    private static ClrngMain open(Intent intent) {
        // Runs AsyncTask work on the calling thread, so the page has loaded by the time the
        // activity is returned.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ClrngMain activity = Robolectric.buildActivity(ClrngMain.class, intent).create().start().resume().get();
        // The board is 240 x 400 when the focus callback runs. The first test expects the loaded
        // bitmaps to take exactly that size.
        activity.findViewById(R.id.dashBoard).layout(0, 0, 240, 400);
        activity.onWindowFocusChanged(true);
        // Runs work posted to the main thread during creation and focus.
        ShadowLooper.idleMainLooper();
        // The paint view needs bounds for the taps and drags sent to it.
        activity.paintView.layout(0, 0, 240, 400);
        return activity;
    }

    static ClrngMain openPage(int page) {
        return open(new Intent().putExtra("stateId", page));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event with no meta state. It goes straight to onTouchEvent, bypassing
        // dispatch, and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void tap(ClrngMain activity, float x, float y) {
        touch(activity.paintView, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.paintView, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void loadsTheBundledPageOrTheSavedFileScaledToTheView() throws Exception {
        ClrngMain page = openPage(2);
        // Page 2 gives the base name "ga2". Save uses the same name, as the save tests show for
        // pages 5 and 6.
        assertEquals("ga2", page.baseFileName);
        assertEquals(240, page.currentBitmap.getWidth());
        assertEquals(400, page.originalBitmap.getHeight());

        // A JPEG in the save directory, opened through the "state" path extra, takes the file
        // route. The activity records that in fromFileSource and uses the path as its base name.
        File saved = PageListTest.saveJpeg(new File(StorageUtils.getSaveDir(page), "ga5.jpg"));
        ClrngMain file = open(new Intent().putExtra("state", saved.getPath()));
        assertEquals("yes", file.fromFileSource);
        assertEquals(saved.getPath(), file.baseFileName);
        assertNotNull(file.paintView);
        assertEquals(Color.BLACK, file.currentBitmap.getPixel(100, 100));
    }

    @Test
    public void aTapFillsTheRegionAndUndoRedoStepThroughIt() {
        ClrngMain activity = openPage(2);
        // The pixel at (5, 5) is recorded so that undo and clear can be checked against it.
        int before = activity.currentBitmap.getPixel(5, 5);
        activity.paintView.paint.setColor(Color.BLUE);
        tap(activity, 5, 5);
        // Guards the test: the starting pixel must differ from blue, or the fill could not be
        // observed.
        assertNotEquals(before, Color.BLUE);
        assertEquals(Color.BLUE, activity.currentBitmap.getPixel(5, 5));
        // The first fill is undone back to the page and redone.
        activity.undoButton.performClick();
        assertEquals(before, activity.currentBitmap.getPixel(5, 5));
        activity.redoButton.performClick();
        assertEquals(Color.BLUE, activity.currentBitmap.getPixel(5, 5));

        // A second region at the centre, filled green, gives two snapshots to step through.
        int shape = activity.currentBitmap.getPixel(120, 200);
        activity.paintView.paint.setColor(Color.GREEN);
        tap(activity, 120, 200);
        assertEquals(Color.GREEN, activity.currentBitmap.getPixel(120, 200));

        activity.undoButton.performClick();
        assertEquals(shape, activity.currentBitmap.getPixel(120, 200));
        // Undoing the green fill leaves the earlier blue fill in place.
        assertEquals(Color.BLUE, activity.currentBitmap.getPixel(5, 5));
        activity.redoButton.performClick();
        assertEquals(Color.GREEN, activity.currentBitmap.getPixel(120, 200));

        // A fill made after an undo is undone on its own.
        activity.undoButton.performClick();
        tap(activity, 120, 200);
        activity.undoButton.performClick();
        assertEquals(shape, activity.currentBitmap.getPixel(120, 200));

        // Clearing returns the page to its loaded state, undoing the first fill too.
        activity.clears(null);
        assertEquals(before, activity.currentBitmap.getPixel(5, 5));
    }

    @Test
    public void aTapOutsideThePictureChangesNothing() {
        ClrngMain activity = openPage(2);
        // (300, 500) lies outside the 240 x 400 view. The tap must push no snapshot.
        int snapshots = activity.undoStack.size();
        tap(activity, 300, 500);
        assertEquals(snapshots, activity.undoStack.size());
    }

    @Test
    public void swatchesSetAColourOrAPatternAndTheRainbowGradient() {
        ClrngMain activity = openPage(3);
        View swatch = new View(activity);
        swatch.setTag("#00A000");
        activity.paintClicked(swatch);
        // The tag is parsed as a colour: "#00A000" is red 0, green 160, blue 0.
        assertEquals(Color.rgb(0, 0xA0, 0), activity.paintView.getCurrentPaintColor());
        assertFalse(activity.shaderActive);

        swatch.setTag("a1");
        activity.paintClicked(swatch);
        // A tag that is not a colour names a drawable. Fills then use a bitmap shader of that
        // picture.
        assertTrue(activity.shaderActive);
        assertTrue(activity.shaderPaint.getShader() instanceof BitmapShader);
        tap(activity, 5, 5);
        // The fill copies the pattern, and the test expects pixel (5, 5) to equal the pattern's
        // pixel (0, 0).
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.a1).getPixel(0, 0),
                activity.currentBitmap.getPixel(5, 5));

        // A solid swatch after the pattern fills with exactly its colour.
        swatch.setTag("#00A000");
        activity.paintClicked(swatch);
        tap(activity, 5, 5);
        assertEquals(Color.rgb(0, 0xA0, 0), activity.currentBitmap.getPixel(5, 5));

        swatch.setTag("gradient");
        activity.paintGradient(swatch);
        // "gradient" through paintGradient selects type 1, a radial gradient.
        assertEquals(1, activity.gradientType);
        assertTrue(activity.shaderPaint.getShader() instanceof RadialGradient);
    }

    @Test
    public void theShaderDialogPicksTheGradientForTheNextFill() {
        ClrngMain activity = openPage(3);
        activity.shader(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each dialog button sets the type: radial 4 (with shadeMode 1), sweep 2, linear 3. Every
        // choice leaves the shader on.
        dialog.findViewById(R.id.radial).performClick();
        assertEquals(4, activity.gradientType);
        assertEquals(1, activity.shadeMode);
        dialog.findViewById(R.id.sweep).performClick();
        assertEquals(2, activity.gradientType);
        dialog.findViewById(R.id.linear).performClick();
        assertEquals(3, activity.gradientType);
        assertTrue(activity.shaderActive);

        // The palette gives the colour under the finger, and a finger slid past its edge changes nothing.
        View palette = dialog.findViewById(R.id.imageViews);
        // The palette is 100 x 40, so (10, 10) lies inside it and (150, 10) lies 50 px past its
        // right edge.
        palette.layout(0, 0, 100, 40);
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        int primary = activity.primaryColor;
        assertNotEquals(Color.RED, primary);
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 10, 0));
        assertEquals(primary, activity.primaryColor);

        dialog.findViewById(R.id.shadow).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePickerPreviewsAColourAndOkMakesItTheFillColour() {
        ClrngMain activity = openPage(4);
        View swatch = new View(activity);
        swatch.setTag("gradient");
        activity.paintGradient(swatch);
        // The picker button builds the ColorPickerDialog that colorPicker holds and shows it.
        activity.pickerButton.performClick();
        Dialog picker = activity.colorPicker.dialog;
        assertTrue(picker.isShowing());
        // At its content size the preview takes the room it is offered.
        int atMost = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST);
        // Measured AT_MOST 120, the preview reports 120, the full width offered.
        activity.colorPicker.preview.measure(atMost, atMost);
        assertEquals(120, activity.colorPicker.preview.getMeasuredWidth());

        // On the 200 x 200 square, the top-left is white and the bottom row is black. The
        // top-right corner (199, 0) is the hue at full saturation and value.
        assertNear(Color.WHITE, touchSquare(picker, 0, 0));
        assertNear(Color.BLACK, touchSquare(picker, 100, 199));
        // The initial colour (55, 128, 128) has the hue of cyan.
        int picked = touchSquare(picker, 199, 0);
        assertNear(Color.CYAN, picked);
        pressOk(picker);
        // After OK, the next fill uses exactly the colour the preview showed.
        tap(activity, 5, 5);
        assertEquals(picked, activity.currentBitmap.getPixel(5, 5));

        // Swatch 1 of the list ClrngMain passes is expected to be cyan. OK both closes the picker
        // and sets the paint colour.
        pickSwatch(picker, 1);
        assertFalse(activity.colorPicker.dialog.isShowing());
        assertEquals(Color.CYAN, activity.paintView.getCurrentPaintColor());
    }

    private static ViewGroup pickerRoot(Dialog picker) {
        // The dialog's content frame holds the picker's root layout as its only child.
        return (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Presses the swatch at index in a picker.ColorPickerDialog, then its OK. */
    static void pickSwatch(Dialog picker, int index) {
        ((ViewGroup) pickerRoot(picker).getChildAt(2)).getChildAt(index).performClick();
        // Only OK passes the chosen colour on, so each pick ends by pressing it.
        pressOk(picker);
    }

    static void pressOk(Dialog picker) {
        ViewGroup root = pickerRoot(picker);
        // OK is the root's last child, after the square, preview and swatch row.
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    /** Touches a picker's square, laid out at 200 x 200 px, at (x, y); returns the previewed colour. */
    static int touchSquare(Dialog picker, float x, float y) {
        ViewGroup root = pickerRoot(picker);
        View square = root.getChildAt(0);
        // Measured and laid out at exactly 200 px, so (0, 0) and (199, 199) are the square's
        // corner pixels.
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        square.measure(exactly, exactly);
        square.layout(0, 0, 200, 200);
        touch(square, MotionEvent.ACTION_DOWN, x, y);
        // Reads the colour the preview was set to by the touch.
        return ((GWLatticeBackgroundImageView) root.getChildAt(1)).getSettingColor();
    }

    /** Each channel within 3: the square's edges sit half a pixel inside its gradients' ends. */
    static void assertNear(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 compare blue, green, red and alpha in turn. The failure message
        // shows the actual colour in hex.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 0xFF, (actual >>> shift) & 0xFF, 3);
        }
    }

    @Test
    public void pinchZoomsAndADragPansTheZoomedPicture() {
        ClrngMain activity = openPage(5);
        View view = activity.paintView;
        long t = SystemClock.uptimeMillis();
        // Two pointers with ids 0 and 1. Both events list both coordinates.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] near = {coords(100, 200), coords(140, 200)};
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, near, 0, 0, 1, 1, 0, 0, 0, 0));
        // The action encodes pointer index 1 going down. The fingers start 40 px apart at (100,
        // 200) and (140, 200).
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, props, near, 0, 0, 1, 1, 0, 0, 0, 0));
        for (int i = 1; i <= 5; i++) {
            // Each step moves each finger 20 px outward. At i = 5 they sit at 0 and 240, 240 px
            // apart, six times the starting gap.
            MotionEvent.PointerCoords[] apart = {coords(100 - 20 * i, 200), coords(140 + 20 * i, 200)};
            view.onTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 2, props, apart, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(activity.zoom > 1f);
        // However wide the pinch, the zoom stays at or below maxZoom.
        assertTrue(activity.zoom <= ClrngMain.maxZoom);

        // Zeroing the last offset starts the drag from no pan. A 50 px drag to the left then gives
        // an offset of -50.
        activity.paintView.lastOffsetX = 0;
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 150, 200);
        assertEquals(-50f, activity.paintView.offsetX, 0.01f);

        // At zoom 2 the pan reaches the right edge of the picture and stops there.
        activity.zoom = 2f;
        // The drag asks for a pan far past the picture. At zoom 2 the 240-wide picture is 480
        // wide, so the offset the test expects after a draw is 240 - 480 = -240.
        touch(view, MotionEvent.ACTION_MOVE, -5000, 200);
        view.draw(new Canvas(Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(-240f, activity.paintView.offsetX, 0.01f);

        // Saved while zoomed, the file holds the whole picture.
        int centre = activity.currentBitmap.getPixel(120, 200);
        activity.saveButton.performClick();
        Bitmap saved = BitmapFactory.decodeFile(new File(StorageUtils.getSaveDir(activity), "ga5.jpg").getPath());
        // Compared within 3 per channel, because JPEG encoding shifts colours slightly.
        assertNear(centre, saved.getPixel(120, 200));
    }

    private static MotionEvent.PointerCoords coords(float x, float y) {
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        return c;
    }

    @Test
    public void saveWritesThePageWhereThePageListFindsItAndShowsIt() {
        ClrngMain activity = openPage(6);
        // Saving page 6 writes ga6.jpg to the save directory. It then opens the gallery screen
        // with that path in "patharr" and finishes this screen.
        activity.saveButton.performClick();
        File saved = new File(StorageUtils.getSaveDir(activity), "ga6.jpg");
        assertTrue(saved.length() > 0);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrGaleryListImageshowSave.class.getName(), shown.getComponent().getClassName());
        assertEquals(saved.toString(), shown.getStringExtra("patharr"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToSaveAndNoLeaves() {
        ClrngMain activity = openPage(7);
        // Back opens a SaveDialog instead of leaving. Its No button finishes the screen without
        // saving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ClrngMain.SaveDialog);
        prompt.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        ClrngMain activity = openPage(8);
        activity.ratep(null);
        // Rating starts a view intent whose data is the store's details URI for this package.
        assertEquals("market://details?id=naveen.SriRamTouch",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
