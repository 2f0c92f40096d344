/*
 * Empty final class with no members or behavior.
 */
package com.melririx.clockz.util;

public final class ClockUtilMarkerA {
}
