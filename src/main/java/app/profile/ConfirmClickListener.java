/*
 * Saves the wheel picker's choice: after a loading pause it reads the item under the wheel and
 * writes it into the activity-shared profile. It then records the value in the fragment's
 * ParamsEvent and posts that event globally. Weight is parsed to an int first, while height is
 * kept as text.
 */
package app.profile;

import android.view.View;

import com.calvodor.nayo.lib.event.EventBus;

import decoding.DecoderHolder;

import listener.SingleClickListener;

public class ConfirmClickListener extends SingleClickListener {

    public final WheelPickerFragment fragment;

    public ConfirmClickListener(WheelPickerFragment wheelPickerFragment, long cd) {
        super(cd);
        this.fragment = wheelPickerFragment;
    }


    @Override
    public void onSingleClick(View view) {
        fragment.showLoading();
        // read the selected value after a 300ms delay
        WheelPickerFragment.getBinding(fragment).wheel.postDelayed(() -> {
            fragment.hideLoading();
            int index = WheelPickerFragment.getBinding(fragment).wheel.getCurrentItem();
            // The wheel's adapter wraps this same items list, so the index maps directly to the
            // shown text.
            String info = fragment.items.get(index);

            if (fragment.pickerType == 4) {
                try {
                    // A decoded pattern is removed before parsing; if parseInt still fails, the
                    // exception is only printed, so neither the profile nor the event is updated.
                    info = info.replaceAll(DecoderHolder.decoder.decode(new byte[]{-120, -86}, new byte[]{}), "");
                    int vikg = Integer.parseInt(info);
                    fragment.viewModel.getProfile().setWeight(vikg);
                    fragment.preferences.putParam(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), info);
                    EventBus.sendEventGlobal(fragment.preferences);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fragment.pickerType == 3) {
                fragment.viewModel.getProfile().setHeight(info);
                fragment.preferences.putParam(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), info);
                EventBus.sendEventGlobal(fragment.preferences);
            }
        }, 300L);
    }
}
