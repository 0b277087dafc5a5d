// Stand-in for android-reactive-location's GoogleAPIConnectionException (not served), written from the app's callers.
package pl.charmas.android.reactivelocation.observables;

public class GoogleAPIConnectionException extends RuntimeException {
    public GoogleAPIConnectionException(String detailMessage) {
        super(detailMessage);
    }
}
