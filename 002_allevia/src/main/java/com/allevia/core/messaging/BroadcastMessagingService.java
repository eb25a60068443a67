package com.allevia.core.messaging;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.messaging.actveMQ.ActiveMQImpl;
import com.allevia.plantops.common.utility.GUID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jms.JMSException;

/**
 * Usage:
 * BroadcastMessagingService.buildService(mType, config, siteId);
 * 
 * Every Listener should implement BroadCastMessageListener and is added with
 * registerListener(listener).
 * 
 * From Client:
 * BroadcastMessagingService.getBroadCastMessagingService().sendTo(yourMessage);
 * 
 */
public class BroadcastMessagingService {

	public static final String RWMESSAGE_TOPIC_NAME = "BROADCAST_MESSAGING_TOPIC";
	public static final int STATUS_OK = 0;
	public static final int STATUS_NOT_CONNECTED = 1;
	public static final int STATUS_OPERATION_ERROR = 10;
	public static final String TOPIC_DISTRIBUTEEVENT = "DistributeEvents";
	public static final String MESSAGE_TYPE_JGROUP = "JGROUP";
	public static final String MESSAGE_TYPE_JMS_ACTIVEQ = "ActiveMQ";

	// registered listeners grouped by topic name
	private HashMap<String, ArrayList<BroadCastMessageListener>> listenerHolder = new HashMap<String, ArrayList<BroadCastMessageListener>>();

	/**
	 * Static and shared by every caller. buildService sets it, and sendTo sets it back to null
	 * before rebuilding after a failed send.
	 */
	private static IMessagingProvider messageProvider;
	private static BroadcastMessagingService service;
	private Hashtable<String, RequestHandler> RQ_RSMap = new Hashtable<String, RequestHandler>();

	private String processId;
	private String hostName;
	private String uid;
	public String mType; // JGROUP, otherwise ActiveMQ
	public IMessageConfigs mConfig;
	private String siteId;

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSiteId() {

		return siteId;

	}

	public String getTopicName() {
		// Site id is appended directly, e.g. site "7" gives "BROADCAST_MESSAGING_TOPIC7". The
		// JGroups provider joins a cluster of this same name.
		return RWMESSAGE_TOPIC_NAME + siteId;
	}

	public synchronized void removeListener(BroadCastMessageListener listener) {

		String topicName = listener.getTopicName();

		if (topicName == null)
			return;

		if (listenerHolder != null && listenerHolder.containsKey(topicName.trim())) {
			ArrayList<BroadCastMessageListener> list = listenerHolder.get(topicName);
			list.remove(listener);

		} else {
			System.out.println("Do not have listener yet!");
		}
	}

	public synchronized String getListenerInfo() {

		ArrayList<BroadCastMessageListener> list = null;
		StringBuffer buff = new StringBuffer();

		Set set = listenerHolder.keySet();
		if (set != null && set.size() > 0) {

			Iterator it = set.iterator();

			while (it.hasNext()) {
				String key = (String) it.next();

				if ((list = listenerHolder.get(key)) == null) {

					continue;
				}

				for (int i = 0; i < list.size(); i++) {
					buff.append("@");
					buff.append(list.get(i).getClass().getName());

				}

			}
		}

		return buff.toString();
	}

	public String getGUID() {

		return uid;
	}

	/**
	 * private constructor
	 * 
	 */
	private BroadcastMessagingService(String mType, IMessageConfigs config) throws Exception {

		// uid identifies this service and is stamped on every outgoing message as its service UID.
		// getLocalHost can throw, and that propagates out of buildService.
		this.mType = mType;
		mConfig = config;
		uid = new GUID().toString();
		processId = java.lang.management.ManagementFactory.getRuntimeMXBean().getName();
		hostName = java.net.InetAddress.getLocalHost().getHostName();

	}

	public String getMessageServiceInfo() {

		StringBuffer buff = new StringBuffer();
		buff.append("HostName=").append(hostName).append(";").append("\n");
		buff.append("ProcessId=").append(processId).append(";");
		buff.append("Listners:");
		buff.append(getListenerInfo());
		return buff.toString();

	}

