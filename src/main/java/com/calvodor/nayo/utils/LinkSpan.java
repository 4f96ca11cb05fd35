/*
 * A clickable text span that draws its text in a fixed color, underlined only if requested, and
 * opens its URL in BrowserActivity when tapped.
 */
package com.calvodor.nayo.utils;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.preview.BrowserActivity;

public class LinkSpan extends ClickableSpan {

    public final int color;

    public final String url;

    public final boolean underline;

    public LinkSpan(int colorClick, String url) {
        this(colorClick, url, false);
    }

    public LinkSpan(int colorClick, String url, boolean underline) {
        this.url = url;
        this.color = colorClick;
        this.underline = underline;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A null or empty URL makes the click do nothing, so BrowserActivity is never started
        // without an address.
        if (!TextUtils.isEmpty(this.url)) {
            BrowserActivity.start(view.getContext(), this.url);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(this.underline);
        // Removes any shadow the view put on the paint, so the link text is drawn without one.
        textPaint.clearShadowLayer();
    }
}
