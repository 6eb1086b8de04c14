package de.elmenex.messeapp.core.permission;

import java.util.Set;

/**
 * Receives the sets of granted and denied permissions, or a notice that all were granted.
 */
public interface PermissionCallback
{
    void onPermissionsResult(Set<String> granted, Set<String> denied);
    void onAllGranted();
}
