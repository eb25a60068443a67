package com.talvaria.livedata;

import com.allevia.compatibility.pnuts.FunctionInfo;
import com.allevia.core.eventlog.EventLog;

/**
 * A named group of items of one server, read and written together. Name, active flag, update rate,
 * items and the names of the script callbacks persist; the FTLD group exists between start and
 * stop. Data changes and completed asynchronous reads and writes call the script function assigned
 * by a script, or else the one named in the group.
 */
public class LiveDataGroup extends LiveDataBase implements FTLDGroupListener {
	private String name;
	private boolean active = true;
	private int updateRate;
	private LiveDataItems items;
	private String dataChangeFunctionName;
	private String asynchReadFunctionName;
	private String asynchWriteFunctionName;
	/**
	 * Parent links, FTLD objects and assigned callbacks are not serialized; setParent, start and
	 * scripts set them again.
	 */
	transient LiveDataGroups parent;
	transient FTLDGroup ftldGroup;
	transient FunctionInfo dataChangeFunction;
	transient FunctionInfo asynchReadFunction;
	transient FunctionInfo asynchWriteFunction;

public	LiveDataGroup() {super();}

	protected void	start() throws FTException {
		// The FTLD group must exist before the items start, since they are added to it.
		getFTLDGroup();
		if (items != null) {
			items.start();
		}
	}