	/***************************************************************************
	 ************************* factory methods *********************************
	 ***************************************************************************
	 */
	public synchronized static BroadcastMessagingService getBroadCastMessagingService() {
		return service;
	}

	/**
	 * Does nothing once both provider and service exist. After sendTo has cleared the provider, a
	 * call builds only a new provider and keeps the existing service with its listeners. The type
	 * match ignores case, and any value other than JGROUP selects ActiveMQ.
	 */
	public synchronized static void buildService(String mType, IMessageConfigs config, String siteId) throws Exception {

		try {

			if (messageProvider != null && service != null) {
				return;
			}

			if (mType.equalsIgnoreCase(MESSAGE_TYPE_JGROUP)) {

				messageProvider = new JGroupMessageProviderImpl(config, siteId);
			} else {

				messageProvider = new ActiveMQImpl(config, siteId);
			}

			if (service == null)
				service = new BroadcastMessagingService(mType, config);
			service.setSiteId(siteId);
			// A provider that failed to connect does not throw here. It is only reported, and
			// callers get a service whose isConnected is false.
			if (getBroadCastMessagingService().isConnected() == false) {

				if (mType.equalsIgnoreCase(MESSAGE_TYPE_JGROUP) == false) {

					System.out.println("JMS is on:" + ((ActiveMQImpl) messageProvider).getURL());
				}

			} else {

				EventLog.Write("Message Service is on, provider is:" + mType);
				if (mType.equalsIgnoreCase(MESSAGE_TYPE_JGROUP) == false) {

					EventLog.Write("JMS is on:" + ((ActiveMQImpl) messageProvider).getURL());
				}

			}

		} catch (Exception ex) {
			// Logged, then rethrown so the caller still sees the failure.
			EventLog.logException(ex, getBroadCastMessagingService(), "buildService");
			throw ex;

		}

	}

	/***************************************************************************
	 ************************* end factory methods *****************************
	 ***************************************************************************
	 */

	/**
	 * if true means the messages can be processed by this listner, if false, the
	 * listned will ignore the message
	 * 
	 * @param msg
	 * @param listener
	 * @return
	 */
	private boolean isForMe(BroadCastMessage msg, BroadCastMessageListener listener) {

		// Local sends and messages or listeners without an id reach every listener. Otherwise a
		// listener is skipped when the message's listener id equals its own.
		if (msg.getSendToLocal() == true)
			return true;
		if (msg.getListenerId() == null || listener.getUniqId() == null)
			return true;

		boolean forMe = !msg.getListenerId().trim().equals(listener.getUniqId().trim());

		return forMe;
	}

