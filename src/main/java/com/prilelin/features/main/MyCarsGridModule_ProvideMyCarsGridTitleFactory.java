/*
 * Gets the grid's title string for injection. A StringProvider and a GridType are resolved from
 * their providers and passed to MyCarsGridModule.provideMyCarsGridTitle through the static proxy,
 * which rejects a null result.
 */
package com.prilelin.features.main;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.mycars.navigation.GridType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCarsGridModule_ProvideMyCarsGridTitleFactory implements Factory<String> {
   private final Provider<StringProvider> stringProvider;
   private final Provider<GridType> myCarsGridTypeProvider;

   public MyCarsGridModule_ProvideMyCarsGridTitleFactory(Provider<StringProvider> stringProvider, Provider<GridType> myCarsGridTypeProvider) {
      this.stringProvider = stringProvider;
      this.myCarsGridTypeProvider = myCarsGridTypeProvider;
   }

   /**
    * Both dependencies are resolved on every call and nothing is cached, so each get() repeats the
    * string lookup.
    */
   public String get() {
      return proxyProvideMyCarsGridTitle((StringProvider)this.stringProvider.get(), (GridType)this.myCarsGridTypeProvider.get());
   }

   public static MyCarsGridModule_ProvideMyCarsGridTitleFactory create(Provider<StringProvider> stringProvider, Provider<GridType> myCarsGridTypeProvider) {
      return new MyCarsGridModule_ProvideMyCarsGridTitleFactory(stringProvider, myCarsGridTypeProvider);
   }

   /**
    * A GridType other than Saved or RecentlyAdded throws inside the module before this null check
    * runs.
    */
   public static String proxyProvideMyCarsGridTitle(StringProvider stringProvider, GridType myCarsGridType) {
      return (String)Preconditions.checkNotNull(MyCarsGridModule.provideMyCarsGridTitle(stringProvider, myCarsGridType), "Cannot return null from a non-@Nullable @Provides method");
   }
}
