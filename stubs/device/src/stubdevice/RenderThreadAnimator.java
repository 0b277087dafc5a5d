// Device stand-in, its render thread's course of a RenderNodeAnimator (a circular reveal): in native graphics mode the
// animator runs its time out on the main looper's clock and ends once, as a phone's render thread has it end.
package stubdevice;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.animation.RenderNodeAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowRenderNodeAnimatorR;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * In native graphics mode Robolectric hands a RenderNodeAnimator (ViewAnimationUtils.createCircularReveal) to the
 * native render node, whose render thread never runs there, so the animator never finishes and its end listeners never
 * fire. This one keeps the native animator and runs its course as Robolectric's legacy shadow does: the animator
 * finishes once its duration has passed on the choreographer's frames, and a cancel or end finishes it at once. It
 * finishes once: the native animator, which never ran, stays on its view's render node, and the node's teardown (its
 * activity ending) reports it finished again, which a phone's render thread, having finished and dropped it, never does.
 * The legacy mode keeps Robolectric's own shadow. Installed by src/test/resources/robolectric.properties, with
 * {@link DeviceBack}.
 */
@Implements(value = RenderNodeAnimator.class, minSdk = 30, isInAndroidSdk = false, callNativeMethodsByDefault = true,
    shadowPicker = RenderThreadAnimator.Picker.class)
public class RenderThreadAnimator extends ShadowRenderNodeAnimatorR {

  /** Robolectric's shadow in legacy graphics mode, this one in native mode. */
  public static final class Picker extends GraphicsShadowPicker<Object> {
    public Picker() {
      super(ShadowRenderNodeAnimatorR.class, RenderThreadAnimator.class);
    }
  }

  @RealObject private RenderNodeAnimator animator;

  /** The animator's end, which its listeners hear once (STATE_FINISHED is 3). */
  @Implementation
  protected void onFinished() {
    Finishing finishing = reflector(Finishing.class, animator);
    if (finishing.getState() != 3) finishing.onFinished();
  }

  @ForType(RenderNodeAnimator.class)
  interface Finishing {
    @Accessor("mState")
    int getState();

    @Direct
    void onFinished();
  }
}
