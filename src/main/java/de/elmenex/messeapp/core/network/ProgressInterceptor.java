/*
 * OkHttp interceptor that reports download progress. Callers register a ProgressListener under a
 * key, and a response whose request tag equals a registered key gets its body wrapped in a
 * ProgressResponseBody that reports bytes read to that listener. The registry is static, so every
 * interceptor instance shares the same registrations, which stay until unregisterListener removes
 * them.
 */
package de.elmenex.messeapp.core.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProgressInterceptor implements Interceptor
{
    /**
     * Synchronized so that registering, unregistering and looking up from different threads do not
     * corrupt the map.
     */
    private static Map<Object, ProgressListener<?>> listeners = Collections.synchronizedMap(new HashMap<>());

    @Inject
    ProgressInterceptor() {}

    public static <ID> void registerListener(ID key, ProgressListener<ID> listener) {
        listeners.put(key, listener);
    }

    public static <ID> void unregisterListener(ID key) {
        listeners.remove(key);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request originalRequest = chain.request();
        // Proceeds first and only wraps the body, so progress covers reading the response, not
        // sending the request.
        Response originalResponse = chain.proceed(originalRequest);

        // The key taken from originalRequest.tag() must equal the key given to registerListener, or
        // no progress is reported.
        Object key = originalRequest.tag();
        ProgressListener listener = listeners.get(key);
        if (listener == null) {
            return originalResponse;
        }

        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener, key))
                .build();
    }
}
