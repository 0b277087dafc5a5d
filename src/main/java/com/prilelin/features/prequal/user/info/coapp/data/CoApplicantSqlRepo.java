/*
 * Stores and loads the one co-applicant of a single prequal record through SQL DAOs, exposed as
 * RxJava streams. Reads find the Co applicant row for the injected prequal id, zip its
 * co-applicant row with its address into a CoApplicant model, and push each found model into a
 * behavior relay that observers replay. Writes first make sure a prequal row exists, then make
 * sure an applicant row with an id exists, then insert or update the co-applicant row while the
 * address is stored alongside. Deletes remove only the co-applicant row. Database work subscribes
 * on databaseScheduler and delivers results on mainScheduler.
 */
package com.prilelin.features.prequal.user.info.coapp.data;

import arrow.core.Option;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.PrequalId;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.models.ApplicantEntity;
import com.prilelin.features.prequal.data.sql.models.CoApplicantEntity;
import com.prilelin.features.prequal.data.sql.models.IncomeType;
import com.prilelin.features.prequal.data.sql.models.PrequalEntity;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressRepo;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.DOB;
import com.prilelin.features.prequal.user.info.models.Email;
import com.prilelin.features.prequal.user.info.models.FirstName;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.LastName;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.util.IdFormatter;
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

