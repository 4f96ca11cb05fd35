/*
 * Kotlin Function1 that casts each item to SectionCard and returns
 * UserCardFragment.isTypeFiveItem's result; the int constructor ignores its argument.
 */
package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import kotlin.jvm.functions.Function1;

public final class SectionCardToTextMapper implements Function1 {
   public SectionCardToTextMapper()
   {

   }

   @Override
   public final Object invoke(Object item) {
      return UserCardFragment.isTypeFiveItem((SectionCard)item);
   }

   public SectionCardToTextMapper(int i)
   {

   }
}
