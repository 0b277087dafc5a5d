package com.prilelin.util.events;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.x;

import rx.e_2;

public interface FileDownloader {
    e_2<File> download(String url, File fileToWriteTo);

    class OkHttpFileDownloader implements FileDownloader {
        public static OkHttpFileDownloader create() {
            return create(new x());
        }

        public static OkHttpFileDownloader create(x client) {
            return new OkHttpFileDownloader(client);
        }

        private OkHttpFileDownloader(x httpClient) {
            this.httpClient = httpClient;
        }

        private x httpClient;

        private e_2<File> toFileObservable(final File localDest, final ac response) {
            return writeBodyTo(response, localDest);
        }

        /**
         * call::c is set as the emitter's cancellation before b() runs, so it is already in place
         * while b() is in progress.
         */
        private void executeRequest(String url, rx.c_2<ac> emitter) {
            final aa request = new aa.a_2().a(url).a();
            final okhttp3.e call = this.httpClient.a(request);
            emitter.a(call::c);
            try {
                final ac response = call.b();
                // Forward response to the returned observable
                emitter.onNext(response);
                emitter.onCompleted();
            } catch (Throwable t) {
                rx.exceptions.a_2.b(t);
                emitter.onError(t);
            }
        }

        /**
         * A response whose d() is false becomes an IOException with no message, so its body is
         * never written.
         */
        private static e_2<ac> responseOrError(ac response) {
            return response.d() ? e_2.b(response) : e_2.a(new IOException());
        }

        private e_2<ac> fetchResponse(String url) {
            // BUFFER holds the single response until downstream requests it.
            return e_2.a(e -> executeRequest(url, e), rx.c_2.a_2.BUFFER)
                    .d(OkHttpFileDownloader::responseOrError);
        }

        private e_2<File> writeBodyTo(final ac response, final File destFile) {
            return e_2.a((Callable<File>) () -> writeBody(destFile, response));
        }

        /**
         * Copies the whole body source into destFile. The sink is closed in finally even if the
         * copy throws, and the same file is returned.
         */
        private static File writeBody(final File destFile, ac response) throws Exception {
            b.d sink = b.l.a(b.l.b(destFile));
            try {
                sink.a(response.h().source());
            } finally {
                sink.close();
            }
            return destFile;
        }

        @Override
        public e_2<File> download(final String url, final File fileToWriteTo) {
            return fetchResponse(url)
                    .d(response -> toFileObservable(fileToWriteTo, response));
        }
    }
}
