package app.base

import androidx.lifecycle.ViewModel as P_2

/**
 * Adds nothing to P_2; it is the shared base type.
 */
abstract class BaseViewModel : P_2()
