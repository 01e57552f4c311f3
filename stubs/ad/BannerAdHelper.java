// Stands in for ad.BannerAdHelper (the app's banner-ad wrapper over an ad SDK): there is no ad
// service here, so no banner is shown and its container is folded away.
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerAdHelper {
    private ViewGroup container;

    public void loadBanner(Activity activity, ViewGroup container) {
        this.container = container;
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void destroy() {
        if (container != null) container.removeAllViews();
        container = null;
    }
}
