/*
 * Sets the status bar colour and toggles only the light-status-bar bit of the decor view's system
 * UI flags, keeping every other flag as it was.
 */
package com.evdador.metronomer.utils_metronomer

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.evdador.metronomer.R

object StatusBarUtils {
    /**
     * Colours the status bar with the theme colour, or leaves it transparent, and picks dark or
     * light icons. Content stays below the bar.
     */
    fun setStatusBar(activity: Activity, useThemeColor: Boolean, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor =
            if (useThemeColor) ContextCompat.getColor(activity, R.color.color_theme) else Color.TRANSPARENT
        val flags = window.decorView.systemUiVisibility
        // The light-status-bar flag asks for dark icons; OR sets just that bit, and AND with its
        // inverse clears just that bit.
        window.decorView.systemUiVisibility = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
