// Device camera stand-in, its preview surface: a SurfaceView whose surface, as on a device, is created once the view is laid out in its window and destroyed when it leaves it.
package stubcamera;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's ShadowSurfaceView, whose holder never creates a surface, with one that does: after the view is attached
 * and laid out its callbacks get surfaceCreated and surfaceChanged (its size as the surface frame), on detach
 * surfaceDestroyed. Installed with {@link DeviceCamera}.
 */
@Implements(SurfaceView.class)
public class PreviewSurface extends ShadowSurfaceView {

    @RealObject private SurfaceView view;
    private final Holder holder = new Holder();
    private boolean created;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        view.post(() -> {
            if (!created && view.isAttachedToWindow()) {
                created = true;
                for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, holder.getRequestedFormat(), view.getWidth(), view.getHeight());
                }
            }
        });
    }

    @Implementation
    protected void onDetachedFromWindow() {
        if (created) {
            created = false;
            for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceDestroyed(holder);
            }
        }
        reflector(SurfaceViewReflector.class, view).onDetachedFromWindow();
    }

    private class Holder extends FakeSurfaceHolder {
        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }

        @Override
        public boolean isCreating() {
            return false;
        }
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }
}
