/*
 * Kotlin Function1 that casts each item to SectionCard and returns
 * UserCardRefreshListener.isTrendItem's result; the int constructor ignores its argument.
 */
package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import kotlin.jvm.functions.Function1;

public final class SectionCardToRowMapper implements Function1 {
   public SectionCardToRowMapper()
   {

   }

   @Override
   public final Object invoke(Object item) {
      return UserCardRefreshListener.isTrendItem((SectionCard)item);
   }

   public SectionCardToRowMapper(int i)
   {

   }
}
