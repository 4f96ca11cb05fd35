// Stand-in for Tencent Matrix's com.tencent.matrix.util.DeviceUtil: getStringFromFile reads a whole text file.
package com.tencent.matrix.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DeviceUtil {
    public static String getStringFromFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
