package com.allevia.compatibility.utility;

import java.io.IOException;

/**
 * Numeric helpers for sampling plans, and the byte form in which filter data is stored and passed
 * to scripts.
 */
public final class Statistics {

  private Statistics() {
  }

  /**
   * The arithmetic mean of the values; NaN for no values.
   */
  public static double average(double[] values) {
    // Null and empty input both give NaN rather than dividing by zero.
    if (values == null || values.length == 0) {
      return Double.NaN;
    }
    // Plain summation; an infinity or NaN among the values carries into the result.
    double sum = 0.0;
    for (int i = 0; i < values.length; i++) {
      sum += values[i];
    }
    return sum / values.length;
  }

  /**
   * The Java serialized form of the object, such as a DFilter.
   */
  public static byte[] objectToByteArray(Object object) throws IOException {
    // Both directions go through Converter, so bytes made here are read back by byteArrayToObject.
    return Converter.toByteArray(object);
  }

  /**
   * The object of a Java serialized form made by objectToByteArray.
   */
  public static Object byteArrayToObject(byte[] bytes) throws IOException, ClassNotFoundException {
    return Converter.fromByteArray(bytes);
  }
}