	protected void	stop() throws FTException {
		// Items are stopped while the FTLD group still exists.
		if (items != null) {
			items.stop();
		}
		if (ftldGroup != null) {
			ftldGroup.removeEventListener(this);
			// Removes the same root listener that getFTLDGroup added.
			ftldGroup.removeEventListener((FTLDGroupListener) getParent(LiveData.class));
			LiveDataServer server = (LiveDataServer) getParent(LiveDataServer.class);
			// Without a server or FTLD server, the group is only dropped here and not removed from
			// the server.
			if (server != null && server.ftldServer != null) {
				server.ftldServer.removeGroup(ftldGroup);
			}
			// Cleared so that the next getFTLDGroup builds a new group.
			ftldGroup = null;
		}
	}

public	LiveDataGroups	getParent()					{return parent;}
protected void		setParent(LiveDataGroups newParent)	{parent = newParent;}

public String	getName()		{return name;}
public boolean	isActive()		{return active;}
public int		getUpdateRate()	{return updateRate;}

public void	setName(String name) throws FTException {
	// Blank or null names are rejected; stored names are always trimmed.
	if (name == null || name.trim().length() == 0)
		throw new FTException(LiveDataError.ERROR_SET_GROUP_NAME);

	String oldName = getName();
	// The event and the FTLD group both get the trimmed name.
	this.name = name.trim();
	firePropertyChange("name", oldName, getName());
	if (ftldGroup != null)
		ftldGroup.setName(getName());
}

public void	setActive(boolean newActive) {
	boolean oldActive = isActive();
	active = newActive;
	firePropertyChange("active", oldActive, isActive());
	if (ftldGroup != null)
		ftldGroup.setActive(isActive());
}

/**
 * Update rate in milliseconds; negative rates are rejected.
 */
public void	setUpdateRate(int newUpdateRate) throws FTException {
	// Zero is accepted.
	if (newUpdateRate < 0)
		throw new FTException(LiveDataError.ERR_BAD_UPDATERATE);

	int oldUpdateRate = getUpdateRate();
	updateRate = newUpdateRate;
	firePropertyChange("updateRate", oldUpdateRate, getUpdateRate());
	if (ftldGroup != null)
		ftldGroup.setUpdateRate(getUpdateRate());
}

public LiveDataItems getItems() {
	// Created on demand, so this never returns null, though the field can still be null in start
	// and stop.
	if (items == null) {
		items = new LiveDataItems();
		items.setParent(this);
	}
	return items;
}

public void setItems(LiveDataItems newItems) {
	// The parent link is set first, so the items can reach this group and its server.
	if (newItems != null) newItems.setParent(this);
	items = newItems;
}

public String getDataChangeFunctionName()	{return dataChangeFunctionName;}
public String getAsynchReadFunctionName()	{return asynchReadFunctionName;}
public String getAsynchWriteFunctionName()	{return asynchWriteFunctionName;}

public void setDataChangeFunctionName(String newName) {
	String oldName = dataChangeFunctionName;
	dataChangeFunctionName = newName;
	firePropertyChange("dataChangeFunctionName", oldName, newName);
}

public void setAsynchReadFunctionName(String newName) {
	String oldName = asynchReadFunctionName;
	asynchReadFunctionName = newName;
	firePropertyChange("asynchReadFunctionName", oldName, newName);
}

public void setAsynchWriteFunctionName(String newName) {
	String oldName = asynchWriteFunctionName;
	asynchWriteFunctionName = newName;
	firePropertyChange("asynchWriteFunctionName", oldName, newName);
}

/** Script callbacks assigned at run time; they take precedence over the named functions. */
public void setDataChangeFunction(FunctionInfo function)	{dataChangeFunction = function;}
public void setAsynchReadFunction(FunctionInfo function)	{asynchReadFunction = function;}
public void setAsynchWriteFunction(FunctionInfo function)	{asynchWriteFunction = function;}

/**
 * Synchronous read from the cache or the device (see LiveDataSource); one ItemData per item.
 */
public ItemData[] read(LiveDataItem[] items, int source) throws FTException {
	// Reading before start creates the FTLD group through getFTLDGroup.
	TagData[] data = getFTLDGroup().read(toFTLDItems(items), source);
	ItemData[] result = new ItemData[data.length];
	for (int i = 0; i < data.length; i++) {
		// One result per returned tag, in the same order.
		result[i] = new ItemData(data[i]);
	}
	return result;
}

/**
 * Synchronous write; returns per item null or the error. Null values are rejected before sending.
 */
public FTException[] write(LiveDataItem[] items, Object[] values) throws FTException {
	// Checked before getFTLDGroup, so bad values never create the FTLD group.
	checkValues(items, values);
	return getFTLDGroup().write(toFTLDItems(items), values);
}

/**
 * Asynchronous read; the result goes to the asynch read function as a GroupDataEvent.
 */
public AsyncTransaction asynchRead(LiveDataItem[] items, int source) throws FTException {
	return new AsyncTransaction(getFTLDGroup().asyncRead(toFTLDItems(items), source));
}

/**
 * Asynchronous write; the result goes to the asynch write function as a GroupWriteEvent.
 */
public AsyncTransaction asynchWrite(LiveDataItem[] items, Object[] values) throws FTException {
	checkValues(items, values);
	return new AsyncTransaction(getFTLDGroup().asyncWrite(toFTLDItems(items), values));
}

/**
 * Cancels a pending transaction; the confirmation goes to the read or write function as a
 * GroupCancelEvent.
 */
public void cancel(AsyncTransaction transaction) throws FTException {
	getFTLDGroup().cancel(transaction.getFTLDTransaction());
}

public FTLDGroup getFTLDGroup() throws FTException {
	if (ftldGroup == null) {
		// Requires an enclosing server; both this group and the root LiveData listen to it.
		LiveDataServer server = (LiveDataServer) getParent(LiveDataServer.class);
		// Settings are copied only on creation; later changes reach the group through the setters.
		ftldGroup = server.getFTLDServer().addGroup(getName());
		ftldGroup.setActive(isActive());
		ftldGroup.setUpdateRate(getUpdateRate());
		ftldGroup.addEventListener(this);
		ftldGroup.addEventListener((FTLDGroupListener) getParent(LiveData.class));
	}
	return ftldGroup;
}

public void dataChange(FTLDGroupDataEvent event) {
	callFunction(dataChangeFunction, dataChangeFunctionName, new GroupDataEvent(this, event));
}

public void readComplete(FTLDGroupDataEvent event) {
	callFunction(asynchReadFunction, asynchReadFunctionName, new GroupDataEvent(this, event));
}

public void writeComplete(FTLDGroupWriteEvent event) {
	callFunction(asynchWriteFunction, asynchWriteFunctionName, new GroupWriteEvent(this, event));
}

public void cancelComplete(FTLDGroupCancelEvent event) {
	// A cancel goes to the read or the write callback, depending on the type of the transaction.
	if (event.getTransaction().isRead())
		callFunction(asynchReadFunction, asynchReadFunctionName, new GroupCancelEvent(this, event));
	else
		callFunction(asynchWriteFunction, asynchWriteFunctionName, new GroupCancelEvent(this, event));
}

/**
 * Calls the assigned function, or else the named one resolved through the LiveData host, with the
 * event as its only argument; script errors are logged.
 */
private void callFunction(FunctionInfo function, String functionName, Object event) {
	// An assigned function wins; a name is resolved on every call and not cached. A null or empty
	// name with no function calls nothing.
	if (function == null && functionName != null && functionName.length() > 0) {
		LiveData liveData = (LiveData) getParent(LiveData.class);
		if (liveData != null)
			function = liveData.getFunctionInfo(functionName);
	}
	if (function != null) {
		try {
			function.call(new Object[] {event});
		}
		catch (Throwable e) {
			EventLog.logException(e, this, "callFunction(" + function + ")");
		}
	}
}

private FTLDItem[] toFTLDItems(LiveDataItem[] items) throws FTException {
	FTLDItem[] ftldItems = new FTLDItem[items.length];
	for (int i = 0; i < items.length; i++) {
		// Each item resolves its own FTLD item, and the order of the items is kept.
		ftldItems[i] = items[i].getFTLDItem();
	}
	return ftldItems;
}

private void checkValues(LiveDataItem[] items, Object[] values) throws FTException {
	// E.g. two items with one value give ERR_WRITE; values {5, null} give ERR_WRITE_NULL.
	if (values == null || values.length != items.length)
		throw new FTException(LiveDataError.ERR_WRITE);
	for (int i = 0; i < values.length; i++) {
		if (values[i] == null)
			throw new FTException(LiveDataError.ERR_WRITE_NULL);
	}
}

public String	toString()	{return getName();}
}
