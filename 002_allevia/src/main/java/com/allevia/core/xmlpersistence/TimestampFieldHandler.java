/*
 * Shared base for the Castor handlers that move one DTimestamp property to and from text; each
 * subclass reads or writes its property and calls these two conversions. Output is the stored
 * timestamp text, with ';' and the timezone id added when a timezone exists. Input is parsed as
 * ISO 8601, formatted again, and stored with the parsed calendar's timezone id.
 */
package com.allevia.core.xmlpersistence;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.text.ParseException;
import java.util.Calendar;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.mapping.ValidityException;

abstract class TimestampFieldHandler implements FieldHandler {
    protected String toString(DTimestamp timestamp) {
        if (timestamp == null) {
            return null;
        }

        if (timestamp.getTimestamp() == null || timestamp.getTimestamp().length() == 0) {
            return null;
        }

        if (timestamp.getTimezone() == null || timestamp.getTimezone().length() == 0) {
            return timestamp.getTimestamp();
        }

        // Example: timestamp text T with timezone id Z gives "T;Z", while an empty timezone gives
        // just "T".
        return timestamp.getTimestamp() + ';' + timestamp.getTimezone();
    }

    protected DTimestamp fromString(String timestamp) throws ParseException {
        DTimestamp result = null;

        if (timestamp != null && timestamp.length() > 0) {
            // A parse failure propagates as ParseException; a null calendar leaves the result
            // null, the same as null or empty input.
            Calendar cal = ISO8601CalendarFormat.parse(timestamp);
            if (cal != null) {
                DTimestamp stamp = new DTimestamp();

                stamp.setTimestamp(ISO8601CalendarFormat.format(cal));
                stamp.setTimezone(cal.getTimeZone().getID());

                result = stamp;
            }
        }

        return result;
    }

    public void checkValidity(Object object) throws ValidityException, IllegalStateException {
    }

    public Object newInstance(Object object) throws IllegalStateException {
        return null;
    }
}
