/*
 * Request values of two kinds. Six query classes carry either a plate and state pair or a vin, and
 * three singleton commands carry nothing. The three variants in each query group have the same
 * shape, so callers can tell them apart only by their concrete class. Every nested class passes
 * null to the one-argument base constructor, which ignores it and chains to the private
 * no-argument one.
 */
package com.prilelin.blinkersnap;

import kotlin.jvm.internal.Intrinsics;

public abstract class SnapRequest {
    // a request identified by a plate and state pair
    public interface OnPlateStateQuery {
        String getPlate();

        String getState();
    }

    // a request identified by a vin
    public interface VinQuery {
        String getVin();
    }

    public static final class PlateStateQueryOne extends SnapRequest implements OnPlateStateQuery {
        private final String plate;
        private final String state;

        @Override
        public String getPlate() {
            return this.plate;
        }

        @Override
        public String getState() {
            return this.state;
        }

        /**
         * A null plate or state throws here at construction, so both getters always return
         * non-null values.
         */
        public PlateStateQueryOne(String plate, String state) {
            super(null);

            Intrinsics.checkParameterIsNotNull(plate, "plate");
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.plate = plate;
            this.state = state;
        }
    }

    public static final class PlateStateQueryTwo extends SnapRequest implements OnPlateStateQuery {
        private final String plate;
        private final String state;

        @Override
        public String getPlate() {
            return this.plate;
        }

        @Override
        public String getState() {
            return this.state;
        }

        /**
         * Same null checks as PlateStateQueryOne; only the class differs.
         */
        public PlateStateQueryTwo(String plate, String state) {
            super(null);

            Intrinsics.checkParameterIsNotNull(plate, "plate");
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.plate = plate;
            this.state = state;
        }
    }


    public static final class PlateStateQueryThree extends SnapRequest implements OnPlateStateQuery {
        private final String plate;
        private final String state;

        @Override
        public String getPlate() {
            return this.plate;
        }

        @Override
        public String getState() {
            return this.state;
        }

        /**
         * Same null checks as the other plate and state variants; only the class differs.
         */
        public PlateStateQueryThree(String plate, String state) {
            super(null);

            Intrinsics.checkParameterIsNotNull(plate, "plate");
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.plate = plate;
            this.state = state;
        }
    }

    public static final class VinQueryOne extends SnapRequest implements VinQuery {
        private final String vin;

        @Override
        public String getVin() {
            return this.vin;
        }

        /**
         * A null vin throws here, so getVin always returns a non-null value.
         */
        public VinQueryOne(String vin) {
            super(null);

            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
        }
    }

    public static final class VinQueryTwo extends SnapRequest implements VinQuery {
        private final String vin;

        @Override
        public String getVin() {
            return this.vin;
        }

        /**
         * Same null check as VinQueryOne; only the class differs.
         */
        public VinQueryTwo(String vin) {
            super(null);

            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
        }
    }


    public static final class VinQueryThree extends SnapRequest implements VinQuery {
        private final String vin;

        @Override
        public String getVin() {
            return this.vin;
        }

        /**
         * Same null check as the other vin variants; only the class differs.
         */
        public VinQueryThree(String vin) {
            super(null);

            Intrinsics.checkParameterIsNotNull(vin, "vin");
            this.vin = vin;
        }
    }

    public static final class SnapDismiss extends SnapRequest implements SnapCommand {
        /**
         * The private constructor leaves this as the only SnapDismiss, so comparing by identity is
         * enough.
         */
        public static final SnapDismiss instance = new SnapDismiss();

        private SnapDismiss() {
            super(null);
        }
    }

    public static final class SnapReset extends SnapRequest implements SnapCommand {
        /**
         * The private constructor makes this the only SnapReset instance.
         */
        public static final SnapReset instance = new SnapReset();

        private SnapReset() {
            super(null);
        }
    }

    public static final class SnapCancel extends SnapRequest implements SnapCommand {
        /**
         * The private constructor makes this the only SnapCancel instance.
         */
        public static final SnapCancel instance = new SnapCancel();

        private SnapCancel() {
            super(null);
        }
    }

    /**
     * Marker interface with no methods; it tags the three command singletons and sets them apart
     * from the queries.
     */
    public interface SnapCommand {
    }

    private SnapRequest() {
    }

    /**
     * The marker argument is ignored; this constructor only gives subclasses a reachable entry
     * while the no-argument one stays private.
     */
    public SnapRequest(Object marker) {
        this();
    }
}
