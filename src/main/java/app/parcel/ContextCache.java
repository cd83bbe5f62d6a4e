package app.parcel;

import android.content.Context;

/** Holds the context it was made for. */
public final class ContextCache {
    public final Context context;

    public ContextCache(Context context) {
        this.context = context;
    }
}
