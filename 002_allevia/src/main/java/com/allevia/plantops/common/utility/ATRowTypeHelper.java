package com.allevia.plantops.common.utility;

public class ATRowTypeHelper
{

    /**
     * Maps a definition type to an object type code: 1 gives 169, 2 gives 168, and any other
     * value, including 0, gives 64.
     */
    public static short getATRowObjectType(short s)
    {
        switch(s)
        {
        case 1: // '\001'
            return 169;

        case 2: // '\002'
            return 168;
        }
        return 64;
    }

    public static String getDefinitionTypeString(short s)
    {
        switch(s)
        {
        case 1: // '\001'
            return "Dependent";

        case 2: // '\002'
            return "Parent";
        }
        return "Standalone";
    }

    /**
     * True only for the three codes that getATRowObjectType can return.
     */
    public static boolean isAnyATRowObjectType(short s)
    {
        switch(s)
        {
        case 64: // '@'
        case 168:
        case 169:
            return true;
        }
        return false;
    }

    public ATRowTypeHelper()
    {
    }
}
