/*
 * Declares an empty public class with no fields or methods.
 */
package com.didichuxing.tracklib.twohundredseventeenocepspl;

public class Marker {
}
