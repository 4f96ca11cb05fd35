/*
 * BooleanConsumer that casts each accepted result to Boolean and passes it to
 * HomeFragment.showUploadToast; the constructor argument is unused.
 */
package app.usercard;

import functions.BooleanConsumer;

public final class UploadToastConsumer implements BooleanConsumer {
   public UploadToastConsumer() {
   }

   @Override
   public final void accept(Object result) {
      HomeFragment.showUploadToast((Boolean) result);
   }

   public UploadToastConsumer(int i) {
   }
}
