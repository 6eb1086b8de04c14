/*
 * Writes the given webservice into a RoutingUpdater's public injected field, replacing whatever
 * its constructor's app-component injection set.
 */
package de.elmenex.messeapp.core.update.routing;

import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

/**
 * Sets the injected webservice on a RoutingUpdater.
 */
public final class RoutingUpdaterBinder {
    public static void injectWebservice(RoutingUpdater routingUpdater, JsonS3Webservice jsonS3Webservice) {
        routingUpdater.jsonS3Webservice = jsonS3Webservice;
    }
}
