package app.usercard;

import com.calvodor.nayo.lib.model.LieWord;

import g5.W2X;

public final class WordExtractor implements W2X {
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
