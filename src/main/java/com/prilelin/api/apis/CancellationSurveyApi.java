package com.prilelin.api.apis;

import com.prilelin.api.requests.cancelsurvey.CancelSurveyRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface that posts a cancellation survey for the listing given by id, completing with
 * no result.
 */
public interface CancellationSurveyApi {

  @POST("listings/{id}/cancellation_surveys")
  Completable submitCancellationSurvey(@Path("id") int id, @Body CancelSurveyRequest body);

}
