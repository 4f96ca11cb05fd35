/*
 * Turns plain strings into SpannableStrings in which emoji sequences matched by EmojiProvider's
 * pattern show as scaled drawables, and tag markup can become clickable, underlined labels. Build
 * methods make the spannable; set methods pass it to setTextOnView. buildTaggedSpannable first
 * collapses each tag into its label, recording the label's range in a TagSpan, and only then scans
 * for emoji. addEmojiSpans works on a live Editable, scanning only the region just changed.
 */
package com.calvodor.nayo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import emoji.AlignedImageSpan;
import emoji.EmojiProvider;
import decoding.DecoderHolder;

public class RichTextHelper {

    /**
     * Matches one tag; buildTaggedSpannable finds tags with it and parseTag splits each match into
     * URL and label.
     */
    public static Pattern tagPattern = Pattern.compile(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}));

    /**
     * Multipliers on an emoji drawable's intrinsic size: defaultScale for displayed text,
     * emojiScale for spans added while editing.
     */
    public static final float defaultScale = 0.6F;
    public static final float emojiScale = 0.45F;

    public static void setImageText(Context context, View targetView, String text, int align, float scale) {
        SpannableString span = buildImageSpannable(context, text, scale, align);
        setTextOnView(targetView, span);
    }

    public static void setImageTextDefault(Context context, View targetView, String text, int align) {
        setImageText(context, targetView, text, align, defaultScale);
    }

    // Adds emoji image spans to the part of the editable that was just changed.
    public static void addEmojiSpans(Context context, Editable editable, int start, int count) {
        // Deletions (count 0) need no spans; the length check skips the scan when the changed
        // range would run past the editable's end.
        if (count > 0) {
            int end = start + count;
            if (editable.length() >= end) {
                CharSequence changed = editable.subSequence(start, end);
                Matcher m = EmojiProvider.getPattern().matcher(changed);
                while (m.find()) {
                    // Match offsets are relative to the changed slice, so start is added: a match
                    // at 2..4 in a slice starting at 10 covers 12..14.
                    int s = m.start() + start;
                    int e = m.end() + start;
                    Drawable d = loadEmojiDrawable(context, editable.subSequence(s, e).toString(), emojiScale);
                    if (d != null) {
                        // Alignment 0 is ImageSpan's bottom alignment; flag 33 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside the
                        // image.
                        editable.setSpan(new ImageSpan(d, 0), s, e, 33);
                    }
                }
            }
        }
    }

    public static void setClickableTagText(Context context, View targetView, String text, int align) {
        SpannableString span = buildClickableSpannable(context, text, defaultScale, align);
        setTextOnView(targetView, span);
    }

    public static SpannableString buildClickableSpannable(Context context, String text, float scale, int align) {
        return buildTaggedSpannable(context, text, defaultScale, align, true);
    }

    public static void setTaggedText(Context context, View targetView, String text, int align, float scale) {
        SpannableString span = buildTaggedSpannable(context, text, scale, align, false);
        setTextOnView(targetView, span);
    }

    public static void setTextOnView(View targetView, SpannableString span) {
        if (targetView instanceof EditText) {
            ((EditText) targetView).setText(span);
        } else if (targetView instanceof TextView) {
            ((TextView) targetView).setText(span);
        }
    }

    public static void setTaggedTextPlain(Context context, View targetView, String text, int align, float scale) {
        SpannableString span = buildTaggedSpannable(context, text, scale, align, false);
        setTextOnView(targetView, span);
    }

    public static SpannableString buildImageSpannable(Context context, String text, float scale, int align) {
        // Null or empty input becomes an empty string, so the spannable and matcher never receive
        // null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher m = EmojiProvider.getPattern().matcher(text);
        while (m.find()) {
            int s = m.start();
            int e = m.end();
            String sub = text.substring(s, e);
            Drawable d = loadEmojiDrawable(context, sub, scale);
            if (d != null) {
                spannable.setSpan(new ImageSpan(d, align), s, e, 33);
            }
        }
        return spannable;
    }

    // Replaces each tag with its text, then adds emoji image spans and, if requested, the clickable tag spans.
    public static SpannableString buildTaggedSpannable(Context context, String text, float scale, int align,
            boolean tagClickable) {
        List<TagSpan> tags = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Matcher tagMatcher = tagPattern.matcher(text);
        while (tagMatcher.find()) {
            int start = tagMatcher.start();
            int end = tagMatcher.end();
            TagSpan tag = parseTag(text.substring(start, end));
            // The whole tag is replaced by its label, shifting later text: a 20-character tag at 5
            // with a 4-character label puts the label at 5..9.
            text = text.substring(0, start) + tag.getTagText() + text.substring(end);
            int tagEnd = start + tag.getTagText().length();
            tag.setRange(start, tagEnd);
            tags.add(tag);
            // A new matcher is needed because the string changed; it scans again from the start of
            // the rewritten text.
            tagMatcher = tagPattern.matcher(text);
        }
        SpannableString spannable = new SpannableString(text);
        // Emoji are found only after all tags are collapsed, so their offsets match the final
        // text.
        Matcher emojiMatcher = EmojiProvider.getPattern().matcher(text);
        while (emojiMatcher.find()) {
            int s = emojiMatcher.start();
            int e = emojiMatcher.end();
            String sub = text.substring(s, e);
            Drawable d = loadEmojiDrawable(context, sub, scale);
            if (d != null) {
                // -1 selects AlignedImageSpan; any other value is passed to ImageSpan as its
                // vertical alignment.
                if (align == -1) {
                    spannable.setSpan(new AlignedImageSpan(d, 0), s, e, 33);
                } else {
                    spannable.setSpan(new ImageSpan(d, align), s, e, 33);
                }
            }
        }
        // Without tagClickable the labels remain plain text and the collected TagSpans are
        // dropped.
        if (tagClickable) {
            for (TagSpan tag : tags) {
                spannable.setSpan(tag, TagSpan.getStart(tag), TagSpan.getEnd(tag), 33);
            }
        }
        return spannable;
    }

    /**
     * Clickable, underlined span for one tag's label, holding the parsed URL and the label's range
     * in the rewritten text; setRange must run before the span is attached.
     */
    public static class TagSpan extends ClickableSpan {

        public String tagText;

        public int end;

        public int start;

        public String url;

        public TagSpan(String tagText, String url) {
            this.tagText = tagText;
            this.url = url;
        }

        public static int getEnd(TagSpan tagSpan) {
            return tagSpan.end;
        }

        public static int getStart(TagSpan tagSpan) {
            return tagSpan.start;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public String getTagText() {
            return tagText;
        }

        @Override
        public void onClick(View widget) {
            try {
                // A URL with no scheme gets a decoded prefix prepended and stored back into url,
                // so later clicks see the prefixed value; parse errors are only printed.
                if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                    url = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + url;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }

    /**
     * Returns null when EmojiProvider has no drawable, and callers then skip the match. Bounds are
     * the truncated intrinsic size times scale: 64x64 at 0.45 gives 28x28.
     */
    public static Drawable loadEmojiDrawable(Context context, String s, float scale) {
        Drawable d = EmojiProvider.getDrawable(context, s);
        if (d != null) {
            d.setBounds(0, 0, (int)(d.getIntrinsicWidth() * scale), (int)(d.getIntrinsicHeight() * scale));
        }
        return d;
    }

    /**
     * Locates delimiters with indexOf. The URL is read only if the lower-cased tag contains the
     * marker, taking text strictly between two delimiters; the label is taken the same way.
     */
    public static TagSpan parseTag(String tag) {
        String url;
        if (tag.toLowerCase().contains(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            int urlStart = tag.indexOf(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            int urlEnd = tag.indexOf(DecoderHolder
                    .Messages.decode(new byte[]{}, new byte[]{}), urlStart + 1);
            // A missing closing delimiter gives -1, failing the comparison, so the URL is null and
            // substring is never called.
            url = urlEnd > urlStart ? tag.substring(urlStart + 1, urlEnd) : null;
        }
        else {
            url = null;
        }

        int labelStart = tag.indexOf(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        int labelEnd = tag.indexOf(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), labelStart);
        String label = labelEnd > labelStart ? tag.substring(labelStart + 1, labelEnd) : null;
        return new TagSpan(label, url);
    }
}
