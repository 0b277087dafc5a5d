/*
 * Forwards lien calls to the injected LienableApi. The payoff authorization goes out as multipart
 * form data. Its ssn and coOwner strings are first wrapped as text/plain request bodies, while the
 * caller supplies the image part ready-made. The lien holder details pass through as plain values.
 */
package com.prilelin.repos.lienable;

import com.prilelin.api.apis.LienableApi;
import com.prilelin.api.models.LienableType;

import io.reactivex.Completable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class LienableRepositoryImpl implements LienableRepository {
    private final LienableApi lienableApi;

    @Inject
    public LienableRepositoryImpl(LienableApi lienableApi) {
        Intrinsics.checkParameterIsNotNull(lienableApi, "lienableApi");

        this.lienableApi = lienableApi;
    }

    @Override
    public Completable signPayoffAuthorization(LienableType lienableType, int lienableId, String ssn, String coOwner, MultipartBody.Part image) {
        Intrinsics.checkParameterIsNotNull(lienableType, "lienableType");
        Intrinsics.checkParameterIsNotNull(ssn, "ssn");
        Intrinsics.checkParameterIsNotNull(coOwner, "coOwner");
        // All four arguments must be non-null, so a caller has to pass some string for coOwner
        // even when there is none.
        Intrinsics.checkParameterIsNotNull(image, "image");

        LienableApi api = this.lienableApi;
        // Each string becomes its own text/plain part, so the multipart request carries it as a
        // separate form field beside the image.
        RequestBody ssnBody = RequestBody.create(MediaType.parse("text/plain"), ssn);
        Intrinsics.checkExpressionValueIsNotNull(ssnBody, "RequestBody.create(Media…parse(\"text/plain\"), ssn)");
        RequestBody coOwnerBody = RequestBody.create(MediaType.parse("text/plain"), coOwner);
        Intrinsics.checkExpressionValueIsNotNull(coOwnerBody, "RequestBody.create(Media…e(\"text/plain\"), coOwner)");

        return api.signPayoffAuthorization(lienableType, lienableId, ssnBody, coOwnerBody, image);
    }

    @Override
    public Completable submitLienHolderInformation(LienableType lienableType, int lienableId, String lenderName, String lenderPhoneNumber, String accountNumber, double payoffAmount) {
        Intrinsics.checkParameterIsNotNull(lienableType, "lienableType");
        Intrinsics.checkParameterIsNotNull(lenderName, "lenderName");
        Intrinsics.checkParameterIsNotNull(lenderPhoneNumber, "lenderPhoneNumber");
        Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");

        // payoffAmount is a primitive double and passes through with no rounding or range check.
        return this.lienableApi.submitLienHolderInformation(lienableType, lienableId, lenderName, lenderPhoneNumber, accountNumber, payoffAmount);
    }
}
