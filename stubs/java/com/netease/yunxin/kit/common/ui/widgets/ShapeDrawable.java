// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.widgets;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds a rounded, stroked, filled shape. */
public class ShapeDrawable {
    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();

        public Builder setStroke(int width, int color) {
            drawable.setStroke(width, color);
            return this;
        }

        public Builder setRadii(float[] radii) {
            drawable.setCornerRadii(radii);
            return this;
        }

        public Builder setRadius(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Builder setSolid(int color) {
            drawable.setColor(color);
            return this;
        }

        public Drawable build() {
            return drawable;
        }
    }
}
