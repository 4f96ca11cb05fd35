/*
 * Turns text or a file's bytes into a lowercase hex digest, two characters per byte via
 * HexUtils.toHexString. Strings are UTF-8 encoded and handed to digest2, which hashes them with
 * the algorithm named by CipherSettings.digest. Files are streamed through a MessageDigest in
 * 4096-byte blocks.
 */
package com.calvodor.nayo.lib.util;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import decoding.StringLookup;

public class DigestUtils {

    public static String digestString(@Nullable String txt) {
        // Null, empty or whitespace-only input yields null; the trimmed form is only checked, and
        // the untrimmed text is what gets hashed.
        if(txt == null || txt.trim().length() < 1) return null;
        else return digest2(txt.getBytes(StandardCharsets.UTF_8));
    }

    public static String hash(@Nullable String txt) {
        return digestString(txt);
    }

    public static String digest2(byte[] b){
        try {
            MessageDigest md = MessageDigest.getInstance(CipherSettings.digest);
            byte dig[] = md.digest(b);
            return HexUtils.toHexString(dig,0,dig.length);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, surfaces unchecked, so callers need
            // no throws clause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Nullable
    public static String digestFile(String fileName) {
        String digest = null;
        MessageDigest md;
        int read;
        BufferedInputStream bis = null;
        byte[] buf = new byte[4096];
        try {
            md = MessageDigest.getInstance(StringLookup.encodePair("",""));
            bis = new BufferedInputStream(new FileInputStream(fileName));
            while((read = bis.read(buf)) > 0) {
                // Only the bytes actually read go into the digest, so a short last block adds
                // nothing extra.
                md.update(buf, 0, read);
            }
            bis.close();
            byte dig[] = md.digest();
            digest = HexUtils.toHexString(dig,0,dig.length);
        }
        catch (Exception e) {
            StringLookup.encodePair("","");
            StringLookup.encodePair("","");
            e.toString();
        } finally {
            if(bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays null if opening, reading or digesting the file throws.
        return digest;
    }
}
