package com.prilelin.todos.state;

import com.prilelin.api.models.ApplicantType;

// Switch table mapping ApplicantType ordinals to case numbers.
public final class ApplicantTypeOrdinals2 {
    /**
     * The table is sized to the constant count. Any constant other than Primary and Co keeps entry
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$blinker$api$models$ApplicantType = new int[ApplicantType.values().length];

    static {
        $SwitchMap$com$blinker$api$models$ApplicantType[ApplicantType.Primary.ordinal()] = 1;
        $SwitchMap$com$blinker$api$models$ApplicantType[ApplicantType.Co.ordinal()] = 2;
    }
}
