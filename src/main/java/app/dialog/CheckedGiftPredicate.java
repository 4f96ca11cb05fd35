package app.dialog;

import com.calvodor.nayo.lib.model.GiftItem;

import g5.W2X;

public final class CheckedGiftPredicate implements W2X {
    @Override
    public final Object invoke(Object o) {
        return SubmitClickListener.isChecked((GiftItem) o);
    }
}
