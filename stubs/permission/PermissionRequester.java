// Stands in for permission.PermissionRequester (a runtime-permission library) on Android's own
// calls: ContextCompat.checkSelfPermission, and Activity.requestPermissions made from a headless
// fragment that receives the answer. MANAGE_EXTERNAL_STORAGE is special access from Android 11
// (granted in the settings only); below that it means WRITE_EXTERNAL_STORAGE.
package permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(PermissionResultCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p) && !isSpecial(p)) ask.add(runtimeName(p));
        }
        if (ask.isEmpty() || Build.VERSION.SDK_INT < 23) {
            answer(callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = ask.toArray(new String[0]);
        fragment.onAnswer = () -> answer(callback);
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionRequester").commitAllowingStateLoss();
    }

    private void answer(PermissionResultCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                // After a refusal, no rationale means the system will not ask again.
                never |= isSpecial(p) || Build.VERSION.SDK_INT < 23
                        || !activity.shouldShowRequestPermissionRationale(runtimeName(p));
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        return ContextCompat.checkSelfPermission(context, runtimeName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the settings page where the given permissions can be granted by hand. */
    public static void openPermissionSettings(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        for (String p : permissions) {
            if (isSpecial(p) && !isGranted(activity, p)) action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        }
        activity.startActivity(new Intent(action, uri));
    }

    private static boolean isSpecial(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30;
    }

    private static String runtimeName(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < 30
                ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    /** Asks once, hands the answer back, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] asked;
        Runnable onAnswer;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onAnswer != null) onAnswer.run();
        }
    }
}
