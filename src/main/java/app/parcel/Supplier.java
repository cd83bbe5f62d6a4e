package app.parcel;

/** Hands out an object on each call. */
public interface Supplier {
    Object get();
}
