/*
 * Maps ListingDocuments and RefiDocuments onto the shared LegalFile type, copying the id,
 * headline, an image and the documents. Null receivers throw.
 */
package com.prilelin.util;

import com.prilelin.api.models.LegalFile;
import com.prilelin.api.models.ListingDocuments;
import com.prilelin.api.models.RefiDocuments;

import kotlin.jvm.internal.Intrinsics;

public final class LegalFileMapper {
    public static final LegalFile toLegalFile(ListingDocuments listingDocuments) {
        Intrinsics.checkParameterIsNotNull(listingDocuments, "receiver$0");
        return new LegalFile(listingDocuments.getId(), listingDocuments.getHeadline(), listingDocuments.getVehicleImageFull(), listingDocuments.getDocuments());
    }

    public static final LegalFile toLegalFile(RefiDocuments refiDocuments) {
        Intrinsics.checkParameterIsNotNull(refiDocuments, "receiver$0");
        // RefiDocuments supplies its thumbnail in the image slot, where listings use the full
        // vehicle image.
        return new LegalFile(refiDocuments.getId(), refiDocuments.getHeadline(), refiDocuments.getThumbnail(), refiDocuments.getDocuments());
    }
}
