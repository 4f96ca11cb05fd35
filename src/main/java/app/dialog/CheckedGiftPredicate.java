/*
 * Wraps SubmitClickListener.isChecked as a Kotlin Function1, so that firstOrNull can find the
 * checked gift.
 */
package app.dialog;

import com.calvodor.nayo.lib.model.GiftItem;

import kotlin.jvm.functions.Function1;

public final class CheckedGiftPredicate implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return SubmitClickListener.isChecked((GiftItem) o);
    }
}
