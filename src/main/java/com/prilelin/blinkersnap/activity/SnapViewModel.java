/*
 * Defines the contract between the snap screen and its view model. The screen reads an immutable
 * State from observeState or getState, receives one-off SnapRequest events from observeEvents, and
 * sends every input as an Action through dispatch. State is a Parcelable value holder with
 * Kotlin-style default and copy helpers that work through bit masks. Its submit flag is computed
 * lazily from mode, inputs, loading and result. Action subclasses are plain messages:
 * parameterless ones are shared singletons reached through INSTANCE, and the others carry plate,
 * state, vin, Vehicle, OpenCV Mat or file-path data. Mode chooses between camera, plate and VIN
 * input.
 */
package com.prilelin.blinkersnap.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilelin.api.models.Vehicle;
import com.prilelin.blinkersnap.SnapRequest;
import com.prilelin.common.viewmodel.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.opencv.core.Mat;

import paperparcel.PaperParcel;

import rx.Observable;

/**
 * View model of the snap screen: exposes its state and events and takes the user's actions.
 */
public interface SnapViewModel extends Disposable {

    /**
     * Stands for Kotlin's DefaultConstructorMarker, which Java source cannot name: only null is
     * ever passed.
     */
    final class DefaultConstructorMarker {
        private DefaultConstructorMarker() {
        }
    }

    /**
     * Stream of State values; getState gives the current one without subscribing.
     */
    Observable<State> observeState();

    /**
     * Stream of one-off SnapRequest events, kept separate from State so that they are not part of
     * the parcelled screen state.
     */
    Observable<SnapRequest> observeEvents();

    /**
     * Sole entry point for input: every user action and every asynchronous result arrives as one
     * of the Action subclasses below.
     */
    void dispatch(SnapViewModel.Action action);

    State getState();

    /**
     * PaperParcel generates PaperParcelSnapViewModel_State, and both CREATOR and writeToParcel
     * delegate to it. Any field added here must also be handled by that generated code.
     */
    @PaperParcel
    public static final class State implements Parcelable {

        /**
         * Holds no members; it is created through its marker constructor with null.
         */
        public static final Companion Companion = new Companion(null);

        /**
         * Android needs a public static CREATOR on every Parcelable in order to rebuild State from
         * a Parcel.
         */
        public static final Parcelable.Creator<SnapViewModel.State> CREATOR = PaperParcelSnapViewModel_State.stateCreator;

        private final SnapData result;
        private final String plate;
        private final String plateError;
        private final String state;
        private final String stateError;
        private final String vin;
        private final String vinError;
        private final String photoError;
        private final SnapViewModel.Mode mode;
        private final boolean cprEnabled;
        /**
         * Plain counter with a default of 0; nothing in this class reads or changes it except
         * equals, hashCode, toString and the copy helpers.
         */
        private final int failureCount;
        private final boolean isShowingCameraTip;
        private final boolean isCameraButtonEnabled;
        /**
         * transient, so Java serialization skips it. equals, hashCode and toString still include
         * it.
         */
        private transient final boolean isLoading;
        /**
         * Computed at most once, on the first isSubmitEnabled call. This is sound because every
         * field it reads is final, so the answer can never change for this instance.
         */
        private transient final Lazy<Boolean> isSubmitEnabled$delegate;

        public final SnapData getResult() {
            return result;
        }

        public final String getPlate() {
            return plate;
        }

        public final String getPlateError() {
            return plateError;
        }

        public final String getState() {
            return state;
        }

        public final String getStateError() {
            return stateError;
        }

        public final String getVin() {
            return vin;
        }

        public final String getVinError() {
            return vinError;
        }

        public final String getPhotoError() {
            return photoError;
        }

        public final SnapViewModel.Mode getMode() {
            return mode;
        }

        public final boolean isCprEnabled() {
            return cprEnabled;
        }

        public final int getFailureCount() {
            return failureCount;
        }

        public final boolean isShowingCameraTip() {
            return isShowingCameraTip;
        }

        public final boolean isCameraButtonEnabled() {
            return isCameraButtonEnabled;
        }

        public final boolean isLoading() {
            return isLoading;
        }

