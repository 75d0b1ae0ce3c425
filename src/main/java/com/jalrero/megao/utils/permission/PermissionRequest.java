/*
 * Collects an activity, optional rationale text, a request code and permissions, then request()
 * asks the system only for the permissions not yet held. If all are already held, they go straight
 * to the activity, when it is a PermissionCallback, as granted. Otherwise the system's answer must
 * be passed in by the host's own onRequestPermissionsResult override through the static method,
 * which splits it into granted and denied lists.
 */
package com.jalrero.megao.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions: with(activity).rationale(...).requestCode(...).permissions(...)
 * .request(). The screen forwards onRequestPermissionsResult here, and the result reaches it, when
 * it is a PermissionCallback, as the granted and the denied permissions.
 */
public class PermissionRequest {

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private final Activity activity;
    private String rationale;
    private int requestCode;
    /**
     * Empty by default: request() without permissions(...) finds nothing missing and reports an
     * empty granted list at once.
     */
    private String[] permissions = new String[0];

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions not held yet, explaining why first when the system says to. */
    public void request() {
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // Rationale is needed if the system asks for an explanation of any one of the
                // missing permissions.
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            if (activity instanceof PermissionCallback) {
                ((PermissionCallback) activity).onPermissionsGranted(requestCode, toList(permissions));
            }
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        // Without rationale text the request goes out directly even when an explanation is due.
        // Cancelling the dialog sends no request, so no callback follows.
        if (explain && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ActivityCompat.requestPermissions(activity, ask, requestCode))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    /** Passes the system's answer on to the host's callback. */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // The host may be any object, such as a fragment; one that does not implement
        // PermissionCallback gets no call.
        if (!(host instanceof PermissionCallback)) return;
        PermissionCallback callback = (PermissionCallback) host;
        // One answer can fire both callbacks, granted first, each with only its own permissions;
        // an empty answer fires neither.
        if (!granted.isEmpty()) callback.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callback.onPermissionsDenied(requestCode, denied);
    }

    private static List<String> toList(String[] array) {
        List<String> list = new ArrayList<>();
        for (String s : array) list.add(s);
        return list;
    }
}
