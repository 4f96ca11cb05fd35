package com.calvodor.nayo.lib.util;

/** The name one caller uses for {@link KeyValueStore}. */
public final class DiskData {
    private DiskData() {
    }

    public static KeyValueStore getInstance(String name, int multiProcessMode) {
        return KeyValueStore.getInstance(name, multiProcessMode);
    }
}
