/*
 * Lets subclasses of Glide's CustomTarget receive the app's ImageTransition in place of Glide's
 * Transition. The final Glide callback wraps the given transition and forwards it to the abstract
 * overload. onLoadCleared is empty, so nothing is released here when Glide clears the load.
 */
package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.transition.ImageTransition;

/** A Glide {@link CustomTarget} whose callback takes an {@link ImageTransition}. */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public ImageTarget() {
    }

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource, transition == null ? null : new ImageTransition<T>() {
            @Override
            public boolean transition(T current, ViewAdapter adapter) {
                return transition.transition(current, adapter);
            }
        });
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
