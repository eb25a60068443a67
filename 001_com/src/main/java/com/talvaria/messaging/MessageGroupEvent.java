package com.talvaria.messaging;

/**
 * MessageGroupEvent is passed by {@link MessageGroup} to its {@link ApplicationMessageListener}s
 * for every received message and every change of the replicated hashtable or queue.
 */
public class MessageGroupEvent
{
	/** the replicated hashtable / queue was cleared */
	public static final int CONTENTS_CLEARED	= 1;
	/** the replicated hashtable / queue contents were replaced */
	public static final int CONTENTS_SET		= 2;
	/** an entry was added to the replicated queue */
	public static final int ENTRY_ADDED			= 3;
	/** an entry was removed; key (hashtable) or value (queue) */
	public static final int ENTRY_REMOVED		= 4;
	/** a key / value pair was set in the replicated hashtable */
	public static final int ENTRY_SET			= 5;
	/** an application message was received */
	public static final int MESSAGE_RECEIVED	= 6;

	/**
	 * Not checked against the constants; an unlisted number is kept as given and shows as
	 * "<unknown>" in getEventTypeString and toString.
	 */
	private final int eventType;
	private Object key = null;
	private Object value = null;
	private Object sender = null;
	private String messageId = null;

	public MessageGroupEvent( int eventType )
	{
		this.eventType = eventType;
	}

	public MessageGroupEvent( int eventType, Object value )
	{
		this( eventType );
		this.value = value;
	}

	public MessageGroupEvent( int eventType, Object key, Object value )
	{
		this( eventType, value );
		this.key = key;
	}

	public MessageGroupEvent( int eventType, Object sender, String messageId, Object message )
	{
		// The message body is stored as the value, so getValue and getMessage return the same
		// object for a received message.
		this( eventType, message );
		this.sender = sender;
		this.messageId = messageId;
	}

	/** @return one of the type constants of this class */
	public int getEventType()
	{
		return eventType;
	}

	/** @return the event type as text */
	public String getEventTypeString()
	{
		switch( eventType )
		{
			case CONTENTS_CLEARED:	return "CONTENTS_CLEARED";
			case CONTENTS_SET:		return "CONTENTS_SET";
			case ENTRY_ADDED:		return "ENTRY_ADDED";
			case ENTRY_REMOVED:		return "ENTRY_REMOVED";
			case ENTRY_SET:			return "ENTRY_SET";
			case MESSAGE_RECEIVED:	return "MESSAGE_RECEIVED";
			default:				return "<unknown>";
		}
	}

	/** @return the hashtable key of an ENTRY_SET event */
	public Object getKey()
	{
		return key;
	}

	/** @return the entry value, or the message body of a received message */
	public Object getValue()
	{
		return value;
	}

	/** @return the message body of a received message */
	public Object getMessage()
	{
		// Same field as getValue; there is no separate message field.
		return value;
	}

	/** @return the address of the member that sent a received message */
	public Object getSender()
	{
		return sender;
	}

	/** @return the identifier the sender gave a received message */
	public String getMessageId()
	{
		return messageId;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer( getEventTypeString() );
		// Only fields that are set appear, e.g. an ENTRY_SET event with key "a" and value 1 prints
		// "ENTRY_SET key=a value=1".
		if( sender != null )
			sb.append( " from=" ).append( sender );
		if( messageId != null )
			sb.append( " id=" ).append( messageId );
		if( key != null )
			sb.append( " key=" ).append( key );
		if( value != null )
			sb.append( " value=" ).append( value );
		return sb.toString();
	}
}
