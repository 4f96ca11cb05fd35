/*
 * Bottom sheet that lets the user pick one gift from a four-column grid and a quantity, then
 * reports both to a caller. showGiftDialog passes the preselected id and count through the
 * arguments Bundle, and onViewCreated reads them back. The fields gifts, count, binding and
 * listener are shared with SubmitClickListener, which reads them when confirm is tapped. Each
 * onStart shows loading and starts a presenter request. The showGifts callback then refills gifts
 * and reapplies the preselection. The count is changed by the plus and minus buttons and by the
 * text field; all three write the same count field.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.model.GiftList;
import com.calvodor.nayo.lib.model.GiftPanelData;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ItemClickDebounceListener;
import com.calvodor.nayo.utils.SimpleTextWatcher;
import com.calvodor.nayo.utils.WindowInsetsUtils;

import app.base.BaseDialogFragment;
import app.binding.DialogChooseGiftBinding;
import app.chat.presenter.GiftPresenter;
import listener.SingleClickListener;
import contract.GiftView;
import image.ImageLoader;
import decoding.DecoderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GiftDialog extends BaseDialogFragment<GiftPresenter> implements GiftView {

    /**
     * Final because the adapter is built on this same list object, so clear and addAll in
     * showGifts reach the grid without a new adapter.
     */
    public final List<GiftItem> gifts = new ArrayList<>();
    public BaseQuickAdapter<GiftItem, BaseViewHolder> adapter;
    /**
     * The buttons keep this between 1 and 99, but typed text can drive it to 0 or below, which
     * disables confirm.
     */
    public int count = 1;
    public DialogChooseGiftBinding binding;
    public OnGiftChosenListener listener;
    public String selectedGiftId = "";

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    /**
     * The listener is set only on this instance and is not stored in the Bundle, so
     * SubmitClickListener checks it for null before calling it.
     */
    public static void showGiftDialog(FragmentManager fragmentManager, String giftId, int giftCount , OnGiftChosenListener listener) {

        GiftDialog dialog = new GiftDialog();

        Bundle args = new Bundle();
        // The id and count are stored under decoded keys, and onViewCreated reads both back from
        // the arguments.
        args.putString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), giftId);
        args.putInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), giftCount);
        dialog.setArguments(args);

        dialog.listener = listener;
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // Covers the whole window and anchors content to the bottom, so flRoot can catch taps
        // around the panel.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        setStatusBarAppearance(false,true);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChooseGiftBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the dialog shows loading and asks for the
        // gift data again.
        showLoading();
        presenter.checkTransfer("","");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {

                Insets systemBarInsets = WindowInsetsUtils.getSystemBarInsets(insets);
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
                Objects.toString(systemBarInsets);
                // When the bottom inset is under 30dp and the field has left count below 1 (for
                // example, it was cleared), refreshState restores it to 1.
                if ((systemBarInsets.bottom < DisplayUtils.dpToPx(getContext(),30.0F) && count < 1)) {
                    refreshState();
                }

                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int bottomMargin = statusBarInsets.bottom;

                // For example, 36dp at density 3 gives 108px, and with a 63px bottom bar the
                // bottom padding of llInfo becomes 171px.
                int marginPx = DisplayUtils.dpToPx(getContext(), 36.0F);
                binding.llInfo.setPadding(binding.llInfo.getPaddingLeft(), binding.llInfo.getPaddingTop(), binding.llInfo.getPaddingRight(), marginPx + bottomMargin);

                return insets;
            }
        });
        if (getArguments() != null) {
            // If the key is absent, this is null, and TextUtils.isEmpty in showGifts then treats
            // it as no preselection.
            selectedGiftId = getArguments().getString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            int argumentsInt = getArguments().getInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            // getInt returns 0 for a missing key, so only counts above 1 replace the default of 1.
            if( argumentsInt > 1) count = argumentsInt;
        }
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Removes the change animation that notifyItemChanged would otherwise play on every
        // selection swap.
        binding.rvList.setItemAnimator(null);
        adapter = new BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_gift_pager, gifts) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GiftItem giftVoBean) {
                // set gift name
                baseViewHolder.setText(R.id.tv_gift_name, giftVoBean.getName());

                // set gift image
                ImageView imageView = baseViewHolder.getView(R.id.iv_gift_image);
                ImageLoader.load(imageView, AppUtils.getGiftImageUrl(giftVoBean), 0,0);

                // set gift price
                TextView tvGiftPrice = baseViewHolder.getView(R.id.tv_gift_price);
                tvGiftPrice.setText(giftVoBean.getCoinAmount());
                tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_coin, 0, 0, 0);
                // set item view select state
                baseViewHolder.itemView.setSelected(ParseUtils.parseBoolean(giftVoBean.getChecked(),false));
            }
        };
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickDebounceListener(150L) {
            @Override
            public void onThrottledItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                GiftItem giftVoBean = GiftDialog.this.adapter.getItemOrNull(position);
                // Taps on a missing position, or on an item whose checked value already equals the
                // decoded value, are ignored.
                if (giftVoBean != null && !DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(giftVoBean.getChecked())) {
                    // reset selected item
                    for (int i = 0; i < gifts.size(); i++) {
                        GiftItem item = gifts.get(i);
                        if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(item.getChecked())) {
                            item.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                            GiftDialog.this.adapter.notifyItemChanged(i);
                        }
                    }
                    giftVoBean.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    GiftDialog.this.adapter.notifyItemChanged(position);
                }
            }
        });
        binding.llInfo.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // Tapping the info panel only closes the keyboard over etCount; it does not
                // dismiss.
                KeyboardUtils2.hideKeyboardFromView(getActivity(), binding.etCount);
            }
        });
        binding.flRoot.setOnClickListener(new SingleClickListener(600L) {
            @Override
            public void onSingleClick(View v) {
                // Tapping the root container dismisses without saving a selection.
                dismissAllowingStateLoss();
            }
        });
        binding.ivMinus.setOnClickListener(new SingleClickListener(150L) {
            @Override
            public void onSingleClick(View v) {
                count--;
                // Floors at 1, so pressing minus at 1 leaves the count at 1.
                if (count < 1) {
                    count = 1;
                }
                showCount();
            }
        });
        binding.ivPlus.setOnClickListener(new SingleClickListener(150L) {
            @Override
            public void onSingleClick(View v) {
                count++;
                // Caps at 99 and shows a toast; for example, pressing plus at 99 keeps 99.
                if (count > 99) {
                    count = 99;
                    ToastUtils.showCancelableToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),0);
                }
                showCount();
                if (binding.etCount.hasFocus()) {
                    // setText moves the cursor, so it is put back at the end while the user is
                    // typing.
                    binding.etCount.setSelection(binding.etCount.getText().length());
                }
            }
        });

        binding.etCount.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                int number;
                try {
                    // This also runs after each showCount, because setText fires the watcher, so
                    // count is parsed back from its own text.
                    number = Integer.parseInt(s.toString());
                    if (number > 99) {
                        // Writing the field fires this watcher again with the new text before
                        // number is forced to 99; for example, typing 150 ends with count 99.
                        binding.etCount.setText(DecoderHolder.decoder.decode(new byte[]{-62, -46}, new byte[]{}));
                        ToastUtils.showCancelableToast(getContext(), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}),0);
                        binding.etCount.setSelection(binding.etCount.getText().length());
                        number = 99;
                    }
                    count = number;
                } catch (Exception e) {
                    // Empty or non-numeric text sets count to 0, so confirm turns off until a
                    // valid number is entered.
                    count = 0;
                }
                // Negative input such as -5 parses, so count becomes -5 and confirm is disabled
                // too.
                binding.tvConfirm.setEnabled(count >= 1);
            }
        });
        binding.tvCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.tvConfirm.setOnClickListener(new SubmitClickListener(this, 800L));

        // Shows the starting count, which is 1 or the argument value; the watcher then sets the
        // enabled state of confirm.
        showCount();
    }

    public final void showCount() {
        // Goes through the text watcher, which parses the text back into count and updates
        // confirm.
        binding.etCount.setText(String.valueOf(count));
    }

    /**
     * Raises count to at least 1, rewrites the field with the cursor at the end, and turns confirm
     * back on, since count is now positive.
     */
    public final void refreshState() {
        if (count < 1) {
            count = 1;
        }
        showCount();
        binding.etCount.setSelection(binding.etCount.getText().length());
        binding.tvConfirm.setEnabled(count > 0);
    }

    public void setOnGiftChosenListener(OnGiftChosenListener onChooseGiftListener) {
        listener = onChooseGiftListener;
    }

    public interface OnGiftChosenListener {
        /**
         * Receives the gift id, the image URL from AppUtils.getGiftImageUrl and the chosen count.
         */
        void onGiftChosen(String id,String image, int count);
    }

    @Override
    public void showGifts(GiftPanelData result) {
        // A null result leaves the current list as it is; a non-null result with no gifts empties
        // the grid.
        if (result != null) {
            gifts.clear();
            if (!CollectionUtils2.isEmpty(result.getGifts())) {
                gifts.addAll(result.getGifts());
            }
            // Reapplies the preselection: items matching the decoded value are reset, and the gift
            // whose id equals selectedGiftId is marked.
            if (!TextUtils.isEmpty(selectedGiftId)) {
                for (GiftItem gift : gifts) {
                    if (DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).equals(gift.getChecked())) {
                        gift.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (TextUtils.equals(gift.getId(), selectedGiftId)) {
                        gift.setChecked(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The whole list was replaced, so every row is rebound.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInfoLoaded(GiftList result) {

    }

    @Override
    public void onGiftSelected(int code, GiftItem data) {

    }
}
