package app.databinding

/** The withdraw screen's binding, under the name its click listeners cast it to. */
typealias WithDrawBinding = com.tortalin.firstluxury.databinding.ActivityWithdrawItemBinding
