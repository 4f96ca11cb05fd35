/*
 * Mapper that renders each LieWord through WordSharePresenter.formatWord; shareWords uses it when
 * joining its list.
 */
package app.media.upload;

import com.calvodor.nayo.lib.model.LieWord;

import functions.Mapper;

public final class WordShareMapper implements Mapper {
   public WordShareMapper() {}

   @Override
   public final Object invoke(Object o) {
      return WordSharePresenter.formatWord((LieWord) o);
   }

   public WordShareMapper(int i) {}
}
