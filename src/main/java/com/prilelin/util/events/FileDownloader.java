/*
 * Downloads a URL into a file as an RxJava 1 Observable<File>, using OkHttp. download() first runs
 * fetchResponse, which makes a blocking call inside Observable.create and turns any unsuccessful
 * response into an IOException. It then runs writeBodyTo, which streams the body into the file and
 * emits that same File once. No scheduler is applied in this class, so the blocking execute() runs
 * on the subscribing thread, and unsubscribing cancels the call in flight.
 */
package com.prilelin.util.events;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import rx.Observable;

public interface FileDownloader {
    Observable<File> download(String url, File fileToWriteTo);

    class OkHttpFileDownloader implements FileDownloader {
        /**
         * Each call to this overload builds its own OkHttpClient with default settings.
         */
        public static OkHttpFileDownloader create() {
            return create(new OkHttpClient());
        }

        public static OkHttpFileDownloader create(OkHttpClient client) {
            return new OkHttpFileDownloader(client);
        }

        private OkHttpFileDownloader(OkHttpClient httpClient) {
            this.httpClient = httpClient;
        }

        private OkHttpClient httpClient;

        private Observable<File> toFileObservable(final File localDest, final Response response) {
            return writeBodyTo(response, localDest);
        }

        /**
         * call::cancel is set as the emitter's cancellation before execute() runs, so it is already in place
         * while execute() is in progress.
         */
        private void executeRequest(String url, rx.Emitter<Response> emitter) {
            final Request request = new Request.Builder().url(url).build();
            final okhttp3.Call call = this.httpClient.newCall(request);
            emitter.setCancellation(call::cancel);
            try {
                final Response response = call.execute();
                // Forward response to the returned observable
                emitter.onNext(response);
                emitter.onCompleted();
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown here rather than being
                // sent to onError.
                rx.exceptions.Exceptions.throwIfFatal(t);
                emitter.onError(t);
            }
        }

        /**
         * A response whose isSuccessful() is false becomes an IOException with no message, so its body is
         * never written.
         */
        private static Observable<Response> responseOrError(Response response) {
            // The body is closed before the error is returned, because nothing downstream reads
            // it. For example, a 404 fails isSuccessful(), which accepts only codes 200 to 299.
            if (!response.isSuccessful()) response.body().close();
            return response.isSuccessful() ? Observable.just(response) : Observable.error(new IOException());
        }

        private Observable<Response> fetchResponse(String url) {
            // BUFFER holds on to the single Response if downstream has not yet requested it.
            return Observable.<Response>create(e -> executeRequest(url, e), rx.Emitter.BackpressureMode.BUFFER)
                    .flatMap(OkHttpFileDownloader::responseOrError);
        }

        private Observable<File> writeBodyTo(final Response response, final File destFile) {
            return Observable.fromCallable((Callable<File>) () -> writeBody(destFile, response));
        }

        private static File writeBody(final File destFile, Response response) throws Exception {
            okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(destFile));
            try {
                // writeAll drains the whole body source into the file. Okio.sink(File) does not
                // open the file in append mode, so any existing contents are replaced.
                sink.writeAll(response.body().source());
            } finally {
                // Both the body and the sink are closed even if writing throws; the exception then
                // reaches the subscriber through fromCallable as onError.
                response.body().close();
                sink.close();
            }
            return destFile;
        }

        @Override
        public Observable<File> download(final String url, final File fileToWriteTo) {
            return fetchResponse(url)
                    .flatMap(response -> toFileObservable(fileToWriteTo, response));
        }
    }
}
