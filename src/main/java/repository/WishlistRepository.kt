package repository

import base.BaseRepository
import java.io.Serializable

abstract class WishlistRepository : BaseRepository(0) {
   /**
    * Returns a plain Serializable, not a Result.
    */
   abstract suspend fun getWishlist(): Serializable
}
