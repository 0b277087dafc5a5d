package com.prilelin.graphql.type;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The co-applicant details submitted to complete an application.
 */
public final class CoApplicantInput implements InputType {
  private final Object birthdate;

  private final AddressInput currentAddress;

  /**
   * The only field wrapped in Input, and the only one that build() does not pass through Utils.checkNotNull.
   */
  private final Input<Object> employmentStartDate;

  private final String email;

  private final String firstName;

  private final String lastName;

  private final Double monthlyHousingExpense;

  private final String phone;

  private final String ssn;

  private final Double statedAnnualIncome;

  /**
   * Cache for hashCode(), which holds because every field is final. The flag is written after the
   * value, so the value is already in place once the flag reads true.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  CoApplicantInput(Object birthdate, AddressInput currentAddress,
      Input<Object> employmentStartDate, String email, String firstName,
      String lastName, Double monthlyHousingExpense, String phone, String ssn,
      Double statedAnnualIncome) {
    this.birthdate = birthdate;
    this.currentAddress = currentAddress;
    this.employmentStartDate = employmentStartDate;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.monthlyHousingExpense = monthlyHousingExpense;
    this.phone = phone;
    this.ssn = ssn;
    this.statedAnnualIncome = statedAnnualIncome;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("birthdate", CustomType.DATE, birthdate);
        // currentAddress.marshaller() is called directly, so a null address fails here with a
        // NullPointerException.
        writer.writeObject("currentAddress", currentAddress.marshaller());
        // employmentStartDate is written only when its defined flag is set. Otherwise its key is left
        // out of the output instead of being written as null.
        if (employmentStartDate.defined) {
          writer.writeCustom("employmentStartDate", CustomType.DATE, employmentStartDate.value != null ? employmentStartDate.value : null);
        }
        writer.writeString("email", email);
        writer.writeString("firstName", firstName);
        writer.writeString("lastName", lastName);
        writer.writeCustom("monthlyHousingExpense", CustomType.DECIMAL, monthlyHousingExpense);
        writer.writeString("phone", phone);
        writer.writeString("ssn", ssn);
        writer.writeCustom("statedAnnualIncome", CustomType.DECIMAL, statedAnnualIncome);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, so field order changes
      // the result. After the first field, h is 1000003 ^ birthdate.hashCode(). Field hashCode()
      // is called directly, so any null field throws here.
      int h = 1;
      h *= 1000003;
      h ^= birthdate.hashCode();
      h *= 1000003;
      h ^= currentAddress.hashCode();
      h *= 1000003;
      h ^= employmentStartDate.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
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
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoApplicantInput) {
      CoApplicantInput that = (CoApplicantInput) o;
      // Compares the same ten fields that hashCode() mixes. Adding a field means updating both
      // methods and the writer in marshaller().
      return this.birthdate.equals(that.birthdate)
       && this.currentAddress.equals(that.currentAddress)
       && this.employmentStartDate.equals(that.employmentStartDate)
       && this.email.equals(that.email)
       && this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName)
       && this.monthlyHousingExpense.equals(that.monthlyHousingExpense)
       && this.phone.equals(that.phone)
       && this.ssn.equals(that.ssn)
       && this.statedAnnualIncome.equals(that.statedAnnualIncome);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Object birthdate;

    private AddressInput currentAddress;

    /**
     * Starts as Input.absent() and keeps that value unless the field is assigned.
     */
    private Input<Object> employmentStartDate = Input.absent();

    private String email;

    private String firstName;

    private String lastName;

    private Double monthlyHousingExpense;

    private String phone;

    private String ssn;

    private Double statedAnnualIncome;

    Builder() {
    }

    /**
     * Applicant's date of birth
     */
    public Builder birthdate(Object birthdate) {
      this.birthdate = birthdate;
      return this;
    }

    /**
     * Applicant's address
     */
    public Builder currentAddress(AddressInput currentAddress) {
      this.currentAddress = currentAddress;
      return this;
    }

    /**
     * Applicant's employment start date
     */
    public Builder employmentStartDate(Object employmentStartDate) {
      this.employmentStartDate = Input.fromNullable(employmentStartDate);
      return this;
    }

    /**
     * Applicant's email address
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * Applicant's first name
     */
    public Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    /**
     * Applicant's last name
     */
    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    /**
     * Applicant's monthly housing expense
     */
    public Builder monthlyHousingExpense(Double monthlyHousingExpense) {
      this.monthlyHousingExpense = monthlyHousingExpense;
      return this;
    }

    /**
     * Applicant's phone number
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Applicant's Social Security Number
     */
    public Builder ssn(String ssn) {
      this.ssn = ssn;
      return this;
    }

    /**
     * Applicant's annual income
     */
    public Builder statedAnnualIncome(Double statedAnnualIncome) {
      this.statedAnnualIncome = statedAnnualIncome;
      return this;
    }

    public CoApplicantInput build() {
      // Every field except employmentStartDate goes through Utils.checkNotNull, each with a message naming it,
      // before the object is constructed.
      Utils.checkNotNull(birthdate, "birthdate == null");
      Utils.checkNotNull(currentAddress, "currentAddress == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(monthlyHousingExpense, "monthlyHousingExpense == null");
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(ssn, "ssn == null");
      Utils.checkNotNull(statedAnnualIncome, "statedAnnualIncome == null");
      // The argument order must match the constructor's parameter order. Several neighbours share
      // the type String or Double, so a swap would still compile.
      return new CoApplicantInput(birthdate, currentAddress, employmentStartDate, email, firstName, lastName, monthlyHousingExpense, phone, ssn, statedAnnualIncome);
    }
  }
}
