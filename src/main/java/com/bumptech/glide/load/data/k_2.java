/*
 * Loads an asset by path for the asset fetcher, as a file descriptor or a stream depending on
 * kind. loadResource and getDataClass branch on the same final field, so the reported data class
 * matches what was opened; close relies on both results being Closeable.
 */
package com.bumptech.glide.load.data;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an asset by its path: kind 0 as a file descriptor, any other kind as a stream.
 */
public final class k_2 extends AssetPathFetcher<Object> {
    public final int kind;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        // Only kind 0 uses openFd; any other value, such as 1 or -1, opens a stream.
        return kind == 0 ? assetManager.openFd(path) : assetManager.open(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        ((Closeable) data).close();
    }

    @Override
    public Class<Object> getDataClass() {
        // Casting through Class<?> is needed because Class<AssetFileDescriptor> cannot be cast
        // straight to Class<Object>.
        @SuppressWarnings("unchecked")
        Class<Object> type = (Class<Object>) (Class<?>) (kind == 0 ? AssetFileDescriptor.class : InputStream.class);
        return type;
    }
}
