/*
 * Immutable pair of a full camera frame as an OpenCV Mat and a path string, both required to be
 * non-null by the constructor. equals and hashCode use both fields, with the Mat's hash multiplied
 * by 31 before the path's hash is added.
 */
package com.prilelin.camera.license;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;

public final class SnapRequest {
    private final Mat fullMat;
    private final String grayPath;

    public SnapRequest(Mat fullMat, String grayPath) {

        Intrinsics.checkParameterIsNotNull(fullMat, "fullMat");
        Intrinsics.checkParameterIsNotNull(grayPath, "grayPath");
        this.fullMat = fullMat;
        this.grayPath = grayPath;
    }

    /**
     * Returns the stored Mat itself, so changes made through it are visible to every holder of
     * this request.
     */
    public final Mat getFullMat() {
        return this.fullMat;
    }

    public final String getGrayPath() {
        return this.grayPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SnapRequest) {
                SnapRequest that = (SnapRequest)other;
                if (Intrinsics.areEqual(this.fullMat, that.fullMat) && Intrinsics.areEqual(this.grayPath, that.grayPath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Mat mat = this.fullMat;
        int result = (mat != null ? mat.hashCode() : 0) * 31;
        String path = this.grayPath;
        return result + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SnapRequest(fullMat=" + this.fullMat + ", grayPath=" + this.grayPath + ")";
    }
}
