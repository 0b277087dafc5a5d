/*
 * Base Java handle for a native inference model. It has no public constructor, so instances come
 * from subclasses such as TinyDnnInferenceModel. run passes the image's native address and the
 * resize value unchanged. It returns an owned PredictionVector, which the caller releases or
 * leaves to the finalizer.
 */
package com.prilelin.blinkervision;

import org.opencv.core.Mat;

public class InferenceModel {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected InferenceModel(long cPtr, boolean cMemoryOwn) {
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
        BlinkerVisionJNI.delete_InferenceModel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PredictionVector run(Mat image, int resize) {
    return new PredictionVector(BlinkerVisionJNI.InferenceModel_run__SWIG_1(swigCPtr, this, image.getNativeObjAddr(), resize), true);
  }

}
