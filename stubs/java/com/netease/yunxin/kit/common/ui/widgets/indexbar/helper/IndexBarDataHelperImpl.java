// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.widgets.indexbar.helper;

import com.netease.yunxin.kit.common.ui.widgets.indexbar.bean.IndexPinyinBean;

public class IndexBarDataHelperImpl {
    /** Orders two index items: "#" after the letters, then by tag, then by pinyin (else by target). */
    public static int xQz1aBf8ZkLm(IndexPinyinBean a, IndexPinyinBean b) {
        String tagA = tag(a);
        String tagB = tag(b);
        if (!tagA.equals(tagB)) {
            if ("#".equals(tagA)) return 1;
            if ("#".equals(tagB)) return -1;
            return tagA.compareTo(tagB);
        }
        return text(a).compareTo(text(b));
    }

    private static String tag(IndexPinyinBean bean) {
        if (bean.getBaseIndexTag() != null) return bean.getBaseIndexTag();
        String text = text(bean);
        char c = text.isEmpty() ? '#' : Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static String text(IndexPinyinBean bean) {
        String s = bean.getBaseIndexPinyin() != null ? bean.getBaseIndexPinyin() : bean.getTarget();
        return s == null ? "" : s;
    }
}
