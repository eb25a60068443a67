/*
 * Runs one socket connection for an event sheet, as TCP, UDP datagram or multicast, in a server or
 * client role chosen by properties set beforehand. openConnection starts a ServerThread or
 * ClientThread and polls every 100 ms, for up to 30 s, until isConnectionEstablished holds or the
 * thread records a creation exception. closeConnection stops that thread and, for TCP, waits up to
 * about 15 s for the socket to close. Reader threads queue incoming lines or byte chunks in the
 * shared receivedData queue, read back through getReceivedData, or, for TCP server connections,
 * store them in a ReceiveData per accepted client, and arrivals fire the sheet's first child
 * definition. Every send overload goes through sendData, which picks the transport from
 * socketStyle and turns per-client failures into Error entries of a Response.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.compatibility.utility.ReceiveData;
import com.allevia.compatibility.utility.SocketUID;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.utility.GUID;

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
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Its child definition class is Socket2EventDefinition, and fireDataReceivedScript raises events
 * on getChild(0), so the container is expected to hold that definition first.
 */
public class SocketEventContainer2 extends EventDefinitionContainer
{
	private static final long serialVersionUID = 1L;

	// The highest port number supported
	private final int MAX_PORT_NUMBER = 65535;
	// The lowest number can be chosen
	private final int MIN_PORT_NUMBER = 0;

	/**
	 * Modes of a TCP server handler: a connection accepted while sendAndReceiveLines is true reads
	 * and writes lines (0), otherwise raw byte chunks (1). The mode is fixed per handler when it
	 * is accepted.
	 */
	private static int SEND_RECEIVE_LINE = 0;
	private static int SEND_RECEIVE_BYTE = 1;

	/**
	 * Values of socketStyle. setSocketStyle accepts any int; with a value other than these three,
	 * no branch of the threads' run or of isConnectionEstablished matches, so openConnection waits
	 * its full 30 s and leaves connectionOpen false.
	 */
	public static final int DATAGRAM = 2;
	public static final int MULTICAST = 4;
	public static final int TCPIP = 1;

	// Connection Variables
	private boolean connectionOpen; // True if user has opened the connection
	/**
	 * Created by ServerThread for both DATAGRAM and MULTICAST, since a multicast server sends
	 * through it, and by ClientThread for DATAGRAM; a multicast client uses multicastSocket
	 * instead. closeUdpResources and the client cleanup close it and set it to null.
	 */
	private DatagramSocket datagramSocket = null;
	private String hostName;
	/**
	 * Resolved from hostName in setHostName, lazily in sendData while still null, and by the
	 * client threads in run; for multicast it is the group that is joined and left.
	 */
	private InetAddress inetAddress = null;
	private boolean isServer;
	private int maxMessageSize;
	private MulticastSocket multicastSocket = null;
	/**
	 * Source of the last datagram a DATAGRAM server received, and the target of its replies.
	 * peerPort stays -1 until the first datagram, and while it is -1 a server send is skipped
	 * without error.
	 */
	private InetAddress peerAddress = null;
	private int peerPort = -1;
	private int portNumber;
	/**
	 * Null until the first addData creates a ConcurrentLinkedQueue. Items are String in line mode
	 * and byte[] otherwise, as the reader thread decided when it queued them.
	 */
	private Object receivedData = null;
	private boolean sendAndReceiveLines;
	private ServerSocket serverSocket = null;
	private Socket clientSocket = null;
	private boolean shuttingDown = false;
	private int socketStyle;
	/**
	 * The running ServerThread or ClientThread, or null after closeConnection.
	 * getConnectedClients, getAllReceivedData and getRecieveData cast it to ServerThread, so they
	 * need an open server connection; otherwise the cast or the dereference throws.
	 */
	private Thread thread = null;
	private Pooler pooler = null;
	private boolean soLinger;
	private int soLingerSeconds;
	/**
	 * Set by closeConnectionOnError and passed to ClientThread.closeIO as the flag that makes
	 * close failures get logged.
	 */
	private boolean connectionCloseOnError = false;

	public SocketEventContainer2()
	{
		super(Socket2EventDefinition.class);

		hostName = "localhost";
		isServer = false;
		maxMessageSize = 1024; // Default buffer size is set to 1024 bytes.
		portNumber = 4000;
		socketStyle = TCPIP;
		sendAndReceiveLines = false;
		connectionOpen = false;
		soLinger = false;
		soLingerSeconds = 0;
	}

	private void closeConnectionOnError()
	{
		// The send overloads call this after sendData throws, so the client cleanup logs close
		// errors instead of dropping them silently.
		connectionCloseOnError = true;
		closeConnection();
	}

	/**
	 * Holds the container's monitor for the whole shutdown, including the wait below, so other
	 * synchronized methods such as addData and isConnectionEstablished block until it returns.
	 */
	public synchronized void closeConnection()
	{
		logMessage("Closed socket connection.", this, "closeConnection");

		// Returns when no open connection was recorded, so a second call, or a call after a failed
		// openConnection, only logs.
		if (!connectionOpen)
		{
			EventLog.Write("SocketEventContainer::closeConnection called while connectionOpen  is false");
			return;
		}

		if (thread != null)
		{
			if ((thread instanceof ServerThread))
			{

				((ServerThread) thread).turnOff();
				// Clearing powerOn alone does not wake a blocked receive or accept. For the UDP
				// styles, closing the sockets makes receive throw, which ends ServerThread.run.
				if (socketStyle != TCPIP)
				{
					closeUdpResources();
				}
				try
				{
					// For TCP, a throwaway connection to localhost on portNumber makes the blocked
					// accept return, so the loop checks powerOn, finds it false and closes the
					// server socket. Any connect failure is ignored.
					new Socket("localhost", portNumber);
				}
				catch (Exception localException)
				{
				}
			}
			else if ((thread instanceof ClientThread))
			{
				((ClientThread) thread).keepRunning = false;
				((ClientThread) thread).closeIO(connectionCloseOnError);
			}

			// With thread null, handler cleanup no longer removes itself from dataHandlers, and
			// the server-only getters can no longer be used.
			thread = null;
		}
		if (socketStyle == TCPIP)
		{
			// Polls every 100 ms until the reader thread has closed and nulled the TCP socket. i
			// passes 150 after the 151st sleep, so the wait is capped near 15.1 s.
			int i = 0;
			if (isServer)
			{
				try
				{
					while ((serverSocket != null) && (serverSocket.isBound()) && (!serverSocket.isClosed()))
					{
						Thread.sleep(100L);
						i++;
						if (i > 150)
							break;
					}
				}
				catch (Exception localException1)
				{
				}
			}
			else
			{
				try
				{
					while ((clientSocket != null) && (clientSocket.isBound()) && (!clientSocket.isClosed()))
					{
						Thread.sleep(100L);
						i++;
						if (i > 150)
							break;
					}
				}
				catch (Exception localException2)
				{
				}
			}
		}
		// Cleared even when the wait above ran out.
		connectionOpen = false;
	}

	protected void fireConnectionClosedScript()
	{
		if (!this.shuttingDown)
		{
		}
	}

