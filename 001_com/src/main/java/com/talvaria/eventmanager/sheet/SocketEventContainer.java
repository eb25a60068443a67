/*
 * Runs one socket endpoint as an event container: TCP, plain UDP datagram or UDP multicast, acting
 * as either server or client. openConnection starts a ServerThread or ClientThread that creates
 * the socket and reads from it, while the calling thread polls for up to about 30 s until the
 * socket exists or its creation fails. Each thread stores received items in a shared queue through
 * addData and then processes the container's first child definition on the event sheet; callers
 * take items out one at a time with getReceivedData or getReceivedDataAsString. Outgoing data goes
 * through send and then sendData, which choose a path by socketStyle and by whether the running
 * thread is a server or a client. Sockets are held in outer fields that the container and the
 * threads share. Properties should be set before openConnection, because the threads read them
 * only when they start or run.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.client.Response;
import com.allevia.core.eventlog.EventLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Child definitions are SocketEventDefinition instances, and only the first child is processed
 * when data arrives.
 */
public class SocketEventContainer extends EventDefinitionContainer {

	/**
	 * Inclusive bounds that setPortNumber enforces.
	 */
	final private int MAX_PORT_NUMBER = 65535;
	final private int MIN_PORT_NUMBER = 0;

	/**
	 * Handler modes for accepted TCP connections, chosen from sendAndReceiveLines at the moment a
	 * client is accepted.
	 */
	private static int SEND_RECEIVE_LINE = 0;
	private static int SEND_RECEIVE_BYTE = 1;

	/**
	 * Values for socketStyle. The code compares them with ==, never as bit flags.
	 */
	public static final int DATAGRAM = 2;
	public static final int MULTICAST = 4;
	public static final int TCPIP = 1;

	/**
	 * Set by openConnection to the outcome of its wait and cleared at the end of closeConnection.
	 * closeConnection does nothing while it is false.
	 */
	private boolean connectionOpen;
	/**
	 * Created inside the threads: the UDP server uses it for both DATAGRAM and MULTICAST, and the
	 * client uses it only for DATAGRAM.
	 */
	private DatagramSocket datagramSocket = null;
	private String hostName;
	/**
	 * Resolved from hostName by setHostName, or lazily before a UDP send. It is null when
	 * resolution failed.
	 */
	private InetAddress inetAddress = null;
	private boolean isServer;
	private int maxMessageSize;

	private MulticastSocket multicastSocket = null;

	/**
	 * Sender of the most recent packet the DATAGRAM server received. A peerPort of -1 means
	 * nothing has arrived yet, so server sends are skipped.
	 */
	private InetAddress peerAddress = null;
	private int peerPort = -1;
	private int portNumber;

	/**
	 * Stays null until the first addData call, after which it holds a ConcurrentLinkedQueue of
	 * Strings or byte arrays.
	 */
	private Object receivedData = null;
	private boolean sendAndReceiveLines;
	private ServerSocket serverSocket = null;
	private Socket clientSocket = null;

	/**
	 * When true, the data-received event is not fired. stop_ sets it and start_ clears it.
	 */
	private boolean shuttingDown = false;

	private int socketStyle;
	/**
	 * A ServerThread or ClientThread, depending on isServer when openConnection ran.
	 * closeConnection sets it back to null.
	 */
	private Thread thread = null;

	private Pooler pooler = null;

	/**
	 * Applied only when soLinger is true, to accepted server-side sockets and to the client
	 * socket.
	 */
	private boolean soLinger = false;
	private int soLingerSeconds = 0;
	// set when the connection is closed because of an error rather than a normal disconnection
	private boolean connectionCloseOnError = false;

	/**
	 * Defaults are a TCP client on localhost port 4000, 1024-byte messages and byte mode.
	 */
	public SocketEventContainer() {
		super(SocketEventDefinition.class);

		// set default values

		hostName = "localhost";
		isServer = false;
		maxMessageSize = 1024;
		portNumber = 4000;
		socketStyle = TCPIP;
		sendAndReceiveLines = false;
		connectionOpen = false;
		soLinger = false;
		soLingerSeconds = 0;
	}

	/**
	 * For internal use only - this method should only be called if an unhandled exception is caught.
	 * Normal clients of the socket event container should call closeConnection when
	 * disconnection is required.
	 */
	private void closeConnectionOnError()
	{
		// Setting the flag before closing makes the client thread's cleanup log errors raised
		// while closing streams and sockets.
		connectionCloseOnError = true;
		closeConnection();
	}

	/**
	 * Stops the running thread, then for TCP waits until the socket reports closed. It holds the
	 * container lock throughout, so other synchronized calls on the container wait for it.
	 */
	public synchronized void closeConnection() {

		logMessage("Closed socket connection.", this, "closeConnection");

		// Only the first call after a successful open does any work; later calls just write a log
		// entry.
		if (!connectionOpen) {
			EventLog.Write("SocketEventContainer::closeConnection called while connectionOpen  is false");
			return;
		}

		if (thread != null) {

			// turnOff clears powerOn, and closing the UDP sockets makes a blocked receive throw,
			// which ends the UDP loop.
			if (thread instanceof ServerThread) {

				((ServerThread) thread).turnOff();
				closeUdpResources();

				// connect to the server socket so that the blocked accept returns

				try {
					// accept in the server loop blocks, so a connection to the server's own port
					// makes it return. The loop then sees powerOn false, stops the handlers and
					// closes the server socket. A failure here, for example when nothing is
					// listening, is ignored.
					new Socket("localhost", portNumber);
				} catch (Exception e) {
				}
			} else if (thread instanceof ClientThread) {
				((ClientThread) thread).keepRunning = false;
				((ClientThread) thread).closeIO(connectionCloseOnError);
			}
		}

		// Cleared before the wait, so isThreadRunning reports false from here on.
		thread = null;

		if (socketStyle == TCPIP) {
			// Polls every 100 ms and gives up after 150 checks, about 15 s. The server thread's
			// closeServerSocket sets serverSocket to null, which ends the server-side loop.
			int count = 0;

			// wait for the bound socket to be closed

			try {
				if (isServer) {
					while ((serverSocket != null) && serverSocket.isBound() && !serverSocket.isClosed()) {
						Thread.sleep(100);

						if (++count > 150)
							break;
					}
				} else {
					while ((clientSocket != null) && clientSocket.isBound() && !clientSocket.isClosed()) {
						Thread.sleep(100);

						if (++count > 150)
							break;
					}
				}
			} catch (Exception e) {
			}
		}

		// Set even when the wait timed out, so a second closeConnection call does not repeat the
		// shutdown.
		connectionOpen = false;
	}

