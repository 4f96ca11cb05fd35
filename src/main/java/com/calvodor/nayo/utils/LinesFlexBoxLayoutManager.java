/*
 * A FlexboxLayoutManager that can cap how many flex lines it keeps, and that carries its own
 * layout state across detach and reattach. On detach it saves its state into savedState. On the
 * next attach it restores that state before the superclass attach runs.
 */
package com.calvodor.nayo.utils;

import android.content.Context;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class LinesFlexBoxLayoutManager extends FlexboxLayoutManager {
    /**
     * Zero or any negative value means no cap. Only a positive value trims lines in
     * getFlexLinesInternal.
     */
    public int maxLines = 0;
    public Parcelable savedState;

    public LinesFlexBoxLayoutManager(Context context) {
        super(context);
    }

    public LinesFlexBoxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public LinesFlexBoxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> lines = super.getFlexLinesInternal();
        int count = lines.size();
        if (maxLines > 0 && count > maxLines) {
            lines.subList(maxLines, count).clear();
        }
        return lines;
    }

    // Restores the layout state saved when the view was detached.
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        onRestoreInstanceState(savedState);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Saving happens before the superclass detach, while the manager still holds its current
        // layout.
        savedState = onSaveInstanceState();
        super.onDetachedFromWindow(view, recycler);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
