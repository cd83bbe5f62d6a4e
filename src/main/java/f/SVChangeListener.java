package f;

/** Told of each colour picked on the saturation/value picker. */
public interface SVChangeListener {
    void onSVChanged(int color, boolean fromUser);
}
