package app.throwable

import util.suppress.SuppressionHelper

/**
 * Adds suppressed exceptions through [Throwable.addSuppressed], falling back to the parent
 * implementation when the SDK level read through reflection is below 19.
 */
open class SuppressionStrategy : SuppressionHelper() {

  final override fun addSuppressed(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkVersion.sdkInt
    // A missing or unreadable SDK level counts as new enough, so addSuppressed is called directly.
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  object SdkVersion {
    /**
     * Any failure, non-Int or non-positive value becomes null.
     */
    val sdkInt = try {
      Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (ignore: Throwable) {
      null
    }.takeIf { it !=null && it > 0 }
  }
}
