/*
 * A final class with no members, so it cannot be subclassed and holds nothing.
 */
package com.draritro.bhanuapplocker;

public final class AppUtils {
}
