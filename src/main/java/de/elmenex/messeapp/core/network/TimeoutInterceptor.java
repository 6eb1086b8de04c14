package de.elmenex.messeapp.core.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TimeoutInterceptor implements Interceptor
{
    @Inject
    TimeoutInterceptor()
    {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();

        // Only when request.method() equals "GET" is the request rebuilt with a one-second cache
        // control. Every other request is forwarded unchanged.
        if (request.method().equals("GET")) {
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(1, TimeUnit.SECONDS)
                    .build();

            // Add cache control to the request
            request = request.newBuilder().cacheControl(cacheControl).build();
        }

        return chain.proceed(request);
    }
}
