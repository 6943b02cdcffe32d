/*
 * Holds one global mutable flag that stays false until some code sets it.
 */
package org.ralvovik.parquetxlog.models;

public class IsMinimal {
    public static boolean IS_MINIMAL = false;
}
