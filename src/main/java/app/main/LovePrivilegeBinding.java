package app.main;

import com.calvodor.nayo.lib.model.DialogInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Delayed step of a pushed privilege notice: shows its action dialog over the top page. */
public final class LovePrivilegeBinding implements Function0<Unit> {
    public final DialogInfo2 info;

    public LovePrivilegeBinding(DialogInfo2 info) {
        this.info = info;
    }

    @Override
    public Unit invoke() {
        return CustomNotificationObserver.showFragmentDialog(info);
    }
}
