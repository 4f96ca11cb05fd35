package app.usercard;

import com.calvodor.nayo.model.SectionCard;

import g5.W2X;

public final class SectionCardToTextMapper implements W2X {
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
