/*
 * Thin wrappers over DateUtils, TabIndicatorHelper and WindowInsetsHelper, plus two null-text
 * fallbacks.
 */
package utils

import android.app.Activity
import android.net.Uri
import app.ui.utils.DateUtils
import app.ui.utils.TabIndicatorHelper
import com.google.android.material.tabs.TabLayout
import insets.WindowInsetsHelper

/**
 * Reads the named query parameter as a Long through DateUtils.
 */
fun Uri.getLongQueryParameter(parameterName: String): Long? = DateUtils.getLongQueryParameter(this, parameterName)

fun TabLayout.setTabTextTint(position: Int, isSelected: Boolean) =
    TabIndicatorHelper.setTabTextTint(this, position, isSelected)

fun Activity.handleWindowInsets() = WindowInsetsHelper.applyWindowInsets(this)

/** A dash stands for a missing or empty value. */
fun textOrDefault(text: String?): String = if (text.isNullOrEmpty()) "-" else text

/**
 * Only null becomes "". Unlike textOrDefault, which gives a dash, an empty string stays empty.
 */
fun String?.orEmptyText(): String = this ?: ""
