/*
 * Binds a phone-contact row. It picks an icon by matching the item's contact type against the
 * PHONE, INSTAGRAM and SNAPCHAT enum names, colours the text by whether a number is present, and
 * shows either the number or a decoded placeholder. The edit icon is registered as a child click
 * view, so taps on it go to the adapter's child-click listener rather than the row click. It is
 * visible only when a number exists.
 */
package app.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config3.StringTable;
import decoding.DecoderHolder;
import decoding.StringDecoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.ContactType;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.TouchAreaExpander;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<PhoneContactInfo, BaseViewHolder> {
    public ContactAdapter(@Nullable List<PhoneContactInfo> data) {
        super(R.layout.item_contact_content,data);
        // The id must be registered here, at construction, for BaseQuickAdapter to dispatch child
        // clicks for that view in every row.
        addChildClickViewIds(R.id.iv_item_contact_edit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhoneContactInfo item) {
        ImageView imageViewIcon = helper.getView(R.id.iv_item_contact);
        TextView contactName = helper.getView(R.id.tv_item_contact);
        ImageView ivEdit = helper.getView(R.id.iv_item_contact_edit);
        // This widens the small edit icon's touch target by 20 on each side, so it is easier to
        // tap.
        TouchAreaExpander.expandTouchArea(ivEdit, 20);
        // The colour is chosen before the type branches, so it applies to every type, including
        // the fallback branch.
        if (TextUtils.isEmpty(item.getNumber())) {
            contactName.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_222222));
        } else {
            contactName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_888888));
        }
        // getContactType is compared as a string with the enum's name(). A null or unrecognised
        // type falls through to the final else branch.
        if (ContactType.PHONE.name().equals(item.getContactType())) {
            imageViewIcon.setImageResource(R.mipmap.icon_msg_contact_phone);
            // An empty or null number shows the decoded placeholder and hides edit. The early
            // return skips the prefix lookup below.
            if (TextUtils.isEmpty(item.getNumber())) {
                contactName.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                ivEdit.setVisibility(View.GONE);
                return;
            }

            // The stored value selects the prefix shown before the number
            String storedValue = KeyValueStore.getDefaultInstance().getString(StringTable.CONTACT_PREFIX_KEY);
            StringDecoder decoder = DecoderHolder.decoder;
            // The prefix starts as a default decoded value. It is replaced only when the stored
            // setting equals one of the two decoded strings compared below, and any other stored
            // value, including null, keeps the default.
            String prefix = decoder.decode(new byte[]{-54, 29}, new byte[]{});
            if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), storedValue)) {
                prefix = decoder.decode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), storedValue)) {
                prefix = decoder.decode(new byte[]{}, new byte[]{});
            }

            // The prefix and number are joined with a single space.
            contactName.setText(prefix + " " + item.getNumber());
            ivEdit.setVisibility(View.VISIBLE);
        } else if (ContactType.INSTAGRAM.name().equals(item.getContactType())) {
            imageViewIcon.setImageResource(R.drawable.icon_ins_black);
            if (TextUtils.isEmpty(item.getNumber())) {
                contactName.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                ivEdit.setVisibility(View.GONE);
                return;
            }
            contactName.setText(item.getNumber());
            ivEdit.setVisibility(View.VISIBLE);
        } else if (ContactType.SNAPCHAT.name().equals(item.getContactType())) {
            imageViewIcon.setImageResource(R.mipmap.icon_contact_snapchat);
            if (TextUtils.isEmpty(item.getNumber())) {
                contactName.setText(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                ivEdit.setVisibility(View.GONE);
                return;
            }
            contactName.setText(item.getNumber());
            ivEdit.setVisibility(View.VISIBLE);
        } else {
            // Any other type only receives the Snapchat icon here, and no type-specific text or
            // edit-visibility change is made.
            imageViewIcon.setImageResource(R.mipmap.icon_contact_snapchat);
        }
    }
}
