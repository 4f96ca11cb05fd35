package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

import g5.W2X;

public final class PrivilegeTitleMapper implements W2X {
    public PrivilegeTitleMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return PrivilegeListeners.BombClickListener.isVipPrivilege((UserProfile4.PrivilegesBean) obj);
    }

    public PrivilegeTitleMapper(int flag) {}
}
