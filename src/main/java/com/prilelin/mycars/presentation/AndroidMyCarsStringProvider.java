/*
 * Resolves MyCars header titles and the pluralized car-count label from Android string resources
 * through an injected StringProvider.
 */
package com.prilelin.mycars.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.mycars.R;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidMyCarsStringProvider implements MyCarsStringProvider {

  private final StringProvider resources;

  @Inject
  public AndroidMyCarsStringProvider(StringProvider stringProvider) {
    this.resources = stringProvider;
  }

  @Override
  public String headerText(HeaderType header) {
    StringProvider resources = this.resources;
    String text;
    // Each HeaderType value maps to one string resource. The default throws
    // NoWhenBranchMatchedException, which is only reachable for an enum constant that has no case
    // here.
    switch (header) {
      case CarsIOwn:
        text = resources.getString(R.string.cars_i_own);
        break;
      case Saved:
        text = resources.getString(R.string.saved);
        break;
      case RecentlyAdded:
        text = resources.getString(R.string.recently_added);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return text;
  }

  @Override
  public String carsCountText(int count) {
    // count both selects the plural form and is passed as its single format argument.
    return this.resources.getPluralString(R.plurals.cars_count, count, null, new Object[]{count});
  }
}
