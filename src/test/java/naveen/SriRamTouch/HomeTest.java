/*
 * Checks the launcher screen, ClrngPipMainActivity1: its grid that leads to the page list, the
 * interstitial shown before the editor and on back, and the store links. It also checks the
 * creations gallery in FrLoadTree and its FrGaleryListImageshowSave viewer. Helpers from
 * ClrngTest, GreetingsTest and PageListTest save files so the gallery has something to list, and
 * started intents are read back through Robolectric's shadows. Tests that wait on the ad idle the
 * main looper, because the next screen starts only once queued work runs.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.parcel.StorageUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private ClrngPipMainActivity1 start() {
        return Robolectric.setupActivity(ClrngPipMainActivity1.class);
    }

    /**
     * A GridView creates its child views only during layout, so it is measured and laid out at a
     * fixed 480 by 800 before getChildAt is used.
     */
    private GridView laidOut(GridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void gridShowsItsItemAndATapOpensThePageList() {
        ClrngPipMainActivity1 activity = start();
        GridView grid = laidOut(activity.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        // The grid holds a single item; tapping it opens ClrngBlrLoadIMain with type 1.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClrngBlrLoadIMain.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void greetingsShowsTheLoadedInterstitialThenOpensTheEditor() {
        ClrngPipMainActivity1 activity = start();
        assertTrue(activity.interstitialAd.isLoaded());
        // With an ad loaded, greetings starts nothing at once; the editor starts only after the
        // main looper runs its queued work.
        activity.greetings(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(ClrngHindiFrbgSimpleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void greetingsWithoutAnAdOpensTheEditorAtOnce() {
        ClrngPipMainActivity1 activity = start();
        // Showing the ad first uses it up, and a new AdEventListener is set; greetings then opens
        // the editor with no wait.
        activity.interstitialAd.show();
        activity.interstitialAd.setAdListener(new app.cube.AdEventListener(activity));
        activity.greetings(null);
        assertEquals(ClrngHindiFrbgSimpleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinksStartViewIntents() {
        ClrngPipMainActivity1 activity = start();
        activity.nave(null);
        activity.old(null);
        activity.sms(null);
        activity.world(null);
        activity.rates(null);
        // Intents are read in the order they were started, so this list must keep that order; each
        // one is a VIEW of a market details link.
        for (String app : new String[]{"naveen.SriRamTouch", "com.wala.worldcup",
                "appwala.floating.message.sms", "appwala.my.oldphone.dialer", "wala.islamic.darwazalockscreen"}) {
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("market://details?id=" + app, view.getDataString());
        }
    }

    /**
     * Opens the creations gallery and builds FrLoadTree from the intent that was started, as the
     * system would.
     */
    private FrLoadTree creations(ClrngPipMainActivity1 activity) {
        activity.creations(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(FrLoadTree.class, next).setup().get();
    }

    @Test
    public void creationsListsThePicturesOfBothSaveFoldersAndATapShowsEach() throws Exception {
        // One picture goes into the StorageUtils save folder as ga3.jpg and one into the editor's
        // folder, so a count of 2 shows that both folders are read. The paths are collected in a
        // set because the grid's order is not checked.
        ClrngTest.openPage(3).saveButton.performClick();
        File page = new File(StorageUtils.getSaveDir(RuntimeEnvironment.getApplication()), "ga3.jpg");
        File greeting = GreetingsTest.save(Robolectric.setupActivity(ClrngHindiFrbgSimpleActivity.class));
        FrLoadTree tree = creations(start());
        GridView grid = laidOut(tree.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent show = shadowOf(tree).getNextStartedActivity();
            String path = show.getStringExtra("patharr");
            shown.add(path);
            FrGaleryListImageshowSave viewer = Robolectric.buildActivity(FrGaleryListImageshowSave.class, show).setup().get();
            // Each tap passes the file path under patharr, and the viewer must show the image at
            // the width the file decodes to.
            assertEquals(BitmapFactory.decodeFile(path).getWidth(), viewer.imageView.getDrawable().getIntrinsicWidth());
        }
        assertEquals(new HashSet<String>(Arrays.asList(page.getPath(), greeting.getPath())), shown);
    }

    @Test
    public void belowApi30CreationsListsTheOneSaveFolderOnce() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is restored in finally; otherwise later tests in the
        // same run would see API 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            PageListTest.saveJpeg(new File(StorageUtils.getSaveDir(RuntimeEnvironment.getApplication()), "ga3.jpg"));
            // With one file saved under API 29, the gallery must show exactly one cell.
            assertEquals(1, creations(start()).gridView.getAdapter().getCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void creationsWithNothingSavedShowsAnEmptyGrid() {
        assertEquals(0, creations(start()).gridView.getAdapter().getCount());
    }

    @Test
    public void backShowsTheInterstitialAndFinishesWhenItCloses() {
        ClrngPipMainActivity1 activity = start();
        // Back does not finish at once: the interstitial is shown, and the activity finishes only
        // when the main looper runs its queued work.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
