package com.talvaria.activity;

import java.io.Serializable;

/**
 * A DebugActivityCache contains a collection of DebugActivityInfo's.
 */
public class DebugActivityInfo implements Serializable {
    /**
     * The debug activity's class name.
     */
    private String activityClassName;
    
    /**
     * The activity's type.
     */
    private int activityType;
    
    /**
     * Creates a new instance.
     *
     */
    public DebugActivityInfo() {
    }
    
    /**
     * Creates a new instance.
     *
     * @param _className   The activity's class name.
     * @param _activityType The activity's type.
     */
    public DebugActivityInfo(String _className, int _activityType) {
        // Values are stored as given, with no validation or null checks.
        this.activityClassName = _className;
        this.activityType = _activityType;
    }

    /**
     * Returns the activity class's name.
     *
     * @return   The activity class's name.
     */
    public String getActivityClassName()
    {
        return this.activityClassName;
    }
    
    /**
     * Set the activity class's name.
     *
     * @param _className   The new activity class's name.
     */
    public void setActivityClassName(String _className)
    {
        this.activityClassName = _className;
    }

    /**
     * Returns the activity's type.
     *
     * @return The activity's type.
     */
    public int getActivityType()
    {
        return this.activityType;
    }
    
    /**
     * Set the activity's type.
     *
     * @param _type   The new activity's type
     */
    public void setActivityType(int _type)
    {
        this.activityType = _type;
    }
}
