/*
 * Handles the confirm tap of GiftDialog with a debounce interval set by the caller. It finds the
 * first gift that isChecked reports as true and, if there is none, shows a toast and leaves the
 * dialog open. Otherwise it hides the keyboard, passes the gift id, image URL and the current
 * count to the dialog listener when one is set, and dismisses.
 */
package app.dialog;

import android.view.View;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;

import listener.SingleClickListener;
import decoding.DecoderHolder;

public class SubmitClickListener extends SingleClickListener {

    public final GiftDialog giftDialog ;

    public SubmitClickListener(final GiftDialog dialog, long interval) {
        super(interval);
        giftDialog = dialog;
    }

    @Override
    public void onSingleClick(View v) {

        // Reads the gifts list of the dialog directly, so the result reflects the latest tap or
        // preselection.
        GiftItem checkedGift = kotlin.collections.CollectionsKt.firstOrNull((giftDialog.gifts), new CheckedGiftPredicate());
        if (checkedGift == null) {
            ToastUtils.showResToast(giftDialog.getContext(), R.string.please_choose_gift, 0);
            return;
        }

        KeyboardUtils2.hideKeyboardFromView(giftDialog.getActivity(), giftDialog.binding.etCount);

        if (giftDialog.listener != null) {
            String giftImageUrl = AppUtils.getGiftImageUrl(checkedGift);
            giftDialog.listener.onGiftChosen(checkedGift.getId(), giftImageUrl, giftDialog.count);
        }
        // Dismisses even when no listener is set, so the choice is then dropped.
        giftDialog.dismissAllowingStateLoss();
    }


    /**
     * Compares the checked string of the item with a decoded value; the result is boxed as Boolean
     * so that CheckedGiftPredicate can return it as an Object.
     */
    public static Boolean isChecked(GiftItem it) {
        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(it.getChecked());
    }
}
