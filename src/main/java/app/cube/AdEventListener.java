package app.cube;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The project's banner and interstitial listener. The base callbacks do nothing; the home screen
 * overrides them for its interstitial.
 */
public class AdEventListener extends AdListener {
    public final Activity activity;

    public AdEventListener(Activity activity) {
        this.activity = activity;
    }
}
