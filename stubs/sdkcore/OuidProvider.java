// Stands in for sdkcore.OuidProvider (a device-id "OUID" SDK): ids made once per install (random
// UUIDs) and kept in SharedPreferences, one per id name.
package sdkcore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OuidProvider {
    public static class IdSource {
        public static final IdSource instance = new IdSource();

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("sdkcore_ids", Context.MODE_PRIVATE);
        }

        /** The local source works wherever the app can keep preferences. */
        public boolean isEnabled(Context context) {
            return prefs(context) != null;
        }

        public synchronized String getId(Context context, String name) {
            SharedPreferences prefs = prefs(context);
            String id = prefs.getString(name, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(name, id).apply();
            }
            return id;
        }
    }
}
