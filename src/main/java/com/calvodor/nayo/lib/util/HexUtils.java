package com.calvodor.nayo.lib.util;

import java.io.IOException;
import java.io.StringReader;

public class HexUtils {

    public HexUtils() {}

    // The argument is not used.
    public HexUtils(int unused) {}

    public static String toHexString(byte[] data) {
        return toHexString(data,0,data.length);
    }

    public static String toHexString(byte[] data, int start, int len) {
        StringBuilder sb = new StringBuilder();
        final int SIZE = start + len;
        for ( int i = start; i < SIZE; i++ ) {
            sb.append(byteToHex(data[i]));
        }
        return sb.toString();
    }

    public static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static int hexValue(char ch) {
        int rv = -1;
        if ( ch >= '0' && ch <= '9' ) {
            rv = ch - '0';
        } else if ( ch >= 'a' && ch <= 'f' ) {
            rv = ch - 'a' + 10;
        } else if ( ch >= 'A' && ch <= 'F' ) {
            rv = ch - 'A' + 10;
        }
        return rv;
    }

    public static final int SHIFTS[] = { 60, 56, 52, 48, 44, 40, 36, 32, 28, 24, 20, 16, 12, 8, 4, 0 };

    /**
     * @param b byte to encode.
     * @return A string as hex encoded.
     */
    public static String byteToHex(byte b) {
        int i = (int) b & ((1 << 8) - 1);
        return toHex(i, 2);
    }

    /**
     * @param i integer to encode.
     * @return A string as hex encoded.
     */
    public static String intToHex(int i) {
        return toHex(i, 8);
    }
    /**
     * @param s a short to encode
     * @return A string as hex encoded.
     */
    public static String shortToHex(short s) {
        int i = (int) s & ((1 << 16) - 1);
        return toHex(i, 4);
    }
    /**
     * @param l long integer to encode.
     * @return A string as hex encoded.
     */
    public static String longToHex(long l) {
        return toHex(l, 16);
    }


    /**
     * Converts a long value to a hex string.
     *
     * @param v
     *            the value to convert
     * @param numdigits
     *            the number of hexdigits to print
     *
     * @return the Long represented as a Hex String
     */
    public static String toHex(long v, int numdigits) {
        StringBuilder sb = new StringBuilder(numdigits);

        for (int i = 0; i < numdigits; i++) {
            int hexInt = ((int) ((v >> SHIFTS[16 - numdigits + i]) & 0xf));
            char ch = HEX_DIGITS[hexInt];
            sb.append(ch);
        }
        return sb.toString();
    }

    public static byte[] decodeHex(String str) {
        byte rv[] = new byte[str.length() / 2];
        for ( int i = 0; i < rv.length; i++ ) {
            int ndx = i * 2;
            int v1 = hexValue(str.charAt(ndx));
            int v2 = hexValue(str.charAt(ndx + 1));
            if ( v1 == -1 || v2 == -1 ) {
                return null;
            }
            rv[i] = (byte) ((v1 << 4) + v2);
        }
        return rv;
    }

    public static String encodeHex(byte[] thash) {
        BlockFormatter bf = new HexUtils(0).new BlockFormatter();
        String hash = toHexString(thash,0,thash.length);
        return bf.format(hash);
    }

    public static String encodeHexIndented(byte[] thash, int indent) {
        BlockFormatter bf = new HexUtils(0).new BlockFormatter(8, new String(new char[indent]).replace('\0', ' '));
        String hash = toHexString(thash,0,thash.length);
        return bf.format(hash);
    }

    public static String encodeHexWrapped(byte[] thash, int indent, String sep) {
        BlockFormatter bf = new HexUtils(0).new BlockFormatter(8, new String(new char[indent]).replace('\0', ' '), sep);
        String hash = toHexString(thash,0,thash.length);
        return bf.format(hash);
    }

    public static String formatHexBlocks(String hex, int lineLength, String indent, String lineSeparator) {
        BlockFormatter bf = new HexUtils(0).new BlockFormatter(lineLength, indent, lineSeparator);
        return bf.format(hex);
    }

    public class BlockFormatter {

        // number of 4-character chunks per line
        public int lineLength;
        // string used for indentation
        public String indent;
        // The separator between each lines.
        public String lineSeparator;

        public BlockFormatter() {
            this(8, "", "\n");
        }

        public BlockFormatter(int lineLength) {
            this(lineLength, "", "\n");
        }

        public BlockFormatter(int lineLength, String indent) {
            this(lineLength, indent, "\n");
        }

        public BlockFormatter(int lineLength, String indent, String lineSeparator) {
            this.lineLength = lineLength;
            this.indent = indent;
            this.lineSeparator = lineSeparator;
        }

        public String format(String input) {
            StringReader sr = new StringReader(input);
            StringBuilder sb = new StringBuilder(input.length() * 2);
            try {
                while (true) {
                    if(!appendLine(sb, sr)) {
                        break;
                    }
                }
            } catch (IOException e) {
                // reading from an open StringReader does not fail
            }

            return sb.toString();
        }

        /**
         * Appends one line of up to lineLength chunks; returns false once the input is used up.
         */
        public final boolean appendLine(StringBuilder appendable, StringReader reader) throws IOException {
            StringBuilder sbuf = new StringBuilder();
            boolean lastLineRead = false;
            for (int i = 0; i < lineLength; i++) {
                if (!readChunk(sbuf, reader)) {
                    lastLineRead = true;
                    break;
                }
            }
            if (sbuf.length() > 0) {
                appendable.append(indent);
                appendable.append(sbuf);
                appendable.append(lineSeparator);
            }
            return !lastLineRead;
        }

        public final boolean readChunk(StringBuilder appendable, StringReader reader) throws IOException {
            char[] chunks = new char[4];
            int read = reader.read(chunks);
            if (read == -1) {
                return false;
            }
            appendable.append(chunks, 0, read);
            appendable.append(' ');
            return read == 4;
        }
    }
}
