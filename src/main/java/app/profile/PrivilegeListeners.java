package app.profile;

import com.calvodor.nayo.lib.model.UserProfile4;

/** The privilege filters of ProfileFragment's boost and bomb clicks, as the mappers call them: the entry of type 1. */
public final class PrivilegeListeners {
    private PrivilegeListeners() {}

    public static final class BoostClickListener {
        private BoostClickListener() {}

        public static boolean isVipPrivilege(UserProfile4.PrivilegesBean item) {
            return item.getType() == 1;
        }
    }

    public static final class BombClickListener {
        private BombClickListener() {}

        public static boolean isVipPrivilege(UserProfile4.PrivilegesBean item) {
            return item.getType() == 1;
        }
    }
}
