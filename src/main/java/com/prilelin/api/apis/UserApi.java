/*
 * Wraps the endpoints for the signed-in user at users/me and for public profiles by id as Retrofit
 * calls. They cover reading and updating the user, uploading images and an avatar,
 * reauthentication, notifications, conversation summaries, transactions and license scans. Every
 * call returns an RxJava 2 Single, and the two that read the user back wrap it in an Arrow Option.
 */
package com.prilelin.api.apis;

import arrow.core.Option;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.PublicProfile;
import com.prilelin.api.models.User;
import com.prilelin.api.requests.user.SubmitLicenseDataRequest;
import com.prilelin.api.requests.user.UpdateUserRequest;
import com.prilelin.api.responses.UserTodosResponse;
import com.prilelin.api.responses.auth.ReAuthenticateResponse;
import com.prilelin.api.responses.user.ConversationSummariesResponse;
import com.prilelin.api.responses.user.LicenseDataResponse;
import com.prilelin.api.responses.user.UpdateAvatarResponse;
import com.prilelin.api.responses.user.UserTransactionsResponse;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserApi {

    /**
     * Overloaded with get(int): with no argument it reads the user's own account as an optional
     * User. With an id it reads another user's PublicProfile.
     */
    @GET("users/me")
    Single<Option<User>> get();

    @GET("users/{id}")
    Single<PublicProfile> get(@Path("id") int id);

    @PUT("users/me")
    Single<User> put(@Body UpdateUserRequest request);

    /**
     * The ImageType value is converted to a string to fill the id path segment, so the path names
     * an image type rather than a numeric id.
     */
    @GET("users/me/images/{id}")
    Single<List<Image>> getImage(@Path("id") ImageType type);

    /**
     * Sends the file as an assembled part, with type converted into a part named image_type, and
     * parses the updated User.
     */
    @Multipart
    @POST("users/me/images")
    Single<User> postImage(@Part MultipartBody.Part file, @Part("image_type") ImageType type);

    @Multipart
    @POST("users/me/profile_picture")
    Single<UpdateAvatarResponse> postAvatar(@Part MultipartBody.Part avatar);

    /**
     * Posts to the same endpoint with the same parts as postImage, plus a user_id part that
     * carries coApplicantId.
     */
    @Multipart
    @POST("users/me/images")
    Single<User> postImageForCoApplicant(@Part MultipartBody.Part file, @Part("image_type") ImageType type, @Part("user_id") int coApplicantId);

    /**
     * The password travels in the form-encoded body, not in the query string.
     */
    @FormUrlEncoded
    @PUT("users/me/reauthenticate")
    Single<ReAuthenticateResponse> reAuthenticate(@Field("password") String password);

    /**
     * This is a PUT on users/me, not a GET. It sends user_id as a form field and reads back an
     * optional User.
     */
    @FormUrlEncoded
    @PUT("users/me")
    Single<Option<User>> getCoApp(@Field("user_id") int coApplicantId);

    @GET("users/me/notifications")
    Single<UserTodosResponse> getTodos();

    @GET("users/me/conversation_summaries")
    Single<ConversationSummariesResponse> getConversationSummaries();

    @GET("users/me/transactions")
    Single<UserTransactionsResponse> getTransactions();

    /**
     * The scan data goes out as a body serialized by the converter, and the parsed result comes
     * back as a LicenseDataResponse.
     */
    @POST("users/me/driver_license_scans")
    Single<LicenseDataResponse> postDriversLicenseData(@Body SubmitLicenseDataRequest request);
}
