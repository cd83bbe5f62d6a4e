package app.parcel;

/** Provides a value of type T. */
public interface Provider<T> {
    T get();
}
