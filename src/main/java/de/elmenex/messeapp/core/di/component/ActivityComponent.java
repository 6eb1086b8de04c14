/*
 * Activity-scope interface offering a FragmentComponent child and member injection for
 * ProfileSettingsActivity.
 */
package de.elmenex.messeapp.core.di.component;

import de.elmenex.messeapp.core.activities.ProfileSettingsActivity;

public interface ActivityComponent {

    FragmentComponent fragmentComponent();

    void inject(ProfileSettingsActivity profileSettingsActivity);

}
