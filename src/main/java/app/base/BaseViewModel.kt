package app.base

import androidx.lifecycle.ViewModel

/**
 * Adds nothing to ViewModel; it is the shared base type.
 */
abstract class BaseViewModel : ViewModel()
