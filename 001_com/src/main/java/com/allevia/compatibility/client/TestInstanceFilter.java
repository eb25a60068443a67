package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITestInstanceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Filter over the TestInstances of one test definition. The definition name is the filter's
 * object identifier; every constraint method adds to this filter and returns it, so calls can be
 * chained.
 */
public class TestInstanceFilter extends Filter implements ITestInstanceFilterAttributes, Serializable
{
    /** Creates a filter over the instances of the named test definition. */
    public TestInstanceFilter(String testDefinitionName, Server server)
    {
        super(IObjectTypes.TEST_INSTANCE, server);
        // The definition name is kept as the object identifier; getTestDefinitionName reads it
        // back.
        setObjectIdentifier(testDefinitionName);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getTestDefinitionName()
    {
        return getObjectIdentifier();
    }

    /** Returns the number of test instances matching this filter. */
    public long getCount() throws AlleviaException
    {
        // Counting and execution both go to the test definition manager, with this filter as the
        // query.
        return getServer().getTestDefinitionManager().getTestInstanceCount(this);
    }

    /** Returns the matching TestInstances. */
    public Vector exec() throws AlleviaException
    {
        return getServer().getTestDefinitionManager().getTestInstances(this);
    }

    public TestInstanceFilter forUserNameEqualTo(String userName)
    {
        // Every EqualTo method passes operator 1. The LessThan methods pass 5 and the
        // GreaterThanOrEqualTo methods pass 6.
        addSearchBy(USER_NAME, (short) 1, userName);
        return this;
    }

    public TestInstanceFilter forRouteNameEqualTo(String routeName)
    {
        addSearchBy(ROUTE_NAME, (short) 1, routeName);
        return this;
    }

    public TestInstanceFilter forLocationEqualTo(String location)
    {
        addSearchBy(LOCATION_NAME, (short) 1, location);
        return this;
    }

    public TestInstanceFilter forRouteStepNameEqualTo(String routeStepName)
    {
        addSearchBy(ROUTE_STEP_NAME, (short) 1, routeStepName);
        return this;
    }

    public TestInstanceFilter forOperationNameEqualTo(String operationName)
    {
        addSearchBy(OPERATION_NAME, (short) 1, operationName);
        return this;
    }

    /** Only instances taken on the object with this key (lot, unit, equipment, ...). */
    public TestInstanceFilter forObjectKeyEqualTo(long objectKey)
    {
        addSearchBy(OBJECT_KEY, (short) 1, objectKey);
        return this;
    }

    public TestInstanceFilter forObjectNameEqualTo(String objectName)
    {
        addSearchBy(OBJECT_NAME, (short) 1, objectName);
        return this;
    }

    /**
     * Only instances taken on objects of the given type; a Class is reduced to its simple name,
     * e.g. com.x.Lot becomes "Lot".
     */
    public TestInstanceFilter forObjectTypeEqualTo(Object type)
    {
        // A Class becomes the text after its last dot, e.g. com.x.Lot gives "Lot" and a nested
        // com.x.A$B gives "A$B". Any other value is passed on unchanged.
        if (type instanceof Class)
        {
            String name = ((Class) type).getName();
            type = name.substring(name.lastIndexOf('.') + 1);
        }
        addSearchBy(OBJECT_TYPE, (short) 1, type);
        return this;
    }

    /** Passed and valid flags are stored as 0/1. */
    public TestInstanceFilter forTestPassedEqualTo(boolean passed)
    {
        // The flag is sent as the long 1 or 0, not as a boolean.
        addSearchBy(TEST_PASSED, (short) 1, passed ? 1L : 0L);
        return this;
    }

    public TestInstanceFilter forTestValidEqualTo(boolean valid)
    {
        addSearchBy(TEST_VALID, (short) 1, valid ? 1L : 0L);
        return this;
    }

    public TestInstanceFilter forTestStartTimeGreaterThanOrEqualTo(Time time)
    {
        // Combined with forTestStartTimeLessThan this gives a half-open range: from inclusive, to
        // exclusive.
        addSearchBy(TEST_START_TIME, (short) 6, time);
        return this;
    }

    public TestInstanceFilter forTestStartTimeLessThan(Time time)
    {
        addSearchBy(TEST_START_TIME, (short) 5, time);
        return this;
    }

    public TestInstanceFilter forTestEndTimeGreaterThanOrEqualTo(Time time)
    {
        // Combined with forTestEndTimeLessThan this gives a half-open range: from inclusive, to
        // exclusive.
        addSearchBy(TEST_END_TIME, (short) 6, time);
        return this;
    }

    public TestInstanceFilter forTestEndTimeLessThan(Time time)
    {
        addSearchBy(TEST_END_TIME, (short) 5, time);
        return this;
    }

    public TestInstanceFilter forProductionLineNameEqualTo(String name)
    {
        addSearchBy(PRODUCTION_LINE_NAME, (short) 1, name);
        return this;
    }

    public TestInstanceFilter forTestEquipmentKeyEqualTo(long key)
    {
        addSearchBy(TEST_EQUIPMENT_KEY, (short) 1, key);
        return this;
    }

    /** Only instances that originated from the specified site. */
    public TestInstanceFilter forSiteIdEqualTo(String siteId)
    {
        // The site id goes through addSearchSiteIdBy rather than an attribute constant.
        addSearchSiteIdBy((short) 1, siteId);
        return this;
    }

    public TestInstanceFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    public TestInstanceFilter orderByTestStartTime(boolean ascending)
    {
        // Ascending is sent as 1 and descending as 2.
        addOrderBy(TEST_START_TIME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public TestInstanceFilter orderByTestEndTime(boolean ascending)
    {
        addOrderBy(TEST_END_TIME, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
