/*
 * Checks runtime permissions through a fluent builder and, when some are missing, asks for them in
 * the top activity. The constructor expands the storage group into its read and write permissions.
 * request calls onGranted at once if nothing is missing. Otherwise it hands the rationale listener
 * a choice when the system suggests a rationale for any missing permission, then launches the
 * system request. After the answer, report checks again and splits whatever is still missing into
 * denied-forever and denied for the callback.
 */
package tw.com.nornenix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions (a group name stands for its permissions) in the activity on screen:
 * permission(...).rationale(...).callback(...).request().
 */
public class PermissionUtils {

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Kept in the order given, with the storage group expanded; duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationaleListener;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            if (Manifest.permission_group.STORAGE.equals(permission)) {
                this.permissions.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity activity = Utils.getTopActivity();
        List<String> denied = denied();
        if (denied.isEmpty()) {
            // onGranted always receives the full requested list, not just the newly granted ones.
            callback.onGranted(permissions);
            return;
        }
        // One permission needing a rationale is enough to hand the whole denied list to the
        // listener once. The listener must call again(true) to ask, or again(false) to report
        // without asking.
        for (String permission : denied) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                rationaleListener.rationale(again -> {
                    if (again) ask(activity, denied);
                    else report(activity);
                });
                return;
            }
        }
        ask(activity, denied);
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + Utils.getApp().getPackageName()));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * The top activity must be a ComponentActivity, since its result registry is used. The
     * launcher is held in a list because the result lambda needs it before register returns.
     */
    private void ask(Activity activity, List<String> denied) {
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("PermissionUtils",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering frees the fixed key "PermissionUtils", so a later request can
                    // register it again.
                    launcher.get(0).unregister();
                    report(activity);
                }));
        launcher.get(0).launch(denied.toArray(new String[0]));
    }

    // A permission still refused whose rationale the system no longer offers is denied forever.
    private void report(Activity activity) {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(permissions);
            return;
        }
        // Example: CAMERA still refused with no rationale offered, and READ_CONTACTS still refused
        // with one offered, gives onDenied([CAMERA], [READ_CONTACTS]).
        List<String> deniedForever = new ArrayList<>();
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) deniedForever.add(permission);
        }
        denied.removeAll(deniedForever);
        callback.onDenied(deniedForever, denied);
    }
}
