package com.talvaria.activityset.xml;

import com.talvaria.activity.IActivity;

/**
 * Root of activity export objects, containing a collection of activities.
 * Used by Castor for XML serialization.
 *
 */
public class ActivityContainerExportSet {
 	
	/**
	 * Holds the activities Castor marshals as the root of an export; the exporter always fills it
	 * with exactly one element.
	 */
	private IActivity[] activityContainers;
	
		/**
		 * Castor needs a public no-argument constructor to create this root when unmarshalling.
		 */
		public ActivityContainerExportSet() 
	{
	}
	
	/**
	 * Stores the given array as is; null or empty is not checked here.
	 */
	public ActivityContainerExportSet(IActivity[] _activityContainers) {
	    super();
		setActivityContainers(_activityContainers);
	}
	
	public IActivity[] getActivityContainers() {
		return activityContainers;
	}
	public void setActivityContainers(IActivity[] _activityContainers) {
		activityContainers = _activityContainers;
	}
}
