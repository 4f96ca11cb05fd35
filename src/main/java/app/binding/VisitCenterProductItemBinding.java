/*
 * Binds one product row of the visit center list: a ConstraintLayout root with a plain View, a
 * LinearLayout and five TextViews. inflate creates R.layout.item_visit_center_product and passes
 * it to bind, which looks up the seven children in field order and returns a binding only if all
 * of them are present. Otherwise bind throws a NullPointerException whose message ends with the
 * resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import decoding.StringCodec;

import com.calvodor.nayo.R;

public final class VisitCenterProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so bind accepts any view type under R.id.line.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llProduct;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthTxt;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTotal;

    /**
     * Stores the arguments directly; only bind checks that they were found.
     */
    public VisitCenterProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull LinearLayout llProduct, @NonNull TextView tvMonth, @NonNull TextView tvMonthTxt,
            @NonNull TextView tvPrice, @NonNull TextView tvSave, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.line = line;
        this.llProduct = llProduct;
        this.tvMonth = tvMonth;
        this.tvMonthTxt = tvMonthTxt;
        this.tvPrice = tvPrice;
        this.tvSave = tvSave;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VisitCenterProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitCenterProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; the explicit addView attaches
        // the view when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_visit_center_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitCenterProductItemBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the end of this block means every lookup returned a view; any null breaks out
        // with id still holding the failing id, for example R.id.tv_save if that child is absent,
        // in which case tv_total is never searched.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_product;
            LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
            if (llProduct == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_txt;
            TextView tvMonthTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthTxt == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Cast after all children are found; a root of another type fails here with a
            // ClassCastException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new VisitCenterProductItemBinding(rootView_, line, llProduct, tvMonth, tvMonthTxt,
                    tvPrice, tvSave, tvTotal);
        }
        // Resolves the numeric id to its resource name so the thrown message points at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] bs = {};
        String message = StringCodec.INSTANCE.decode(bs, new byte[]{}).concat(missingId);
        throw new NullPointerException(message);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
