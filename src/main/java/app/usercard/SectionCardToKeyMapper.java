/*
 * Kotlin Function1 that casts each item to SectionCard and returns UserCardFragment.isTypeFive's
 * result; the int constructor ignores its argument.
 */
package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import kotlin.jvm.functions.Function1;

public final class SectionCardToKeyMapper implements Function1 {
   public SectionCardToKeyMapper()
   {
   }

   @Override
   public final Object invoke(Object item) {
      return UserCardFragment.isTypeFive((SectionCard)item);
   }

   public SectionCardToKeyMapper(int i)
   {
   }
}
