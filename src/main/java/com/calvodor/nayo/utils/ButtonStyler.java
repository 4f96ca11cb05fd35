package com.calvodor.nayo.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.calvodor.nayo.lib.model.ButtonInfo;
import com.calvodor.nayo.lib.util.DisplayUtils;

/**
 * Button style utility class
 */
public class ButtonStyler {

    /**
     * Apply button style to TextView
     * 应用按钮样式到TextView
     *
     * @param context      Context
     * @param tvBtn        TextView to apply style
     * @param style        Button style configuration
     * @param btnDpSolidSize Border width in DP
     * @param btnDpSize    Corner radius in DP
     */
    public static void applyButtonStyle(Context context,
                                        TextView tvBtn,
                                        ButtonInfo style, int btnDpSolidSize, int btnDpSize) {
        if (tvBtn == null || context == null) {
            return;
        }

        // Set button text
        tvBtn.setText(style.getName());

        // Apply font color
        if (!TextUtils.isEmpty(style.getFontColor())) {
            tvBtn.setTextColor(Color.parseColor(style.getFontColor()));
        }

        // Create MaterialShapeDrawable for button shape and border
        MaterialShapeDrawable btnDrawable = new MaterialShapeDrawable();

        // Set border color and width
        if (!TextUtils.isEmpty(style.getBorderColor())) {
            btnDrawable.setStrokeColor(android.content.res.ColorStateList
                    .valueOf(Color.parseColor(style.getBorderColor())));
            btnDrawable.setStrokeWidth(DisplayUtils.dpToPx(context, btnDpSolidSize));
        }

        // Apply background color
        if (!TextUtils.isEmpty(style.getBackgroundColor())) {
            btnDrawable.setFillColor(android.content.res.ColorStateList
                    .valueOf(Color.parseColor(style.getBackgroundColor())));
        } else {
            // Transparent background
            btnDrawable.setFillColor(android.content.res.ColorStateList.valueOf(0));
        }

        // Set rounded corners
        ShapeAppearanceModel shapeModel = btnDrawable.getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dpToPx(context, btnDpSize))
                .build();
        btnDrawable.setShapeAppearanceModel(shapeModel);

        // Apply drawable to button
        tvBtn.setBackground(btnDrawable);
    }
}
