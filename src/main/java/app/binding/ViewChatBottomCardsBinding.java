/*
 * Holds the view of the view_chat_bottom_cards layout: a ConstraintLayout root and the
 * TouchRecyclerView found under it. The inflate overloads inflate the layout and pass it to bind,
 * which looks up the one child id and builds the holder only if it is present. If it is absent,
 * bind throws directly, because there is a single lookup and no need for a shared helper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.TouchRecyclerView;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

public final class ViewChatBottomCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TouchRecyclerView rvCards;

    /**
     * Stores both views as given; bind is what ensures rvCards was found under rootLayout.
     */
    public ViewChatBottomCardsBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull TouchRecyclerView rvCards) {
        this.rootLayout = rootLayout;
        this.rvCards = rvCards;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ViewChatBottomCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation; the false flag means the null parent is never passed to addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatBottomCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView below
        // attaches when asked.
        View view = inflater.inflate(R.layout.view_chat_bottom_cards, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewChatBottomCardsBinding bind(@NonNull View rootView) {
        int rvCardsId = R.id.rv_cards;
        TouchRecyclerView rvCards = (TouchRecyclerView) ViewBindings.findChildViewById(rootView, rvCardsId);
        if (rvCards == null) {
            // The message ends with the full resource name of rv_cards, so the failure points at
            // the missing view.
            throw new NullPointerException(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources()
                    .getResourceName(rvCardsId)));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, but only after
        // rv_cards has been found.
        return new ViewChatBottomCardsBinding((ConstraintLayout) rootView, rvCards);
    }
}
