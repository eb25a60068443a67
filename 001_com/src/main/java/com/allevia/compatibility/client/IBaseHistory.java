package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

import java.util.Vector;

/**
 * One history record of a resource: what was processed (lot, order, part, route step,
 * operation) and when it was queued, started and completed, by whom and for how long.
 */
public interface IBaseHistory {
    // resource route and step
    long getResourceRouteKey();
    /**
     * This is the route of the resource itself, separate from the route and step the lot was on
     * (getRouteKey, getRouteStepKey).
     */
    String getResourceRouteName();
    String getResourceStepName();
    String getResourceConditionName();

    // standard (completed, else started) values
    String getStandardUserName();
    Time getStandardTime();
    /**
     * The date, hour and day-of-week getters split the same standard time into parts.
     */
    String getStandardDateString();
    Time getStandardDate();
    String getStandardHour();
    String getStandardDayOfWeek();

    // start
    int getStartedCount();
    String getStartedComment();
    Time getStartedTime();
    String getStartedUserName();
    String getStartedDateString();
    Time getStartedDate();
    String getStartedHour();
    String getStartedDayOfWeek();
    /**
     * Pause durations are ints, while getDuration and getWorkCalendarDuration are longs.
     */
    int getStartedPauseDuration();

    // completion
    int getCompletedCount();
    String getCompletedComment();
    Time getCompletedTime();
    String getCompletedUserName();
    String getCompletedDateString();
    Time getCompletedDate();
    String getCompletedHour();
    String getCompletedDayOfWeek();
    String getCompletedReason();
    int getCompletedPauseDuration();

    /**
     * When the work was queued, ahead of the started time.
     */
    Time getQueueTime();
    long getDuration();
    long getWorkCalendarDuration();

    // what was processed, and where
    String getLotName();
    String getOrderNumber();
    String getPartNumber();
    String getPartRevision();
    /**
     * The route name and step name in one string.
     */
    String getRouteAndStepName();
    long getRouteKey();
    String getRouteName();
    long getRouteStepKey();
    String getRouteStepName();
    long getOperationKey();
    String getOperationName();
    long getProductionLineKey();
    String getProductionLineName();
    long getWorkCenterKey();
    String getWorkCenterName();
    String getEquipmentName();
    /** Keys of the equipment involved, as Long. */
    Vector getEquipmentKeys();
}
