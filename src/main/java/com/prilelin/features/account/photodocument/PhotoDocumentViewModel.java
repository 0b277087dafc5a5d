package com.prilelin.features.account.photodocument;

import arrow.core.Option;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;

import io.reactivex.Single;

public interface PhotoDocumentViewModel {

    public String getTitle();

    public int getEmptyViewType();

    /**
     * Call this before the other methods, because the implementation reads the stored type for the
     * title, empty view, caption and fetch.
     */
    void setImageType(ImageType imageType);

    /**
     * Generate the caption string from a photo document
     */
    String getCaption(Image photoImage);

    /**
     * Get the photo document of the current image type.
     */
    Single<Option<Image>> getPhotoDocument();
}
