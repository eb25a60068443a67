/*
 * Implements C printf formatting by hand, using BigDecimal for the rounding and digit counts of
 * floating conversions. format scans the pattern once, parses each conversion into a fresh Spec
 * and takes arguments in order: first any * width or precision, then the value. It hands the value
 * to convert, which dispatches to integer, floating, or the character and string cases. Each of
 * these ends in pad, which places the sign, the padding and the digits for the width.
 */
package com.allevia.compatibility.utility;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * C-style printf formatting: %[flags][width][.precision][length]conversion with the flags
 * - + space 0 #, * for width or precision taken from the arguments, the length modifiers
 * h l L q j z t (ignored) and the conversions d i u o x X f F e E g G c s %. Numbers follow the C
 * rules, for example %g drops trailing zeros and switches to exponent form outside 1e-4..1e+P.
 */
public final class Printf {

  private Printf() {
  }

  /**
   * Formats the arguments; each conversion takes the next argument.
   *
   * @throws IllegalArgumentException for a bad conversion or a missing argument
   */
  public static String format(String format, Object... args) {
    StringBuffer out = new StringBuffer();
    int next = 0;
    int i = 0;
    int length = format.length();
    while (i < length) {
      char c = format.charAt(i++);
      if (c != '%') {
        out.append(c);
        continue;
      }
      // Only %% directly after the % is a literal; "%5%" parses the width and then fails as an
      // unknown conversion.
      if (i < length && format.charAt(i) == '%') {
        out.append('%');
        i++;
        continue;
      }
      // Position of the % sign, used in error messages.
      int start = i - 1;
      // A new Spec is made for each conversion, because convert, integer and floating turn off its
      // zero flag.
      Spec spec = new Spec();

      // flags
      for (; i < length && "-+ 0#".indexOf(format.charAt(i)) >= 0; i++) {
        switch (format.charAt(i)) {
          case '-': spec.left = true; break;
          case '+': spec.plus = true; break;
          case ' ': spec.space = true; break;
          case '0': spec.zero = true; break;
          default: spec.alternate = true; break;
        }
      }
      // width
      if (i < length && format.charAt(i) == '*') {
        // The width argument is taken before the value, so "%*d" with (5, 42) uses 5 as the width
        // and 42 as the value; a negative width such as -5 means left-justified with width 5.
        spec.width = toLong(argument(args, next++, format, start)).intValue();
        if (spec.width < 0) {
          spec.left = true;
          spec.width = -spec.width;
        }
        i++;
      } else {
        int w = 0;
        for (; i < length && Character.isDigit(format.charAt(i)); i++) {
          w = w * 10 + (format.charAt(i) - '0');
        }
        spec.width = w;
      }
      // precision
      if (i < length && format.charAt(i) == '.') {
        i++;
        if (i < length && format.charAt(i) == '*') {
          int p = toLong(argument(args, next++, format, start)).intValue();
          // A negative * precision counts as none given (-1), the same as an omitted precision.
          spec.precision = (p >= 0) ? p : -1;
          i++;
        } else {
          // A point with no digits after it, as in "%.f", gives precision 0.
          int p = 0;
          for (; i < length && Character.isDigit(format.charAt(i)); i++) {
            p = p * 10 + (format.charAt(i) - '0');
          }
          spec.precision = p;
        }
      }
      // length modifiers do not matter for Java values
      while (i < length && "hlLqjzt".indexOf(format.charAt(i)) >= 0) {
        i++;
      }
      // A pattern that ends after the %, the flags, the width or the length modifiers, such as
      // "abc%5", has no conversion letter.
      if (i >= length) {
        throw new IllegalArgumentException("Incomplete conversion at " + start + " in \"" + format + "\"");
      }
      char conversion = format.charAt(i++);
      Object arg = argument(args, next++, format, start);
      out.append(convert(spec, conversion, arg, format, start));
    }
    return out.toString();
  }

  private static Object argument(Object[] args, int index, String format, int position) {
    if (args == null || index >= args.length) {
      throw new IllegalArgumentException("Missing argument for the conversion at " + position + " in \""
          + format + "\"");
    }
    return args[index];
  }

  private static String convert(Spec spec, char conversion, Object arg, String format, int position) {
    switch (conversion) {
      case 'd':
      case 'i':
        // d and i convert any Number through longValue, so 3.9 prints as 3.
        return integer(spec, toLong(arg).longValue(), true, 10, false);
      case 'u':
        // u, o and x read the long as unsigned 64 bits: -1 gives 18446744073709551615 with %u and
        // ffffffffffffffff with %x.
        return integer(spec, toLong(arg).longValue(), false, 10, false);
      case 'o':
        return integer(spec, toLong(arg).longValue(), false, 8, false);
      case 'x':
        return integer(spec, toLong(arg).longValue(), false, 16, false);
      case 'X':
        return integer(spec, toLong(arg).longValue(), false, 16, true);
      case 'f':
      case 'F':
      case 'e':
      case 'E':
      case 'g':
      case 'G':
        return floating(spec, toDouble(arg), conversion);
      case 'c':
        // The 0 flag does not apply to characters and strings.
        spec.zero = false;
        return pad(spec, "", String.valueOf(toChar(arg)));
      case 's': {
        spec.zero = false;
        // String.valueOf makes a null argument print as "null".
        String text = String.valueOf(arg);
        // A precision cuts the text: "%.3s" of "abcdef" gives "abc".
        if (spec.precision >= 0 && spec.precision < text.length()) {
          text = text.substring(0, spec.precision);
        }
        return pad(spec, "", text);
      }
      default:
        throw new IllegalArgumentException("Unknown conversion '" + conversion + "' at " + position + " in \""
            + format + "\"");
    }
  }

