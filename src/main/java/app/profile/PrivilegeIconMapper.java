package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

import g5.W2X;

public final class PrivilegeIconMapper implements W2X {
    public PrivilegeIconMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return PrivilegeListeners.BoostClickListener.isVipPrivilege((UserProfile4.PrivilegesBean) obj);
    }

    public PrivilegeIconMapper(int flag) {}
}
