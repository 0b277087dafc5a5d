/*
 * Maps each supported Android runtime permission to its manifest permission string and back. Each
 * constant stores its string in permissionName, which getPermissionName returns. The reverse
 * lookup lives in the static Companion and is reached either directly or through fromName. Lookup
 * scans values() in declaration order and throws on an unknown string instead of returning null.
 */
package com.prilelin.permissions;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Permission {
    AccessCoarseLocation("android.permission.ACCESS_COARSE_LOCATION"),
    AccessFineLocation("android.permission.ACCESS_FINE_LOCATION"),
    AddVoicemail("com.android.voicemail.permission.ADD_VOICEMAIL"),
    AnswerPhoneCalls("android.permission.ANSWER_PHONE_CALLS"),
    BodySensors("android.permission.BODY_SENSORS"),
    CallPhone("android.permission.CALL_PHONE"),
    Camera("android.permission.CAMERA"),
    ProcessOutgoingCalls("android.permission.PROCESS_OUTGOING_CALLS"),
    ReadCalendar("android.permission.READ_CALENDAR"),
    ReadCallLog("android.permission.READ_CALL_LOG"),
    ReadContacts("android.permission.READ_CONTACTS"),
    ReadExternalStorage("android.permission.READ_EXTERNAL_STORAGE"),
    ReadPhoneNumbers("android.permission.READ_PHONE_NUMBERS"),
    ReadPhoneState("android.permission.READ_PHONE_STATE"),
    ReadSms("android.permission.READ_SMS"),
    ReceiveMms("android.permission.RECEIVE_MMS"),
    ReceiveSms("android.permission.RECEIVE_SMS"),
    ReceiveWapPush("android.permission.RECEIVE_WAP_PUSH"),
    RecordAudio("android.permission.RECORD_AUDIO"),
    SendSms("android.permission.SEND_SMS"),
    SetAlarm("com.android.alarm.permission.SET_ALARM"),
    UseSip("android.permission.USE_SIP"),
    WriteCalendar("android.permission.WRITE_CALENDAR"),
    WriteCallLog("android.permission.WRITE_CALL_LOG"),
    WriteContacts("android.permission.WRITE_CONTACTS"),
    WriteExternalStorage("android.permission.WRITE_EXTERNAL_STORAGE");

    public static final Permission.Companion Companion = new Permission.Companion(null);
    /**
     * The full string passed to the platform; two constants use com.android prefixes rather than
     * android.permission.
     */
    private final String permissionName;

    // The result mappers' name for Companion.fromPermissionName.
    public static Permission fromName(String permissionName) {
        return Companion.fromPermissionName(permissionName);
    }

    public final String getPermissionName() {
        return this.permissionName;
    }

    private Permission(String permissionName) {
        this.permissionName = permissionName;
    }

    public static final class Companion {
        public final Permission fromPermissionName(String permissionName) {
            Permission found = null;
            // Linear scan over all 26 constants where the first exact, case-sensitive match wins,
            // so "android.permission.CAMERA" yields Camera; a null argument matches no constant
            // and ends in the exception below.
            for (Permission permission : Permission.values()) {
                if (Intrinsics.areEqual(permission.getPermissionName(), permissionName)) {
                    found = permission;
                    break;
                }
            }

            if (found == null) {
                // Arrays.toString prints constant names such as Camera, not the permission
                // strings, so the listed options are not values this method accepts.
                throw new IllegalArgumentException("Requested permission \"" + permissionName + "\" is invalid.\n" + "Options: " + Arrays.toString(Permission.values()));
            } else {
                return found;
            }
        }

        private Companion() {
        }

        /**
         * Only used by the static Companion field above, which passes null; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
