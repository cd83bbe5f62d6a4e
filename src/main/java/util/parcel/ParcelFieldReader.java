package util.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads objects written as fields: each field starts with a header int whose low 16 bits are the
 * field id and whose high 16 bits are the size in bytes of the value after it. The object itself
 * starts with such a header whose size covers all its fields.
 */
public final class ParcelFieldReader {
    private ParcelFieldReader() {
    }

    /** Reads the object's header and returns the position where the object ends. */
    public static int validateHeader(Parcel in) {
        int header = in.readInt();
        return endOf(in, header);
    }

    public static void skipField(Parcel in, int header) {
        in.setDataPosition(endOf(in, header));
    }

    public static int readInt(Parcel in, int header) {
        if (size(header) != 4) {
            throw new BadParcelableException("Expected an int field of size 4, got " + size(header));
        }
        endOf(in, header);
        return in.readInt();
    }

    public static String readString(Parcel in, int header) {
        int end = endOf(in, header);
        String value = in.readString();
        in.setDataPosition(end);
        return value;
    }

    /** Throws unless reading stopped exactly at the object's end. */
    public static void checkAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private static int size(int header) {
        return header >>> 16;
    }

    private static int endOf(Parcel in, int header) {
        int end = in.dataPosition() + size(header);
        if (end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + in.dataPosition() + " end=" + end);
        }
        return end;
    }
}
