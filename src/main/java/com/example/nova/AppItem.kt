/*
 * Holds one app's row data; icon and isSelected change after creation.
 */
package com.example.nova

import android.graphics.drawable.Drawable

data class AppItem(
    val packageName: String,
    val label: String,
    var icon: Drawable? = null,
    var isSelected: Boolean = false
)
