/*
 * Supplies a FileDownloader built on an OkHttpClient. get() asks the injected provider for a
 * client and passes it to NetworkModule.provideFileDownloader, which wraps it with
 * FileDownloader.OkHttpFileDownloader.create. No downloader is kept between calls.
 */
package com.prilelin.d.network;

import com.prilelin.util.events.FileDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FileDownloaderProvider
    implements Factory<FileDownloader>
{
    public FileDownloaderProvider(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public FileDownloader get() {
        return provideFileDownloader();
    }

    public FileDownloader provideFileDownloader() {
        return createFileDownloader( clientProvider.get());
    }

    private Provider<OkHttpClient> clientProvider;
    public static FileDownloader createFileDownloader(OkHttpClient client) {
        // A null from the module throws a NullPointerException with this text.
        return Preconditions.checkNotNull(NetworkModule.provideFileDownloader(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
