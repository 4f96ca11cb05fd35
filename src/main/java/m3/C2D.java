package m3;

/** Tells the image picker to reload its grid (its reload executor). */
public interface C2D {
    void reloadPickerWithList();
}
