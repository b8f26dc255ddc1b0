package provider

import android.content.Context

/** The app's resources, for a view model that keeps no Context of its own. */
class ResourceProvider(val context: Context)