        /**
         * Takes every field exactly as given, with no defaults and no null checks. Callers that
         * want defaults use the mask constructor instead.
         */
        public State(SnapData result, String plate, String plateError,
                     String state, String stateError, String vin,
                     String vinError, String photoError, SnapViewModel.Mode mode,
                     boolean cprEnabled, int failureCount, boolean isShowingCameraTip,
                     boolean isCameraButtonEnabled, boolean isLoading) {
            this.result = result;
            this.plate = plate;
            this.plateError = plateError;
            this.state = state;
            this.stateError = stateError;
            this.vin = vin;
            this.vinError = vinError;
            this.photoError = photoError;
            this.mode = mode;
            this.cprEnabled = cprEnabled;
            this.failureCount = failureCount;
            this.isShowingCameraTip = isShowingCameraTip;
            this.isCameraButtonEnabled = isCameraButtonEnabled;
            this.isLoading = isLoading;
            // Submitting needs complete input for the current mode, no running request and no result yet.
            class SubmitEnabledCheck implements Function0<Boolean> {

                @Override
                public Boolean invoke() {
                    boolean inputComplete;
                    // mode must not be null here: a switch on a null enum throws
                    // NullPointerException, and that exception would surface from isSubmitEnabled.
                    switch (State.this.getMode()) {
                        case Vin:
                            // Whitespace-only input counts as empty, so a vin of "   " leaves
                            // submit disabled.
                            inputComplete = !StringsKt.isBlank(State.this.getVin());
                            break;
                        case Plate:
                            // The plate and state must both be non-blank, and the state must
                            // differ from the placeholder "Select" that the mask constructor uses
                            // as its default. For example, plate "ABC" with state "Select" stays
                            // incomplete.
                            if (!StringsKt.isBlank(State.this.getPlate())
                                && !StringsKt.isBlank(State.this.getState())
                                && !Intrinsics.areEqual(State.this.getState(), "Select")) {
                                inputComplete = true;
                            } else {
                                inputComplete = false;
                            }
                            break;
                        case Camera:
                            // A camera submission needs no typed input, so only loading and the
                            // result can block it.
                            inputComplete = true;
                            break;
                        default:
                            // Unreachable for the three current constants; it only runs if Mode
                            // gains a constant that has no case here.
                            throw new NoWhenBranchMatchedException();
                    }

                    boolean submitEnabled = false;
                    if (inputComplete) {
                        // Complete input alone is not enough. For example, a complete Plate entry
                        // gives false while isLoading is true, and gives true once loading is
                        // false and result is null.
                        submitEnabled = !State.this.isLoading() && State.this.getResult() == null;
                    }

                    return submitEnabled;
                }
            }

            // Kotlin's default lazy is synchronized, so concurrent first reads compute the value
            // only once.
            this.isSubmitEnabled$delegate = LazyKt.lazy(new SubmitEnabledCheck());
        }

        /**
         * Mirrors Kotlin default arguments: bit i of defaultsMask, counted from 0 in parameter
         * order, replaces argument i with its default. For example, a mask of 256 (bit 8) ignores
         * the mode argument and uses Camera, while every other argument is used as passed. marker
         * is never read.
         */
        public State(SnapData result, String plate, String plateError, String state, String stateError, String vin, String vinError, String photoError, SnapViewModel.Mode mode, boolean cprEnabled, int failureCount, boolean isShowingCameraTip, boolean isCameraButtonEnabled, boolean isLoading, int defaultsMask, DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? null : result,
                    (defaultsMask & 2) != 0 ? "" : plate,
                    (defaultsMask & 4) != 0 ? "" : plateError,
                    (defaultsMask & 8) != 0 ? "Select" : state,
                    (defaultsMask & 16) != 0 ? "" : stateError,
                    (defaultsMask & 32) != 0 ? "" : vin,
                    (defaultsMask & 64) != 0 ? "" : vinError,
                    (defaultsMask & 128) != 0 ? "" : photoError,
                    (defaultsMask & 256) != 0 ? SnapViewModel.Mode.Camera : mode,
                    (defaultsMask & 512) != 0 ? false : cprEnabled,
                    (defaultsMask & 1024) != 0 ? 0 : failureCount,
                    (defaultsMask & 2048) != 0 ? true : isShowingCameraTip,
                    (defaultsMask & 4096) != 0 ? true : isCameraButtonEnabled,
                    (defaultsMask & 8192) != 0 ? false : isLoading);
        }

