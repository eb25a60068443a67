package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ResourceManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IResourceObjectHistoryFilterAttributes;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class defines a base filter class for resource history filters.
 */
public abstract class ResourceHistoryFilter extends TypedHistoryFilter implements IResourceObjectHistoryFilterAttributes, Serializable
{
    /**
     * Creates an ResourceHistoryFilter for history that refer to objectClass.
     *
     * @param objectClass indicates the classType of object associated with the history.
     * @param serverImpl the Server object from which all object refs are derived.
     */
    public ResourceHistoryFilter(Class objectClass, Server serverImpl)
    {
        // Filter kind 27 is shared by every resource history filter; the subclasses differ only in
        // the type constraint and manager.
        super(IObjectTypes.RESOURCE_OBJECT_HISTORY, objectClass, serverImpl);
    }

    /**
     * Each subclass supplies the manager that runs its count, exec and attribute queries.
     */
    protected abstract ResourceManager getResourceManager();

    /**
     * This method returns the number of records matched by the filter.
     *
     * @exception AlleviaException if an error occurs.
     */
    public long getCount() throws AlleviaException
    {
        // Runs through the subclass manager, so the count covers only this filter's history type.
        return(getResourceManager().retrieveFilteredResourceHistoryCount(this));
    }

    /**
     * This method executes the filter and returns the matching history objects.
     *
     * @exception AlleviaException if an error occurs.
     */
    public Vector exec() throws AlleviaException
    {
        // The filter passes itself to the manager, which reads the criteria through getInnerData
        // and so gets the type constraint.
        return((getResourceManager().retrieveFilteredResourceHistory(this)));
    }

