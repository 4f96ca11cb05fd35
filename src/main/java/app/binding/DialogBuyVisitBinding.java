/*
 * Holds typed references to the views of the dialog_buy_visit layout so callers can reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind,
 * which finds each required child by id and builds the binding only if all of them are present.
 * The first child that cannot be found stops the lookup and raises a NullPointerException naming
 * that id's resource. The root must be a ConstraintLayout, and clContainer refers to that same
 * root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.TopLayout;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class DialogBuyVisitBinding implements ViewBinding {
    /**
     * The layout's root view; getRoot and getRootLayout both return this object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ViewPager2 banner;
    
    /**
     * Set by bind to the root itself, so it is the same object as rootView rather than a nested
     * child.
     */
    @NonNull
    public final ConstraintLayout clContainer;
    
    @NonNull
    public final ImageView ivClose;
    
    @NonNull
    public final LinearLayout llIndicators;
    
    @NonNull
    public final RecyclerView rvProducts;
    
    @NonNull
    public final ScrollView svTerms;
    
    @NonNull
    public final TopLayout topLayout;
    
    @NonNull
    public final TextView tvBtn;
    
    @NonNull
    public final TextView tvBtnTag;
    
    @NonNull
    public final TextView tvTermsDesc;
    
    @NonNull
    public final View viewBottom;
    
    /**
     * Stores the given views as they are, with no lookups or null checks; bind calls this only
     * after confirming each view was found.
     */
    public DialogBuyVisitBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banner,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
            @NonNull LinearLayout llIndicators, @NonNull RecyclerView rvProducts,
            @NonNull ScrollView svTerms, @NonNull TopLayout topLayout, @NonNull TextView tvBtn,
            @NonNull TextView tvBtnTag, @NonNull TextView tvTermsDesc, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.banner = banner;
        this.clContainer = clContainer;
        this.ivClose = ivClose;
        this.llIndicators = llIndicators;
        this.rvProducts = rvProducts;
        this.svTerms = svTerms;
        this.topLayout = topLayout;
        this.tvBtn = tvBtn;
        this.tvBtnTag = tvBtnTag;
        this.tvTermsDesc = tvTermsDesc;
        this.viewBottom = viewBottom;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
    
    @NonNull
    public static DialogBuyVisitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogBuyVisitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the root view rather than the parent;
        // attaching is done by hand below. When attachToParent is true, parent must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_buy_visit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogBuyVisitBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Each lookup sets id before searching, and any miss breaks out of this block to the throw
        // below. The reported id is therefore the first missing one in this order, and banner is
        // checked before the root is cast.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has this id.
            ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a ConstraintLayout; no null
            // check is needed because the root is the argument itself.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_indicators;
            LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
            if (llIndicators == null) {
                break missingId;
            }
            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }
            id = R.id.svTerms;
            ScrollView svTerms = ViewBindings.findChildViewById(rootView, id);
            if (svTerms == null) {
                break missingId;
            }
            id = R.id.top_layout;
            TopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }
            id = R.id.tv_btn_tag;
            TextView tvBtnTag = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnTag == null) {
                break missingId;
            }
            id = R.id.tv_termsDesc;
            TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsDesc == null) {
                break missingId;
            }
            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded.
            return new DialogBuyVisitBinding((ConstraintLayout) rootView, banner, clContainer,
                    ivClose, llIndicators, rvProducts, svTerms, topLayout, tvBtn, tvBtnTag,
                    tvTermsDesc, viewBottom);
        }
        // getResourceName turns the numeric id into its full resource name. For example, when
        // tv_btn is absent, id still holds R.id.tv_btn and that name is appended to the text
        // returned by DecoderHolder.Messages.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
