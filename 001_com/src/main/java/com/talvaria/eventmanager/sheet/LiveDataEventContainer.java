package com.talvaria.eventmanager.sheet;

import com.talvaria.livedata.LiveData;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hosts a LiveData tree in an event sheet. The LiveData items call the script functions of the
 * sheet (see LiveData.getFunctionInfo); the data is connected while the sheet runs.
 */
public class LiveDataEventContainer extends EventDefinitionContainer implements PropertyChangeListener
{
	private LiveData liveData = new LiveData();
	private boolean started;

	public LiveDataEventContainer()
	{
		super(EventDefinition.class);
		// Registered at once, so changes of the default tree are relayed before setLiveData is
		// ever called.
		liveData.addEventListener(PropertyChangeListener.class, this);
	}

	public String getBaseName()
	{
		return "esLiveData";
	}

	public LiveData getLiveData()
	{
		return liveData;
	}

	public void setLiveData(LiveData value)
	{
		LiveData old = liveData;
		// The listener moves with the tree, so only the current tree's changes are relayed; null
		// leaves no tree.
		if (old != null)
			old.removeEventListener(PropertyChangeListener.class, this);
		liveData = value;
		if (liveData != null)
			liveData.addEventListener(PropertyChangeListener.class, this);
		changes.firePropertyChange("liveData", old, value);
	}

	/** Relays the changes of the LiveData tree as "liveData.*" properties of this container. */
	public void propertyChange(PropertyChangeEvent evt)
	{
		changes.firePropertyChange("liveData." + evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
	}

	protected void start_()
	{
		// Recorded even when disabled or without data, so that enabling later can start the data.
		started = true;
		// Checking isStarted makes a repeated start_ do nothing.
		if (liveData != null && isEnabled() && !liveData.isStarted())
		{
			try
			{
				liveData.start();
			}
			catch (Exception e)
			{
				logException(e, this, "start_");
			}
		}
	}

	protected void stop_()
	{
		started = false;
		if (liveData != null && liveData.isStarted())
		{
			try
			{
				liveData.stop();
			}
			catch (Exception e)
			{
				logException(e, this, "stop_");
			}
		}
	}

	protected void setEnabledImpl(boolean oldValue, boolean newValue)
	{
		// Disabling stops the data, not the sheet, so enabling while the sheet runs starts it again.
		boolean sheetRunning = started;
		if (!newValue)
			stop_();
		else if (sheetRunning)
			start_();
		// stop_ and start_ overwrite the flag, so the sheet's own running state is restored here.
		started = sheetRunning;
	}
}
