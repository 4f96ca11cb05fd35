package com.calvodor.nayo.lib.util;

/**
 * The algorithm names of the payload cipher (PayloadBuilder, AesHexCipher, DigestUtils). In the code they are hidden
 * strings; like the server's base URL they are settings read at run time: the system properties
 * {@code nayo.cipher.digest} and {@code nayo.cipher.algorithm}, which the run configuration (pom.xml) supplies.
 */
public final class CipherSettings {
    public static final String digest = System.getProperty("nayo.cipher.digest");
    public static final String algorithm = System.getProperty("nayo.cipher.algorithm");

    private CipherSettings() {
    }
}
