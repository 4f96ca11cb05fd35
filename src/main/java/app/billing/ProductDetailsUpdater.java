package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.calvodor.nayo.lib.model.CoinProduct;
import com.calvodor.nayo.lib.model.ProductItemBean;
import com.calvodor.nayo.lib.util.CollectionUtils2;

import java.util.List;

/**
 * Copies formatted prices from Play Billing product details onto the app's product models.
 */
public class ProductDetailsUpdater {

    /**
     * Updates a list of subscription products with the formatted price from the given product details.
     *
     * @param products A list of products that will be updated.
     * @param details The ProductDetails returned by the Play Billing Library; only the product with the
     *                same id is updated.
     */
    public static void updateProducts(List<ProductItemBean> products, ProductDetails details) {
        for (ProductItemBean product : products) {
            updateProduct(product, details);
        }
    }

    public static void updateProduct(ProductItemBean product, ProductDetails details) {
        if (TextUtils.equals(details.getProductId(), product.getProductId())) {
            if (CollectionUtils2.isNotEmpty(details.getSubscriptionOfferDetails())) {
                ProductDetails.PricingPhases phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases();
                if (CollectionUtils2.isNotEmpty(phases.getPricingPhaseList())) {
                    product.setFormatPrice(phases.getPricingPhaseList().get(0).getFormattedPrice());
                }
            }
        }
    }

    public static void updateCoin(CoinProduct product, ProductDetails details) {
        if (TextUtils.equals(details.getProductId(), product.getId())) {
            ProductDetails.OneTimePurchaseOfferDetails priceDetails = details.getOneTimePurchaseOfferDetails();
            if (priceDetails != null) {
                product.setFormatPrice(priceDetails.getFormattedPrice());
            }
        }
    }

    /**
     * Updates a list of coin products with the one-time purchase price from the given product details.
     *
     * @param products A list of coin products that will be updated.
     * @param details The ProductDetails returned by the Play Billing Library; only the product with the
     *                same id is updated.
     */
    public static void updateCoins(List<CoinProduct> products, ProductDetails details) {
        for (CoinProduct product : products) {
            updateCoin(product, details);
        }
    }
}
