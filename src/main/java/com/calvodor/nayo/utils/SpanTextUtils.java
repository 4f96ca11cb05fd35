/*
 * Turns strings with inline tag markers into styled CharSequences. buildSpannedText runs up to two
 * applyMatchSpans passes, each replacing every tagged run with its inner text carrying a character
 * style and a RelativeSizeSpan, and highlightSpans calls it with reverse false. applyGroupSpans
 * instead rebuilds the text from regex capture group 1, and insertDrawable puts a drawable in
 * place of the first marker.
 */
package com.calvodor.nayo.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import com.calvodor.nayo.lib.util.SpanTextBuilder;

import app.ui.CharacterStyles;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * text span utils
 */
public class SpanTextUtils {
    /**
     * buildSpannedText with the default scales
     */
    public static CharSequence highlightSpans(String desc, @NonNull CharacterStyle... spanReplaced) {
        // With reverse false the first pass scales matches by 1.0 and the second by 1.3.
        return buildSpannedText(desc, false, spanReplaced);
    }

    /**
     * apply span style to matched string
     *
     * @param desc         match string desc content
     * @param startTag     start tag for current match string
     * @param endTag       end tag for current match string
     * @param m            current match string matched string
     * @param defaultScale current match string default scale
     * @param spanReplaced match style
     */
    public static SpannableStringBuilder applyMatchSpans(CharSequence desc,
                                                         String startTag,
                                                         String endTag,
                                                         Matcher m,
                                                         float defaultScale,
                                                         @NonNull CharacterStyle... spanReplaced) {
        // ssb is a copy, so the matcher keeps scanning the unchanged input and its offsets stay in
        // the original text while ssb shrinks after each replacement.
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        int i = 0;
        while (m.find()) {
            int idx = i++;
            String text = m.group();
            int match = m.start();
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(defaultScale);

            SpannableString textStr = new SpannableString(text);
            // Match idx takes spanReplaced[idx]; later matches reuse the first style through
            // CharacterStyle.wrap, which gives a new span object per range; with no styles only
            // the size span is set.
            if (idx < spanReplaced.length) {
                textStr.setSpan(spanReplaced[idx], 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!text.isEmpty() && spanReplaced.length > 0) {
                textStr.setSpan(CharacterStyle.wrap(spanReplaced[0]), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textStr.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Each earlier replacement removed startTag and endTag, so offsets shift left by their
            // combined length times idx; the pattern must match only the inner text, with the tags
            // right beside it. Example: tags of 3 and 4 characters, second match (idx 1) at offset
            // 30 of length 2: start = 30 - 3 - 7 = 20, end = 30 + 2 + 4 - 7 = 29.
            int start = match - startTag.length() - (startTag.length() + endTag.length()) * idx;
            int end = match + text.length() + endTag.length() - (startTag.length() + endTag.length()) * idx;
            ssb.replace(start, end, textStr);
        }
        return ssb;
    }

    /**
     * build span str with begin style tag and end style tag
     *
     * @param reverse      swaps the scales of the two tag kinds
     * @param desc         desc content
     * @param spanReplaced @Code CharacterStyle style
     */
    public static CharSequence buildSpannedText(String desc, boolean reverse, @NonNull CharacterStyle... spanReplaced) {
        // Null or empty input yields an empty string, not null.
        if (TextUtils.isEmpty(desc)) return "";
        SpannableStringBuilder descSpan = new SpannableStringBuilder(desc);
        StringDecoder decoder = DecoderHolder.Messages;

        if (desc.contains(decoder.decode(new byte[]{-32, 82}, new byte[]{})))
            descSpan = applyMatchSpans(descSpan,
                    decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}),
                    Pattern.compile(decoder.decode(new byte[]{}, new byte[]{})).matcher(descSpan),
                    reverse ? 1.3f : 1.0f, spanReplaced);

        // The second pass runs on the output of the first with its own matcher, so its offsets
        // start fresh and style indexes restart at 0; reverse swaps the two scales.
        if (desc.contains(decoder.decode(new byte[]{}, new byte[]{})))
            descSpan = applyMatchSpans(descSpan,
                    decoder.decode(new byte[]{}, new byte[]{}),
                    decoder.decode(new byte[]{}, new byte[]{}),
                    Pattern.compile(decoder.decode(new byte[]{}, new byte[]{})).matcher(descSpan),
                    reverse ? 1.0f : 1.3f, spanReplaced);

        return descSpan;
    }

    public static String replaceRegex(String desc, String regex, String replacement) {
        // Null or empty desc is returned unchanged, so null stays null, unlike the other methods
        // that return an empty string.
        if (TextUtils.isEmpty(desc))
            return desc;

        return desc.replaceAll(regex, replacement);
    }

    /**
     * applyGroupSpans to the tagged parts of desc
     *
     * @param desc            content
     * @param highlightFactor highlight factor
     * @param spanGroups      array of spans
     */
    public static CharSequence applyGroupSpans(String desc, float highlightFactor, CharacterStyles... spanGroups) {
        if (TextUtils.isEmpty(desc)) return "";

        SpannableStringBuilder src = new SpannableStringBuilder();
        Pattern TAG_PATTERN = Pattern.compile(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = TAG_PATTERN.matcher(desc);
        int lastEnd = 0;
        int groupIndex = 0; // Group index
        while (matcher.find()) {
            // Text between matches is copied verbatim and only group 1 is appended, so the tags
            // drop out; spanStart and spanEnd are offsets in the new text.
            src.append(desc, lastEnd, matcher.start());
            String content = matcher.group(1);
            int spanStart = src.length();
            src.append(content);
            int spanEnd = src.length();

            if (spanGroups != null && spanGroups.length > 0) {
                // The group index is clamped to the last group: with two groups the third match
                // and later use spanGroups[1].
                CharacterStyles group = spanGroups[Math.min(groupIndex, spanGroups.length - 1)];
                if (group != null && group.styles != null) {
                    for (CharacterStyle style : group.styles) {
                        src.setSpan(style, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // The size span goes on every match, even when no style group applies.
            RelativeSizeSpan span = new RelativeSizeSpan(highlightFactor);
            src.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            lastEnd = matcher.end();
            groupIndex++;
        }

        src.append(desc.substring(lastEnd));

        return src;
    }

    /**
     * @param desc     content
     * @param drawable drawable
     */
    public static CharSequence insertDrawable(String desc, Drawable drawable) {
        if (TextUtils.isEmpty(desc)) return "";

        SpanTextBuilder stringBuilder = new SpanTextBuilder();
        int idx = desc.indexOf(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (idx > -1) {
            stringBuilder.append(desc.substring(0, idx));
            stringBuilder.appendDrawable(drawable, 1);
            // Only the first marker is replaced, and five characters are skipped from idx, so the
            // marker is taken to be five characters long.
            stringBuilder.append(desc.substring(idx + 5));
        } else {
            stringBuilder.append(desc);
        }

        return stringBuilder.builder;
    }
}
