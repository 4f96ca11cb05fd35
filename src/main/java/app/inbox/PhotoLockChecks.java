package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

/** Lock checks of a post's photos. */
public final class PhotoLockChecks {
    private PhotoLockChecks() {
    }

    public static Boolean isLocked(MediaPhoto photo) {
        return !photo.isUnlock();
    }
}
