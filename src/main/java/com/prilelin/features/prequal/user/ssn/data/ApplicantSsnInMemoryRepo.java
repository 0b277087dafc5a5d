/*
 * Keeps applicant SSNs in memory, one per applicant type, and publishes the whole set as a list
 * after each write. Reads and writes are wrapped in a Single and a Completable that act only when
 * subscribed. A write replaces any earlier SSN for that type, then pushes a rebuilt list through a
 * relay that replays the latest list to new subscribers.
 */
package com.prilelin.features.prequal.user.ssn.data;

import arrow.core.Option;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.ssn.model.Ssn;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantSsnInMemoryRepo implements ApplicantSsnRepo {
    /**
     * Insertion-ordered map, so published lists follow the order in which types were first stored;
     * overwriting a type keeps its original position.
     */
    private final Map<ApplicantType, Ssn> applicantSSNMap = ((Map) new LinkedHashMap());
    private final BehaviorRelay<List<ApplicantSsn>> applicantSSNListRelay;

    @Inject
    public ApplicantSsnInMemoryRepo() {
        BehaviorRelay<List<ApplicantSsn>> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<T>()");
        this.applicantSSNListRelay = relay;
    }

    @Override
    public Observable<List<ApplicantSsn>> observeApplicantSsns() {
        // Emits nothing until the first write; after that, each new subscriber immediately
        // receives the most recent list.
        return this.applicantSSNListRelay;
    }

    @Override
    public Single<Option<ApplicantSsn>> getApplicantSsn(final ApplicantType applicantType) {
        Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
        // The lookup runs at subscription, so it reflects the map at that moment rather than at
        // creation; a type with no stored SSN yields an empty Option, not an error.
        Single<Option<ApplicantSsn>> single = Single.fromCallable(new Callable<Option<ApplicantSsn>>() {
            @Override
            public final Option<ApplicantSsn> call() {
                ApplicantSsn applicantSsn;
                Ssn ssn = ApplicantSsnInMemoryRepo.this.applicantSSNMap.get(applicantType);
                if (ssn != null) {
                    applicantSsn = new ApplicantSsn(applicantType, ssn);
                } else {
                    applicantSsn = null;
                }
                return Option.Companion.fromNullable(applicantSsn);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …lable(applicantSSN)\n    }");
        return single;
    }

    @Override
    public Completable putApplicantSsn(final ApplicantSsn applicantSsn) {
        Intrinsics.checkParameterIsNotNull(applicantSsn, "applicantSSN");
        // Runs only on subscription; storing before notifying ensures the emitted list already
        // contains this SSN.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ApplicantSsnInMemoryRepo.this.applicantSSNMap.put(applicantSsn.getType(), applicantSsn.getSsn());
                ApplicantSsnInMemoryRepo.this.notifyDataChanged();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…notifyDataChanged()\n    }");
        return completable;
    }

    private final void notifyDataChanged() {
        this.applicantSSNListRelay.accept(getCurrentList());
    }

    private final List<ApplicantSsn> getCurrentList() {
        Iterable<ApplicantType> types = this.applicantSSNMap.keySet();
        // Presized to the key count because each key becomes one entry. Example: storing type A,
        // then B, then A again emits [A], then [A, B], then [A, B] with A's newest SSN.
        Collection<ApplicantSsn> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
        for (ApplicantType applicantType : types) {
            Object ssn = this.applicantSSNMap.get(applicantType);
            if (ssn == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(new ApplicantSsn(applicantType, (Ssn) ssn));
        }
        return (List) arrayList;
    }
}
