package picker;

/** Receives the colour the picker's OK hands over. */
public interface ColorPickerListener {
    void onColorPicked(int color);
}
