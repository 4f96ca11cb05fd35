/*
 * Adapts WordStatsPresenter.formatWord to the Mapper interface, so exportWords can turn each
 * LieWord into text while joining.
 */
package app.media.upload;

import com.calvodor.nayo.lib.model.LieWord;

import functions.Mapper;

public final class WordExportMapper implements Mapper {
   public WordExportMapper() {}

   @Override
   public final Object invoke(Object o) {
      return WordStatsPresenter.formatWord((LieWord) o);
   }

   public WordExportMapper(int i) {}
}
