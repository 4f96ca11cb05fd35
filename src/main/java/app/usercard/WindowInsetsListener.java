/*
 * Window-insets callback that forwards the view and insets to HomeFragment.onApplyWindowInsets
 * together with the fragment it was built with.
 */
package app.usercard;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
   public final HomeFragment owner;

   public WindowInsetsListener(HomeFragment owner) {
      this.owner = owner;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat compat) {
      HomeFragment.onApplyWindowInsets(this.owner, v, compat);
      // The same insets are returned unchanged, so any further handling still sees them.
      return compat;
   }
}
