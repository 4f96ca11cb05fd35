package app.animation;

/** The configuration of an effect animation, as the anim view hands it to its listener (nothing of it is read). */
public class AnimConfig {
}
