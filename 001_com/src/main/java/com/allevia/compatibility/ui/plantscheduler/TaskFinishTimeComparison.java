package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.util.Comparator;

/**
 * Vector compare class to compare two Task objects based on their finish time
 */

class TaskFinishTimeComparison implements Comparator
{
    /**
     * Compare two Task objects based on their scheduled finish time
     * <BR>
     * If either object is not a Task or has no finish time, they are
     * considered equal.
     * <BR><BR>
     * @param o1 Task to compare
     * @param o2 Task to compare
     * @return int negative if less, positive if more, 0 if equal
     */
    public int compare (Object o1, Object o2)
    {
        // Tasks without a finish time, or objects that are not Tasks, compare equal, so sorts
        // place them in no set order.
        if ((o1 instanceof Task) && (o2 instanceof Task))
        {
            // get the finish time
            Time t1 = ((Task)o1).getScheduledFinishTime();
            Time t2 = ((Task)o2).getScheduledFinishTime();

            // Computing the finish can trigger a lazy recalculation as a side effect of sorting.
            if ((t1 != null) && (t2 != null))
            	return t1.compareTo (t2);
        }

        // objects didn't have finish times so they are equal
        return 0;
    }
}
