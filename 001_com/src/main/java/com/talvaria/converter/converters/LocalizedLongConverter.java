/*
 * Reformats long integer text as grouped number text for the configured locale, or for the default
 * locale when none is set. toString formats the object's string form through toObject. Null and
 * empty input pass through, and unparseable text is logged and returned as given.
 */
package com.talvaria.converter.converters;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.converter.StringConverter;

import java.text.NumberFormat;
import java.util.Locale;

public class LocalizedLongConverter implements StringConverter {
    private Locale inLocale;
    private NumberFormat numberFormat = null;

    public LocalizedLongConverter() {
    }

    public LocalizedLongConverter(Locale inLocale) {
        this.inLocale = inLocale;
    }

  
    public Object toObject(String string) {
        if (string != null && string.length() > 0) {
            try {
                // "9223372036854775808" exceeds the long range and comes back unchanged after
                // logging.
                long longVal = Long.parseLong(string);                
                NumberFormat format = getFormatter();
                return format.format(longVal);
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

        // Grouping is forced on, so "1234567" reads "1,234,567" under Locale.US.
        numberFormat.setGroupingUsed(true);
        return numberFormat;
    }


    public String toString(Object object) {

        return (object != null ? toObject(object.toString()).toString() : null);

    }
}
