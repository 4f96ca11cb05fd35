/*
 * A Kotlin one-argument function that casts its argument to a PrivilegesBean and returns
 * BombClickListener.isVipPrivilege for it, boxed as an Object.
 */
package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

import kotlin.jvm.functions.Function1;

public final class PrivilegeTitleMapper implements Function1 {
    public PrivilegeTitleMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return PrivilegeListeners.BombClickListener.isVipPrivilege((UserProfile4.PrivilegesBean) obj);
    }

    public PrivilegeTitleMapper(int flag) {}
}
