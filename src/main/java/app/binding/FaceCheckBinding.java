/*
 * Builds the selfie check screen's view tree in code and keeps each view in a public field for the
 * screen to fill and wire up. The only way in is inflate, which runs the private constructor with
 * the inflater's context and may attach the root. The root FrameLayout gets the capture, loading
 * and result columns in that order, so later columns are drawn over earlier ones; none is hidden
 * here, and the screen decides which one shows.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.libpag.PAGView;

/**
 * The selfie check screen's views. Its layout is not in the first commit, so the views are built here: a capture
 * part (hint, error, camera, upload and gender buttons), a loading part (animation and text) and a result part
 * (title, tags, animations, lists, reset and cancel buttons).
 */
public final class FaceCheckBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    public final LinearLayout captureLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView cameraButton;
    public final TextView uploadButton;
    public final TextView genderButton;
    public final LinearLayout loadingLayout;
    public final PAGView loadingPag;
    public final TextView loadingText;
    public final LinearLayout resultLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final FlexboxLayout tagContainer;
    public final PAGView likePag;
    public final PAGView matchPag;
    public final RecyclerView likeRecycler;
    public final RecyclerView matchRecycler;
    public final TextView resetButton;
    public final TextView cancelButton;

    /**
     * Creation order is the on-screen order, because each helper adds its view to the parent at
     * once. The content column, for example, shows title, tags, like animation, like list, match
     * animation and match list, top to bottom.
     */
    private FaceCheckBinding(Context context) {
        root = new FrameLayout(context);
        captureLayout = column(context, root);
        hintText = text(context, captureLayout);
        errorText = text(context, captureLayout);
        cameraButton = text(context, captureLayout);
        uploadButton = text(context, captureLayout);
        genderButton = text(context, captureLayout);
        loadingLayout = column(context, root);
        loadingPag = new PAGView(context);
        loadingLayout.addView(loadingPag);
        loadingText = text(context, loadingLayout);
        resultLayout = column(context, root);
        contentLayout = column(context, resultLayout);
        titleText = text(context, contentLayout);
        tagContainer = new FlexboxLayout(context);
        // Tags flow onto a new line once a row is full, instead of staying on one line.
        tagContainer.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        contentLayout.addView(tagContainer);
        likePag = new PAGView(context);
        contentLayout.addView(likePag);
        // No layout manager or adapter is set on either list here; the screen must set both before
        // the lists can show rows.
        likeRecycler = new RecyclerView(context);
        contentLayout.addView(likeRecycler);
        matchPag = new PAGView(context);
        contentLayout.addView(matchPag);
        matchRecycler = new RecyclerView(context);
        contentLayout.addView(matchRecycler);
        resetButton = text(context, resultLayout);
        cancelButton = text(context, resultLayout);
    }

    /**
     * Adds the new column to its parent before returning it, so callers must not add it again; a
     * second addView of a view that already has a parent throws.
     */
    private static LinearLayout column(Context context, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        parent.addView(layout);
        return layout;
    }

    private static TextView text(Context context, ViewGroup parent) {
        TextView view = new TextView(context);
        parent.addView(view);
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FaceCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        FaceCheckBinding binding = new FaceCheckBinding(inflater.getContext());
        // The inflater is used only for its context. The root is attached only when the flag is
        // set and a parent is given; with a null parent it comes back detached whatever the flag
        // says.
        if (attachToParent && parent != null) {
            parent.addView(binding.root);
        }
        return binding;
    }
}
