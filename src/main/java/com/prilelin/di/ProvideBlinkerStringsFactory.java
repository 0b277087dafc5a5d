/*
 * Adapts ApplicationModule.provideBlinkerStrings to Dagger's Factory. get() fetches a
 * StringProvider and an HtmlConverter from its Providers and hands both to the module method,
 * which builds a DefaultOfferDetailsBuilder. A null result throws a NullPointerException with the
 * message shown. The static proxy does the same from plain values.
 */
package com.prilelin.di;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.common.util.HtmlConverter;
import com.prilelin.util.OfferDetailsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBlinkerStringsFactory
    implements Factory<OfferDetailsBuilder> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<HtmlConverter> htmlSpanConverter;

  public ProvideBlinkerStringsFactory(
      Provider<StringProvider> stringProvider, Provider<HtmlConverter> htmlSpanConverter) {
    this.stringProvider = stringProvider;
    this.htmlSpanConverter = htmlSpanConverter;
  }

  @Override
  public OfferDetailsBuilder get() {
    // Nothing is cached here; every call makes a new builder, so reuse depends on how this factory
    // is wrapped.
    return Preconditions.checkNotNull(
        ApplicationModule.provideBlinkerStrings(stringProvider.get(), htmlSpanConverter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBlinkerStringsFactory create(
      Provider<StringProvider> stringProvider, Provider<HtmlConverter> htmlSpanConverter) {
    return new ProvideBlinkerStringsFactory(stringProvider, htmlSpanConverter);
  }

  /** Proxies {@link ApplicationModule#provideBlinkerStrings(StringProvider, HtmlConverter)}. */
  public static OfferDetailsBuilder proxyProvideBlinkerStrings(
      StringProvider stringProvider, HtmlConverter htmlSpanConverter) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideBlinkerStrings(stringProvider, htmlSpanConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
