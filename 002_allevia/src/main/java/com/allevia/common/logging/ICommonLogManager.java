/*
 * Declares an empty public class with no fields or methods.
 */
package com.allevia.common.logging;

public class ICommonLogManager {
}
