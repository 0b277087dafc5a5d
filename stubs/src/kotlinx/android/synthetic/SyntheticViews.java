// Part of the stand-in for the Kotlin Android Extensions' synthetic view properties (a compiler plugin that kotlin-maven-plugin cannot run): finds a view by id, with Java's nullability, as the plugin's properties do.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public final class SyntheticViews {
    private SyntheticViews() {}

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Null while the fragment has no view. */
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
