/*
 * Keeps one file path per vehicle id in SharedPreferences, under a key made of a fixed prefix plus
 * the id. All work runs inside fromCallable, so preferences are touched only on subscription, not
 * when a method is called. Deleting chains three steps: read the stored path, delete that file
 * through FileUtils, then remove the key. Each stage swallows failures, so callers never receive
 * an error from deleteImagePath.
 */
package com.prilelin.repos.vehicle2;

import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import com.prilelin.common.util.FileUtils;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePathRepoImpl implements ImagePathRepo {
    public static final Companion Companion = new Companion(null);
    private final SharedPreferences preferences;

    @Inject
    public ImagePathRepoImpl(SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public Maybe<String> getImagePath(final int vehicleId) {
        // Maybe.fromCallable treats a null return as empty. A vehicle with no stored path
        // therefore gives a Maybe that completes without a value rather than one that errors.
        Maybe<String> imagePath = Maybe.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() {
                return this.readPath();
            }

            public final String readPath() {
                // The null default is what turns an absent key into the empty case.
                return ImagePathRepoImpl.this.preferences.getString(ImagePathRepoImpl.this.imageKey(vehicleId), null);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(imagePath, "Maybe.fromCallable {\n   …y(vehicleId), null)\n    }");
        return imagePath;
    }

    @Override
    public Completable saveImagePath(final int vehicleId, final String path) {
        // A null path is rejected right away, at call time, before any subscription.
        Intrinsics.checkParameterIsNotNull(path, "path");
        // Nothing is written until subscription. apply() updates the in-memory preferences at once
        // and writes to disk in the background, so completion does not mean the file has been
        // flushed.
        Completable saving = Completable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() {
                this.storePath();
                // Completable.fromCallable ignores this value; Unit is returned only so the
                // Callable has a result.
                return Unit.INSTANCE;
            }

            public final void storePath() {
                SharedPreferences.Editor editor = ImagePathRepoImpl.this.preferences.edit();
                editor.putString(ImagePathRepoImpl.this.imageKey(vehicleId), path);
                editor.apply();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(saving, "Completable.fromCallable…vehicleId), path) }\n    }");
        return saving;
    }

    @Override
    public Completable deleteImagePath(final int vehicleId) {
        // Deletes the stored image file first, then removes the saved path; errors are ignored
        Completable deletion = this.getImagePath(vehicleId).flatMapCompletable(new Function<String, Completable>() {
            @Override
            public Completable apply(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // When no path is stored, the Maybe is empty and flatMapCompletable completes
                // immediately. The chained removePath still runs, so the key is cleared in both
                // cases.
                return ImagePathRepoImpl.this.clearPathValue(it);
            }
        }).andThen(this.removePath(vehicleId)).onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(deletion, "getPath(vehicleId)\n     …       .onErrorComplete()");
        return deletion;
    }

    /**
     * Deletes the file at the given path when subscribed. deleteImagePath runs this before it
     * removes the key.
     */
    private final Completable clearPathValue(String path) {
        // Failures from FileUtils.deleteFile end in completion, never in an error.
        Completable clearing = Completable.fromCallable((Callable)(new ImagePathClearTask(path))).onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(clearing, "Completable.fromCallable…       .onErrorComplete()");
        return clearing;
    }

    /**
     * Removes the vehicle's key when subscribed. The inner onErrorComplete keeps a failing edit
     * from surfacing, and the outer chain swallows errors as well.
     */
    private final Completable removePath(final int vehicleId) {
        final Callable callable = (Callable)(new Callable() {
            @Override
            public Object call() {
                this.removeKey();
                return Unit.INSTANCE;
            }

            public final void removeKey() {
                SharedPreferences.Editor editor = ImagePathRepoImpl.this.preferences.edit();
                editor.remove(ImagePathRepoImpl.this.imageKey(vehicleId));
                editor.apply();
            }
        });
        Completable removal = Completable.fromCallable(callable).onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(removal, "Completable.fromCallable…}\n    }.onErrorComplete()");
        return removal;
    }

    /**
     * Example: vehicle 42 maps to key_image_prefix-42. Reads, writes and removals all build the
     * key here, so they hit the same entry.
     */
    private final String imageKey(int vehicleId) {
        return "key_image_prefix-" + vehicleId;
    }

    public static final class Companion
    {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Callable used by clearPathValue. It holds the path fixed at construction and deletes that
     * file each time call runs.
     */
    final class ImagePathClearTask<V> implements Callable {
        final String path;

        @Override
        public Object call() {
            this.deletePath();
            return Unit.INSTANCE;
        }

        public final void deletePath() {
            // Any exception thrown here reaches Completable.fromCallable as an error, which
            // clearPathValue turns into completion.
            FileUtils.deleteFile(this.path);
        }

        ImagePathClearTask(String path) {
            this.path = path;
        }
    }
}
