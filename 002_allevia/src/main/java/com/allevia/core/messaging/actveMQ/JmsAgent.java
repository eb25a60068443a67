/*
 * Wraps one JMS connection to an ActiveMQ broker, a lazily created session, and per-agent caches
 * for consumers, producers, queues and topics. Callers construct the agent and call connect, which
 * retries startConnection. They then obtain consumers or producers, or send MapMessages to queues
 * and topics. Every send goes through a cached producer with the agent's delivery mode, default
 * priority and time-to-live, and close tears the agent down.
 */
package com.allevia.core.messaging.actveMQ;

import com.allevia.core.eventlog.EventLog;

import java.util.Map;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.broker.region.DestinationStatistics;
import org.apache.activemq.command.ActiveMQDestination;

public class JmsAgent {
	public static final int LOWEST_PRIORITY = 0;
	public static final int DEFAULT_PRIORITY = 4;
	public static final int HIGHEST_PRIORITY = 9;
	public static final int PROVIDER_TYPE_ACTIVEMQ = 1;
	public static final int MAX_BLOB_SIZE_PER_MESSAGE = 5242880; // 5MB
	public static final String ACTIVEMQ_DEFAULT_INTERNAL_URL = "vm://localhost";
	/**
	 * The number of startConnection attempts connectRetry makes for URLs that do not start with
	 * failover.
	 */
	public static final int MAX_RETRY_NUMBER = 3;
	private Connection connection = null;
	private ConsumerManager consumerManager = null;
	private QueueManager queueManager = null;
	private ProducerManager producerManager = null;
	private TopicManager topicManager = null;
	private Session session = null;
	/**
	 * Used together with transacted only when the session is first created, so changing either
	 * afterwards does not affect the existing session.
	 */
	protected int acknowledgeMode = Session.AUTO_ACKNOWLEDGE;
	private String agentName;
	private int providerType;
	/**
	 * Selects PERSISTENT or NON_PERSISTENT both for producers built by ProducerManager and for
	 * each send via deliveryMode().
	 */
	protected boolean persistent = false;
	protected String providerURL;
	protected boolean transacted = false;
	/**
	 * Passed as the time-to-live of every send; under JMS, 0 means messages never expire.
	 */
	private long timeToLive = 0;
	private String userName;
	private String password;

	public JmsAgent(String agentName, int providerType, String providerURL) {
		this.agentName = agentName;
		this.providerType = providerType;
		this.providerURL = providerURL;
		consumerManager = new ConsumerManager();
		queueManager = new QueueManager();
		producerManager = new ProducerManager();
		topicManager = new TopicManager();
	}

	public void setUserName(String userName)
	{
		this.userName=userName;
	}
	
	public void setPassword(String password)
	{
		this.password=password;
	}
	
	/**
	 * Closes consumers and producers before their session, and the session before the connection.
	 * The first exception stops the remaining steps and is only logged. Because the managers are
	 * set to null, the consumer and producer getters cannot be used after close.
	 */
	public void close() {
		try {
			if (consumerManager != null) {
				consumerManager.close();
				consumerManager = null;
			}
			if (producerManager != null) {
				producerManager.close();
				producerManager = null;
			}
			if (queueManager != null) {
				queueManager.close();
			}
			if (session != null) {
				session.close();
				session = null;
			}

			if (connection != null) {
				connection.close();
				connection = null;
			}
		} catch (Exception e) {
			EventLog.writeError("close():" + e.getMessage());
		}
	}

