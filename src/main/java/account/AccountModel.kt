package account

/** The provider account that an account is created for: the signed-in Firebase user. */
typealias AccountModel = com.google.firebase.auth.FirebaseUser