	/**
	 * Basicall every messagsed sent from "other side", should come here then
	 * this method will decide who will handle the request and handle the respone
	 */
	public void onRAMessageReveive(BroadCastMessage msg) {

		// Order matters: summon probes first, then responses, then requests for local listeners.
		String messageId = msg.getMessageId();
		msg.getListenerId();

		if (msg != null)
			EventLog.Write("Got Message:" + msg.getMessageType() + ", messageId=" + messageId + ",topicName:"
					+ msg.getTopicName());

		// A summon DummyMessage gets this process's host, process and listener info and is sent
		// straight back out. No listener sees it.
		if (msg.getMessageType() == BroadCastMessage.MESSAGE_TYPE_SUMMON_TYPE && msg instanceof DummyMessage) {

			((DummyMessage) msg).setMessgeServiceInfo(getMessageServiceInfo());
			this.sendTo(msg);
			return;
		}

		String topicName = msg.getTopicName();

		ArrayList<BroadCastMessageListener> listeners = listenerHolder.get(topicName);

		// A response wakes the handler waiting on its message id. It then reaches only the
		// listener whose unique id equals OLISTNERID in the body.
		if (msg.isReturnedMessage() == true) {

			try {

				EventLog.Write("This message is response message");

				if (msg.getMessageId() != null) {
					putReponse(msg.getMessageId(), msg);
				}
				
				Hashtable<String, String> haTable = msg.getMessageBodyInfo();

				if (null != haTable) {
					String oLisndterId = haTable.get("OLISTNERID");
					if (listeners != null) {

						Iterator<BroadCastMessageListener> lit = listeners.iterator();

						while (lit.hasNext()) {

							BroadCastMessageListener l = lit.next();
							if (oLisndterId != null && l.getUniqId() != null) {

								if (oLisndterId.equals(l.getUniqId())) {

									l.onRAMessage(msg);

								}

							}

						}

					}

				}

			} catch (Exception ex) {

				EventLog.writeError(ex.toString());
			}

			return;
		}

		if (topicName == null) {

			EventLog.Write("No TOPIC for this JMV yet!");
			return;

		} else if (listeners == null) {

			EventLog.Write("No Listeners!!!! for " + topicName);
			return;

		}

		// Each listener runs in its own try, so one that throws does not stop delivery to the
		// rest.
		for (int i = 0; i < listeners.size(); i++) {

			try {

				BroadCastMessageListener listener = listeners.get(i);

				if (!isForMe(msg, listener))
					continue;

				BroadCastMessage returnedMsg;

				returnedMsg = listener.onRAMessage(msg);

				if (returnedMsg != null) {

					// The reply carries the request's service UID and message id, so putReponse on
					// the requesting side finds its handler.
					returnedMsg.setIsReturnedMessage(true);
					returnedMsg.setServiceUID(msg.getServiceUID());

					try {

						// the response carries the id of the request
						returnedMsg.setMessageId(msg.getMessageId());

						// Reached when the request had no id. The reply is then routed by the
						// requester's listener id in OLISTNERID instead.
						if (returnedMsg.getMessageId() == null
								|| messageId.equals(returnedMsg.getMessageId()) == false) {

							EventLog
									.Write("Send RequestId should mached returned requestID: But it does not. Reset Returned messageID");
							EventLog.Write("Send RequestID=" + messageId + ", returned RequestID="
									+ returnedMsg.getMessageId());
							returnedMsg.setIsReturnedMessage(true);
							Hashtable hashtable = new Hashtable();
							hashtable.put("OLISTNERID", msg.getListenerId());
							returnedMsg.setMessageBodyInfo(hashtable);
						}

						// send the response back
						int status = messageProvider.responseBack(msg,
								returnedMsg);

						if (status != STATUS_OK) {
							EventLog
									.writeError("Message can not be responsed back since the message service is down: "
											+ messageId);
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * generate the GUID
	 * 
	 * @return
	 * @throws Exception
	 */
	private String generateGUID() throws Exception {
		return new GUID().toString();

	}

	/**
	 * A listener without a topic is refused. Only a listener not already in the list, by equals,
	 * gets a fresh unique id, so registering it again keeps its id.
	 */
	public synchronized void registerListener(BroadCastMessageListener listener) throws Exception {

		ArrayList<BroadCastMessageListener> list = null;

		if (listenerHolder == null) {

			listenerHolder = new HashMap<String, ArrayList<BroadCastMessageListener>>();

		}

		String topicName = listener.getTopicName();

		if (topicName == null) {
			EventLog.writeError("Listener " + listener.getClass().getName()
					+ " does not have topicName. It is not be registered");
			return;

		}

		System.out.println("Listener for cluster/Topic Name: " + topicName + " is added to the system");
		list = listenerHolder.get(topicName);

		if (list == null) {

			list = new ArrayList<BroadCastMessageListener>();

		}

		// set unique id
		if (!list.contains(listener)) {

			listener.setUniqId(generateGUID());
			list.add(listener);
		}

		listenerHolder.put(topicName, list);

	}

	/**
	 * This method will send the message, If the messages returns back, and the
	 * listener registered listen this message, it will get the message
	 * 
	 * Terminolog: a message A sent by JVM1 is send to JVM2, a reply message B
	 * returns from JV2 to JVM1
	 * 
	 * @param msg
	 * @return
	 */
	public int sendTo(BroadCastMessage msg) {
		EventLog.Write("Send message out. MessageID:" + msg.getMessageId()
				+ " and Message:" + msg);

		int status = STATUS_OK;

		if (isConnected() == true) {

			if (msg.getTopicName() == null || msg.getTopicName().trim().length() == 0) {

				EventLog.writeError("No Topic defined in the message. Message is dropped");
				Thread.dumpStack();
			}
			// setting generated GUID for (every message)
			msg.setServiceUID(getGUID());

			try {

				// send message
				messageProvider.sentTo(msg);

			} catch (Exception ex) {

				status = STATUS_OPERATION_ERROR;
				ex.printStackTrace();

				try {
					// reconnect
					if (ex instanceof JMSException || messageProvider.isConnected() == false) {

						messageProvider.close();
						messageProvider = null;
						BroadcastMessagingService.buildService(mType, mConfig, siteId);
						Thread.currentThread().sleep(50);
						status = reSendTo(msg);
					}
				} catch (Exception e) {

					EventLog.writeError("Send message fail. Rebuild service, but got error:"
							+ e.getCause());
				}

			}

		} else {
			status = STATUS_NOT_CONNECTED;
		}

		return status;

	}

	/**
	 * This method will send the message, If the messages returns back, and the
	 * listener registered listen this message, it will get the message
	 * 
	 * Terminolog: a message A sent by JVM1 is send to JVM2, a reply message B
	 * returns from JV2 to JVM1
	 * 
	 * @param msg
	 * @return
	 */
	private int reSendTo(BroadCastMessage msg) {
		EventLog.Write("reSend message out. MessageID:" + msg.getMessageId()
				+ " and Message:" + msg);
		int status = STATUS_OK;

		if (isConnected() == true) {

			try {

				// setting generated GUID for (every message)
				msg.setServiceUID(getGUID());
				messageProvider.sentTo(msg);

			} catch (Exception ex) {

				status = STATUS_OPERATION_ERROR;
				EventLog.Write("resend got exception:" + ex.getCause());
				ex.printStackTrace();
			}

		} else {
			status = STATUS_NOT_CONNECTED;
		}

		return status;

	}

	/**
	 * register the requeset handler for this message
	 * 
	 * @param msgID
	 * @param handler
	 * @throws Exception
	 */
	synchronized void registerReponseHandler(String msgID, RequestHandler handler) throws Exception {

		if (RQ_RSMap.contains(msgID)) {

			throw (new Exception("ID:" + msgID + "has been registed before"));
		}

		RQ_RSMap.put(msgID, handler);

	}

	/**
	 * passes the response to the handler registered for this message id
	 * 
	 * @param msgID
	 * @param msg
	 * @throws Exception
	 */
	synchronized void putReponse(String msgID, BroadCastMessage msg) throws Exception {

		// A response that arrives after its handler was unregistered is only logged.
		if (!RQ_RSMap.containsKey(msgID)) {
			EventLog.Write("No more request for id:" + msgID);
			return;
		}

		// put the result so that it can be there for checking later
		RQ_RSMap.get(msgID).putResult(msg);

	}

	/**
	 * unregister the requeset handler for this message
	 * 
	 * @param msgID
	 * @throws Exception
	 */
	synchronized void unRegisterReponseHandler(String msgID) throws Exception {

		RQ_RSMap.remove(msgID);

	}

	public boolean isConnected() {

		// False while there is no provider, e.g. between close and rebuild in sendTo.
		if (this.messageProvider != null)
			return messageProvider.isConnected();

		return false;

	}

	/**
	 * If the return message is expected after the request has sent, use this
	 * method
	 * 
	 * @param msg
	 * @param timeOut
	 * @param retryNo
	 * @return
	 * @throws Exception
	 */
	public BroadCastMessage sendAndWait(BroadCastMessage msg, long timeOut, int retryNo) throws Exception {

		EventLog.Write("Try to send and wait for response: " + msg.getMessageId()
				+ " for message: " + msg);
		AsynMessageSender sender = new AsynMessageSender();
		return sender.sendTo(msg, timeOut, retryNo);
	}

	public static void main(String[] args) {
		boo(new ArrayList());
	}

	public static void boo(List<? extends Number> list) {
		
	}
}
