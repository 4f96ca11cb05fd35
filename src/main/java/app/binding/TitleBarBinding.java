/*
 * Binds the view_base_title_bar layout: left, right and title text views under a ConstraintLayout
 * root. It also exposes each of those views under several extra field names that alias them.
 * inflate inflates the layout unattached, optionally attaches it, and calls bind. bind finds the
 * three text views by id and passes them with the root to the constructor, which fills every alias
 * from them. All aliases therefore point at the same four view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /** The same views under the names the pages use. */
    public final TextView titleText, title, backButton, back, backBtn, rightAction, close;
    /**
     * These fields all refer to tvLeft, tvTitle or tvRight, whatever their names suggest. For
     * example, llRoot is the title text view, flBtns is the left text view, and tipText is the
     * right one.
     */
    public final TextView closeText, backView, ivBack, tvBack, closeButton, flBtns, titleView, llRoot, retakeText, tipText;
    /**
     * All three refer to the same ConstraintLayout as rootView.
     */
    public final ConstraintLayout root, titleBar, titleRoot;

    /**
     * Java assigns chained expressions from right to left, so each line gives every named field
     * the same view. Each final field must be assigned exactly once here, so a new alias needs its
     * own assignment in this constructor. The resulting mapping is: tvTitle for titleText, title,
     * titleView and llRoot; tvLeft for backButton, back, backBtn, closeText, backView, ivBack,
     * tvBack, closeButton and flBtns; tvRight for rightAction, close, retakeText and tipText; and
     * rootView for root, titleBar and titleRoot.
     */
    public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.titleText = this.title = tvTitle;
        this.backButton = this.back = this.backBtn = tvLeft;
        this.root = this.titleBar = this.titleRoot = rootView;
        this.rightAction = this.close = tvRight;
        this.closeText = this.backView = this.ivBack = this.tvBack = this.closeButton = this.flBtns = tvLeft;
        this.titleView = this.llRoot = tvTitle;
        this.retakeText = this.tipText = tvRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root returned by inflating unattached is the title bar itself. addView places it in
        // the parent only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_base_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups go tv_left, tv_right, tv_title. The first one that is missing stops the search
        // and is the only one reported.
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // here.
            return new TitleBarBinding((ConstraintLayout) rootView, tvLeft, tvRight, tvTitle);
        }
        // The numeric id of the first missing view is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(codec.ByteStrings.Decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
