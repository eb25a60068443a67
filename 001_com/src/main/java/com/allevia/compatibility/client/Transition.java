package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.MessagesManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.dataobjects.DTransition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Client wrapper around a DTransition; the same object is held here and passed to the superclass,
 * so both always refer to one inner record.
 */
public class Transition extends Dependent implements Serializable
{
	private DTransition dTransition;

	/**
	 * This constructor is for creating a new transition
	 * @param flexibleStateModel The model to add to.
	 */
	protected Transition(Categorical flexibleStateModel)
	{
		this(new DTransition(), flexibleStateModel);
		markNew();
	}

	/**
	 * This constructor is for creating a new transition without a parent model
	 * @param server the server this transition belongs to
	 */
	protected Transition(Server server)
	{
		this(new DTransition(), server);
		markNew();
	}

	protected Transition(DTransition inner, Categorical flexibleStateModel)
	{
		super(inner, flexibleStateModel);
		this.dTransition = inner;
	}

	protected Transition(DTransition inner, Server server)
	{
		super(inner, server);
		this.dTransition = inner;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException,
			IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Called for its effect of syncing inner data before the default write; the returned value
		// is discarded.
		getInnerData();
		out.defaultWriteObject();
	}

	protected void setInnerData(DTransition inner)
	{
		// Replacing the inner record and setting the field happen under the root lock so readers
		// never see the two out of step.
		synchronized (getRootLockObject())
		{
			super.setInnerData(inner);
			this.dTransition = inner;
			// A null inner record clears the reference without firing a refresh event.
			if (inner != null)
			{
				fireRefreshed();
			}
		}
	}

	protected Object getInnerData()
	{
		synchronized (getRootLockObject())
		{
			super.getInnerData();
			return this.dTransition;
		}
	}

	/**
	 * returns the client type
	 * 
	 * @return String the name of client class
	 */
	public String getClassType()
	{
		return "Transition";
	}

	/**
	 * Get the native language message Id.
	 * @return The message Id.
	 */
	public String getMessageId()
	{
		synchronized (getRootLockObject())
		{
			// Throws NullPointerException if the inner record was set to null through
			// setInnerData.
			return dTransition.getNameMessageId();
		}
	}

	/**
	 * Set the messageId. This should only occur when the transition is being put
	 * in the Message Editor for localization.
	 * @param messageId
	 */
	public void setMessageId(String messageId)
	{
		synchronized (getRootLockObject())
		{
			String oldName = getMessageId();
			dTransition.setNameMessageId(messageId);
			// The new value is read back through the getter rather than taken from the argument,
			// so listeners see what the inner record actually stored.
			firePropertyChange("messageId", oldName, getMessageId());
			markChanged();
		}
	}

	/**
	 * Get the Message Pack key for the MessagePack containing this Object Key
	 * @return The key of the message pack.
	 */
	public long getMessagePackKey()
	{
		synchronized (getRootLockObject())
		{
			// Throws ClassCastException if the parent is not a FlexibleStateModel, and
			// NullPointerException when the transition was built without a parent model.
			FlexibleStateModel parent = (FlexibleStateModel) getParent();
			return parent.getMessagePackKey();
		}
	}

	/**
	 * Get the Message Pack name for this Transition's model
	 * @return The Message pack name.
	 */
	public String getMessagePack()
	{
		synchronized (getRootLockObject())
		{
			FlexibleStateModel parent = (FlexibleStateModel) getParent();
			return parent.getMessagePackName();
		}
	}

	/**
	 * @return True for the Transition Object
	 */
	public boolean isNameEditable()
	{
		return true;
	}

	public boolean isEditable()
	{
		return false;
	}

	/**
	 * returns the transition as a string
	 * 
	 * @return String the name of the transition
	 */
	public String toString()
	{
		return dTransition.getName();
	}

	/**
	 * This overloads equals rather than overriding equals(Object), so collections and hashCode
	 * ignore it; it compares names case-insensitively and throws on a null argument.
	 */
	public boolean equals(Transition transition)
	{
		synchronized (getRootLockObject())
		{
			return this.getName().equalsIgnoreCase(transition.getName());
		}
	}

	/**
	 * returns the localized name (via message pack)
	 * 
	 * @return String the name (based on key and current default locale)
	 */
	public String getLocalizedName()
	{
		synchronized (getRootLockObject())
		{
			String name = null;
			try
			{
				ServerImpl sImpl = this.getParent().getServerImpl();
				MessagesManager msgManager = sImpl.getMessagesManager();
				DsMessages msgPack = (DsMessages) msgManager.getObject(this
						.getMessagePackKey());
				name = msgPack.getValue(this.getMessageId());
			}
			catch (Exception e)
			{
				name = getName();
			}

			// A pack that has no entry for the message id also falls back to the plain name.
			if (name == null)
			{
				name = getName();
			}
			return name;
		}
	}

}
