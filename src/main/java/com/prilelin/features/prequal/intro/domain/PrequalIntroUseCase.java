/*
 * View-model contract for the intro use case: PrequalIntroRequest inputs, untyped outputs.
 */
package com.prilelin.features.prequal.intro.domain;

import com.prilelin.mvi.base.ViewModel;

public interface PrequalIntroUseCase extends ViewModel<Object, PrequalIntroRequest> {
}
