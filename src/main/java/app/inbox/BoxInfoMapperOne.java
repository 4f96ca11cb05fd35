/*
 * Kotlin function object that casts its argument to MediaPhoto and returns
 * InboxInfoAdapter.isPhotoNotUnlocked for it.
 */
package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import kotlin.jvm.functions.Function1;

public final class BoxInfoMapperOne implements Function1 {
    public BoxInfoMapperOne() {}

    @Override
    public final Object invoke(Object obj) {
        return InboxInfoAdapter.isPhotoNotUnlocked((MediaPhoto) obj);
    }

    /**
     * The int argument is ignored.
     */
    public BoxInfoMapperOne(int i) {}
}
