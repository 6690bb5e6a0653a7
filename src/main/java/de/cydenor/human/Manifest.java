/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time constant.
 */
package de.cydenor.human;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "de.cydenor.human.permission.C2D_MESSAGE";
    }
}
