/*
 * Holds permission name constants: an app-scoped C2D_MESSAGE permission and the platform
 * FLASHLIGHT permission.
 */
package com.zalneVex.smarttool;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalneVex.smarttool.permission.C2D_MESSAGE";
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
