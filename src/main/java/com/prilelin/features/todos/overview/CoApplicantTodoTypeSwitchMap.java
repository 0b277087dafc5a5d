package com.prilelin.features.todos.overview;

import com.prilelin.api.models.TodoStub;

public final class CoApplicantTodoTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[TodoStub.Type.values().length];

   static {
      $EnumSwitchMapping$0[TodoStub.Type.ProofOfEmployment.ordinal()] = 1;
      $EnumSwitchMapping$0[TodoStub.Type.ConfirmEmail.ordinal()] = 2;
      $EnumSwitchMapping$0[TodoStub.Type.SignLoanAgreement.ordinal()] = 3;
   }
}
