/*
 * Fetches an HTTP response with OkHttp and returns its body as a buffered stream wrapped in
 * DecodingInputStream. wrapStream(Request) calls fetchResponse, buffers the body, then passes it
 * to wrapStream(InputStream), which skips a header when an encoding is detected. A non-successful
 * status yields null instead of a stream, while network failures surface as IOException from the
 * call.
 */
package de.elmenex.messeapp.core.tools;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpStreams
{
    /**
     * Returns null when the server answered with a non-successful status, so callers must check
     * for null as well as catch IOException.
     */
    public static InputStream wrapStream(Request request) throws IOException
    {
        BufferedInputStream bis = fetchBufferedStream(request);

        if (bis == null) return null;

        return wrapStream(bis);
    }

    private static BufferedInputStream fetchBufferedStream(Request request) throws IOException
    {
        Response response = fetchResponse(request);

        if (response == null) return null;

        // The response is not closed here because the returned stream reads from its open body.
        InputStream is = response.body().byteStream();

        BufferedInputStream bis = new BufferedInputStream(is);

        return bis;
    }

    public static Response fetchResponse(Request request) throws IOException
    {
        // A fresh client is built on every call, so no connection pool or settings carry over
        // between requests.
        OkHttpClient client = new OkHttpClient.Builder().build();

        Response response = client.newCall(request).execute();

        // isSuccessful covers status codes 200 to 299; anything else is closed and reported as
        // null.
        if (response.isSuccessful())
        {
            return response;
        }

        //If the Call has failed, we have to close the Response body manually
        response.close();
        return null;
    }


    public static InputStream wrapStream(InputStream is) throws IOException
    {
        DecodingInputStream dis = new DecodingInputStream(is);

        DecodingInputStream.Encoding encoding = dis.getEncoding();

        // With Encoding.NONE the stream is returned without skipping anything.
        if (encoding != DecodingInputStream.Encoding.NONE)
        {
            dis.skipHeader();
        }

        return dis;
    }
}