	protected void fireConnectionClosedScript() {

		if (!shuttingDown) {
		}
	}

	/**
	 * Processes child 0 with a null argument. It is skipped during shutdown or when there is no
	 * event sheet. It is called once for each item queued.
	 */
	protected void fireDataReceivedScript() {

		if (!shuttingDown) {
			if (getEventSheet() != null) {
				getEventSheet().processEvent((EventDefinition) getChild(0), null);
			}
		}
	}

	public String getBaseName() {
		return "esSocket";
	}

	public String getHostName() {
		return hostName;
	}

	public boolean getIsServer() {
		return isServer;
	}

	/**
	 * This gets the maximum number of characters that can be received on this socket. @ API
	 */
	public int getMaxMessageSize() {
		return maxMessageSize;
	}

	/**
	 * This gets the port number that this socket uses for communication. @ API
	 */
	public int getPortNumber() {
		return portNumber;
	}

	/**
	 * Called from reader threads. The queue is created on first use under the container lock.
	 */
	private synchronized void addData(Object data) {
		if (receivedData == null) {
			receivedData = new ConcurrentLinkedQueue();
		}
		((ConcurrentLinkedQueue) receivedData).add(data);
	}

	/**
	 * Returns items in arrival order and removes the one it returns. It returns null when the
	 * queue is empty or was never created.
	 */
	private synchronized Object getData() {
		if (receivedData instanceof ConcurrentLinkedQueue) {
			return ((ConcurrentLinkedQueue) receivedData).poll();
		}
		return null;
	}

	/**
	 * This gets the data received by the socket as an array of bytes, or null if no data has been received. @ API
	 */
	public byte[] getReceivedData() {

		// Each call removes one item, so calling both getters in turn returns two different items.
		Object data = getData();

		if (data == null) {
			return null;
		}

		// The current sendAndReceiveLines value decides the cast, so it must match the value that
		// was in force when the item was queued. getBytes uses the platform default charset.
		if (sendAndReceiveLines) {
			return ((String) data).getBytes();
		}

		return (byte[]) data;
	}

	/**
	 * This gets the data received by the socket as a string, or null if no data has been received. @ API
	 */
	public String getReceivedDataAsString() {

		Object data = getData();

		if (data == null) {
			return null;
		}

		if (sendAndReceiveLines) {
			return ((String) data);
		}

		// Byte-mode items are decoded with the platform default charset.
		return new String((byte[]) data);
	}

	public boolean getSendAndReceiveLines() {
		return sendAndReceiveLines;
	}

	/**
	 * This gets the value of the socket style. This value will be one of the TCPIP, DATAGRAM, or MULTICAST values specified in this class. @ API
	 */
	public int getSocketStyle() {
		return socketStyle;
	}

	/**
	 * This tests to see if the connection is established. It returns true when the connection is established, otherwise it returns false. @ API
	 */
	public synchronized boolean isConnectionEstablished() {

		// A TCP server counts as established once its socket is bound, even before any client
		// connects. A DATAGRAM endpoint counts once datagramSocket exists. For MULTICAST the
		// server checks datagramSocket and the client checks multicastSocket.
		boolean result = false;

		if (socketStyle == TCPIP) {
			if (isServer) {
				result = ((serverSocket != null) && serverSocket.isBound());
			} else {
				result = (clientSocket != null) && clientSocket.isBound() && clientSocket.isConnected();
			}
		} else if (socketStyle == DATAGRAM) {
			result = (datagramSocket != null);
		} else if (socketStyle == SocketEventContainer.MULTICAST) {
			if (isServer) {
				result = (datagramSocket != null);
			} else {
				result = (multicastSocket != null);
			}
		}

		return result;
	}

	/**
	 * Reports whether the thread is alive, not whether a peer is connected.
	 */
	public boolean isThreadRunning() {

		if (thread != null) {
			return thread.isAlive();
		}

		return false;
	}

	public boolean getSoLinger() {
		return soLinger;
	}

	public int getSoLingerSeconds() {
		return soLingerSeconds;
	}

	/**
	 * This starts a server thread or connects to the specified server. Depending on the value of the IsServer property, once the open function is called, it either waits for a client, or tries to connect to the server. @ API
	 */
	public synchronized void openConnection() {

		logMessage("Opened socket connection.", this, "openConnection");

		// A second open while the socket still exists returns at once without starting another
		// thread.
		if (isConnectionEstablished()) {
			logMessage("openConnection called again - doing nothing", this, "openConnection");
			return;
		}

		// The server creates its socket inside run, so the wait loop below is what makes
		// openConnection return with a result.
		if (isServer) {
			thread = new ServerThread();
			thread.start();
		} else {
			thread = new ClientThread();

			// For TCP the client connects synchronously here. For UDP styles this returns true at
			// once and the socket is created in run.
			if (((ClientThread) thread).openInputAndOutputStream()) {
				thread.start();
			} else {
				// connectionOpen is still false at this point, so closeConnection only logs.
				closeConnection();
				EventLog.Write("SocketControl::openConnection ClientThread FAILED to open IO");
			}
		}

		// wait until the socket has been created or its creation has failed

		for (int t = 0; t < 300; ++t) {
			try {
				if (isServer) {
					if (isConnectionEstablished() || ((ServerThread) thread).serverSocketCreationException != null) {
						break;
					}
				} else {
					if (isConnectionEstablished() || ((ClientThread) thread).socketCreationException != null) {
						break;
					}
				}

				Thread.sleep(100);
			} catch (Exception e) {
				break;
			}
		}

		// false when the wait timed out or creation failed, and closeConnection then does nothing.
		connectionOpen = isConnectionEstablished();
	}

