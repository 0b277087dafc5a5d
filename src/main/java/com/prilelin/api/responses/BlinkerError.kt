package com.prilelin.api.responses

/** API failures that callers tell apart by type. */
sealed class BlinkerError : RuntimeException() {
    /** The server refused the request with 403 Forbidden. */
    class HttpForbidden : BlinkerError()
}
