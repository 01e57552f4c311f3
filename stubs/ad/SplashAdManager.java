// Stands in for ad.SplashAdManager (the app's splash-ad wrapper over an ad SDK): there is no ad
// service here, so no splash ad is shown and the listener hears at once that the splash goes on.
package ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAdManager {
    public static final int CODE_NO_AD = -1;

    public interface SplashAdListener {
        void onResult(String msg, Integer code);
    }

    public static void showSplashAd(Context context, Activity activity, ViewGroup container, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult("no splash ad", CODE_NO_AD));
    }
}
