/*
 * Wraps a JGroups JChannel as a configurable bean. The setters record the group name, hosts,
 * ports, protocol and group type, fire a property change, and refuse once connected. connect()
 * then builds the protocol stack, either from XML lines held in a named DsList or from a generated
 * tcp or udp file, and joins the group; for the hashtable or queue group types it also creates a
 * replicated map or distributed queue. Incoming ApplicationMessage payloads and the notifications
 * of those replicated structures become MessageGroupEvent objects handed to each registered
 * ApplicationMessageListener. send() wraps a payload and sends it to one member or to the whole
 * group, and close() releases everything so that configuration can change again.
 */
package com.talvaria.messaging;

import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jgroups.Address;
import org.jgroups.ChannelException;
import org.jgroups.ChannelFactory;
import org.jgroups.ExtendedReceiverAdapter;
import org.jgroups.JChannel;
import org.jgroups.Message;
import org.jgroups.View;
import org.jgroups.blocks.DistributedQueue;
import org.jgroups.blocks.ReplicatedHashMap;
import org.jgroups.conf.XmlConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;


public class MessageGroup implements DistributedQueue.Notification, ReplicatedHashMap.Notification
{
	/**
	 * Serializable envelope put on the channel by send; messageReceived ignores any payload that
	 * is not of this type.
	 */
	private static class ApplicationMessage implements Serializable
	{
		static final int EVENT_MSG		= 1;

		// message body
		Object							msgBody 		= null;
		String							msgId			= null;
		int								msgType			= 0;

		ApplicationMessage( int msgType, String msgId, Object msgBody )
		{
			this.msgType = msgType;
			this.msgId = msgId;
			this.msgBody = msgBody;
		}

		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			sb.append( type2String(msgType) );
			if( msgId != null )
				sb.append( "\nid ="+msgId );
			if( msgBody != null )
				sb.append( "\nbody="+msgBody );
			return sb.toString();
		}

