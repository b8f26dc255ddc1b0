package extensions

import android.app.Activity
import androidx.activity.ComponentActivity
import insets.WindowInsetsHelper

fun ComponentActivity.applyEdgeToEdge() = WindowInsetsHelper.applyEdgeToEdge(this)

fun ComponentActivity.edgeToEdge() = applyEdgeToEdge()

fun ComponentActivity.setupEdgeToEdge() = applyEdgeToEdge()

fun ComponentActivity.setUpWindow() = applyEdgeToEdge()

fun ComponentActivity.setStatusBarAppearance() = applyEdgeToEdge()

fun Activity.applyWindowInsets() = WindowInsetsHelper.applyWindowInsets(this)

fun Activity.applyInsets() = applyWindowInsets()

fun Activity.applyInsetsPadding() = applyWindowInsets()

fun Activity.configureForInsets() = applyWindowInsets()

fun Activity.setUpWindowInsets() = applyWindowInsets()
