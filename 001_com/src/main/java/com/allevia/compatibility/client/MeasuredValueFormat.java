package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.utility.MeasuredValueUtility;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * This class is the format utility for the MeasuredValue support.
 * <p>
 * The MeasuredValue is the value that comes with the Unit of measurement.
 * <p>
 *
 * @see MeasuredValue
 */
public class MeasuredValueFormat
{
  private ServerImpl server;
  private NumberFormat numberFormat = null;

  /**
   * This creates a format using default locale.
   */
  public MeasuredValueFormat(Server server)
  {
    // The cast runs before the null check, so a non-null Server must be a ServerImpl or this
    // throws ClassCastException; a null server passes the cast and is rejected below.
    this.server = (ServerImpl) server;
    numberFormat = NumberFormat.getNumberInstance();

    if (server == null)
    {
      throw new IllegalArgumentException("Null Server is not allowed");
    }
  }

  /**
   * This creates a format using the locale.
   */
  public MeasuredValueFormat(Locale locale, Server server)
  {
    this.server = (ServerImpl) server;
    numberFormat = NumberFormat.getNumberInstance(locale);
    if (server == null)
    {
      throw new IllegalArgumentException("Null Server is not allowed");
    }
  }

  /**
   * Formats the specified MeasuredValue to string.
   */
  public String format(IMeasuredValue value)
  {
    StringBuffer buffer = new StringBuffer();

    // Fraction digits are pinned to the value's own scale, so a scale of 2 prints 1.50 and a scale
    // of 0 prints 1; this mutates the shared format, so one instance is not meant for concurrent
    // use.
    numberFormat.setMaximumFractionDigits(value.getValue().scale());
    numberFormat.setMinimumFractionDigits(value.getValue().scale());

    buffer.append(numberFormat.format(value.getValue()));

    // Without a unit the result is the bare number with no trailing space.
    if (value.getUnitOfMeasure() != null)
    {
      buffer.append(" ").append(value.getUnitOfMeasure().getSymbol());
    }

    return buffer.toString();
  }

  /**
   * Parses the string into MeasuredValue
   */
  public IMeasuredValue parse(String source) throws Exception
  {
    if (source == null)
    {
      throw new IllegalArgumentException("Null source is not allowed");
    }

    String separator = "";
    String number = "";
    String uom = null;

    // Only the first space splits number from unit, so "12.5 kg m" gives number "12.5" and unit
    // "kg m".
    int pos = source.indexOf(' ');

    // A leading space (pos 0) or no space sends the whole string to the number parser, which then
    // fails on the leading space or unit text.
    if (pos > 0)
    {
      uom = source.substring(pos, source.length()).trim();
      if (uom.length() <= 0)
      {
        uom = null;
      }

      number = source.substring(0, pos).trim();
    }
    else
    {
      number = source;
    }

    return (parse(number, uom));
  }

  /**
   * Parses the string into MeasuredValue
   *
   * @return MeasuredValue
   * @throws ParseException
   */
  public IMeasuredValue parse(String numberPart, String unit)
      throws Exception
  {
    if (numberPart == null)
    {
      throw new IllegalArgumentException("Null numberPart is not allowed");
    }

    String number = numberPart.trim();

    if (unit != null)
    {
      unit = unit.trim();
      if (unit.length() <= 0)
      {
        unit = null;
      }

    }

    ParsePosition position = new ParsePosition(0);
    // Locale-aware parse: with grouping on, "1,234.5" in an English locale reads as 1234.5.
    Number value = numberFormat.parse(number, position);

    // Any unparsed trailing text is rejected, unlike NumberFormat.parse(String), which ignores it;
    // an empty number yields a null value and also fails here.
    if (value == null || position.getIndex() != number.length())
    {
      throw new ParseException("The value '" + number
          + "' is not a valid number.", position.getIndex());
    }

    // Going through toString avoids carrying binary floating-point noise from a Double into the
    // BigDecimal.
    BigDecimal bDecimal = new BigDecimal(value.toString());
    int scale = MeasuredValueUtility.determineScale((DecimalFormat) numberFormat,
        number);

    // Scales above 9 are rejected outright rather than rounded.
    if (scale > 9)
    {
      throw new IllegalArgumentException("Maximum scale allowed is 9");
    }

    // A negative scale from determineScale leaves the parsed scale unchanged; otherwise the value
    // is rounded half-up to the scale seen in the text, so "2.50" keeps scale 2.
    if (scale >= 0)
    {
      bDecimal = bDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    return (new MeasuredValue(bDecimal, unit, bDecimal.scale(), server));
  }

  public ServerImpl getServer()
  {
    return server;
  }

  public void setServer(ServerImpl server)
  {
    this.server = server;
  }

  public boolean isGroupingUsed()
  {
    return numberFormat.isGroupingUsed();
  }

  public void setGroupingUsed(boolean newValue)
  {
    numberFormat.setGroupingUsed(newValue);
  }

  /**
   * Builds a MeasuredValue from the string, reading the number part without
   * the locale-specific number format.
   */
  public IMeasuredValue formatMeasuredValue(String value) throws Exception
  {
    if (value == null)
    {
      throw new IllegalArgumentException("Null source is not allowed");
    }

    String separator = "";
    String unitDelim = "";
    String number = "";
    String uom = null;
    unitDelim = " ";

    int pos = value.indexOf(unitDelim);

    if (pos > 0)
    {
      uom = value.substring(pos, value.length()).trim();
      if (uom.length() <= 0)
      {
        uom = null;
      }

      number = value.substring(0, pos).trim();
    }
    else
    {
      number = value;
    }

    // Unlike parse, this uses BigDecimal's own syntax: no grouping separators and always '.' as
    // the decimal point, so "1,234" throws NumberFormatException; the scale is exactly as written.
    BigDecimal bnumber = new BigDecimal(number);

    return (new MeasuredValue(bnumber, uom, bnumber.scale(), server));
  }
}
