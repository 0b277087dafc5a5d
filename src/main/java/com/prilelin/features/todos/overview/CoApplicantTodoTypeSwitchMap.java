package com.prilelin.features.todos.overview;

import com.prilelin.api.models.TodoStub;

public final class CoApplicantTodoTypeSwitchMap {
   /**
    * Sized to the number of enum constants and indexed by ordinal. ProofOfEmployment maps to 1,
    * ConfirmEmail to 2 and SignLoanAgreement to 3, and every other type keeps the default 0.
    */
   public static final int[] CASE_BY_TODO_TYPE = new int[TodoStub.Type.values().length];

   static {
      CASE_BY_TODO_TYPE[TodoStub.Type.ProofOfEmployment.ordinal()] = 1;
      CASE_BY_TODO_TYPE[TodoStub.Type.ConfirmEmail.ordinal()] = 2;
      CASE_BY_TODO_TYPE[TodoStub.Type.SignLoanAgreement.ordinal()] = 3;
   }
}
