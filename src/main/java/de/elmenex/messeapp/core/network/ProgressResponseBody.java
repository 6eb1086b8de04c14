/*
 * Wraps a response body so that each read from its source reports the running byte count to a
 * listener, while content type and length pass through unchanged.
 */
package de.elmenex.messeapp.core.network;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

class ProgressResponseBody<ID> extends ResponseBody
{
    private ResponseBody responseBody;
    private ProgressListener<ID> listener;
    private ID key;
    /**
     * Created lazily once, so repeated source calls share one stream and one byte counter.
     */
    private BufferedSource bufferedSource;

    ProgressResponseBody(ResponseBody responseBody, ProgressListener<ID> listener, ID key) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which must not lower the count; example: reads of
                // 8192, 100 and -1 report 8192, 8292 and 8292.
                bytesRead += read != -1 ? read : 0;
                // The listener is also called on the final -1 read, and the total is -1 when the
                // body's length is unknown.
                listener.onProgress(key, bytesRead, responseBody.contentLength());
                return read;
            }
        };
    }
}