  private static String integer(Spec spec, long value, boolean signed, int radix, boolean upper) {
    String sign = "";
    String digits;
    if (signed) {
      if (value < 0) {
        sign = "-";
      } else if (spec.plus) {
        sign = "+";
      } else if (spec.space) {
        sign = " ";
      }
      // Negating through BigDecimal keeps Long.MIN_VALUE exact; -value would overflow back to
      // itself, while this yields 9223372036854775808.
      digits = (value < 0) ? new BigDecimal(value).negate().toPlainString() : Long.toString(value);
    } else if (radix == 8) {
      digits = Long.toOctalString(value);
    } else if (radix == 16) {
      digits = Long.toHexString(value);
    } else {
      digits = Long.toUnsignedString(value);
    }
    if (upper) {
      digits = digits.toUpperCase();
    }
    // an explicit precision is the minimum number of digits, and zero with precision 0 prints none
    if (spec.precision >= 0) {
      // With an explicit precision the 0 flag is ignored.
      spec.zero = false;
      // For example, %.0d of 0 gives no digits, so only padding remains.
      if (spec.precision == 0 && value == 0) {
        digits = "";
      }
      // For example, %.3d of 7 gives 007.
      while (digits.length() < spec.precision) {
        digits = "0" + digits;
      }
    }
    if (spec.alternate) {
      // The octal prefix is skipped when the digits already start with 0, for example from the
      // precision; with %#.0o of 0 the empty digits become a single 0.
      if (radix == 8 && !digits.startsWith("0")) {
        digits = "0" + digits;
      } else if (radix == 16 && value != 0) {
        // The hex prefix goes in the sign slot, which is empty for unsigned conversions, so zero
        // padding lands after it: %#08x of 255 gives 0x0000ff. Zero gets no prefix.
        sign = upper ? "0X" : "0x";
      }
    }
    return pad(spec, sign, digits);
  }

