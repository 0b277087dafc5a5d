/*
 * Closed error type for co-applicant email checks, with two singleton cases: a malformed address,
 * and an address equal to the primary applicant's.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

public abstract class CoApplicantEmailValidationError extends java.lang.Throwable {
  
  /**
   * A private constructor means only the nested classes below can subclass this type.
   */
  private CoApplicantEmailValidationError(java.lang.String message) {
    super(message);
  }
  
  public static final class InvalidEmailFormat extends CoApplicantEmailValidationError {
    /**
     * A single shared instance with a fixed message. Callers compare against INSTANCE rather than
     * creating new objects.
     */
    public static final CoApplicantEmailValidationError.InvalidEmailFormat INSTANCE = new CoApplicantEmailValidationError.InvalidEmailFormat();
    
    private InvalidEmailFormat() {
        super("Invalid email format");
    }
  }
  
  public static final class MatchesPrimaryApplicantsEmail extends CoApplicantEmailValidationError {
    public static final CoApplicantEmailValidationError.MatchesPrimaryApplicantsEmail INSTANCE = new CoApplicantEmailValidationError.MatchesPrimaryApplicantsEmail();
    
    private MatchesPrimaryApplicantsEmail() {
        super("Co Applicant's email cannot match the Primary Applicant's email");
    }
  }
}
