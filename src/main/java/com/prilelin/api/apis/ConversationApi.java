/*
 * Retrofit interface for conversations: fetching one by id, marking its messages read, posting a
 * message, and starting a new conversation on a conversable object given by type and id.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Conversation;
import com.prilelin.api.requests.conversation.CreateConversationRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ConversationApi {

	@GET("conversations/{id}")
	Single<Conversation> getConversation(@Path("id") int id);

	@PUT("conversations/{id}/messages/mark_as_read")
	Completable markMessagesRead(@Path("id") int id);

	/**
	 * content and client_token are sent as form fields.
	 */
	@FormUrlEncoded
	@POST("conversations/{id}/messages")
	Single<Conversation> createMessage(@Path("id") int convoId, @Field("content") String content, @Field("client_token") String clientToken);

	/**
	 * Retrofit binds path values by name, so the parameter order does not have to match the order
	 * in the URL.
	 */
	@POST("conversations/{conversable_type}/{conversable_id}/messages")
	Single<Conversation> startConversation(@Path("conversable_id") int vehicleId, @Path("conversable_type") String conversableType, @Body CreateConversationRequest body);


}
