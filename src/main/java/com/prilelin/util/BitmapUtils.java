/*
 * Loads bitmaps from content URIs and resizes them, wrapping the blocking work in RxJava
 * Observables made with fromCallable, so the work runs only on subscription and on the caller's
 * chosen scheduler. loadBitmap first decodes through decodeUriBitmap using a sample size. It then
 * maps the result through applyExifRotation, which opens the URI a second time to read the EXIF
 * orientation and rotates through rotateBitmap. resizeBitmap scales to an exact width and height
 * and recycles the source when a new bitmap was made. The class keeps no mutable state.
 */
package com.prilelin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.media.ExifInterface;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class BitmapUtils {
    /**
     * Eager single instance, used from inside the Rx callbacks to reach the private rotation
     * helpers.
     */
    public static final BitmapUtils instance;

    static {
        BitmapUtils bitmapUtils = new BitmapUtils();
        instance = bitmapUtils;
    }

    private BitmapUtils() {}

    // Rotates the bitmap according to the EXIF orientation stored in the image at the given uri.
    private final Bitmap applyExifRotation(Context context, Bitmap bitmap, Uri uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                Intrinsics.throwNpe();
            }

            Closeable closeable = stream;
            Throwable cause = null;

            try {
                InputStream exifStream = (InputStream) closeable;
                // Orientation values 3, 6 and 8 turn into 180, 90 and 270 degrees. The default 1
                // and any other value leave the bitmap unrotated.
                switch (new ExifInterface(exifStream).getAttributeInt("Orientation", 1)) {
                    case 3:
                        bitmap = instance.rotateBitmap(bitmap, 180.0F);
                        break;
                    case 6:
                        bitmap = instance.rotateBitmap(bitmap, 90.0F);
                        break;
                    case 8:
                        bitmap = instance.rotateBitmap(bitmap, 270.0F);
                }
            } catch (Throwable t) {
                // The captured cause lets closeFinally attach a failure from close as suppressed,
                // so the first error is not hidden.
                cause = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(closeable, cause);
            }
        } catch (IOException e) {
            // An open or EXIF read failure is only logged, so the caller still gets the unrotated
            // bitmap.
            e.printStackTrace();
        }

        return bitmap;
    }

    private final Bitmap rotateBitmap(Bitmap bm, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering is on so the rotated pixels are smoothed. For 90 and 270 degrees the result
        // has width and height swapped.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        Intrinsics.checkExpressionValueIsNotNull(resizedBitmap, "Bitmap.createBitmap(bitm\u2026map.height, matrix, true)");
        return resizedBitmap;
    }

    /**
     * Scales bm on each axis separately, so the emitted bitmap is exactly width by height and
     * aspect ratio is not kept. After emission bm may already be recycled and must not be used.
     */
    public static final Observable<Bitmap> resizeBitmap(final Bitmap bm, final int width, final int height) {
        Intrinsics.checkParameterIsNotNull(bm, "bm");
        Observable observable = Observable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() {
                return resizeBitmap();
            }

            public final Bitmap resizeBitmap() {
                int bmWidth = bm.getWidth();
                int bmHeight = bm.getHeight();
                // The float casts avoid integer division. Example: a 400x200 source resized to
                // 100x100 gives ratios 0.25 and 0.5.
                float widthRatio = (float)width / (float)bmWidth;
                float heightRatio = (float)height / (float)bmHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(widthRatio, heightRatio);
                // Filtering is off here, unlike the rotation path, so scaling samples pixels
                // without smoothing.
                Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, false);
                // createBitmap may hand back the source itself, which must then stay usable
                if (resizedBitmap != bm) {
                    bm.recycle();
                }
                return resizedBitmap;
            }

        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026      resizedBitmap\n    }");
        return observable;
    }

    /**
     * Emits the bitmap decoded from uri, downsampled by sampleSize and turned upright from its
     * EXIF orientation. When nothing could be decoded, the Observable errors with
     * FileNotFoundException.
     */
    public static final Observable<Bitmap> loadBitmap(final Context context, final Uri uri, int sampleSize) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Example: an inSampleSize of 4 decodes a 4000x3000 image at about 1000x750. BitmapFactory
        // treats values of 1 or less as 1.
        options.inSampleSize = sampleSize;
        Observable observable = decodeUriBitmap(context, uri, options).map((Func1)(new Func1() {
            @Override
            public Object call(Object o) {
                return correctOrientation((Bitmap) o);
            }

            public final Bitmap correctOrientation(Bitmap bitmap) {
                BitmapUtils bitmapUtils = BitmapUtils.instance;
                Context bitmapContext = context;
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                return bitmapUtils.applyExifRotation(bitmapContext, bitmap, uri);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "openBitmapUri(context, u\u2026i(context, bitmap, uri) }");
        return observable;
    }

    /**
     * Decodes through a read-only file descriptor, which finally closes whether or not decoding
     * succeeded. A close failure is only logged.
     */
    private static final Observable<Bitmap> decodeUriBitmap(final Context context, final Uri uri, final BitmapFactory.Options options) {
        Observable observable = Observable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() throws Exception {
                return decodeBitmap();
            }

            public final Bitmap decodeBitmap() throws FileNotFoundException {
                Bitmap bitmap = null;
                ParcelFileDescriptor parcelFileDescriptor = null;

                try {
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                    if(parcelFileDescriptor != null) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        if(fileDescriptor != null) {
                            // Any padding the decoder reports is written into a throwaway Rect.
                            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
                        }
                    }
                } catch (IOException e) {
                    // An IOException while opening is only logged. It then surfaces as the
                    // FileNotFoundException below, because bitmap stays null.
                    e.printStackTrace();
                } finally {
                    if(parcelFileDescriptor != null) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A null bitmap covers every failure: no descriptor, no FileDescriptor, an
                // undecodable image, or a logged IOException. fromCallable sends the thrown
                // exception to onError.
                if(bitmap == null) {
                    throw new FileNotFoundException("File not found");
                } else {
                    return bitmap;
                }
            }

        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable<\u2026n(\"File not found\")\n    }");
        return observable;
    }
}
