/*
 * Builds explicit Intents for an activity class, copies a map of extras into them by runtime type,
 * and starts them from a Fragment or an Activity. A requestCode of -1 means a plain start and any
 * other value a start for result. shareInventoryItem instead sends a plain-text share through a
 * chooser.
 */
package app.ui.utils

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import com.tortalin.firstluxury.R

fun putExtraValue(
    intent: Intent,
    key: String,
    value: Any?
) {
    // The first matching type wins, null and unlisted types such as Short or Map are skipped
    // without error, and every ArrayList is stored as a string list.
    when (value) {
        is Long -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Int -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is ArrayList<*> -> intent.putStringArrayListExtra(key, value as ArrayList<String>)
    }
}

fun startFragmentForResult(requestCode: Int, fragment: Fragment, params: Map<*,*>?, clazz: KClass<*>) {
    val intent = Intent(fragment.requireContext(), clazz.java)
    params?.forEach {
        // Keys must be Strings, and any other key throws ClassCastException here.
        putExtraValue(intent, it.key as String, it.value)
    }

    if (requestCode == -1) {
        fragment.startActivity(intent)
    } else {
        fragment.startActivityForResult(intent, requestCode)
    }
}

fun startFragment(fragment: Fragment, params: Map<*,*>? = null, clazz: KClass<*>) = startFragmentForResult(-1, fragment, params, clazz)

fun Activity.startActivityAndMaybeFinish(
        clazz: KClass<*>,
        finish: Boolean = false,
        requestCode: Int = -1,
        params: Map<*, *>? = null
) {
    val intent = Intent(this, clazz.java)
    params?.forEach {
        putExtraValue(intent, it.key as String, it.value)
    }

    if (requestCode == -1) {
        startActivity(intent, null)
    } else {
        startActivityForResult(intent, requestCode, null)
    }
    // finish runs only after the start call, so the current activity closes once the new one has
    // been launched.
    if (finish) finish()
}

fun Activity.shareInventoryItem(inventoryId: Long, inventoryModel: String, currency: String) {
    // The text combines the model string with a link that carries the inventory id and the
    // currency as query parameters.
    val shareBody = getString(
        R.string.format_inventory_link,
        inventoryModel,
        "https://app.store.example/applinks/share?inventory_id=$inventoryId&currency=$currency"
    )
    val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody)
    sharingIntent.type = "text/plain"
    startActivity(Intent.createChooser(sharingIntent, null))
}