	/**
	 * This sends the data (bytes) specified in the data parameter to the connected socket. This method returns a response object to display any errors that may have occurred during the send operation. @ API
	 */
	public Response send(byte[] data) {
		// In line mode the bytes are decoded with the default charset so that they go out through
		// the line writer.
		Response response = new Response();
		ArrayList<com.allevia.compatibility.client.Error> errorList = null;

		try {
			if (sendAndReceiveLines) {
				errorList = sendData(new String(data));
			} else {
				errorList = sendData(data);
			}
		} catch (Exception e) {
			com.allevia.compatibility.client.Error error = new com.allevia.compatibility.client.Error(e, getEventSheet().getServer());
			response.addError(error);
			closeConnectionOnError();

		}

		// Per-handler failures from a TCP server broadcast are reported here but do not close the
		// connection.
		if (errorList != null) {
			for (int i = 0; i < errorList.size(); i++) {

				response.addError(errorList.get(i));
			}
		}

		return response;
	}

	/**
	 * This sends the data in the data parameter to the connected socket. This method returns a response object to display any errors that may have occurred during the send operation. @ API
	 */
	public Response send(String data) {
		// Mirrors send(byte[]): in byte mode the string is encoded with the default charset.
		Response response = new Response();
		ArrayList<com.allevia.compatibility.client.Error> errorList = null;

		try {
			if (sendAndReceiveLines) {
				errorList = sendData(data);
			} else {
				errorList = sendData(data.getBytes());
			}
		}

		catch (Exception e) {
			com.allevia.compatibility.client.Error error = new com.allevia.compatibility.client.Error(e, getEventSheet().getServer());
			response.addError(error);
			closeConnectionOnError();

		}

		if (errorList != null) {
			for (int i = 0; i < errorList.size(); i++) {
				response.addError(errorList.get(i));

			}
		}

		return response;
	}

	private ArrayList<com.allevia.compatibility.client.Error> sendData(byte[] data) throws Exception	{

		// Precondition for every style. The exception is turned into a response error by send.
		if (!isConnectionEstablished()) {
			throw new Exception("The socket may not be connected");
		}

		// collect send errors so that they do not get swallowed

		ArrayList<com.allevia.compatibility.client.Error> exceptionArray = new ArrayList<com.allevia.compatibility.client.Error>();

		// A TCP server writes to every accepted client from a snapshot of the handlers. A TCP
		// client lets its exceptions propagate to send.
		if (socketStyle == TCPIP) {
			if (thread instanceof ServerThread) {
				Exception[] exceptions = ((ServerThread) thread).doSendByte(data);

				// The array lines up with the snapshot: with three clients where only the second
				// fails, it holds null, e, null, and only e becomes an Error.
				for (int i = 0; i < exceptions.length; i++) {
					if (exceptions[i] != null) {
						exceptionArray.add(new com.allevia.compatibility.client.Error(exceptions[i], getEventSheet().getServer()));
					}
				}
			} else {
				((ClientThread) thread).doSendByte(data);
			}
		} else if (socketStyle == DATAGRAM) {
			if (isServer) {
				// A DATAGRAM server replies to the last sender. Before any packet has arrived,
				// nothing is sent and no error is reported.
				if ((peerPort != -1) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(data, data.length, peerAddress, peerPort);
					datagramSocket.send(dgp);
				}
			}

			else {
				// A DATAGRAM client sends to hostName on portNumber. A failed lookup throws
				// UnknownHostException up to send.
				if (inetAddress == null) {
					inetAddress = InetAddress.getByName(hostName);
				}

				if ((inetAddress != null) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(data, data.length, inetAddress, portNumber);
					datagramSocket.send(dgp);
				}
			}

		} else if (socketStyle == MULTICAST) {
			// In MULTICAST mode only the server sends, to the group hostName on portNumber through
			// datagramSocket; a multicast client sends nothing.
			if (isServer) {

				if (inetAddress == null) {
					inetAddress = InetAddress.getByName(hostName);
				}

				if ((inetAddress != null) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(data, data.length, inetAddress, portNumber);
					datagramSocket.send(dgp);
				}
			}
		}
		return exceptionArray;
	}

	/**
	 * String variant of the byte[] overload. TCP uses the println paths, which add a line
	 * separator, while UDP sends the string's bytes with no terminator added.
	 */
	private ArrayList<com.allevia.compatibility.client.Error> sendData(String data) throws Exception
	{

		if (!isConnectionEstablished()) {
			throw new Exception("The socket may not be connected");
		}

		// collect send errors so that they do not get swallowed

		ArrayList<com.allevia.compatibility.client.Error> exceptionArray = new ArrayList<com.allevia.compatibility.client.Error>();

		if (socketStyle == TCPIP) {
			if (thread instanceof ServerThread) {
				Exception[] exceptions = ((ServerThread) thread).doSendString(data);

				for (int i = 0; i < exceptions.length; i++) {
					if (exceptions[i] != null) {
						exceptionArray.add(new com.allevia.compatibility.client.Error(exceptions[i], getEventSheet().getServer()));
					}
				}
			}

			else {
				((ClientThread) thread).doSendString(data);
			}
		}

		else if (socketStyle == DATAGRAM) {

			byte[] byteData = data.getBytes();

			if (isServer) {
				if ((peerPort != -1) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(byteData, byteData.length, peerAddress, peerPort);
					datagramSocket.send(dgp);
				}
			}

			else {
				if (inetAddress == null) {
					inetAddress = InetAddress.getByName(hostName);
				}

				if ((inetAddress != null) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(byteData, byteData.length, inetAddress, portNumber);
					datagramSocket.send(dgp);
				}
			}
		}

		else if (socketStyle == MULTICAST) {

			byte[] byteData = data.getBytes();

			if (isServer) {

				if (inetAddress == null) {
					inetAddress = InetAddress.getByName(hostName);
				}

				if ((inetAddress != null) && (datagramSocket != null)) {
					DatagramPacket dgp = new DatagramPacket(byteData, byteData.length, inetAddress, portNumber);
					datagramSocket.send(dgp);
				}
			}
		}

		return exceptionArray;
	}

