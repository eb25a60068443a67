/*
 * Connects BroadcastMessagingService to a JGroups JChannel. The constructor builds the channel
 * from a DOM Element or a config URL taken from the config map, joins the cluster, and installs
 * itself as receiver only if the join succeeded. Outgoing BroadCastMessages become the payload of
 * a JGroups Message. Incoming ones are unwrapped in receive and handed to the service singleton's
 * onRAMessageReveive. Responses go out the same way as requests.
 */
package com.allevia.core.messaging;

import com.allevia.core.eventlog.EventLog;

import java.net.URL;
import java.util.Vector;

import org.jgroups.Address;
import org.jgroups.Channel;
import org.jgroups.ChannelClosedException;
import org.jgroups.ChannelException;
import org.jgroups.JChannel;
import org.jgroups.Message;
import org.jgroups.Receiver;
import org.jgroups.View;
import org.w3c.dom.Element;

/**
 * message provide for jgroup
 * 
 */
public class JGroupMessageProviderImpl implements IMessagingProvider, Receiver {

	private String clusterName;
	private String siteId = "";

	private JChannel jChannel = null;
	/**
	 * The Element and the URL are remembered so that connect can rebuild the channel from the same
	 * source after a ChannelClosedException.
	 */
	private Element configElement;

	// URL of the JGroups XML config file
	private String xmlConfigURL;

	/**
	 * These codes have the same values as the service's STATUS_OK, STATUS_NOT_CONNECTED and
	 * STATUS_OPERATION_ERROR, and the service compares responseBack results against STATUS_OK.
	 */
	public static final int OK = 0;
	public static final int NOT_CONNECTED = 1;

	public static final int OPERATION_ERROR = 10;
	public static final String TOPIC_NAME = "TOPIC_NAME";

	public JGroupMessageProviderImpl(IMessageConfigs config, String siteId) throws Exception {

		this.siteId = siteId;

		// The Element key wins when both keys are present; the URL is read only when the Element
		// key is absent.
		if (config.getMessageConfigInfo().containsKey(
				JGroupMessageConfigs.JGROUP_CONFIG_ELEMENT) == true) {

			Element element = (Element) config.
					getMessageConfigInfo().get(
							JGroupMessageConfigs.JGROUP_CONFIG_ELEMENT);

			initialize(element);

		} else {

			String urlString = (String) config.
					getMessageConfigInfo().get(
							JGroupMessageConfigs.JGROUP_URL_STRING);

			initialize(urlString);
		}

		// connect logs and swallows most failures, so construction can finish unconnected; then no
		// receiver is installed and isConnected stays false.
		connect();

		if (isConnected() == true) {

			registerReceiver(this);
		}

	}

	void initialize(String urlString) throws Exception {

		xmlConfigURL = urlString;
		URL url = new URL(urlString);
		jChannel = new JChannel(url);

		// Only a URL-built channel gets AUTO_RECONNECT. Both kinds set LOCAL, so this member also
		// receives its own broadcasts, which is why the service compares listener ids.
		jChannel.setOpt(Channel.AUTO_RECONNECT, Boolean.TRUE);
		jChannel.setOpt(Channel.LOCAL, Boolean.TRUE);

	}

	void initialize(Element ele) throws Exception {

		configElement = ele;
		System.out.println("***** JGroupMember::initialize JGroups version "
				+ JChannel.getVersion());

		jChannel = new JChannel(ele);

		jChannel.setOpt(Channel.LOCAL, Boolean.TRUE);

	}


	public boolean isConnected() {

		return jChannel == null ? false : jChannel.isConnected();
	}

	public void registerReceiver(Receiver receiver) {

		if (jChannel != null)
			jChannel.setReceiver(receiver);
	}


	public View getClusterView() {

		if (isConnected() == true) {

			View view = jChannel.getView();
			return view;

		}
		return null;

	}


