/*
 * onSnapEvent receives a SnapRequest, the type that observeEvents emits; onSnapResult receives
 * SnapData, the type held in State.result.
 */
package com.prilelin.blinkersnap.activity;

import com.prilelin.blinkersnap.SnapRequest;

public interface SnapListener {
  void onSnapEvent(SnapRequest request);

  void onSnapResult(SnapData data);
}
