/*
 * Java handle for one native prediction with a label and a confidence. The public constructor
 * allocates a new native object and owns it. Handles returned by PredictionVector.get are not
 * owned, and releasing them frees nothing.
 */
package com.prilelin.blinkervision;

public class Prediction {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Prediction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Because swigCMemOwn is cleared before delete_Prediction runs, a second call never deletes
   * again, even if the first delete threw.
   */
  public synchronized void release() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BlinkerVisionJNI.delete_Prediction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Prediction() {
    this(BlinkerVisionJNI.new_Prediction__SWIG_0(), true);
  }

  public String getLabel() {
    return BlinkerVisionJNI.Prediction_label_get(swigCPtr, this);
  }

  public float getConfidence() {
    return BlinkerVisionJNI.Prediction_confidence_get(swigCPtr, this);
  }

}
