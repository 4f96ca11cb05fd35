/*
 * Function1 that casts its argument to UserProfile4.PrivilegesBean and returns
 * ChatClickListener.isVipPrivilege for it; the int constructor ignores its argument.
 */
package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

import functions.Function1;

public final class PrivilegesMapper implements Function1 {
    public PrivilegesMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ChatClickListener.isVipPrivilege((UserProfile4.PrivilegesBean) obj);
    }

    public PrivilegesMapper(int i) {
    }
}
