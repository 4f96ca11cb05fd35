/*
 * A TabLayoutMediator strategy that leaves each tab unchanged; both constructors build the same
 * empty instance, ignoring the int.
 */
package app.ui.box;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EmptyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public EmptyTabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    public EmptyTabConfigurator(int i) {
    }
}
