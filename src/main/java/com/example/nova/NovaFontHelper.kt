package com.example.nova

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Sets the app's font on every TextView in a view tree; CheckBox and Button are TextViews too.
 */
object NovaFontHelper {
    fun apply(view: View) {
        when (view) {
            is TextView -> view.typeface = view.resources.getFont(R.font.roboto_regular)
            is ViewGroup -> for (i in 0 until view.childCount) apply(view.getChildAt(i))
        }
    }
}
