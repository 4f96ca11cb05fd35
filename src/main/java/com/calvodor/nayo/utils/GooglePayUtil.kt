/*
 * Keeps a local database of Google Play orders and products and reports purchase revenue to
 * Adjust. savePayOrder records an order before purchase, and saveProduct stores price data. After
 * payment, afterOrderPayOver looks up the saved order and product by id and may send a revenue
 * event. Every database write runs in a new IO coroutine that is not awaited, so callers return
 * before rows are written. init prunes orders older than five days.
 */
package com.calvodor.nayo.utils

import app.main2.NayoApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.JsonElement
import com.calvodor.nayo.db.PayDb
import com.calvodor.nayo.db.entity.NyGooglePayOrder
import com.calvodor.nayo.db.entity.NyGoogleProduct
import com.calvodor.nayo.lib.util.DeviceId
import com.calvodor.nayo.lib.util.KeyValueStore
import app.config3.ConfigStrings
import app.config3.StringTable
import decoding.DecoderHolder
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GooglePayUtil {

    // 保存订单
    @JvmStatic
    fun savePayOrder(orderId: String, productDetails: ProductDetails, orderInfo: Map<String, String>?) {
        // An empty id is dropped silently, so no row exists for afterOrderPayOver to find later.
        if (orderId.isEmpty()){
            return
        }
        // If orderInfo is null or a key is missing, the matching field stays null.
        val newOrder = NyGooglePayOrder()
        newOrder.orderId = orderId
        newOrder.productType = productDetails.productType
        newOrder.productId = productDetails.productId
        newOrder.payProductType = orderInfo?.get(StringTable.payProductTypeKey)
        newOrder.payAmount = orderInfo?.get(StringTable.payAmountKey)
        newOrder.coinAmount = orderInfo?.get(StringTable.coinAmountKey)
        newOrder.createTime = System.currentTimeMillis()
        // Fire-and-forget: an insert that fails is not reported to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            PayDb.getDatabase(NayoApplication.instance).orderDao().insert(newOrder)
        }
    }

    @JvmStatic
    fun init() = deleteOrderOlderThan5Days()

    // 删除大于5天的订单
    @JvmStatic
    fun deleteOrderOlderThan5Days() {
        // 计算五天前的时间戳（单位：毫秒）
        val fiveDaysAgo = System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000
        // The cutoff is now minus 432,000,000 ms (5 × 24 × 60 × 60 × 1000), which still fits in an
        // Int.
        CoroutineScope(Dispatchers.IO).launch {
            PayDb.getDatabase(NayoApplication.instance).orderDao().deleteOlderThan(fiveDaysAgo)
        }
    }

    // 保存自己的内购商品信息
    @JvmStatic
    fun saveProduct(productId: String, type: String?, code: String?, amount: Long) {
        // The price is kept in micros, as Play reports it. afterOrderPayOver divides it by
        // 1,000,000.
        val newProduct = NyGoogleProduct()
        newProduct.productId = productId
        newProduct.productType = type
        newProduct.priceCurrencyCode = code
        newProduct.priceAmountMicros = amount
        CoroutineScope(Dispatchers.IO).launch {
            PayDb.getDatabase(NayoApplication.instance).productDao().insertProducts(newProduct)
        }
    }

    // 购买完成后上报收入并更新订单
    @JvmStatic
    fun afterOrderPayOver(newPurchase: Purchase, verifyResJsonObj: JsonElement?, addingOrders: ConcurrentHashMap<String, Boolean>) {
        CoroutineScope(Dispatchers.Default).launch {
            // The order id comes from the purchase's account identifier, so it must match the
            // orderId given to savePayOrder.
            val orderId = newPurchase.accountIdentifiers?.obfuscatedAccountId
            if (orderId == null || orderId.isEmpty()) {
                return@launch
            }

            // 防止同一订单被重复处理
            if (addingOrders.putIfAbsent(orderId, true) != null) {
                return@launch
            }

            val foundOrder = withContext(Dispatchers.IO) {
                PayDb.getDatabase(NayoApplication.instance).orderDao().findByOrderId(orderId)
            }

            if (foundOrder != null) {
                // Revenue is reported only when the stored payProductType equals this decoded
                // value. Other orders skip to the update.
                if (foundOrder.payProductType == DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())) {
                    val productIdLst = newPurchase.products
                    // Only the first product id in the purchase is used to find a price.
                    val productId = productIdLst.firstOrNull()

                    if (productId != null && productId.isNotEmpty()) {
                        val foundProduct = withContext(Dispatchers.IO) {
                            PayDb.getDatabase(NayoApplication.instance).productDao().findProductById(productId)
                        }
                        foundProduct?.let {
                            var foundProductCode = it.priceCurrencyCode
                            // An empty stored currency code is replaced by a decoded default
                            // before it goes to Adjust.
                            if (foundProductCode.isEmpty()) {
                                foundProductCode = DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())
                            }

                            val shareKv = KeyValueStore.getDefaultInstance()
                            val shareGoldCoin = shareKv.getString(StringTable.revenueRateKey)
                            // The rate defaults to 0.5. A stored string replaces it only if it
                            // parses as a Double, and a bad value keeps 0.5.
                            var goldCoin: Double = 0.5
                            if (shareGoldCoin != null) {
                                try {
                                    goldCoin = shareGoldCoin.toDouble()
                                }catch (_: NumberFormatException) {}
                            }

                            var sincere = ""
                            // A JSON object from the verify response can override the rate and the
                            // callback id. A non-object response changes nothing.
                            verifyResJsonObj?.let { jsonObject ->
                                if (jsonObject.isJsonObject){
                                    val thatElement = jsonObject.asJsonObject
                                    if (thatElement.has(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()))) {
                                        try {
                                            goldCoin = thatElement.get(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())).asDouble
                                        } catch (e: NumberFormatException) {
                                        }
                                    }
                                    if (thatElement.has(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()))) {
                                        sincere = thatElement.get(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf())).asString ?: ""
                                    }
                                }
                            }
                            // If no id came from the response, the application's account id is
                            // sent instead.
                            if (sincere.isEmpty()) {
                                sincere = NayoApplication.instance.getAccountId()
                            }
                            // Example: 4,990,000 micros at rate 0.5 gives 4.99 × 0.5 = 2.495,
                            // which formatNumber then rounds down.
                            val foundAmount = it.priceAmountMicros / 1000000.0 * goldCoin
                            val revenue = try {
                                formatNumber(
                                    foundAmount,
                                    DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()),
                                    RoundingMode.DOWN).toDouble()
                            } catch (e: NumberFormatException) {
                                // If the result cannot be parsed, revenue becomes 0, so no event
                                // is sent.
                                0.0
                            }
                            // Zero or negative revenue sends no Adjust event.
                            if (revenue > 0) {
                                val adjustEvent = AdjustEvent(ConfigStrings.purchaseEventToken)
                                adjustEvent.setRevenue(revenue, foundProductCode)
                                // The event carries the chosen account id and the device id as
                                // callback parameters.
                                adjustEvent.addCallbackParameter(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()), sincere)
                                adjustEvent.addCallbackParameter(DecoderHolder.Messages.decode(byteArrayOf(), byteArrayOf()), DeviceId.getDeviceId(NayoApplication.instance))
                                Adjust.trackEvent(adjustEvent)
                            }
                        }
                    }
                }
            }else{
                // With no stored order there is nothing to update, so the coroutine ends.
                return@launch
            }

            // The update runs as a child of this coroutine on IO, after any event has been
            // tracked.
            launch(Dispatchers.IO) {
                PayDb.getDatabase(NayoApplication.instance).orderDao().update(foundOrder)
            }
        }
    }

    // 删除订单
    @JvmStatic
    fun deleteOrder(orderId: String) {
        // Deletes the row by id in the background. An id with no row does not stop the call.
        CoroutineScope(Dispatchers.IO).launch {
            PayDb.getDatabase(NayoApplication.instance).orderDao().deleteByOrderId(orderId)
        }
    }

}
