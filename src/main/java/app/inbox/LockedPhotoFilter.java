/*
 * Wraps PhotoLockChecks.isLocked as a Kotlin Function1 predicate, casting each argument to
 * MediaPhoto before the check.
 */
package app.inbox;

import com.calvodor.nayo.lib.model.MediaPhoto;

import kotlin.jvm.functions.Function1;

public final class LockedPhotoFilter implements Function1 {
    public LockedPhotoFilter() {}

    @Override
    public final Object invoke(Object o) {
        return PhotoLockChecks.isLocked((MediaPhoto) o);
    }

    public LockedPhotoFilter(int i) {}
}
