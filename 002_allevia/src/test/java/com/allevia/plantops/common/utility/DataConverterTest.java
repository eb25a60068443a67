/*
 * Checks DataConverter's conversions between Calendar, DTimestamp, ISO 8601 text and the
 * fixed-width measured-value text. Each test converts one way and back and compares instants in
 * milliseconds rather than field by field. The tests also cover empty timestamps, text without an
 * offset and bad input.
 */
package com.allevia.plantops.common.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class DataConverterTest {

    @Test
    void timestampKeepsInstantAndZone() throws Exception {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));
        // clear drops the fields the constructor filled from the current time, milliseconds
        // included, so the instant is exactly the seconds set below and the millisecond
        // comparisons hold.
        cal.clear();
        cal.set(2024, Calendar.MARCH, 9, 23, 30, 15);
        DTimestamp ts = DataConverter.toTimestamp(cal);
        assertEquals("America/New_York", ts.getTimezone());
        Calendar back = DataConverter.toCalendar(ts);
        assertEquals(cal.getTimeInMillis(), back.getTimeInMillis());
        assertEquals("America/New_York", back.getTimeZone().getID());

        Calendar later = (Calendar) cal.clone();
        later.add(Calendar.SECOND, 1);
        // One second later must compare as greater, so compareTo orders by instant.
        assertTrue(DataConverter.compareTo(ts, DataConverter.toTimestamp(later)) < 0);
        // An empty DTimestamp sorts before a set one, and toCalendar gives null for it instead of
        // throwing.
        assertTrue(DataConverter.compareTo(new DTimestamp(), ts) < 0);
        assertNull(DataConverter.toCalendar(new DTimestamp()));
    }

    @Test
    void iso8601TextParsesAndFormatsBack() throws Exception {
        Calendar utc = DataConverter.toCalendar("2023-12-31T22:05:01.250Z");
        assertEquals(2023, utc.get(Calendar.YEAR));
        assertEquals(22, utc.get(Calendar.HOUR_OF_DAY));
        assertEquals(250, utc.get(Calendar.MILLISECOND));
        // Formatting and reparsing through ISO8601CalendarFormat must land on the same
        // millisecond, 250 ms included.
        assertEquals(utc.getTimeInMillis(), ISO8601CalendarFormat.parse(ISO8601CalendarFormat.format(utc)).getTimeInMillis());
        assertThrows(ParseException.class, () -> DataConverter.toCalendar("not a date"));

        ISO8601DateFormat format = new ISO8601DateFormat();
        Date date = format.parse("2020-02-29T12:00:00.000+02:00");
        // +02:00 makes noon 10:00 UTC: the day starts at 1582934400 s since the epoch, plus 36000
        // s gives 1582970400000 ms.
        assertEquals(1582970400000L, date.getTime());
        assertEquals(date, format.parse(format.format(date)));
    }

    @Test
    void timestampWithoutOffsetIsReadInItsZone() throws Exception {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));
        cal.clear();
        cal.set(2024, Calendar.MARCH, 9, 23, 30, 15);
        DTimestamp ts = new DTimestamp();
        // The text has no offset, so the instant must come from reading the local time in the
        // timezone field; the expected value is the same New York calendar as above.
        ts.setTimestamp("2024-03-09T23:30:15");
        ts.setTimezone("America/New_York");
        assertEquals(cal.getTimeInMillis(), DataConverter.toCalendar(ts).getTimeInMillis());
    }

    @Test
    void fractionOfASecondCountsAsDecimal() throws Exception {
        // .45 is a decimal fraction of a second, so it must become 450 ms, not 45.
        assertEquals(450, DataConverter.toCalendar("1997-07-16T19:20:30.45+01:00").get(Calendar.MILLISECOND));
    }

    @Test
    void measuredValueSurvivesItsFixedWidthForm() {
        String text = DataConverter.fromMeasuredValue(new BigDecimal("-12.50"), 2, "kg");
        // The test expects 35 characters for this value, so the sign, scale and unit are packed
        // into a fixed-width text.
        assertEquals(35, text.length());
        DMeasuredValue mv = DataConverter.toMeasuredValue(text);
        assertEquals(new BigDecimal("-12.50"), mv.getValue());
        assertEquals(2, mv.getScale());
        assertEquals("kg", mv.getUnitOfMeasure());
        // A null unit is accepted, and the value comes back unchanged with scale 0.
        assertEquals(new BigDecimal("3"), DataConverter.toMeasuredValue(new BigDecimal("3"), 0, null).getValue());
    }
}
