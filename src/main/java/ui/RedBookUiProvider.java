package ui;

import android.content.Context;

import com.calvodor.nayo.imagepicker.PickerBottomView;
import com.ypx.imagepicker.views.base.PickerControllerView;

/** Gives the image picker its bars: a bottom bar with the burn-after-reading switch when burning is allowed. */
public class RedBookUiProvider {

    public final boolean canBurn;
    public final CharSequence nextText;

    public RedBookUiProvider(boolean canBurn, CharSequence nextText) {
        this.canBurn = canBurn;
        this.nextText = nextText;
    }

    public PickerControllerView getBottomBar(Context context) {
        return canBurn ? new PickerBottomView(context) : null;
    }

    public CharSequence getNextText() {
        return nextText;
    }
}