  private static String floating(Spec spec, double value, char conversion) {
    boolean upper = Character.isUpperCase(conversion);
    String sign = "";
    // 1 / value is negative infinity only for -0.0, so negative zero keeps its minus sign.
    if (value < 0 || (value == 0 && 1 / value < 0)) {
      sign = "-";
    } else if (spec.plus) {
      sign = "+";
    } else if (spec.space) {
      sign = " ";
    }
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      spec.zero = false;
      String text = Double.isNaN(value) ? "nan" : "inf";
      // NaN never shows a sign, but infinity does, for example "+INF" with %+E.
      return pad(spec, Double.isNaN(value) ? "" : sign, upper ? text.toUpperCase() : text);
    }
    // new BigDecimal(double) holds the exact binary value, and rounding works on that value: 2.675
    // is stored slightly below 2.675, so %.2f gives 2.67.
    BigDecimal magnitude = new BigDecimal(Math.abs(value));
    // The precision defaults to 6 when none is given.
    int precision = (spec.precision >= 0) ? spec.precision : 6;
    String digits;
    switch (Character.toLowerCase(conversion)) {
      case 'f':
        digits = fixed(magnitude, precision, spec.alternate);
        break;
      case 'e':
        digits = exponent(magnitude, precision, spec.alternate, upper);
        break;
      default:
        digits = general(magnitude, precision, spec.alternate, upper);
        break;
    }
    return pad(spec, sign, digits);
  }

  private static String fixed(BigDecimal magnitude, int precision, boolean alternate) {
    String text = magnitude.setScale(precision, RoundingMode.HALF_EVEN).toPlainString();
    // With # and precision 0 the point is kept: %#.0f of 3 gives "3.".
    return (alternate && precision == 0) ? text + "." : text;
  }

  private static String exponent(BigDecimal magnitude, int precision, boolean alternate, boolean upper) {
    int exp = 0;
    BigDecimal mantissa = BigDecimal.ZERO;
    if (magnitude.signum() != 0) {
      // Rounding to precision+1 significant digits first lets a carry move into the exponent: 9.99
      // with %.1e rounds to 10, which gives exponent 1 and mantissa 1.0, so the result is
      // "1.0e+01".
      BigDecimal rounded = magnitude.round(new MathContext(precision + 1, RoundingMode.HALF_EVEN));
      // Precision minus scale minus one is the power of ten of the leading digit; for example, 10
      // has precision 2 and scale 0, which gives 1.
      exp = rounded.precision() - rounded.scale() - 1;
      mantissa = rounded.movePointLeft(exp);
    }
    // Zero skips the rounding and prints as 0.000000e+00 at precision 6.
    String text = mantissa.setScale(precision, RoundingMode.HALF_EVEN).toPlainString();
    if (alternate && precision == 0) {
      text = text + ".";
    }
    // The exponent always has at least two digits.
    String expDigits = Integer.toString(Math.abs(exp));
    if (expDigits.length() < 2) {
      expDigits = "0" + expDigits;
    }
    return text + (upper ? "E" : "e") + (exp < 0 ? "-" : "+") + expDigits;
  }

  private static String general(BigDecimal magnitude, int precision, boolean alternate, boolean upper) {
    // Precision 0 counts as 1 significant digit.
    int p = (precision == 0) ? 1 : precision;
    int exp = 0;
    if (magnitude.signum() != 0) {
      BigDecimal rounded = magnitude.round(new MathContext(p, RoundingMode.HALF_EVEN));
      exp = rounded.precision() - rounded.scale() - 1;
    }
    String text;
    // The fixed form is used when -4 <= X < P, with P-1-X decimals, and the exponent form
    // otherwise, with P-1 decimals. With %g, 123456789 rounds to X = 8 and gives 1.23457e+08;
    // 0.0001 has X = -4 and gives 0.000100000, stripped to 0.0001; zero has X = 0 and gives 0.
    if (exp < p && exp >= -4) {
      text = fixed(magnitude, p - 1 - exp, alternate);
    } else {
      text = exponent(magnitude, p - 1, alternate, upper);
    }
    // The # flag keeps the trailing zeros.
    if (!alternate) {
      text = stripZeros(text);
    }
    return text;
  }

  /**
   * Removes trailing zeros of the fraction, and a trailing point, in front of any exponent.
   */
  private static String stripZeros(String text) {
    int e = Math.max(text.indexOf('e'), text.indexOf('E'));
    String number = (e >= 0) ? text.substring(0, e) : text;
    String suffix = (e >= 0) ? text.substring(e) : "";
    // Only a fraction is stripped, so integer text such as 100 keeps its zeros; 0.00000 becomes 0
    // and 1.50000e+10 becomes 1.5e+10.
    if (number.indexOf('.') >= 0) {
      int end = number.length();
      while (number.charAt(end - 1) == '0') {
        end--;
      }
      if (number.charAt(end - 1) == '.') {
        end--;
      }
      number = number.substring(0, end);
    }
    return number + suffix;
  }

  /**
   * Pads to the width: spaces on the left, spaces on the right with '-', or zeros between the sign
   * and the digits with '0'.
   */
  private static String pad(Spec spec, String sign, String digits) {
    int fill = spec.width - sign.length() - digits.length();
    // A width smaller than the text never truncates it.
    if (fill <= 0) {
      return sign + digits;
    }
    StringBuffer padding = new StringBuffer();
    for (int i = 0; i < fill; i++) {
      // For example, width 6 with -42 gives "-00042" with the 0 flag, "   -42" without it, and
      // "-42   " with -, which also overrides 0.
      padding.append((spec.zero && !spec.left) ? '0' : ' ');
    }
    if (spec.left) {
      return sign + digits + padding;
    }
    return spec.zero ? sign + padding + digits : padding + sign + digits;
  }

  private static Number toLong(Object arg) {
    if (arg instanceof Number) {
      // Fractions are truncated, Boolean counts as 1 or 0, and a Character counts as its code.
      return Long.valueOf(((Number) arg).longValue());
    }
    if (arg instanceof Character) {
      return Long.valueOf(((Character) arg).charValue());
    }
    if (arg instanceof Boolean) {
      return Long.valueOf(((Boolean) arg).booleanValue() ? 1 : 0);
    }
    throw new IllegalArgumentException("Not an integer: " + arg);
  }

  private static double toDouble(Object arg) {
    // Only Numbers are accepted, so a Character or Boolean given to %f throws.
    if (arg instanceof Number) {
      return ((Number) arg).doubleValue();
    }
    throw new IllegalArgumentException("Not a number: " + arg);
  }

  private static char toChar(Object arg) {
    if (arg instanceof Character) {
      return ((Character) arg).charValue();
    }
    if (arg instanceof Number) {
      // A Number is taken as a UTF-16 code, so 65 gives A; any other object gives the first
      // character of its text, and an empty string gives a space.
      return (char) ((Number) arg).intValue();
    }
    String text = String.valueOf(arg);
    return text.isEmpty() ? ' ' : text.charAt(0);
  }

  /** Flags, width and precision of one conversion. */
  private static class Spec {
    boolean left;
    boolean plus;
    boolean space;
    boolean zero;
    boolean alternate;
    int width;
    /**
     * -1 means that no precision was given.
     */
    int precision = -1;
  }
}
