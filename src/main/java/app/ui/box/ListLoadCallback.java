/*
 * Routes a loaded notification list to NotificationListFragment.onDataLoaded for the held
 * fragment, casting the argument to ArrayList and returning null.
 */
package app.ui.box;

import functions.Function1;

import java.util.ArrayList;

public final class ListLoadCallback implements Function1 {
    public final NotificationListFragment fragment;

    public ListLoadCallback(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object list) {
        NotificationListFragment.onDataLoaded(this.fragment, (ArrayList) list);
        return null;
    }
}
