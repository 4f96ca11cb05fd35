package video.render;

/** The GL renderer a video render view may draw with (the player's custom renderer; none is set by the app). */
public abstract class BaseGLRenderer {
}