	private boolean isNull(String text) {
		if ((text == null) || (text.length() == 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a separate, started connection that is returned rather than stored. When userName is
	 * null, empty or NOTSET, ActiveMQ's default user and password are used and the given password
	 * is ignored. Errors are logged, and null is returned.
	 */
	public Connection createNewConnection(String userName, String password) {

		Connection lclConnection = null;
		try {

			String JmsUserName = ActiveMQConnection.DEFAULT_USER;
			String JmsUserPassword = ActiveMQConnection.DEFAULT_PASSWORD;

			if (!isNull(userName) && !userName.equals("NOTSET")) {
				JmsUserName = userName;
				JmsUserPassword = password;
			}

			if (providerType == PROVIDER_TYPE_ACTIVEMQ) {
				ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(
						JmsUserName, JmsUserPassword, providerURL);
				lclConnection = connectionFactory.createConnection();
			}

			lclConnection.start();
		} catch (Exception ex) {
			EventLog.writeError("Error connecting to ActiveMQ. Make sure ActiveMQ is running, and the JMS server URL defined is the ActiveMQ server's IP address or hostname");
			EventLog.logException(ex, this, "createNewConnection");
		}
		return lclConnection;
	}

	
	/**
	 * Unlike createNewConnection, only a null or empty userName selects the defaults. Failures are
	 * thrown to the caller, and a success replaces the connection field.
	 */
	private void startConnection() throws Exception {
		
		String lclUserName = ActiveMQConnection.DEFAULT_USER;
		String lclPassword = ActiveMQConnection.DEFAULT_PASSWORD;
		
		if (!isNull(userName)) {
			lclUserName = userName;
			lclPassword = password;
		}

		if (providerType == PROVIDER_TYPE_ACTIVEMQ) {
			ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(lclUserName,lclPassword, providerURL);
			connection = connectionFactory.createConnection();
			connection.start();
		} else {
			throw new Exception("Unknown provider type");
		}
	}

	/**
	 * Stores the credentials first, because startConnection reads them from the fields.
	 */
	public void connect(String userName, String password) throws Exception {

		this.userName = userName;
		this.password = password;
		connectRetry();
	}

	
	/**
	 * For a URL that starts with failover, in any letter case, the first exception is rethrown
	 * with no retry. Otherwise up to MAX_RETRY_NUMBER attempts run back to back: with 3, failures
	 * on attempts 1 and 2 loop again, and the third failure is logged and rethrown.
	 */
	public void connectRetry() throws Exception {

		boolean retry = true;
		int counter = 0;
		while (retry && (counter < MAX_RETRY_NUMBER)) {
			counter++;

			try {

				startConnection();
				retry = false;
			} catch (Exception e) {
				if (this.providerURL.toLowerCase().startsWith("failover")) {
					EventLog.writeError("connectRetry():" + e.getMessage());
					retry = false;
					throw e;
				} else {
					if (counter == MAX_RETRY_NUMBER) {
						EventLog.writeError("connectRetry(): Could not connect to Active MQ server after "
								+ MAX_RETRY_NUMBER
								+ " attempts."
								+ "  ERROR: " + e.getMessage());
						throw e;
					} else {
						retry = true;
					}
				}
			}
		}
	}

	/**
	 * Makes a single startConnection attempt with the credentials already stored in the fields,
	 * and logs and rethrows any failure.
	 */
	public void testConnect(String userName, String password) throws Exception {

		try {
			startConnection();
		} catch (Exception e) {
			EventLog.writeError("testConnect():" + e.getLocalizedMessage());
			if (isConnectionFailure(e)) {
				throw e;
			} else {
				throw e;
			}
		}
	}

	/**
	 * Matches three lowercase phrases anywhere in the exception message, with the message
	 * lowercased first.
	 */
	private boolean isConnectionFailure(Exception e) {
		if ((e.getMessage().toLowerCase().contains("could not connect to broker"))
				|| (e.getMessage().toLowerCase().contains("connection timed out: connect"))
				|| (e.getMessage().toLowerCase().contains("connection refused: connect"))) {
			return true;
		} else {
			return false;
		}
	}

	
	public int getAcknowledgeMode() {
		return acknowledgeMode;
	}

	
	public String getAgentName() {
		return agentName;
	}

	
	public MessageConsumer getQueueConsumer(String queueName) throws Exception {
		return consumerManager.getQueueConsumer(this, queueName);
	}

	
	public int getProviderType() {
		return providerType;
	}

	
	protected QueueManager getQueueManager() {
		return queueManager;
	}

	
	public MessageProducer getQueueProducer(String queueName) throws Exception {
		return producerManager.getQueueProducer(this, queueName);
	}

	
	protected TopicManager getTopicManager() {
		return topicManager;
	}

	
	public MessageConsumer getTopicConsumer(String topicName) throws Exception {
		return consumerManager.getTopicConsumer(this, topicName);
	}

	
	public MessageProducer getTopicProducer(String topicName) throws Exception {
		return producerManager.getTopicProducer(this, topicName);
	}

	
	/**
	 * Creates the single session on first use and reuses it for all consumers, producers and
	 * messages; connect must already have set the connection.
	 */
	public Session getSession() throws Exception {
		if (session == null) {
			session = connection
					.createSession(transacted, acknowledgeMode);
		}
		return session;
	}

	
	public boolean isPersistent() {
		return persistent;
	}

	private int deliveryMode() {
		return persistent ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT;
	}

	
	public boolean isTransacted() {
		return transacted;
	}

	
	public void sendMessageToQueueWithNoReply(String queueName, Message message)
			throws Exception {
		sendMessageToQueueWithReply(queueName, null, message);
	}

	/**
	 * A null reply queue name leaves JMSReplyTo unset; otherwise the reply queue is resolved
	 * through the queue cache.
	 */
	public void sendMessageToQueueWithReply(String queueName,
			String queueNameForReply, Message message) throws Exception {
		if (queueNameForReply != null) {
			message.setJMSReplyTo(this.getQueue(queueNameForReply));
		}
		getQueueProducer(queueName).send(message, deliveryMode(),
				Message.DEFAULT_PRIORITY, this.getTimeToLive());
	}

	public MapMessage createMapMessage(String key, String value)
			throws Exception {
		MapMessage mm = getSession().createMapMessage();
		mm.setObject(key, value);
		return mm;
	}

	private Queue getQueue(String queueName) throws Exception {
		return getQueueManager().getQueue(getSession(), queueName);
	}

	
	public void sendMessageToTopicWithReply(String topicName,
			String queueNameForReply, Message message) throws Exception {

		// Unlike the queue variant, the reply queue is always resolved and set.
		message.setJMSReplyTo(this.getQueue(queueNameForReply));
		getTopicProducer(topicName).send(message, deliveryMode(),
				Message.DEFAULT_PRIORITY, this.getTimeToLive());
	}

	public void sendMessageToTopicWithNoReply(String topicName, Message message)
			throws Exception {
		getTopicProducer(topicName).send(message, deliveryMode(),
				Message.DEFAULT_PRIORITY, this.getTimeToLive());
	}

	public void setAcknowledgeMode(int acknowledgeMode) {
		this.acknowledgeMode = acknowledgeMode;
	}

	public void setProviderType(int providerType) {
		this.providerType = providerType;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public void setTransacted(boolean transacted) {
		this.transacted = transacted;
	}

	/**
	 * Uses a new, uncached producer on the shared session. The header set on the message is
	 * replaced by the mode that send applies from persistent.
	 */
	public void sendReplyToQueue(Queue queue, String key, Object value)
			throws Exception {

		MapMessage mm = getSession().createMapMessage();
		mm.setObject(key, value);
		mm.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
		MessageProducer client = this.getSession().createProducer(queue);
		client.send(mm, deliveryMode(),
				Message.DEFAULT_PRIORITY, this.getTimeToLive());
	}

	/**
	 * Synchronized so that a time-to-live set by one thread is seen by sends on another.
	 */
	public synchronized long getTimeToLive() {
		return timeToLive;
	}

	public synchronized void setTimeToLive(long timeToLive) {
		this.timeToLive = timeToLive;
	}

	/**
	 * Reads the count from the embedded broker's destination statistics. The queue is resolved
	 * through the cache and used as the map key. Returns 0 for other provider types or when the
	 * broker has no such destination, and the long count is narrowed to int.
	 */
	public int getNumberOfMessagesAtQueue(BrokerService brokerService,
			String queueName) throws Exception {

		int count = 0;

		if (providerType == PROVIDER_TYPE_ACTIVEMQ) {
			Broker broker = brokerService.getBroker();
			Map<?, ?> destinationMap = broker.getDestinationMap();
			ActiveMQDestination amqDest = (ActiveMQDestination) getQueue(queueName);
			Destination dest = (Destination) destinationMap.get(amqDest);

			if (dest != null) {
				DestinationStatistics destStat = dest
						.getDestinationStatistics();
				count = (int) destStat.getMessages().getCount();
			}
		}
		return count;
	}

	public boolean isQueueEmpty(String queueName) throws Exception {
		boolean empty = true;
		// getSession() runs before the argument, so the session field passed to getQueue is
		// already set. Browsing does not consume messages.
		QueueBrowser qBrowser = this.getSession().createBrowser(getQueueManager().getQueue(session,queueName));
		if (qBrowser.getEnumeration().hasMoreElements()) {
			empty = false;
		}
		qBrowser.close();
		return empty;
	}

}
