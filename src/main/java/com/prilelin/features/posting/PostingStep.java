package com.prilelin.features.posting;

import kotlin.NoWhenBranchMatchedException;
import kotlin.d.a.a_2;
import kotlin.d.b.l;
import kotlin.d.b.p;
import kotlin.d.b.r;
import kotlin.d_2;
import kotlin.e_2;
import kotlin.f.f;

/**
 * Steps of the posting flow in order. Both switches below follow this order, so reordering or
 * adding a constant means updating each of them.
 */
public enum PostingStep {

    Photos, Details, Description, TestDriveLocation, AskingPrice, Preview;

    // Property references for the lazily computed step properties
    static final f[] $$delegatedProperties = {
            (f) r.a(new p(r.a(PostingStep.class), "previousStep",
                    "getPreviousStep()Lcom/prilelin/features/posting/PostingStep;")),
            (f) r.a(new p(r.a(PostingStep.class), "nextStep",
                    "getNextStep()Lcom/prilelin/features/posting/PostingStep;")),
            (f) r.a(new p(r.a(PostingStep.class), "isFirstStep", "isFirstStep()Z")),
            (f) r.a(new p(r.a(PostingStep.class), "isLastStep", "isLastStep()Z"))};

    private final class PreviousStepLambda extends l implements a_2<PostingStep> {
        PreviousStepLambda() {
            super(0);
        }

        @Override
        public final PostingStep invoke() {
            // Photos maps to itself, so going back from the first step stays on Photos instead of
            // giving null.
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

                case Photos:
                    return PostingStep.Photos;

                default:
                    // Not reached for the six constants above. It throws only if a constant is
                    // added without a case here.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    private final d_2 previousStep$delegate = e_2.a(new PreviousStepLambda());

    private final class NextStepLambda extends l implements a_2<PostingStep> {
        NextStepLambda() {
            super(0);
        }

        @Override
        public final PostingStep invoke() {
            // Preview maps to itself, so advancing from the last step stays on Preview. Callers
            // that must stop should check isLastStep.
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

                case Preview:
                    return PostingStep.Preview;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    private final d_2 nextStep$delegate = e_2.a(new NextStepLambda());

    private final class IsFirstStepLambda extends l implements a_2<Boolean> {
        IsFirstStepLambda() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // True only for Photos, the one step whose previous step is itself.
            return PostingStep.this == Photos;
        }
    }

    private final d_2 isFirstStep$delegate = e_2.a(new IsFirstStepLambda());

    private final class IsLastStepLambda extends l implements a_2<Boolean> {
        IsLastStepLambda() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // True only for Preview, the one step whose next step is itself.
            return PostingStep.this == Preview;
        }
    }

    private final d_2 isLastStep$delegate = e_2.a(new IsLastStepLambda());

    public final PostingStep getNextStep() {
        d_2 delegate = this.nextStep$delegate;
        f property = $$delegatedProperties[1];
        return (PostingStep) delegate.a();
    }

    public final PostingStep getPreviousStep() {
        d_2 delegate = this.previousStep$delegate;
        f property = $$delegatedProperties[0];
        return (PostingStep) delegate.a();
    }

    public final boolean isFirstStep() {
        d_2 delegate = this.isFirstStep$delegate;
        f property = $$delegatedProperties[2];
        return ((Boolean) delegate.a()).booleanValue();
    }

    public final boolean isLastStep() {
        d_2 delegate = this.isLastStep$delegate;
        f property = $$delegatedProperties[3];
        return ((Boolean) delegate.a()).booleanValue();
    }
}
