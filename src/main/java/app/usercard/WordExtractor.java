/*
 * Kotlin Function1 that casts each item to LieWord and returns its word; the int constructor
 * ignores its argument.
 */
package app.usercard;

import com.calvodor.nayo.lib.model.LieWord;

import kotlin.jvm.functions.Function1;

public final class WordExtractor implements Function1 {
   public WordExtractor()
   {

   }

   @Override
   public final Object invoke(Object item) {
      return ((LieWord)item).getWord();
   }

   public WordExtractor(int i)
   {

   }
}
