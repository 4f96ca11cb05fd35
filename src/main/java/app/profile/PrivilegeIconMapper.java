/*
 * A Kotlin one-argument function that casts its argument to a PrivilegesBean and returns
 * BoostClickListener.isVipPrivilege for it, boxed as an Object.
 */
package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

import kotlin.jvm.functions.Function1;

public final class PrivilegeIconMapper implements Function1 {
    public PrivilegeIconMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return PrivilegeListeners.BoostClickListener.isVipPrivilege((UserProfile4.PrivilegesBean) obj);
    }

    public PrivilegeIconMapper(int flag) {}
}
