package com.example.nova

import android.util.Log

/**
 * Writes the service's messages to the app's log under one tag.
 */
class LogManager {
    fun log(message: String) {
        Log.i("Nova", message)
    }
}
