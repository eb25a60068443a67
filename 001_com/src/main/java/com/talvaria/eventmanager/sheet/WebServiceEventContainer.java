package com.talvaria.eventmanager.sheet;

/**
 * An <code>WebServiceEventContainer</code> can be added to an <code>EventSheet</code> so that
 * WebService Scripting can be used.
 */

public class WebServiceEventContainer extends EventDefinitionContainer {

	/**
	 * Holds the web service script text; it is only changed through the setter so that a property
	 * change is always fired.
	 */
	private String webServiceString;
	
	public WebServiceEventContainer() {
		super(WebServiceEventDefinition.class);
	}
	
	@Override
	public String getBaseName() {
		// Base name used for this container type; a different value would break anything that
		// looks up containers by this name.
		return "esWebService";
	}

	public String getWebServiceString() {
		return webServiceString;
	}
	
	@Override
	protected void setEnabledImpl(boolean enabled, boolean recursive) {
		// An WebServiceEventContainer doesn't have to do anything
	}

	/**
	 * Sets the web service string and fires a property change.
	 */
	public void setWebServiceString(String webServiceString) {
		// The old value is read before assignment so listeners receive both the previous and new
		// string in the property change event.
		String oldval = getWebServiceString();
		this.webServiceString = webServiceString;
		changes.firePropertyChange("webServiceString", oldval, webServiceString);
	}

	@Override
	protected void start_() {
		// An WebServiceEventContainer doesn't have to do anything
	}

	@Override
	protected void stop_() {
		// An WebServiceEventContainer doesn't have to do anything
	}
}
