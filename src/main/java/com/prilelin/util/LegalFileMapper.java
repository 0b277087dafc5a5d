package com.prilelin.util;

import com.prilelin.api.models.LegalFile;
import com.prilelin.api.models.ListingDocuments;
import com.prilelin.api.models.RefiDocuments;

import kotlin.jvm.internal.Intrinsics;

public final class LegalFileMapper {
    /**
     * Listings fill the image slot with the full vehicle image.
     */
    public static final LegalFile toLegalFile(ListingDocuments $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return new LegalFile($receiver.getId(), $receiver.getHeadline(), $receiver.getVehicleImageFull(), $receiver.getDocuments());
    }

    public static final LegalFile toLegalFile(RefiDocuments $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // Refi documents use the thumbnail where listings use the full image.
        return new LegalFile($receiver.getId(), $receiver.getHeadline(), $receiver.getThumbnail(), $receiver.getDocuments());
    }
}
