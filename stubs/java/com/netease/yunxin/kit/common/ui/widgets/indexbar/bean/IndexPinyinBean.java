// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.widgets.indexbar.bean;

/** An item sorted under a letter of the index bar: its pinyin and its index tag ("A".."Z", "#"). */
public abstract class IndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() { return baseIndexPinyin; }
    public IndexPinyinBean setBaseIndexPinyin(String pinyin) { this.baseIndexPinyin = pinyin; return this; }
    public String getBaseIndexTag() { return baseIndexTag; }
    public IndexPinyinBean setBaseIndexTag(String tag) { this.baseIndexTag = tag; return this; }
}
