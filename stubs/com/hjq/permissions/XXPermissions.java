// A small stand-in for the XXPermissions library, written from the app's callers: it asks Android for the
// permissions (through a headless fragment of the FragmentActivity behind the context) and reports granted or denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Grants at once what is already granted, asks Android for the rest, then reports on the main thread. */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        boolean specialDenied = false;
        for (String permission : permissions) {
            if (isSpecial(permission)) {
                // In this stub a MANAGE_EXTERNAL_STORAGE that is not yet held is reported denied
                // at once, with never set. XXPermissions itself opens the system's
                // all-files-access page for it and checks again when the user comes back.
                if (Environment.isExternalStorageManager()) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    specialDenied = true;
                }
            } else if (context != null && ContextCompat.checkSelfPermission(context, runtimeName(permission))
                    == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        FragmentActivity activity = findActivity(context);
        if (toAsk.isEmpty() || activity == null || activity.isFinishing()) {
            denied.addAll(toAsk);
            report(callback, granted, denied, specialDenied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = toAsk;
        fragment.granted = granted;
        fragment.denied = denied;
        fragment.never = specialDenied;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG)
                .commitNowAllowingStateLoss();
    }

    /** Opens the app's settings page (the all-files-access page for MANAGE_EXTERNAL_STORAGE on API 30+). */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions != null
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Below API 30 MANAGE_EXTERNAL_STORAGE does not exist: WRITE_EXTERNAL_STORAGE is asked in its place. */
    private static String runtimeName(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) ? Permission.WRITE_EXTERNAL_STORAGE : permission;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void report(OnPermissionCallback callback, List<String> granted, List<String> denied, boolean never) {
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the runtime permissions and removes itself on the answer. */
    public static final class RequestFragment extends Fragment {

        static final String TAG = "XXPermissions.RequestFragment";
        private static final int REQUEST_CODE = 0x5850;

        List<String> asked;
        List<String> granted;
        List<String> denied;
        boolean never;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // recreated by the system after the request was made: nobody waits for the answer any more
                remove();
                return;
            }
            String[] names = new String[asked.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = runtimeName(asked.get(i));
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || asked == null) {
                return;
            }
            Activity activity = getActivity();
            for (int i = 0; i < asked.size(); i++) {
                String name = runtimeName(asked.get(i));
                boolean ok = i < grantResults.length && i < names.length && name.equals(names[i])
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (ok) {
                    granted.add(asked.get(i));
                } else {
                    denied.add(asked.get(i));
                    // refused with no rationale to show: the system will not ask again
                    if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback c = callback;
            asked = null;
            callback = null;
            remove();
            report(c, granted, denied, never);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
