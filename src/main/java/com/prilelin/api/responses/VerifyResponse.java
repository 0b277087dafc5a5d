/*
 * Holds a nullable verified flag and a list of stock photos.
 */
package com.prilelin.api.responses;

import com.prilelin.api.models.StockPhoto;

import java.util.List;

public class VerifyResponse {
    public Boolean verified;
    public List<StockPhoto> stockPhotoShotList;
}
