/*
 * Stores and reads applicant addresses through an address DAO, converting between DAO entities and
 * UserAddress values. Each public operation subscribes on the database scheduler and delivers its
 * result on the main scheduler. A write first looks up the applicant's existing address id, then
 * either inserts a new entity without an id or updates the one with that id.
 */
package com.prilelin.features.prequal.user.info;

import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.models.AddressEntity;
import com.prilelin.features.prequal.user.info.models.UserAddress;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PrequalApplicantUserAddressSqlRepo implements PrequalApplicantUserAddressRepo {
  private final ApplicantAddressDao applicantAddressDao;
  private final Scheduler databaseScheduler;
  private final Scheduler mainScheduler;

  @Override
  public Maybe<UserAddress> getUserAddressForApplicantId(int applicantId) {

    // Function reference to mapApplicantAddressEntityToUserAddress bound to this repo
    final class MapApplicantAddressFunction extends FunctionReference implements Function1 {
      MapApplicantAddressFunction(PrequalApplicantUserAddressSqlRepo repo) {
        super(1, repo);
      }

      @Override
      public final Object invoke(Object entity) {
        return ((PrequalApplicantUserAddressSqlRepo) receiver).mapApplicantAddressEntityToUserAddress((AddressEntity) entity);
      }

      @Override
      public final String getName() {
        return "mapApplicantAddressEntityToUserAddress";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PrequalApplicantUserAddressSqlRepo.class);
      }

      @Override
      public final String getSignature() {
        return "mapApplicantAddressEntityToUserAddress(Lcom/prilelin/features/prequal/data/sql/models/AddressEntity;)Lcom/prilelin/features/prequal/user/info/models/UserAddress;";
      }
    }

    // An empty DAO result stays empty; each emitted entity is converted to a UserAddress.
    Maybe result = this.applicantAddressDao.getAddressForApplicantId(applicantId).map((Function)(new FunctionAdapter((Function1)(new MapApplicantAddressFunction(this)))));
    // subscribeOn runs the DAO query on the database scheduler, and observeOn then delivers the
    // mapped value on the main scheduler.
    Maybe subscribed = result.subscribeOn(this.databaseScheduler);
    Maybe observed = subscribed.observeOn(this.mainScheduler);
    return observed;
  }

  @Override
  public Completable putUserAddress(final UserAddress userAddress, final int applicantId) {

    // -1 marks "no stored address", turning an empty lookup into a value so that
    // flatMapCompletable always has an id to branch on.
    Completable result = this.applicantAddressDao.getAddressIdForApplicantId(applicantId).defaultIfEmpty(Integer.valueOf(-1)).flatMapCompletable(new Function<Integer, CompletableSource>() {
      @Override
      public final CompletableSource apply(Integer addressId) {
        // Example: if the lookup emits 7, the address is updated with id 7; if the lookup is
        // empty, it yields -1 and the address is inserted.
        return addressId == -1 ? PrequalApplicantUserAddressSqlRepo.this.insertUserAddress(userAddress, applicantId) : PrequalApplicantUserAddressSqlRepo.this.updateUserAddress(userAddress, applicantId, addressId.intValue());
      }
    });
    // Both the lookup and the chosen write run on the database scheduler, and completion or error
    // arrives on the main scheduler.
    Completable scheduled = result.subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
    return scheduled;
  }

  @Override
  public Completable deleteUserAddressForApplicantId(final int applicantId) {

    // fromAction defers the delete until subscription, so nothing is removed unless the returned
    // Completable is subscribed.
    Completable result = Completable.fromAction(new Action() {
      @Override
      public final void run() {
        PrequalApplicantUserAddressSqlRepo.this.applicantAddressDao.deleteByApplicantId(applicantId);
      }
    }).subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
    return result;
  }

  /**
   * Carries no scheduler of its own; it runs on the subscribing thread, which inside
   * putUserAddress is the database scheduler.
   */
  private final Completable insertUserAddress(final UserAddress userAddress, final int applicantId) {
    Completable result = Completable.fromAction(new Action() {
      @Override
      public final void run() {
        // Passes null as the entity id because the lookup found no stored address.
        AddressEntity addressEntity = PrequalApplicantUserAddressSqlRepo.this.mapUserAddressToApplicantAddressEntity(userAddress, applicantId, null);
        PrequalApplicantUserAddressSqlRepo.this.applicantAddressDao.insert(addressEntity);
      }
    });
    return result;
  }

  private final Completable updateUserAddress(final UserAddress userAddress, final int applicantId, final int addressId) {
    Completable result = Completable.fromAction(new Action() {
      @Override
      public final void run() {
        // Reuses the looked-up id so the update targets the applicant's existing entity.
        AddressEntity addressEntity = PrequalApplicantUserAddressSqlRepo.this.mapUserAddressToApplicantAddressEntity(userAddress, applicantId, Integer.valueOf(addressId));
        PrequalApplicantUserAddressSqlRepo.this.applicantAddressDao.update(addressEntity);
      }
    });
    return result;
  }

  private final AddressEntity mapUserAddressToApplicantAddressEntity(UserAddress userAddress, int applicantId, Integer id) {
    return new AddressEntity(id, userAddress.getAddressLine1(), userAddress.getAddressLine2(), userAddress.getCity(), userAddress.getState(), userAddress.getZip(), applicantId);
  }

  /**
   * Keeps only the five address fields; the entity's id and applicant id are not carried over.
   */
  private final UserAddress mapApplicantAddressEntityToUserAddress(AddressEntity addressEntity) {
    return new UserAddress(addressEntity.getAddressLine1(), addressEntity.getAddressLine2(), addressEntity.getCity(), addressEntity.getState(), addressEntity.getZip());
  }

  @Inject
  public PrequalApplicantUserAddressSqlRepo(ApplicantAddressDao applicantAddressDao, Scheduler databaseScheduler, Scheduler mainScheduler) {
    this.applicantAddressDao = applicantAddressDao;
    this.databaseScheduler = databaseScheduler;
    this.mainScheduler = mainScheduler;
  }
}
