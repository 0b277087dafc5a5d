package com.prilelin.api.apis;

import com.prilelin.api.requests.auth.ResetPasswordRequest;
import com.prilelin.api.requests.auth.SignInRequest;
import com.prilelin.api.requests.auth.SignUpRequest;
import com.prilelin.api.responses.auth.ResetPasswordResponse;
import com.prilelin.api.responses.auth.SignInResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for authentication: logging in, requesting a password reset and creating an
 * account. Sign-up yields the same SignInResponse as login.
 */
public interface AuthApi {

	@POST("oauth/login")
	Single<SignInResponse> signIn(@Body SignInRequest body);

	@POST("password")
	Single<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest body);

	/**
	 * Unlike the other two paths, this one carries an api/v3 prefix relative to the base URL.
	 */
	@POST("api/v3/users")
	Single<SignInResponse> signUp(@Body SignUpRequest body);

}
