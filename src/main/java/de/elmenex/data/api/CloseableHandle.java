/*
 * Narrows Closeable.close so that it declares no checked IOException.
 */
package de.elmenex.data.api;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
    @Override
    void close();
}
