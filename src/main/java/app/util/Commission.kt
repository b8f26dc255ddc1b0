package app.util

import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

/**
 * What a buyer pays for an item with this take-back price: the price with the consignment fee
 * added, at the percentage of the rate whose price range holds it (or at feePercent when given).
 */
fun calculateCommission(rates: List<ConsignmentRateModel>, price: Double, feePercent: Double?): Double {
    val percent = feePercent ?: rates.firstOrNull {
        price >= (it.itemPriceFrom ?: 0.0) && price < (it.itemPriceTo ?: Double.MAX_VALUE)
    }?.consignmentFeePrice ?: 0.0
    return price * (100 + percent) / 100
}
