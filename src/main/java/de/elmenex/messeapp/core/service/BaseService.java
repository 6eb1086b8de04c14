/*
 * Base for services. The base context is wrapped by ContextWrapperFactory.applyLocale before being
 * attached. onCreate takes the service component and creates a ServiceEventRegistrar that sets
 * this service as app context when needed, and onDestroy closes the registrar. Subclasses can use
 * serviceComponent only after super.onCreate.
 */
package de.elmenex.messeapp.core.service;

import android.app.Service;
import android.content.Context;

import de.elmenex.messeapp.core.di.component.ServiceComponent;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.ContextWrapperFactory;

public abstract class BaseService extends Service {
    protected ServiceComponent serviceComponent;

    private ServiceEventRegistrar eventRegistrar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapperFactory.applyLocale(base));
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
