/*
 * Wraps one process-wide MMKV store behind typed put and get helpers, so callers read and write
 * booleans, numbers, strings and string sets by key. A single static instance is created lazily by
 * getInstance, and the store name and multi-process mode from that first call decide the backing
 * store for every later caller. Each keyed method throws NullPointerException on a null key before
 * touching MMKV. The one-argument getters fall back to fixed defaults when the key is absent:
 * false, -1, an empty string or an empty set.
 */
package com.calvodor.nayo.lib.util;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

import app.bootstrap.TextPairHelper;

public final class KeyValueStore {

  /**
   * Backing MMKV handle opened by the constructor; every read, write, remove and clear goes
   * straight to it.
   */
  public MMKV store;
  /**
   * Shared singleton, assigned on the first getInstance call that finds it null and not replaced
   * afterwards.
   */
  public static KeyValueStore instance;

  public KeyValueStore(String name, int multiProcessMode) {
    // MMKV must already be initialized in this process before a store can be opened by ID.
    this.store = MMKV.mmkvWithID(name, multiProcessMode);
  }

  public static KeyValueStore getInstance(String storeName) {
    return getInstance(storeName, MMKV.MULTI_PROCESS_MODE);
  }

  public static KeyValueStore getInstance(String storeName, int multiProcessMode) {
    // Once instance exists the arguments are ignored, so getInstance("a") followed by
    // getInstance("b") both return the store opened for "a".
    if (instance == null) {
      synchronized (KeyValueStore.class) {
        // A null or whitespace-only name is replaced by the fixed name from TextPairHelper, so the
        // no-name overloads and blank names all open that same store.
        instance =
            new KeyValueStore(isBlank(storeName) ? TextPairHelper.encodePair("", "") : storeName, multiProcessMode);
      }
    }

    return instance;
  }

  public static KeyValueStore getInstance() {
    return getDefaultInstance();
  }

  public static KeyValueStore getDefaultInstance() {
    // The empty name is blank, so the fallback store name is used if this call creates the
    // instance.
    return getInstance("", MMKV.MULTI_PROCESS_MODE);
  }

  public static KeyValueStore getInstance(int multiProcessMode) {
    return getInstance("", multiProcessMode);
  }

  public void putBoolean(@NonNull String key, boolean value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public boolean getBoolean(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return getBoolean(key, false);
  }

  public boolean getBoolean(@NonNull String key, boolean defaultValue) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeBool(key, defaultValue);
  }

  public void putFloat(@NonNull String key, float value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public float getFloat(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    // A missing key reads as -1, so a stored -1 and an absent key look the same; containsKey tells
    // them apart. getInt and getLong behave the same way.
    return getFloat(key, -1f);
  }

  public float getFloat(@NonNull String key, float value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeFloat(key, value);
  }

  public void putInt(@NonNull String key, int value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public int getInt(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return getInt(key, -1);
  }

  public int getInt(@NonNull String key, int value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeInt(key, value);
  }

  public void putLong(@NonNull String key, long value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public long getLong(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return getLong(key, -1L);
  }

  public long getLong(@NonNull String key, long value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeLong(key, value);
  }

  public void putString(@NonNull String key, String value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public String getString(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    // A missing key gives an empty string here rather than null; getString(key, null) keeps the
    // null.
    return getString(key, "");
  }

  public String readString(@NonNull String key) {
    return getString(key);
  }

  public String getString(@NonNull String key, String value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeString(key, value);
  }

  public void putStringSet(@NonNull String key, Set<String> value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.encode(key, value);
  }

  public Set<String> getStringSet(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    // The default is the immutable Collections.emptySet(), so copy a result before adding to it.
    return getStringSet(key, Collections.emptySet());
  }

  public Set<String> getStringSet(@NonNull String key, Set<String> value) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.decodeStringSet(key, value);
  }

  public void remove(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    store.remove(key);
  }

  public void clear() {
    // Removes every key in the shared store, which affects all holders of the singleton.
    store.clear();
  }

  public boolean containsKey(@NonNull String key) {
    if (key == null) throw new NullPointerException(TextPairHelper.encodePair("", ""));
    return store.contains(key);
  }

  /**
   * Null, empty and whitespace-only strings count as blank: null gives true, " \t" gives true, and
   * " a " returns false at its second character.
   */
  public static boolean isBlank(String str) {
    if (str == null) {
      return true;
    }

    int strLen = str.length();
    for (int i = 0; i < strLen; ++i) {
      if (!Character.isWhitespace(str.charAt(i))) {
        return false;
      }
    }

    return true;
  }
}
