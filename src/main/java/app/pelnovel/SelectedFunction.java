/*
 * Maps a CoinProductBean to its isSelected result, boxed as an Object; neither constructor holds
 * any state.
 */
package app.pelnovel;

import com.calvodor.nayo.lib.model.CoinProductBean;

import functions.Function1;

public final class SelectedFunction implements Function1 {
    public SelectedFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return ((CoinProductBean) obj).isSelected();
    }

    public SelectedFunction(int i) {}
}
