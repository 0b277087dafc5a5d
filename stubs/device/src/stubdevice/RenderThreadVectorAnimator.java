// Device stand-in, its render thread's course of an AnimatedVectorDrawable (a check box's tick, a radio button's dot): in
// native graphics mode the drawable animates on the main looper's clock, in the frames drawn, to its end, as a phone's
// render thread has it animate.
package stubdevice;

import android.graphics.drawable.AnimatedVectorDrawable;

import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativeAnimatedVectorDrawable;

/**
 * In native graphics mode a window drawn on the renderer's hardware canvas hands an AnimatedVectorDrawable's animation
 * (a CheckBox's or RadioButton's state transition) to the render thread, which never runs there, so the drawable stays
 * at its first frame. This one has each start or reverse animate on the UI thread, as the platform can
 * (forceAnimationOnUI), so the animation runs in the choreographer's frames and ends. The legacy mode keeps
 * Robolectric's (none). Installed by src/test/resources/robolectric.properties, with {@link RenderThreadAnimator}.
 */
@Implements(value = AnimatedVectorDrawable.class, minSdk = 26, callNativeMethodsByDefault = true,
    shadowPicker = RenderThreadVectorAnimator.Picker.class)
public class RenderThreadVectorAnimator extends ShadowNativeAnimatedVectorDrawable {

  @Filter(order = Filter.Order.BEFORE)
  @Override
  protected void start() {
    realAnimatedVectorDrawable.forceAnimationOnUI();
    super.start();
  }

  @Filter(order = Filter.Order.BEFORE)
  protected void reverse() {
    realAnimatedVectorDrawable.forceAnimationOnUI();
  }

  /** Robolectric's choice in legacy graphics mode, this one in native mode. */
  public static final class Picker extends GraphicsShadowPicker<Object> {
    public Picker() {
      super(null, RenderThreadVectorAnimator.class);
    }
  }
}
