/*
 * Drives the greeting editor, ClrngHindiFrbgSimpleActivity, through Robolectric: choosing a frame,
 * toggling the frame and sticker strips, placing and changing stickers, entering styled text
 * through MainActivityT and the colour dialogs, saving, and passing the saved file to the
 * wallpaper and to sharing. Each test builds a fresh activity with open(). It then clicks its
 * views or calls its click handlers with a null view, and reads back view state, overlays, started
 * intents and shared preferences. Touch and picker steps come from ClrngTest helpers, and HomeTest
 * reuses save(), so save() must keep following the editor's save flow. Static fields such as
 * savedFileName and selectedColor carry over from one activity to the next, and some tests depend
 * on that.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static naveen.SriRamTouch.ClrngTest.assertNear;
import static naveen.SriRamTouch.ClrngTest.pickSwatch;
import static naveen.SriRamTouch.ClrngTest.pressOk;
import static naveen.SriRamTouch.ClrngTest.touchSquare;
import static naveen.SriRamTouch.ClrngTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import gesture.frame.image.item.BitmapItem;
import photo.frames.lib.overlay.Overlay;

/**
 * Native graphics mode makes Robolectric really draw into bitmaps, so the pixel comparisons below
 * see the colours that were drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingsTest {
    /**
     * setupActivity runs the activity through create, start and resume, so its views exist and are
     * attached before a test touches them.
     */
    private ClrngHindiFrbgSimpleActivity open() {
        return Robolectric.setupActivity(ClrngHindiFrbgSimpleActivity.class);
    }

    @Test
    public void aFrameSetsTheBackgroundAndTheStripsShowAsTheButtonsSay() {
        ClrngHindiFrbgSimpleActivity activity = open();
        // Before any frame is picked, the frame strip shows, the sticker strip and text layout
        // stay hidden, and editing is off.
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.INVISIBLE, activity.stickerScrollView.getVisibility());
        assertEquals(View.INVISIBLE, activity.textLayout.getVisibility());
        assertFalse(activity.editImageView.isEnabled());

        activity.findViewById(R.id.fm8).performClick();
        // The frame's background drawable is drawn into a 10 by 10 bitmap, so the centre pixel (5,
        // 5) of the scaled image should equal the centre pixel of ga1 at its own size.
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ga1);
        Bitmap shown = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        activity.backgroundView.getBackground().setBounds(0, 0, 10, 10);
        activity.backgroundView.getBackground().draw(new android.graphics.Canvas(shown));
        assertEquals(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), shown.getPixel(5, 5));
        assertTrue(activity.editImageView.isEnabled());
        assertEquals(View.INVISIBLE, activity.scrollView.getVisibility());

        // setwall and rate act as toggles: the first opens the sticker strip with editing still
        // on, and the second brings the frame strip back and turns editing off again.
        activity.setwall(null);
        assertEquals(View.VISIBLE, activity.stickerScrollView.getVisibility());
        assertTrue(activity.editImageView.isEnabled());
        activity.rate(null);
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.INVISIBLE, activity.stickerScrollView.getVisibility());
        assertFalse(activity.editImageView.isEnabled());
    }

    @Test
    public void aStickerIsAddedDraggedFlippedAndDeleted() {
        ClrngHindiFrbgSimpleActivity activity = open();
        activity.findViewById(R.id.fm1).performClick();
        activity.setwall(null);
        // The sticker strip's first child holds the sticker buttons; tapping the first button adds
        // one overlay and closes the strip.
        ViewGroup stickers = (ViewGroup) activity.stickerScrollView.getChildAt(0);
        stickers.getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, activity.stickerScrollView.getVisibility());
        assertEquals(1, activity.editImageView.overlays.size());
        Overlay sticker = activity.editImageView.overlays.get(0);

        // Dragging from (1, 1) to (31, 21) is an offset of 30 by 20, and the sticker is expected
        // at exactly that place.
        touch(activity.editImageView, MotionEvent.ACTION_DOWN, 1, 1);
        touch(activity.editImageView, MotionEvent.ACTION_MOVE, 31, 21);
        assertEquals(30F, sticker.x, 0.001F);
        assertEquals(20F, sticker.y, 0.001F);

        // With editing off (the frame strip is open) a drag leaves the sticker where it is.
        activity.rate(null);
        touch(activity.editImageView, MotionEvent.ACTION_DOWN, 31, 21);
        touch(activity.editImageView, MotionEvent.ACTION_MOVE, 61, 41);
        assertEquals(30F, sticker.x, 0.001F);

        // Flipping swaps in a new overlay object rather than changing the old one, so the earlier
        // reference is stale afterwards while the count stays at one.
        activity.flip(null);
        assertEquals(1, activity.editImageView.overlays.size());
        assertNotSame(sticker, activity.editImageView.overlays.get(0));
        activity.flipv(null);
        assertEquals(1, activity.editImageView.overlays.size());
        activity.delete(null);
        assertTrue(activity.editImageView.overlays.isEmpty());
        // Flipping with nothing on the picture changes nothing.
        activity.flip(null);
        assertTrue(activity.editImageView.overlays.isEmpty());
    }

    @Test
    public void flipBitmapMirrorsBySide() {
        // On a 2 by 2 bitmap with red at (0, 0), side 2 mirrors left to right so red lands at (1,
        // 0). Side 1 mirrors top to bottom so it lands at (0, 1), and any other side, such as 3,
        // returns null.
        Bitmap source = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.RED);
        Bitmap horizontal = ClrngHindiFrbgSimpleActivity.flipBitmap(source, 2);
        assertEquals(Color.RED, horizontal.getPixel(1, 0));
        Bitmap vertical = ClrngHindiFrbgSimpleActivity.flipBitmap(source, 1);
        assertEquals(Color.RED, vertical.getPixel(0, 1));
        assertNull(ClrngHindiFrbgSimpleActivity.flipBitmap(source, 3));
    }

    /**
     * Runs the whole text entry round trip. The text button must ask MainActivityT for a result
     * with request code 12, and the entry screen is built from that same intent. Text is typed,
     * the button beside the field is pressed, and the result is fed back to the editor. Idling the
     * main looper then runs the work the editor posted, after which the text style dialog is the
     * latest dialog.
     */
    private Dialog enterText(ClrngHindiFrbgSimpleActivity activity, String text) {
        activity.facebookButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, asked.requestCode);
        assertEquals(MainActivityT.class.getName(), asked.intent.getComponent().getClassName());

        MainActivityT entry = Robolectric.buildActivity(MainActivityT.class, asked.intent).setup().get();
        entry.editText.setText(text);
        ((ViewGroup) entry.editText.getParent()).getChildAt(1).performClick();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(entry).getResultCode(),
                shadowOf(entry).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedTextTakesAFaceAndColoursAndOkPutsItOnThePicture() {
        ClrngHindiFrbgSimpleActivity activity = open();
        Dialog dialog = enterText(activity, "Hello");
        assertTrue(dialog.isShowing());
        // The entered text reaches the preview with one trailing space added.
        assertEquals("Hello ", activity.hindiTextView.getText().toString());

        dialog.findViewById(R.id.txt5).performClick();
        assertNotNull(ClrngHindiFrbgSimpleActivity.selectedTypeface);
        assertSame(ClrngHindiFrbgSimpleActivity.selectedTypeface, activity.hindiTextView.getTypeface());

        // rgb(40, 40, 20) has red and green highest and blue lowest, which is a hue of 60 degrees.
        // At full saturation and value that hue is (255, 255, 0), yellow, which the corner touch
        // below should return.
        ClrngHindiFrbgSimpleActivity.selectedColor = Color.rgb(40, 40, 20);
        dialog.findViewById(R.id.button1).performClick();
        // textMode says which colour the picker sets: 0 for the text colour here, 1 for the shadow
        // colour below.
        assertEquals(0, activity.textMode);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The top right of the square is the last colour's hue at full saturation and value.
        int picked = touchSquare(picker, 199, 0);
        assertNear(Color.YELLOW, picked);
        pressOk(picker);
        assertEquals(picked, activity.hindiTextView.getCurrentTextColor());

        dialog.findViewById(R.id.button2).performClick();
        assertEquals(1, activity.textMode);
        // Swatch 4 is expected to give a blue shadow, and choosing it must leave the text colour
        // from the first picker unchanged.
        pickSwatch(ShadowDialog.getLatestDialog(), 4);
        assertEquals(Color.BLUE, activity.hindiTextView.getShadowColor());
        assertEquals(picked, activity.hindiTextView.getCurrentTextColor());

        // OK closes the dialog and turns the styled text into one BitmapItem overlay, with editing
        // on.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.editImageView.overlays.size());
        assertTrue(activity.editImageView.overlays.get(0) instanceof BitmapItem);
        assertTrue(activity.editImageView.isEnabled());

        // Cancelling the text screen opens no dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        activity.facebookButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    /**
     * Picks frame fm2 and presses button1 to save. It then rebuilds the expected path from the
     * external storage folder named after the app and the static savedFileName that saving set.
     * HomeTest also uses this to put a greeting in that folder.
     */
    static File save(ClrngHindiFrbgSimpleActivity activity) {
        activity.findViewById(R.id.fm2).performClick();
        activity.findViewById(R.id.button1).performClick();
        return new File(Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name),
                activity.savedFileName);
    }

    /**
     * Saving starts the colouring screen; reading that intent here removes it from the record, so
     * later reads in a test see only what the following steps start.
     */
    private File saveAndSkipItsScreen(ClrngHindiFrbgSimpleActivity activity) {
        File saved = save(activity);
        shadowOf(activity).getNextStartedActivity();
        return saved;
    }

    @Test
    public void saveWritesTheFrameAsJpegAndOpensItForColouring() {
        ClrngHindiFrbgSimpleActivity activity = open();
        File saved = save(activity);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Decoding with inJustDecodeBounds reads the type and size without loading pixels; the
        // JPEG must be as wide as the gesture frame it was drawn from.
        assertEquals(activity.gestureFrame.getWidth(), options.outWidth);

        // After saving, the editor opens ClrngMain with the file path under "state" and finishes
        // itself.
        Intent colouring = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, ClrngMain.class), colouring.getComponent());
        assertEquals(saved.toString(), colouring.getStringExtra("state"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setStoresTheSavedFileForTheWallpaperAndAsksForItsPreview() {
        // cube2settings is the preferences file the wallpaper service also reads, so these keys
        // carry the greeting over to the wallpaper.
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0);
        // With nothing saved yet, no path is stored for the wallpaper.
        ClrngHindiFrbgSimpleActivity.savedFileName = null;
        open().set(null);
        assertNull(settings.getString("ownkiss", null));

        // Saving finishes the editor; a later one sets the saved greeting.
        File saved = saveAndSkipItsScreen(open());
        ClrngHindiFrbgSimpleActivity activity = open();
        activity.set(null);
        assertEquals(saved.toString(), settings.getString("ownkiss", null));
        // Besides the path under ownkiss, set writes "paths" under set_background and shows the
        // text layout.
        assertEquals("paths", settings.getString("set_background", null));
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());

        // The code reuses the started intent for the chooser action afterwards; the recorded
        // intent is that same object, so its component extra is what shows the request.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 0 and the live wallpaper component extra naming CubeWallpaperService mark
        // this as the wallpaper preview request.
        assertEquals(0, asked.requestCode);
        Intent preview = asked.intent;
        ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(activity.getPackageName(), app.cube.CubeWallpaperService.class.getName()), wallpaper);
    }

    @Test
    public void sharesSendsTheSavedFileThroughOneChooser() {
        // The file is saved by an earlier editor; the static savedFileName lets the new editor
        // share it.
        File saved = saveAndSkipItsScreen(open());
        ClrngHindiFrbgSimpleActivity activity = open();
        activity.shares(null);

        // One chooser wraps one ACTION_SEND intent whose stream is the saved file's file URI, and
        // nothing else is started after it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
