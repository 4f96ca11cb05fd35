/*
 * Binds the report-reason list item, whose ConstraintLayout root holds a single TextView. inflate
 * creates R.layout.item_select_report_reason and calls bind, which looks up R.id.tv_item_content
 * and throws a NullPointerException naming that resource when it is absent.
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

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class SelectReportReasonItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemContent;

    public SelectReportReasonItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemContent) {
        this.rootView = rootView;
        this.tvItemContent = tvItemContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so the parent only supplies layout params during
        // inflation; setting attachToParent to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectReportReasonItemBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the only id that can reach the error path is R.id.tv_item_content.
        missingId: {
            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            // Cast after the lookup succeeds; the item layout's root must be a ConstraintLayout.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new SelectReportReasonItemBinding(rootView_, tvItemContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bs = {};
        // The decoded prefix is joined with the resource name to form the exception message.
        String message = StringCodec.INSTANCE.decode(bs, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
