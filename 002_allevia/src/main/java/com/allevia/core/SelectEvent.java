package com.allevia.core;

import java.util.EventObject;

/**
* Selected Event is fired when user selects an object.
* The listeners perform their operations based on given data.
*/
public class SelectEvent extends EventObject {

	/**
	 * SelectEvent constructor.
	 */
	public SelectEvent(Object source) {
		// EventObject rejects a null source, so a selecting object must always be given.
		super(source);
	}

}
