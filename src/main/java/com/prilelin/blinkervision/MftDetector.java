/*
 * Java handle for a native detector built from the string passed to its constructor. detect takes
 * an OpenCV Mat and returns an owned vector of DetectorData, and getCurrentlyTrackedUuids returns
 * an owned StringVector. Each call creates a new Java handle, which the caller releases or leaves
 * to its finalizer.
 */
package com.prilelin.blinkervision;

import org.opencv.core.Mat;

public class MftDetector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MftDetector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_MftDetector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MftDetector(String caffe_model_bin) {
    this(BlinkerVisionJNI.new_MftDetector(caffe_model_bin), true);
  }

  public StringVector getCurrentlyTrackedUuids() {
    return new StringVector(BlinkerVisionJNI.MftDetector_currently_tracked_uuids(swigCPtr, this), true);
  }

  public DetectorDataVector detect(Mat image) {
    // The Mat is read through its native address, so it must stay unreleased for the length of
    // this call.
    return new DetectorDataVector(BlinkerVisionJNI.MftDetector_detect(swigCPtr, this, image.getNativeObjAddr()), true);
  }

}
