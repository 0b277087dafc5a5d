/*
 * Deprecated contract with a single dispose method, which ViewModelDisposable extends.
 */
package com.prilelin.common.viewmodel;

@Deprecated
public interface Disposable {
   void dispose();
}
