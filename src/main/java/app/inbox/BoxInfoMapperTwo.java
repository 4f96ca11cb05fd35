package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import g5.W2X;

public final class BoxInfoMapperTwo implements W2X {
    public BoxInfoMapperTwo() {}

    @Override
    public final Object invoke(Object obj) {
        return InboxInfoAdapter.isPhotoLocked((MediaPhoto) obj);
    }

    public BoxInfoMapperTwo(int i) {}
}
