package com.prilelin.graphql.type;

import com.apollographql.apollo.a.b.g;
import com.apollographql.apollo.a.b_2;
import com.apollographql.apollo.a.c_2;
import com.apollographql.apollo.a.d;
import com.apollographql.apollo.a.e;

import java.io.IOException;

/**
 * The arguments provided to submit an application.
 */
public final class ApplicationInput2 implements e {
  private final b_2<String> blackbox;

  private final ApplicantDetailsInput applicant;

  /**
   * Optional like blackbox and clientMutationId: the builder starts each of them at b_2.a(), and
   * build() passes only applicant through g.a.
   */
  private final b_2<CoApplicantInput> coApplicant;

  private final b_2<String> clientMutationId;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  ApplicationInput2(b_2<String> blackbox, ApplicantDetailsInput applicant,
      b_2<CoApplicantInput> coApplicant, b_2<String> clientMutationId) {
    this.blackbox = blackbox;
    this.applicant = applicant;
    this.coApplicant = coApplicant;
    this.clientMutationId = clientMutationId;
  }

  @Override
  public c_2 a() {
    return new c_2() {
      @Override
      public void a(d writer) throws IOException {
        // Optional fields are written only when their b flag is set. Otherwise the key is omitted
        // entirely.
        if (blackbox.b) {
          writer.a("blackbox", blackbox.a);
        }
        // applicant.a() is called directly, so a null applicant fails here.
        writer.a("applicant", applicant.a());
        if (coApplicant.b) {
          // A coApplicant wrapper that holds null writes an explicit null instead of calling a()
          // on it.
          writer.a("coApplicant", coApplicant.a != null ? coApplicant.a.a() : null);
        }
        if (clientMutationId.b) {
          writer.a("clientMutationId", clientMutationId.a);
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
    if (o instanceof ApplicationInput2) {
      ApplicationInput2 that = (ApplicationInput2) o;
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
    private b_2<String> blackbox = b_2.a();

    private ApplicantDetailsInput applicant;

    private b_2<CoApplicantInput> coApplicant = b_2.a();

    private b_2<String> clientMutationId = b_2.a();

    Builder() {
    }

    /**
     * Optional blackbox value.
     */
    public Builder setBlackbox(String blackbox) {
      // Wraps the value with b_2.a(value), unlike the empty b_2.a() the field starts with.
      this.blackbox = b_2.a(blackbox);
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
      this.coApplicant = b_2.a(coApplicant);
      return this;
    }

    public ApplicationInput2 build() {
      g.a(applicant, "applicant == null");
      return new ApplicationInput2(blackbox, applicant, coApplicant, clientMutationId);
    }
  }
}
