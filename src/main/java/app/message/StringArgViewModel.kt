package app.message

import androidx.lifecycle.ViewModel

/** A view model that holds the message it is made with (`StringArgViewModelFactory`). */
class StringArgViewModel(val message: String) : ViewModel()
