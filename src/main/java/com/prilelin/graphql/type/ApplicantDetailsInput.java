/*
 * Immutable GraphQL input object describing an applicant, assembled with Builder and written out
 * by marshaller(). build() requires every field except employmentStartDate, which starts absent
 * and is written only when defined. Dates go out as the CustomType.DATE scalar and money amounts
 * as CustomType.DECIMAL. currentAddress is nested through AddressInput's own marshaller, and
 * equals and hashCode cover all nine fields.
 */
package com.prilelin.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ApplicantDetailsInput implements InputType {
  /**
   * Typed Object because CustomType.DATE declares Object as its Java type; it is handed unchanged
   * to the writer's custom scalar handling.
   */
  private final Object birthdate;

  private final AddressInput currentAddress;

  /**
   * Input wrapper so the field can be left out of the written object; Builder starts it absent.
   */
  private final Input<Object> employmentStartDate;

  private final String firstName;

  private final String lastName;

  private final Double monthlyHousingExpense;

  private final String phone;

  private final String ssn;

  private final Double statedAnnualIncome;

  private transient volatile int memoizedHashCode;

  private transient volatile boolean memoizedHashCodeComputed;

  /**
   * Package-private; the values arrive already null-checked by Builder.build().
   */
  ApplicantDetailsInput(Object birthdate, AddressInput currentAddress,
      Input<Object> employmentStartDate, String firstName, String lastName,
      Double monthlyHousingExpense, String phone, String ssn, Double statedAnnualIncome) {
    this.birthdate = birthdate;
    this.currentAddress = currentAddress;
    this.employmentStartDate = employmentStartDate;
    this.firstName = firstName;
    this.lastName = lastName;
    this.monthlyHousingExpense = monthlyHousingExpense;
    this.phone = phone;
    this.ssn = ssn;
    this.statedAnnualIncome = statedAnnualIncome;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written under the Date scalar type rather than as a string, so the writer converts it
        // according to that scalar.
        writer.writeCustom("birthdate", CustomType.DATE, birthdate);
        // Nests the address by delegating to its marshaller; currentAddress is non-null after
        // build().
        writer.writeObject("currentAddress", currentAddress.marshaller());
        // Left out entirely when absent; when defined, its value is written as a Date.
        if (employmentStartDate.defined) {
          writer.writeCustom("employmentStartDate", CustomType.DATE, employmentStartDate.value != null ? employmentStartDate.value : null);
        }
        writer.writeString("firstName", firstName);
        writer.writeString("lastName", lastName);
        // Decimal amounts are boxed Doubles written under CustomType.DECIMAL.
        writer.writeCustom("monthlyHousingExpense", CustomType.DECIMAL, monthlyHousingExpense);
        writer.writeString("phone", phone);
        writer.writeString("ssn", ssn);
        writer.writeCustom("statedAnnualIncome", CustomType.DECIMAL, statedAnnualIncome);
      }
    };
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-XOR fold as the other types, one step per field in declaration
    // order. No null guards are needed because build() rejects nulls, and employmentStartDate is
    // an Input wrapper rather than a bare value.
    if (!memoizedHashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= birthdate.hashCode();
      h *= 1000003;
      h ^= currentAddress.hashCode();
      h *= 1000003;
      h ^= employmentStartDate.hashCode();
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= monthlyHousingExpense.hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= ssn.hashCode();
      h *= 1000003;
      h ^= statedAnnualIncome.hashCode();
      memoizedHashCode = h;
      memoizedHashCodeComputed = true;
    }
    return memoizedHashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApplicantDetailsInput) {
      ApplicantDetailsInput that = (ApplicantDetailsInput) o;
      // Field-by-field equality in the same order as hashCode; the Double amounts compare with
      // Double.equals.
      return this.birthdate.equals(that.birthdate)
       && this.currentAddress.equals(that.currentAddress)
       && this.employmentStartDate.equals(that.employmentStartDate)
       && this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName)
       && this.monthlyHousingExpense.equals(that.monthlyHousingExpense)
       && this.phone.equals(that.phone)
       && this.ssn.equals(that.ssn)
       && this.statedAnnualIncome.equals(that.statedAnnualIncome);
    }
    return false;
  }

  public static final class Builder {
    private Object birthdate;

    private AddressInput currentAddress;

    /**
     * Starts absent so the marshaller leaves employmentStartDate out.
     */
    private Input<Object> employmentStartDate = Input.absent();

    private String firstName;

    private String lastName;

    private Double monthlyHousingExpense;

    private String phone;

    private String ssn;

    private Double statedAnnualIncome;

    Builder() {
    }

    public Builder birthdate(Object birthdate) {
      this.birthdate = birthdate;
      return this;
    }

    public Builder currentAddress(AddressInput currentAddress) {
      this.currentAddress = currentAddress;
      return this;
    }

    public Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder monthlyHousingExpense(Double monthlyHousingExpense) {
      this.monthlyHousingExpense = monthlyHousingExpense;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder ssn(String ssn) {
      this.ssn = ssn;
      return this;
    }

    public Builder statedAnnualIncome(Double statedAnnualIncome) {
      this.statedAnnualIncome = statedAnnualIncome;
      return this;
    }

    /**
     * Checks each required field in turn and throws on the first null, naming it;
     * employmentStartDate is passed through unchecked.
     */
    public ApplicantDetailsInput build() {
      Utils.checkNotNull(birthdate, "birthdate == null");
      Utils.checkNotNull(currentAddress, "currentAddress == null");
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(monthlyHousingExpense, "monthlyHousingExpense == null");
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(ssn, "ssn == null");
      Utils.checkNotNull(statedAnnualIncome, "statedAnnualIncome == null");
      return new ApplicantDetailsInput(birthdate, currentAddress, employmentStartDate, firstName, lastName, monthlyHousingExpense, phone, ssn, statedAnnualIncome);
    }
  }
}
