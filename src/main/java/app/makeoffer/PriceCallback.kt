package app.makeoffer

interface PriceCallback {
    /**
     * The fragment passes the normalized offer text, and the same value parsed to Double in price.
     */
    fun onPriceChanged(normalizePrice: String, price: Double)
}
