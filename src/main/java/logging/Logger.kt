package logging

import android.util.Log

private const val TAG = "App"

object Logger {
    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun log(message: String) = d(message)
}

object Logger2 {
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
