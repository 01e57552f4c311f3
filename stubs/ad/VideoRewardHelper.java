// Stands in for ad.VideoRewardHelper (the app's reward-video wrapper over an ad SDK): there is no
// ad service here, so no video plays and no reward is ever granted; the listener hears a failure.
package ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VideoRewardHelper {
    public interface RewardResultListener {
        void onReward(boolean success, String message, Integer reward);
    }

    public static void showRewardVideo(Context context, Activity activity, RewardResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReward(false, "no reward video", null));
    }
}
