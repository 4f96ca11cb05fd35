/*
 * Reveals the dialog's controls partway through the animation this listener is attached to, and
 * shortens each loop. Once the playhead reaches frame 25, it switches the owner's background from
 * black to another color resource and shows the close and action views on the UI thread. On every
 * repeat it jumps to frame 61.
 */
package guide;

import android.view.View;

import com.calvodor.nayo.R;

import org.libpag.PAGImageView;

class PagAnimationListener implements PAGImageView.PAGImageViewListener {

    private final UserCardDialog owner;

    PagAnimationListener(UserCardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(PAGImageView paf) {
        // This check runs on every update. The black test below makes the switch happen once,
        // because backgroundColor changes before the UI work is posted.
        if (paf.currentFrame() >= 25) {
            if (owner.getActivity() != null && owner.backgroundColor == R.color.black) {
                owner.backgroundColor = R.color.color_871dd6;
                owner.getActivity().runOnUiThread(() -> {
                    owner.binding.clBoxRoot.setBackgroundResource(owner.backgroundColor);
                    owner.binding.ivClose.setVisibility(View.VISIBLE);
                    owner.binding.tvBoxBtn.setVisibility(View.VISIBLE);
                });
            }
        }
    }

    @Override
    public void onAnimationRepeat(PAGImageView paf) {
        // Restarting at frame 61 instead of 0 keeps each repeat from replaying the opening frames.
        paf.setCurrentFrame(61);
    }

        @Override
        public void onAnimationStart (PAGImageView paf){

        }

        @Override
        public void onAnimationEnd (PAGImageView paf){

        }

        @Override
        public void onAnimationCancel (PAGImageView paf){

        }
}
