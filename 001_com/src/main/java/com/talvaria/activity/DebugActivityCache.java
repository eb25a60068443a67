package com.talvaria.activity;

import com.allevia.core.utility.Utility;

import java.io.Serializable;
import java.util.Vector;

/**
 * A DebugActivityCache maintains a collection of DebugActivityInfo instances.
 *
 * @see DebugActivityInfo
 */
public class DebugActivityCache implements Serializable {
    /**
     * The vector that contains DebugActivityInfo objects.
     */
    private Vector activityInfo = new Vector();

    /**
     * Creates a new instance.
     */
    public DebugActivityCache() {}

    /**
     * Adds the debug activity info to the DebugactivityCache.
     *
     * @param _info The debug activity information.
     */
    public void addActivityInfo(DebugActivityInfo _info) {
        this.activityInfo.add(_info);
    }

    /**
     * Returns a DebugActivityInfo[] array of all cached debug activities.
     *
     * @return The array of DebugActivityInfo objects.
     */
    public DebugActivityInfo[] getActivityInfo() {
        // Returns a new typed array, so changes to it do not reach the cache.
        return Utility.toArray(DebugActivityInfo.class, this.activityInfo);
    }

    /**
     * Sets the DebugActivityInfo.
     *
     * @param _info The DebugActivityInfo.
     */
    public void setActivityInfo(DebugActivityInfo[] _info) {
        // Replaces the whole collection with a vector built from the array.
        this.activityInfo = Utility.toVector(_info);
    }

    /**
     * Clears the activityInfo vector.
     */
    public void reset() {
        this.activityInfo.clear();
    }
}
