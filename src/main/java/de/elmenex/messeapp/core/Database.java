/*
 * Provider whose get returns getValue, which yields null here; the injected TopicManager stays
 * reachable to subclasses through the protected field.
 */
package de.elmenex.messeapp.core;

import javax.inject.Inject;
import javax.inject.Provider;

public class Database implements Provider {

    protected TopicManager manager;

    @Inject
    public Database(TopicManager manager) {
        this.manager = manager;
    }

    @Override
    public Object get() {
        return getValue();
    }

    public String getValue() {
        return null;
    }

}
