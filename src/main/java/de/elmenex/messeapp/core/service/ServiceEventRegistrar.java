package de.elmenex.messeapp.core.service;

import android.app.Service;

import de.elmenex.messeapp.core.events.Divider;
import de.elmenex.messeapp.core.AppContext;

import java.io.Closeable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers on the event bus for a {@link Service} and initializes the app for it when the
 * app component is missing or all activities were destroyed.
 */
public class ServiceEventRegistrar implements Closeable {
    private Service service;

    private ServiceEventRegistrar(Service service) {
        this.service = service;
    }

    /**
     * Creates a new instance of {@code ServiceEventRegistrar} and registers it on the event bus.
     */
    public static ServiceEventRegistrar create(Service service) {
        final ServiceEventRegistrar registrar = new ServiceEventRegistrar(service);
        registrar.register();
        return registrar;
    }

    /**
     * Initializes before registering, because registering with a sticky Divider event already
     * posted delivers it at once and initializes the app again.
     */
    private void register() {
        if (isComponentMissing()) {
            AppContext.getAppComponent().getAppModule().setContext(service);
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onAllActivitiesDestroyedEvent(Divider event) {
        AppContext.getAppComponent().getAppModule().setContext(service);
    }

    @Override
    public void close() {
        // Each registrar unregisters only itself, so every create needs its own close.
        EventBus.getDefault().unregister(this);
    }

    /** the app component is missing if accessing it throws a {@link NullPointerException} */
    private boolean isComponentMissing() {
        try {
            // Any NullPointerException thrown by this call counts as a missing component.
            AppContext.getAppComponent();
            return false;
        } catch (NullPointerException e) {
            return true;
        }
    }
}
