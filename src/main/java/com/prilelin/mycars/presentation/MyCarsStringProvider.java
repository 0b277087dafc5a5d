/*
 * Supplies display strings for MyCars section headers and car counts.
 */
package com.prilelin.mycars.presentation;

public interface MyCarsStringProvider {

  String carsCountText(int count);

  String headerText(HeaderType header);

  enum HeaderType {
    CarsIOwn,
    Saved,
    RecentlyAdded,
  }
}
