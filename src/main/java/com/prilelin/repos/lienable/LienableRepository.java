/*
 * Declares two lien submissions for a lienable identified by type and id: a signed payoff
 * authorization with an image part, and lien holder details with a payoff amount.
 */
package com.prilelin.repos.lienable;

import com.prilelin.api.models.LienableType;

import io.reactivex.Completable;

import okhttp3.MultipartBody;

public interface LienableRepository {

    Completable signPayoffAuthorization(final LienableType lienableType, final int lienableId,
        final String ssn, final String coOwner, final MultipartBody.Part image);

    Completable submitLienHolderInformation(final LienableType lienableType, final int lienableId,
        final String lenderName, final String lenderPhoneNumber,
        final String lenderAccountNumber, final double payoffAmount);
}
