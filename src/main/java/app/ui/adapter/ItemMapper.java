/*
 * Adapts UserHomeAdapter.TrendProvider.isLocked to the Mapper interface; the cast throws
 * ClassCastException for any argument that is not a MediaPhoto, and both constructors do nothing.
 */
package app.ui.adapter;

import com.calvodor.nayo.lib.model.MediaPhoto;

import functions.Mapper;

public final class ItemMapper implements Mapper {

    public ItemMapper() {
    }

    public ItemMapper(int i) {
    }

    @Override
    public final Object invoke(Object o) {
        return UserHomeAdapter.TrendProvider.isLocked((MediaPhoto) o);
    }
}
