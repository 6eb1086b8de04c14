/*
 * Base for intent services. onCreate takes the service component from the app component and
 * creates a ServiceEventRegistrar, which may first set this service as app context. onDestroy
 * closes the registrar to unregister it from the event bus.
 */
package de.elmenex.messeapp.core.service;

import android.app.IntentService;

import de.elmenex.messeapp.core.di.component.ServiceComponent;
import de.elmenex.messeapp.core.AppContext;

public abstract class BaseIntentService extends IntentService {
    private ServiceEventRegistrar eventRegistrar;

    protected ServiceComponent serviceComponent;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceComponent = AppContext.getAppComponent().getServiceComponent();
        eventRegistrar = ServiceEventRegistrar.create(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventRegistrar.close();
    }
}