	protected void setEnabledImpl(boolean enabled, boolean override) {
	}

	/**
	 * Resolves the address at once. On failure inetAddress becomes null, so a later UDP send
	 * resolves again and throws. An open connection is not affected.
	 */
	public void setHostName(String newHostName) {
		String oldHostName = getHostName();

		hostName = newHostName;

		try {
			inetAddress = InetAddress.getByName(hostName);
		} catch (Exception e) {
			inetAddress = null;
		}

		changes.firePropertyChange("hostName", oldHostName, newHostName);
	}

	public void setIsServer(boolean newIsServer) {
		boolean oldIsServer = getIsServer();

		isServer = newIsServer;
		changes.firePropertyChange("isServer", oldIsServer, newIsServer);
	}

	/**
	 * A negative value is logged and ignored, with no property-change event; zero is accepted.
	 */
	public void setMaxMessageSize(int newMaxMessageSize) {
		if (newMaxMessageSize < 0) {
			EventLog.writeError("MaxMessageSize cannot be negative.");
			return;
		}

		int oldMaxMessageSize = getMaxMessageSize();
		maxMessageSize = newMaxMessageSize;
		changes.firePropertyChange("maxMessageSize", oldMaxMessageSize, newMaxMessageSize);
	}

	/**
	 * Out-of-range values are logged and the old port is kept without an event. For example, 70000
	 * leaves 4000 in place.
	 */
	public void setPortNumber(int newPortNumber) {

		if (newPortNumber < MIN_PORT_NUMBER || newPortNumber > MAX_PORT_NUMBER) {
			EventLog.writeError("Invalid port number! Port number range 0-65535!");
			return;
		}

		int oldPortNumber = getPortNumber();
		portNumber = newPortNumber;
		changes.firePropertyChange("portNumber", oldPortNumber, newPortNumber);
	}

	public void setSendAndReceiveLines(boolean newSendAndReceiveLines) {
		boolean oldSendAndReceiveLines = getSendAndReceiveLines();
		sendAndReceiveLines = newSendAndReceiveLines;
		changes.firePropertyChange("sendAndReceiveLines", oldSendAndReceiveLines, newSendAndReceiveLines);
	}

	/**
	 * This sets the value of the socket style. This value must be one of the TCPIP, DATAGRAM, or MULTICAST values specified in this class. @ API
	 */
	public void setSocketStyle(int newSocketStyle) {
		int oldSocketStyle = getSocketStyle();
		socketStyle = newSocketStyle;
		changes.firePropertyChange("socketStyle", oldSocketStyle, newSocketStyle);
	}

	public void setSoLinger(boolean soLinger) {
		boolean old = getSoLinger();
		this.soLinger = soLinger;
		changes.firePropertyChange("soLinger", old, soLinger);
	}

	/**
	 * Unlike the other setters, this one throws instead of logging. Zero is allowed.
	 */
	public void setSoLingerSeconds(int soLingerSeconds) {
		if (soLingerSeconds < 0)
			throw new IllegalArgumentException("Invalid soLingerSeconds value (only 0 or positive allowed)");

		int old = getSoLingerSeconds();
		this.soLingerSeconds = soLingerSeconds;
		changes.firePropertyChange("soLingerSeconds", old, soLingerSeconds);
	}

	protected void start_() {
		shuttingDown = false;
	}

	/**
	 * Sets shuttingDown before closing, so no data-received events fire while the connection is
	 * torn down.
	 */
	protected void stop_() {
		shuttingDown = true;
		closeConnection();
	}

	/**
	 * remoteAlive holds the result of the latest reachability check of hostName, made with a 10 s
	 * timeout. stopPooling clears the flag the loop tests.
	 */
	private class Pooler extends Thread {
		private boolean keepPooling = true;
		private boolean remoteAlive = true;

		Pooler() {
			super("PoolingThread");
		}

		void stopPooling() {
			keepPooling = false;
		}

		boolean isRemoteAlive() {
			return remoteAlive;
		}

