/*
 * A RequestBuilder that also accepts a single option of its request type R.
 */
package de.elmenex.data.api;

public interface KeyedRequestBuilder<B extends RequestBuilder<B, H, R>, H extends CloseableHandle, R> extends RequestBuilder<B, H, R>{
    B withOption(R option);
}
