package widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.calvodor.nayo.im.attachment.TipFullAttachment;

import app.binding.LayoutHomeVipMarketingBinding;

/**
 * The VIP marketing tip above the tab bar: shows the last tip's sender and text while its tab is on.
 */
public class VipMarketingView extends FrameLayout {
    private final LayoutHomeVipMarketingBinding binding;
    private TipFullAttachment data;
    private boolean value;

    public VipMarketingView(Context context) {
        this(context, null);
    }

    public VipMarketingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutHomeVipMarketingBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    /** Whether the tab the tip belongs to is the one shown. */
    public void setValue(boolean value) {
        this.value = value;
        update();
    }

    public void setData(TipFullAttachment data) {
        this.data = data;
        if (data != null) {
            binding.contentTv.setText(data.getDescText());
            if (!TextUtils.isEmpty(data.getFromIcon())) {
                Glide.with(binding.userHead).load(data.getFromIcon()).into(binding.userHead);
            } else {
                Glide.with(binding.userHead).clear(binding.userHead);
            }
        }
        update();
    }

    private void update() {
        setVisibility(value && data != null ? VISIBLE : GONE);
    }
}
