package app.makeoffer

interface PriceCallback {
    /**
     * The fragment passes the normalized offer text, and the same value parsed to Double in d.
     */
    fun onPriceChanged(normalizePrice: String, d: Double)
}
