package com.talvaria.activity;

/**
 * Activity set that forwards start and stop events to every activity it contains.
 */
public interface IActivitySet {

	/**
	 * distribute event to all its activites (Component).
	 * 	
	 */

	void activitySetStart_();
	
	/**
	 * distribute event to all its  activites (Component).
	 *
	 */

	void activitySetStop_();
}
