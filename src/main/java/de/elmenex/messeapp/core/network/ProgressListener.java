package de.elmenex.messeapp.core.network;

/**
 * Receives the key, the cumulative bytes read so far and the body's reported total length.
 */
public interface ProgressListener<ID> {
    void onProgress(ID key, long bytesRead, long totalBytes);
}