        /**
         * Same as the full constructor, with isLoading fixed at false.
         */
        public State(SnapData result, String plate, String plateError, String state, String stateError, String vin, String vinError, String photoError, SnapViewModel.Mode mode, boolean cprEnabled, int failureCount, boolean isShowingCameraTip, boolean isCameraButtonEnabled) {
            this(result, plate, plateError, state, stateError, vin, vinError, photoError, mode, cprEnabled, failureCount, isShowingCameraTip, isCameraButtonEnabled, false);
        }

        /**
         * 16383 is 2^14 - 1, so bits 0 through 13 are all set and every passed null, false or 0 is
         * swapped for its default. The result is Camera mode, state "Select", empty texts, the tip
         * shown, the camera button enabled, and loading off.
         */
        public State() {
            this(null, null, null, null, null, null, null, null, null, false, 0, false, false, false, 16383, null);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PaperParcelSnapViewModel_State.writeToParcel(this, dest, flags);
        }

        /**
         * Uses the opposite sense to the mask constructor: a set bit keeps the original's value,
         * and a clear bit takes the argument. For example, to change only the plate, pass 16383
         * minus 2 (16381) with the new plate. marker is ignored.
         */
        public static State copy$default(State original, SnapData result, String plate, String plateError, String state, String stateError, String vin, String vinError, String photoError, SnapViewModel.Mode mode, boolean cprEnabled, int failureCount, boolean isShowingCameraTip, boolean isCameraButtonEnabled, boolean isLoading, int defaultsMask, Object marker) {
            if ((defaultsMask & 1) != 0) {
                result = original.result;
            }

            if ((defaultsMask & 2) != 0) {
                plate = original.plate;
            }

            if ((defaultsMask & 4) != 0) {
                plateError = original.plateError;
            }

            if ((defaultsMask & 8) != 0) {
                state = original.state;
            }

            if ((defaultsMask & 16) != 0) {
                stateError = original.stateError;
            }

            if ((defaultsMask & 32) != 0) {
                vin = original.vin;
            }

            if ((defaultsMask & 64) != 0) {
                vinError = original.vinError;
            }

            if ((defaultsMask & 128) != 0) {
                photoError = original.photoError;
            }

            if ((defaultsMask & 256) != 0) {
                mode = original.mode;
            }

            if ((defaultsMask & 512) != 0) {
                cprEnabled = original.cprEnabled;
            }

            if ((defaultsMask & 1024) != 0) {
                failureCount = original.failureCount;
            }

            if ((defaultsMask & 2048) != 0) {
                isShowingCameraTip = original.isShowingCameraTip;
            }

            if ((defaultsMask & 4096) != 0) {
                isCameraButtonEnabled = original.isCameraButtonEnabled;
            }

            if ((defaultsMask & 8192) != 0) {
                // Read through the getter; it returns the same field as the others read directly.
                isLoading = original.isLoading();
            }

            // Goes through copy, so the new State gets a fresh lazy submit flag computed from the
            // merged values.
            return original.copy(result, plate, plateError, state, stateError, vin, vinError, photoError, mode, cprEnabled, failureCount, isShowingCameraTip, isCameraButtonEnabled, isLoading);
        }

        /**
         * Always builds a new instance and leaves this one untouched, since every field is final.
         */
        public final State copy(SnapData result, String plate, String plateError, String state, String stateError, String vin, String vinError, String photoError, SnapViewModel.Mode mode, boolean cprEnabled, int failureCount, boolean isShowingCameraTip, boolean isCameraButtonEnabled, boolean isLoading) {
            return new State(result, plate, plateError, state, stateError, vin, vinError, photoError, mode, cprEnabled, failureCount, isShowingCameraTip, isCameraButtonEnabled, isLoading);
        }

        public final boolean isSubmitEnabled() {
            // The first call runs SubmitEnabledCheck; later calls return the cached Boolean, which
            // is unboxed here.
            return this.isSubmitEnabled$delegate.getValue();
        }

