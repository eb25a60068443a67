/*
 * Static helpers that convert between strings, primitives, boxed arrays, decimals, calendars and
 * the plant-ops data objects, with no instance state beyond the shared default decimal scale. The
 * central format is a fixed-width measured-value text: fromMeasuredValue right-aligns the number
 * so its decimal point lines up inside a 25-character field, then adds one space and a unit padded
 * to 9 characters. toMeasuredValue slices that text back apart at those fixed columns, and
 * formatMeasuredValue rounds a value before sending it through both steps. Unit conversions travel
 * as four "#"-separated fields, and calendars are written and read through ISO8601CalendarFormat
 * or split into a DTimestamp string plus a zone ID.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public final class DataConverter{
	public static final int BD_PRECISION = 23;
	/**
	 * Upper bound for measured-value scales and the width of the fraction column in the
	 * fixed-width text; larger scales are rounded down to this many digits.
	 */
	public static final int BD_MAX_SCALE = 9;
	public static final int BD_ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
	
	public static String fromInt(int source){
		return Integer.toString(source);
	}

	public static String fromLong(long source){
		return Long.toString(source);
	}

	public static String fromFloat(float source){
		return Float.toString(source);
	}

	public static String fromDouble(double source){
		return Double.toString(source);
	}

	public static String fromCalendar(Calendar source){
		// Passes true as the second format argument, while toTimestamp passes false and stores the
		// zone ID separately.
		return (source != null ? ISO8601CalendarFormat.format(source, true) : null);
	}

	public static String fromDate(Date source){
		return (source != null ? new ISO8601DateFormat().format(source) : null);
	}

	public static String fromDecimal(BigDecimal source){
		return (source != null ? source.toString() : null);
	}

	public static String fromBoolean(boolean source){
		return String.valueOf(source);
	}

	public static String fromBoolean(Boolean source){
		return (source != null ? source.toString() : null);
	}

	public static String fromMeasuredValue(DMeasuredValue source){
		if (source == null || source.getValue() == null)
			return null;
		// The scale comes from the data object rather than from the BigDecimal itself, so it
		// controls both rounding and column alignment.
		return fromMeasuredValue(source.getValue(), source.getScale(), source.getUnitOfMeasure());
	}

	public static String fromMeasuredValue(BigDecimal value, int scale, String uom){
		if (value != null && value != null)
		{
			// Scale is clamped to 0..9 before layout, so callers may pass any int; for example
			// scale 12 rounds 1.23456789012 to 1.234567890.
			if (scale > DataConverter.BD_MAX_SCALE){
				value = value.setScale(DataConverter.BD_MAX_SCALE, BigDecimal.ROUND_HALF_UP);
				scale = DataConverter.BD_MAX_SCALE;
			}
			else if (scale < 0){
				value = value.setScale(0, BigDecimal.ROUND_HALF_UP);
				scale = 0;
			}
			
			StringBuffer measuredValue  = new StringBuffer();
			// Layout gives 15 characters for the sign and integer digits, then the point and up to
			// 9 fraction digits, for a total of 25 before the unit.
			String _blanks = "                         ";//25 spaces
			
			String str = value.toPlainString();
			// Integer case: pad on the left to 15 characters, then add 10 blanks that stand for
			// the point plus 9 empty fraction places. For example, 42 gives 13 blanks, "42" and 10
			// blanks, which is 25 characters.
			if (scale == 0){
				measuredValue.append(_blanks.substring(0, 15-str.length())).append(str)
								.append(_blanks.substring(0, 10) );
			}
			else{
				// before is the count of characters in front of the point, so the point always
				// lands in column 16. For example, 12.5 with scale 1 gives before = 4 - 1 - 1 = 2,
				// then 13 blanks, "12.5" and blanks from 1 to 9 (8 of them), which is 25
				// characters.
				int before = str.length() - scale - 1;
				
				int totalLength = 15;
				
				// If the integer part with its sign is longer than 15 characters, or uom is longer
				// than 9, substring gets a negative length and throws
				// StringIndexOutOfBoundsException.
				measuredValue.append(_blanks.substring(0, totalLength -before) ).append(str)
								.append(_blanks.substring(scale, DataConverter.BD_MAX_SCALE) );
			}
			// This separator puts the unit at index 26, which is exactly where toMeasuredValue
			// starts reading it.
			measuredValue.append(" ");
			
			if (uom == null)
			{
				// A missing unit still takes its 9 columns, so every result is 35 characters long.
				measuredValue.append("         ");//9 spaces
			}
			else
			{  
				measuredValue.append(uom).append("         ".substring(0, DataConverter.BD_MAX_SCALE - uom.length()));
			}
			
			return measuredValue.toString();			
		}
		
		return null;
	}

	public static String[] fromIntArray(int[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromInt(source[i]);

		return target;
	}

	public static String[] fromLongArray(long[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromLong(source[i]);

		return target;
	}

	public static String[] fromFloatArray(float[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromFloat(source[i]);

		return target;
	}

	public static String[] fromDecimalArray(BigDecimal[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromDecimal(source[i]);

		return target;
	}

	public static String[] fromCalendarArray(Calendar[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromCalendar(source[i]);

		return target;
	}

	public static String[] fromBooleanArray(Boolean[] source){
		if (source == null)
			return null;

		String[] target = new String[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = fromBoolean(source[i]);

		return target;
	}
	
	/**
	 * Default scale used by toDecimal(String), toDecimal(double), setDecimalScale and
	 * getZeroBigDecimal.
	 */
	private static int decimalDefaultScale = 9; 
	public static int getDecimalDefaultScale(){
		return decimalDefaultScale;
	}
	public static int getScaleFromString(String str){
		int scale = 0;
		// Only plain decimals with digits on both sides of the point count, so "5", "1e3" and ".5"
		// all give 0. For "-3.140", the length 6 minus index 2 minus 1 gives 3.
		if (str != null && str.matches("^\\-?[0-9]+\\.[0-9]+$")){
			scale = str.length() - str.indexOf('.') - 1;	
		}
		return scale;
	}
	
	public static List arrayToList(Object[] objects){
		List result = new ArrayList();
		// A null array gives an empty list rather than null, unlike listToArray, which returns
		// null for a null list.
		for (int i = 0; objects != null && i< objects.length; i++){
			result.add(objects[i]);
		}
		return result;
	} 

	public static List<Long> arrayToList(long[] array){
		List<Long> list = new ArrayList<Long>();
		for (int i = 0; array != null && i < array.length; i++){
			list.add(Long.valueOf(array[i]));
		} 
		return list;
	}
	
	public static Object listToArray(List list, Class clazz){
		if (list == null) {
			return null;
		}
		int size = list.size(); 
		// Array.set unwraps boxed values when clazz is primitive, such as long.class; elements
		// that do not match the component type throw IllegalArgumentException.
		Object _return_array = Array.newInstance(clazz, size);
		for (int i=0; i<size; i++){
			Array.set(_return_array, i, list.get(i));			
		}
		return _return_array;
	}
	
    public static long[] listToLongArray(List<Long> list) {
        if (list == null) {
        	return null;
        }
        int size = list.size();
        long[] longs = new long[size];
        for (int i = 0; i < size; i++) {
            // Every element must be non-null, because unboxing a null Long throws
            // NullPointerException.
            longs[i] = list.get(i).longValue();
        }
        return longs;
    }

	public static String nullToEmptyString(String str){
		return (str==null?"":str);
	}
	public static BigDecimal setDecimalScale(BigDecimal value){
		// A null input gives a zero whose scale is 0, not the default scale of 9 that non-null
		// values get.
		return (value != null ? value.setScale(getDecimalDefaultScale(),BigDecimal.ROUND_HALF_UP) : new BigDecimal(0.0D));
	}
	
	// Trims the string and drops a leading plus sign before parsing.
	private static String trimLeadingPlus(String source)
	{
		if (source == null)
			return null;

		// Leading and trailing blanks are removed first because Integer.parseInt and
		// Long.parseLong reject whitespace; a null passes through so the parse methods throw their
		// own NumberFormatException.
		String trimmed = source.trim();
		if (trimmed.startsWith("+"))
			trimmed = trimmed.substring(1);
		
		return trimmed;
	}
	
	public static int toInt(String source){
		return Integer.parseInt(trimLeadingPlus(source));
	}

	public static long toLong(String source){
		return Long.parseLong(trimLeadingPlus(source));
	}

	public static float toFloat(String source){
		return Float.parseFloat(trimLeadingPlus(source));
	}

	public static Calendar toCalendar(String source) throws ParseException{
		if (source == null)
			return null;

		// ISO8601CalendarFormat reports bad input by returning null, which is turned into a
		// ParseException at offset 0 so callers get a checked failure.
		Calendar target = ISO8601CalendarFormat.parse(source);
		if (target == null)
			throw new ParseException("Invalid calendar format: " + source + ". The " +
					"calendar must be specified in ISO 8601 format - " +
					"CCYY-MM-DDThh:mm:ss.SSS;Z", 0);

		return target;
	}
	
	public static Calendar toDate(String source) throws ParseException
	{
		if (source == null)
			return null;

		Date target = new ISO8601DateFormat().parse(source);
		if (target == null)
			throw new ParseException("Invalid date format: " + source + ". The " +
					"date must be specified in ISO 8601 format - " +
					"CCYY-MM-DDThh:mm:ss.SSS", 0);

		// The parsed instant is wrapped in a calendar in the JVM default time zone, not the zone
		// written in the text.
		Calendar cal = new GregorianCalendar();
		cal.setTime(target);
		
		return cal;
	}

	public static Calendar toCalendar(DTimestamp source) throws ParseException
	{
		if (source == null){
			return null;
		}
		// An empty timestamp string is treated like a missing value and gives null rather than a
		// ParseException.
		if (source.getTimestamp() == null || source.getTimestamp().length() == 0){
			return null;
		}

		// The separate time zone field is handed to the parser together with the timestamp text.
		Calendar target = ISO8601CalendarFormat.parse(source.getTimestamp(), source.getTimezone());
		
		if (target == null) {
			throw new ParseException("Invalid calendar format: " + source.getTimestamp() +
					";" + source.getTimezone() + ". The calendar must be specified in " +
					"ISO 8601 format - CCYY-MM-DDThh:mm:ss.SSS;Z", 0);
		}
		return target;
	}

	public static BigDecimal toDecimal(String value){
		// Rounds half-up to 9 places, so "1.0000000005" becomes 1.000000001; a null string gives
		// null.
		return toDecimal(value, getDecimalDefaultScale(), BigDecimal.ROUND_HALF_UP);
	}
	
	public static BigDecimal toDecimal(String source, int scale){
		if (source == null) {
			return null;
		}
		return new BigDecimal(source).setScale(scale, BigDecimal.ROUND_HALF_UP);
	}	
	public static BigDecimal toDecimal(String source, int scale, int roundingMode){
		if (source == null) {
			return null;
		}
		return new BigDecimal(source).setScale(scale,roundingMode);
	}	
	public static BigDecimal toDecimal(double value){
		// new BigDecimal(double) holds the exact binary value, so rounding to the default scale is
		// what turns 0.1 into 0.100000000.
		return new BigDecimal(value).setScale(getDecimalDefaultScale(), BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal toDecimal(double value,int scale){
		return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP);
	}
	public static Boolean toBoolean(String source){
		if (source == null)
			return null;

		// Boolean(String) is true only for "true" in any letter case, so " TRUE " gives true after
		// trimming and any other text gives false.
		return new Boolean(source.trim());
	}

	public static int[] toIntArray(String[] source){
		if (source == null) {
			return null;
		}
		int[] target = new int[source.length];
		for (int i = 0; i < source.length; i++) {
			target[i] = toInt(source[i]);
		}
		return target;
	}

	public static long[] toLongArray(String[] source){
		if (source == null) {
			return null;
		}

		long[] target = new long[source.length];
		for (int i = 0; i < source.length; i++) {
			target[i] = toLong(source[i]);
		}
		return target;
	}

	public  static long[] toLongArray(DKeyed[] source){
		// Unlike the String[] overload, an empty array gives null here rather than an empty long
		// array.
		if (source == null || source.length == 0)
			return null;
		
		long[] target = new long[source.length];
		for (int i = 0; i < source.length; i++) {
			target[i] = source[i].getKey();
		}
		return target;
	}
	
	public  static long[] toLongArray(List dkeyedList){
		if (dkeyedList == null) {
			return null;
		}
		
		long[] longArray = new long[dkeyedList.size()];
		for (int i = 0; i < dkeyedList.size(); i++){
			Object obj = dkeyedList.get(i);
			// Elements may be a mix of DKeyed objects and Longs; any other type throws
			// ClassCastException.
			if (obj instanceof DKeyed){
				longArray[i] = ((DKeyed)obj).getKey();
			}
			else {
				longArray[i] = ((Long)obj).longValue();
			}
		}
		return longArray;
	}
	
	
	public  static long[] toLongArray(Object[] keyed, String method) throws Exception {
		long[] longs = null;
		if (keyed != null && keyed.length > 0) {
			longs = new long[keyed.length];		
			for (int i = 0; i < keyed.length; i++){
				// Reflectively calls the named no-argument method on each element and parses the
				// result's text as a long, so the method must return something whose toString is a
				// plain integer.
				String value = keyed[i].getClass().getMethod(method,null).invoke(keyed[i], null).toString();
				long primitiveNum = 0;
				if (value != null) {
					primitiveNum = Long.parseLong(value);
				}
				longs[i] = primitiveNum;
			}
		}
		return longs;
	}	
	
	public static float[] toFloatArray(String[] source){
		if (source == null)
			return null;

		float[] target = new float[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = toFloat(source[i]);

		return target;
	}

	public static BigDecimal[] toDecimalArray(String[] source){
		if (source == null)
			return null;

		BigDecimal[] target = new BigDecimal[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = toDecimal(source[i]);

		return target;
	}

	public static Calendar[] toCalendarArray(String[] source) throws Exception {
		if (source == null)
			return null;

		Calendar[] target = new Calendar[source.length];
		// Stops at the first element that fails to parse, so the array is either fully converted
		// or the exception propagates.
		for (int i = 0; i < source.length; i++)
			target[i] = toCalendar(source[i]);

		return target;
	}

	public static Boolean[] toBooleanArray(String[] source){
		if (source == null)
			return null;

		Boolean[] target = new Boolean[source.length];
		for (int i = 0; i < source.length; i++)
			target[i] = toBoolean(source[i]);

		return target;
	}

	public static DMeasuredValue toMeasuredValue(String source) {
		if (source == null) {
			return null;
		}

		DMeasuredValue tgt = new DMeasuredValue();

		// Relies on the layout written by fromMeasuredValue: characters 0 to 24 hold the number
		// and index 26 onward holds the unit. Text shorter than 26 characters throws
		// StringIndexOutOfBoundsException.
		String valueString = source.substring(0, 25).trim(); // strip out spaces
		String uomString = source.substring(26).trim(); // strip out spaces

		BigDecimal value = new BigDecimal(valueString);
		tgt.setUnitOfMeasure(uomString);
		tgt.setValue(value);
		// The resulting scale is the scale of the parsed text, so the scale passed through
		// fromMeasuredValue after clamping is what ends up stored.
		tgt.setScale(value.scale());
		return tgt;		
	}
	

	public static DMeasuredValue toMeasuredValue(BigDecimal value, int scale, String uom){
		// Round trip through the fixed-width text, so the result gets the same clamping, rounding
		// and width limits as fromMeasuredValue.
		return toMeasuredValue(fromMeasuredValue(value, scale, uom));
	}

	public static DTimestamp toTimestamp(Calendar source) throws ParseException{
		if (source == null)
			return null;

		DTimestamp target = new DTimestamp();
		// The formatted string is written with false as the second argument, and the zone ID is
		// stored on its own so toCalendar(DTimestamp) can rebuild the calendar in that zone.
		target.setTimestamp(ISO8601CalendarFormat.format(source, false));
		target.setTimezone(source.getTimeZone().getID());
		return target;
	}

	public static Calendar toTimeZone(Calendar source, String tz){
		return toTimeZone(source, (tz == null ? null : TimeZone.getTimeZone(tz)));
	}

	public static Calendar toTimeZone(Calendar source, TimeZone tz){
		if (source == null)
			return null;
		if (tz == null)
			tz = TimeZone.getDefault();

		// Only the instant is copied: the result shows the same moment with field values seen from
		// the new zone. A null zone falls back to the JVM default.
		Calendar target = Calendar.getInstance(tz);
		target.setTimeInMillis(source.getTimeInMillis());
		return target;
	}

	public static String toTimeZoneID(Calendar source){
		return (source != null ? source.getTimeZone().getID() : null);
	}

	public static Calendar toUTC(Calendar source){
		return toTimeZone(source, "UTC");
	}
	
	public static DMeasuredValue formatMeasuredValue(BigDecimal value, int scale, String uom) throws Exception {
		BigDecimal newValue = null;
		
		if (value == null){
			throw new IllegalArgumentException("value is null");//uom can be null
		}
		
		// A non-negative scale simply rounds half-up, for example 2.345 with scale 2 gives 2.35.
		if (scale >= 0){
			newValue = value.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}
		else{
			// A negative scale rounds to tens, hundreds and so on. For example, 1234.5 with scale
			// -2 becomes 12.345, rounds to 12 and moves back to 1200. A value whose magnitude is
			// below 10^-scale, such as 45 with scale -2, gives 0.45 and is rejected.
			BigDecimal subValue = value.movePointLeft(0-scale);
			if (subValue.abs().compareTo(new BigDecimal("1")) == -1){
				throw new IllegalArgumentException("Scale is invalid");
			}
			BigDecimal adjustedValue = subValue.setScale(0, BigDecimal.ROUND_HALF_UP);
			newValue = adjustedValue.movePointRight(0-scale);
		}
		
		// The negative scale is then clamped to 0 by fromMeasuredValue, so 1200 is laid out as an
		// integer.
		return toMeasuredValue(newValue, scale, uom);		
	} 
	
	public static String fromUoMConversion(DUoMConversion uomCvt){
		if (uomCvt == null){
			return null;
		}
		StringBuffer buf = new StringBuffer();
		String spliter = "#";
		// Each missing part is written as a single space rather than an empty string, so
		// String.split in toUoMConversion still sees four fields; an empty trailing field would be
		// dropped by split.
		if (uomCvt.getSourceDUnitOfMeasure() != null){
			buf.append(uomCvt.getSourceDUnitOfMeasure().getSymbol());
		}
		else {
			buf.append(" ");
		}
		buf.append(spliter);//1-byte
		
		if (uomCvt.getTargetDUnitOfMeasure() != null){
			buf.append(uomCvt.getTargetDUnitOfMeasure().getSymbol());
		}
		else {
			buf.append(" ");
		}
		buf.append(spliter);//1-byte
		
		if (uomCvt.getFactor() != null){
			buf.append(uomCvt.getFactor());
		}
		else{
			buf.append(" ");
		}
		buf.append(spliter);//1-byte
		
		if (uomCvt.getOffset() != null){
			buf.append(uomCvt.getOffset());
		}
		else{
			buf.append(" ");
		}
		return buf.toString();	
	}
	public static DUoMConversion toUoMConversion(String str){
		if (str == null){
			return null;
		}
		DUoMConversion uomCvt = new DUoMConversion();
		
		// For example, "kg#lb#2.2046#0" splits into four parts, and each part is trimmed so the
		// blank placeholders become empty and are skipped.
		String[] strs = str.split("#");
		String s;
		if (strs != null){
			for (int i = 0; i< strs.length; i++){
				if (strs[i] != null){
					strs[i] = strs[i].trim();
				}	
			}
			
			// Cases fall through on purpose: four parts set offset, factor, target and source, and
			// fewer parts set only the leading fields. Any other count, such as five or more
			// parts, or the zero parts that "###" gives, leaves every field unset.
			switch (strs.length){
				case 4:
					s =strs[3];
					if (s != null && s.length() > 0){
						uomCvt.setOffset(new BigDecimal(s));
					}
				case 3:
					s =strs[2];
					if (s != null && s.length() > 0){
						uomCvt.setFactor(new BigDecimal(s));
					}
				case 2:
					s =strs[1];
					if (s != null && s.length() > 0){
						DUnitOfMeasure uom = new DUnitOfMeasure();
						uom.setSymbol(s);
						uom.setName(s);
						uomCvt.setTargetDUnitOfMeasure(uom);
					}
				case 1:
					s =strs[0];
					// The source unit symbol also becomes the conversion's name, and each unit
					// gets its symbol as its name as well.
					if (s != null && s.length() > 0){
						DUnitOfMeasure uom = new DUnitOfMeasure();
						uom.setSymbol(s);
						uom.setName(s);
						uomCvt.setSourceDUnitOfMeasure(uom);
						uomCvt.setName(s);
					}
			}
		}
		return uomCvt;	
	}
	public static BigDecimal getZeroBigDecimal(){
		return (new BigDecimal(0.0D)).setScale(decimalDefaultScale,BigDecimal.ROUND_HALF_UP);
	}
	public static BigDecimal getZeroBigDecimal(int scale){
		// No rounding mode is needed because a zero loses no digits when its scale changes.
		return getZeroBigDecimal().setScale(scale);
	}
	
	// Pads the unit of measure to a fixed width, preceded by one space.
	public static String formatUOM(String uom)
	{
		StringBuffer displayUOM  = new StringBuffer();
		
		displayUOM.append(" ");//1 space
		
		if (uom == null)
		{
			displayUOM.append("         ");//9 spaces
		}
		else
		{  
			// Mirrors the unit column of fromMeasuredValue and gives 10 characters in all; a unit
			// longer than 9 characters throws StringIndexOutOfBoundsException.
			displayUOM.append(uom).append("         ".substring(0, 9 - uom.length()));
		}
		
		return displayUOM.toString();			
	}

	public static long toLong(DTimestamp source){
		try {
			Calendar cal = toCalendar(source);
			// Shifts the epoch milliseconds by a fixed offset, adds the zone and DST offsets so
			// the count reflects local wall time, then multiplies by 10000 units per millisecond.
			// A null or empty timestamp makes toCalendar return null, and the resulting
			// NullPointerException is caught like a parse error, so 0 is returned.
			return (cal.getTimeInMillis() + WFC_MILLIS_TO_1970 + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) * 
					UNITS_PER_MILLISECOND;
		}
		catch (Exception e){
			e.printStackTrace();
			return 0;
		}
	}
	private final static long WFC_MILLIS_TO_1970 = 59011459200000L;
	public final static long UNITS_PER_MILLISECOND = 10000L;

	public static int compareTo(DTimestamp src, DTimestamp tgt) throws Exception{
  		 Calendar src_cal = toCalendar(src);		  
		 Calendar tgt_cal = toCalendar(tgt);		  		
		    
		 // A missing or empty timestamp sorts before any present one, and two missing ones are
		 // equal; otherwise the calendars are compared by instant.
		 if (src_cal == null && tgt_cal == null)	return 0;
		 else
		 if (src_cal != null && tgt_cal == null)	return 1; 
		 else
		 if (src_cal == null && tgt_cal != null)	return -1; 
		 else
			   return (src_cal.compareTo(tgt_cal));
	}
	
	/**
	 * Each unboxing overload from here on returns null for a null or empty array and maps null
	 * elements to false or zero, so empty input never yields an empty array.
	 */
	public static boolean[] toBooleanArray(Boolean[] boolArray){
		boolean[] retVal = null;
		if (boolArray != null && boolArray.length > 0) {
			retVal = new boolean[boolArray.length];
			for (int i = 0; i < boolArray.length; i++ ){
				retVal[i] = (boolArray[i] == null ? false : boolArray[i].booleanValue());
			}
		}
		return retVal;
	}
	/**
	 * Each boxing overload from here on also returns null for a null or empty input array.
	 */
	public static Boolean[] toBooleanArray(boolean[] boolArray){
		Boolean[] retVal = null;
		if (boolArray != null && boolArray.length > 0) {
			retVal = new Boolean[boolArray.length];
			for (int i = 0; i < boolArray.length; i++ ){
				retVal[i] = boolArray[i];//auto-boxing
			}
		}
		return retVal;
	}

	public static double[] toDoubleArray(Double[] doubleArray){
		double[] retVal = null;
		if (doubleArray != null && doubleArray.length > 0) {
			retVal = new double[doubleArray.length];
			for (int i = 0; i < doubleArray.length; i++ ){
				retVal[i] = (doubleArray[i] == null ? 0.0D : doubleArray[i].doubleValue());
			}
		}
		return retVal;
	}
	public static Double[] toDoubleArray(double[] doubleArray){
		Double[] retVal = null;
		if (doubleArray != null && doubleArray.length > 0) {
			retVal = new Double[doubleArray.length];
			for (int i = 0; i < doubleArray.length; i++ ){
				retVal[i] = doubleArray[i];//auto-boxing
			}
		}
		return retVal;
	}
	
	public static DTrxInfo toDTrxInfo(DReadInfo rdInfo)
	{
		if ( rdInfo == null )
			return null;
		
		// Copies only the access privilege key and the two user tickets; other fields of the
		// transaction info are left at their defaults.
		DTrxInfo trxInfo = new DTrxInfo();
		trxInfo.setAccessPrivilegeKey(rdInfo.getAccessPrivilegeKey());
		trxInfo.setApprovingUserTicket(rdInfo.getApprovingUserTicket());
		trxInfo.setSignatureUserTicket(rdInfo.getSignatureUserTicket());
		return trxInfo;
	}
	public static int[] toIntegerArray(Integer[] intArray){
		int[] retVal = null;
		if (intArray != null && intArray.length > 0) {
			retVal = new int[intArray.length];
			for (int i = 0; i < intArray.length; i++ ){
				retVal[i] = (intArray[i] == null ? 0 : intArray[i].intValue());
			}
		}
		return retVal;
	}
	public static Integer[] toIntegerArray(int[] intArray){
		Integer[] retVal = null;
		if (intArray != null && intArray.length > 0) {
			retVal = new Integer[intArray.length];
			for (int i = 0; i < intArray.length; i++ ){
				retVal[i] = intArray[i];//auto-boxing
			}
		}
		return retVal;
	}
	public static float[] toFloatArray(Float[] floatArray){
		float[] retVal = null;
		if (floatArray != null && floatArray.length > 0) {
			retVal = new float[floatArray.length];
			for (int i = 0; i < floatArray.length; i++ ){
				retVal[i] = (floatArray[i] == null ? 0.0F : floatArray[i].floatValue());
			}
		}
		return retVal;
	}
	public static Float[] toFloatArray(float[] floatArray){
		Float[] retVal = null;
		if (floatArray != null && floatArray.length > 0) {
			retVal = new Float[floatArray.length];
			for (int i = 0; i < floatArray.length; i++ ){
				retVal[i] = floatArray[i];//auto-boxing
			}
		}
		return retVal;
	}
	public static long[] toLongArray(Long[] longArray){
		long[] retVal = null;
		if (longArray != null && longArray.length > 0) {
			retVal = new long[longArray.length];
			for (int i = 0; i < longArray.length; i++ ){
				retVal[i] = (longArray[i] == null ? 0L : longArray[i].longValue());
			}
		}
		return retVal;
	}
	public static Long[] toLongArray(long[] longArray){
		Long[] retVal = null;
		if (longArray != null && longArray.length > 0) {
			retVal = new Long[longArray.length];
			for (int i = 0; i < longArray.length; i++ ){
				retVal[i] = longArray[i];//auto-boxing
			}
		}
		return retVal;
	}
	public static short[] toShortArray(Short[] shortArray){
		short[] retVal = null;
		if (shortArray != null && shortArray.length > 0) {
			retVal = new short[shortArray.length];
			for (int i = 0; i < shortArray.length; i++ ){
				retVal[i] = (shortArray[i] == null ? 0 : shortArray[i].shortValue());
			}
		}
		return retVal;
	}
	public static Short[] toShortArray(short[] shortArray){
		Short[] retVal = null;
		if (shortArray != null && shortArray.length > 0) {
			retVal = new Short[shortArray.length];
			for (int i = 0; i < shortArray.length; i++ ){
				retVal[i] = shortArray[i];//auto-boxing
			}
		}
		return retVal;
	}
	
	
}
