/*
 * Tracks whether stored vehicle data is stale, keyed by a string id built from the int vehicle id.
 * A read looks up the expiration entry and compares its date with the current time. A reset makes
 * sure a prequal record exists for the same id, then writes an expiration entry dated one month
 * ahead. All database work is wrapped in Rx types, so nothing runs until a caller subscribes.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;
import com.prilelin.features.prequal.data.sql.models.PrequalEntity;
import com.prilelin.features.prequal.data.sql.models.VehicleExpirationEntity;
import com.prilelin.util.IdFormatter;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleExpirationUseCaseImpl implements VehicleExpirationUseCase {
   public static final VehicleExpirationUseCaseImpl.Companion Companion = new VehicleExpirationUseCaseImpl.Companion(null);
   private final PrequalDao prequalDao;
   private final VehicleExpirationDao vehicleExpirationDao;

   @Inject
   public VehicleExpirationUseCaseImpl(PrequalDao prequalDao, VehicleExpirationDao vehicleExpirationDao) {
      this.prequalDao = prequalDao;
      this.vehicleExpirationDao = vehicleExpirationDao;
   }

   /**
    * The comparison is strict, so a date earlier than now counts as expired and a date equal to
    * the current instant does not.
    */
   private final boolean isDateExpired(Date date) {
      return date.compareTo(new Date()) < 0;
   }

   @Override
   public Single<Boolean> getIsVehicleDataExpired(int vehicleId) {
      // a vehicle without a stored expiration entry counts as expired
      Single expired = this.vehicleExpirationDao.getById(IdFormatter.INSTANCE.formatVehicleId(vehicleId)).map((Function)(new Function<VehicleExpirationEntity, Boolean>() {
         @Override
         public final Boolean apply(VehicleExpirationEntity it) {
            return VehicleExpirationUseCaseImpl.this.isDateExpired(it.getExpirationDate());
         }
      })).defaultIfEmpty(true).toSingle();
      return expired;
   }

   @Override
   public Completable resetExpirationDateForVehicleId(int vehicleId) {
      // The same formatted id serves both as the prequal record key and as the expiration entry
      // key.
      final String prequalId = IdFormatter.INSTANCE.formatVehicleId(vehicleId);
      // creates the prequal entry when it is missing, then resets its expiration date
      Completable completable = this.prequalDao.getByPrequalId(prequalId).switchIfEmpty((MaybeSource)this.createRefiPrequalIfEmpty(prequalId).andThen((MaybeSource)this.prequalDao.getByPrequalId(prequalId))).flatMapCompletable((Function)(new Function<PrequalEntity, CompletableSource>() {
         // The loaded entity only signals that the prequal row exists. If the re-read after an
         // insert is still empty, the flat map completes without writing an expiration date.
         @Override
         public final Completable apply(PrequalEntity it) {
            return VehicleExpirationUseCaseImpl.this.createOrResetExpirationDate(prequalId);
         }
      }));
      return completable;
   }

   /**
    * The insert runs only on subscription. The caller's andThen re-reads the prequal row after
    * this completes, so the new row is seen.
    */
   private final Completable createRefiPrequalIfEmpty(final String prequalId) {
      Completable completable = Completable.fromCallable((Callable)(new Callable<Object>() {
         @Override
         public Object call() {
            VehicleExpirationUseCaseImpl.this.prequalDao.insert(new PrequalEntity(prequalId));
            return Unit.INSTANCE;
         }
      }));
      return completable;
   }

   /**
    * Builds a fresh entity on each subscription, so the one-month date is measured from when the
    * reset runs rather than when it was assembled.
    */
   private final Completable createOrResetExpirationDate(final String prequalId) {
      Completable completable = Completable.fromCallable((Callable)(new Callable<Object>() {
         @Override
         public Object call() {
            VehicleExpirationEntity entity = new VehicleExpirationEntity(prequalId, VehicleExpirationUseCaseImpl.Companion.getDateOneMonthFromNow());
            VehicleExpirationUseCaseImpl.this.vehicleExpirationDao.put(entity);
            return Unit.INSTANCE;
         }
      }));
      return completable;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Calendar clamps the day when the next month is shorter. Day 31 followed by a 30-day month
       * lands on day 30, with the time of day unchanged.
       */
      public final Date getDateOneMonthFromNow() {
         Calendar calendar = Calendar.getInstance();
         // field 2 is Calendar.MONTH
         calendar.add(2, 1);
         return calendar.getTime();
      }

      /**
       * Delegates to the private constructor and is used to create the single Companion held in
       * the static field.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
