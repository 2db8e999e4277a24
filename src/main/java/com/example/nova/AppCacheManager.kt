package com.example.nova

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Loads app icons once per package name and keeps them on the item too.
 */
object AppCacheManager {
    private val icons = HashMap<String, Drawable>()

    fun bindIcon(view: ImageView, item: AppItem) {
        val icon = item.icon ?: icons.getOrPut(item.packageName) {
            val pm = view.context.packageManager
            try {
                pm.getApplicationIcon(item.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                pm.defaultActivityIcon
            }
        }
        item.icon = icon
        view.setImageDrawable(icon)
    }
}
