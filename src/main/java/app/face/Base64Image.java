package app.face;

import java.io.Serializable;

/** One image the face-liveness check captured, as Base64 text. */
public class Base64Image implements Serializable {
    private String base64;

    public Base64Image() {
    }

    public Base64Image(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
