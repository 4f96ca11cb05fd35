/*
 * Holds mutable appearance and behaviour settings for a view: colors, sizes, drawables, alpha,
 * elevation, flags and a click listener. Boxed fields start null, so a caller can tell an unset
 * value from a set one. The flags start with fixed defaults. All fields are public, so setters and
 * direct field writes change the same state.
 */
package app.ui.style;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.Map;

/**
 * No field is validated: any int or float passed to a setter is stored as given, even a negative
 * size.
 */
public class ViewStyle {
    public boolean visible;
    public boolean animated;
    /**
     * Holds a packed color int, as the ColorInt annotation marks it, and stays null until
     * setBackgroundColor runs.
     */
    @ColorInt
    public Integer backgroundColor;
    public Map<String, Drawable> stateDrawables;
    public Drawable stateDrawable;
    public Float alpha;
    public Integer elevation;
    public Drawable backgroundDrawable;
    public boolean selected;
    public boolean enabled;
    public Integer maxHeight;
    @ColorInt
    public Integer borderColor;
    public Integer strokeWidth;
    @ColorInt
    public Integer shadowColor;
    public Integer radius;
    @ColorInt
    public Integer textColor;
    public Integer maxWidth;
    public Integer minWidth;
    public boolean clickable;
    public View.OnClickListener clickListener;
    public long animationDuration;
    public Drawable secondaryDrawable;

    /**
     * Visible, animated, enabled and clickable start true and selected starts false. Every boxed
     * size, color and alpha starts null, and the drawables and listener keep Java's default null.
     */
    public ViewStyle() {
        maxHeight = null;
        minWidth = null;
        backgroundColor = null;
        strokeWidth = null;
        textColor = null;
        radius = null;
        alpha = null;
        elevation = null;
        borderColor = null;
        shadowColor = null;
        selected = false;
        visible = true;
        animated = true;
        enabled = true;
        clickable = true;
        maxWidth = null;
        animationDuration = 200;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Drawable getBackgroundDrawable() {
        return this.backgroundDrawable;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns null if setRadius was never called, so unboxing the result straight into an int
     * would throw NullPointerException.
     */
    public Integer getRadius() {
        return this.radius;
    }

    @ColorInt
    public Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Stores the reference as is, so getBackgroundDrawable hands back the very same object.
     */
    @Deprecated
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setShadowColor(@ColorInt int shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Deprecated
    public void setStateDrawable(Drawable stateDrawable) {
        this.stateDrawable = stateDrawable;
    }

    /**
     * For example, setAlpha(0.5f) stores a Float of 0.5, and the value is not clamped to any
     * range.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Drawable getStateDrawable() {
        return this.stateDrawable;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    @ColorInt
    public Integer getBorderColor() {
        return this.borderColor;
    }

    public Integer getElevation() {
        return this.elevation;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    @ColorInt
    public Integer getShadowColor() {
        return this.shadowColor;
    }

    public Float getAlpha() {
        return this.alpha;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @ColorInt
    public Integer getTextColor() {
        return this.textColor;
    }
}
