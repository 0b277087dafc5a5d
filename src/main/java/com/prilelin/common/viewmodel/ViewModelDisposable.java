/*
 * Marker interface adding nothing to Disposable; both view model base classes implement it.
 */
package com.prilelin.common.viewmodel;

public interface ViewModelDisposable extends Disposable {
}
