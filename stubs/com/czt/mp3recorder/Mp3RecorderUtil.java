// Stands in for com.czt.mp3recorder.Mp3RecorderUtil (AndroidMP3Recorder): set-up; here it only
// sets whether Mp3Recorder logs what it records.
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {
    static boolean debug;

    public static void init(Context context, boolean debug) {
        Mp3RecorderUtil.debug = debug;
    }
}
