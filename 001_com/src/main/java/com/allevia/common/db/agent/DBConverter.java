package com.allevia.common.db.agent;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 *
 * The <code>DBConverter</code> converts data from a Java format to a format
 * for use in a database (for one of the databases supported by
 * <code>DBConnection</code>).
 *
 */
public class DBConverter
	implements DBConstants
{
	/**
	 * Scale for BigDecimal conversion
	 */
	private static final int BD_SCALE = 9;
	/**
	 * All numbers are rounded half up before writing to the DB
	 */
	private static final int BD_ROUNDING_MODE = BigDecimal.ROUND_HALF_UP; 
	
        /**
         * Same value as the inherited DBConstants.UNICODE_IDENTIFIER, which this private field
         * hides inside the class.
         */
        private static final String UNICODE_IDENTIFIER = "N";  
        private static final String JDBC_TIMESTAMP_ESCAPE = " ts ";

	/**
	 * Returns null if a string is a <code>NOTSET</code> or <code>null</code> value,
	 * otherwise returns str
	 */
	public static String notsetStringToNull(String str)
	{
		// The match is exact and case-sensitive, and "" is returned unchanged.
		if (str == null || str.equals(NOTSET))
		{
			return null;
		}
		return str;
	}
	
	/**
	 * Returns <code>NOTSET</code> if given string is <code>null</code> or zero-length.
	 * Otherwise, returns the given string.
	 */
	public static String nullToNotSetString(String str)
	{
		// This is not the inverse of notsetStringToNull: "" becomes NOTSET, but NOTSET converts
		// back to null.
		if (str == null || str.length() == 0)
		{
			return NOTSET;
		}		
		return str;
	}

 	/**
	 * Returns a String converted to valid SQL for a prepared statement.
	 * <li> This string value has single apostrophes around it
	 * <li> Single apostrophes within the value have another single apostrophe added,
	 *      to make it all a valid SQL string.
	 * @param str		The string value to convert
 	 * @param DBType  database type; 10 and 11 get the unicode prefix
	 * @return			Valid SQL string
	 */
	public static String toDBString(String str, int DBType)
	{
		// Null, empty and whitespace-only strings all become the unquoted NULL literal, so '' is
		// never produced.
		if(str == null || str.trim().length() == 0)
		{
			return DBSTR_NULL;
		}
            StringBuffer buf = new StringBuffer();
            // The N prefix is added for SQL Server and Oracle only. For example, O'Brien becomes
            // N'O''Brien' on SQL Server and 'O''Brien' on DB2.
            if(DBType == SQL_SERVER || 
                DBType == ORACLE)
            {
                buf.append(UNICODE_IDENTIFIER); 
            }
            buf.append( SINGLE_QUOTE );
            char[] chars = str.toCharArray();
            
            for(int i=0,len=chars.length;i<len;i++)
            {
                buf.append(chars[i]);
                // Doubling is the SQL escape for an apostrophe inside a quoted literal, and it is
                // the only character transformed.
                if (chars[i] == '\'')
                {
                    buf.append('\''); // double the apostrophe
                }
            }
 	    buf.append(SINGLE_QUOTE);
            return(buf.toString());
	}
        
	/**
	 * Converts a Calendar object into a Timestamp string.
	 */
	private static String toTimestampString(Calendar cal)
	{
		int  year  = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives the calendar month number.
		int  month = cal.get(Calendar.MONTH) + 1;
		int  day   = cal.get(Calendar.DAY_OF_MONTH);
		int  hour  = cal.get(Calendar.HOUR_OF_DAY);
		int  min   = cal.get(Calendar.MINUTE);
		int  sec   = cal.get(Calendar.SECOND);
		// Calendar holds only milliseconds. For example, 250 ms becomes 250000000 ns, which is
		// printed later as ".25".
		int  nanos = cal.get(Calendar.MILLISECOND) * 1000000; //converting to nanoseconds
		
		return toString(year, month, day, hour, min, sec, nanos);			
	}
	
	/**
	 * This specialized version of java.sql.Timestamp.toString doesn't use
	 * the locale, passes day as given, &amp; formats the year as yyyy.
	 */
	private static String toString(int year, int month, int day, int hour, int minute,
		int second, int nanos)
	{
		String yearString;
		String monthString;
		String dayString;
		String hourString;
		String minuteString;
		String secondString;
		String nanoString;
		char   nineZeros[]     = {'0', '0', '0', '0', '0', '0', '0', '0', '0'};
		String fourZeros       = "0000";
		String zeroString      = "0";
		/* For add'l performance gain, init the format */
		StringBuffer timestampBuf = new StringBuffer(20);
	
		// Pads the year to four digits, so 12 becomes "0012". Years above 9999 are printed as they
		// are.
		if (year < 1000) 
		{
			/* Add leading zeros, to satisfy Timestamp.valueOf();
			* String.valueOf(year) no good, since < 1000 must have 0's
			* ie, nunber 12 String.valueOf -> "12", need "0012"
			*/
			StringBuffer yearBuf = new StringBuffer(String.valueOf(year));
			yearBuf.insert(0, fourZeros.substring(0, 4-yearBuf.length()));
			yearString = yearBuf.toString();
		} 
		else 
		{
			// year is 4 digits long
			yearString = String.valueOf(year);
		}
	
		// Make month string long as "MM"
		// Make days string long as "DD"
		// Make hour string long as "HH"
		// Make minutes string long as "MM"
		// Make seconds string long as "SS"
	
		monthString = (month < 10) ? "0" + month : Integer.toString(month);
		dayString = (day < 10) ? "0" + day : Integer.toString(day);
		hourString = (hour < 10) ? "0" + hour : Integer.toString(hour);
		minuteString = (minute < 10) ? "0" + minute : Integer.toString(minute);
		secondString = (second < 10) ? "0" + second : Integer.toString(second);
	
		// A whole second is printed as ".0", the same as Timestamp.toString.
		if (nanos == 0) 
		{
			// minimize nanoString size
			nanoString = zeroString;
		} 
		else 
		{
			nanoString = Integer.toString(nanos);
	
			// Add leading zeros
			nanoString = new String(nineZeros).substring(0,
				(9 - nanoString.length())) + nanoString;
	
			// Truncate trailing zeros - minimize stoarge size
			char[] nanoChar = new char[nanoString.length()];
			nanoString.getChars(0, nanoString.length(), nanoChar, 0);
			// Because nanos is not zero here, at least one digit is non-zero and this loop stops
			// before i goes below 0. For example, "005000000" is cut to "005".
			int i = 8;
	
			while (nanoChar[i] == '0') 
			{
				i--;
			}
	
			nanoString = new String(nanoChar, 0, i + 1);
		}
	
		// Form the string buffer
		timestampBuf.append(yearString);
		timestampBuf.append("-");
		timestampBuf.append(monthString);
		timestampBuf.append("-");
		timestampBuf.append(dayString);
		timestampBuf.append(" ");
		timestampBuf.append(hourString);
		timestampBuf.append(":");
		timestampBuf.append(minuteString);
		timestampBuf.append(":");
		timestampBuf.append(secondString);
		timestampBuf.append(".");
		timestampBuf.append(nanoString);
	
		return timestampBuf.toString();
	}
	
	/**
	 * Returns a JDBC-compatible String converted from the given Calendar,
	 * as a JDBC timestamp escape.
	 * @param cal	    The time value
	 * @param DBType    Database type
	 * @return	        string for Prepare Statement
	 */
	public static String toDBString(Calendar cal, int DBType)
	{
		if(cal == null)
		{
			return DBSTR_NULL;
		}
		// Any instant before new Date(0), the epoch, gives the NULL literal and not a timestamp.
		if( cal.getTime().before( new Date(0) ) )
		{
			return DBSTR_NULL;
		}

		StringBuffer dateStringBuffer = new StringBuffer();
		
                // Produces {ts 'yyyy-mm-dd hh:mm:ss.f'} from the calendar's own time-zone fields.
                // The DBType does not change the output.
                dateStringBuffer.append( OPENING_CURLY_BRACE );
                dateStringBuffer.append( JDBC_TIMESTAMP_ESCAPE );
		dateStringBuffer.append( SINGLE_QUOTE );
		dateStringBuffer.append( toTimestampString(cal) );
		dateStringBuffer.append( SINGLE_QUOTE );
                dateStringBuffer.append( CLOSING_CURLY_BRACE );

		return(dateStringBuffer.toString());
	}
	
	/**
	 * Returns a JDBC-compatible String converted from the given BigDecimal.
	 * Each JDBC driver deals with BigDecimal objects differently. For some
	 * drivers, this results in the use of scientific notation to represent very
	 * large decimal numbers (for example 9E+24 instead of 9,000,000,000,000,000,000,000,000).
	 * This method consistently formats a BigDecimal to make sure it gets entered
	 * into the database correctly.
	 *
	 * @param val	 The converted value
	 * @param DBType Database type
	 * @return		 String representation of the decimal.
	 */
	public static String toDBString(BigDecimal val, int DBType)
	{

		if(val == null)
		{
			return DBSTR_NULL;
		}
		
		// Every value is written with exactly 9 decimals, rounded half up. For example,
		// 1.2345678905 becomes 1.234567891 and 2 becomes 2.000000000.
		val = val.setScale(BD_SCALE, BD_ROUNDING_MODE);
		
		return(val.toString());
	}

	/**
	 * Create a String representation of an array of boolean values.
	 *
	 * @param valList  The array of values to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of the array
	 */
	public static String[] toDBStrings(boolean[] valList, int DBType)
	{
		// An empty array returns null, not an empty array, and the same holds for every
		// toDBStrings overload.
		if(valList == null || valList.length == 0)
		{
			return null;
		}

		int listSize = valList.length;
		String[] returnValue = new String[listSize];
		for(int i=0; i<valList.length; i++)
		{
			// Booleans become "true" or "false", not 1 or 0.
			returnValue[i] = String.valueOf(valList[i]);
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of an array of eleID. All eleIDs
	 * are of flat DOUBLE value.
	 *
	 * @param eleIDs  The array of eleIDs to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of eleIDs
	 */
	public static String[] toDBStrings(double[] eleIDs, int DBType)
	{
		if(eleIDs == null || eleIDs.length == 0)
		{
			return null;
		}
		int listSize = eleIDs.length;
		String[] returnValue = new String[listSize];

		for(int i=0; i<listSize; i++)
		{
			// String.valueOf(double) prints 5 as "5.0" and switches to exponent form at large
			// magnitudes, so 10000000.0 becomes "1.0E7".
			returnValue[i] = String.valueOf(eleIDs[i]);
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of an array of eleID. All eleIDs
	 * are of flat FLOAT value.
	 *
	 * @param eleIDs  The array of eleIDs to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of eleIDs
	 */
	public static String[] toDBStrings(float[] eleIDs, int DBType)
	{
		if(eleIDs == null || eleIDs.length == 0)
		{
			return null;
		}
		int listSize = eleIDs.length;
		String[] returnValue = new String[listSize];

		for(int i=0; i<listSize; i++)
		{
			returnValue[i] = String.valueOf(eleIDs[i]);
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of an array of eleID. All eleIDs
	 * are of flat INT value.
	 *
	 * @param eleIDs  The array of eleIDs to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of eleIDs
	 */
	public static String[] toDBStrings(int[] eleIDs, int DBType)
	{
		if(eleIDs == null || eleIDs.length == 0)
		{
			return null;
		}
		int listSize = eleIDs.length;
		String[] returnValue = new String[listSize];

		for(int i=0; i<listSize; i++)
		{
			returnValue[i] = String.valueOf(eleIDs[i]);
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of an array of eleID. All eleIDs
	 * are of flat LONG value.
	 *
	 * @param eleIDs  The array of eleIDs to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of eleIDs
	 */
	public static String[] toDBStrings(long[] eleIDs, int DBType)
	{
		if(eleIDs == null || eleIDs.length == 0)
		{
			return null;
		}

		int listSize = eleIDs.length;
		String[] returnValue = new String[listSize];

		for(int i=0; i<listSize; i++)
		{
			returnValue[i] = String.valueOf(eleIDs[i]);
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of an array of objects. Calendar and
	 * String elements are converted to DB strings, other elements use toString().
	 *
	 * @param valList  The array of objects to get a string representation
	 * @param DBType  Database type
	 * @return	String representation of the array
	 */
	public static String[] toDBStrings(Object[] valList, int DBType)
	{
		if(valList == null || valList.length == 0)
		{
			return null;
		}

		int listSize = valList.length;
		String[] returnValue = new String[listSize];

		for(int i= 0;i<valList.length;i++)
		{
			if(valList[i] instanceof Calendar)
			{
				returnValue[i] = toDBString((Calendar)valList[i],DBType);
			}
			else if(valList[i] instanceof String)
			{
				returnValue[i] = toDBString((String)valList[i],DBType);
			}
			else
			{
				// A null element reaches this branch, because instanceof is false for null, and it
				// throws NullPointerException.
				returnValue[i] = valList[i].toString();
			}
		}

		return (returnValue);
	}

	/**
	 * Create a String representation of the array splitted by the separator.
	 * The valList Strings should have been converted to DBString first.
	 * Split the valList into chunks of SQL_IN_EXP_LIMIT elements to stay
	 * within the SQL IN clause expression limit.
	 *
	 *
	 * @param valList  the DBString array to be splited
	 * @param seperator  its usually "," in SQL
	 * @return	List of array of strings splited by seperator
	 */
	public static ArrayList toDBStringsList (String[] valList,String seperator)
	{
		// A null array gives null, but an empty array gives an empty list.
		if(valList == null)
		{
			return null;
		}
		ArrayList returnValue = new ArrayList();
		int count = 0;
		StringBuffer dbbuff = new StringBuffer();

		for (int i=0;i<valList.length;i++)
		{
			if(count > 0)
			{
				dbbuff.append(seperator);
			}
			count++;
			dbbuff.append(valList[i]);

			// Each full chunk of 999 values is closed and a new one is started. For example, 2000
			// values give chunks of 999, 999 and 2.
			if(count%SQL_IN_EXP_LIMIT == 0)
			{
				returnValue.add(dbbuff.toString());
				count = 0;
				dbbuff = new StringBuffer();
			}
		}

		// The count is reset after every full chunk, so only a non-empty trailing chunk is added.
		// Exactly 999 values give one chunk and no empty entry.
		if ((count > 0) && (count%SQL_IN_EXP_LIMIT != 0))
		{
			returnValue.add(dbbuff.toString());
		}

		return (returnValue);
	}

	/**
	 * Determines if the value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is zero.
	 * @param i		The value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(int i)
	{
		// Zero counts as SQL NULL, so a real zero cannot be told apart from a missing value by
		// these checks.
		return(i == 0);
	}
	
	/**
	 * Determines if the value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is zero.
	 * @param f		The value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(float f)
	{
		// The comparison is exact, and -0.0f also counts as null because it equals 0.0f in Java.
		return(f == 0.0f);
	}
	
	/**
	 * Determines if the value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is zero.
	 * @param l		The value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(long l)
	{
		return(l == 0);
	}
	
	/**
	 * Determines if the value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is null.
	 * @param cal	The value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(Calendar cal)
	{
		return(cal == null);
	}
	
	/**
	 * Determines if the value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is null.
	 * @param val	The value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(BigDecimal val)
	{
		return(val == null);
	}
		
	/**
	 * Determines if the String value is a <em>SQL NULL</em>.
	 * The value is <em>SQL NULL</em> if it is null.
	 * @param s		The String value to test
	 * @return		True if the value is <em>SQL NULL</em>
	 */
	public static boolean isSQLNull(String s)
	{
		return(s == null);
	}

	/**
	 * Converts a java.sql.Timestamp object to a Calendar object in the given
	 * time zone, keeping the local date and time fields of the timestamp.
	 *
	 * @param timestamp  The java.sql.Timestamp object to convert
	 * @param timeZone The time zone to be used for this timestamp (default zone if null)
	 * @return		 The Calendar representation of the timestamp
	 */
	public static Calendar timestampToCalendar(Timestamp timestamp, String timeZone )
	{
		// TimeZone.getTimeZone returns GMT for an unknown ID, not an error.
		return timestampToCalendar(timestamp,
								   (timeZone == null) ? TimeZone.getDefault(): TimeZone.getTimeZone(timeZone));
	}

	private static Calendar timestampToCalendar(Timestamp timestamp, TimeZone timeZone)
	{
		if(timestamp == null)
		{
			return (null);
		}

		// This calendar uses the default zone, so it reads the timestamp's local wall-clock fields
		// in that zone.
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestamp);

		// Calendar in the target time zone, set to the same instant
		Calendar zoneCal = java.util.Calendar.getInstance(timeZone);
		// The wall-clock fields are then copied into the target zone. The result shows the same
		// local time, for example 10:00:00, which is a different instant unless the zones match.
		// Milliseconds come from the original instant.
		zoneCal.setTimeInMillis(cal.getTimeInMillis());

		// Keep the local date and time fields of the timestamp
		zoneCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),
				cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		return(zoneCal);
	}

	/**
	 * Returns a JDBC-compatible long value converted from the specified date
	 * for use with all databases.
	 *
	 * @param cal	    The time value
	 * @return		  JDBC-compatible time value
	 */
	public static long toDBTimeFormatForDataTransfer(Calendar cal, int ServerType)
	{
		long     timeInMillis;

		// Epoch milliseconds do not depend on time zone or vendor. A null cal throws
		// NullPointerException.
		timeInMillis = cal.getTime().getTime();

		return(timeInMillis);
	}


	public static String toDBTimeFormat(Calendar cal, DBConnection con)
	{
		String timeStr = null;
		// Minimum integer digits of 2 pad single digits, so 7 becomes "07".
		NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMaximumIntegerDigits(2);
		nf.setMinimumIntegerDigits(2);
		// There is no default case, so an unknown server type returns null.
		switch(con.getServerType())
		{
			case ORACLE: // Oracle
			{
				// The fields follow ORACLE_TIME_FORMAT, and milliseconds are dropped.
				timeStr = nf.format(cal.get(Calendar.MONTH)+1) + "/" + nf.format(cal.get(Calendar.DAY_OF_MONTH)) + "/" +
						  cal.get(Calendar.YEAR) + " " + nf.format(cal.get(Calendar.HOUR_OF_DAY)) + ":" +
						  nf.format(cal.get(Calendar.MINUTE)) + ":" + nf.format(cal.get(Calendar.SECOND));

				timeStr = "TO_DATE('" + timeStr + "','" + ORACLE_TIME_FORMAT + "')";
			}
			break;
			case SQL_SERVER: // SQL Server
			{
				// The SQL Server fields are not zero-padded and are in month/day/year order.
				timeStr = cal.get(Calendar.MONTH)+1 + "/" + cal.get(Calendar.DAY_OF_MONTH) + "/" +
						  cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" +
						  cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + "." +
						  cal.get(Calendar.MILLISECOND);
						  timeStr = "'" + timeStr + "'";
			}
			break;
			case DB2: // DB2
			{
			  // DB2 form is year-month-day-hour.minute.second, with only minutes and seconds
			  // padded.
			  timeStr = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH)+1) + "-" + cal.get(Calendar.DAY_OF_MONTH) +
				"-" + cal.get(Calendar.HOUR_OF_DAY) + "." + nf.format(cal.get(Calendar.MINUTE)) + "." +
				nf.format(cal.get(Calendar.SECOND));
				timeStr = "'" + timeStr + "'";

			}
			break;
		}
		return (timeStr);
	}

	/**
	 * Builds a timestamp string for JDBC escape SP call
	 *
	 * @param cal					The time value
	 * @param con                   The database connection
	 *
	 * @return		  		string value converted from given value
	 */
	public static String toDBTimeStringForSP (Calendar cal, DBConnection con){

		StringBuffer dateString = new StringBuffer();
		NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMaximumIntegerDigits(2);
		nf.setMinimumIntegerDigits(2);

		// No quotes or escape braces are added, so the caller must wrap the result. An unknown
		// server type gives an empty string.
		switch(con.getServerType()) {
			case ORACLE: // Oracle
			    dateString.append ( cal.get ( Calendar.YEAR ) )
				.append ( "-" )
				.append ( nf.format ( cal.get ( Calendar.MONTH ) + 1 ) )
				.append ( "-" )
				.append ( nf.format ( cal.get ( Calendar.DAY_OF_MONTH ) ) )
				.append ( " " )
				.append ( nf.format ( cal.get ( Calendar.HOUR_OF_DAY ) ) )
				.append ( ":" )
				.append ( nf.format ( cal.get ( Calendar.MINUTE ) ) )
				.append ( ":" )
				.append ( nf.format ( cal.get ( Calendar.SECOND ) ) );
				break;
			case SQL_SERVER: // SQL Server
			    dateString.append ( cal.get ( Calendar.YEAR ) )
				.append ( "-" )
				.append ( nf.format ( cal.get ( Calendar.MONTH ) + 1 ) )
				.append ( "-" )
				.append ( nf.format ( cal.get ( Calendar.DAY_OF_MONTH ) ) )
				.append ( " " )
				.append ( nf.format ( cal.get ( Calendar.HOUR_OF_DAY ) ) )
				.append ( ":" )
				.append ( nf.format ( cal.get ( Calendar.MINUTE ) ) )
				.append ( ":" )
				.append ( nf.format ( cal.get ( Calendar.SECOND ) ) )
				.append ( "." )
				.append ( cal.get ( Calendar.MILLISECOND ) );
				break;
			case DB2: // DB2
			    dateString.append ( cal.get ( Calendar.YEAR ) )
				.append ( "-" )
				.append ( cal.get ( Calendar.MONTH ) + 1 )
				.append ( "-" )
				.append ( cal.get ( Calendar.DAY_OF_MONTH ) )
				.append ( "-" )
				.append ( cal.get ( Calendar.HOUR_OF_DAY ) )
				.append ( "." )
				.append ( nf.format ( cal.get ( Calendar.MINUTE ) ) )
				.append ( "." )
				.append ( nf.format ( cal.get ( Calendar.SECOND ) ) );
				break;
			default:
				break;
		}
		return dateString.toString();

	}

	/**
	 * To get the column data type of specific type
	 * i.e. to get the varchar(x), nvarchar(x), char(x) data type specifies the column length
	 * @param con				DBconnections
	 * @param columnType	Column data type code
	 * @param columnLength	Column length for the type varchar nvarchar and char
	 * @return String the coulmn type e.g varchar(x), nvarchar(x) , char(x)
	 */
	public static String getColumnDataType(DBConnection con, int columnType, int columnLength)
	{
		// An unknown server type throws, but an unknown column type on a known server falls
		// through to return null.
		switch(con.getServerType())
		{
			case ORACLE: // Oracle
				switch(columnType)
				{
					//bit
					case DBTypes.DATA_TYPE_BOOLEAN:
						return " NUMBER(1, 0) ";
					//int
					case DBTypes.DATA_TYPE_INTEGER:
						return " NUMBER (10,0) ";
					//bigint
					case DBTypes.DATA_TYPE_LONG:
						return " NUMBER(19, 0) ";
					//float
					case DBTypes.DATA_TYPE_FLOAT:
						return " FLOAT(53) ";
					//float
					case DBTypes.DATA_TYPE_BIGDECIMAL:
							return " float ";
					//nvarchar
					case DBTypes.DATA_TYPE_STRING:
						return " NVARCHAR2 ("+columnLength+") ";
					//char
					case DBTypes.DATA_TYPE_FIXEDSTRING:
						return " char ("+columnLength+") ";

					//timestamp
					case DBTypes.DATA_TYPE_DATE:
						// A precision of 3 keeps milliseconds.
						return " TIMESTAMP(3) ";
				}
				break;
			case SQL_SERVER: // SQL Server
				switch(columnType)
				{
					//bit
					case DBTypes.DATA_TYPE_BOOLEAN:
						return " tinyint ";
					//int
					case DBTypes.DATA_TYPE_INTEGER:
						return " int ";
					//bigint
					case DBTypes.DATA_TYPE_LONG:
						return " bigint ";
					case DBTypes.DATA_TYPE_BIGDECIMAL:
						return " float ";
					//float
					case DBTypes.DATA_TYPE_FLOAT:
						return " float ";
					//nvarchar
					case DBTypes.DATA_TYPE_STRING:
						return " nvarchar ("+columnLength+") ";
					//char
					case DBTypes.DATA_TYPE_FIXEDSTRING:
						return " char ("+columnLength+") ";
					//datetime
					case DBTypes.DATA_TYPE_DATE:
						return " datetime ";
				}
				break;
			case DB2: // DB2
				switch(columnType)
				{
					//bit
					case DBTypes.DATA_TYPE_BOOLEAN:
						return " tinyint ";
					//int
					case DBTypes.DATA_TYPE_INTEGER:
						return " int ";
					//bigint
					case DBTypes.DATA_TYPE_LONG:
						return " bigint ";
					case DBTypes.DATA_TYPE_BIGDECIMAL:
						return " float ";
					//float
					case DBTypes.DATA_TYPE_FLOAT:
						return " float ";
					//varchar
					case DBTypes.DATA_TYPE_STRING:
						return " varchar ("+columnLength+") ";
					//char
					case DBTypes.DATA_TYPE_FIXEDSTRING:
						return " char ("+columnLength+") ";
					//timestamp
					case DBTypes.DATA_TYPE_DATE:
						return " TIMESTAMP ";
				}
				break;
			default:
				throw new IllegalArgumentException("Invalid database server type : "+con.getServerType());

		}
		return null;
	}

	/**
	 * To get the Column data type
	 * i.e. int, float
	 * @param con			databaseConnections
	 * @param DataType	Column data type code
	 * @return String for the specific columnType.
	 * 			For string types (7 and 8) the length must be specified
	 * @throw IllegalArgumentException for invalid use
	 */
	public static String getColumnDataType(DBConnection con, int DataType)
	{
		// String types need a length, while the other types pass -1, which no non-string branch
		// uses.
		switch(DataType)
		{
			case DBTypes.DATA_TYPE_STRING:
			case DBTypes.DATA_TYPE_FIXEDSTRING:
				throw new IllegalArgumentException("Must specify length");
			default:
				return getColumnDataType(con,DataType,-1);
		}
	}


	/**
	 *
	 * @param con			DBconnections
	 * @param nullable		whether the column is can be nullable or not
	 * @return String for create column
	 */
	public static String getColumnNullable(DBConnection con, boolean nullable)
	{
		switch(con.getServerType())
		{
			case ORACLE: // Oracle
			case SQL_SERVER: // SQL Server
					// For DB2 a nullable column gets an empty string, so nothing is added to the
					// column definition.
					return nullable ? "null" : "not null";
			case DB2: // DB2
					return nullable ? "" : "not null";
			default:
				throw new IllegalArgumentException("Invalid database server type : "+con.getServerType());
		}
	}

	/**
	 *
	 * @param con			DBconnections
	 * @param tablename		tablespace name
	 * @return intable	String containing the table/tablespace name
	 * 					which the index must be created in else return empty string
	 */
	public static String createIndexInTablespace(DBConnection con, String tablename)
	{
		String inTableStr = "";
		// The empty check comes before the server switch, so an empty name never throws, even for
		// an unknown server type.
		if ((tablename == null) || (tablename.length() == 0))
		{
			return EMPTY_STRING;
		}
		switch(con.getServerType())
		{
			case ORACLE: // Oracle
				// The double-quoted Oracle name is case-sensitive. SQL Server uses brackets, and
				// DB2 leaves the name unquoted.
				inTableStr = " using index tablespace \""+tablename+"\"";
				break;
			case SQL_SERVER: // SQL Server
				inTableStr = " on [" + tablename+"]";
				break;
			case DB2: // DB2
				inTableStr = " IN " + tablename;
				break;
			default:
				throw new IllegalArgumentException("Invalid database server type : "+con.getServerType());
		}
		return inTableStr;
	}

	/**
	 *
	 * @param con			DBconnections
	 * @param tablename		tablespace name
	 * @return intable	String containing the table/tablespace name
	 * 					which the table must be created in else return empty string
	 */
	public static String createInTablespace(DBConnection con, String tablename)
	{
		String inTableStr = "";
		if ((tablename == null) || (tablename.length() == 0))
		{
			return EMPTY_STRING;
		}
		switch(con.getServerType())
		{
			case ORACLE: // Oracle
				inTableStr = " tablespace \""+tablename+"\"";
				break;
			case SQL_SERVER: // SQL Server
				inTableStr = " on [" + tablename+"]";
				break;
			case DB2: // DB2
				inTableStr = " IN " + tablename;
				break;
			default:
				throw new IllegalArgumentException("Invalid database server type : "+con.getServerType());
		}
		return inTableStr;
	}

	 /**
     * Returns a database server readable String converted from the specified value.
     * The value is wrapped in apostrophes as is, without escaping.
     *
     * @param val  The string value to wrap around apostrophes
     * @param  DBType  The database type; 11 gets the unicode prefix
     * @return          Database server readable string
     */
    public static String toDBStringDirectly(String val, int DBType)
    {
        // The value is not escaped, so an apostrophe inside it ends the literal early. Callers
        // must pass a value that is already escaped or has no apostrophes. Blank input gives
        // unquoted NULL.
        if((val == null) || (val.trim().length() == 0))
        {
            return DBSTR_NULL;
        }

        StringBuffer buf = new StringBuffer();
        // Only SQL Server gets the N prefix here, while toDBString(String, int) also prefixes it
        // for Oracle.
        if(DBType == SQL_SERVER)
        {
            buf.append(UNICODE_IDENTIFIER);
        }
        buf.append( SINGLE_QUOTE );
        buf.append(val);
        buf.append(SINGLE_QUOTE);
        return(buf.toString());
    }
}
