/*
 * Supplies, as a Dagger Factory, the HtmlConverter from
 * ApplicationModule.provideHtmlSpanConverter, a new DefaultHtmlConverter on each call. A null
 * result is rejected with a NullPointerException.
 */
package com.prilelin.di;

import com.prilelin.common.util.HtmlConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHtmlSpanConverterFactory implements Factory<HtmlConverter> {
  /**
   * The factory needs no inputs, so create() hands out this single instance.
   */
  private static final ProvideHtmlSpanConverterFactory INSTANCE =
      new ProvideHtmlSpanConverterFactory();

  @Override
  public HtmlConverter get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideHtmlSpanConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideHtmlSpanConverterFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideHtmlSpanConverter()}. */
  public static HtmlConverter proxyProvideHtmlSpanConverter() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideHtmlSpanConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
