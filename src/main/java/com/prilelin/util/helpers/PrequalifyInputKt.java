/*
 * Converts a purchase-loan request into the GraphQL prequalification input. The primary applicant
 * becomes the applicant, and the co-applicant is converted only when present, otherwise it is set
 * to null. The black box value is passed through unchanged, and the built input is checked for
 * null before it is returned.
 */
package com.prilelin.util.helpers;

import com.prilelin.features.prequal.data.api.models.CoApplicantRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.graphql.type.PrequalifyBuyerInput;

import kotlin.jvm.internal.Intrinsics;

public final class PrequalifyInputKt {

    public static final PrequalifyBuyerInput toPrequalifyInput(CreatePurchaseLoanRequest createPurchaseLoanRequest) {
        Intrinsics.checkParameterIsNotNull(createPurchaseLoanRequest, "receiver$0");
        final PrequalifyBuyerInput.Builder builder = PrequalifyBuyerInput.builder()
                .setApplicant(createPurchaseLoanRequest.getPrimaryApplicant().toLoanApplicantInput());
        final CoApplicantRequest coApplicant = createPurchaseLoanRequest.getCoApplicant();
        final PrequalifyBuyerInput input = builder
                .setCoApplicant(coApplicant != null ? coApplicant.toLoanCoApplicantInput() : null)
                .setBlackbox(createPurchaseLoanRequest.getBlackBox())
            .build();
        Intrinsics.checkExpressionValueIsNotNull(input, "PrequalifyBuyerInput.bui\u2026is.blackBox)\n    .build()");
        return input;
    }
}
