/*
 * Produces a device print string through DevicePrint.ioBegin. getDevicePrint wraps a function
 * reference to readDevicePrint in a FunctionCallable. The ioBegin call then runs on the background
 * scheduler each time the returned Single is subscribed, and the result is delivered on the main
 * scheduler. readDevicePrint first asserts it is off the main thread, so it must be called through
 * that Single or from another worker thread.
 */
package com.prilelin.deviceprint;

import android.content.Context;

import com.prilelin.common.util.thread.ThreadsKt;
import com.iovation.mobile.android.DevicePrint;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DevicePrintSourceImpl implements DevicePrintSource {
    private final Context context;
    private final Scheduler backgroundScheduler;
    private final Scheduler mainScheduler;

    @Inject
    public DevicePrintSourceImpl(Context appContext, Scheduler backgroundScheduler, Scheduler mainScheduler) {
        super();
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkParameterIsNotNull(mainScheduler, "mainScheduler");
        this.context = appContext;
        this.backgroundScheduler = backgroundScheduler;
        this.mainScheduler = mainScheduler;
    }

    public String readDevicePrint() {
        ThreadsKt.assertNotMainThread();
        String devicePrint = DevicePrint.ioBegin(this.context);
        // A null from ioBegin throws here; inside getDevicePrint's callable that becomes an
        // onError signal rather than a null emission.
        Intrinsics.checkExpressionValueIsNotNull(devicePrint, "DevicePrint.ioBegin(appContext)");
        return devicePrint;
    }

    @Override
    public Single<String> getDevicePrint() {
        // Retrieve the DevicePrint on a worker thread.

        // Function reference to readDevicePrint, used as the callable's body.
        final class DevicePrintReference extends FunctionReference implements Function0 {
            @Override
            public Object invoke() {
                return readDevicePrint();
            }

            public final String readDevicePrint() {
                // receiver is the DevicePrintSourceImpl given to the constructor, so this calls
                // back into the outer instance.
                return ((DevicePrintSourceImpl) receiver).readDevicePrint();
            }

            DevicePrintReference(DevicePrintSourceImpl source) {
                // Arity 0, with the outer source bound as the receiver.
                super(0, source);
            }

            /**
             * Name, owner and signature are reflection metadata only; invoke does not read them.
             */
            @Override
            public final String getName() {
                return "get";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DevicePrintSourceImpl.class);
            }

            @Override
            public final String getSignature() {
                return "get()Ljava/lang/String;";
            }
        }

        Function0 devicePrintFunction = new DevicePrintReference(this);
        // fromCallable waits until subscription and repeats the call on every subscribe.
        // subscribeOn moves the call to the background scheduler, and observeOn delivers success
        // or error on the main scheduler.
        Single<String> devicePrint = Single.fromCallable(new FunctionCallable(devicePrintFunction))
                .subscribeOn(this.backgroundScheduler).observeOn(this.mainScheduler);

        Intrinsics.checkExpressionValueIsNotNull(devicePrint, "Single.fromCallable(::ge\u2026.observeOn(mainScheduler)");

        return devicePrint;
    }
}
