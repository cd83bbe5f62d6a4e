/*
 * Rebuilds a zzaxc from a parcel of id-tagged fields, reading field 1 as the name string and field
 * 2 as the int value until the end position given by the header, then checking that position.
 */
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
        int end = ParcelFieldReader.validateHeader(in);
        String name = null;
        int value = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // the low 16 bits of the field header hold the field id
            int fieldId = 65535 & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped, so extra fields don't break parsing; an absent
                    // field leaves name null or value 0.
                    ParcelFieldReader.skipField(in, header);
                } else {
                    value = ParcelFieldReader.readInt(in, header);
                }
            } else {
                name = ParcelFieldReader.readString(in, header);
            }
        }
        ParcelFieldReader.checkAtEnd(in, end);
        return new zzaxc(name, value);
    }
}
