/*
 * Wraps the inflated quick-message dialog layout and exposes its input, emoji row, scroll view and
 * send views as typed final fields. inflate builds the view tree and passes the root to bind. bind
 * looks up nine children by id in a fixed order, takes llRoot from the root itself, and constructs
 * the binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Typed view-binding class for {@code dialog_send_quick_msg.xml}.
 */
public final class DialogSendQuickMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etQuickMsg;

    @NonNull
    public final LinearLayout llEmoji;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final TextView tvEmoji1;

    @NonNull
    public final TextView tvEmoji2;

    @NonNull
    public final TextView tvEmoji3;

    @NonNull
    public final TextView tvEmoji4;

    @NonNull
    public final TextView tvQuickSend;

    /**
     * Takes the root and ten views in field order and assigns them without checks. bind passes the
     * same cast root as both rootView and llRoot.
     */
    public DialogSendQuickMsgBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etQuickMsg,
            @NonNull LinearLayout llEmoji,
            @NonNull LinearLayout llInput,
            @NonNull LinearLayout llRoot,
            @NonNull NestedScrollView sv,
            @NonNull TextView tvEmoji1,
            @NonNull TextView tvEmoji2,
            @NonNull TextView tvEmoji3,
            @NonNull TextView tvEmoji4,
            @NonNull TextView tvQuickSend) {
        this.root = rootView;
        this.etQuickMsg = etQuickMsg;
        this.llEmoji = llEmoji;
        this.llInput = llInput;
        this.llRoot = llRoot;
        this.sv = sv;
        this.tvEmoji1 = tvEmoji1;
        this.tvEmoji2 = tvEmoji2;
        this.tvEmoji3 = tvEmoji3;
        this.tvEmoji4 = tvEmoji4;
        this.tvQuickSend = tvQuickSend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogSendQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater. With attachToParent true it is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_send_quick_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendQuickMsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Every lookup first stores its id, so a break leaves the id of the first absent view. If
        // tv_emoji3 and tv_emoji4 are both missing, only tv_emoji3 is reported.
        missingId: {
            id = R.id.et_quick_msg;
            EditText etQuickMsg = ViewBindings.findChildViewById(rootView, id);
            if (etQuickMsg == null) {
                break missingId;
            }

            id = R.id.ll_emoji;
            LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
            if (llEmoji == null) {
                break missingId;
            }

            id = R.id.llInput;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            // llRoot is not looked up and so can never cause a break. A root that is not a
            // LinearLayout throws a ClassCastException here, before sv is checked.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.sv;
            // The cast on assignment means a view with id sv that is not a NestedScrollView throws
            // a ClassCastException rather than breaking.
            NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            // The four emoji text views are fetched one at a time. Their order decides which one
            // is reported when more than one is missing.
            id = R.id.tv_emoji1;
            TextView tvEmoji1 = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji1 == null) {
                break missingId;
            }

            id = R.id.tv_emoji2;
            TextView tvEmoji2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji2 == null) {
                break missingId;
            }

            id = R.id.tv_emoji3;
            TextView tvEmoji3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji3 == null) {
                break missingId;
            }

            id = R.id.tv_emoji4;
            TextView tvEmoji4 = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji4 == null) {
                break missingId;
            }

            id = R.id.tv_quick_send;
            TextView tvQuickSend = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickSend == null) {
                break missingId;
            }

            // Reached only when all nine lookups have returned non-null views.
            return new DialogSendQuickMsgBinding((LinearLayout) rootView, etQuickMsg, llEmoji,
                    llInput, llRoot, sv, tvEmoji1, tvEmoji2, tvEmoji3, tvEmoji4, tvQuickSend);
        }
        // Builds the message from the decoder's output with the missing view's resource name
        // appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * Returns the same LinearLayout as getRoot and llRoot, so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }
}
