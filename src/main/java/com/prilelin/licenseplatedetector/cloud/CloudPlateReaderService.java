/*
 * Declares a Retrofit multipart POST to the snaps path that uploads one image part, sends the
 * session uuid, snippet id and snippet type as request headers, and emits the parsed plate
 * detection response.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.licenseplatedetector.models.PlateDetectionResponse;
import com.prilelin.licenseplatedetector.models.SnippetType;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CloudPlateReaderService {
    @Multipart
    @POST("snaps") Observable<PlateDetectionResponse> detectPlate(@Header ("Recognize-Client-Request-Session") String uuid, @Header("Recognize-Client-Snippet-Id") String id, @Header("Recognize-Client-Snippet-Type") SnippetType snippetType , @Part MultipartBody.Part file);
}
