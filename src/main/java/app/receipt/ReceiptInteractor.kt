package app.receipt

/** The receipt screen's order loader under the name ReceiptViewModel's definition gives it. */
typealias ReceiptInteractor = ReceiptLoader