        /**
         * True while any of the plate, state, vin or photo errors holds text.
         */
        public final boolean getHasError() {
            // isBlank also treats whitespace-only errors as absent, so an error of " " does not
            // count.
            return !StringsKt.isBlank(plateError) || !StringsKt.isBlank(stateError) || !StringsKt.isBlank(vinError) || !StringsKt.isBlank(photoError);
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            // Same reference returns true at once. Otherwise all 14 fields are compared one by
            // one, with nulls handled by areEqual. The lazy delegate is left out because it only
            // derives from those fields.
            if (this != other) {
                State that;
                if (other instanceof State) {
                    that = (State) other;
                    if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.plate, that.plate) && Intrinsics.areEqual(this.plateError, that.plateError) && Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.stateError, that.stateError) && Intrinsics.areEqual(this.vin, that.vin) && Intrinsics.areEqual(this.vinError, that.vinError) && Intrinsics.areEqual(this.photoError, that.photoError) && Intrinsics.areEqual(this.mode, that.mode) && this.cprEnabled == that.cprEnabled && this.failureCount == that.failureCount && this.isShowingCameraTip == that.isShowingCameraTip && this.isCameraButtonEnabled == that.isCameraButtonEnabled && this.isLoading() == that.isLoading()) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Folds the same 14 fields as equals with the factor 31, counting null as 0 and
            // booleans as 1 or 0, so equal states get equal hashes. Overflow wraps silently, which
            // is harmless for a hash.
            int hash = (this.result != null ? this.result.hashCode() : 0) * 31;
            hash = (hash + (this.plate != null ? this.plate.hashCode() : 0)) * 31;
            hash = (hash + (this.plateError != null ? this.plateError.hashCode() : 0)) * 31;
            hash = (hash + (this.state != null ? this.state.hashCode() : 0)) * 31;
            hash = (hash + (this.stateError != null ? this.stateError.hashCode() : 0)) * 31;
            hash = (hash + (this.vin != null ? this.vin.hashCode() : 0)) * 31;
            hash = (hash + (this.vinError != null ? this.vinError.hashCode() : 0)) * 31;
            hash = (hash + (this.photoError != null ? this.photoError.hashCode() : 0)) * 31;
            hash = (hash + (this.mode != null ? this.mode.hashCode() : 0)) * 31;
            // cprEnabled and failureCount are folded in a single step, giving the same result as
            // two separate multiplications by 31.
            hash = ((hash + (this.cprEnabled ? 1 : 0)) * 31 + this.failureCount) * 31;
            hash = (hash + (this.isShowingCameraTip ? 1 : 0)) * 31;
            hash = (hash + (this.isCameraButtonEnabled ? 1 : 0)) * 31;
            return hash + (this.isLoading() ? 1 : 0);
        }

        @Override
        public String toString() {
            // Lists every field, including transient isLoading, but not the lazy submit flag.
            return "State(result=" + this.result + ", plate=" + this.plate + ", plateError=" + this.plateError + ", state=" + this.state + ", stateError=" + this.stateError + ", vin=" + this.vin + ", vinError=" + this.vinError + ", photoError=" + this.photoError + ", mode=" + this.mode + ", cprEnabled=" + this.cprEnabled + ", failureCount=" + this.failureCount + ", isShowingCameraTip=" + this.isShowingCameraTip + ", isCameraButtonEnabled=" + this.isCameraButtonEnabled + ", isLoading=" + this.isLoading() + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Camera is the default mode. Plate and Vin select manual entry, whose completeness the submit
     * check tests.
     */
    public static enum Mode {
        Camera,
        Plate,
        Vin;
    }

    /**
     * Every subclass calls the marker constructor with null; the private no-arg constructor does
     * the actual work.
     */
    public abstract static class Action {
        private Action() {
        }

        public Action(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Like every data-carrying action below, this one does not override equals, so two
         * instances holding the same values are not equal; identity is what counts.
         */
        public static final class VehicleFound extends Action {
            private final Vehicle vehicle;
            private final String vin;

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public final String getVin() {
                return this.vin;
            }

            public VehicleFound(Vehicle vehicle, String vin) {
                super(null);
                this.vehicle = vehicle;
                this.vin = vin;
            }
        }


        /**
         * Same fields as VehicleFound, with the constructor taking vin first.
         */
        public static final class VinResult extends Action {
            private final String vin;
            private final Vehicle vehicle;

            public final String getVin() {
                return this.vin;
            }

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public VinResult(String vin, Vehicle vehicle) {
                super(null);
                this.vin = vin;
                this.vehicle = vehicle;
            }
        }


        /**
         * Carries the plate and state that were looked up, together with the Vehicle found for
         * them.
         */
        public static final class PlateResult extends Action {
            private final String plate;
            private final String state;
            private final Vehicle vehicle;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public PlateResult(String plate, String state, Vehicle vehicle) {
                super(null);
                this.plate = plate;
                this.state = state;
                this.vehicle = vehicle;
            }
        }


        /**
         * Pairs the vin that was tried with an error text.
         */
        public static final class VinFailure extends Action {
            private final String vin;
            private final String error;

            public final String getVin() {
                return this.vin;
            }

            public final String getError() {
                return this.error;
            }

            public VinFailure(String vin, String error) {
                super(null);
                this.vin = vin;
                this.error = error;
            }
        }


        /**
         * Pairs the plate and state that were tried with an error text.
         */
        public static final class PlateFailure extends Action {
            private final String plate;
            private final String state;
            private final String error;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public final String getError() {
                return this.error;
            }

            public PlateFailure(String plate, String state, String error) {
                super(null);
                this.plate = plate;
                this.state = state;
                this.error = error;
            }
        }


        public static final class PlateLookup extends Action {
            private final String plate;
            private final String state;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public PlateLookup(String plate, String state) {
                super(null);
                this.plate = plate;
                this.state = state;
            }
        }


        /**
         * Carries only an error text, with no input attached.
         */
        public static final class ErrorReported extends Action {
            private final String error;

            public final String getError() {
                return this.error;
            }

            public ErrorReported(String error) {
                super(null);
                this.error = error;
            }
        }


        public static final class ScanError extends Action {
            private final String error;

            public final String getError() {
                return this.error;
            }

            public ScanError(String error) {
                super(null);
                this.error = error;
            }
        }


        /**
         * Has two constructors that fill different fields: one holds a Mat and a file path, the
         * other a Vehicle and an image path. Which getters return non-null depends on the
         * constructor used.
         */
        public static final class PhotoSaved extends Action {
            private final Mat mat;
            private final String filePath;

            public final Mat getMat() {
                return this.mat;
            }

            public final String getFilePath() {
                return this.filePath;
            }

            public PhotoSaved(Mat mat, String filePath) {
                super(null);
                this.mat = mat;
                this.filePath = filePath;
                // Set explicitly because a final field must be assigned exactly once on every
                // constructor path.
                this.vehicle = null;
            }

            /**
             * The vehicle found on a saved photo and the path of that photo.
             */
            private final Vehicle vehicle;

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            /**
             * Returns the same field as getFilePath; the second constructor stores its image path
             * there.
             */
            public final String getVehicleImagePath() {
                return this.filePath;
            }

            /**
             * The Mat stays null on this path, so getMat must not be relied on here.
             */
            public PhotoSaved(Vehicle vehicle, String vehicleImagePath) {
                super(null);
                this.mat = null;
                this.filePath = vehicleImagePath;
                this.vehicle = vehicle;
            }
        }


        /**
         * Holds only a Mat; a later PhotoSaved can carry it on together with a file path.
         */
        public static final class PhotoTaken extends Action {
            private final Mat mat;

            public final Mat getMat() {
                return this.mat;
            }

            public PhotoTaken(Mat mat) {
                super(null);
                this.mat = mat;
            }
        }


        public static final class Start extends Action {
            /**
             * Only instance: the private constructor blocks others, so handlers can compare it by
             * identity or with instanceof.
             */
            public static final Start INSTANCE = new Start();

            private Start() {
                super(null);
            }
        }


        /**
         * Singleton like Start; the same identity rule holds for every INSTANCE action below.
         */
        public static final class Back extends Action {
            public static final Back INSTANCE = new Back();

            private Back() {
                super(null);
            }
        }


        public static final class Reset extends Action {
            public static final Reset INSTANCE = new Reset();

            private Reset() {
                super(null);
            }
        }


        public static final class Dismiss extends Action {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
                super(null);
            }
        }


        public static final class TakePhoto extends Action {
            public static final TakePhoto INSTANCE = new TakePhoto();

            private TakePhoto() {
                super(null);
            }
        }


        public static final class Submit extends Action {
            public static final Submit INSTANCE = new Submit();

            private Submit() {
                super(null);
            }
        }


        public static final class Cancel extends Action {
            public static final Cancel INSTANCE = new Cancel();

            private Cancel() {
                super(null);
            }
        }


        /**
         * Carries the Mode to switch to; State.mode and with it the submit rule for that mode
         * depend on it.
         */
        public static final class ModeChanged extends Action {
            private final SnapViewModel.Mode mode;

            public final SnapViewModel.Mode getMode() {
                return this.mode;
            }

            public ModeChanged(SnapViewModel.Mode mode) {
                super(null);
                this.mode = mode;
            }
        }


        /**
         * Carries only a vin string, with no Vehicle or error.
         */
        public static final class VinChanged extends Action {
            private final String vin;

            public final String getVin() {
                return this.vin;
            }

            public VinChanged(String vin) {
                super(null);
                this.vin = vin;
            }
        }


        /**
         * Carries only a vin string, like VinChanged; the two differ only in their class.
         */
        public static final class VinEntered extends Action {
            private final String vin;

            public final String getVin() {
                return this.vin;
            }

            public VinEntered(String vin) {
                super(null);
                this.vin = vin;
            }
        }


        public static final class Retake extends Action {
            public static final Retake INSTANCE = new Retake();

            private Retake() {
                super(null);
            }
        }


        public static final class Done extends Action {
            public static final Done INSTANCE = new Done();

            private Done() {
                super(null);
            }
        }


        public static final class Confirm extends Action {
            public static final Confirm INSTANCE = new Confirm();

            private Confirm() {
                super(null);
            }
        }


        public static final class Skip extends Action {
            public static final Skip INSTANCE = new Skip();

            private Skip() {
                super(null);
            }
        }


        /**
         * Carries the plate text alone; the state is sent separately through StateChanged.
         */
        public static final class PlateChanged extends Action {
            private final String plate;

            public final String getPlate() {
                return this.plate;
            }

            public PlateChanged(String plate) {
                super(null);
                this.plate = plate;
            }
        }


        /**
         * A value of "Select" here leaves plate input incomplete under the submit check.
         */
        public static final class StateChanged extends Action {
            private final String state;

            public final String getState() {
                return this.state;
            }

            public StateChanged(String state) {
                super(null);
                this.state = state;
            }
        }


        /**
         * Stops the plate reader; Start starts it again.
         */
        public static final class Stop extends Action {
            public static final Stop INSTANCE = new Stop();

            private Stop() {
                super(null);
            }
        }


        /**
         * Shows the camera tip and stops the plate reader.
         */
        public static final class CameraTip extends Action {
            public static final CameraTip INSTANCE = new CameraTip();

            private CameraTip() {
                super(null);
            }
        }


        /**
         * Singleton with no data.
         */
        public static final class HideTip extends Action {
            public static final HideTip INSTANCE = new HideTip();

            private HideTip() {
                super(null);
            }
        }


        /**
         * CprEnabled and CprDisabled are separate singletons; State keeps the matching flag in
         * cprEnabled.
         */
        public static final class CprEnabled extends Action {
            public static final CprEnabled INSTANCE = new CprEnabled();

            private CprEnabled() {
                super(null);
            }
        }


        public static final class CprDisabled extends Action {
            public static final CprDisabled INSTANCE = new CprDisabled();

            private CprDisabled() {
                super(null);
            }
        }


        /**
         * The shutter was pressed.
         */
        public static final class CaptureDone extends Action {
            public static final CaptureDone INSTANCE = new CaptureDone();

            private CaptureDone() {
                super(null);
            }
        }


        public static final class PictureTaken extends Action {
            public static final PictureTaken INSTANCE = new PictureTaken();

            private PictureTaken() {
                super(null);
            }
        }


        /**
         * Detection of a captured photo has begun.
         */
        public static final class PhotoStarted extends Action {
            public static final PhotoStarted INSTANCE = new PhotoStarted();

            private PhotoStarted() {
                super(null);
            }
        }


        /**
         * Carries the text that State exposes through photoError and that getHasError checks.
         */
        public static final class PhotoError extends Action {
            private final String error;

            public final String getError() {
                return this.error;
            }

            public PhotoError(String error) {
                super(null);
                this.error = error;
            }
        }


        /**
         * A captured photo: its colour Mat and the path of its grayscale file.
         */
        public static final class CapturePhotoSuccess extends Action {
            /**
             * Both the colour Mat and the grayscale path are needed.
             */
            private final Mat mat;
            private final String path;

            public final Mat getMat() {
                return this.mat;
            }

            public final String getPath() {
                return this.path;
            }

            public CapturePhotoSuccess(Mat mat, String path) {
                super(null);
                this.mat = mat;
                this.path = path;
            }
        }


        /**
         * A preview frame for the plate reader.
         */
        public static final class ProcessFrame extends Action {
            /**
             * Carries a single frame as a Mat.
             */
            private final Mat mat;

            public final Mat getMat() {
                return this.mat;
            }

            public ProcessFrame(Mat mat) {
                super(null);
                this.mat = mat;
            }
        }


        /**
         * Refers to an image by file path only, with no Mat.
         */
        public static final class ProcessImage extends Action {
            private final String path;

            public final String getPath() {
                return this.path;
            }

            public ProcessImage(String path) {
                super(null);
                this.path = path;
            }
        }


        /**
         * Looks up the vehicle by the state's plate and state.
         */
        public static final class SubmitPlate extends Action {
            /**
             * Takes no data: the plate and state are read from State at dispatch time.
             */
            public static final SubmitPlate INSTANCE = new SubmitPlate();

            private SubmitPlate() {
                super(null);
            }
        }


        /**
         * Looks up the vehicle by the state's vin.
         */
        public static final class SubmitVin extends Action {
            /**
             * Takes no data: the vin is read from State at dispatch time.
             */
            public static final SubmitVin INSTANCE = new SubmitVin();

            private SubmitVin() {
                super(null);
            }
        }


        /**
         * PlateLookupStarted, PlateLookupSucceeded and PlateLookupFailed share the plate and state
         * fields. Success adds a Vehicle and failure adds an error text.
         */
        public static final class PlateLookupStarted extends Action {
            private final String plate;
            private final String state;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public PlateLookupStarted(String plate, String state) {
                super(null);
                this.plate = plate;
                this.state = state;
            }
        }


        public static final class PlateLookupSucceeded extends Action {
            private final String plate;
            private final String state;
            private final Vehicle vehicle;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public PlateLookupSucceeded(String plate, String state, Vehicle vehicle) {
                super(null);
                this.plate = plate;
                this.state = state;
                this.vehicle = vehicle;
            }
        }


        public static final class PlateLookupFailed extends Action {
            private final String plate;
            private final String state;
            private final String error;

            public final String getPlate() {
                return this.plate;
            }

            public final String getState() {
                return this.state;
            }

            public final String getError() {
                return this.error;
            }

            public PlateLookupFailed(String plate, String state, String error) {
                super(null);
                this.plate = plate;
                this.state = state;
                this.error = error;
            }
        }


        /**
         * VinLookupStarted, VinLookupSucceeded and VinLookupFailed share the vin field. Success
         * adds a Vehicle and failure adds an error text.
         */
        public static final class VinLookupStarted extends Action {
            private final String vin;

            public final String getVin() {
                return this.vin;
            }

            public VinLookupStarted(String vin) {
                super(null);
                this.vin = vin;
            }
        }


        public static final class VinLookupSucceeded extends Action {
            private final String vin;
            private final Vehicle vehicle;

            public final String getVin() {
                return this.vin;
            }

            public final Vehicle getVehicle() {
                return this.vehicle;
            }

            public VinLookupSucceeded(String vin, Vehicle vehicle) {
                super(null);
                this.vin = vin;
                this.vehicle = vehicle;
            }
        }


        public static final class VinLookupFailed extends Action {
            private final String vin;
            private final String error;

            public final String getVin() {
                return this.vin;
            }

            public final String getError() {
                return this.error;
            }

            public VinLookupFailed(String vin, String error) {
                super(null);
                this.vin = vin;
                this.error = error;
            }
        }


        /**
         * The host closed its progress dialog.
         */
        public static final class ProgressDismissed extends Action {
            public static final ProgressDismissed INSTANCE = new ProgressDismissed();

            private ProgressDismissed() {
                super(null);
            }
        }


        /**
         * Singleton with no data.
         */
        public static final class Toggle extends Action {
            public static final Toggle INSTANCE = new Toggle();

            private Toggle() {
                super(null);
            }
        }


        /**
         * Singleton with no data.
         */
        public static final class Tap extends Action {
            public static final Tap INSTANCE = new Tap();

            private Tap() {
                super(null);
            }
        }
    }
}
