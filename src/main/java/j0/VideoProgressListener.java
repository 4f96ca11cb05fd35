package j0;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/** The video player's progress listener, under the name the Home cards use. */
public interface VideoProgressListener extends GSYVideoProgressListener {
}
