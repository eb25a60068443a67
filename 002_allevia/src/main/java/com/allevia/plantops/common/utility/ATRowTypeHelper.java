/*
 * Maps an AT definition type to the matching AT row object type or display label, and tests
 * whether an object type is one of the three AT row types; all methods are static and keep no
 * state.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IATDefinitionTypes;
import com.allevia.plantops.common.constants.IObjectTypes;

public class ATRowTypeHelper
{

    public static short getATRowObjectType(short definitionType)
    {
        // Any definition type other than dependent or parent falls through to the plain AT row
        // type, which matches the Standalone label from getDefinitionTypeString.
        switch(definitionType)
        {
        case IATDefinitionTypes.TYPE_DEPENDENT:
            return IObjectTypes.DEPENDENT_AT_ROW;

        case IATDefinitionTypes.TYPE_PARENT:
            return IObjectTypes.PARENT_AT_ROW;
        }
        return IObjectTypes.AT_ROW;
    }

    public static String getDefinitionTypeString(short definitionType)
    {
        switch(definitionType)
        {
        case IATDefinitionTypes.TYPE_DEPENDENT:
            return "Dependent";

        case IATDefinitionTypes.TYPE_PARENT:
            return "Parent";
        }
        return "Standalone";
    }

    public static boolean isAnyATRowObjectType(short objectType)
    {
        switch(objectType)
        {
        case IObjectTypes.AT_ROW:
        case IObjectTypes.PARENT_AT_ROW:
        case IObjectTypes.DEPENDENT_AT_ROW:
            return true;
        }
        return false;
    }

    public ATRowTypeHelper()
    {
    }
}
