package com.allevia.compatibility.ui.plantscheduler;

import java.util.Comparator;

/**
 * Vector compare class to compare two Task objects based on their names
 */

class TaskNameComparison implements Comparator
{
    /**
     * Compare two Task objects based on their names
     * <BR>
     * If either object is not a Task or has no name, they are
     * considered equal.
     * <BR><BR>
     * @param o1 Task to compare
     * @param o2 Task to compare
     * @return int negative if less, positive if more, 0 if equal
     */
    public int compare (Object o1, Object o2)
    {
        // Non-Task objects and tasks without a name compare equal to anything.
        if ((o1 instanceof Task) && (o2 instanceof Task))
        {
            // get the name
            String t1 = ((Task)o1).getName();
            String t2 = ((Task)o2).getName();

            // Uses String.compareTo, so the order is case-sensitive and goes by character value.
            if ((t2 != null) && (t1 != null))
            	return t1.compareTo (t2);
        }

        // objects didn't have a name so they are equal
        return 0;
    }
}
