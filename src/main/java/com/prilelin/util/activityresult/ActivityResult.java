/*
 * Immutable value holding one activity result: the request code, the result code and the optional
 * returned Intent. Equality and hashing cover all three fields, with data compared by its own
 * equals. Two results are therefore equal only when both codes match and both data intents are
 * equal or both null.
 */
package com.prilelin.util.activityresult;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult {
    /**
     * Derived once in the constructor from data and never changed afterwards.
     */
    private final boolean hasData;

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        hasData = this.data != null;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final Intent getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActivityResult) {
                final ActivityResult that = (ActivityResult) o;
                if (this.requestCode == that.requestCode && this.resultCode == that.resultCode && Intrinsics.areEqual(this.data, that.data)) {
                    return true;
                } else return false;
            } else return false;
        } else return true;
    }

    @Override
    public int hashCode() {
        int result = requestCode;
        // Worked example with requestCode 1, resultCode -1 and null data: (1*31 + -1)*31 + 0 =
        // 930.
        result = (result * 31) + resultCode;
        result = (result * 31) + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + ")";
    }
}
