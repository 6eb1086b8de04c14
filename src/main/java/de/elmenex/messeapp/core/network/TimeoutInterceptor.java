package de.elmenex.messeapp.core.network;

import c.aa;
import c.ac;
import c.d_2;
import c.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TimeoutInterceptor implements u
{
    @Inject
    TimeoutInterceptor()
    {
    }

    @Override
    public ac a(u.a_2 chain) throws IOException
    {
        aa request = chain.a();

        // Only when request.b() equals "GET" is the request rebuilt with a one-second cache
        // control. Every other request is forwarded unchanged.
        if (request.b().equals("GET")) {
            d_2 cacheControl = new d_2.a_2()
                    .a(1, TimeUnit.SECONDS)
                    .c();

            // Add cache control to the request
            request = request.f().a(cacheControl).c();
        }

        return chain.a(request);
    }
}