	/**
	 * Client and UDP readers pass null args; TCP server handlers pass a single "uid" argument
	 * naming the client. Nothing is raised once stop_ has set shuttingDown, or when there is no
	 * sheet.
	 */
	protected void fireDataReceivedScript(ScriptArgument[] args)
	{
		if ((!this.shuttingDown) && (getEventSheet() != null))
		{
			getEventSheet().processEvent((EventDefinition)getChild(0), args);
		}
	}
	
	@Override
	public String getBaseName()
	{
		return "esSocket";
	}

	public String getHostName()
	{
		return this.hostName;
	}

	public boolean getIsServer()
	{
		return this.isServer;
	}

	public int getMaxMessageSize()
	{
		return this.maxMessageSize;
	}

	public int getPortNumber()
	{
		return this.portNumber;
	}

	/*** This function must be synchronized, otherwise the receivedData is corrupted */
	private synchronized void addData(Object paramObject)
	{
		// Reader threads call this. The queue is created lazily, so getData sees a null
		// receivedData until the first item arrives. TCP server handlers do not use it; they store
		// into their own ReceiveData.
		if (this.receivedData == null)
		{
			this.receivedData = new ConcurrentLinkedQueue<Object>();
		}
		((ConcurrentLinkedQueue<Object>) this.receivedData).add(paramObject);
	}

	/*** This function must be synchronized, otherwise the receivedData is corrupted */
	private synchronized Object getData()
	{
		if ((this.receivedData instanceof ConcurrentLinkedQueue))
		{
			// poll returns the oldest item, or null once the queue is empty.
			Object result = ((ConcurrentLinkedQueue<Object>) this.receivedData).poll();
			return result;
		}
		// Reached before anything was ever queued.
		return null;
	}

	public byte[] getReceivedData()
	{
		// Takes the next queued item; a line-mode String is encoded with the platform default
		// charset. The cast follows the current sendAndReceiveLines, so the flag must match the
		// mode the items were queued under.
		Object localObject = getData();

		if (localObject == null)
		{
			return null;
		}

		if (this.sendAndReceiveLines)
		{
			return ((String) localObject).getBytes();
		}
		return (byte[]) localObject;
	}

	public List<SocketUID> getConnectedClients()
	{
		// Takes a snapshot copy, so a handler removing itself meanwhile does not disturb the loop.
		// Each SocketUID comes from a handler that was still in dataHandlers. Needs server mode.
		List<ServerThread_TCP_Handler> handlers = ((ServerThread) this.thread).getConnectedClients();
		List<SocketUID> UIDs= new ArrayList<SocketUID>();
		for (ServerThread_TCP_Handler serverThread_TCP_Handler : handlers)
		{
			UIDs.add(serverThread_TCP_Handler.getRecieveData().getClient());
		}
		
		return UIDs;
	}

	public String getReceivedDataAsString()
	{
		// byte[] items are decoded with the platform default charset.
		Object localObject = getData();
		if (localObject == null)
		{
			return null;
		}

		if (this.sendAndReceiveLines)
		{
			return (String) localObject;
		}
		return new String((byte[]) localObject);
	}

	public List<ReceiveData> getAllReceivedData()
	{
		// One ReceiveData per live TCP client handler, in the order the clients were accepted.
		return ((ServerThread) this.thread).getAllReceivedData();
	}
	
	public ReceiveData getRecieveData(SocketUID uid)
	{
		// Returns null when no live handler matches both the address and the GUID of uid.
		return ((ServerThread) this.thread).getReceivedData(uid);
	}

	public boolean getSendAndReceiveLines()
	{
		return this.sendAndReceiveLines;
	}

	public int getSocketStyle()
	{
		return this.socketStyle;
	}

	public synchronized boolean isConnectionEstablished()
	{
		boolean bool = false;
		// A TCP server counts as established once its ServerSocket is bound, before any client
		// connects. A TCP client needs a bound, connected socket. The UDP styles only need the
		// socket object, which the reader thread creates inside run.
		if (this.socketStyle == TCPIP)
		{
			if (this.isServer)
			{
				bool = (this.serverSocket != null) && (this.serverSocket.isBound());
			}
			else
			{
				bool = (this.clientSocket != null) && (this.clientSocket.isBound()) && (this.clientSocket.isConnected());
			}
		}
		else if (this.socketStyle == DATAGRAM)
		{
			bool = this.datagramSocket != null;
		}
		else if (this.socketStyle == MULTICAST)
		{
			// A multicast server sends through datagramSocket, while a multicast client receives
			// on multicastSocket.
			if (this.isServer)
			{
				bool = this.datagramSocket != null;
			}
			else
			{
				bool = this.multicastSocket != null;
			}
		}
		return bool;
	}

	public boolean isThreadRunning()
	{
		// isAlive is false before start and after run ends, for example after a socket creation
		// failure.
		if (this.thread != null)
		{
			return this.thread.isAlive();
		}
		return false;
	}

	public boolean getSoLinger()
	{
		return this.soLinger;
	}

	public int getSoLingerSeconds()
	{
		return this.soLingerSeconds;
	}

	public synchronized void openConnection()
	{
		// Set the properties before calling this: the threads read socketStyle, portNumber,
		// hostName and sendAndReceiveLines as they start.
		logMessage("Opened socket connection.", this, "openConnection");

		// A second call while established only logs, and the existing thread keeps running.
		if (isConnectionEstablished())
		{
			logMessage("openConnection called again - doing nothing", this, "openConnection");
			return;
		}

		if (this.isServer)
		{
			// The ServerThread creates its socket inside run, so nothing is established when start
			// returns; the loop below waits for it.
			this.thread = new ServerThread();
			this.thread.start();
		}
		else
		{
			this.thread = new ClientThread();
			// For TCP the client connects here, on the calling thread, so a slow connect blocks
			// openConnection before the wait loop. For the UDP styles this returns true and the
			// socket is made in run.
			if (((ClientThread) this.thread).openInputAndOutputStream())
			{
				this.thread.start();
			}
			else
			{
				// On a first open connectionOpen is still false, so closeConnection only logs. A
				// failed TCP connect has set socketCreationException, which ends the wait below at
				// once.
				closeConnection();
				EventLog.Write("SocketControl::openConnection ClientThread FAILED to open IO");
			}
		}
		// 300 rounds of 100 ms cap the wait at about 30 s. Each round stops early when
		// isConnectionEstablished holds or the thread has stored its creation exception.
		int i = 300;
		for (int j = 0; j < i; j++)
		{
			try
			{
				if (this.isServer)
				{
					if (isConnectionEstablished()
							|| (((ServerThread) this.thread).serverSocketCreationException != null))
					{
						break;
					}
					Thread.sleep(100L);
				}
				else
				{
					if (isConnectionEstablished()
							|| (((ClientThread) this.thread).socketCreationException != null))
					{
						break;
					}
					Thread.sleep(100L);
				}
			}
			catch (Exception localException)
			{
				// An interrupted sleep, or any other exception in the check, ends the wait early.
				break;
			}
		}
		// Reflects the state at this moment. If the thread failed, or the 30 s ran out, the
		// connection stays marked closed, and closeConnection will only log.
		this.connectionOpen = isConnectionEstablished();
	}

