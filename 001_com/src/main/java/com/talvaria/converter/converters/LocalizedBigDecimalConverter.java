/*
 * Turns numeric text into grouped number text for the configured locale, or for the default locale
 * when none is set. toObject parses the string and returns formatted text, not a number. toString
 * sends the object's string form through toObject. Null and empty input come back unchanged, and
 * so does unparseable input after it is logged.
 */
package com.talvaria.converter.converters;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.converter.StringConverter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class LocalizedBigDecimalConverter implements StringConverter {
    private Locale inLocale;
    private NumberFormat numberFormat = null;

    public LocalizedBigDecimalConverter() {
    }

    public LocalizedBigDecimalConverter(Locale inLocale) {
        this.inLocale = inLocale;
    }


    public Object toObject(String string) {
        if (string != null && string.length() > 0) {
            try {
            	// The text is parsed as a double before wrapping. Under Locale.US, "1234.5678"
            	// becomes "1,234.568", because the number instance keeps three fraction digits.
            	BigDecimal value = BigDecimal.valueOf(Double.parseDouble(string));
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
