/*
 * Holds shared IM constants: five string keys decoded once when the class is initialized, and two
 * integer values.
 */
package com.calvodor.nayo.im.util;

import decoding.DecoderHolder;

public class ImConstants {

  /**
   * Because decoding happens during class initialization, each later access is just a static field
   * read.
   */
  public static final String KEY_NAME = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});
  public static final String KEY_VALUE = DecoderHolder.Messages.decode(
      new byte[] {}, new byte[] {});
  public static final String KEY_TOKEN = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});

  public static final String KEY_SECRET = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});

  public static final String KEY_LABEL = DecoderHolder.Messages
      .decode(new byte[] {}, new byte[] {});

  public static final int VALUE_ONE = 1;

  public static final int VALUE_TWELVE = 12;
}
