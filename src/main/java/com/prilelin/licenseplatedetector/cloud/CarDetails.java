/*
 * Holds a value object describing one identified car: model year, VIN, timing, price and make and
 * model, plus the plate text and state it was looked up by. It can be built from a vehicle record
 * or from explicit values, and the no-argument form acts as an empty placeholder. Equality,
 * hashing and the string form cover every public field but not the vehicle record.
 */
package com.prilelin.licenseplatedetector.cloud;

import com.prilelin.api.models.Vehicle;
import com.prilelin.licenseplatedetector.models.LicensePlate;

public class CarDetails {
  /**
   * Kept only when built from a vehicle record, and null otherwise; being transient, Java
   * serialization skips it, and equals and hashCode ignore it.
   */
  private transient Vehicle vehicle;

  public final int year;
  public final String vin;
  public final double time;
  public final double timeStamp;
  public final int price;

  public final String plateText;
  public final String plateState;

  public final String model;
  public final String make;

  /**
   * Empty placeholder: numbers are -1 and strings null, so isEmpty returns true for it.
   */
  public CarDetails() {
    this.vehicle = null;
    this.year = -1;
    this.vin = null;
    this.time = -1;
    this.timeStamp = -1;
    this.price = -1;
    this.model = null;
    this.make = null;
    this.plateText = null;
    this.plateState = null;
  }

  /**
   * The vehicle and licensePlate must be non-null because both are dereferenced here.
   */
  public CarDetails(Vehicle vehicle, double timeStamp, double time, LicensePlate licensePlate) {
    this.vehicle = vehicle;
    this.year = vehicle.getYear();
    this.vin = vehicle.getVin();
    this.time = time;
    this.timeStamp = timeStamp;
    // The cast truncates toward zero, so a value of 12345.9 becomes a price of 12345.
    this.price = (int) vehicle.privatePartyValue();

    this.model = vehicle.getModel();
    this.make = vehicle.getMake();

    this.plateText = licensePlate.plate;
    this.plateState = licensePlate.state;
  }

  /**
   * The vehicle field is not assigned here and stays null, so getVehicle returns null for objects
   * built this way.
   */
  public CarDetails(int year, String vin, double time, double timeStamp, int price, String model, String make, LicensePlate licensePlate) {
    this.year = year;
    this.vin = vin;
    this.time = time;
    this.timeStamp = timeStamp;
    this.price = price;

    this.model = model;
    this.make = make;

    this.plateText = licensePlate.plate;
    this.plateState = licensePlate.state;

  }

  /**
   * Only make and model decide emptiness, so an object with plate text but no make or model still
   * counts as empty.
   */
  public boolean isEmpty() {
    return this.model == null && this.make == null;
  }

  /**
   * For year 2015 the result is "2015", a space, the make, a space and the model; an empty object
   * gives "" rather than "-1 null null".
   */
  public String yearMakeModel() {
    if (! this.isEmpty()) {
      return this.year + " " + this.make + " " + this.model;
    }
    return "";
  }

  public Vehicle getVehicle() {
    return vehicle;
  }

  @Override
  public String toString() {
    return "CarDetails{" +
        "year=" + year +
        ", vin='" + vin + '\'' +
        ", time=" + time +
        ", timeStamp=" + timeStamp +
        ", price=" + price +
        ", plateText='" + plateText + '\'' +
        ", plateState='" + plateState + '\'' +
        ", model='" + model + '\'' +
        ", make='" + make + '\'' +
        '}';
  }

  /**
   * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
   * matches the bit-based hashing below.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CarDetails)) return false;

    CarDetails that = (CarDetails) o;

    if (year != that.year) return false;
    if (Double.compare(that.time, time) != 0) return false;
    if (Double.compare(that.timeStamp, timeStamp) != 0) return false;
    if (price != that.price) return false;
    if (vin != null ? !vin.equals(that.vin) : that.vin != null) return false;
    if (plateText != null ? !plateText.equals(that.plateText) : that.plateText != null)
      return false;
    if (plateState != null ? !plateState.equals(that.plateState) : that.plateState != null)
      return false;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    return make != null ? make.equals(that.make) : that.make == null;

  }

  /**
   * Hashes the same fields equals compares, each folded in with a multiplier of 31, so equal
   * objects always hash alike.
   */
  @Override
  public int hashCode() {
    int result;
    long temp;
    result = year;
    result = 31 * result + (vin != null ? vin.hashCode() : 0);
    temp = Double.doubleToLongBits(time);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(timeStamp);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + price;
    result = 31 * result + (plateText != null ? plateText.hashCode() : 0);
    result = 31 * result + (plateState != null ? plateState.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (make != null ? make.hashCode() : 0);
    return result;
  }
}
