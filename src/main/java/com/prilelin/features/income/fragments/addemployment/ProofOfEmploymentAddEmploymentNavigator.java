/*
 * Single callback for leaving the proof-of-employment flow.
 */
package com.prilelin.features.income.fragments.addemployment;

public interface ProofOfEmploymentAddEmploymentNavigator {
    void exitProofOfEmployment();
}
