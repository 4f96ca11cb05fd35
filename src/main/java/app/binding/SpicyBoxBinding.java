/*
 * Binds the activity_my_spicy_box layout to typed fields: a box list, a status view, a title bar
 * and two text views. inflate builds the layout and passes it to bind. bind casts the root, finds
 * each child by id in a fixed order and builds the instance. The root LinearLayout fills both
 * rootView and contentLayout, so those two fields always refer to the same object. The first id
 * that is not found stops binding with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class SpicyBoxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView boxList;

    @NonNull
    public final View statusView;

    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final TextView boxTipsText;

    @NonNull
    public final TextView titleText;

    public SpicyBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvBoxes, @NonNull View statusView,
            @NonNull TitleBarBinding titleLayout, @NonNull TextView tvBoxTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentLayout = llRoot;
        this.boxList = rvBoxes;
        this.statusView = statusView;
        this.titleLayout = titleLayout;
        this.boxTipsText = tvBoxTips;
        this.titleText = tvTitle;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpicyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpicyBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that parent only supplies layout params. It is
        // added to parent only when attachToParent is true, and then it is bound.
        View root = inflater.inflate(R.layout.activity_my_spicy_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpicyBoxBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root of any other type throws ClassCastException before any
        // lookup runs.
        LinearLayout rootView_ = (LinearLayout) rootView;
        int id;
        // id is set before each search, so after a break it names the first missing view. For
        // example, if tv_box_tips is absent, id is R.id.tv_box_tips and tv_title is never
        // searched.
        missingId: {
            id = R.id.rv_boxes;
            RecyclerView rvBoxes = ViewBindings.findChildViewById(rootView, id);
            if (rvBoxes == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title bar is wrapped as soon as it is found, before the text view lookups. A
            // failure inside TitleBarBinding.bind therefore surfaces ahead of any missing text
            // view.
            TitleBarBinding binding_titleLayout = TitleBarBinding.bind(titleLayout);

            id = R.id.tv_box_tips;
            TextView tvBoxTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SpicyBoxBinding(rootView_, rootView_, rvBoxes,
                    statusView, binding_titleLayout, tvBoxTips, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
