/*
 * Gets the vehicle selector for injection. get() resolves the GridType from its provider on every
 * call and hands it to MyCarsGridModule.provideMyCarsGridMapper through the static proxy. As a
 * result, Saved and RecentlyAdded grids receive different selectors.
 */
package com.prilelin.features.main;

import com.prilelin.mycars.navigation.GridType;
import com.prilelin.repos.mycars.MyCars;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class MyCarsGridModule_ProvideMyCarsGridMapperFactory implements Factory<Function1<MyCars, List<MyCars.Vehicle2>>> {
   private final Provider<GridType> myCarsGridTypeProvider;

   public MyCarsGridModule_ProvideMyCarsGridMapperFactory(Provider<GridType> myCarsGridTypeProvider) {
      this.myCarsGridTypeProvider = myCarsGridTypeProvider;
   }

   public Function1<MyCars, List<MyCars.Vehicle2>> get() {
      return proxyProvideMyCarsGridMapper((GridType)this.myCarsGridTypeProvider.get());
   }

   public static MyCarsGridModule_ProvideMyCarsGridMapperFactory create(Provider<GridType> myCarsGridTypeProvider) {
      return new MyCarsGridModule_ProvideMyCarsGridMapperFactory(myCarsGridTypeProvider);
   }

   /**
    * Wraps the module call in a non-null check, so a null selector throws with the message given.
    * An unsupported GridType throws earlier, inside the module's switch.
    */
   public static Function1<MyCars, List<MyCars.Vehicle2>> proxyProvideMyCarsGridMapper(GridType myCarsGridType) {
      return (Function1)Preconditions.checkNotNull(MyCarsGridModule.provideMyCarsGridMapper(myCarsGridType), "Cannot return null from a non-@Nullable @Provides method");
   }
}
