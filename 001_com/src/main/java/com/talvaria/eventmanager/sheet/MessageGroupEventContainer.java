/*
 * Connects a MessageGroup while the event sheet runs and forwards each group event to the sheet.
 * The constructor registers this container as the group's listener, so messageEvent receives every
 * MessageGroupEvent. messageEvent runs the child named "messageGroupEvent", or the first child if
 * that name is missing. start_ connects the group only while enabled; stop_ and disabling close
 * it. The property accessors delegate to the group and fire change events on this container.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.messaging.ApplicationMessageListener;
import com.talvaria.messaging.MessageGroup;
import com.talvaria.messaging.MessageGroupEvent;

/**
 * Joins a message group while the event sheet runs; every received message and every change
 * of the replicated hashtable / queue is passed to the sheet as a "messageGroupEvent" event
 * with the argument "msgGroupEvent".
 */
public class MessageGroupEventContainer extends EventDefinitionContainer implements ApplicationMessageListener
{
	public static final String MESSAGE_GROUP_EVENT = "messageGroupEvent";

	private final MessageGroup messageGroup = new MessageGroup();
	/**
	 * Records whether the sheet has started this container, independent of the enabled flag, so
	 * re-enabling knows whether to reconnect.
	 */
	private boolean started;

	public MessageGroupEventContainer()
	{
		super(EventDefinition.class);
		messageGroup.addMessageListener(this);
	}

	public String getBaseName()
	{
		return "esMessageGroup";
	}

	public MessageGroup getMessageGroup()
	{
		return messageGroup;
	}

	public void messageEvent(MessageGroupEvent evt)
	{
		EventSheet sheet = getEventSheet();
		// Events arriving with no sheet or no children are dropped.
		if (sheet == null || getChildCount() == 0)
			return;
		EventComponent ec = getChild(MESSAGE_GROUP_EVENT);
		// If there is no child named MESSAGE_GROUP_EVENT, the child at index 0 handles the event.
		if (!(ec instanceof EventDefinition))
			ec = getChild(0);
		sheet.processEvent((EventDefinition) ec, new ScriptArgument[] { new ScriptArgument("msgGroupEvent", evt) });
	}

	/** Sends a message to one member (dest is a member address) or, with a null dest, to all. */
	public boolean send(Object dest, String messageId, Object msg)
	{
		// The result is whatever the group's send returns; this container adds no checks.
		return messageGroup.send(dest, messageId, msg);
	}

	public String getGroupName() { return messageGroup.getGroupName(); }
	/**
	 * The group holds each value, and this container keeps no copy, so every setter fires its
	 * change with a null old value.
	 */
	public void setGroupName(String s) { messageGroup.setGroupName(s); changes.firePropertyChange("groupName", null, s); }
	public String getHost1() { return messageGroup.getHost1(); }
	public void setHost1(String s) { messageGroup.setHost1(s); changes.firePropertyChange("host1", null, s); }
	public String getHost2() { return messageGroup.getHost2(); }
	public void setHost2(String s) { messageGroup.setHost2(s); changes.firePropertyChange("host2", null, s); }
	public String getHost3() { return messageGroup.getHost3(); }
	public void setHost3(String s) { messageGroup.setHost3(s); changes.firePropertyChange("host3", null, s); }
	public int getProtocolType() { return messageGroup.getProtocolType(); }
	public void setProtocolType(int t) { messageGroup.setProtocolType(t); changes.firePropertyChange("protocolType", null, t); }
	public int getMessageGroupType() { return messageGroup.getMessageGroupType(); }
	public void setMessageGroupType(int t) { messageGroup.setMessageGroupType(t); changes.firePropertyChange("messageGroupType", null, t); }
	public String getTcpHostPort() { return messageGroup.getTcpHostPort(); }
	public void setTcpHostPort(String s) { messageGroup.setTcpHostPort(s); changes.firePropertyChange("tcpHostPort", null, s); }
	public String getUdpAddr() { return messageGroup.getUdpAddr(); }
	public void setUdpAddr(String s) { messageGroup.setUdpAddr(s); changes.firePropertyChange("udpAddr", null, s); }
	public String getUdpPort() { return messageGroup.getUdpPort(); }
	public void setUdpPort(String s) { messageGroup.setUdpPort(s); changes.firePropertyChange("udpPort", null, s); }
	public boolean isSendLocal() { return messageGroup.isSendLocal(); }
	/**
	 * A boolean has only two states, so the old value is reported as the negation of the new one.
	 */
	public void setSendLocal(boolean b) { messageGroup.setSendLocal(b); changes.firePropertyChange("sendLocal", !b, b); }
	public String getConfigDsListName() { return messageGroup.getConfigDsListName(); }
	public void setConfigDsListName(String s) { messageGroup.setConfigDsListName(s); changes.firePropertyChange("configDsListName", null, s); }

	protected void start_()
	{
		// started is set even while disabled, so a later enable can still connect the group
		// through setEnabledImpl.
		started = true;
		if (isEnabled())
		{
			try
			{
				messageGroup.connect();
			}
			catch (Exception e)
			{
				// A failed connect is logged, and started stays true.
				logException(e, this, "start_");
			}
		}
	}

	protected void stop_()
	{
		started = false;
		// close is called whether or not connect succeeded.
		messageGroup.close();
	}

	protected void setEnabledImpl(boolean oldValue, boolean newValue)
	{
		// Disabling closes the group but keeps started. Enabling reconnects only on a
		// false-to-true change while started: a running sheet that is disabled and then enabled
		// connects again, while true-to-true does nothing.
		if (!newValue)
			messageGroup.close();
		else if (!oldValue && started)
			start_();
	}
}
