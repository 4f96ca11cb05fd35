/*
 * Declares one method that builds an array of animators for a view.
 */
package app.ui.anim;

import android.animation.Animator;
import android.view.View;

import annotations.Keep2;

public interface AnimatorProvider {
    @Keep2
    Animator[] createAnimators(@Keep2 View view);
}
