package com.calvodor.nayo.lib.util;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * MySpannableStringBuilder
 * <p>
 * 主要提供为SpannableStringBuilder类实现序列化接口
 */
public class MySpannableStringBuilder extends SpannableStringBuilder implements Serializable {
}