	public Response send(SocketUID uid, byte[] paramArrayOfByte)
	{
		// In line mode the bytes are decoded with the platform default charset and sent as a line;
		// in byte mode they go out unchanged. uid selects one TCP server client, and the other
		// modes ignore it.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(uid, new String(paramArrayOfByte));
			}
			else
			{
				localVector = sendData(uid, paramArrayOfByte);
			}

		}
		catch (Exception localException)
		{
			// Only exceptions thrown by sendData itself reach here, such as a socket that is not
			// established or a client write failure. They become one Error, and the whole
			// connection is closed. Per-client failures of a TCP server come back in the list
			// instead and leave the other clients connected.
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		// The Response carries no errors when every send succeeded.
		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	public Response sendToAll(byte[] paramArrayOfByte)
	{
		// A null uid makes a TCP server write to every connected client; the other modes send
		// once, as send(byte[]) does.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(null, new String(paramArrayOfByte));
			}
			else
			{
				localVector = sendData(null, paramArrayOfByte);
			}

		}
		catch (Exception localException)
		{
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	public Response send(byte[] paramArrayOfByte)
	{
		// On a TCP server this matches sendToAll, since the null uid reaches every client handler;
		// a client or UDP socket sends once.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(null, new String(paramArrayOfByte));
			}
			else
			{
				localVector = sendData(null, paramArrayOfByte);
			}

		}
		catch (Exception localException)
		{
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	public Response send(SocketUID uid, String paramString)
	{
		// In byte mode the string is encoded with the platform default charset and written without
		// a line terminator; in line mode println adds one.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(uid, paramString);
			}
			else
			{
				localVector = sendData(uid, paramString.getBytes());
			}

		}
		catch (Exception localException)
		{
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	public Response sendToAll(String paramString)
	{
		// The null uid broadcasts to all TCP clients of a server.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(null, paramString);
			}
			else
			{
				localVector = sendData(null, paramString.getBytes());
			}

		}
		catch (Exception localException)
		{
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	public Response send(String paramString)
	{
		// On a TCP server this matches sendToAll(String); a client or UDP socket sends once.
		Response localResponse = new Response();
		ArrayList localVector = null;
		try
		{
			if (this.sendAndReceiveLines)
			{
				localVector = sendData(null, paramString);
			}
			else
			{
				localVector = sendData(null, paramString.getBytes());
			}

		}
		catch (Exception localException)
		{
			localResponse.addError(new com.allevia.compatibility.client.Error(localException,
					getEventSheet().getServer()));
			closeConnectionOnError();
		}

		if (localVector != null)
		{
			for (int i = 0; i < localVector.size(); i++)
			{
				localResponse.addError((com.allevia.compatibility.client.Error) localVector.get(i));
			}
		}
		return localResponse;
	}

	

	/**
	 * Routes raw bytes by socketStyle and role. Only TCP server sends report failures through the
	 * returned list; every other failure is thrown to the caller.
	 */
	private ArrayList<com.allevia.compatibility.client.Error> sendData(SocketUID uid, byte[] paramArrayOfByte) throws Exception
	{

		// Throwing here, rather than returning an error, makes the caller close the connection.
		if (!isConnectionEstablished())
		{
			throw new Exception("The socket may not be connected");
		}

		ArrayList<com.allevia.compatibility.client.Error> errors = new ArrayList<com.allevia.compatibility.client.Error>();
		if (this.socketStyle == TCPIP)
		{
			if ((this.thread instanceof ServerThread))
			{
				// Entries line up with the handler snapshot; a null entry was sent or was not
				// targeted by uid. A TCP client's write in the else branch throws straight to the
				// caller.
				Exception[] excs = ((ServerThread) this.thread).doSendByte(uid, paramArrayOfByte);
				for (int i = 0; i < excs.length; i++)
				{
					if (excs[i] != null)
					{
						errors.add(new com.allevia.compatibility.client.Error(excs[i], getEventSheet()
								.getServer()));
					}
				}
			}
			else
			{
				((ClientThread) this.thread).doSendByte(paramArrayOfByte);
			}
		}
		else if (this.socketStyle == DATAGRAM)
		{
			// A DATAGRAM server can only answer the last sender. Until a datagram has arrived,
			// peerPort is -1 and nothing is sent.
			if (this.isServer)
			{
				if ((this.peerPort != -1) && (this.datagramSocket != null))
				{
					DatagramPacket localDatagramPacket = new DatagramPacket(paramArrayOfByte,
							paramArrayOfByte.length, this.peerAddress, this.peerPort);
					this.datagramSocket.send(localDatagramPacket);
				}
			}
			else
			{
				// hostName is resolved here while inetAddress is still null; an unknown host
				// throws UnknownHostException to the caller.
				if (this.inetAddress == null)
				{
					this.inetAddress = InetAddress.getByName(this.hostName);
				}
				if ((this.inetAddress != null) && (this.datagramSocket != null))
				{
					DatagramPacket localDatagramPacket = new DatagramPacket(paramArrayOfByte,
							paramArrayOfByte.length, this.inetAddress, this.portNumber);
					this.datagramSocket.send(localDatagramPacket);
				}
			}
		}
		else if (this.socketStyle == MULTICAST)
		{
			// A multicast server sends to the group hostName on portNumber through its plain
			// DatagramSocket. A multicast client has no branch, so its sends return an empty list
			// and transmit nothing.
			if (this.isServer)
			{
				if (this.inetAddress == null)
				{
					this.inetAddress = InetAddress.getByName(this.hostName);
				}
				if ((this.inetAddress != null) && (this.datagramSocket != null))
				{
					DatagramPacket localDatagramPacket = new DatagramPacket(paramArrayOfByte,
							paramArrayOfByte.length, this.inetAddress, this.portNumber);
					this.datagramSocket.send(localDatagramPacket);
				}
			}
		}
		return errors;
	}

	/**
	 * Same routing as the byte version. TCP writes the text with println, while UDP sends the
	 * default-charset bytes with no terminator.
	 */
	private ArrayList<com.allevia.compatibility.client.Error> sendData(SocketUID uid, String paramString) throws Exception
	{

		if (!isConnectionEstablished())
		{
			throw new Exception("The socket may not be connected");
		}

		ArrayList<com.allevia.compatibility.client.Error> errors = new ArrayList<com.allevia.compatibility.client.Error>();
		if (this.socketStyle == TCPIP)
		{
			if ((this.thread instanceof ServerThread))
			{
				Exception[] excs = ((ServerThread) this.thread).doSendString(uid, paramString);
				for (int i = 0; i < excs.length; i++)
				{
					if (excs[i] != null)
					{
						errors.add(new com.allevia.compatibility.client.Error(excs[i], getEventSheet()
								.getServer()));
					}
				}
			}
			else
			{
				((ClientThread) this.thread).doSendString(paramString);
			}
		}
		else
		{
			byte[] arrayOfByte;
			DatagramPacket localDatagramPacket;
			if (this.socketStyle == DATAGRAM)
			{
				arrayOfByte = paramString.getBytes();
				if (this.isServer)
				{
					if ((this.peerPort != -1) && (this.datagramSocket != null))
					{
						localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length,
								this.peerAddress, this.peerPort);
						this.datagramSocket.send(localDatagramPacket);
					}
				}
				else
				{
					if (this.inetAddress == null)
					{
						this.inetAddress = InetAddress.getByName(this.hostName);
					}
					if ((this.inetAddress != null) && (this.datagramSocket != null))
					{
						localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length,
								this.inetAddress, this.portNumber);
						this.datagramSocket.send(localDatagramPacket);
					}
				}
			}
			else if (this.socketStyle == MULTICAST)
			{
				arrayOfByte = paramString.getBytes();
				if (this.isServer)
				{
					if (this.inetAddress == null)
					{
						this.inetAddress = InetAddress.getByName(this.hostName);
					}
					if ((this.inetAddress != null) && (this.datagramSocket != null))
					{
						localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length,
								this.inetAddress, this.portNumber);
						this.datagramSocket.send(localDatagramPacket);
					}
				}
			}
		}
		return errors;
	}

	@Override
	protected void setEnabledImpl(boolean enabled, boolean recursive)
	{
	}

	public void setHostName(String paramString)
	{
		// Resolves at once so that sends need no lookup; a failed lookup leaves inetAddress null,
		// and sendData retries it then. Listeners get the old and new names.
		String str = getHostName();
		this.hostName = paramString;
		try
		{
			this.inetAddress = InetAddress.getByName(this.hostName);
		}
		catch (Exception localException)
		{
			this.inetAddress = null;
		}
		changes.firePropertyChange("hostName", str, paramString);
	}

	public void setIsServer(boolean paramBoolean)
	{
		boolean bool = getIsServer();
		this.isServer = paramBoolean;
		changes.firePropertyChange("isServer", bool, paramBoolean);
	}

	public void setMaxMessageSize(int paramInt)
	{
		// Negative sizes are logged and ignored. The value sets the buffer length of each TCP read
		// and of each datagram.
		if (paramInt < 0)
		{
			EventLog.writeError("MaxMessageSize cannot be negative.");
			return;
		}
		int i = getMaxMessageSize();
		this.maxMessageSize = paramInt;
		changes.firePropertyChange("maxMessageSize", i, paramInt);
	}

	public void setPortNumber(int paramInt)
	{
		// Ports from 0 to 65535 inclusive are accepted; any other value is logged and leaves the
		// port unchanged.
		if ((paramInt < 0) || (paramInt > MAX_PORT_NUMBER))
		{
			EventLog.writeError("Invalid port number! Port number range 0-65535!");
			return;
		}
		int i = getPortNumber();
		this.portNumber = paramInt;
		changes.firePropertyChange("portNumber", i, paramInt);
	}

	public void setSendAndReceiveLines(boolean paramBoolean)
	{
		boolean bool = getSendAndReceiveLines();
		this.sendAndReceiveLines = paramBoolean;
		changes.firePropertyChange("sendAndReceiveLines", bool, paramBoolean);
	}

	public void setSocketStyle(int paramInt)
	{
		// No validation; the style constants describe what an unknown value leads to.
		int i = getSocketStyle();
		this.socketStyle = paramInt;
		changes.firePropertyChange("socketStyle", i, paramInt);
	}

	public void setSoLinger(boolean paramBoolean)
	{
		boolean bool = getSoLinger();
		this.soLinger = paramBoolean;
		changes.firePropertyChange("soLinger", bool, paramBoolean);
	}

	public void setSoLingerSeconds(int paramInt)
	{
		// Unlike the other setters, a negative value throws IllegalArgumentException instead of
		// being logged.
		if (paramInt < 0)
		{
			throw new IllegalArgumentException("Invalid soLingerSeconds value (only 0 or positive allowed)");
		}
		int i = getSoLingerSeconds();
		this.soLingerSeconds = paramInt;
		changes.firePropertyChange("soLingerSeconds", i, paramInt);
	}

	@Override
    protected void start_()
    {
        // Re-enables data events after a stop.
        this.shuttingDown = false;
    }

    @Override
    protected void stop_() 
    {
        // Set before closing, so data arriving during shutdown raises no events.
        this.shuttingDown = true;
        closeConnection();
    }

    private synchronized void closeUdpResources() 
    {
        // Closing the sockets makes a blocked receive throw, which is how the UDP reader threads
        // end. The fields are nulled so a repeated call does nothing. An IOException from leaving
        // the group is logged, and the reference is dropped anyway.
        if (this.datagramSocket != null) {
            this.datagramSocket.close();
            this.datagramSocket = null;
        }
        if (this.multicastSocket != null) {
            try {
                this.multicastSocket.leaveGroup(this.inetAddress);
                this.multicastSocket.close();
            } catch (IOException ioe) {
                EventLog.logException(ioe, this, "closeIO()");
            }
            this.multicastSocket = null;
        }
    }

	/**
	 * Repeatedly tests with isReachable, using a 10 s timeout, whether hostName answers, and keeps
	 * the result in remoteAlive. It then waits 5 s after success or 30 s after failure.
	 * stopPooling ends the loop after the current round, and exceptions are swallowed.
	 */
	private class Pooler extends Thread
	{
		private boolean keepPooling = true;
		private boolean remoteAlive = true;

		Pooler()
		{
			super("PoolingThread");
		}
		void stopPooling() 
		{
			keepPooling = false;
		}
		boolean isRemoteAlive() 
		{
			return remoteAlive;
		}
		public void run()
		{
			while (keepPooling)
			{
				try
				{
					remoteAlive = InetAddress.getByName(hostName).isReachable(10000);
					if (remoteAlive)
					{
						this.wait(5000);
					}
					else
					{
						this.wait(30000);
					}
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	/**
	 * Server role: for TCP it accepts clients and gives each one a ServerThread_TCP_Handler
	 * thread; for the UDP styles it owns datagramSocket and, for DATAGRAM, queues received
	 * packets.
	 */
	private class ServerThread extends Thread
	{
		/**
		 * A DATAGRAM client opens by sending one empty datagram so the server learns its address.
		 * This flag lets that first empty datagram pass without queuing data or raising an event.
		 */
		private boolean m_emptyDatagramReceived = false;
		/**
		 * volatile because closeConnection clears it from another thread while run loops on it.
		 */
		private volatile boolean powerOn;
		private ArrayList<ServerThread_TCP_Handler> dataHandlers = new ArrayList<ServerThread_TCP_Handler>();
		/**
		 * Set when creating the server or UDP socket fails, or when the UDP loop ends on an
		 * exception; openConnection polls it to stop waiting.
		 */
		private Exception serverSocketCreationException;

		public ServerThread()
		{
			super("Socket ServerThread");

			turnOn();
		}
		private ArrayList<ServerThread_TCP_Handler> getConnectedClients()
		{
			return snapshotHandlers();
		}

		private ArrayList<ServerThread_TCP_Handler> snapshotHandlers()
		{
			// Copying under the lock lets callers iterate and send without holding it while
			// handlers remove themselves on their own threads.
			synchronized (dataHandlers)
			{
				return new ArrayList<ServerThread_TCP_Handler>(dataHandlers);
			}
		}

		private void turnOn()
		{
			this.powerOn = true;
		}

		private void turnOff()
		{
			this.powerOn = false;
		}
		private Exception[] doSendByte(SocketUID uid, byte[] bytes)
		{
			// A non-null uid targets handlers whose client has the same InetAddress and GUID
			// string; null targets all of them. Each handler's failure is logged and stored at its
			// index, and the other handlers still get the data; a failing handler has already
			// closed itself.
			ArrayList<ServerThread_TCP_Handler> handlers = snapshotHandlers();
			Exception[] exceptions = new Exception[handlers.size()];
			if (uid!=null)
			{
				for (int i = 0; i < handlers.size(); i++)
				{
					if (handlers.get(i).getRecieveData().getClient().getInetAddress().equals(uid.getInetAddress()))
					{
						if (handlers.get(i).getRecieveData().getClient().getSocketGUID().equals(uid.getSocketGUID()))
						{
							try
							{
								handlers.get(i).doSendByte(bytes);
							}
							catch (Exception e)
							{
								EventLog.logException(e, this, "doSendByte");
								exceptions[i] = e;
							}						
						}
					}
				}
			}
			else
			{
				for (int i = 0; i < handlers.size(); i++)
				{
					try
					{
						handlers.get(i).doSendByte(bytes);
					}
					catch (Exception e)
					{
						EventLog.logException(e, this, "doSendByte");
						exceptions[i] = e;
					}
				}
			}
			return exceptions;
		}

		private Exception[] doSendString(SocketUID uid, String text)
		{
			// Same matching and error collection as doSendByte, with the text written as one line.
			ArrayList<ServerThread_TCP_Handler> handlers = snapshotHandlers();
			Exception[] exceptions = new Exception[handlers.size()];
			if (uid!=null)
			{
				for (int i = 0; i < handlers.size(); i++)
				{
					if (handlers.get(i).getRecieveData().getClient().getInetAddress().equals(uid.getInetAddress()))
					{
						if (handlers.get(i).getRecieveData().getClient().getSocketGUID().equals(uid.getSocketGUID()))
						{
							try
							{
								handlers.get(i).doSendString(text);
							}
							catch (Exception e)
							{
								EventLog.logException(e, this, "doSendString");
								exceptions[i] = e;
							}						
						}
					}
				}
			}
			else
			{
				for (int i = 0; i < handlers.size(); i++)
				{
					try
					{
						handlers.get(i).doSendString(text);
					}
					catch (Exception e)
					{
						EventLog.logException(e, this, "doSendString");
						exceptions[i] = e;
					}
				}
			}
			return exceptions;
		}

		void closeServerSocket()
		{
			// Nulling serverSocket after the close is what ends closeConnection's wait loop.
			if (serverSocket != null)
			{
				try
				{
					serverSocket.close();

					fireConnectionClosedScript();
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "closeServerSocket");
				}
				serverSocket = null;
			}
		}

		public void run()
		{
			if (socketStyle == TCPIP)
			{
				try
				{
					// Created on this thread, which is why openConnection polls. On failure the
					// exception is stored for that poll and the thread ends.
					serverSocket = new ServerSocket(portNumber);
				}
				catch (Exception exc)
				{
					serverSocketCreationException = exc;
					EventLog.writeError(exc.getMessage(), this, "ServerThread::run m_SocketStyle == TCPIP");
					return;
				}
				try
				{
					logMessage("ServerThread opens ServerSocket on port " + portNumber, this, "run");
					while (powerOn)
					{
						Socket newSocket = null;
						try
						{
							// Blocks until a client connects; during shutdown, closeConnection's
							// throwaway local connection is what wakes it.
							newSocket = serverSocket.accept();
							if (soLinger)
							{
								newSocket.setSoLinger(soLinger, soLingerSeconds);
							}
							// The 15 s read timeout makes handler reads throw
							// SocketTimeoutException regularly, so they recheck readingData at
							// least that often.
							newSocket.setSoTimeout(15000); //15 seconds timeout
							newSocket.setKeepAlive(true);
						}
						catch (Exception exc)
						{
							// accept failed, for example because the server socket was closed, so
							// every handler is stopped and closed with logging, and the loop ends.
							for (ServerThread_TCP_Handler dataHandler : snapshotHandlers())
							{
								dataHandler.stopReadingData();
								dataHandler.closeIO(true);
							}
							break;
						}
						// When powerOn is already false, this socket is the shutdown wake-up
						// connection, so no handler is made for it.
						if (powerOn)
						{
							ServerThread_TCP_Handler newDataHandler = null;
							if (sendAndReceiveLines)
							{
								newDataHandler = new ServerThread_TCP_Handler(newSocket,
										SEND_RECEIVE_LINE);
							}
							else
							{
								newDataHandler = new ServerThread_TCP_Handler(newSocket,
										SEND_RECEIVE_BYTE);
							}
							// Handlers remove themselves in doCleanUp on their own threads, so
							// every change and every copy of dataHandlers holds its lock.
							synchronized (dataHandlers)
							{
								dataHandlers.add(newDataHandler);
							}
							// Started only after it is in the list, so its own doCleanUp can find
							// and remove it.
							newDataHandler.start();
						}
						else
						{
							// Existing handlers only get readingData cleared, so each stops after
							// its next line, chunk or 15 s timeout.
							for (ServerThread_TCP_Handler dataHandler : snapshotHandlers())
							{
								dataHandler.stopReadingData();
							}
							break;
						}
					}
					// Closing and nulling the server socket here releases closeConnection's wait.
					closeServerSocket();
				}
				catch (Exception exc)
				{
					EventLog.logException(exc, this, "run()");
					closeServerSocket();
				}
			}
			else if ((socketStyle == DATAGRAM) || (socketStyle == MULTICAST))
			{
				try
				{
					// Both UDP styles bind portNumber. A MULTICAST server only sends, so its loop
					// just sleeps in 300 ms steps until powerOn is cleared.
					datagramSocket = new DatagramSocket(portNumber);
					while (powerOn)
					{
						DatagramPacket newDatagramPacket = null;
						// A fresh buffer each time, since the array may be kept in the queue; a
						// new array is zero-filled, which the line-mode scan relies on.
						byte[] buffer = new byte[maxMessageSize];
						newDatagramPacket = new DatagramPacket(buffer, maxMessageSize);
						if (socketStyle == DATAGRAM)
						{
							datagramSocket.receive(newDatagramPacket);
							// Recorded before the empty-datagram check, so the client's opening
							// empty datagram already sets the reply target.
							peerPort = newDatagramPacket.getPort();
							peerAddress = newDatagramPacket.getAddress();
							// Only the first empty datagram is skipped; later empty ones are
							// queued as empty items and raise events.
							if ((newDatagramPacket.getLength() == 0) && (!m_emptyDatagramReceived))
							{
								m_emptyDatagramReceived = true;
							}
							else
							{
								// Line mode ends the text at the first zero byte of the whole
								// buffer rather than at the packet length. With a 1024-byte buffer
								// and the 2-byte packet "OK", returnBytes[2] is 0, so maxLength is
								// 2 and "OK" is queued. A packet containing a zero byte keeps only
								// what precedes it, and a full buffer with no zero keeps all 1024
								// bytes.
								if (sendAndReceiveLines)
								{
									// Strip any extra bytes from line
									byte[] returnBytes = newDatagramPacket.getData();
									int maxLength = returnBytes.length;
									for (int m = 0; m < returnBytes.length; m++)
									{
										if (returnBytes[m] == (byte) 0x00)
										{
											maxLength = m;
											break;
										}
									}
									byte[] stringBytes = new byte[maxLength];
									System.arraycopy(returnBytes, 0, stringBytes, 0, maxLength);
									addData(new String(stringBytes));
								}
								else
								{
									// Byte mode copies exactly getLength bytes; a datagram larger
									// than maxMessageSize has already been cut to the buffer size
									// by the socket.
									byte[] newData = new byte[newDatagramPacket.getLength()];
									System.arraycopy(newDatagramPacket.getData(), 0, newData, 0,
											newDatagramPacket.getLength());
									addData(newData);
								}
								fireDataReceivedScript(null);
							}
						}
						else
						{
							try
							{
								sleep(300L);
							}
							catch (InterruptedException exc)
							{
								// ignore
							}
						}
					}
				}
				catch (Exception exc)
				{
					serverSocketCreationException = exc; // ends the wait in openConnection
					// Also reached when closeConnection closes the socket under a blocked receive.
					// The fields are then already null, so this does nothing more.
					closeUdpResources();
					EventLog.logException(exc, this, "run");
				}
			}
		}

		private List<ReceiveData> getAllReceivedData()
		{
			// One ReceiveData per live handler, taken from a snapshot.
			List<ReceiveData> receiveDatas = new ArrayList<ReceiveData>();
			for (ServerThread_TCP_Handler iterable_element : snapshotHandlers())
			{
				receiveDatas.add(iterable_element.getRecieveData());
			}
			
			return receiveDatas;
		}
		
		private ReceiveData getReceivedData(SocketUID uid)
		{
			// uid must not be null. Returns null when no handler matches both its address and its
			// GUID.
			for (ServerThread_TCP_Handler iterable_element : snapshotHandlers())
			{
				if (iterable_element.getRecieveData().getClient().getInetAddress().equals(uid.getInetAddress()))
				{
					if (iterable_element.getRecieveData().getClient().getSocketGUID().equals(uid.getSocketGUID()))
					{
						return iterable_element.getRecieveData();
					}
				}
			}
			
			return null;
		}
		
	}

	/*** ServerThread_TCP_Handler class - Handles data for each TCPIP connection */
	private class ServerThread_TCP_Handler extends Thread
	{
		/**
		 * Cleared by ServerThread on shutdown. The read loops check it once per line, chunk or 15
		 * s timeout.
		 */
		private boolean readingData;
		private int operationMode = SEND_RECEIVE_LINE;
		private Socket socket = null;

		private PrintWriter printWriter = null;

		private BufferedInputStream bufferedInputStream = null;
		private BufferedOutputStream bufferedOutputStream = null;
		private BufferedReader bufferedReader = null;

		/**
		 * Set during doCleanUp so that a closeIO from another path, such as a failing send, does
		 * not start a second cleanup.
		 */
		private boolean closeIOInProcess;

		/**
		 * Holds this client's incoming items and its SocketUID; the GUID string tells apart
		 * several connections from one address.
		 */
		private ReceiveData receiveData = null;

		ServerThread_TCP_Handler(Socket paramSocket, int paramInt)
			throws Exception
		{
			this.socket = paramSocket;
			this.operationMode = paramInt;
			this.readingData = true;
			
			this.receiveData = new ReceiveData(new SocketUID(socket.getInetAddress(), new GUID().toString()));
		}

		private ReceiveData getRecieveData()
		{
			return this.receiveData;
		}

		private void stopReadingData()
		{
			this.readingData = false;
		}

		private void doCleanUp(boolean paramBoolean)
		{
			// paramBoolean decides whether close failures are logged. The writer, reader, both
			// streams and the socket are closed in turn and nulled, so later calls skip them.
			this.closeIOInProcess = true;

			if (this.printWriter != null)
			{
				this.printWriter.close();
				this.printWriter = null;
			}
			if (this.bufferedReader != null)
			{
				try
				{
					this.bufferedReader.close();
				}
				catch (IOException localIOException1)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException1, this, "closeIO()");
					}
				}
				this.bufferedReader = null;
			}
			if (this.bufferedInputStream != null)
			{
				try
				{
					this.bufferedInputStream.close();
				}
				catch (IOException localIOException2)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException2, this, "closeIO()");
					}
				}
				this.bufferedInputStream = null;
			}
			if (this.bufferedOutputStream != null)
			{
				try
				{
					this.bufferedOutputStream.close();
				}
				catch (IOException localIOException3)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException3, this, "closeIO()");
					}
				}
				this.bufferedOutputStream = null;
			}
			if (this.socket != null)
			{
				try
				{
					this.socket.close();
				}
				catch (IOException localIOException4)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException4, this, "closeIO()");
					}
				}
				this.socket = null;
			}

			// The handler leaves the server's list under its lock. Once closeConnection has nulled
			// thread, the removal is skipped.
			if (SocketEventContainer2.this.thread != null)
			{
				ArrayList<ServerThread_TCP_Handler> handlers = ((SocketEventContainer2.ServerThread) SocketEventContainer2.this.thread).dataHandlers;
				synchronized (handlers)
				{
					handlers.remove(this);
				}

			}
			this.closeIOInProcess = false;
		}

		private void closeIO(boolean paramBoolean)
		{
			if (!this.closeIOInProcess)
			{
				doCleanUp(paramBoolean);
			}
		}

		void doSendString(String paramString)
			throws Exception
		{
			try
			{
				// A new auto-flushing PrintWriter over the socket stream on each call; println
				// appends the platform line separator. On failure the handler closes itself and
				// rethrows, so ServerThread records the error at this handler's index.
				this.printWriter = new PrintWriter(this.socket.getOutputStream(), true);
				this.printWriter.println(paramString);
			}
			catch (Exception localException)
			{
				EventLog.logException(localException, this, "doSendString");
				closeIO(true);
				throw localException;
			}
		}

		void doSendByte(byte[] paramArrayOfByte)
			throws Exception
		{
			try
			{
				// bufferedOutputStream is only created by the byte-mode loop; flush sends the
				// whole array at once.
				this.bufferedOutputStream.write(paramArrayOfByte);
				this.bufferedOutputStream.flush();
			}
			catch (Exception localException)
			{
				EventLog.logException(localException, this, "doSendString");
				closeIO(true);
				throw localException;
			}
		}

		private void handle_SEND_RECEIVE_LINE()
		{
			try
			{
				this.bufferedReader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
				// Each non-null line goes to this client's ReceiveData and raises an event
				// carrying its SocketUID as "uid"; null from readLine means the peer closed.
				while (this.readingData)
				{
					try
					{
						String str = this.bufferedReader.readLine();
						if (str != null)
						{
							this.receiveData.addData(str);
							ScriptArgument[] args = new ScriptArgument[1];
							args[0] = new ScriptArgument("uid", receiveData.getClient());
							
							fireDataReceivedScript(args);
						}
						else
						{
							break;
						}
					}
					catch (SocketTimeoutException localSocketTimeoutException)
					{
						// ignore
					}
					catch (NullPointerException localNullPointerException)
					{
						// A NullPointerException means cleanup nulled the reader from another
						// thread, so the loop ends.
						break;
					}
				}
				// Quiet close after a normal end; the catch below logs instead.
				closeIO(false);
			}
			catch (Exception localException)
			{
				EventLog.logException(localException, this, "handle_SEND_RECEIVE_LINE()");
				closeIO(true);
			}
		}

		private void handle_SEND_RECEIVE_BYTE()
		{
			try
			{
				this.bufferedOutputStream = new BufferedOutputStream(this.socket.getOutputStream(),
						SocketEventContainer2.this.maxMessageSize);
				this.bufferedInputStream = new BufferedInputStream(this.socket.getInputStream(),
						SocketEventContainer2.this.maxMessageSize);
				// Each read takes one chunk of up to maxMessageSize bytes. TCP keeps no message
				// boundaries, so a 3000-byte write with a 1024-byte buffer can arrive as several
				// chunks, each queued with its own event.
				byte[] arrayOfByte = new byte[SocketEventContainer2.this.maxMessageSize];
				while (this.readingData)
				{
					try
					{
						int i = this.bufferedInputStream.read(arrayOfByte, 0, maxMessageSize);
						if (i >= 0)
						{
							byte[] arrayOfByte2 = new byte[i];
							System.arraycopy(arrayOfByte, 0, arrayOfByte2, 0, i);
							this.receiveData.addData(arrayOfByte2);
							
							ScriptArgument[] args = new ScriptArgument[1];
							args[0] = new ScriptArgument("uid", receiveData.getClient());
							fireDataReceivedScript(args);
						}
						else
						{
							// -1 means end of stream: the peer closed.
							closeIO(false);
							break;
						}
					}
					catch (SocketTimeoutException localSocketTimeoutException)
					{
						// ignore
					}
					catch (NullPointerException localNullPointerException)
					{
						break;
					}
				}
				closeIO(false);
			}
			catch (Exception localException)
			{
				EventLog.logException(localException, this, "handle_SEND_RECEIVE_BYTE()");
				closeIO(true);
			}
		}

		public void run()
		{
			// The mode was fixed when the connection was accepted.
			if (this.operationMode == SEND_RECEIVE_LINE)
			{
				handle_SEND_RECEIVE_LINE();
			}
			else if (this.operationMode == SEND_RECEIVE_BYTE)
			{
				handle_SEND_RECEIVE_BYTE();
			}
		}
	}
	
	/*** ClientThread class - Handles the client side of the connection */
	private class ClientThread extends Thread
	{
		/**
		 * Set when the TCP connect in openInputAndOutputStream fails or a UDP loop ends on an
		 * exception; openConnection polls it.
		 */
		private Exception socketCreationException;

		/**
		 * Stops a second cleanup, such as one from closeConnection, from starting while one runs.
		 */
		private boolean closeIOInProcess;

		private PrintWriter printWriter = null;

		private BufferedInputStream bufferedInputStream = null;
		private BufferedOutputStream bufferedOutputStream = null;
		private BufferedReader bufferedReader = null;

		/**
		 * Cleared by closeConnection; the TCP loops check it between reads.
		 */
		boolean keepRunning = true;

		public ClientThread()
		{
			super("SocketEventContainerClientThread");
		}

		private void doCleanUp(boolean paramBoolean) 
		{
			// Besides its own streams, this closes the container's shared datagram, multicast and
			// TCP client sockets and nulls them. That ends a blocked receive or read and releases
			// closeConnection's wait.
			this.closeIOInProcess = true;

			if (this.printWriter != null)
			{
				this.printWriter.close();
				this.printWriter = null;
			}

			if (this.bufferedReader != null)
			{
				try
				{
					this.bufferedReader.close();
				}
				catch (IOException localIOException2)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException2, this, "closeIO()");
					}
				}
				this.bufferedReader = null;
			}

			if (this.bufferedInputStream != null)
			{
				try
				{
					this.bufferedInputStream.close();
				}
				catch (IOException localIOException3)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException3, this, "closeIO()");
					}
				}
				this.bufferedInputStream = null;
			}

			if (this.bufferedOutputStream != null)
			{
				try
				{
					this.bufferedOutputStream.close();
				}
				catch (IOException localIOException4)
				{
					if (paramBoolean)
					{
						EventLog.logException(localIOException4, this, "closeIO()");
					}
				}
				this.bufferedOutputStream = null;
			}
			if (SocketEventContainer2.this.datagramSocket != null)
			{
				SocketEventContainer2.this.datagramSocket.close();
				SocketEventContainer2.this.datagramSocket = null;
			}
			if (SocketEventContainer2.this.multicastSocket != null)
			{
				try
				{
					SocketEventContainer2.this.multicastSocket.leaveGroup(SocketEventContainer2.this.inetAddress);
					SocketEventContainer2.this.multicastSocket.close();
				}
				catch (IOException localIOException1)
				{
					EventLog.logException(localIOException1, this, "closeIO()");
				}
				SocketEventContainer2.this.multicastSocket = null;
			}
			if (SocketEventContainer2.this.clientSocket != null)
			{
				try
				{
					SocketEventContainer2.this.clientSocket.close();
				}
				catch (IOException e)
				{
					if (paramBoolean)
					{
						EventLog.logException(e, this, "closeIO()");
					}
				}

				SocketEventContainer2.this.fireConnectionClosedScript();
				SocketEventContainer2.this.clientSocket = null;
			}
			this.closeIOInProcess = false;
		}

		private void closeIO(boolean paramBoolean) 
		{
			if (!this.closeIOInProcess)
			{
				doCleanUp(paramBoolean);
			}
		}

		void doSendString(String paramString) throws Exception
		{
			// Flushes, then wraps the stream in a new auto-flushing writer for each call.
			OutputStream localObject = SocketEventContainer2.this.clientSocket.getOutputStream();

			localObject.flush();

			this.printWriter = new PrintWriter(localObject, true);
			this.printWriter.println(paramString);
		}

		void doSendByte(byte[] paramArrayOfByte) throws Exception
		{
			// bufferedOutputStream exists only in byte mode, created in openInputAndOutputStream.
			SocketEventContainer2.this.clientSocket.getOutputStream().flush();

			this.bufferedOutputStream.write(paramArrayOfByte);
			this.bufferedOutputStream.flush();
		}

		public boolean openInputAndOutputStream()
		{
			// Runs on the calling thread from openConnection, before start. Only TCP does work
			// here; the other styles return true.
			boolean result = true;

			if (SocketEventContainer2.this.socketStyle == TCPIP)
			{
				try
				{
					EventLog.Write("hostname:" + SocketEventContainer2.this.hostName + "------port:" + SocketEventContainer2.this.portNumber);				
					SocketEventContainer2.this.clientSocket = new Socket(SocketEventContainer2.this.hostName, SocketEventContainer2.this.portNumber);
					SocketEventContainer2.this.clientSocket.setReuseAddress(false);
					if (SocketEventContainer2.this.soLinger)
						SocketEventContainer2.this.clientSocket.setSoLinger(SocketEventContainer2.this.soLinger, SocketEventContainer2.this.soLingerSeconds);
					// The 15 s read timeout lets the read loops in run wake up regularly while
					// idle.
					SocketEventContainer2.this.clientSocket.setSoTimeout(15000);
					SocketEventContainer2.this.clientSocket.setKeepAlive(true);
				}
				catch (Exception e)
				{
					// Recorded so openConnection's wait ends at once.
					this.socketCreationException = e;
					EventLog.logException(e, this, "openInputAndOutputStream");
					return false;
				}
				try
				{
					// Line mode needs only the reader, since the writer is made on each send; byte
					// mode buffers both directions with maxMessageSize.
					if (SocketEventContainer2.this.sendAndReceiveLines)
					{
						this.bufferedReader = new BufferedReader(new InputStreamReader(SocketEventContainer2.this.clientSocket.getInputStream()));
					}
					else
					{
						this.bufferedOutputStream = new BufferedOutputStream(SocketEventContainer2.this.clientSocket.getOutputStream(),
										SocketEventContainer2.this.maxMessageSize);
						this.bufferedInputStream = new BufferedInputStream(SocketEventContainer2.this.clientSocket.getInputStream(),
										SocketEventContainer2.this.maxMessageSize);
					}
				}
				catch (Exception e)
				{
					// A stream failure returns false without setting socketCreationException.
					EventLog.logException(e, this, "openInputAndOutputStream()");
					result = false;
				}
			}
			return result;
		}

		public void run()
		{
			if (SocketEventContainer2.this.socketStyle == TCPIP)
			{
				try
				{
					if (SocketEventContainer2.this.sendAndReceiveLines)
					{
						// Each line goes to the shared queue and raises an event without
						// arguments; null from readLine means the server closed.
						while (this.keepRunning)
						{
							try
							{
								String str = this.bufferedReader.readLine();
								if (str == null)
								{
									closeIO(false); // conventional closing
									break;
								}
								SocketEventContainer2.this.addData(str);
								SocketEventContainer2.this.fireDataReceivedScript(null);
							}
							catch (SocketTimeoutException localSocketTimeoutException)
							{
								// ignore
							}
							catch (IOException localIOException)
							{
								// Includes the exception raised when closeConnection closes the
								// streams under a blocked read; close errors are then logged.
								closeIO(true);
								break;
							}
						}
					}
					else
					{
						int i;
						byte[] arrayOfByte = new byte[SocketEventContainer2.this.maxMessageSize];
						while (this.keepRunning)
						{
							try
							{
								// Chunks of up to maxMessageSize bytes, as in the server handler;
								// -1 means the server closed.
								i = this.bufferedInputStream.read(arrayOfByte, 0, SocketEventContainer2.this.maxMessageSize);
								if (i != -1)
								{
									byte[] arrayOfByte2 = new byte[i];
									System.arraycopy(arrayOfByte, 0, arrayOfByte2, 0, i);
									SocketEventContainer2.this.addData(arrayOfByte2);
									
									SocketEventContainer2.this.fireDataReceivedScript(null);
								}
								else
								{
									closeIO(false); // conventional closing
									break;
								}
							}
							catch (SocketTimeoutException localSocketTimeoutException)
							{
								// ignore
							}
							catch (IOException localIOException)
							{
								closeIO(true);
								break;
							}
						}
					}
				}
				catch (Exception localException)
				{
					// Other exceptions, such as a missing stream, close quietly and are logged.
					closeIO(false); // conventional closing
					EventLog.logException(localException, this, "run::bufferedInputStream.read");
				}
			}
			else if (SocketEventContainer2.this.socketStyle == DATAGRAM)
			{
				try
				{
					// Bound to a free local port chosen by the system.
					SocketEventContainer2.this.datagramSocket = new DatagramSocket();
					SocketEventContainer2.this.inetAddress = InetAddress.getByName(SocketEventContainer2.this.hostName);
					byte[] arrayOfByte = new byte[0];
					DatagramPacket localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length,
							SocketEventContainer2.this.inetAddress, SocketEventContainer2.this.portNumber);
					// The empty datagram registers this client's address and port with a DATAGRAM
					// server, which records them and skips this first empty packet.
					SocketEventContainer2.this.datagramSocket.send(localDatagramPacket);
					// Runs until receive throws, as when cleanup closes the socket.
					while (true)
					{
						arrayOfByte = new byte[SocketEventContainer2.this.maxMessageSize];
						localDatagramPacket = new DatagramPacket(arrayOfByte, arrayOfByte.length,
								SocketEventContainer2.this.inetAddress, SocketEventContainer2.this.portNumber);
						SocketEventContainer2.this.datagramSocket.receive(localDatagramPacket);
						// Same zero-byte cut as the server's DATAGRAM loop.
						if (SocketEventContainer2.this.sendAndReceiveLines)
						{
							// Strip any extra bytes from line
							byte[] returnBytes = localDatagramPacket.getData();
							int maxLength = returnBytes.length;
							for (int m = 0; m < returnBytes.length; m++)
							{
								if (returnBytes[m] == (byte) 0x00)
								{
									maxLength = m;
									break;
								}
							}
							byte[] stringBytes = new byte[maxLength];
							System.arraycopy(returnBytes, 0, stringBytes, 0, maxLength);
							SocketEventContainer2.this.addData(new String(stringBytes));
						}
						else
						{
							byte[] newData = new byte[localDatagramPacket.getLength()];
							System.arraycopy(localDatagramPacket.getData(), 0, newData, 0,
									localDatagramPacket.getLength());
							SocketEventContainer2.this.addData(newData);
						}
						SocketEventContainer2.this.fireDataReceivedScript(null);
					}
				}
				catch (Exception localException)
				{
					this.socketCreationException = localException; // ends the wait in openConnection
					SocketEventContainer2.this.closeUdpResources();
				}
			}
			else if (SocketEventContainer2.this.socketStyle == MULTICAST)
			{
				try
				{
					// Binds portNumber and joins the group named by hostName; the loop runs until
					// receive throws.
					SocketEventContainer2.this.multicastSocket = new MulticastSocket(SocketEventContainer2.this.portNumber);
					SocketEventContainer2.this.inetAddress = InetAddress.getByName(SocketEventContainer2.this.hostName);
					SocketEventContainer2.this.multicastSocket.joinGroup(SocketEventContainer2.this.inetAddress);
					while (true)
					{
						byte[] arrayOfByte = new byte[SocketEventContainer2.this.maxMessageSize];
						DatagramPacket localDatagramPacket = new DatagramPacket(arrayOfByte,
								SocketEventContainer2.this.maxMessageSize);
						SocketEventContainer2.this.multicastSocket.receive(localDatagramPacket);

						if (SocketEventContainer2.this.sendAndReceiveLines)
						{
							// In line mode only the packet's bytes become the string.
							SocketEventContainer2.this.addData(new String(localDatagramPacket.getData(), 0,
									localDatagramPacket.getLength()));
						}
						else
						{
							// Byte mode copies exactly the packet's length.
							byte[] newData = new byte[localDatagramPacket.getLength()];
							System.arraycopy(localDatagramPacket.getData(), 0, newData, 0,
									localDatagramPacket.getLength());
							SocketEventContainer2.this.addData(newData);
						}
						SocketEventContainer2.this.fireDataReceivedScript(null);
					}
				}
				catch (Exception localException)
				{
					this.socketCreationException = localException; // ends the wait in openConnection
					SocketEventContainer2.this.closeUdpResources();
				}
			}
		}
	}
}
