package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import g5.W2X;

public final class LockedPhotoFilter implements W2X {
    public LockedPhotoFilter() {}

    @Override
    public final Object invoke(Object o) {
        return PhotoLockChecks.isLocked((MediaPhoto) o);
    }

    public LockedPhotoFilter(int i) {}
}
