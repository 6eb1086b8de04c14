/*
 * Service-level scope that fills the injected members of the GCM registration service and the data
 * update service.
 */
package de.elmenex.messeapp.core.di.component;

import de.elmenex.messeapp.core.gcm.RegistrationIntentService;
import de.elmenex.messeapp.core.update.DataUpdateService;

public interface ServiceComponent {
    void inject(RegistrationIntentService gcmRegistration);

    void inject(DataUpdateService dataUpdateService);
}
