/*
 * Gates the enabled flag and ID lookup behind a one-time init, which reads the enabled flag from
 * the ID source and marks the state initialized; until then both getters throw RuntimeException.
 */
package app.sdk;

import android.content.Context;

import sdkcore.OuidProvider;
import sdkcore.SdkState;

public class SdkEntry {
    public static boolean isEnabled() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.enabled;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // The lookup uses the application context, not the one passed in.
        return OuidProvider.IdSource.instance.getId(context.getApplicationContext(), "OUID");
    }

    public static void init(Context context) {
        SdkState.enabled = OuidProvider.IdSource.instance.isEnabled(context.getApplicationContext());
        SdkState.initialized = true;
    }
}
