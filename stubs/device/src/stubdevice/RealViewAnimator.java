// Device stand-in, its ViewAnimator (TextSwitcher, ImageSwitcher, ViewFlipper): the framework's own code runs, as on a device.
package stubdevice;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator run its own code, as on a device. Robolectric's ShadowViewAnimator keeps the displayed child in a
 * counter of its own, so TextSwitcher.setText and ImageSwitcher.setImageResource (which write the child after the
 * framework's mWhichChild) write every second text or picture into the child the shadow hides. Installed by
 * src/test/resources/robolectric.properties, with {@link DeviceBack}.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
