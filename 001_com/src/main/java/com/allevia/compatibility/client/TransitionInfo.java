/*
 * Wraps a DTransitionInfo record about one object's transition and turns its raw data into client
 * objects. The object key and type are read straight from the inner data. Current states, the FSM
 * configuration and the state history are each built on first request and cached in a field. The
 * object type is mapped to a class name, and that name is the key used to fetch the FSM
 * configuration. The configuration item is then picked from that configuration by the item key
 * stored in the inner data.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DTransitionInfo;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class represents Transition Info used for clients.
 */
public class TransitionInfo extends AbstractClient implements Serializable
{
	private DTransitionInfo innerData = null;

	private Vector objectStates = null;

	private FSMConfiguration fsmConfig = null;

	private ObjectStateHistory objectStateHistory = null;

	protected TransitionInfo(Server server)
	{
		this(new DTransitionInfo(), server);
		markNew();
	}

	protected TransitionInfo(DTransitionInfo inner, Server server)
	{
		super(inner, server);
		innerData = inner;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException,
			IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Called before default serialization, as in the sibling client classes; here it only
		// returns the field and changes nothing.
		getInnerData();
		out.defaultWriteObject();
	}

	protected Object getInnerData()
	{
		return innerData;
	}

	/**
	 * Replaces only the wrapped record; the cached states, configuration and history built from
	 * the old record are kept.
	 */
	protected void setInnerData(DTransitionInfo inner)
	{
		innerData = inner;
	}

	public long getObjectKey()
	{
		return innerData.getObjectKey();
	}

	public long getObjectType()
	{
		return innerData.getObjectType();
	}

	public String getObjectClassType()
	{
		return DataTypeMapper.getClassNameByType(innerData.getObjectType());
	}

	/**
	 * Returns current object states
	 * @return Vector of ObjectState
	 */
	public Vector getObjectStates()
	{
		// Built once and cached, so later changes to the inner data are not reflected; a null
		// state array yields an empty vector.
		if (objectStates == null)
		{
			objectStates = new Vector();
			DObjectState[] innerData = this.innerData.getCurrentStates();
			for (int i = 0; (innerData != null) && (i < innerData.length); i++)
			{
				objectStates.add(new ObjectState(innerData[i], getServerImpl()));
			}
		}
		return objectStates;
	}

	/**
	 * Returns the FSMConfigurationItem associated with this transition info
	 * @return FSMConfigurationItem
	 */
	public FSMConfigurationItem getFSMConfigurationItem()
	{
		// Scans the configuration items in order and returns the first whose key equals the inner
		// data's item key; returns null when there is no configuration, no item list or no match.
		FSMConfiguration config = getFSMConfiguration();
		if (config != null)
		{
			Vector items = config.getConfigurationItems();
			if (items != null)
			{
				Iterator iter = items.iterator();
				while (iter.hasNext())
				{
					FSMConfigurationItem item = (FSMConfigurationItem) iter
							.next();
					if (item.getKey() == innerData.getFsmConfigItemKey())
					{
						return item;
					}
				}
			}

		}
		return null;

	}

	public FSMConfiguration getFSMConfiguration()
	{
		try
		{
			// On an AlleviaException the error is logged and null is returned; the field stays
			// null, so the next call tries the lookup again.
			if (fsmConfig == null)
			{
				String tmpClassType = DataTypeMapper
						.getClassNameByType(innerData.getObjectType());
				fsmConfig = (FSMConfiguration) getServerImpl()
						.getFSMConfigurationManager().getObject(tmpClassType);
			}
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getFSMConfiguration()");
		}
		return fsmConfig;
	}

	public ObjectStateHistory getObjectStateHistory()
	{
		if (objectStateHistory == null)
		{
			objectStateHistory = ManagerSupport
					.createObjectStateHistory(innerData
							.getObjectStateHistory(), getServer());
		}
		return objectStateHistory;
	}

	/**
	 * returns the client type
	 * 
	 * @return String the name of client class
	 */
	public String getClassType()
	{
		return "TransitionInfo";
	}

	public String getName()
	{
		// Has no name of its own, so null is returned.
		return null;
	}

	public boolean isAudit()
	{
		return false;
	}

	public boolean isHistorical()
	{
		return false;
	}

}
