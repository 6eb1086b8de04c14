/*
 * Requests Android runtime permissions through the current BaseActivity and passes the outcome to
 * registered PermissionCallbacks. Below Android M a request is answered at once by treating every
 * permission as granted. From M on, the request goes to the activity, and the outcome reaches
 * listeners only when onRequestPermissionsResult is called with it.
 */
package de.elmenex.messeapp.core.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import de.elmenex.messeapp.core.activities.BaseActivity;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class PermissionHelper
{
    /**
     * One fixed code is used for every request, so requests cannot be told apart by their code.
     */
    private int requestCode = 0x01;
    private Provider<BaseActivity> activityProvider;
    /**
     * A set, so adding an equal callback twice registers it only once.
     */
    private Set<PermissionCallback> listeners = new HashSet<>();

    @Inject
    PermissionHelper(Provider<BaseActivity> activityProvider)
    {
        this.activityProvider = activityProvider;
    }

    public void addListener(PermissionCallback listener)
    {
        listeners.add(listener);
    }

    public void removeListener(PermissionCallback listener)
    {
        listeners.remove(listener);
    }

    public void requestPermissions2(String... permissions)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // no permission handling needed for versions prior to marshmallow
            grantAllPermissions(permissions);
        } else {
            // The provider resolves the activity at call time, not when the helper is built.
            activityProvider.get().requestPermissions(permissions, requestCode);
        }
    }

    public boolean hasPermission(String permission)
    {
        return checkPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private int checkPermission(String permission)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before M, permissions are granted at install time, so every check counts as granted.
            return PackageManager.PERMISSION_GRANTED;
        } else {
            return activityProvider.get().checkSelfPermission(permission);
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults)
    {
        Set<String> granted = new HashSet<>();
        Set<String> denied = new HashSet<>();

        // Pairs each permission with the grant result at the same index.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }

        // Iterates over a copy so a callback may add or remove listeners while it is being
        // notified.
        for (PermissionCallback l: new HashSet<>(listeners)) {
            // If the result holds any permission, listeners get onPermissionsResult; onAllGranted
            // is reached only when the permissions array is empty.
            if (!granted.isEmpty() || !denied.isEmpty()) {
                l.onPermissionsResult(granted, denied);
            } else {
                l.onAllGranted();
            }
        }
    }

    private void grantAllPermissions(String[] permissions)
    {
        // Builds a result of all PERMISSION_GRANTED values and feeds it through the normal result
        // path.
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < grantResults.length; i++) {
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }

        onRequestPermissionsResult(permissions, grantResults);
    }
}
