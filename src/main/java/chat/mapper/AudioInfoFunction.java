/*
 * Wraps ChatNormalAudioViewHolder.mapQuickActionInfo as a Function1, so it can be passed where a
 * one-argument function is expected.
 */
package chat.mapper;

import com.calvodor.nayo.im.viewholder.ChatNormalAudioViewHolder;
import com.calvodor.nayo.lib.model.QuickAction;

import functions.Function1;

public final class AudioInfoFunction implements Function1 {
    public AudioInfoFunction() {
    }

    @Override
    public final Object invoke(Object quickAction) {
        // An argument that is not a QuickAction fails the cast.
        return ChatNormalAudioViewHolder.mapQuickActionInfo((QuickAction) quickAction);
    }

    public AudioInfoFunction(int i) {
    }
}
