/*
 * Declares the subcomponent that injects PrequalFlowActivity and an abstract method exposing its
 * Builder as an AndroidInjector factory; the private constructor blocks instantiation outside this
 * class.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.PrequalFlowActivity;

import dagger.android.AndroidInjector;

abstract public class PrequalFlowActivityModule_ContributePrequalFlowActivity {
    private PrequalFlowActivityModule_ContributePrequalFlowActivity() { }
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory( PrequalFlowActivitySubcomponent.Builder factory);

    public interface PrequalFlowActivitySubcomponent extends AndroidInjector<PrequalFlowActivity> {
        abstract class Builder extends AndroidInjector.Builder<PrequalFlowActivity> { }
    }
}
