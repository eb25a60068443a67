/*
 * Keeps one global StringConverter per class in a static Hashtable, and registering again replaces
 * the entry.
 */
package com.talvaria.converter;

import java.util.Hashtable;

public class ConverterRegistry {

    private static Hashtable converters = new Hashtable();

    public static void registerStringConverter(Class klass, StringConverter converter) {
        converters.put(klass,converter);
    }

    public static void unregisterStringConverter(Class klass) {
        converters.remove(klass);
    }

    public static StringConverter findConverter(Class klass) {
        // Matches the exact class only and returns null when none is registered.
        return (StringConverter)converters.get(klass);
    }
}
