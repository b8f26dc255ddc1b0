package com.tortalin.firstluxury.presentation.features.consignment

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.ui.common.AlertDialogFragment
import com.tortalin.firstluxury.R
import kotlin.reflect.KClass

/** Opens clazz for a result under requestCode, handing on this screen's extras; finish closes this screen. */
internal fun Activity.launch(clazz: KClass<*>, finish: Boolean, requestCode: Int) {
    startActivityForResult(Intent(this, clazz.java).putExtras(intent), requestCode)
    if (finish) finish()
}

/** Tells the user what is missing. */
internal fun FragmentActivity.alert(@StringRes message: Int) =
    AlertDialogFragment(null, getString(message), getString(R.string.ok)).show(supportFragmentManager)

/** Back to the main screen, as the only screen of a new task. */
internal fun Activity.startMainActivity() {
    val intent = Intent().setClassName(this, "com.tortalin.firstluxury.presentation.features.MainActivity")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
}
