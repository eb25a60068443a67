package com.talvaria.activity;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.Functions;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activityset.ActivitySetUtility;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base of the non-GUI activities (add-on type 2). An activity holds its configuration, input and
 * output items and does its work in execute(); it has no state of its own. A host implementing
 * IActivity (ActivityProxy on forms, ActivityEventContainer on event sheets, ActivityContainer in
 * activity sets) runs it on an ActivityThread and is set as its parent.
 */
public abstract class Activity implements IActivityConfiguration {

	/** Configuration values by item name. */
	private final Hashtable configurationItems = new Hashtable();

	/** Input values by item name, set by the host before a run. */
	private final Hashtable inputItems = new Hashtable();

	/** Output values by item name, set by execute(). */
	private final Hashtable outputItems = new Hashtable();

	/** The response of the last run that failed; null after a successful run or a reset. */
	private Response lastError = null;

	protected Environment environment = null;

	protected ServerImpl server = null;

	/** The host running this activity; its event scripts are run through it. */
	protected IActivity parent = null;

	/** The script functions of the form hosting this activity; null outside forms. */
	protected Functions functions = null;

	protected Activity() {
	}

	/**
	 * Loads the named Activity subclass and creates an instance with its no-argument
	 * constructor.
	 *
	 * @throws ClassNotFoundException if the class cannot be loaded, is no Activity or cannot be
	 *             instantiated
	 */
	public static Activity makeInstance(String className) throws ClassNotFoundException {
		// A blank name is rejected before any class loading is tried.
		if (className == null || className.trim().length() == 0)
			throw new ClassNotFoundException("No activity class name given");
		Class activityClass = ActivitySetUtility.getActivityClass(className.trim());
		// Checked before instantiation, so a class that is not an Activity is never constructed.
		if (!Activity.class.isAssignableFrom(activityClass))
			throw new ClassNotFoundException(className + " is not an " + Activity.class.getName());
		try {
			// This needs an accessible no-argument constructor. Exceptions thrown by that
			// constructor are not wrapped here.
			return (Activity) activityClass.newInstance();
		} catch (InstantiationException e) {
			// Reflection failures are reported as ClassNotFoundException, so callers handle a
			// single exception type.
			throw new ClassNotFoundException(e.toString(), e);
		} catch (IllegalAccessException e) {
			throw new ClassNotFoundException(e.toString(), e);
		}
	}

	/**
	 * Does the work of the activity with the current configuration and input items, setting the
	 * output items. A null result means "not finished yet" to a pooled thread, which calls again.
	 */
	protected abstract Response execute();

	/**
	 * Checks the input items against inputDescriptors() (when an environment is set, since errors
	 * need its server), then runs execute(). A failing response is kept as the last error; an
	 * exception without an environment gives null, which ActivityThread takes as an error.
	 */
	public Response activityExecute() {
		Response response = null;
		try {
			ItemDescriptor[] rules = inputDescriptors();
			// Without an environment, inputs are not validated, and execute runs on whatever
			// inputs are set.
			if (rules != null && environment != null) {
				Response validation = ActivityUtility.validateItems(false, environment, rules, inputItems, null);
				if (validation.isError()) {
					// A validation error returns before execute, leaving the outputs as they were.
					lastError = validation;
					return validation;
				}
			}
			response = execute();
		} catch (Throwable t) {
			EventLog.logException(t, this, "activityExecute()");
			response = ActivityUtility.createErrorResponse(environment, t);
		}
		// A null response means not finished yet and leaves the last error unchanged. Any other
		// response sets or clears it.
		if (response != null)
			lastError = response.isError() ? response : null;
		return response;
	}

	/** Called by the host before the first run; clears the error of an earlier run. */
	public void startup() {
		lastError = null;
	}

	/** Called by the host when it stops; the outputs and the form functions are released. */
	public void shutdown() {
		// The last error is kept here; startup or reset clears it.
		outputItems.clear();
		functions = null;
	}

	/** Back to idle: outputs and last error are cleared; configuration and inputs stay. */
	public void reset() {
		outputItems.clear();
		lastError = null;
	}

	/** The unqualified class name; hosts name the activity thread after it. */
	public String getBaseName() {
		String name = getClass().getName();
		// For example, "com.talvaria.activity.FooActivity" gives "FooActivity". A class without a
		// package keeps its whole name, and a nested class keeps its "$".
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public String getActivityDescription() {
		return getBaseName();
	}

	/**
	 * Names of the events this activity raises itself (fireEvaluateScript), beyond the state
	 * events; hosts offer a script for each. None by default.
	 */
	public String[] getActivityEvents() {
		return new String[0];
	}

	/** Runs the host's script for one of getActivityEvents(); null without a host. */
	protected Object fireEvaluateScript(String eventName, ScriptArgument[] arguments) {
		if (parent == null)
			return null;
		return parent.fireActivityEvaluateScript(eventName, arguments);
	}

	// Configuration

	public Object getConfigurationItem(String name) {
		return configurationItems.get(name);
	}

	/** A null value removes the item. */
	public void setConfigurationItem(String name, Object value) {
		ActivityUtility.putItem(configurationItems, name, value);
	}

	/** The configuration as serialized items, e.g. for export with an activity set step. */
	public ConfigurationItem[] getConfiguration() {
		Vector items = new Vector();
		// Hashtable order is unspecified, so the items may come out in any order.
		for (Enumeration e = configurationItems.keys(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			ConfigurationItem item = new ConfigurationItem();
			item.setName(name);
			item.setDataObject(configurationItems.get(name));
			items.add(item);
		}
		return (ConfigurationItem[]) items.toArray(new ConfigurationItem[items.size()]);
	}

	/** Replaces the whole configuration; null leaves none. */
	public void setConfiguration(ConfigurationItem[] configuration) {
		// Cleared first so that items missing from the new array are dropped. Entries that are
		// null or have no name are skipped.
		configurationItems.clear();
		for (int i = 0; configuration != null && i < configuration.length; i++) {
			if (configuration[i] != null && configuration[i].getName() != null)
				ActivityUtility.putItem(configurationItems, configuration[i].getName(), configuration[i].getDataObject());
		}
	}

	// Inputs and outputs

	public Object getInputItem(String name) {
		return inputItems.get(name);
	}

	public void setInputItem(String name, Object value) {
		ActivityUtility.putItem(inputItems, name, value);
	}

	public Object getOutputItem(String name) {
		return outputItems.get(name);
	}

	/** For execute(): a null value removes the output. */
	protected void setOutputItem(String name, Object value) {
		ActivityUtility.putItem(outputItems, name, value);
	}

	public Response getLastError() {
		return lastError;
	}

	// Host wiring; subclasses use the fields directly

	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	public void setServer(ServerImpl server) {
		this.server = server;
	}

	public void setParent(IActivity parent) {
		this.parent = parent;
	}

	public void setFunctions(Functions functions) {
		this.functions = functions;
	}
}
