package com.allevia.compatibility.ui.livedata;

import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.INonVisualComponent;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.livedata.LiveData;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Non-visual form component that owns a LiveData configuration (servers, groups, items) and runs
 * it while the form runs. It registers itself as the LiveData's property listener, which makes it
 * the host through which LiveData resolves the form's script functions (see getTopParent).
 */
public class LiveDataControl extends CComponent implements INonVisualComponent, PropertyChangeListener
{
	private static final String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged" };

	private LiveData liveData = new LiveData();

	public LiveData getLiveData()
	{
		return liveData;
	}

	/** Replaces the configuration; the control stays the listener of the current one only. */
	public void setLiveData(LiveData value)
	{
		LiveData old = liveData;
		// A null old or new configuration is allowed, and setLiveData(null) leaves the control
		// listening to nothing.
		if (old != null)
			old.removeEventListener(PropertyChangeListener.class, this);
		liveData = value;
		if (liveData != null)
			liveData.addEventListener(PropertyChangeListener.class, this);
		firePropertyChange("liveData", old, value);
	}

	/** Changes inside the LiveData configuration are reported as changes of this control. */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// For example, a change named "servers" inside the configuration reaches the form as
		// "liveData.servers".
		firePropertyChange("liveData." + evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
	}

	public String getBaseName()
	{
		return "liveData";
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	protected void start_(boolean web)
	{
		setWeb(web);
		if (liveData == null)
			return;
		// Removing first keeps the control registered only once, even if setLiveData already added
		// it or start_ runs again.
		liveData.removeEventListener(PropertyChangeListener.class, this);
		liveData.addEventListener(PropertyChangeListener.class, this);
		try
		{
			liveData.start();
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "start_");
		}
	}

	protected void stop_()
	{
		// Only a started configuration is stopped, so a failed or skipped start leaves nothing to
		// stop.
		if (liveData == null || !liveData.isStarted())
			return;
		try
		{
			liveData.stop();
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "stop_");
		}
	}
}
