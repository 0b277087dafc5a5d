/*
 * Declares the native entry points behind the blinkervision wrapper classes. Native objects travel
 * as long addresses: new_ methods allocate one and return its address, and delete_ methods free
 * one. The remaining methods take an address first, along with the Java wrapper that holds it. Mat
 * arguments arrive as OpenCV native addresses and strings as Java strings. Whether a returned
 * address is owned is decided by the wrapper that receives it.
 */
package com.prilelin.blinkervision;

public class BlinkerVisionJNI {
  public final static native long new_DetectorData__SWIG_0();
  /**
   * The wrapper object passed next to its address stays a live reference for the whole native
   * call, so its finalizer cannot free that address partway through.
   */
  public final static native String DetectorData_uuid_get(long jarg1, DetectorData jarg1_);
  public final static native float DetectorData_confidence_get(long jarg1, DetectorData jarg1_);
  public final static native float DetectorData_focus_score_get(long jarg1, DetectorData jarg1_);
  public final static native long DetectorData_rect_get(long jarg1, DetectorData jarg1_);
  /**
   * Returns void, so any output has to come back through the Mat whose native address is passed
   * last.
   */
  public final static native void DetectorData_getImage(long jarg1, DetectorData jarg1_, long jarg2);
  public final static native void DetectorData_getRegion(long jarg1, DetectorData jarg1_, long jarg2);
  public final static native void delete_DetectorData(long jarg1);
  public final static native long InferenceModel_run__SWIG_1(long jarg1, InferenceModel jarg1_, long jarg2, int jarg3);
  public final static native void delete_InferenceModel(long jarg1);
  public final static native long new_TinyDnnInferenceModel(String jarg1);
  /**
   * Converts a derived-model address into the address that the InferenceModel methods expect;
   * TinyDnnInferenceModel gives the result to its base class.
   */
  public final static native long TinyDnnInferenceModel_SWIGUpcast(long jarg1);
  public final static native long TinyDnnInferenceModel_run__SWIG_1(long jarg1, TinyDnnInferenceModel jarg1_, long jarg2, int jarg3);
  public final static native void delete_TinyDnnInferenceModel(long jarg1);
  public final static native long new_MftDetector(String jarg1);
  public final static native long MftDetector_currently_tracked_uuids(long jarg1, MftDetector jarg1_);
  /**
   * MftDetector wraps the returned vector address as owned, so the Java caller is responsible for
   * freeing it.
   */
  public final static native long MftDetector_detect(long jarg1, MftDetector jarg1_, long jarg2);
  public final static native void delete_MftDetector(long jarg1);
  public final static native long new_Rect__SWIG_0();
  public final static native void delete_Rect(long jarg1);
  public final static native long new_Prediction__SWIG_0();
  public final static native String Prediction_label_get(long jarg1, Prediction jarg1_);
  public final static native float Prediction_confidence_get(long jarg1, Prediction jarg1_);
  public final static native void delete_Prediction(long jarg1);
  public final static native long new_SimplePlateReader(String jarg1);
  public final static native long SimplePlateReader_readPlate(long jarg1, SimplePlateReader jarg1_, long jarg2, String jarg3);
  public final static native void delete_SimplePlateReader(long jarg1);
  public final static native String PlateReaderResult_text_get(long jarg1, PlateReaderResult jarg1_);
  public final static native float PlateReaderResult_confidence_get(long jarg1, PlateReaderResult jarg1_);
  public final static native String PlateReaderResult_uuid_get(long jarg1, PlateReaderResult jarg1_);
  public final static native void delete_PlateReaderResult(long jarg1);
  public final static native long new_vector_string__SWIG_0();
  /**
   * Sizes come back as long while the element getters take an int index, so positions beyond
   * Integer.MAX_VALUE cannot be requested.
   */
  public final static native long vector_string_size(long jarg1, StringVector jarg1_);
  public final static native String vector_string_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void delete_vector_string(long jarg1);
  public final static native long new_vector_detectordata__SWIG_0();
  public final static native long vector_detectordata_size(long jarg1, DetectorDataVector jarg1_);
  /**
   * The wrappers mark the element address returned here as not owned, so only
   * delete_vector_detectordata frees anything.
   */
  public final static native long vector_detectordata_get(long jarg1, DetectorDataVector jarg1_, int jarg2);
  public final static native void delete_vector_detectordata(long jarg1);
  public final static native long new_vector_prediction__SWIG_0();
  public final static native long vector_prediction_size(long jarg1, PredictionVector jarg1_);
  public final static native long vector_prediction_get(long jarg1, PredictionVector jarg1_, int jarg2);
  public final static native void delete_vector_prediction(long jarg1);
}
