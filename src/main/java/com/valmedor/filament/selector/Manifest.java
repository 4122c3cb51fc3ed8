/*
 * Exposes this package's C2D_MESSAGE permission name as a string constant.
 */
package com.valmedor.filament.selector;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.valmedor.filament.selector.permission.C2D_MESSAGE";
    }
}
