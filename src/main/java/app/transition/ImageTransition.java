package app.transition;

import com.bumptech.glide.request.transition.Transition;

/** Glide's {@link Transition} under the name the app's image targets use. */
public interface ImageTransition<R> extends Transition<R> {
}