		public void run() {
			while (keepPooling) {
				try {
					remoteAlive = InetAddress.getByName(hostName).isReachable(10000);
					if (remoteAlive == true) {
						wait(5000L);
					} else {
						wait(30000L);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Accepts TCP clients and hands each one to its own handler thread, or in UDP styles owns the
	 * bound datagramSocket.
	 */
	private class ServerThread extends Thread {

		/**
		 * Only the first empty datagram is swallowed; later empty datagrams are queued as empty
		 * items.
		 */
		private boolean m_EmptyDatagramReceived = false;
		/**
		 * volatile because closeConnection clears it from another thread while run reads it.
		 */
		private volatile boolean powerOn;

		/**
		 * Guarded by synchronizing on the list itself. Handlers add themselves when accepted and
		 * remove themselves in doCleanUp.
		 */
		private ArrayList<ServerThread_TCP_Handler> dataHandlers = new ArrayList<ServerThread_TCP_Handler>();
		/**
		 * Polled by openConnection. In UDP mode it is also set when the receive loop ends with an
		 * exception.
		 */
		private Exception serverSocketCreationException;

		public ServerThread() {
			super("Socket ServerThread");
			turnOn();
		}

		private void turnOn() {
			powerOn = true;
		}

		private void turnOff() {
			powerOn = false;
		}

		/**
		 * Sends and shutdown iterate over a copy, so they do no I/O while holding the lock, and
		 * handlers removing themselves do not disturb the iteration.
		 */
		private ServerThread_TCP_Handler[] snapshotHandlers() {
			synchronized (dataHandlers) {
				return dataHandlers.toArray(new ServerThread_TCP_Handler[0]);
			}
		}

		/**
		 * Exceptions are logged and collected rather than thrown, so one failing client does not
		 * stop delivery to the others.
		 */
		private Exception[] doSendByte(byte[] data) {

			ServerThread_TCP_Handler[] handlers = snapshotHandlers();
			Exception[] exceptionArray = new Exception[handlers.length];

			for (int i = 0; i < handlers.length; i++) {

				try {
					handlers[i].doSendByte(data);
				}

				catch (Exception e) {
					EventLog.logException(e, this, "doSendByte");
					exceptionArray[i] = e;
				}
			}

			return exceptionArray;

		}

		private Exception[] doSendString(String data) {

			ServerThread_TCP_Handler[] handlers = snapshotHandlers();
			Exception[] exceptionArray = new Exception[handlers.length];

			for (int i = 0; i < handlers.length; i++) {

				try {
					handlers[i].doSendString(data);
				}

				catch (Exception e) {
					EventLog.logException(e, this, "doSendString");
					exceptionArray[i] = e;
				}
			}

			return exceptionArray;

		}

		/**
		 * Close the server socket if it's open
		 */
		void closeServerSocket() {
			if (serverSocket != null) {
				try {
					serverSocket.close();
					fireConnectionClosedScript();
				} catch (Exception e) {
					EventLog.logException(e, this, "closeServerSocket");
				}
				serverSocket = null;
			}
		}

		public void run() {

			if (socketStyle == TCPIP) {

				try {
					// If binding fails, for example because the port is in use, the exception is
					// stored for openConnection and the thread ends.
					serverSocket = new ServerSocket(portNumber);
				} catch (Exception exception) {

					// remember the exception for openConnection

					serverSocketCreationException = exception;
					EventLog.writeError(exception.getMessage(), this, "ServerThread::run m_SocketStyle == TCPIP");
					return;
				}

				try // Create serverSocket loop
				{
					EventComponent.logMessage("ServerThread opens ServerSocket on port " + portNumber, this, "run");

					while (powerOn) {
						Socket clientSocket = null;

						try {
							// Blocks until a client connects, or until closeConnection's own
							// connection arrives.
							clientSocket = serverSocket.accept(); // connect to client

							if (soLinger) {
								clientSocket.setSoLinger(soLinger, soLingerSeconds);
							}

							// The 15 s timeout wakes handler reads regularly, so they can recheck
							// readingData.
							clientSocket.setSoTimeout(15000); // read timeout for incoming messages

							clientSocket.setKeepAlive(true);
						} catch (Exception e) {
							for (ServerThread_TCP_Handler handler : snapshotHandlers()) {

								handler.stopReadingData();
								handler.closeIO(true);
							}

							break;
						}

						// The connection opened by closeConnection arrives with powerOn false and
						// is not given a handler.
						if (this.powerOn) {
							Thread dataHandler = null;

							if (sendAndReceiveLines) {
								dataHandler = new ServerThread_TCP_Handler(clientSocket, SEND_RECEIVE_LINE);
							} else {
								dataHandler = new ServerThread_TCP_Handler(clientSocket, SEND_RECEIVE_BYTE);
							}

							// The handler is registered before it starts, so broadcasts include it
							// from then on.
							synchronized (dataHandlers) {
								dataHandlers.add((ServerThread_TCP_Handler) dataHandler);
							}
							dataHandler.start();

						} else {
							// This only clears each handler's flag. The handlers close themselves
							// when their next read returns or times out.
							for (ServerThread_TCP_Handler handler : snapshotHandlers()) {

								handler.stopReadingData();

							}
							break;
						}
					}

					closeServerSocket();
				} catch (Exception e) // just tighten up all resources here
				{
					EventLog.logException(e, this, "run()");
					closeServerSocket();
				}
			}

			else if ((socketStyle == DATAGRAM) || (socketStyle == MULTICAST)) {
				// Create a socket datagramSocket loop
				try {
					// Binds portNumber for both DATAGRAM and MULTICAST. In MULTICAST the server
					// only sends, so the loop merely sleeps 300 ms between checks of powerOn.
					datagramSocket = new DatagramSocket(portNumber);

					while (powerOn) {
						// A fresh zero-filled buffer for each packet. Packets longer than
						// maxMessageSize are truncated by the receive.
						byte[] byteReceivedMessage = new byte[maxMessageSize];
						DatagramPacket dgpReceivePacket = new DatagramPacket(byteReceivedMessage, maxMessageSize);

						if (socketStyle == DATAGRAM) {
							// Get a packet from the Datagram
							datagramSocket.receive(dgpReceivePacket);

							// Every packet updates the peer, so replies always go to the latest
							// sender.
							peerPort = dgpReceivePacket.getPort();
							peerAddress = dgpReceivePacket.getAddress();

							// the first empty datagram is used just to
							// set the port and address - then do not fire the event

							if ((dgpReceivePacket.getLength() == 0) && !m_EmptyDatagramReceived) {
								m_EmptyDatagramReceived = true;
								continue;
							}

							// Line mode scans the whole buffer for the first zero byte. With a
							// 1024-byte buffer, a 5-byte packet with no zeros gives len 5, because
							// the rest of the buffer is still zero; a full packet with no zero
							// gives len 1024.
							if (sendAndReceiveLines) {
								byte[] dataBytes = dgpReceivePacket.getData();
								int len = dataBytes.length; // max length in case no null byte is found
								for(int i=0;i<dataBytes.length;i++)
								{
									if(dataBytes[i]==(byte)0)
									{
										len=i;
										break;
									}
								}
								byte[] stringBytes = new byte[len];
								System.arraycopy(dataBytes, 0, stringBytes, 0, len);
								addData(new String(stringBytes));
							} else {
								// Byte mode copies exactly the received length.
								byte[] dataBytes = new byte[dgpReceivePacket.getLength()];
								System.arraycopy(dgpReceivePacket.getData(), 0, dataBytes, 0, dgpReceivePacket.getLength());
								addData(dataBytes);
							}

							fireDataReceivedScript();
						} else {
							try {
								sleep(300L);
							} catch (InterruptedException e) {
							}
						}
					}
				} catch (Exception exception) {
					// Closing the socket in closeConnection also lands here, because the blocked
					// receive throws.
					serverSocketCreationException = exception; // ends the wait in openConnection
					closeUdpResources();
					EventLog.logException(exception, this, "run");
				}

			}

		}
	}

	// Handles one accepted client connection of the server socket
	private class ServerThread_TCP_Handler extends Thread {

		/**
		 * Cleared by stopReadingData. The read loops check it between reads and after each
		 * timeout.
		 */
		private boolean readingData;
		private int operationMode = SEND_RECEIVE_LINE;
		private Socket socket = null;
		private PrintWriter printWriter = null;
		private BufferedInputStream bufferedInputStream = null;
		private BufferedOutputStream bufferedOutputStream = null;
		private BufferedReader bufferedReader = null;

		/**
		 * Re-entry guard: while cleanup runs, nested closeIO calls, for example from a failing
		 * send, are skipped.
		 */
		private boolean closeIOState;

		ServerThread_TCP_Handler(Socket socket, int operationMode) {
			this.socket = socket;
			this.operationMode = operationMode;
			readingData = true;
		}

		private void stopReadingData() {
			readingData = false;
		}

		/**
		 * Cleanup. Either this is the natural death of the thread, or it is the result of an abnormal exit. Either way, we should cleanup here.
		 */
		private void doCleanUp(boolean reportError) {
			closeIOState = true;

			if (printWriter != null) {
				printWriter.close();
				printWriter = null;
			}

			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException ioe) {
					if (reportError) {
						EventLog.logException(ioe, this, "closeIO()");
					}
				}
				bufferedReader = null;
			}

			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException ioe) {
					if (reportError) {
						EventLog.logException(ioe, this, "closeIO()");
					}
				}
				bufferedInputStream = null;
			}

			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (IOException ioe) {
					if (reportError) {
						EventLog.logException(ioe, this, "closeIO()");
					}
				}
				bufferedOutputStream = null;
			}

			if (this.socket != null) {
				try {
					socket.close();
				} catch (IOException ioe) {
					if (reportError) {
						EventLog.logException(ioe, this, "closeIO()");
					}
				}
				socket = null;
			}

			// Removes this handler from the server's list. This is skipped when closeConnection
			// has already cleared the thread field.
			if (thread != null) {
				ArrayList<ServerThread_TCP_Handler> handlers = ((ServerThread) thread).dataHandlers;
				synchronized (handlers) {
					handlers.remove(this);
				}
			}

			closeIOState = false;
		}

