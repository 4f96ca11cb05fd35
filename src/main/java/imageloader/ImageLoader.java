package imageloader;

/** The name one caller writes out in full for {@link image.ImageLoader}. */
public final class ImageLoader extends image.ImageLoader {
    private ImageLoader() {
    }
}
