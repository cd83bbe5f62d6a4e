// Stand-in for the ads library's (string, int) value holder that app.parcel.ValuePairCreator makes.
package com.google.android.gms.internal.ads;

public class zzaxc {
    public final String name;
    public final int value;

    public zzaxc(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