		/**
		 * Close output and input resources on a natural shutdown
		 */
		private void closeIO(boolean reportError) {
			if (!closeIOState) {
				doCleanUp(reportError);
			}
		}

		/**
		 * Send a string (not bytes) to the client socket.
		 */
		void doSendString(String data) throws Exception {
			try {

				printWriter = new PrintWriter(socket.getOutputStream(), true);
				printWriter.println(data);
			} catch (Exception e) {
				EventLog.logException(e, this, "doSendString");
				closeIO(true);
				throw e;
			}
		}

		void doSendByte(byte[] data) throws Exception {
			try {
				// bufferedOutputStream is created by handle_SEND_RECEIVE_BYTE when the handler
				// starts running.
				bufferedOutputStream.write(data);
				bufferedOutputStream.flush();
			} catch (Exception e) {
				EventLog.logException(e, this, "doSendString");
				closeIO(true);
				throw e;
			}
		}

		private void handle_SEND_RECEIVE_LINE() {
			try {

				// readLine strips the line terminator and returns null at end of stream, which
				// ends the loop.
				bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

				while (readingData) {
					try {
						String data = bufferedReader.readLine();

						if (data != null) {
							addData(data);

							fireDataReceivedScript();
						} else {
							break;
						}
					} catch (SocketTimeoutException te) {
						// read timeout expired, continue trying for another read
						continue;
					} catch (NullPointerException ne) {
						break;
					}
				}
				// Runs after a normal end of stream or a stop request. If cleanup has already run,
				// it finds every resource null.
				closeIO(false);
			} catch (Exception e) {
				EventLog.logException(e, this, "handle_SEND_RECEIVE_LINE()");
				closeIO(true);
			}
		}

		private void handle_SEND_RECEIVE_BYTE() {
			try {

				// Reads return at most maxMessageSize bytes, so a single send from the peer can be
				// queued as several items, and several sends can arrive as one.
				bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream(), maxMessageSize);
				bufferedInputStream = new BufferedInputStream(socket.getInputStream(), maxMessageSize);
				byte[] byteData = new byte[maxMessageSize];

				while (readingData) {
					int numberOfBytes;

					try {
						numberOfBytes = bufferedInputStream.read(byteData, 0, maxMessageSize);

						if (numberOfBytes >= 0) {
							byte[] dataBytes = new byte[numberOfBytes];
							System.arraycopy(byteData, 0, dataBytes, 0, numberOfBytes);

							addData(dataBytes);
							fireDataReceivedScript();
						}

						else {
							// A return of -1 means the peer closed. The closeIO call after the
							// loop then finds everything already null.
							closeIO(false);
							break;
						}
					} catch (SocketTimeoutException te) {
						continue;
					}

					catch (NullPointerException ne) {
						break;
					}
				}
				closeIO(false);
			} catch (Exception e) {
				EventLog.logException(e, this, "handle_SEND_RECEIVE_BYTE()");
				closeIO(true);
			}
		}

