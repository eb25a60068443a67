/*
 * Reformats integer text as grouped number text for the configured locale, or for the default
 * locale when none is set. toString runs the object's string form through toObject. Null and empty
 * strings pass straight through, and failed parses are logged and returned unchanged.
 */
package com.talvaria.converter.converters;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.converter.StringConverter;

import java.text.NumberFormat;
import java.util.Locale;

public class LocalizedIntegerConverter implements StringConverter {
    private Locale inLocale;
    private NumberFormat numberFormat = null;

    public LocalizedIntegerConverter() {
    }

    public LocalizedIntegerConverter(Locale inLocale) {
        this.inLocale = inLocale;
    }

  
    public Object toObject(String string) {
        if (string != null && string.length() > 0) {
            try {
                // Only plain decimal integers within int range parse. Grouped text such as this
                // converter's own output "1,234" fails and comes back unchanged.
                int intVal = Integer.parseInt(string);                              
                NumberFormat format = getFormatter();
                return format.format(intVal);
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
