/*
 * Supplies the title, empty view type, dated caption and image that PhotoDocumentFragment shows
 * for one ImageType. setImageType must be called first, because every other method branches on the
 * stored type or passes it on.
 */
package com.prilelin.features.account.photodocument;

import android.content.Context;

import arrow.core.Option;

import com.prilelin.R;
import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.common.util.DateFormats;
import com.prilelin.data.api.UserRepo;

import io.reactivex.Single;

public class PhotoDocumentFragmentViewModel implements PhotoDocumentViewModel {

    private final Context context;
    private final UserRepo userRepo;
    ImageType imageType;

    public PhotoDocumentFragmentViewModel(Context context, UserRepo userRepo) {
        this.context = context;
        this.userRepo = userRepo;
    }

    @Override
    public String getTitle() {
        // Any other type, including the null held before setImageType, yields an empty title.
        String title = "";
        if (ImageType.DOCUMENT_PROOF_OF_INCOME.equals(imageType)) {
            title = context.getString(R.string.pay_stub);
        }
        else if (ImageType.DOCUMENT_PROOF_OF_INSURANCE.equals(imageType)) {
            title = context.getString(R.string.proof_of_insurance);
        }
        return title;
    }

    // empty view types for the pay stub and proof of insurance documents
    @Override
    public int getEmptyViewType() {
        // Returns -1 for any other type or for null.
        return ImageType.DOCUMENT_PROOF_OF_INCOME.equals(imageType) ? 10 :
                ImageType.DOCUMENT_PROOF_OF_INSURANCE.equals(imageType) ? 8 :
                -1;
    }

    @Override
    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    @Override
    public String getCaption(Image photoImage) {
        // createdAt is converted with BlinkerDateFormat.toLongFormat, then parsed with the first
        // pattern and reformatted as month/day/year, and both caption strings insert that result.
        String date = DateFormats.reformatDate(BlinkerDateFormat.toLongFormat(photoImage.getCreatedAt()), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yyyy");
        String caption = "";
        if (ImageType.DOCUMENT_PROOF_OF_INCOME.equals(imageType)) {
            caption = context.getString(R.string.paystub_provided, date);
        }
        else if (ImageType.DOCUMENT_PROOF_OF_INSURANCE.equals(imageType)) {
            caption = context.getString(R.string.proof_of_insurance_account_found, date);
        }
        return caption;
    }

    @Override
    public Single<Option<Image>> getPhotoDocument() {
        // A null imageType is passed through unchanged if setImageType was never called.
        return userRepo.getImage(imageType);
    }
}
