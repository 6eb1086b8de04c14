package de.elmenex.messeapp.core.network;

import c.ad;
import c.v;

import d.c_2;
import d.e;
import d.h;
import d.l;
import d.s;

import java.io.IOException;

/**
 * Passes content type and length through to the wrapped body and reports progress as its source is
 * read.
 */
class ProgressResponseBody<ID> extends ad
{
    private ad responseBody;
    private ProgressListener<ID> listener;
    private ID key;
    private e bufferedSource;

    ProgressResponseBody(ad responseBody, ProgressListener<ID> listener, ID key) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public v contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public e source() {
        // The source is created once and cached, so repeated source() calls share one stream and
        // one running byte count.
        if (bufferedSource == null) {
            bufferedSource = l.a(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long bytesRead = 0;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 adds nothing. For example, reads of 4096, 1000 and then -1 report
                // 4096, 5096 and 5096.
                bytesRead += read != -1 ? read : 0;
                // This is called on every read, including the last one, so listeners get a final
                // callback with an unchanged total.
                listener.onProgress(key, bytesRead, responseBody.contentLength());
                return read;
            }
        };
    }
}
