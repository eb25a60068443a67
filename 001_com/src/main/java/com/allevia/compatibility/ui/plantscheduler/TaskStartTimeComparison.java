package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.util.Comparator;

/**
 * Vector compare class to compare two Task objects based on their start time
 */

class TaskStartTimeComparison implements Comparator
{
    /**
     * Compare two Task objects based on their scheduled start time
     * <BR>
     * If either object is not a Task or has no start time, they are
     * considered equal.
     * <BR><BR>
     * @param o1 Task to compare
     * @param o2 Task to compare
     * @return int negative if less, positive if more, 0 if equal
     */
    public int compare (Object o1, Object o2)
    {
        // Non-Task objects and tasks without a start time compare equal to anything.
        if ((o1 instanceof Task) && (o2 instanceof Task))
        {
            // get the start time
            Time t1 = ((Task)o1).getScheduledStartTime();
            // Reading the start clears the dirty flag and can recompute the start during a sort.
            Time t2 = ((Task)o2).getScheduledStartTime();

            if ((t1 != null) && (t2 != null))
            	return t1.compareTo (t2);
        }

        // objects didn't have start times so they are equal
        return 0;
    }
}
