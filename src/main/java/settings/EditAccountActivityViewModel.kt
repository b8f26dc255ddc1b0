package settings

/** The edit-account screen's view model under the name EditAccountActivity gives it. */
typealias EditAccountActivityViewModel = app.settings.EditAccountViewModel
