/*
 * Top-level GraphQL input object for submitting an application: applicant details, an optional
 * co-applicant, a vehicle ID and two optional strings. Builder holds the three optional fields as
 * absent Inputs until they are set, and build() requires applicant and vehicleId. marshaller()
 * writes only the Inputs that are defined, nesting applicant and co-applicant through their own
 * marshallers.
 */
package com.prilelin.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ApplicationInput implements InputType {
  private final Input<String> blackbox;

  private final ApplicantDetailsInput applicant;

  /**
   * Input wrapper: an absent value leaves the field out, while a defined value that is null is
   * written as a null object.
   */
  private final Input<CoApplicantInput> coApplicant;

  private final String vehicleId;

  private final Input<String> clientMutationId;

  private transient volatile int memoizedHashCode;

  private transient volatile boolean memoizedHashCodeComputed;

  /**
   * Package-private; Builder.build() supplies checked values.
   */
  ApplicationInput(Input<String> blackbox, ApplicantDetailsInput applicant,
      Input<CoApplicantInput> coApplicant, String vehicleId, Input<String> clientMutationId) {
    this.blackbox = blackbox;
    this.applicant = applicant;
    this.coApplicant = coApplicant;
    this.vehicleId = vehicleId;
    this.clientMutationId = clientMutationId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each optional field is written only when its Input is defined, so unset fields do not
        // appear in the output.
        if (blackbox.defined) {
          writer.writeString("blackbox", blackbox.value);
        }
        writer.writeObject("applicant", applicant.marshaller());
        if (coApplicant.defined) {
          // A defined co-applicant whose value is null is written as null instead of calling
          // marshaller() on null.
          writer.writeObject("coApplicant", coApplicant.value != null ? coApplicant.value.marshaller() : null);
        }
        // vehicleId is sent as an ID custom scalar, not a plain string.
        writer.writeCustom("vehicleId", CustomType.ID, vehicleId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the five fields with the 1000003 multiply-and-XOR scheme; the Input fields contribute
    // the hashes of their wrappers.
    if (!memoizedHashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= blackbox.hashCode();
      h *= 1000003;
      h ^= applicant.hashCode();
      h *= 1000003;
      h ^= coApplicant.hashCode();
      h *= 1000003;
      h ^= vehicleId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof ApplicationInput) {
      ApplicationInput that = (ApplicationInput) o;
      return this.blackbox.equals(that.blackbox)
       && this.applicant.equals(that.applicant)
       && this.coApplicant.equals(that.coApplicant)
       && this.vehicleId.equals(that.vehicleId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> blackbox = Input.absent();

    private ApplicantDetailsInput applicant;

    private Input<CoApplicantInput> coApplicant = Input.absent();

    private String vehicleId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder setBlackbox(String blackbox) {
      this.blackbox = Input.fromNullable(blackbox);
      return this;
    }

    public Builder setApplicant(ApplicantDetailsInput applicant) {
      this.applicant = applicant;
      return this;
    }

    /**
     * Any value passed here, including null, replaces the absent default through
     * Input.fromNullable.
     */
    public Builder setCoApplicant(CoApplicantInput coApplicant) {
      this.coApplicant = Input.fromNullable(coApplicant);
      return this;
    }

    public Builder setVehicleId(String vehicleId) {
      this.vehicleId = vehicleId;
      return this;
    }

    /**
     * Only applicant and vehicleId are required; the three Input fields go through as they were
     * set or as absent.
     */
    public ApplicationInput build() {
      Utils.checkNotNull(applicant, "applicant == null");
      Utils.checkNotNull(vehicleId, "vehicleId == null");
      return new ApplicationInput(blackbox, applicant, coApplicant, vehicleId, clientMutationId);
    }
  }
}
