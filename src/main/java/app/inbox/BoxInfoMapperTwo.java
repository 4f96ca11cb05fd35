/*
 * Kotlin function object that casts its argument to MediaPhoto and returns
 * InboxInfoAdapter.isPhotoLocked for it.
 */
package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import kotlin.jvm.functions.Function1;

public final class BoxInfoMapperTwo implements Function1 {
    public BoxInfoMapperTwo() {}

    @Override
    public final Object invoke(Object obj) {
        return InboxInfoAdapter.isPhotoLocked((MediaPhoto) obj);
    }

    /**
     * The int argument is ignored.
     */
    public BoxInfoMapperTwo(int i) {}
}
