/*
 * Declares, by signature only, the contribution point for PrequalFlowActivity injection.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.PrequalFlowActivity;

public abstract class PrequalFlowActivityModule {

  public abstract PrequalFlowActivity contributePrequalFlowActivity();

}
