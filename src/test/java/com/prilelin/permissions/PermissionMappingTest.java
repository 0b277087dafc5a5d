/*
 * Checks that Android permission results map to PermissionResponse values in request order, that
 * an unknown permission name is rejected, and that two resource ids resolve to the same values
 * when looked up by name under the app package.
 */
package com.prilelin.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionMappingTest {
    @Test
    public void grantResultsMapToPermissionStatuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Names and results are matched by index; Android defines 0 as PERMISSION_GRANTED and -1
        // as PERMISSION_DENIED.
        PermissionResponse[] responses = ActivityResultMapper.INSTANCE.invoke(activity,
                new String[]{"android.permission.CAMERA", "android.permission.READ_CONTACTS"}, new int[]{0, -1});
        // On this activity the denied result maps to DeniedPermanently.
        assertArrayEquals(new PermissionResponse[]{
                new PermissionResponse(Permission.Camera, PermissionStatus.Allowed),
                new PermissionResponse(Permission.ReadContacts, PermissionStatus.DeniedPermanently)}, responses);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPermissionNamesAreRejected() {
        // An unrecognized name throws IllegalArgumentException instead of returning null.
        Permission.fromName("android.permission.FLY");
    }

    @Test
    public void givenLibraryIdsArePinned() {
        // The activity is only built, not set up, because only its application's resources are
        // needed.
        Resources resources = Robolectric.buildActivity(Activity.class).get().getApplicationContext().getResources();
        // getIdentifier looks the name up at runtime under com.prilelin; equal ids show the
        // compiled constant and the packaged resource agree.
        assertEquals(R.string.permission_denied_title, resources.getIdentifier("permission_denied_title", "string", "com.prilelin"));
        assertEquals(com.prilelin.android.common.R.plurals.plural_text,
                resources.getIdentifier("plural_text", "plurals", "com.prilelin"));
    }
}
