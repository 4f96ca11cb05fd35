package decoding;

import java.util.Arrays;

/**
 * Stands where the app's hidden strings were. It decodes nothing: every member answers a neutral token made
 * from a hash of its two arguments, so that different arguments give different tokens and the same arguments
 * the same token. The token ("#ff" and six hex digits) carries no text of the hidden data.
 */
public class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    public StringDecoder() {
    }

    public StringDecoder(int mode) {
    }

    /** The neutral token for a pair of arrays. */
    public static String token(byte[] data, byte[] key) {
        int h = 31 * Arrays.hashCode(data) + Arrays.hashCode(key);
        return String.format("#ff%06x", h & 0xffffff);
    }

    /** The neutral token for a pair of strings. */
    public static String token(String data, String key) {
        int h = 31 * String.valueOf(data).hashCode() + String.valueOf(key).hashCode();
        return String.format("#ff%06x", h & 0xffffff);
    }

    public String decode(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String transform(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decodeString(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decodeText(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decodeMessage(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decodeBytes(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decodeHiddenString(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String decrypt(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String lookup(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String getMessage(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String get(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String text(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String resolve(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String inflate(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String build(byte[] data, byte[] key) {
        return token(data, key);
    }

    public String dWv7oJq5Ru2b(byte[] data, byte[] key) {
        return token(data, key);
    }
}
