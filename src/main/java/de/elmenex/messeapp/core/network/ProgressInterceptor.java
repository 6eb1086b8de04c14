package de.elmenex.messeapp.core.network;

import c.aa;
import c.ac;
import c.u;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProgressInterceptor implements u
{
    /**
     * This map is static, so it is shared by every instance. A listener stays registered until
     * unregisterListener is called with the same key.
     */
    private static Map<Object, ProgressListener<?>> listeners = new HashMap<>();

    @Inject
    ProgressInterceptor() {}

    public static <ID> void registerListener(ID key, ProgressListener<ID> listener) {
        listeners.put(key, listener);
    }

    public static <ID> void unregisterListener(ID key) {
        listeners.remove(key);
    }

    @Override
    public ac a(u.a_2 chain) throws IOException
    {
        aa originalRequest = chain.a();
        // The request is sent first, and its body is wrapped only afterwards.
        ac originalResponse = chain.a(originalRequest);

        // The key taken from originalRequest.e() must equal the key given to registerListener, or
        // no progress is reported.
        Object key = originalRequest.e();
        ProgressListener listener = listeners.get(key);
        if (listener == null) {
            // With no listener, the response goes back untouched.
            return originalResponse;
        }

        return originalResponse.i()
                .a(new ProgressResponseBody(originalResponse.h(), listener, key))
                .a();
    }
}
