/*
 * Defines the six steps of the listing posting flow in fixed order (Photos, Details, Description,
 * TestDriveLocation, AskingPrice, Preview) and gives each step its neighbours and whether it is
 * the first or last. Each neighbour or flag is held in a Kotlin Lazy per constant, so the switch
 * inside its lambda runs once, on first read, and later reads return the stored result. Navigation
 * clamps at both ends: stepping back from Photos or forward from Preview returns the same step, so
 * callers can walk the flow without bounds checks.
 */
package com.prilelin.features.posting;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public enum PostingStep {

    Photos, Details, Description, TestDriveLocation, AskingPrice, Preview;

    // Property references for the lazily computed step properties
    static final KProperty[] $$delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostingStep.class), "previousStep",
                    "getPreviousStep()Lcom/prilelin/features/posting/PostingStep;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostingStep.class), "nextStep",
                    "getNextStep()Lcom/prilelin/features/posting/PostingStep;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostingStep.class), "isFirstStep", "isFirstStep()Z")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostingStep.class), "isLastStep", "isLastStep()Z"))};

    /**
     * Computes the step before the owning constant; for example, Description yields Details and
     * AskingPrice yields TestDriveLocation.
     */
    private final class PreviousStepLambda extends Lambda<PostingStep> implements Function0<PostingStep> {
        PreviousStepLambda() {
            super(0);
        }

        @Override
        public final PostingStep invoke() {
            switch (PostingStep.this) {
                case Details:
                    return PostingStep.Photos;

                case Description:
                    return PostingStep.Details;

                case TestDriveLocation:
                    return PostingStep.Description;

                case AskingPrice:
                    return PostingStep.TestDriveLocation;

                case Preview:
                    return PostingStep.AskingPrice;

                // The first step has no predecessor, so it maps to itself; isFirstStep is how a
                // caller tells this apart from a real move back.
                case Photos:
                    return PostingStep.Photos;

                // Every constant has a case above, so this is reached only if a constant is added
                // without a matching case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    private final Lazy previousStep$delegate = LazyKt.lazy(new PreviousStepLambda());

    private final class NextStepLambda extends Lambda<PostingStep> implements Function0<PostingStep> {
        NextStepLambda() {
            super(0);
        }

        @Override
        public final PostingStep invoke() {
            switch (PostingStep.this) {
                case Photos:
                    return PostingStep.Details;

                case Details:
                    return PostingStep.Description;

                case Description:
                    return PostingStep.TestDriveLocation;

                case TestDriveLocation:
                    return PostingStep.AskingPrice;

                case AskingPrice:
                    return PostingStep.Preview;

                // Preview maps to itself, so repeated nextStep calls stop at the end of the flow
                // instead of wrapping to Photos.
                case Preview:
                    return PostingStep.Preview;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    private final Lazy nextStep$delegate = LazyKt.lazy(new NextStepLambda());

    private final class IsFirstStepLambda extends Lambda<Boolean> implements Function0<Boolean> {
        IsFirstStepLambda() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return PostingStep.this == Photos;
        }
    }

    private final Lazy isFirstStep$delegate = LazyKt.lazy(new IsFirstStepLambda());

    private final class IsLastStepLambda extends Lambda<Boolean> implements Function0<Boolean> {
        IsLastStepLambda() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return PostingStep.this == Preview;
        }
    }

    private final Lazy isLastStep$delegate = LazyKt.lazy(new IsLastStepLambda());

    /**
     * Returns the cached result of NextStepLambda; the first call on a constant runs the switch
     * and later calls reuse it.
     */
    public final PostingStep getNextStep() {
        Lazy delegate = this.nextStep$delegate;
        KProperty property = $$delegatedProperties[1];
        return (PostingStep) delegate.getValue();
    }

    public final PostingStep getPreviousStep() {
        Lazy delegate = this.previousStep$delegate;
        KProperty property = $$delegatedProperties[0];
        return (PostingStep) delegate.getValue();
    }

    public final boolean isFirstStep() {
        Lazy delegate = this.isFirstStep$delegate;
        KProperty property = $$delegatedProperties[2];
        return ((Boolean) delegate.getValue()).booleanValue();
    }

    public final boolean isLastStep() {
        Lazy delegate = this.isLastStep$delegate;
        KProperty property = $$delegatedProperties[3];
        return ((Boolean) delegate.getValue()).booleanValue();
    }
}
