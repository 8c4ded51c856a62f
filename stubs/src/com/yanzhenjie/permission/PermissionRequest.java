/* Replacement for AndPermission 2's runtime permission request (the library's missing pieces are not
 * served by any registry): only the members the app calls. start() checks each permission with the
 * platform; if all are granted onGranted gets them all, else the missing ones are asked for through
 * Activity.requestPermissions and onGranted (all granted) or onDenied (the ones still refused) is
 * called on the main thread. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.mainthread.MainThreadPoster;
import com.yanzhenjie.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";
    private static final int REQUEST_CODE = 0x2F0A;

    private final Source source;
    private final MainThreadPoster poster = new MainThreadPoster();
    private String[] permissions = new String[0];
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Source source) {
        this.source = source;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        Context context = source.getContext();
        final List<String> missing = notGranted(context, permissions);
        if (missing.isEmpty()) {
            poster.post(new Runnable() {
                @Override
                public void run() {
                    deliver(new ArrayList<String>());
                }
            });
            return;
        }
        if (context instanceof Activity && Build.VERSION.SDK_INT >= 23) {
            FragmentManager manager = ((Activity) context).getFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.asked = missing.toArray(new String[0]);
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            return;
        }
        poster.post(new Runnable() {
            @Override
            public void run() {
                deliver(missing);
            }
        });
    }

    private static List<String> notGranted(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Calls onGranted with every permission when refused is empty, else onDenied with refused. */
    void deliver(List<String> refused) {
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(Arrays.asList(permissions)));
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    /** A view-less fragment that asks the platform for the permissions and receives the answer. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Re-created by the system after the request's owner went away: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            PermissionRequest finished = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            finished.deliver(notGranted(getActivity(), asked));
        }
    }
}
