/*
 * Injects a MatchProfileManager and a PermissionHelper into a MatchProfileFragment by assigning
 * its backendWorker and permissionManager fields directly, with no null checks.
 */
package de.elmenex.messeapp.core.fragments.accountactivation;

import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.permission.PermissionHelper;

public final class FieldAssigner {

	public static void setEntity(
		MatchProfileFragment matchProfileFragment,
		MatchProfileManager entity
	) {
		matchProfileFragment.backendWorker = entity;
	}

	public static void setPermissionHelper(
		MatchProfileFragment matchProfileFragment,
		PermissionHelper permissionHelper
	) {
		matchProfileFragment.permissionManager = permissionHelper;
	}

}
