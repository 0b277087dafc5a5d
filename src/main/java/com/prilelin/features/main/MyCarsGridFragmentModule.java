/*
 * Declares an abstract method that supplies a MyCarsGridFragment for injection.
 */
package com.prilelin.features.main;

import com.prilelin.mycars.grid.view2.MyCarsGridFragment;

public abstract class MyCarsGridFragmentModule {
   public abstract MyCarsGridFragment provideMyCarsGridFragment();
}
