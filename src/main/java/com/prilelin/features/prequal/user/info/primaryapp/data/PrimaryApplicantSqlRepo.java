/*
 * Saves and loads the primary applicant of one prequal through DAOs, and republishes loaded
 * applicants through a relay. A save first makes sure the prequal row exists. It then finds or
 * creates the applicant row of type Primary, and finally writes the detail row and the address
 * side by side. A load reads the applicant row, zips its detail row with its address, pushes the
 * result to the relay and wraps it in an Option. The public calls run on the database scheduler
 * and deliver results on the main scheduler.
 */
package com.prilelin.features.prequal.user.info.primaryapp.data;

import arrow.core.Option;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.PrequalId;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.models.ApplicantEntity;
import com.prilelin.features.prequal.data.sql.models.IncomeType;
import com.prilelin.features.prequal.data.sql.models.PrequalEntity;
import com.prilelin.features.prequal.data.sql.models.PrimaryApplicantEntity;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressRepo;
import com.prilelin.features.prequal.user.info.models.DOB;
import com.prilelin.features.prequal.user.info.models.FirstName;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.LastName;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class PrimaryApplicantSqlRepo implements PrimaryApplicantRepo {
    private final ApplicantDao applicantDao;
    private final PrequalApplicantUserAddressRepo addressRepo;
    private final Scheduler databaseScheduler;
    private final Scheduler mainScheduler;
    final PrequalDao prequalDao;
    /**
     * Every lookup and insert in this class is keyed by this prequal id. It is package-visible
     * because the anonymous callbacks read it.
     */
    final String prequalId;
    private final PrimaryApplicantDao primaryApplicantDao;
    /**
     * Replays the last applicant loaded by getPrimaryUser to each new subscriber. putPrimaryUser
     * does not push to it, so a save shows up here only after a later load.
     */
    private final BehaviorRelay<PrimaryApplicant> userRelay;

    @Inject
    public PrimaryApplicantSqlRepo(@PrequalId String prequalId, PrequalDao prequalDao, ApplicantDao applicantDao, PrimaryApplicantDao primaryApplicantDao, PrequalApplicantUserAddressRepo prequalApplicantUserAddressRepo, Scheduler databaseScheduler, Scheduler mainScheduler) {
        this.prequalId = prequalId;
        this.prequalDao = prequalDao;
        this.applicantDao = applicantDao;
        this.primaryApplicantDao = primaryApplicantDao;
        this.addressRepo = prequalApplicantUserAddressRepo;
        this.databaseScheduler = databaseScheduler;
        this.mainScheduler = mainScheduler;
        // The relay starts with no value, so observePrimaryUser emits nothing until getPrimaryUser
        // first succeeds.
        BehaviorRelay<PrimaryApplicant> relay = BehaviorRelay.create();
        this.userRelay = relay;
    }

    /**
     * If no Primary applicant row exists, defaultIfEmpty puts in its place a placeholder entity
     * with a null id for this prequal. insertApplicantEntityIfNeeded then stores that placeholder
     * and reads it back.
     */
    private final Single<ApplicantEntity> getPrimaryApplicantEntity(String prequalId) {
        Single<ApplicantEntity> single = this.applicantDao.getApplicant(prequalId, ApplicantType.Primary).defaultIfEmpty(new ApplicantEntity(null, ApplicantType.Primary, prequalId)).flatMapSingle(new Function<ApplicantEntity, Single<ApplicantEntity>>() {
            @Override
            public Single<ApplicantEntity> apply(ApplicantEntity applicantEntity) {
                return PrimaryApplicantSqlRepo.this.insertApplicantEntityIfNeeded(applicantEntity);
            }
        });
        return single;
    }

    private final Completable insertPrequalEntityIfNeeded() {
        // isEmpty turns the Maybe lookup into a Boolean that is true when no prequal row was
        // found. The insert runs only in that case, so repeated saves do not add the row again.
        Completable completable = this.prequalDao.getByPrequalId(this.prequalId).isEmpty().flatMapCompletable(new Function<Boolean, CompletableSource>() {
            @Override
            public final Completable apply(final Boolean noPrequalRow) {
                return Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        boolean insertNeeded = noPrequalRow.booleanValue();
                        if (insertNeeded) {
                            PrimaryApplicantSqlRepo.this.prequalDao.insert(new PrequalEntity(PrimaryApplicantSqlRepo.this.prequalId));
                        }
                    }
                });
            }
        });
        return completable;
    }

    private final Single<ApplicantEntity> insertApplicantEntityIfNeeded(ApplicantEntity applicantEntity) {
        // A null id marks the placeholder built in getPrimaryApplicantEntity. An entity read from
        // the table passes through unchanged.
        return applicantEntity.getId() == null ? insertApplicantEntity(applicantEntity) : Single.just(applicantEntity);
    }

    private final Single<ApplicantEntity> insertApplicantEntity(ApplicantEntity applicantEntity) {
        // The insert runs synchronously, inside the flatMapSingle callback. The reread lets the
        // returned entity come from the table instead of the id-less placeholder. toSingle fails
        // with NoSuchElementException if the reread finds nothing.
        this.applicantDao.insert(applicantEntity);
        return this.applicantDao.getApplicant(applicantEntity.getPrequalId(), ApplicantType.Primary).toSingle();
    }

    private final Completable insertOrUpdatePrimaryApplicant(final int applicantId, final PrimaryApplicant primaryApplicant) {
        // Picks insert when no detail row exists for this applicant id, and update otherwise. The
        // mapping happens before that choice, so a NotApplicable income throws in both branches
        // and errors the Completable. The Completable carries its own scheduler hops.
        Completable completable = this.primaryApplicantDao.getById(applicantId).isEmpty().doOnSuccess(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean noApplicantRow) {
                PrimaryApplicantEntity primaryApplicantEntity;
                primaryApplicantEntity = PrimaryApplicantSqlRepo.this.mapApplicantIdAndPrimaryUserToPrimaryApplicantEntity(applicantId, primaryApplicant);
                if (noApplicantRow.booleanValue()) {
                    PrimaryApplicantSqlRepo.this.primaryApplicantDao.insert(primaryApplicantEntity);
                } else {
                    PrimaryApplicantSqlRepo.this.primaryApplicantDao.update(primaryApplicantEntity);
                }
            }
        }).toCompletable().subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        return completable;
    }

    /**
     * Maps the Income subtype to the stored IncomeType and stores the amount from
     * getIncome().getValue(). For example, an Income.Monthly holding 4000 becomes
     * IncomeType.Monthly with amount 4000. NotApplicable is rejected because a primary applicant
     * must have income, and any other subtype hits NoWhenBranchMatchedException.
     */
    private final PrimaryApplicantEntity mapApplicantIdAndPrimaryUserToPrimaryApplicantEntity(int applicantId, PrimaryApplicant primaryApplicant) {
        IncomeType incomeType;
        Income income = primaryApplicant.getIncome();
        if (income instanceof Income.Annual) {
            incomeType = IncomeType.Annual;
        } else if (income instanceof Income.Monthly) {
            incomeType = IncomeType.Monthly;
        } else if (income instanceof Income.NotApplicable) {
            throw new IllegalArgumentException("Primary applicant must enter Income");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new PrimaryApplicantEntity(applicantId, primaryApplicant.getFirstName().getValue(), primaryApplicant.getLastName().getValue(), primaryApplicant.getIncome().getValue(), incomeType, primaryApplicant.getPhoneNumber().getValue(), primaryApplicant.getDob().getDate(), primaryApplicant.getMonthlyHousingExpense());
    }

    @Override
    public Observable<PrimaryApplicant> observePrimaryUser() {
        // Returns the relay itself. Subscribers get the latest loaded applicant, if there is one,
        // then every later load, and never an error or completion.
        return this.userRelay;
    }

    @Override
    public Single<Option<PrimaryApplicant>> getPrimaryUser() {
        // The steps are: applicant row lookup, then the zip of detail row and address, then the
        // push to the relay, then the Option wrap. If the applicant row itself is missing, flatMap
        // also yields empty. So a missing applicant, detail row or address all end in Option.empty
        // and not in an error.
        Single<Option<PrimaryApplicant>> primaryUser = this.applicantDao.getApplicant(this.prequalId, ApplicantType.Primary).flatMap(new Function<ApplicantEntity, MaybeSource<PrimaryApplicant>>() {
            @Override
            public final Maybe<PrimaryApplicant> apply(ApplicantEntity applicantEntity) {
                // Both the primary applicant row and its address must exist. If either Maybe is
                // empty, the zip is empty and the result falls through to Option.empty() with no
                // argument.
                return Maybe.zip(PrimaryApplicantSqlRepo.this.primaryApplicantDao.getById(applicantEntity.getId()), PrimaryApplicantSqlRepo.this.addressRepo.getUserAddressForApplicantId(applicantEntity.getId().intValue()), PrimaryApplicantSqlRepo.ZipPrimaryEntityAndAddressEntityIntoPrimaryUser.INSTANCE);
            }
        }).doOnSuccess(new Consumer<PrimaryApplicant>() {
            // Only a fully assembled applicant reaches the relay. An empty result leaves the
            // relay's previous value in place.
            @Override
            public final void accept(PrimaryApplicant primaryApplicant) {
                BehaviorRelay<PrimaryApplicant> relay;
                relay = PrimaryApplicantSqlRepo.this.userRelay;
                relay.accept(primaryApplicant);
            }
        }).map(new Function<PrimaryApplicant, Option<PrimaryApplicant>>() {
            // A found applicant is wrapped in Option.just. The defaultIfEmpty that follows
            // supplies Option.empty, so the Single succeeds even when nothing is found.
            @Override
            public final Option<PrimaryApplicant> apply(PrimaryApplicant primaryApplicant) {
                return Option.Companion.just(primaryApplicant);
            }
        }).defaultIfEmpty(Option.Companion.<PrimaryApplicant>empty()).toSingle().subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        return primaryUser;
    }

    @Override
    public Completable putPrimaryUser(final PrimaryApplicant primaryApplicant) {
        // andThen subscribes to the applicant-row lookup only after the prequal-row step
        // completes. This way the prequal row exists before an applicant row for it is created.
        Completable completable = insertPrequalEntityIfNeeded().andThen(getPrimaryApplicantEntity(this.prequalId).flatMapCompletable(new Function<ApplicantEntity, CompletableSource>() {
            @Override
            public final Completable apply(ApplicantEntity applicantEntity) {
                Completable insertOrUpdatePrimaryApplicant;
                // The detail row and the address are both keyed by the id of the applicant row.
                insertOrUpdatePrimaryApplicant = PrimaryApplicantSqlRepo.this.insertOrUpdatePrimaryApplicant(applicantEntity.getId().intValue(), primaryApplicant);
                CompletableSource[] completables = new CompletableSource[2];
                completables[0] = insertOrUpdatePrimaryApplicant;
                completables[1] = PrimaryApplicantSqlRepo.this.addressRepo.putUserAddress(primaryApplicant.getAddress(), applicantEntity.getId());
                // mergeArray subscribes to both writes at once. The result completes when both
                // finish, or errors on the first failure, and the other write may already have
                // been applied by then.
                return Completable.mergeArray(completables);
            }
        })).subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        return completable;
    }

    /**
     * Builds the domain applicant from the detail entity and the address when Maybe.zip in
     * getPrimaryUser fires. It keeps no state, so one shared INSTANCE serves every call.
     */
    private static final class ZipPrimaryEntityAndAddressEntityIntoPrimaryUser implements BiFunction<PrimaryApplicantEntity, UserAddress, PrimaryApplicant> {
        public static final ZipPrimaryEntityAndAddressEntityIntoPrimaryUser INSTANCE = new ZipPrimaryEntityAndAddressEntityIntoPrimaryUser();

        @Override
        public PrimaryApplicant apply(PrimaryApplicantEntity primaryApplicantEntity, UserAddress userAddress) {
            Income incomeFromPrimaryApplicantEntity = getIncomeFromPrimaryApplicantEntity(primaryApplicantEntity);
            FirstName firstName = new FirstName(primaryApplicantEntity.getFirstName());
            LastName lastName = new LastName(primaryApplicantEntity.getLastName());
            return new PrimaryApplicant(firstName, lastName, userAddress, new PhoneNumber(primaryApplicantEntity.getPhone()), primaryApplicantEntity.getMonthlyHousingExpense(), incomeFromPrimaryApplicantEntity, new DOB(primaryApplicantEntity.getDob()));
        }

        /**
         * Reverses the income mapping used on save: a stored Annual or Monthly row rebuilds the
         * matching Income subtype with the saved amount. An NA row throws, which errors the
         * getPrimaryUser Single instead of giving an empty Option.
         */
        private final Income getIncomeFromPrimaryApplicantEntity(PrimaryApplicantEntity primaryApplicantEntity) {
            Income income;
            switch (primaryApplicantEntity.getIncomeType()) {
                case Annual:
                    income = new Income.Annual(primaryApplicantEntity.getIncomeAmount());
                    break;
                case Monthly:
                    income = new Income.Monthly(primaryApplicantEntity.getIncomeAmount());
                    break;
                case NA:
                    throw new IllegalArgumentException("Primary applicant must enter Income");
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return income;
        }
    }
}
