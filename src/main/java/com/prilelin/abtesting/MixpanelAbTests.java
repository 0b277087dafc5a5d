/*
 * Reads A/B test values from Mixpanel tweaks and caches the latest value for each expected key in
 * a BehaviorRelay per value type. The constructor receives the map from expected keys to value
 * types. start() registers this object as a Mixpanel listener, and each tweak update posts
 * updateAbFlags to the main-thread handler. updateAbFlags re-reads every expected key, pushes
 * first or changed values into that key's relay and logs them. Keys with no Mixpanel value are
 * logged and sent as exceptions to the breadcrumb logger. stop() clears the relays, unregisters
 * and starts again.
 */
package com.prilelin.abtesting;

import android.os.Handler;
import android.os.Looper;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.common.util.thread.ThreadsKt;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.mixpanel.android.mpmetrics.Tweak;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.OnMixpanelTweaksUpdatedListener;
import com.mixpanel.android.mpmetrics.OnMixpanelUpdatesReceivedListener;
import timber.log.Timber;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class MixpanelAbTests implements AbTestSource, OnMixpanelTweaksUpdatedListener, OnMixpanelUpdatesReceivedListener {
    /**
     * Maps each key to its ValueType and is fixed at construction. It decides which keys
     * updateAbFlags syncs and which reader is used for each one.
     */
    private final Map expectedValues;
    private final AbTestLogger logger;
    private final MixpanelAPI mixpanel;
    private final Logger breadcrumber;
    /**
     * Per-type relay maps from key to a BehaviorRelay holding the latest AbValue. A relay is
     * created on the first non-null read of its key. The maps are only touched from the handler's
     * posted work and from stop(), which asserts the main thread.
     */
    private final Map stringRelays = (Map)(new LinkedHashMap());
    private final Map boolRelays = (Map)(new LinkedHashMap());
    private final Map intRelays = (Map)(new LinkedHashMap());
    private final Map doubleRelays = (Map)(new LinkedHashMap());
    /**
     * Bound to the main looper. The listener callbacks post their work here so that the work runs
     * on the main thread.
     */
    private final Handler handler;

    @Inject
    public MixpanelAbTests(Map<String, ? extends ValueType> expectedAbValues, AbTestLogger logger, MixpanelAPI mixpanel, Logger breadcrumber) {
        Intrinsics.checkParameterIsNotNull(expectedAbValues, "expectedAbValues");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        Intrinsics.checkParameterIsNotNull(mixpanel, "mixpanel");
        Intrinsics.checkParameterIsNotNull(breadcrumber, "breadcrumber");
        this.expectedValues = expectedAbValues;
        this.logger = logger;
        this.mixpanel = mixpanel;
        this.breadcrumber = breadcrumber;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void start() {
        // Must run on the main thread. This is passed once as OnMixpanelUpdatesReceivedListener and once as OnMixpanelTweaksUpdatedListener, and stop() makes
        // the matching remove calls before calling start() again.
        ThreadsKt.assertMainThread();
        this.logger.logInit();
        this.mixpanel.getPeople().addOnMixpanelUpdatesReceivedListener(this);
        this.mixpanel.getPeople().addOnMixpanelTweaksUpdatedListener(this);
    }

    @Override
    public void onMixpanelUpdatesReceived() {
        // These are two separate posts. The log line runs first and joinExperimentIfAvailable runs
        // second, in posting order on the main thread.
        this.handler.post(LogExperimentJoined.instance);
        this.handler.post(new Runnable() {
            public final void run() {
                MixpanelAbTests.this.mixpanel.getPeople().joinExperimentIfAvailable();
            }
        });
    }

    @Override
    public void onMixpanelTweakUpdated(Set<String> updatedTweaksNames) {
        // The set of updated names is not used. Every expected key is re-read, not only the ones
        // named in the set.
        Intrinsics.checkParameterIsNotNull(updatedTweaksNames, "updatedTweaksNames");
        this.handler.post(LogTweaksUpdated.instance);
        Handler handler = this.handler;

        // Function reference to updateAbFlags, run on the main thread
        final class UpdateAbFlagsReference extends FunctionReference implements Function0 {
            UpdateAbFlagsReference(MixpanelAbTests abTests) {
                // Arity 0 with this instance bound as receiver, so invoke calls updateAbFlags on
                // this object.
                super(0, abTests);
            }

            @Override
            public Object invoke() {
                ((MixpanelAbTests) receiver).updateAbFlags();
                // Returns Unit so that FunctionRunnable's non-null check on the result passes.
                return Unit.INSTANCE;
            }

            @Override
            public final String getName() {
                return "updateAbFlags";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MixpanelAbTests.class);
            }

            @Override
            public final String getSignature() {
                return "updateAbFlags()V";
            }
        }

        Function0 updateAbFlags = (Function0)(new UpdateAbFlagsReference(this));
        handler.post(new FunctionRunnable(updateAbFlags));
    }

    /**
     * Walks every expected key and dispatches it to the sync method for its type. A missing value
     * is only reported, and the loop continues with the next key. This method is reached only
     * through the main-thread handler.
     */
    private final void updateAbFlags() {
        Iterator iterator = this.expectedValues.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            String key = (String)entry.getKey();
            ValueType valueType = (ValueType)entry.getValue();
            // A null ValueType in the map makes this switch throw a NullPointerException.
            switch(valueType) {
                case String:
                    this.syncString(key);
                    break;
                case Int:
                    this.syncInt(key);
                    break;
                case Double:
                    this.syncDouble(key);
                    break;
                case Boolean:
                    this.syncBoolean(key);
            }
        }

    }

    @Override
    public void stop() {
        // The relays are dropped from the maps. The next updateAbFlags therefore creates new
        // relays and logs every present key as an initial value again.
        ThreadsKt.assertMainThread();
        this.logger.logReset();
        this.intRelays.clear();
        this.doubleRelays.clear();
        this.boolRelays.clear();
        this.stringRelays.clear();
        this.mixpanel.getPeople().removeOnMixpanelTweaksUpdatedListener(this);
        this.mixpanel.getPeople().removeOnMixpanelUpdatesReceivedListener(this);
        // start() asserts the main thread again and logs init right after the reset log.
        this.start();
    }

    @Override
    public AbValue<Boolean> getBooleanValue(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        ThreadsKt.assertMainThread();
        Boolean value = this.readBoolean(key);
        AbValue<Boolean> current;
        if(value == null) {
            current = null;
        } else {
            current = new AbValue<>(value, key);
        }

        this.logger.logRetrieved(key, ValueType.Boolean, current);
        return current;
    }

    /**
     * All four sync methods follow the same pattern. First read the value; if it is absent, report
     * it and leave any existing relay untouched. Otherwise create the relay the first time the key
     * is seen. If the relay is empty, emit the value and log it as initial. If the relay already
     * holds a value, emit and log an update only when the new value differs, so unchanged values
     * emit nothing.
     */
    private final void syncString(String key) {
        String value = this.readString(key);
        if(value == null) {
            this.reportMissingValue(key, ValueType.String);
        } else {
            if(!this.stringRelays.containsKey(key)) {
                Map relays = this.stringRelays;
                BehaviorRelay created = BehaviorRelay.create();
                Intrinsics.checkExpressionValueIsNotNull(created, "BehaviorRelay.create<T>()");
                relays.put(key, created);
            }

            Object relay = this.stringRelays.get(key);
            // Never null here, because the key was put just above; throwNpe would throw if it
            // were.
            if(relay == null) {
                Intrinsics.throwNpe();
            }

            AbValue current = (AbValue)((BehaviorRelay)relay).getValue();
            AbValue updated;
            if(current == null) {
                updated = new AbValue(value, key);
                relay = this.stringRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logInitialValue(updated);
            } else if(!Intrinsics.areEqual((String)current.getData(), value)) {
                updated = new AbValue(value, key);
                relay = this.stringRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logUpdate(current, updated);
            }

        }
    }

    private final void syncBoolean(String key) {
        Boolean value = this.readBoolean(key);
        if(value == null) {
            this.reportMissingValue(key, ValueType.Boolean);
        } else {
            if(!this.boolRelays.containsKey(key)) {
                Map relays = this.boolRelays;
                BehaviorRelay created = BehaviorRelay.create();
                Intrinsics.checkExpressionValueIsNotNull(created, "BehaviorRelay.create<T>()");
                relays.put(key, created);
            }

            Object relay = this.boolRelays.get(key);
            if(relay == null) {
                Intrinsics.throwNpe();
            }

            AbValue current = (AbValue)((BehaviorRelay)relay).getValue();
            AbValue updated;
            if(current == null) {
                updated = new AbValue(value, key);
                relay = this.boolRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logInitialValue(updated);
            } else if(!Intrinsics.areEqual((Boolean)current.getData(), value)) {
                updated = new AbValue(value, key);
                relay = this.boolRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logUpdate(current, updated);
            }

        }
    }

    private final void syncInt(final String key) {
        Integer value = this.readInt(key);
        if(value == null) {
            this.reportMissingValue(key, ValueType.Int);
        } else {
            if(!this.intRelays.containsKey(key)) {
                Map relays = this.intRelays;
                BehaviorRelay created = BehaviorRelay.create();
                Intrinsics.checkExpressionValueIsNotNull(created, "BehaviorRelay.create<T>()");
                relays.put(key, created);
            }

            Object relay = this.intRelays.get(key);
            if(relay == null) {
                Intrinsics.throwNpe();
            }

            AbValue current = (AbValue)((BehaviorRelay)relay).getValue();
            AbValue updated;
            if(current == null) {
                updated = new AbValue(value, key);
                relay = this.intRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logInitialValue(updated);
            } else if(((Number)current.getData()).intValue() != value.intValue()) {
                updated = new AbValue(value, key);
                relay = this.intRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logUpdate(current, updated);
            }

        }
    }

    private final void syncDouble(String key) {
        Double value = this.readDouble(key);
        if(value == null) {
            this.reportMissingValue(key, ValueType.Double);
        } else {
            if(!this.doubleRelays.containsKey(key)) {
                Map relays = this.doubleRelays;
                BehaviorRelay created = BehaviorRelay.create();
                Intrinsics.checkExpressionValueIsNotNull(created, "BehaviorRelay.create<T>()");
                relays.put(key, created);
            }

            Object relay = this.doubleRelays.get(key);
            if(relay == null) {
                Intrinsics.throwNpe();
            }

            AbValue current = (AbValue)((BehaviorRelay)relay).getValue();
            AbValue updated;
            if(current == null) {
                updated = new AbValue(value, key);
                relay = this.doubleRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logInitialValue(updated);
            } else if(!Intrinsics.areEqual(((Number)current.getData()).doubleValue(), value)) {
                updated = new AbValue(value, key);
                relay = this.doubleRelays.get(key);
                if(relay == null) {
                    Intrinsics.throwNpe();
                }

                ((BehaviorRelay)relay).accept(updated);
                this.logger.logUpdate(current, updated);
            }

        }
    }

    private final void reportMissingValue(String key, ValueType valueType) {
        // The same message goes to the debug log and, as a Throwable, to the breadcrumb logger.
        // This runs on every update for each absent key, so an unset key is reported once per
        // tweak update.
        Timber.d("Expected data for key " + key + " with valueType " + valueType + " but wasn't found in mixpanel data");
        this.breadcrumber.logException(new Throwable("Expected data for key " + key + " with valueType " + valueType + " but wasn't found in mixpanel data"));
    }

    private final String readString(String key) {
        // A default of null makes an unset string key read as null.
        return MixpanelAPI.stringTweak(key, null).get();
    }

    // A key is treated as unset when both defaults come back unchanged
    private final Boolean readBoolean(String key) {
        Tweak<Boolean> falseResult = MixpanelAPI.booleanTweak(key, false);
        Tweak<Boolean> trueResult = MixpanelAPI.booleanTweak(key, true);
        // For example, a stored false reads false with both defaults and returns false. A stored
        // true reads true with both and returns true. An unset key reads false and then true, and
        // returns null.
        return Intrinsics.areEqual((Boolean)falseResult.get(), false) && Intrinsics.areEqual((Boolean)trueResult.get(), true)?null:falseResult.get();
    }

    private final Integer readInt(String key) {
        // Integer.MAX_VALUE is the unset marker, so a tweak whose real value is Integer.MAX_VALUE
        // also reads as null.
        Integer value = MixpanelAPI.intTweak(key, Integer.MAX_VALUE).get();
        return value != null && value.intValue() == Integer.MAX_VALUE?null:value;
    }

    private final Double readDouble(String key) {
        // Uses the same marker scheme with Double.MAX_VALUE, so a real value equal to it also
        // reads as null.
        Double value = MixpanelAPI.doubleTweak(key, DoubleCompanionObject.INSTANCE.getMAX_VALUE()).get();
        return Intrinsics.areEqual(value, DoubleCompanionObject.INSTANCE.getMAX_VALUE())?null:value;
    }
}
