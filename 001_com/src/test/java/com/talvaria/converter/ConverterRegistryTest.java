/*
 * Registers localized and array converters for four exact classes, then checks conversions in both
 * directions. It replaces the Integer converter and then removes it. The finally block unregisters
 * the other three, because the registry is reached through static calls and its registrations
 * outlive this test.
 */
package com.talvaria.converter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.talvaria.converter.converters.LocalizedBigDecimalConverter;
import com.talvaria.converter.converters.LocalizedDoubleConverter;
import com.talvaria.converter.converters.LocalizedIntegerConverter;
import com.talvaria.converter.converters.MeasuredValueConverter;
import com.talvaria.converter.converters.ObjectArrayConverter;

/**
 * Registers converters, looks them up by exact class and converts to and from text.
 */
public class ConverterRegistryTest {

	@Test
	public void registeredConvertersTurnValuesIntoTextAndBack() {
		// As the expected strings show, Locale.US groups with commas and uses a point for
		// decimals, while Locale.GERMANY groups with points and uses a comma.
		ConverterRegistry.registerStringConverter(Integer.class, new LocalizedIntegerConverter(Locale.US));
		ConverterRegistry.registerStringConverter(Double.class, new LocalizedDoubleConverter(Locale.GERMANY));
		ConverterRegistry.registerStringConverter(BigDecimal.class, new LocalizedBigDecimalConverter(Locale.US));
		ConverterRegistry.registerStringConverter(Object[].class, new ObjectArrayConverter());
		try {
			// 1234567 with US grouping gives "1,234,567".
			assertEquals("1,234,567", ConverterRegistry.findConverter(Integer.class).toString(Integer.valueOf(1234567)));
			assertEquals("1.234,5", ConverterRegistry.findConverter(Double.class).toObject("1234.5"));
			assertEquals(0, ((Object[]) ConverterRegistry.findConverter(Object[].class).toObject("a,b")).length);
			// Text that is no number of the type comes back unchanged.
			assertEquals("12.5", ConverterRegistry.findConverter(Integer.class).toObject("12.5"));
			// Null in gives null out, not an exception.
			assertNull(ConverterRegistry.findConverter(Integer.class).toString(null));
			// The US BigDecimal converter keeps the one decimal digit: 1234.5 gives "1,234.5".
			assertEquals("1,234.5", ConverterRegistry.findConverter(BigDecimal.class).toString(new BigDecimal("1234.5")));
			// The lookup is by exact class: no converter for a subclass or an unregistered type.
			assertNull(ConverterRegistry.findConverter(Number.class));
			StringConverter other = new LocalizedIntegerConverter(Locale.GERMANY);
			// Registering again for the same class replaces the earlier converter; assertSame
			// checks for the very instance, not just an equal one.
			ConverterRegistry.registerStringConverter(Integer.class, other);
			assertSame(other, ConverterRegistry.findConverter(Integer.class));
			// Integer is removed here, which is why the finally block leaves it out.
			ConverterRegistry.unregisterStringConverter(Integer.class);
			assertNull(ConverterRegistry.findConverter(Integer.class));
			// A measured value needs a server to parse against.
			assertThrows(RuntimeException.class, () -> new MeasuredValueConverter(null).toObject("5 kg"));
		} finally {
			// Runs even when an assertion fails, so the three remaining registrations do not leak
			// into later tests.
			ConverterRegistry.unregisterStringConverter(Double.class);
			ConverterRegistry.unregisterStringConverter(BigDecimal.class);
			ConverterRegistry.unregisterStringConverter(Object[].class);
		}
	}
}
