package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import g5.W2X;

public final class BoxInfoMapperOne implements W2X {
    public BoxInfoMapperOne() {}

    @Override
    public final Object invoke(Object obj) {
        return InboxInfoAdapter.isPhotoNotUnlocked((MediaPhoto) obj);
    }

    public BoxInfoMapperOne(int i) {}
}
