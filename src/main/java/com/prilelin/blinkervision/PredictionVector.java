/*
 * Java handle for a native vector of predictions, as returned by InferenceModel.run. size is
 * reported as a long, but get takes an int index. get wraps each element as a non-owning
 * Prediction, so only this vector's release frees native memory.
 */
package com.prilelin.blinkervision;

public class PredictionVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PredictionVector(long cPtr, boolean cMemoryOwn) {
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
        BlinkerVisionJNI.delete_vector_prediction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PredictionVector() {
    this(BlinkerVisionJNI.new_vector_prediction__SWIG_0(), true);
  }

  public long size() {
    return BlinkerVisionJNI.vector_prediction_size(swigCPtr, this);
  }

  // The element stays owned by the native vector
  public Prediction get(int index) {
    return new Prediction(BlinkerVisionJNI.vector_prediction_get(swigCPtr, this, index), false);
  }

}