		/**
		 * Maps EVENT_MSG (1) to "EVENT" and any other value to "<unknown>", for toString only.
		 */
		String type2String( int type )
		{
			switch( type )
			{
				case EVENT_MSG:		return "EVENT";
				default:			return "<unknown>";
			}
		}
	}

	/**
	 * Adds the Queue interface to DistributedQueue so that getQueue can return it as that type;
	 * the constructor only passes its arguments on.
	 */
	private static class MessageQueue extends DistributedQueue implements Queue
	{
		public MessageQueue(String name, ChannelFactory factory, String props, long state_timeout) throws ChannelException
        {
            super(name, factory, props, state_timeout);
        }
	}

	/**
	 * Selects which template writeChannelProperties fills; connect handles only these two values
	 * explicitly.
	 */
	public static final int PROTOCOL_UDP = 1;
	public static final int PROTOCOL_TCP = 2;

	/**
	 * messageGroupType status
	 */
	public static final int TYPE_MESSAGE			= 1;
	public static final int TYPE_HASHTABLE		= 2;
	public static final int TYPE_QUEUE			= 3;

	/**
	 * default host used to configure jgroups tcp protocol
	 */
	protected static String DEFAULT_HOST = "localhost";

	/**
	 * default tcp hostport for Unicast used to configure jgroups tcp protocol
	 */
	protected static String TCP_HOST_PORT = "17800";

	/**
	 * default udp address used to configure jgroups udp protocol
	 */
	protected static String UDP_ADDR = "228.10.10.10";

	/**
	 * default udp port for Multicast used to configure jgroups udp protocol
	 */
	protected static String UDP_PORT = "45588";

	// address is the initial hosts list for TCP and unused for UDP
	protected File writeChannelProperties( int protocolType, String address, String port, String groupName )
		throws Exception
	{
		// The file is named after the group and resolved against the working directory, so group
		// "orders" with TCP writes orders_tcp.xml. Any protocol value other than TCP falls back to
		// the UDP template.
		File outfile = null;

		switch( protocolType )
		{
			case PROTOCOL_UDP:
			{
				outfile = new File( groupName+ "_udp.xml" );
				JGroupsConfigUtils.createUdpProperties( outfile, port );
				break;
			}
			case PROTOCOL_TCP:
			{
				outfile = new File( groupName+ "_tcp.xml" );
				// Passed to the template's port_range attribute, so the stack probes a range of
				// ports starting at the bind port.
				final int port_range = 1;
				JGroupsConfigUtils.createTcpProperties( outfile, port, port_range, address );
				break;
			}
			default: // invalid protocol
			{
				outfile = new File( groupName+ "_udp.xml" );
				JGroupsConfigUtils.createUdpProperties( outfile, port );
				break;
			}
		}
		return outfile;
	}

    /**
     * Fires bean property events for the setters; PropertyChangeSupport skips the event when old
     * and new values are equal and non-null.
     */
    protected PropertyChangeSupport changes = null;
	private JChannel channel = null;
	private String groupName = "message-group";
	private ReplicatedHashMap hashtable = null;
	/**
	 * host1 to host3 form the TCP initial hosts list through createPingString; blank entries are
	 * left out.
	 */
	private String host1 = DEFAULT_HOST;
	private String host2 = null;
	private String host3 = null;
	/**
	 * Decides whether connect also creates a replicated hash map, a distributed queue, or neither.
	 */
	private int messageGroupType = TYPE_MESSAGE;

	/**
	 * list of ApplicationMessageListener
	 */
	final List messageListeners = new ArrayList( );
	private int protocolType = PROTOCOL_TCP;
	private MessageQueue queue = null;
	/**
	 * Passed to JChannel.LOCAL before connecting, which controls whether this member also receives
	 * the messages it sends.
	 */
	private boolean sendLocal = false;

	/**
	 * These stay null until set; the getters fill in the class defaults only when no DsList
	 * configuration is named.
	 */
	private String tcpHostPort;
	private String udpAddr;
	private String udpPort;
	/**
	 * When non-blank, connect reads the protocol stack from this list instead of writing a file.
	 */
	private String configDsListName;

	/**
     * <p>
     * Default constructor
     * </p>
     */
	public MessageGroup()
	{
        this.changes = new PropertyChangeSupport(this);
	}

	/**
	 * Null and already-registered listeners are ignored; registration order is the order in which
	 * sendMessageGroupEvent notifies them.
	 */
	public final void addMessageListener( ApplicationMessageListener ml )
	{
		if( ml != null && !messageListeners.contains( ml ) )
			messageListeners.add( ml );
	}

    public void addPropertyChangeListener(PropertyChangeListener pcl)
    {
        this.changes.addPropertyChangeListener(pcl);
    }

    /**
     * Each field is nulled after release, so the "after connecting" checks in the setters pass
     * again and connect can rebuild from scratch.
     */
    public void close( )
    {
    	if( this.channel != null )
    	{
        	this.channel.close();
        	this.channel = null;
    	}
    	if( this.hashtable != null )
    	{
			// The notifier is removed before stop, so this object stops receiving map or queue
			// callbacks before those structures shut down.
			this.hashtable.removeNotifier(this);
			this.hashtable.stop();
    		this.hashtable = null;
    	}
    	if( this.queue != null )
    	{
			this.queue.removeNotifier(this);
			this.queue.stop();
    		this.queue = null;
    	}
    }

    /**
     * Throws IllegalStateException when no group name is set; any failure while loading the
     * configuration or building the channel is rethrown as ChannelException carrying only the
     * cause's message.
     */
    public void connect() throws ChannelException
    {
        if( groupName != null )
        {
			Element elm = null;
			// A blank or whitespace-only name counts as unset, so the generated-file path is used
			// instead.
			if( configDsListName != null && configDsListName.trim().length() > 0 )
			{
				EventLog.Write( "Loading DsList containing JGroup configuration "+configDsListName );
				DsList dsList= null;
				try { 
					dsList = (DsList)ServerImpl.getDefaultServer().getListManager().getObject(configDsListName);
				}
				catch( Exception ex )
				{
					throw new ChannelException( "Cannot retrieve DsList configuration "+ex.getMessage() );
				}
				
				// read DsList contents and convert to XML document
				try { elm = readDsList( dsList ); }
				catch( Exception ex ) { throw new ChannelException( "Cannot parse DsList configuration "+ex.getMessage() ); }
			}

        	try
        	{
				String channelProperties = null;
    	        // When the channel already exists, its creation is skipped and channelProperties
    	        // stays null for the steps below.
    	        if( this.channel == null )
	        	{
					if( elm == null )
					{
						File jgroupFile = null;
						// Any protocolType other than UDP or TCP leaves jgroupFile null, so the
						// channel is created with null properties.
						switch( this.protocolType )
						{
							case PROTOCOL_UDP:
								File sFile = writeChannelProperties( PROTOCOL_UDP, getUdpAddr(), getUdpPort(), groupName );
								jgroupFile = sFile;
								break;
			
							case PROTOCOL_TCP:
								// The initial hosts come from createPingString; for example, host1
								// "a" and host2 "b" with port 17800 give "a[17800],b[17800]". The
								// bind port comes from getTcpHostPort.
								sFile = writeChannelProperties( PROTOCOL_TCP, createPingString(TCP_HOST_PORT,true), getTcpHostPort(), groupName );
								jgroupFile = sFile;
								break;
						}

				    	channelProperties = jgroupFile != null ? jgroupFile.getAbsolutePath() : null;
						this.channel = new JChannel( channelProperties );
					}
					else
					{
						this.channel = new JChannel( elm );
						// The element is turned back into a protocol stack string so that the
						// replicated map or queue below can be built with the same stack.
						channelProperties = XmlConfigurator.getInstance( elm ).getProtocolStackString();
					}

			        // The option and the receiver are installed before connect, so the first
			        // message or view after joining already reaches messageReceived or
			        // viewChanged.
			        this.channel.setOpt( JChannel.LOCAL, Boolean.valueOf( sendLocal ) );
					this.channel.setReceiver( new ExtendedReceiverAdapter()
                    {
    					public void receive( Message msg )
		    			{
		    				messageReceived( msg );
    					}

						public void viewAccepted( View view )
						{
							viewChanged( view );
						}
					});

					this.channel.connect( groupName );
					EventLog.Write( "Connected to message group: "+groupName );
    	    	}
        	    // When the channel already existed, this logs null.
        	    EventLog.Write( "JChannel property: \r\n"+channelProperties );

				// only one of these can be set at a time
				switch( messageGroupType )
				{
					case TYPE_HASHTABLE:
					{
						// The map and the queue each open their own channel, named after the group
						// with a suffix, using the same stack and a 10000 ms state transfer
						// timeout; their callbacks come back through the Notification methods of
						// this class.
						this.hashtable = new ReplicatedHashMap( groupName + "-rht", null, channelProperties, 10000L );
						this.hashtable.addNotifier( this );
						break;
					}
					case TYPE_QUEUE:
					{
						this.queue = new MessageQueue( groupName + "-rq", null, channelProperties, 10000L );
						this.queue.addNotifier( this );
						break;
					}
				}
			}
    	    catch( Exception cfcEx )
    	    {
    	    	// Failures are printed and logged before being rethrown, and only the message of
    	    	// the cause is kept in the ChannelException.
    	    	cfcEx.printStackTrace();
    	    	logException( cfcEx, this, "connect" );
    	    	throw new ChannelException( "Cannot connect to message group "+cfcEx.getMessage() );
    	    }
		}
		else
		{
        	throw new IllegalStateException( "Group name must be configured becore calling connect" );
		}
    }

	/**
	 * Event codes used by this class: 1 contents cleared, 2 contents set, 3 entry added, 4 entry
	 * removed, 5 entry set, 6 application message received.
	 */
	public void contentsCleared()
	{
		MessageGroupEvent mge = new MessageGroupEvent( 1 );
		sendMessageGroupEvent( mge );
	}

	public void contentsSet(Collection entries)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 2 );
		sendMessageGroupEvent( mge );
	}

	public void contentsSet(Map new_entries)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 2 );
		sendMessageGroupEvent( mge );
	}

    /**
     * Uses tcpHostPort when it has content and def_port otherwise; host1 falls back to
     * DEFAULT_HOST, and host2 and host3 are appended only when non-blank, all sharing one port.
     * For example, host1 null, host3 "c" and no tcpHostPort with "17800" give
     * "localhost[17800],c[17800]".
     */
    private String createPingString( String def_port, boolean forceDefault )
    {
		StringBuffer sb = new StringBuffer( );
    	final String value = def_port;
    	final String host = DEFAULT_HOST;

		String port1 = stringHasContent( tcpHostPort ) ? tcpHostPort : value;
		String host1 = stringHasContent( this.host1 ) ? this.host1 : host;
		sb.append( host1 ).append( "[" ).append( port1 ).append( "]" );
		if( stringHasContent( this.host2 ) )
			sb.append( "," ).append(this.host2).append( "[" ).append( port1 ).append("]");
		if( stringHasContent( this.host3 ) )
			sb.append( "," ).append(this.host3).append( "[" ).append( port1 ).append("]");

    	return sb.toString();
    }

	public void entryAdd(Object value)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 3, value );
		sendMessageGroupEvent( mge );
	}

	/**
	 * The key-based and value-based removals both map to event code 4, with the key or the value
	 * as the event's payload.
	 */
	public void entryRemoved(Serializable key)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 4, key );
		sendMessageGroupEvent( mge );
	}

	public void entryRemoved(Object value)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 4, value );
		sendMessageGroupEvent( mge );
	}

	public void entrySet(Serializable key, Serializable value)
	{
		MessageGroupEvent mge = new MessageGroupEvent( 5, key, value );
		sendMessageGroupEvent( mge );
	}

	/**
	 * @return Returns the channel.
	 */
	public JChannel getChannel()
	{
		return channel;
	}

	/**
	 * @return Returns the groupName.
	 */
	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * @return Returns the hashtable field
	 */
	public Map getHashtable()
	{
		// Non-null only after connect has run with TYPE_HASHTABLE and before close.
		if( this.hashtable != null )
			return this.hashtable;
		return null;
	}

	/**
	 * @return Returns the host1.
	 */
	public String getHost1()
	{
		return host1;
	}

	/**
	 * @return Returns the host2.
	 */
	public String getHost2()
	{
		return host2;
	}

	/**
	 * @return Returns the host3.
	 */
	public String getHost3()
	{
		return host3;
	}

	/**
	 * @return a list of members of the message group
	 */
	public Vector getMessageGroup()
	{
		Vector v = null;
		// Returns null when the channel is absent or disconnected, or when reading the view fails.
		if( channel != null && channel.isConnected() )
		{
			try
			{
				View view = channel.getView();
				v = view.getMembers();
			}
			catch( Exception e )
			{
				logException( e, this, "getMessageGroup" );
			}
		}
		return v;
	}

	/**
	 * @return the number of members in the message group
	 */
	public int getMessageGroupSize()
	{
		int cnt = 0;
		// Reports 0 both when not connected and when reading the view fails; the two cases differ
		// only in what is logged.
		if( channel != null && channel.isConnected() )
		{
			try
			{
				View view = channel.getView();
				cnt = view.getMembers().size();
			}
			catch( Exception e )
			{
				e.printStackTrace();
				logException( e, this, "getMessageGroupSize" );
			}
		}
		else
		{
			EventLog.Write( "getMessageGroupSize channel is either NULL or not connected." );
		}
		return cnt;
	}

	/**
	 * @return Returns the messageGroupType.
	 */
	public int getMessageGroupType()
	{
		return messageGroupType;
	}

	/**
	 * @return Returns the protocolType.
	 */
	public int getProtocolType()
	{
		return protocolType;
	}

	/**
	 * @return Returns the queue field
	 */
	public Queue getQueue()
	{
		if( queue != null )
			return queue;
		return null;
	}

	/**
	 * @return Returns the tcpHostPort.
	 */
	public String getTcpHostPort()
	{
		// The default port is stored lazily and only when no DsList is named; with a DsList this
		// may return null, which makes readDsList leave bind_port as listed.
		if( this.tcpHostPort == null && (this.configDsListName == null || this.configDsListName.trim().length() <= 0 ) )
			this.tcpHostPort = TCP_HOST_PORT;
		return this.tcpHostPort;
	}

	/**
	 * @return Returns the udpAddr.
	 */
	public String getUdpAddr()
	{
		// Same lazy default rule as getTcpHostPort, using UDP_ADDR.
		if( this.udpAddr == null && (this.configDsListName == null || this.configDsListName.trim().length() <= 0 ) )
			this.udpAddr = UDP_ADDR;
		return this.udpAddr;
	}

	/**
	 * @return Returns the udpPort.
	 */
	public String getUdpPort()
	{
		// Same lazy default rule as getTcpHostPort, using UDP_PORT.
		if( this.udpPort == null && (this.configDsListName == null || this.configDsListName.trim().length() <= 0 ) )
			this.udpPort = UDP_PORT;
		return this.udpPort;
	}

	/**
	 * @return Returns the sendLocal.
	 */
	public boolean isSendLocal()
	{
		return sendLocal;
	}

    protected void logException( Throwable ex, Object bean, String method )
    {
        EventLog.logException( ex, MessageGroup.class, "Error thrown from " + method );
    }

	protected void messageReceived( Message msg )
	{
		try
		{
			// Payloads of any other type are dropped without an event; an ApplicationMessage
			// becomes event 6 carrying the sender address, the id and the body. Exceptions while
			// reading the payload are logged, not thrown.
			Object o = msg.getObject();
			if( o instanceof ApplicationMessage )
			{
				ApplicationMessage am = (ApplicationMessage)o;
				Address addr = msg.getSrc();
				MessageGroupEvent mge = new MessageGroupEvent( 6, addr, am.msgId, am.msgBody );
				sendMessageGroupEvent( mge );
			}
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			logException( ex, this, "messageReceived-outer" );
		}
	}

	public void removeMessageListeners( ApplicationMessageListener ml )
	{
		if( ml != null )
			messageListeners.remove( ml );
	}

    public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
        this.changes.removePropertyChangeListener(pcl);
    }

	/**
	 * Returns true once channel.send returns; any failure, including a call made before connect,
	 * is logged and reported as false.
	 */
	public boolean send( Object dest, String messageIdent, Object msg )
	{
		boolean success = false;
		int cnt = 0;
		try
		{
			// create address or send to everyone in message group
			Address addr = null;
			// A dest that is not an Address leaves addr null, which addresses the message to every
			// group member.
			if( dest != null && (dest instanceof Address) )
			{
				addr = (Address)dest;
			}

			ApplicationMessage message = new ApplicationMessage( ApplicationMessage.EVENT_MSG, messageIdent, msg );
			Message m = new Message( addr, null, message );
			channel.send( m );
			EventLog.Write( "Sent message with id: "+messageIdent+" to: "+addr );
			success = true;
		}
		catch( Exception e )
		{
			logException( e, this, "send" );
		}
		return success;
	}

	/**
	 * Listeners run in registration order on the calling thread, which may be a JGroups delivery
	 * thread; an exception from one is logged and the remaining listeners still get the event.
	 */
	private void sendMessageGroupEvent( MessageGroupEvent mge )
	{
		Iterator iter = messageListeners.iterator();
		while( iter.hasNext() )
		{
			ApplicationMessageListener ml = (ApplicationMessageListener)iter.next();
			try
			{
				ml.messageEvent( mge );
			}
			catch( Exception ex )
			{
				logException( ex, this, "sendMessageGroupEvent" );
			}
		}
	}

	/**
	 * @param groupName The groupName to set.
	 */
	public void setGroupName( String groupName )
	{
		// Each setter throws once a channel, map or queue exists, so configuration can change only
		// before connect or after close.
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set group name after connecting" );

        String oldVal = this.groupName;
		this.groupName = groupName;
        this.changes.firePropertyChange("groupName", oldVal, groupName);
	}

	/**
	 * @param host1 The host1 to set.
	 */
	public void setHost1( String host1 )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set host1 after connecting" );

        String oldVal = this.host1;
		this.host1 = host1;
        this.changes.firePropertyChange("host1", oldVal, host1);
	}

	/**
	 * @param host2 The host2 to set.
	 */
	public void setHost2( String host2 )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set host2 after connecting" );

        String oldVal = this.host2;
		this.host2 = host2;
        this.changes.firePropertyChange("host2", oldVal, host2);
	}

	/**
	 * @param host3 The host3 to set.
	 */
	public void setHost3( String host3 )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set host3 after connecting" );

        String oldVal = this.host3;
		this.host3 = host3;
        this.changes.firePropertyChange("host3", oldVal, host3);
	}

	/**
	 * @param messageGroupType The messageGroupType to set.
	 */
	public void setMessageGroupType( int messageGroupType )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot change the messgae group type after connecting" );

        int oldVal = this.messageGroupType;
		this.messageGroupType = messageGroupType;
        this.changes.firePropertyChange("messageGroupType", oldVal, this.messageGroupType);
	}

	/**
	 * @param protocolType The protocolType to set.
	 */
	public void setProtocolType( int protocolType )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set protocolType after connecting" );

        int oldVal = this.protocolType;
		this.protocolType = protocolType;
        this.changes.firePropertyChange("protocolType", oldVal, this.protocolType);
	}

	/**
	 * @param sendLocal The sendLocal to set.
	 */
	public void setSendLocal( boolean sendLocal )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set sendLocal after connecting" );

        boolean oldVal = this.sendLocal;
		this.sendLocal = sendLocal;
        this.changes.firePropertyChange("sendLocal", oldVal, this.sendLocal);
	}

	/**
	 * @param tcpHostPort The tcpHostPort to set.
	 */
	public void setTcpHostPort( String tcpHostPort )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set tcpHostPort after connecting" );

		// A port outside 0 to 65535 shows an error dialog and keeps the old value. Null or blank
		// text is stored as given, and non-numeric text throws NumberFormatException out of
		// checkHostPort.
		if( checkHostPort(tcpHostPort) )
		{
        	String oldVal = this.tcpHostPort;
			this.tcpHostPort = tcpHostPort;
        	this.changes.firePropertyChange("tcpHostPort", oldVal, tcpHostPort);
		}
	}

	/**
	 * @param udpAddr The udpAddr to set.
	 */
	public void setUdpAddr( String udpAddr )
	{
		// The address is stored without any validation.
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set the UDP address after connecting" );

        String oldVal = this.udpAddr;
		this.udpAddr = udpAddr;
        this.changes.firePropertyChange("udpAddr", oldVal, udpAddr);
	}

	/**
	 * @param udpPort The udpPort to set.
	 */
	public void setUdpPort( String udpPort )
	{
		if( this.channel != null || this.hashtable != null || this.queue != null )
        	throw new IllegalStateException( "Cannot set UDP port after connecting" );

		if( checkHostPort(udpPort) )
		{
        	String oldVal = this.udpPort;
			this.udpPort = udpPort;
        	this.changes.firePropertyChange("udpPort", oldVal, udpPort);
		}
	}

	private boolean stringHasContent( String text )
	{
		if( text != null && text.trim().length() > 0 )
			return true;
		return false;
	}

	/**
	 * default behavior does nothing. override this method to catch
	 * any view change messages
	 * <p>
	 * @param joined the members that joined
	 * @param left the members that left
	 */
	public void viewChange( Vector joined, Vector left )
	{}

	/**
	 * Called for every view accepted by the channel. Default behavior
	 * does nothing; subclasses can override to work from the JGroups
	 * view directly.
	 */
	protected void viewChanged( View view )
	{}

	/**
	 * Replicated hash map view change notification; does nothing by default.
	 */
	public void viewChange( View view, Vector joined, Vector left )
	{}

	// check if the port number is valid
	private boolean checkHostPort( String port )
	{
		if( port != null && port.trim().length() > 0 )
		{
			// The range is 0 to 65535 inclusive, so "8080" returns true and "70000" shows the
			// dialog and returns false; parseInt runs outside the try, so a NumberFormatException
			// reaches the caller.
			int hostport = Integer.parseInt( port );	
			try
			{
				if( hostport < 0 || hostport > 65535 )
					throw new IllegalArgumentException( "Invalid port number! Port number range 0-65535!" );
				return true;
			}
			catch( IllegalArgumentException iae )
			{
				showError( "IllegalArgumentException: "+iae.getMessage() );
				return false;
			}
		}
		return true;
	}

	protected void showError( Component fromComp, String error )
	{
		// Opens a modal Swing dialog that blocks the calling thread until it is dismissed.
		JOptionPane.showMessageDialog( fromComp, error, "Property Error", JOptionPane.ERROR_MESSAGE );
	}

	protected void showError( String error )
    {
		showError( null, error );
	}

	/**
	 * @param configDsListName The configDsListName to set.
	 */
	public void setConfigDsListName(String configDsListName)
	{
		// Unlike the other setters, this one neither checks connection state nor fires a property
		// change.
		this.configDsListName = configDsListName;
	}

	/**
	 * @return Returns the configDsListName.
	 */
	public String getConfigDsListName()
	{
		return configDsListName;
	}

	/**
	 * Replaces the text between the first two quotes that follow the first match of attr, which is
	 * found as a plain substring. For example, <TCP bind_port="7800"/> with "17800" gives <TCP
	 * bind_port="17800"/>. A null or blank newValue, or a missing attribute or quote, returns the
	 * input unchanged.
	 */
	private String modifyXMLAttribute( String input, String attr, String newValue )
	{
		String result = input;
		if( newValue != null && newValue.trim().length() > 0 ) // must have a value
		{
			final int idx = input.indexOf( attr );	// find start of attribute by name
			if( idx >= 0 ) // attribute found
			{
				final int quoteIdx = input.indexOf('\"',idx); // find first quote after attribute
				if( quoteIdx > idx )
				{
					String left = input.substring( 0, quoteIdx+1 );
					final int nextQuoteIdx = input.indexOf('\"',quoteIdx+1);
					if( nextQuoteIdx > quoteIdx )
					{
						String right = input.substring( nextQuoteIdx );
						result = left + newValue + right;
					}
				}
			}
		}

		return result;
	}

	private Element readDsList( DsList dsList )
		throws Exception
	{
		Element elm = null;
		if( dsList != null )
		{
			String listType = dsList.getListTypeString();
			// The list must be of type STRING; each item is one XML fragment, and the
			// concatenation of all items must form a single well-formed document.
			if( listType.equalsIgnoreCase("STRING") )
			{
				Vector jgDeclarations = (Vector)dsList.getItems(); // elements are strings
				StringBuffer sb = new StringBuffer();
				for( int i=0; i < jgDeclarations.size(); i++ )
				{
					String strDecl = jgDeclarations.get(i).toString();
					String strPort1 = "bind_port";
					// Each item gets at most one substitution, checked in this order: bind_port
					// (only when a TCP port is known), then initial_hosts, then mcast_addr, then
					// mcast_port.
					if( strDecl.indexOf( strPort1 ) >= 0 && getTcpHostPort() != null )
						strDecl = modifyXMLAttribute( strDecl, strPort1, getTcpHostPort() );
					else
					{
						String strAddr = "initial_hosts";
						if( strDecl.indexOf( strAddr ) >= 0 )
							strDecl = modifyXMLAttribute( strDecl, strAddr, createPingString(TCP_HOST_PORT,true) );
						else
						{
							// UDP address
							strPort1 = "mcast_addr";
							if( strDecl.indexOf( strPort1 ) >= 0 )
								strDecl = modifyXMLAttribute( strDecl, strPort1, udpAddr );
							// UDP port
							else
							{
								strPort1 = "mcast_port";
								if( strDecl.indexOf( strPort1 ) >= 0 )
									strDecl = modifyXMLAttribute( strDecl, strPort1, udpPort );
							}
						}
					}
					// Items are joined with no separator, so each fragment must be complete on its
					// own.
					sb.append( strDecl );
				}

				StringReader sr = new StringReader( sb.toString() );
				InputSource is = new InputSource( sr );
				// These settings stop the parser from loading external entities or DTDs; if the
				// parser does not support one of them, setFeature throws and connect reports it as
				// a ChannelException.
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// no external entities or DTDs are resolved
				factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
				factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
				factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
				factory.setExpandEntityReferences( false );
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse( is );
				// The root element is what connect passes to JChannel and to XmlConfigurator.
				elm = doc.getDocumentElement();
			}
			else
			throw new Exception( "Invalid DsList content type - Must be String" );
		}
		else
		throw new Exception( "Cannot parse a NULL DsList" );

		return elm;
	}
}
