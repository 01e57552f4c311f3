/*
 * Briefly blocks clicks on a view. It disables the view at once and re-enables it on the main
 * thread after delay milliseconds.
 */
package com.evdador.metronomer.utils_metronomer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ViewClickUtils {
    public static void onDelayClick(View view, long delay){
        view.setClickable(false);
        view.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            view.setClickable(true);
            view.setEnabled(true);
        },delay);
    }
}
