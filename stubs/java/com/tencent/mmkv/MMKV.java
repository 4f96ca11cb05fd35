// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), whose native library cannot load here.
// A key-value store: one map per id, kept in memory and written to <filesDir>/mmkv/<id>.
// The methods are those the app's KeyValueStore calls (encode/decode per type), under MMKV's real names.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** initialize(context): the root directory is <filesDir>/mmkv. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** mmkvWithID(id, mode). */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // The mode is ignored here, so MULTI_PROCESS_MODE shares nothing between processes as
        // MMKV's does.
        if (mmapID == null || mmapID.isEmpty()) mmapID = "mmkv.default";
        String key = rootDir + "/" + mmapID;
        synchronized (instances) {
            MMKV kv = instances.get(key);
            if (kv == null) {
                // Without initialize, rootDir is null and the store lives in memory only, while
                // MMKV throws IllegalStateException when initialize was not called.
                kv = new MMKV(rootDir == null ? null : new File(rootDir, mmapID));
                instances.put(key, kv);
            }
            return kv;
        }
    }

    /** importFromSharedPreferences: copies every entry, returns how many. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        synchronized (values) {
            for (Map.Entry<String, ?> e : all.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Set) v = new HashSet<>((Set<?>) v);
                if (v != null) values.put(e.getKey(), v);
            }
            save();
        }
        return all.size();
    }

    // encode(String, boolean)
    public boolean encode(String key, boolean value) { return put(key, value); }
    // decodeBool(String, boolean)
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }
    // encode(String, float)
    public boolean encode(String key, float value) { return put(key, value); }
    // decodeFloat(String, float)
    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }
    // encode(String, int)
    public boolean encode(String key, int value) { return put(key, value); }
    // decodeInt(String, int)
    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }
    // encode(String, long)
    public boolean encode(String key, long value) { return put(key, value); }
    // decodeLong(String, long)
    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }
    // encode(String, String)
    public boolean encode(String key, String value) { return put(key, value); }
    // decodeString(String, String)
    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }
    // encode(String, Set<String>)
    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }
    // decodeStringSet(String, Set<String>)
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public boolean contains(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public void remove(String key) {
        synchronized (values) {
            if (values.remove(key) != null) save();
        }
    }

    public void clear() {
        synchronized (values) {
            values.clear();
            save();
        }
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            if (value == null) values.remove(key); else values.put(key, value);
            return save();
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (file == null || !file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Object>) in.readObject());
        } catch (Exception ignored) {
            // an unreadable file starts empty, as a fresh store
        }
    }

    private boolean save() {
        if (file == null) return true;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(values));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
