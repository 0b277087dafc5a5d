package com.prilelin.mycars.navigation;

/** Receives results from the MyCars Flow. */
public interface MyCarsFlowHandler {

  /**
   * Receives every MyCarsFlowResult subtype; MyCarsFlowRouter maps each one to a navigator.
   */
  void handleResult(MyCarsFlowResult myCarsFlowResult);

}
