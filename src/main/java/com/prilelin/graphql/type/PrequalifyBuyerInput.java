package com.prilelin.graphql.type;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The arguments provided to submit an application.
 */
public final class PrequalifyBuyerInput implements InputType {
  private final Input<String> blackbox;

  private final ApplicantDetailsInput applicant;

  /**
   * Optional like blackbox and clientMutationId: the builder starts each of them at Input.absent(), and
   * build() passes only applicant through Utils.checkNotNull.
   */
  private final Input<CoApplicantInput> coApplicant;

  private final Input<String> clientMutationId;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  PrequalifyBuyerInput(Input<String> blackbox, ApplicantDetailsInput applicant,
      Input<CoApplicantInput> coApplicant, Input<String> clientMutationId) {
    this.blackbox = blackbox;
    this.applicant = applicant;
    this.coApplicant = coApplicant;
    this.clientMutationId = clientMutationId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Optional fields are written only when their defined flag is set. Otherwise the key is omitted
        // entirely.
        if (blackbox.defined) {
          writer.writeString("blackbox", blackbox.value);
        }
        // applicant.marshaller() is called directly, so a null applicant fails here.
        writer.writeObject("applicant", applicant.marshaller());
        if (coApplicant.defined) {
          // A coApplicant wrapper that holds null writes an explicit null instead of calling marshaller()
          // on it.
          writer.writeObject("coApplicant", coApplicant.value != null ? coApplicant.value.marshaller() : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Same mixing as CoApplicantInput: multiply by 1000003, then XOR in one field's hash, in
      // field order.
      int h = 1;
      h *= 1000003;
      h ^= blackbox.hashCode();
      h *= 1000003;
      h ^= applicant.hashCode();
      h *= 1000003;
      h ^= coApplicant.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof PrequalifyBuyerInput) {
      PrequalifyBuyerInput that = (PrequalifyBuyerInput) o;
      return this.blackbox.equals(that.blackbox)
       && this.applicant.equals(that.applicant)
       && this.coApplicant.equals(that.coApplicant)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> blackbox = Input.absent();

    private ApplicantDetailsInput applicant;

    private Input<CoApplicantInput> coApplicant = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Optional blackbox value.
     */
    public Builder setBlackbox(String blackbox) {
      // Wraps the value with Input.fromNullable(value), unlike the empty Input.absent() the field starts with.
      this.blackbox = Input.fromNullable(blackbox);
      return this;
    }

    /**
     * The details of the applicant.
     */
    public Builder setApplicant(ApplicantDetailsInput applicant) {
      this.applicant = applicant;
      return this;
    }

    /**
     * The details of an optional co-applicant.
     */
    public Builder setCoApplicant(CoApplicantInput coApplicant) {
      this.coApplicant = Input.fromNullable(coApplicant);
      return this;
    }

    public PrequalifyBuyerInput build() {
      Utils.checkNotNull(applicant, "applicant == null");
      return new PrequalifyBuyerInput(blackbox, applicant, coApplicant, clientMutationId);
    }
  }
}
