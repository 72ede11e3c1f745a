// Stand-in for the keep annotation on members that native code calls.
package com.google.android.apps.common.proguard;

public @interface UsedByNative {
    String value();
}
