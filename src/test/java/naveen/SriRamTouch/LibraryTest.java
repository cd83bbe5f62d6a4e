/*
 * Feeds hand-built parcels to ValuePairCreator to check how it reads a zzaxc, and checks that
 * ContextFactory builds a new ContextCache on each get.
 */
package naveen.SriRamTouch;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaxc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.parcel.ContextCache;
import app.parcel.ContextFactory;
import app.parcel.ValuePairCreator;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** An object header, then each (id, value) as a field header and an int or string value. */
    private static Parcel object(Object... fields) {
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        for (int i = 0; i < fields.length; i += 2) {
            // Each field header is written as 0 first and patched once the value's size is known.
            // For id 2 holding 7, the slot sits at 4 and the int ends at 12, so the size is 12 - 4
            // - 4 = 4 and the header becomes (4 << 16) | 2.
            int at = p.dataPosition();
            p.writeInt(0);
            if (fields[i + 1] instanceof String) p.writeString((String) fields[i + 1]);
            else p.writeInt((Integer) fields[i + 1]);
            int end = p.dataPosition();
            p.setDataPosition(at);
            p.writeInt(((end - at - 4) << 16) | (Integer) fields[i]);
            p.setDataPosition(end);
        }
        // The first int is patched last, with the size of everything after it in its upper 16
        // bits; the position is reset to 0 so reading starts at that header.
        int end = p.dataPosition();
        p.setDataPosition(0);
        p.writeInt((end - 4) << 16);
        p.setDataPosition(0);
        return p;
    }

    private static zzaxc read(Parcel p) {
        return (zzaxc) new ValuePairCreator().createFromParcel(p);
    }

    @Test
    public void readsFieldsInAnyOrderAndSkipsUnknownOnes() {
        // Ids 2, 9 and 1 arrive out of order: 1 fills name, 2 fills value, and the unknown 9 is
        // skipped by its declared size.
        zzaxc pair = read(object(2, 7, 9, "extra", 1, "seven"));
        assertEquals("seven", pair.name);
        assertEquals(7, pair.value);
        assertEquals(3, ((zzaxc[]) new ValuePairCreator().newArray(3)).length);
    }

    @Test
    public void missingFieldsKeepTheirDefaults() {
        zzaxc pair = read(object(2, 3));
        assertNull(pair.name);
        assertEquals(3, pair.value);
    }

    @Test
    public void malformedParcelsAreRefused() {
        Parcel truncated = object(1, "seven");
        // Cutting off the last 4 bytes leaves less data than the headers declare. A string under
        // id 2, where an int is expected, must also be refused.
        truncated.setDataSize(truncated.dataSize() - 4);
        assertThrows(BadParcelableException.class, () -> read(truncated));
        Parcel wideInt = object(2, "not an int");
        assertThrows(BadParcelableException.class, () -> read(wideInt));
    }

    @Test
    public void contextFactoryMakesANewCacheForTheContextOnEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        // The supplier is called on each get, so two gets give two separate caches that hold the
        // same context.
        ContextFactory factory = new ContextFactory(() -> context);
        ContextCache first = (ContextCache) factory.get();
        assertSame(context, first.context);
        assertNotSame(first, factory.get());
    }
}
