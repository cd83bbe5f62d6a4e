package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaxc;

import util.parcel.ParcelFieldReader;

public final class ValuePairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzaxc[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int k = ParcelFieldReader.validateHeader(in);
        // Fields missing from the parcel keep these defaults: a null string and zero.
        String str = null;
        int i = 0;
        // Fields may arrive in any order; a repeated id overwrites the earlier value.
        while (in.dataPosition() < k) {
            int j = in.readInt();
            // the low 16 bits of the field header hold the field id
            int fieldId = 65535 & j;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown field ids are skipped, so a parcel carrying extra fields still
                    // reads.
                    ParcelFieldReader.skipField(in, j);
                } else {
                    i = ParcelFieldReader.readInt(in, j);
                }
            } else {
                str = ParcelFieldReader.readString(in, j);
            }
        }
        ParcelFieldReader.checkAtEnd(in, k);
        return new zzaxc(str, i);
    }
}
