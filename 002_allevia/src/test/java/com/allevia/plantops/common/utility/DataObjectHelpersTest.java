/*
 * Exercises the data-object helpers of the utility package. It covers the mapping between object
 * types and class names, deep and shallow copying, key-array differences, lookups by getter name,
 * and the filter attribute to column maps with their reverse lookups. Lots and units are built
 * directly, and the lot helper sets only key and name.
 */
package com.allevia.plantops.common.utility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DUnit;
import java.util.List;
import org.junit.jupiter.api.Test;

class DataObjectHelpersTest {

    /**
     * Builds a lot with just a key and a name, enough for copying and lookup by getter.
     */
    private static DLot lot(long key, String name) {
        DLot lot = new DLot();
        lot.setKey(key);
        lot.setName(name);
        return lot;
    }

    @Test
    void objectTypesAndClassNamesMapBothWays() {
        short type = DataTypeMapper.getObjectTypeByDObject(new DLot());
        // type to class name and back must give the same short, so the two maps agree for DLot.
        assertEquals(type, DataTypeMapper.getObjectTypeByClassName(DataTypeMapper.getClassNameByType(type)));
        short unit = DataTypeMapper.getObjectTypeByDObject(new DUnit());
        // stripClassName reduces the class name mapped for DUnit to Unit.
        assertEquals("Unit", DataTypeMapper.stripClassName(DataTypeMapper.getClassNameByType(unit)));
    }

    @Test
    void deepCopyIsIndependentAndCopyTakesSharedFields() throws Exception {
        DLot source = lot(7, "L-7");
        DParameter p = new DParameter();
        p.setName("temperature");
        source.setParameters(new DParameter[] {p});

        DLot clone = (DLot) DataObjectCopier.deepCopy(source);
        assertEquals("L-7", clone.getName());
        // A deep copy must hold new parameter objects, so renaming the clone's parameter leaves
        // the source's as temperature.
        assertNotSame(source.getParameters()[0], clone.getParameters()[0]);
        clone.getParameters()[0].setName("pressure");
        assertEquals("temperature", source.getParameters()[0].getName());

        DUnit unit = new DUnit();
        // copy works between different data-object classes and takes the key across, but shares
        // the parameter array itself instead of cloning it.
        DataObjectCopier.copy(source, unit);
        assertEquals(7, unit.getKey());
        assertSame(source.getParameters(), unit.getParameters());
    }

    @Test
    void keyDifferencesAndLookupsByGetter() throws Exception {
        // Added keys are those in the second array and not the first: {2, 4} minus {1, 2} is {4};
        // deleted keys go the other way and give {1}.
        assertArrayEquals(new long[] {4}, DataObjectUtility.findAddedKeys(new long[] {1, 2}, new long[] {2, 4}));
        assertArrayEquals(new long[] {1}, DataObjectUtility.findDeletedKeys(new long[] {1, 2}, new long[] {2, 4}));
        // A null second array gives an empty result rather than an exception.
        assertEquals(0, DataObjectUtility.findAddedKeys(new long[] {1}, null).length);

        List<DKeyed> lots = List.of(lot(1, "A"), lot(2, "B"));
        // findObject calls the named getter on each element and compares the result with the given
        // value; it works on a List as well as on an array.
        assertEquals(2, ((DLot) DataObjectUtility.findObject(lots, "getName", "B")).getKey());
        // The value is given as the text 3 even for the long getKey; no lot has key 3, so the
        // result is null.
        assertNull(DataObjectUtility.findObject(lots.toArray(new DKeyed[0]), "getKey", "3"));
    }

    @Test
    void filterAttributesMapToColumnsAndBack() {
        DFilter areas = new DFilter();
        areas.setObjectType(IObjectTypes.AREA);
        FilterAttributeMap map = FilterAttributeMapFactory.getFilterAttributeMap(IObjectTypes.AREA);
        // The factory hands out one cached map per object type.
        assertSame(map, FilterAttributeMapFactory.getFilterAttributeMap(IObjectTypes.AREA));
        FilterAttributeMapEntry key = (FilterAttributeMapEntry) map.getAttributeIdTodbColumnMap().get(IAreaFilterAttributes.KEY);
        // The reverse lookup takes table and column joined by a dot, built here from the entry the
        // forward map holds for KEY.
        DAttribute byColumn = FilterAttributeMapFactory.getAttribute(areas, key.getTableName() + "." + key.getColumnName());
        assertEquals(IAreaFilterAttributes.KEY, byColumn.getAttribute());
        // The test expects data type code 2 for the area KEY attribute.
        assertEquals(2, FilterAttributeMapFactory.getDataType(IObjectTypes.AREA, IAreaFilterAttributes.KEY));

        // A column with the uda_ prefix maps to attribute 1 with the identifier #udacolor rather
        // than to a fixed attribute id.
        DAttribute uda = FilterAttributeMapFactory.getAttribute(areas, "AREA.uda_color");
        assertEquals(1, uda.getAttribute());
        assertEquals("#udacolor", uda.getAttributeIdentifier());
        // Unknown columns and unknown attribute ids are rejected with IllegalArgumentException,
        // not null.
        assertThrows(IllegalArgumentException.class, () -> FilterAttributeMapFactory.getAttribute(areas, "AREA.no_such_column"));
        assertThrows(IllegalArgumentException.class, () -> FilterAttributeMapFactory.getDataType(IObjectTypes.AREA, (short) 999));
    }

    @Test
    void filterConstraintsAreFoundByAttribute() {
        DFilterSearchConstraint name = new DFilterSearchConstraint();
        name.setAttribute((short) 3);
        DFilter filter = new DFilter();
        // The null element must be skipped while searching, and the constraint after it is still
        // found.
        filter.setSearchConstraints(new DFilterSearchConstraint[] {null, name});
        assertSame(name, DFilterUtility.findDFilterSearchConstraint(filter, (short) 3));
        assertEquals(false, DFilterUtility.hasDFilterSearchConstraint(filter, (short) 2));
        // A filter with no constraint array at all answers false.
        assertEquals(false, DFilterUtility.hasDFilterSearchConstraint(new DFilter(), (short) 3));
    }
}
