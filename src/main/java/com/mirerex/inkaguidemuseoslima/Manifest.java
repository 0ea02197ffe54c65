/*
 * Keeps permission names as string constants so code can refer to them by field.
 */
package com.mirerex.inkaguidemuseoslima;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_NETWORK_STATE="android.permission.ACCESS_NETWORK_STATE";
        public static final String MAPS_RECEIVE="com.mirerex.inkaguidemuseoslima.permission.MAPS_RECEIVE";
    }
}