   /**
     * This method returns the values of the given attributes for the filtered objects.
     * Each inner element is a set of values which correspond to the "attributes" parameter.
     *
     * @exception AlleviaException if an error occurs.
     */
    public Vector getArrayData(String[] attributes) throws AlleviaException
    {
        // Each row's values follow the order of the attributes array, so callers index results by
        // that array.
        return (getResourceManager().getObjectAttributes(attributes, this));
    }

    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedTimeGreaterThanOrEqualTo(Time value)
    {
        // Every search method returns this so calls can be chained, each adding another criterion
        // to the same filter.
        addSearchBy(COMPLETE_TIME, (short) 6, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedTimeOfDayGreaterThanOrEqualTo(Time value)
    {
        // The time of day forms use a separate operator code from the full timestamp forms on the
        // same attribute.
        addSearchBy(COMPLETE_TIME, (short) 15, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedTimeLessThan(Time value)
    {
        // Less than and greater than or equal together give a half open range that includes the
        // start and excludes the end.
        addSearchBy(COMPLETE_TIME, (short) 5, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedTimeOfDayLessThan(Time value)
    {
        addSearchBy(COMPLETE_TIME, (short) 14, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedUserName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedUserNameEqualTo(String value)
    {
        addSearchBy(COMPLETE_USER_NAME, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedCount attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCountEqualTo(int value)
    {
        addSearchBy(COMPLETE_COUNT, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedCount attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCountNotEqualTo(int value)
    {
        addSearchBy(COMPLETE_COUNT, (short) 3, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedCount attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCountGreaterThanOrEqualTo(int value)
    {
        addSearchBy(COMPLETE_COUNT, (short) 6, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedCount attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCountLessThan(int value)
    {
        addSearchBy(COMPLETE_COUNT, (short) 5, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedReason attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedReasonEqualTo(String value)
    {
        addSearchBy(COMPLETE_REASON, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedReason attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedReasonStartingWith(String value)
    {
        addSearchBy(COMPLETE_REASON, (short) 8, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedReason attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedReasonContaining(String value)
    {
        addSearchBy(COMPLETE_REASON, (short) 10, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedComment attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCommentStartingWith(String value)
    {
        addSearchBy(COMPLETE_COMMENT, (short) 8, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory CompletedComment attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forCompletedCommentContaining(String value)
    {
        addSearchBy(COMPLETE_COMMENT, (short) 10, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedComment attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedCommentStartingWith(String value)
    {
        addSearchBy(START_COMMENT, (short) 8, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedComment attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedCommentContaining(String value)
    {
        addSearchBy(START_COMMENT, (short) 10, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedUserName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedUserNameEqualTo(String value)
    {
        addSearchBy(START_USER_NAME, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceCondition attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceConditionEqualTo(String value)
    {
        addSearchBy(RESOURCE_CONDITION, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceRouteName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceRouteNameEqualTo(String value)
    {
        addSearchBy(RESOURCE_ROUTE_NAME, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceRouteName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceRouteNameNotEqualTo(String value)
    {
        addSearchBy(RESOURCE_ROUTE_NAME, (short) 3, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceRouteName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceRouteNameStartingWith(String value)
    {
        addSearchBy(RESOURCE_ROUTE_NAME, (short) 8, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceRouteName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceRouteNameContaining(String value)
    {
        addSearchBy(RESOURCE_ROUTE_NAME, (short) 10, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory ResourceStepName attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forResourceStepNameEqualTo(String value)
    {
        addSearchBy(RESOURCE_STEP_NAME, (short) 1, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedTimeGreaterThanOrEqualTo(Time value)
    {
        addSearchBy(START_TIME, (short) 6, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedTimeOfDayGreaterThanOrEqualTo(Time value)
    {
        addSearchBy(START_TIME, (short) 15, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedTimeLessThan(Time value)
    {
        addSearchBy(START_TIME, (short) 5, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory StartedTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forStartedTimeOfDayLessThan(Time value)
    {
        addSearchBy(START_TIME, (short) 14, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory QueueTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forQueueTimeGreaterThanOrEqualTo(Time value)
    {
        addSearchBy(QUEUE_TIME, (short) 6, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory QueueTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forQueueTimeOfDayGreaterThanOrEqualTo(Time value)
    {
        addSearchBy(QUEUE_TIME, (short) 15, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory QueueTime attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forQueueTimeLessThan(Time value)
    {
        addSearchBy(QUEUE_TIME, (short) 5, value);
        return this;
    }
    /**
     * This method sets the search criteria for the search by ResourceHistory QueueTime Of Day attribute.
     *
     * @param value the search value.
     */
    public ResourceHistoryFilter forQueueTimeOfDayLessThan(Time value)
    {
        addSearchBy(QUEUE_TIME, (short) 14, value);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory CompletedComment attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByCompletedComment(boolean order)
    {
        // true sorts ascending and false descending; each call adds another sort key after those
        // already added.
        addOrderBy(COMPLETE_COMMENT, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory CompletedCount attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByCompletedCount(boolean order)
    {
        addOrderBy(COMPLETE_COUNT, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory CompletedReason attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByCompletedReason(boolean order)
    {
        addOrderBy(COMPLETE_REASON, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory CompletedTime attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByCompletedTime(boolean order)
    {
        addOrderBy(COMPLETE_TIME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory CompletedUserName attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByCompletedUserName(boolean order)
    {
        addOrderBy(COMPLETE_USER_NAME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory ResourceCondition attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByResourceCondition(boolean order)
    {
        addOrderBy(RESOURCE_CONDITION, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory ResourceRouteName attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByResourceRoute(boolean order)
    {
        addOrderBy(RESOURCE_ROUTE_NAME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory ResourceStepName attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByResourceStep(boolean order)
    {
        addOrderBy(RESOURCE_STEP_NAME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory QueueTime attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByQueueTime(boolean order)
    {
        addOrderBy(QUEUE_TIME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory StartedComment attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByStartedComment(boolean order)
    {
        addOrderBy(START_COMMENT, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory StartedTime attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByStartedTime(boolean order)
    {
        addOrderBy(START_TIME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by ResourceHistory StartedUserName attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByStartedUserName(boolean order)
    {
        addOrderBy(START_USER_NAME, order ? (short) 1 : (short) 2);
        return this;
    }
    /**
     * This method sets the sort order by History Type attribute.
     *
     * @param order true for ascending, false for descending
     */
    public ResourceHistoryFilter orderByType(boolean order)
    {
        // Sorts by the same attribute that getInnerData constrains, so it only orders results when
        // this filter was built without a class.
        addOrderBy(RESOURCE_TYPE, order ? (short) 1 : (short) 2);
        return this;
    }
}
