/*
 * Fluent builder, B being its own type, that is configured with R and opened to a closeable
 * handle.
 */
package de.elmenex.data.api;

public interface RequestBuilder<B extends RequestBuilder<B,H,R>, H extends CloseableHandle, R> {
    B configure(R flagList);
    H open();
}
