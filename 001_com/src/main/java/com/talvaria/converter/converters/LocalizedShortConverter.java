/*
 * Reformats short integer text as grouped number text for the configured locale, or for the
 * default locale when none is set. toString does the same to the object's string form. Null and
 * empty input pass through, and text that fails to parse is logged and returned unchanged.
 */
package com.talvaria.converter.converters;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.converter.StringConverter;

import java.text.NumberFormat;
import java.util.Locale;

public class LocalizedShortConverter implements StringConverter {
    private Locale inLocale;
    private NumberFormat numberFormat = null;

    public LocalizedShortConverter() {
    }

    public LocalizedShortConverter(Locale inLocale) {
        this.inLocale = inLocale;
    }


    public Object toObject(String string) {
        if (string != null && string.length() > 0) {
            try {
                // The range is -32768 to 32767, so "40000" fails to parse and is returned as
                // given.
                short value = Short.parseShort(string);
                NumberFormat format = getFormatter();
                return format.format(value);
            } catch(NumberFormatException nfe) {
                EventLog.dispatchException(nfe, this, "toObject(" + string + ")");
                return string;
            }     
        }
        return string;         
    }


    private NumberFormat getFormatter() {

        if (inLocale == null) {
            numberFormat = NumberFormat.getNumberInstance();
        } else {
            numberFormat = NumberFormat.getNumberInstance(inLocale);
        }

        numberFormat.setGroupingUsed(true);
        return numberFormat;
    }


    public String toString(Object object) {

        return (object != null ? toObject(object.toString()).toString() : null);

    }
}
