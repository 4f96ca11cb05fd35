/*
 * Wraps the BottomSheetBehavior that material attaches to a view. BottomSheetBehavior.from throws
 * if the view's layout params do not carry that behaviour. addSheetCallback registers an adapter
 * that passes state changes through unchanged. For each slide, the adapter adds a direction found
 * by comparing the offset with the previous one.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom-sheet behaviour of a sheet view (ShockPopupDialog's content), handing on to material's
 * BottomSheetBehavior; its callback also tells whether the sheet is opening (null while it stands still).
 */
public final class SheetBehavior {
    private final BottomSheetBehavior<View> behavior;

    private SheetBehavior(BottomSheetBehavior<View> behavior) {
        this.behavior = behavior;
    }

    public static SheetBehavior from(@NonNull View view) {
        return new SheetBehavior(BottomSheetBehavior.from(view));
    }

    public void setState(int state) {
        behavior.setState(state);
    }

    public void addSheetCallback(@NonNull SheetCallback callback) {
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Each registered adapter keeps its own last offset, which starts at 0.
            private float lastOffset;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Offsets 0.2 then 0.5 give true, 0.5 then 0.3 give false, and a repeated offset
                // gives null. The first slide compares with 0, so a first offset of 0.4 reports
                // true.
                Boolean opening = slideOffset == lastOffset ? null : slideOffset > lastOffset;
                lastOffset = slideOffset;
                callback.onSlide(bottomSheet, slideOffset, opening);
            }
        });
    }

    public abstract static class SheetCallback {
        /**
         * The flag argument is not stored or used.
         */
        public SheetCallback(int flag) {
        }

        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset, @Nullable Boolean isOpening);
    }
}
