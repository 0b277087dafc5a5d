/*
 * Declares a Retrofit endpoint that posts a capture-session metrics object as the JSON body to the
 * sessions path and emits the raw response body once.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.licenseplatedetector.metrics.CaptureSessionMetrics;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CaptureSessionMetricsService {
    @POST("sessions") Single<ResponseBody> post(@Body CaptureSessionMetrics metrics);
}
