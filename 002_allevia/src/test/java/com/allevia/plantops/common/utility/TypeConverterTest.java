/*
 * Checks that TypeConverter's code-to-text methods for close types invert each other for codes 0
 * and 1, and what unknown input gives in each direction. It also spot-checks two other code
 * tables.
 */
package com.allevia.plantops.common.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TypeConverterTest {

    @Test
    void closeTypesRoundTripAndUnknownsFallBack() {
        // Only codes 0 and 1 are round-tripped for both order kinds.
        for (short i = 0; i < 2; i++) {
            assertEquals(i, TypeConverter.getWorkOrderCloseTypeShort(TypeConverter.getWorkOrderCloseTypeString(i)));
            assertEquals(i, TypeConverter.getProcessOrderCloseTypeShort(TypeConverter.getProcessOrderCloseTypeString(i)));
        }
        // null and unknown text both fall back to code 0, while an unknown code such as 7 gives
        // null text.
        assertEquals(0, TypeConverter.getWorkOrderCloseTypeShort(null));
        assertEquals(0, TypeConverter.getProcessOrderCloseTypeShort("Unknown"));
        assertNull(TypeConverter.getWorkOrderCloseTypeString((short) 7));
        assertEquals("Joined", TypeConverter.getInventoryBatchManagementStyleString((short) 2));
        assertEquals("Mix", TypeConverter.getPartMixingTypeString((short) 1));
    }
}