		public void run() {
			// The mode is fixed when the handler is created, so changing sendAndReceiveLines later
			// affects only new connections.
			if (operationMode == SEND_RECEIVE_LINE) {
				handle_SEND_RECEIVE_LINE();
			} else if (operationMode == SEND_RECEIVE_BYTE) {
				handle_SEND_RECEIVE_BYTE();
			}
		}

	}

	private class ClientThread extends Thread {

		/**
		 * Set when the TCP connect fails or when a UDP or multicast loop ends with an exception.
		 * openConnection polls it.
		 */
		private Exception socketCreationException;

		/**
		 * Guards against re-entering cleanup while a close is already in progress.
		 */
		private boolean closeIOInProcess;
		private PrintWriter printWriter = null;
		private BufferedInputStream bufferedInputStream = null;
		private BufferedOutputStream bufferedOutputStream = null;
		private BufferedReader bufferedReader = null;
		// cleared to stop the read loop when the connection is closed
		boolean keepRunning = true;

		public ClientThread()
		{
			super("SocketEventContainerClientThread");
		}

		/**
		 * Cleanup. Either this is the natural death of the thread, or it is the result of an abnormal exit. Either way, we should cleanup here.
		 */
		private void doCleanUp(boolean reportError)
		{
			closeIOInProcess = true;

			if (printWriter != null)
			{
				printWriter.close();
				printWriter = null;
			}

			if (bufferedReader != null)
			{
				try
				{
					bufferedReader.close();
				}
				catch (IOException ioe)
				{
					if (reportError)
					{
						EventLog.logException(ioe, this, "closeIO()");
					}
				}

				bufferedReader = null;
			}

			if (bufferedInputStream != null)
			{
				try
				{
					bufferedInputStream.close();
				}
				catch (IOException ioe)
				{
					if (reportError)
					{
						EventLog.logException(ioe, this, "closeIO()");
					}
				}

				bufferedInputStream = null;
			}

			if (bufferedOutputStream != null)
			{
				try
				{
					bufferedOutputStream.close();
				}
				catch (IOException ioe)
				{
					if (reportError)
					{
						EventLog.logException(ioe, this, "closeIO()");
					}
				}

				bufferedOutputStream = null;
			}

			// The client's cleanup also closes the shared UDP sockets held in the outer fields,
			// which makes the UDP loops' receive throw.
			if (datagramSocket != null)
			{
				datagramSocket.close();
				datagramSocket = null;
			}

			if (multicastSocket != null)
			{
				try
				{
					// Leaves the group before closing. A failure here is always logged, whatever
					// reportError says.
					multicastSocket.leaveGroup(inetAddress);
					multicastSocket.close();
				}
				catch (IOException ioe)
				{
					EventLog.logException(ioe, this, "closeIO()");
				}

				multicastSocket = null;
			}

			if (clientSocket != null)
			{
				try
				{
					clientSocket.close();
				}
				catch (IOException ioe)
				{
					if (reportError)
					{
						EventLog.logException(ioe, this, "closeIO()");
					}
				}
				fireConnectionClosedScript();

				clientSocket = null;
			}

			closeIOInProcess = false;

		}

		/**
		 * Close output and input resources on a natural shutdown
		 */
		private void closeIO(boolean reportError)
		{
			if (!closeIOInProcess)
			{
				doCleanUp(reportError);
			}
		}

		/**
		 * Send a string (not bytes) to the socket.
		 */
		void doSendString(String data) throws Exception
		{
			// Each call flushes the raw stream, then wraps it in a new auto-flushing PrintWriter.
			// Failures propagate to send, which closes the connection.
			OutputStream outputSetStream = clientSocket.getOutputStream();
			outputSetStream.flush();
			printWriter = new PrintWriter(outputSetStream, true);
			printWriter.println(data);
		}

		void doSendByte(byte[] data) throws Exception
		{
			// bufferedOutputStream exists only when openInputAndOutputStream ran in byte mode.
			clientSocket.getOutputStream().flush();
			bufferedOutputStream.write(data);
			bufferedOutputStream.flush();
		}

		public boolean openInputAndOutputStream()
		{
			boolean returnValue = true;

			// Only TCP does work here. Other styles return true, and their sockets are created in
			// run.
			if (socketStyle == TCPIP)
			{
				try
				{
					clientSocket = new Socket(hostName, portNumber);
					clientSocket.setReuseAddress(false);

					if (soLinger)
					{
						clientSocket.setSoLinger(soLinger, soLingerSeconds);
					}

					// The 15 s read timeout lets the read loop wake up and recheck keepRunning.
					clientSocket.setSoTimeout(15000); // read timeout for incoming messages

					clientSocket.setKeepAlive(true);
				}
				catch (Exception e)
				{
					socketCreationException = e;
					EventLog.logException(e, this, "openInputAndOutputStream");
					return false;
				}

				try
				{
					// Line mode needs only a reader, because each string send builds its own
					// writer.
					if (sendAndReceiveLines)
					{
						bufferedReader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
					}
					else
					{
						bufferedOutputStream = new BufferedOutputStream(clientSocket.getOutputStream(), maxMessageSize);
						bufferedInputStream = new BufferedInputStream(clientSocket.getInputStream(), maxMessageSize);
					}
				}
				catch (Exception e)
				{
					// A stream failure returns false but leaves socketCreationException null.
					EventLog.logException(e, this, "openInputAndOutputStream()");
					returnValue = false;
				}
			}

			return returnValue;
		}

		public void run()
		{
			if (socketStyle == TCPIP)
			{
				try
				{
					if (sendAndReceiveLines)
					{
						// The outer loop never repeats, because each path out of the inner loop
						// returns.
						for (;;)
						{
							// the keepRunning test stops the thread
							// when the connection is closed
							while (keepRunning)
							{
								try
								{
									String data = bufferedReader.readLine();
									// null means the server closed the connection.
									if (data == null)
									{
										closeIO(false);
										return;
									}

									addData(data);
									fireDataReceivedScript();
								}
								catch (SocketTimeoutException te)
								{
									// read timeout expired, continue trying for another read
								}
								catch (IOException ioe) {
									// prevent further looping when transport connectivity is lost
									closeIO(true);
									return;
								}
							}
							// keepRunning was cleared by closeConnection, which has already called
							// closeIO.
							return;
						}
					}
					else
					{
						// One read buffer is reused; each read is copied into a new array of
						// exactly len bytes.
						byte[] byteData = new byte[maxMessageSize];

						for (;;)
						{
							// the keepRunning test stops the thread
							// when the connection is closed
							while (keepRunning)
							{
								try
								{
									int len = bufferedInputStream.read(byteData, 0, maxMessageSize);
									if (len == -1) {
										closeIO(false);
										return;
									}

									byte[] dataBytes = new byte[len];
									System.arraycopy(byteData, 0, dataBytes, 0, len);
									addData(dataBytes);
									fireDataReceivedScript();
								}
								catch (SocketTimeoutException te)
								{
									// read timeout expired, continue trying for another read
								}
								catch (IOException ioe) {
									// prevent further looping when transport connectivity is lost
									closeIO(true);
									return;
								}
							}
							return;
						}
					}
				}
				catch (Exception e)
				{
					closeIO(false);
					EventLog.logException(e, this, "run::bufferedInputStream.read");
				}
			}
			else if (socketStyle == SocketEventContainer.DATAGRAM)
			{
				try
				{
					// Binds any free local port, and the server learns that port from the empty
					// packet sent below.
					datagramSocket = new DatagramSocket();

					inetAddress = InetAddress.getByName(hostName);

					// an empty datagram lets the server learn this client's address and port
					byte[] byteSentMessage = new byte[0];
					DatagramPacket dgpSendMessage = new DatagramPacket(byteSentMessage, byteSentMessage.length, inetAddress, portNumber);

					datagramSocket.send(dgpSendMessage);

					for (;;)
					{
						byte[] byteReceivedMessage = new byte[maxMessageSize];
						// The receive accepts packets from any sender, and the address and port
						// given here are replaced by the sender's.
						DatagramPacket dgpReceivePacket = new DatagramPacket(byteReceivedMessage, byteReceivedMessage.length, inetAddress, portNumber);

						datagramSocket.receive(dgpReceivePacket);

						// Same cut as the server: with a 1024-byte buffer, a 5-byte packet with no
						// zeros gives a 5-character string.
						if (sendAndReceiveLines)
						{
							byte[] dataBytes = dgpReceivePacket.getData();
							int len = dataBytes.length; // max length in case no null byte is found

							// cut the string at the first null byte
							for (int i = 0; i < dataBytes.length; i++)
							{
								if (dataBytes[i] == (byte) 0)
								{
									len = i;
									break;
								}

							}
							byte[] stringBytes = new byte[len];
							System.arraycopy(dataBytes, 0, stringBytes, 0, len);
							addData(new String(stringBytes));
						}
						else
						{
							byte[] dataBytes = new byte[dgpReceivePacket.getLength()];
							System.arraycopy(dgpReceivePacket.getData(), 0, dataBytes, 0, dgpReceivePacket.getLength());
							addData(dataBytes);
						}

						fireDataReceivedScript();
					}
				}
				catch (Exception e)
				{
					// The loop only ends through an exception, including the one raised when
					// closeConnection closes the socket.
					socketCreationException = e; // ends the wait in openConnection
					closeUdpResources();
				}
			}
			else if (socketStyle == SocketEventContainer.MULTICAST)
			{
				try
				{
					// Binds portNumber and joins the group named by hostName. If joinGroup fails,
					// for example because the address is not multicast, the exception ends the
					// thread.
					multicastSocket = new MulticastSocket(portNumber);
					inetAddress = InetAddress.getByName(hostName);

					multicastSocket.joinGroup(inetAddress);

					for (;;)
					{
						byte[] byteReceivedMessage = new byte[maxMessageSize];
						DatagramPacket dgpReceivePacket = new DatagramPacket(byteReceivedMessage, maxMessageSize);

						multicastSocket.receive(dgpReceivePacket);

						if (sendAndReceiveLines) {
							// Only the packet's bytes become the string.
							String s = new String(dgpReceivePacket.getData(), 0, dgpReceivePacket.getLength());

							addData(s);
						} else {
							byte[] dataBytes = new byte[dgpReceivePacket.getLength()];
							System.arraycopy(dgpReceivePacket.getData(), 0, dataBytes, 0, dgpReceivePacket.getLength());
							addData(dataBytes);
						}

						// Fires once per packet, after the item is queued.
						fireDataReceivedScript();
					}
				}

				catch (Exception e) {
					socketCreationException = e; // ends the wait in openConnection
					closeUdpResources();
				}
			}
		}

	} // END: ClientThread

	/**
	 * Synchronized on the container, so it waits for openConnection and closeConnection. Setting
	 * the fields to null makes isConnectionEstablished return false for UDP styles.
	 */
	private synchronized void closeUdpResources()
	{
		if (datagramSocket != null)
		{
			datagramSocket.close();
			datagramSocket = null;
		}

		if (multicastSocket != null)
		{
			try
			{
				multicastSocket.leaveGroup(inetAddress);
				multicastSocket.close();
			}
			catch (IOException ioe)
			{
				EventLog.logException(ioe, this, "closeIO()");
			}

			multicastSocket = null;
		}
	}

}
