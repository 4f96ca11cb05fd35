package m3;

/** Lets a picker hook start the camera itself (the picker's camera executor). */
public interface A1B {
    void takePhoto();

    void takeVideo();
}