import java.util.Date;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CoApplicantSqlRepo implements CoApplicantRepo {
    /**
     * Holds the latest co-applicant found by getCoApplicant; a BehaviorRelay replays its last
     * value to each new subscriber and never emits an error or completion.
     */
    private final BehaviorRelay<CoApplicant> userRelay;
    /**
     * Scopes every prequal and applicant query in this class; left package-visible so the
     * anonymous inner functions can read it.
     */
    final String prequalId;
    private final PrequalApplicantUserAddressRepo addressRepo;
    /**
     * Every public chain subscribes here, so DAO calls made inside operators run on this
     * scheduler.
     */
    private final Scheduler databaseScheduler;
    private final Scheduler mainScheduler;
    final PrequalDao prequalDao;
    final ApplicantDao applicantDao;
    final CoApplicantDao coApplicantDao;

    @Override
    public Observable<CoApplicant> observeCoApplicant() {
        // Emits nothing until getCoApplicant finds a stored co-applicant; putCoApplicant and
        // deleteCoApplicant never push to the relay, so observers see a change only after the next
        // read.
        return this.userRelay;
    }

    @Override
    public Single<Option<CoApplicant>> getCoApplicant() {
        // The lookup is empty when no Co applicant row exists. Maybe.zip is also empty if either
        // the co-applicant row or the address is missing, so an applicant row without a
        // co-applicant row still reads as absent.
        Maybe coApplicantMaybe = this.applicantDao.getApplicant(this.prequalId, ApplicantType.Co).flatMap((Function)(new Function<ApplicantEntity, Maybe<CoApplicant>>() {
            public final Maybe<CoApplicant> apply(final ApplicantEntity applicant) {
                Intrinsics.checkParameterIsNotNull(applicant, "applicant");
                MaybeSource coApplicantEntity = (MaybeSource)CoApplicantSqlRepo.this.coApplicantDao.getById(applicant.getId());
                MaybeSource userAddress = (MaybeSource)CoApplicantSqlRepo.this.addressRepo.getUserAddressForApplicantId(applicant.getId());
                BiFunction zipper = (BiFunction)CoApplicantSqlRepo.ZipCoAppEntityAndUserAddressIntoCoApp.INSTANCE;
                return Maybe.zip(coApplicantEntity, userAddress, zipper);
            }
       }));
        // The relay doubles as a Consumer, so each found model is published before being wrapped.
        Consumer publishToRelay = (Consumer)this.userRelay;
        Function wrapInOption = (Function)(new Function<CoApplicant, Option<CoApplicant>>() {
            public final Option<CoApplicant> apply(final CoApplicant it) {
                return Option.Companion.just(it);
            }
        });
        // Found values become Option.just, and an empty lookup becomes Option.empty through
        // defaultIfEmpty, which is why toSingle here never fails for a missing co-applicant.
        Single result = coApplicantMaybe.doOnSuccess(publishToRelay).map(wrapInOption).defaultIfEmpty(Option.Companion.empty()).toSingle().subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        Intrinsics.checkExpressionValueIsNotNull(result, "applicantDao.getApplican….observeOn(mainScheduler)");
        return result;
    }

    @Override
    public Completable putCoApplicant(final CoApplicant coApplicant) {
        Intrinsics.checkParameterIsNotNull(coApplicant, "coApplicant");
        // Must complete first: andThen subscribes to the applicant lookup only after the prequal
        // row has been checked and, if needed, inserted.
        Completable completable = this.insertRefiPrequalEntityIfNeeded();
        Function putApplicant = (Function)(new Function<ApplicantEntity, CompletableSource>() {
            public final Completable apply(final ApplicantEntity applicantEntity) {
                Intrinsics.checkParameterIsNotNull(applicantEntity, "applicantEntity");
                CompletableSource[] sources = new CompletableSource[2];
                CoApplicantSqlRepo repo = CoApplicantSqlRepo.this;
                Integer applicantId = applicantEntity.getId();
                // getCoApplicantEntity only yields an entity that was read back from the DAO, so a
                // null id here would mean the stored row itself has none.
                if (applicantId == null) {
                    Intrinsics.throwNpe();
                }

                sources[0] = repo.insertOrUpdateCoApplicant(applicantId, coApplicant);
                PrequalApplicantUserAddressRepo userAddressRepo = CoApplicantSqlRepo.this.addressRepo;
                UserAddress address = coApplicant.getAddress();
                applicantId = applicantEntity.getId();
                if (applicantId == null) {
                    Intrinsics.throwNpe();
                }

                sources[1] = userAddressRepo.putUserAddress(address, applicantId);
                // Runs the co-applicant write and the address write together; the result completes
                // when both complete and fails if either fails.
                return Completable.mergeArray(sources);
            }
        });
        // Both steps inherit databaseScheduler from this subscribeOn, including the synchronous
        // insert inside insertApplicantEntity.
        completable = completable.andThen(this.getCoApplicantEntity().flatMapCompletable(putApplicant)).subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        Intrinsics.checkExpressionValueIsNotNull(completable, "insertRefiPrequalEntityI….observeOn(mainScheduler)");
        return completable;
    }

    @Override
    public Completable deleteCoApplicant() {
        // defaultIfEmpty keeps the chain going when no prequal row exists; the inner function
        // never reads the entity it receives, so the delete proceeds either way.
        Completable completable = this.prequalDao.getByPrequalId(this.prequalId).defaultIfEmpty(new PrequalEntity(IdFormatter.INSTANCE.formatVehicleId(-1))).flatMapCompletable((Function)(new Function<PrequalEntity, CompletableSource>() {
            public final Completable apply(final PrequalEntity refiPrequalEntity) {
                Intrinsics.checkParameterIsNotNull(refiPrequalEntity, "refiPrequalEntity");
                // If the applicant or co-applicant lookup is empty, this completes without
                // deleting anything. The applicant row and address are left in place in every
                // case.
                return CoApplicantSqlRepo.this.applicantDao.getApplicant(CoApplicantSqlRepo.this.prequalId, ApplicantType.Co).flatMapCompletable((Function)(new Function<ApplicantEntity, CompletableSource>() {
                    public final Completable apply(final ApplicantEntity applicantEntity) {
                        Intrinsics.checkParameterIsNotNull(applicantEntity, "applicantEntity");
                        return CoApplicantSqlRepo.this.coApplicantDao.getById(applicantEntity.getId()).flatMapCompletable((Function)(new Function<CoApplicantEntity, CompletableSource>() {
                            public final Completable apply(final CoApplicantEntity coAppEntity) {
                                Intrinsics.checkParameterIsNotNull(coAppEntity, "coAppEntity");
                                // Wrapping the delete in fromAction defers it until subscription,
                                // so it runs on databaseScheduler.
                                return Completable.fromAction(new Action() {
                                    public final void run() {
                                        CoApplicantDao dao = CoApplicantSqlRepo.this.coApplicantDao;
                                        dao.delete(coAppEntity);
                                    }
                                });
                            }
                        }));
                    }
                }));
            }
        })).subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        Intrinsics.checkExpressionValueIsNotNull(completable, "prequalDao.getByPrequalI….observeOn(mainScheduler)");
        return completable;
    }

    private final Completable insertRefiPrequalEntityIfNeeded() {
        // isEmpty turns the prequal lookup into a Single of Boolean. No scheduler is set here, so
        // this runs wherever putCoApplicant subscribes it.
        Completable completable = this.prequalDao.getByPrequalId(this.prequalId).isEmpty().flatMapCompletable((Function)(new Function<Boolean, CompletableSource>() {
            public final Completable apply(final Boolean isEmpty) {
                Intrinsics.checkParameterIsNotNull(isEmpty, "isEmpty");
                return Completable.fromAction(new Action() {
                    public final void run() {
                        Boolean empty = isEmpty;
                        Intrinsics.checkExpressionValueIsNotNull(empty, "isEmpty");
                        if (empty) {
                            PrequalDao dao = CoApplicantSqlRepo.this.prequalDao;
                            dao.insert(new PrequalEntity(prequalId));
                        }

                    }
                });
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "prequalDao.getByPrequalI…ualId))\n        }\n      }");
        return completable;
    }

    // Falls back to a new co-applicant entity, which is inserted while it has no id yet.
    private final Single<ApplicantEntity> getCoApplicantEntity() {
        // The fallback entity has a null id, which insertApplicantEntityIfNeeded treats as the
        // signal that the row is not stored yet.
        Maybe<ApplicantEntity> applicant = this.applicantDao.getApplicant(this.prequalId, ApplicantType.Co).defaultIfEmpty(new ApplicantEntity(null, ApplicantType.Co, this.prequalId));
        Single<ApplicantEntity> result = applicant.flatMapSingle(new Function<ApplicantEntity, Single<ApplicantEntity>>() {
            public final Single<ApplicantEntity> apply(final ApplicantEntity applicantEntity) {
                Intrinsics.checkParameterIsNotNull(applicantEntity, "p1");
                return CoApplicantSqlRepo.this.insertApplicantEntityIfNeeded(applicantEntity);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "applicantDao.getApplican…tApplicantEntityIfNeeded)");
        return result;
    }

    private final Single<ApplicantEntity> insertApplicantEntityIfNeeded(ApplicantEntity applicantEntity) {
        Single result;
        // An entity with an id came from the database and is passed through unchanged; one without
        // an id is inserted.
        if (applicantEntity.getId() == null) {
            result = this.insertApplicantEntity(applicantEntity);
        } else {
            result = Single.just(applicantEntity);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(applicantEntity)");
        }

        return result;
    }

    private final Single<ApplicantEntity> insertApplicantEntity(ApplicantEntity applicantEntity) {
        // The insert runs immediately when this method is called, inside flatMapSingle, rather
        // than on subscription to the returned Single. The re-query then returns the stored row
        // carrying its id; toSingle fails with NoSuchElementException if that row is not found.
        this.applicantDao.insert(applicantEntity);
        Single result = this.applicantDao.getApplicant(this.prequalId, ApplicantType.Co).toSingle();
        Intrinsics.checkExpressionValueIsNotNull(result, "applicantDao.getApplican…ype.Co)\n      .toSingle()");
        return result;
    }

    private final Completable insertOrUpdateCoApplicant(final int applicantId, final CoApplicant coApplicant) {
        // Whether a row exists for applicantId decides insert versus update. For example, the
        // first put for applicant 7 inserts, and a second put for applicant 7 updates the same
        // row. ignoreElement drops the Boolean so only completion or error remains.
        Completable completable = this.coApplicantDao.getById(applicantId).isEmpty().doOnSuccess((Consumer)(new Consumer() {
            public final void accept(Object result) {
                final boolean isEmpty = ((Boolean)result).booleanValue();
                // Built before the branch so insert and update write the same entity keyed by
                // applicantId.
                CoApplicantEntity coApplicantEntity = mapApplicantIdAndCoAppToCoApplicantEntity(applicantId, coApplicant);
                Intrinsics.checkExpressionValueIsNotNull(result, "isEmpty");
                if (isEmpty) {
                    coApplicantDao.insert(coApplicantEntity);
                } else {
                    coApplicantDao.update(coApplicantEntity);
                }

            }
        })).ignoreElement().subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
        Intrinsics.checkExpressionValueIsNotNull(completable, "coApplicantDao.getById(a….observeOn(mainScheduler)");
        return completable;
    }

    /**
     * Maps the domain model to the table row, turning the Income subtype into an IncomeType tag
     * plus an int amount. For example, an Income.Monthly whose value is 3000 is stored as amount
     * 3000 with IncomeType.Monthly; NotApplicable still stores whatever its getValue returns.
     */
    private final CoApplicantEntity mapApplicantIdAndCoAppToCoApplicantEntity(int applicantId, CoApplicant coApplicant) {
        IncomeType incomeType;
        if (coApplicant.getIncome() instanceof Income.Annual) {
            incomeType = IncomeType.Annual;
        } else if (coApplicant.getIncome() instanceof Income.Monthly) {
            incomeType = IncomeType.Monthly;
        } else if (coApplicant.getIncome() instanceof Income.NotApplicable) {
            incomeType = IncomeType.NA;
        } else {
            // Any Income subtype other than the three checked fails the write with this exception.
            throw new NoWhenBranchMatchedException();
        }
        String firstName = coApplicant.getFirstName().getValue();
        String lastName = coApplicant.getLastName().getValue();
        int income = coApplicant.getIncome().getValue();
        String phone = coApplicant.getPhoneNumber().getValue();
        Date dob = coApplicant.getDob().getDate();
        // The address is not part of this row; putCoApplicant stores it separately through
        // addressRepo under the same applicant id.
        return new CoApplicantEntity(applicantId, firstName, lastName, income, incomeType, phone, dob, coApplicant.getEmail().getValue(), coApplicant.getMonthlyHousingExpense());
    }

    @Inject
    public CoApplicantSqlRepo(@PrequalId String prequalId, PrequalDao prequalDao, ApplicantDao applicantDao, CoApplicantDao coApplicantDao, PrequalApplicantUserAddressRepo addressRepo, Scheduler databaseScheduler, Scheduler mainScheduler) {
        Intrinsics.checkParameterIsNotNull(prequalId, "prequalId");
        Intrinsics.checkParameterIsNotNull(prequalDao, "prequalDao");
        Intrinsics.checkParameterIsNotNull(applicantDao, "applicantDao");
        Intrinsics.checkParameterIsNotNull(coApplicantDao, "coApplicantDao");
        Intrinsics.checkParameterIsNotNull(addressRepo, "addressRepo");
        Intrinsics.checkParameterIsNotNull(databaseScheduler, "databaseScheduler");
        Intrinsics.checkParameterIsNotNull(mainScheduler, "mainScheduler");
        this.prequalId = prequalId;
        this.prequalDao = prequalDao;
        this.applicantDao = applicantDao;
        this.coApplicantDao = coApplicantDao;
        this.addressRepo = addressRepo;
        this.databaseScheduler = databaseScheduler;
        this.mainScheduler = mainScheduler;
        // The relay starts with no value, so early subscribers wait for the first successful
        // getCoApplicant.
        BehaviorRelay<CoApplicant> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<T>()");
        this.userRelay = relay;
    }

    /**
     * Stateless, so one shared instance serves every read; it rebuilds the domain model from the
     * row plus the separately loaded address, mirroring mapApplicantIdAndCoAppToCoApplicantEntity.
     */
    private static final class ZipCoAppEntityAndUserAddressIntoCoApp implements BiFunction<CoApplicantEntity, UserAddress, CoApplicant> {
        public static final ZipCoAppEntityAndUserAddressIntoCoApp INSTANCE = new ZipCoAppEntityAndUserAddressIntoCoApp();

        @Override
        public CoApplicant apply(CoApplicantEntity coApplicantEntity, UserAddress userAddress) {
            Intrinsics.checkParameterIsNotNull(coApplicantEntity, "coApplicantEntity");
            Intrinsics.checkParameterIsNotNull(userAddress, "userAddress");
            FirstName firstName = new FirstName(coApplicantEntity.getFirstName());
            LastName lastName = new LastName(coApplicantEntity.getLastName());
            PhoneNumber phoneNumber = new PhoneNumber(coApplicantEntity.getPhone());
            DOB dob = new DOB(coApplicantEntity.getDob());
            Email email = new Email(coApplicantEntity.getEmail());
            int monthlyHousingExpense = coApplicantEntity.getMonthlyHousingExpense();
            // The address comes from the address repository, not the co-applicant row, which has
            // no address fields.
            return new CoApplicant(firstName, lastName, userAddress, phoneNumber, this.getIncomeFromCoApplicantEntity(coApplicantEntity), monthlyHousingExpense, dob, email);
        }

        private final Income getIncomeFromCoApplicantEntity(CoApplicantEntity coApplicantEntity) {
            Income income;
            // For NA the stored amount is not read and the NotApplicable singleton is returned, so
            // any amount saved with an NA row does not come back. Annual and Monthly rebuild their
            // subtype from the stored amount.
            switch(coApplicantEntity.getIncomeType()) {
                case NA:
                    income = Income.NotApplicable.INSTANCE;
                    break;
                case Annual:
                    income = new Income.Annual(coApplicantEntity.getIncomeAmount());
                    break;
                case Monthly:
                    income = new Income.Monthly(coApplicantEntity.getIncomeAmount());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return income;
        }
    }
}