	public void connect() throws Exception {

		if (isConnected() == true)
			return;

		// connect to cluster
		try {

			// The cluster name matches the service's getTopicName for the same site id; for
			// example, site "7" joins "BROADCAST_MESSAGING_TOPIC7".
			jChannel.connect(BroadcastMessagingService.RWMESSAGE_TOPIC_NAME + siteId);

		} catch (ChannelClosedException ex) {

			EventLog.logException(ex, this, "connect");
			ex.printStackTrace();

			// A closed channel is replaced by a new one built from the remembered source, and
			// connect then calls itself again.
			if (configElement != null) {

				initialize(configElement);
			} else if (xmlConfigURL != null) {

				initialize(xmlConfigURL);

			}

			connect();

		} catch (ChannelException ex) {

			// Other failures are only logged, and callers find out through isConnected.
			EventLog.logException(ex, this, "connect");

		} catch (Exception ex) {

			EventLog.logException(ex, this, "connect");
		}

	}


	public void disconnect() {

		if (isConnected())
			jChannel.disconnect();
	}


	public void close() {
		try {

			// Errors on close are ignored; the service sets its provider reference to null after
			// close and rebuilds.
			if (jChannel != null)
				jChannel.close();
		} catch (Exception ex) {

		}
	}


	public void printInfo() {
		try {
			System.out.println(jChannel.getAddress().toString()
					+ "\r\n cluster name " + jChannel.getClusterName()
					+ " \r\n" + jChannel.printProtocolSpec(true));
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * There is no state transfer: getState returns null and setState ignores its input.
	 */
	public byte[] getState() {

		return null;
	}


	// //////////////////////////////////////////////////////////////////////
	// -------------------- implements Receiver------------------//
	// //////////////////////////////////////////////////////////////////////

	public void receive(Message message) {

		// buildService creates the provider before it assigns the service singleton, so a message
		// that arrives in between is dropped here.
		if (BroadcastMessagingService.getBroadCastMessagingService() == null) {

			return;

		}

		BroadcastMessagingService.getBroadCastMessagingService()
				.onRAMessageReveive(convertFromProviderMessage(message));
	}


	public void setState(byte[] state) {
	}


	public void block() {

	}


	public void suspect(Address mbr) {

	}


	/**
	 * View changes are only printed.
	 */
	public void viewAccepted(View view) {

		Vector members = view.getMembers();
		if (members != null) {

			System.out.println(this.getClass().getName()
					+ "::viewAccepted " + members);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	// ----------------------implements
	// MessageProvider-----------------------------------------//

	// /////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Object convertToProviderMessage(BroadCastMessage message)
			throws Exception {

		// A null destination sends to every cluster member, including this one, because LOCAL is
		// set.
		Message msg = new Message(null, null, message);

		return msg;
	}


	public int sentTo(BroadCastMessage msg) throws Exception {

		int status = OK;

		// Send failures become OPERATION_ERROR instead of being thrown, so
		// BroadcastMessagingService.sendTo gets a status and does not start its rebuild path for
		// this provider.
		if (isConnected() == true) {

			try {

				Message message = (Message) convertToProviderMessage(msg);
				jChannel.send(message);

			} catch (Exception ex) {
				status = OPERATION_ERROR;

				ex.printStackTrace();

			}

		} else {
			status = NOT_CONNECTED;
		}

		return status;
	}

	/**
	 * This follows the same unwrap-and-deliver path as receive, but it accepts any object.
	 */
	public void onMessage(Object converter) {

		EventLog.Write("Got message from Jgroup and will deliver to listener");

		BroadcastMessagingService.getBroadCastMessagingService()
				.onRAMessageReveive(convertFromProviderMessage(converter));

	}

	@Override
	public BroadCastMessage convertFromProviderMessage(
			Object providerMessage) {

		// Anything other than a Message whose payload is a BroadCastMessage gives null.
		if (providerMessage instanceof Message) {

			Message msg = (Message) providerMessage;
			Object convertedMessage = msg.getObject();
			if (convertedMessage instanceof BroadCastMessage) {

				return (BroadCastMessage) convertedMessage;
			}

		}

		return null;

	}


	public int responseBack(BroadCastMessage requst,
			BroadCastMessage response) throws Exception {
		// The request is ignored; the response is broadcast cluster-wide, and the requester
		// recognises it by its returned flag and message id.
		return sentTo(response);
	}

}
