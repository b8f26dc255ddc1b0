package app.cart

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartModel

// The cart's results under the names its switch-map flows give them: the failure side rides
// inside the one Result type.
typealias Either<F, T> = Result<T>
typealias Failure = Result.Failure
typealias ResultItem = Boolean
typealias ResultCart = CartModel
