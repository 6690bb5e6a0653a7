/*
 * Holds the fully qualified C2D_MESSAGE permission name as a constant.
 */
package de.sytenia.medical;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "de.sytenia.medical.permission.C2D_MESSAGE";
    }
}
