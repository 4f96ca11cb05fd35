package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import g5.W2X;

public final class SectionCardToRowMapper implements W2X {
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
