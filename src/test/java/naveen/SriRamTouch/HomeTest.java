package naveen.SriRamTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ClrngPipMainActivity1 start() {
        return Robolectric.setupActivity(ClrngPipMainActivity1.class);
    }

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
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClrngBlrLoadIMain.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void greetingsShowsTheLoadedInterstitialThenOpensTheEditor() {
        ClrngPipMainActivity1 activity = start();
        assertTrue(activity.interstitialAd.isLoaded());
        activity.greetings(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(ClrngHindiFrbgSimpleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void greetingsWithoutAnAdOpensTheEditorAtOnce() {
        ClrngPipMainActivity1 activity = start();
        activity.interstitialAd.show();
        activity.interstitialAd.setAdListener(new app.cube.AdEventListener(activity));
        activity.greetings(null);
        assertEquals(ClrngHindiFrbgSimpleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinksStartViewIntents() {
        ClrngPipMainActivity1 activity = start();
        activity.old(null);
        assertEquals("market://details?id=appwala.my.oldphone.dialer",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.rates(null);
        assertEquals("market://details?id=naveen.SriRamTouch",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheInterstitialAndFinishesWhenItCloses() {
        ClrngPipMainActivity1 activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
