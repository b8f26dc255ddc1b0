package app.databinding

/** The reset-password screen's binding, under the name the editor-action listener gives it. */
typealias ResetPasswordBinding = com.tortalin.firstluxury.databinding.ActivityResetPasswordBinding
