package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import g5.W2X;

public final class SectionCardToKeyMapper implements W2X {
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
