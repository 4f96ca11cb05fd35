/*
 * Binds the birthday-setting screen, whose LinearLayout root contains a DateInputView, an image, a
 * title row and a tips text. inflate creates R.layout.fragment_set_birthday, and bind looks up the
 * four children in order, throwing a NullPointerException with the resource name of the first
 * missing id. The root is exposed under two fields, rootView and root, which the constructor sets
 * to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;
import app.ui.DateInputView;

import com.calvodor.nayo.R;

public final class SetBirthdayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The root under the name BirthdayFragment uses. */
    public final LinearLayout root;

    @NonNull
    public final DateInputView inputDate;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayout llDateTitle;

    @NonNull
    public final TextView tvTips;

    public SetBirthdayBinding(@NonNull LinearLayout rootView, @NonNull DateInputView inputDate,
            @NonNull ImageView ivTag, @NonNull LinearLayout llDateTitle, @NonNull TextView tvTips) {
        // The chained assignment makes root and rootView the same reference; unlike rootView, root
        // carries no @NonNull annotation.
        this.rootView = this.root = rootView;
        this.inputDate = inputDate;
        this.ivTag = ivTag;
        this.llDateTitle = llDateTitle;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only contributes layout params; addView
        // then attaches the view when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_set_birthday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetBirthdayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the child that failed; if
        // llDateTitle were missing, the message would name R.id.llDateTitle and tv_tips would not
        // be searched.
        missingId: {
            id = R.id.input_date;
            DateInputView inputDate = ViewBindings.findChildViewById(rootView, id);
            if (inputDate == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.llDateTitle;
            LinearLayout llDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (llDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // A LinearLayout cast, matching this layout's root type; it runs only after all four
            // children are found.
            LinearLayout rootView_ = (LinearLayout) rootView;

            return new SetBirthdayBinding(rootView_, inputDate, ivTag, llDateTitle, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bs = {};
        String message = StringCodec.INSTANCE.decode(bs, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
