/*
 * Adapts CoinRechargeDialog.toProductParam to the Mapper interface by casting each input to
 * CoinProduct; the int constructor ignores its argument.
 */
package app.dialog;

import com.calvodor.nayo.lib.model.CoinProduct;

import functions.Mapper;

public final class ModelMapFunction implements Mapper {
    public ModelMapFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return CoinRechargeDialog.toProductParam((CoinProduct) obj);
    }

    public ModelMapFunction(int i) {}
}
