/*
 * Runs one TCP, UDP datagram or multicast endpoint as either server or client, receives on a
 * background thread, and raises "connects", "data received" and "connection closed" scripts.
 * openConnection stores a ServerThread or ClientThread in the shared thread field and polls until
 * a socket exists or the worker records a creation failure. closeConnection stops that worker and,
 * for TCP, waits for its socket to close. Client traffic and UDP server traffic go into one shared
 * queue drained by getReceivedData(). Each accepted TCP client gets its own handler thread and
 * ReceiveData buffer keyed by a SocketUID. All send overloads funnel into two sendData methods
 * that choose a path by socket style and role.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.Response;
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

import javax.swing.SwingUtilities;

/**
 * Settings are plain fields that the worker threads read while running. A change made while a
 * connection is open only takes effect where a worker reads the field again, for example per
 * accepted client or per received datagram.
 */
public class SocketControl2 extends CComponent implements INonVisualComponent {

    private final static String DATA_RECEIVED = "dataReceived";
    private final static String CONNECTION_CLOSED = "connectionClosed";
    private final static String CONNECTS_TO_SERVER = "connectsToServer";

    /**
     * Event names returned by getEvents(); the first three are the keys used by the put/retrieve
     * script accessors below.
     */
    private final static String[] events = new String[]{CONNECTION_CLOSED, DATA_RECEIVED, CONNECTS_TO_SERVER, "formPropertyChanged", "globalPropertyChanged"};

    /**
     * Every branch below compares socketStyle with ==, so it must hold exactly one of these
     * values; a combination such as 3 matches no branch, and no socket is opened or used.
     */
    public final static int TCPIP = 1;
    public final static int DATAGRAM = 2;
    public final static int MULTICAST = 4;

    /**
     * Inclusive bounds enforced by setPortNumber, so 0 and 65535 are both accepted.
     */
    private final static int MAX_PORT_NUMBER = 65535;
    private final static int MIN_PORT_NUMBER = 0;


    private String hostName;
    private boolean isServer;
    private int maxMessageSize;
    private int portNumber;
    private boolean sendAndReceiveLines;
    private int socketStyle;
    private boolean connectionOpen;

    /**
     * Shared by the client DATAGRAM path and the server DATAGRAM/MULTICAST path; closeUdpResources
     * and ClientThread.doCleanUp close it and set it back to null.
     */
    private DatagramSocket datagramSocket = null;
    /**
     * Resolved from hostName in setHostName, again lazily in sendData, and in the UDP client
     * loops; in multicast mode it is the group that is joined and later left.
     */
    private InetAddress inetAddress = null;
    /**
     * Used only by a multicast client, which listens here; multicast servers send through
     * datagramSocket instead.
     */
    private MulticastSocket multicastSocket = null;

    /**
     * Assigned by the worker threads rather than by openConnection; closeConnection and
     * isConnectionEstablished poll these fields to learn the socket's state.
     */
    private ServerSocket serverSocket = null;
    private Socket clientSocket = null;

    /**
     * Created on the first addData call, so getReceivedData returns null until something has
     * arrived.
     */
    private Object receivedData = null;      // Actual type is : ConcurrentLinkedQueue<Object>
    /**
     * Sender of the most recent datagram on a DATAGRAM server; -1 means nothing has been received
     * yet, and sendData then drops server replies without an error.
     */
    private int peerPort = -1;
    private InetAddress peerAddress = null;
    /**
     * Holds the current worker, a ServerThread or a ClientThread, and is set to null by
     * closeConnection; several public methods cast it to ServerThread and depend on that type.
     */
    private Thread thread = null;
    private Pooler pooler = null;

    /**
     * Set by stop_ and cleared by start_; the fire methods check it, so no scripts run while the
     * component is shutting down.
     */
    private boolean shuttingDown = false;
    private boolean soLinger = false;
    private int soLingerSeconds;
    /**
     * Set by closeConnectionOnError and passed to ClientThread.closeIO as its force flag, which
     * makes failures during cleanup get logged.
     */
    private boolean connectionCloseOnError = false;

    /**
     * Operation modes passed to each SocketControl2ServerTCPHandler; they decide which read loop
     * the handler runs.
     */
    private static int SEND_RECEIVE_LINE = 0;
    private static int SEND_RECEIVE_BYTE = 1;


    public String getBaseName() {
        return "socketControl2";
    }


    public String[] getEvents() {
        return events;
    }


    public Object getNativeComponent() {
        return null;
    }


    /**
     * Clears shuttingDown so that events fire again after an earlier stop_.
     */
    protected void start_(boolean isWeb) {
        setWeb(isWeb);

        shuttingDown = false;
    }


    /**
     * shuttingDown is set before closing, so a ConnectionClosed event queued during cleanup finds
     * it set when it later runs and skips the script.
     */
    protected void stop_() {
        shuttingDown = true;
        closeConnection();
    }


    public SocketControl2() {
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
     * Marks the close as error-driven so that ClientThread cleanup logs its close failures, then
     * closes as usual.
     */
    private void closeConnectionOnError() {
        connectionCloseOnError = true;
        closeConnection();
    }


    /**
     * Tells the worker to stop, then for TCP waits for its socket to close. Synchronized with
     * openConnection and the socket-state checks, so an open and a close cannot interleave.
     */
    public synchronized void closeConnection() {

        // Only proceeds after openConnection has recorded an established connection; otherwise it
        // logs, returns, and leaves thread untouched.
        if (!connectionOpen) {
            EventLog.Write("SocketControl2::closeConnection called while connectionOpen  is false");
            return;
        }

        if (thread != null) {
            // turnOff clears powerOn; for UDP styles, closing the sockets makes a blocked receive
            // throw, which ends the server loop.
            if (thread instanceof ServerThread) {
                ((ServerThread) thread).turnOff();
                if (socketStyle != TCPIP) {
                    closeUdpResources();
                }
                // Connect once so the blocking accept() returns and the server thread can stop
                try {
                    // The socket is only used to wake accept(); when nothing in this component
                    // listens on that TCP port, as in UDP mode, the attempt fails and the
                    // exception is ignored.
                    Socket killThread = new Socket("localhost", portNumber);
                } catch (Exception e) {
                }
            } else if (thread instanceof ClientThread) {
                ((ClientThread) thread).keepRunning = false;
                ((ClientThread) thread).closeIO(connectionCloseOnError);
            }

            // Cleared before the wait below, so isThreadRunning reports false immediately. Server
            // handlers that finish cleanup after this point skip removing themselves from the
            // handler list, because they check thread for null.
            thread = null;

        }

        // Waits up to about 15 seconds (150 polls of 100 ms) for the worker thread to close its
        // socket. Only TCPIP is waited on; UDP sockets are closed above without waiting.
        if (socketStyle == TCPIP) {
            int waitCount = 0;
            if (isServer) {
                try {
                    while (serverSocket != null) {
                        // closeServerSocket sets serverSocket to null after closing it, and either
                        // state ends this loop.
                        if ((serverSocket.isBound()) && (serverSocket.isClosed() == false)) {
                            Thread.sleep(100);
                            if (++waitCount > 150) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                try {
                    while (clientSocket != null) {
                        if ((clientSocket.isBound()) && (clientSocket.isClosed() == false)) {
                            Thread.sleep(100);
                            if (++waitCount > 150) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }


        // Set to false even if the wait gave up after its roughly 15 seconds.
        connectionOpen = false;

    }


    /**
     * @design When the connection to the server is closed
     */
    public String getConnectionClosedScript() {
        return retrieve(CONNECTION_CLOSED);
    }


    /**
     * @design When data is received from the server
     */
    public String getDataReceivedScript() {
        return retrieve(DATA_RECEIVED);
    }


    /**
     * @design When the component initiates connection to the server
     */
    public String getConnectsToServerScript() {
        return retrieve(CONNECTS_TO_SERVER);
    }


    /**
     * @design The host name to which the component should connect, if this component connects as client
     */
    public String getHostName() {
        return hostName;
    }


    /**
     * @design Clients don't accept connections but rather connect. Servers, however, accept connection from those who wish to connect to them.
     */
    public boolean getIsServer() {
        return isServer;
    }


    /**
     * @design Refers to the maximum byte send when in "no-line-break" mode. Useful for sending ascii as well.
     */
    public int getMaxMessageSize() {
        return maxMessageSize;
    }


    /**
     * @design Port to which server to connect or to which to listen for client connections.
     */
    public int getPortNumber() {
        return portNumber;
    }


    /**
     * @design Whether SO_LINGER is enabled. Default to false.
     */
    public boolean getSoLinger() {
        return soLinger;
    }


    /**
     * @design The value for SO_LINGER in seconds. Default to zero seconds.
     */
    public int getSoLingerSeconds() {
        return soLingerSeconds;
    }


    /**
     * The queue itself is concurrent; synchronizing this method with getReceivedData keeps the
     * lazy creation from racing a poll.
     */
    private synchronized void addData(Object data) {

        if (receivedData == null) {
            receivedData = new ConcurrentLinkedQueue<Object>();
        }

        ((ConcurrentLinkedQueue<Object>) receivedData).add(data);
    }


    /**
     * Returns the oldest queued item: a String in line mode, a byte[] otherwise. Returns null when
     * the queue is empty or was never created. Data from server TCP clients does not come here; it
     * goes to each handler's ReceiveData.
     */
    public synchronized Object getReceivedData() {
        if (receivedData instanceof ConcurrentLinkedQueue) {
            return ((ConcurrentLinkedQueue<Object>) receivedData).poll();
        } else {
            return null;
        }
    }


    /**
     * Only a server reads its handlers' buffers, and a client gets null. Relies on thread being
     * the running ServerThread; a UDP server has no handlers and gets an empty list.
     */
    public List<ReceiveData> getAllReceivedData() {
        List<ReceiveData> receivedData = null;

        if (isServer) {
            receivedData = ((ServerThread) thread).getAllReceivedData();
        }

        return receivedData;
    }


    /**
     * Looks up the handler whose SocketUID matches by address and GUID; returns null when none
     * matches.
     */
    public ReceiveData getReceivedData(SocketUID client) {
        return ((ServerThread) thread).getReceivedData(client);
    }


    /**
     * Maps a snapshot of the live handlers to the SocketUID each one was given when its connection
     * was accepted.
     */
    public List<SocketUID> getConnectedClients() {
        // Get list of SocketControl2ServerTCPHandler
        List<SocketControl2ServerTCPHandler> clients = ((ServerThread) thread).getConnectedClients();

        List<SocketUID> connectedClients = new ArrayList<SocketUID>();
        for (SocketControl2ServerTCPHandler client : clients) {
            connectedClients.add(client.getReceivedData().getClient());
        }

        return connectedClients;
    }


    /**
     * @design End of line character causes data to be fired.
     */
    public boolean getSendAndReceiveLines() {
        return sendAndReceiveLines;
    }


    /**
     * @design The socket style.
     */
    public int getSocketStyle() {
        return socketStyle;
    }


    /**
     * The result depends on style and role. A TCP server counts as established once its
     * ServerSocket is bound, even with zero clients; a TCP client also needs a connected socket;
     * UDP styles only need their socket object to exist.
     */
    public synchronized boolean isConnectionEstablished() {

        boolean isEstablished = false;

        // TCPIP
        if (socketStyle == TCPIP) {
            if (isServer)
                isEstablished = serverSocket != null && serverSocket.isBound();
            else
                isEstablished = clientSocket != null && clientSocket.isBound() && clientSocket.isConnected();
        }
        // DATAGRAM
        else if (socketStyle == DATAGRAM) {
            isEstablished = datagramSocket != null;
        }
        // MULTICAST
        else if (socketStyle == MULTICAST) {
            // Server side
            if (isServer)
                isEstablished = datagramSocket != null;
            else // Client side listens on the multicast socket
                isEstablished = multicastSocket != null;
        }

        return isEstablished;

    }


    /**
     * Reports only whether the field is set, not whether the worker thread is still alive.
     */
    public boolean isThreadRunning() {

        return (thread == null ? false : true);

    }


    /**
     * Does nothing in web mode or when a socket already exists. A TCP client connects
     * synchronously in openInputAndOutputStream before its thread starts, so connect failures are
     * known at once. Servers and UDP clients create their sockets inside run().
     */
    public synchronized void openConnection() {

        if (isWeb())
            return;

        if (isConnectionEstablished())
            return;

        if (isServer) {
            thread = new ServerThread();

            thread.start();

        } else {
            thread = new ClientThread();

            boolean succeeded = ((ClientThread) thread).openInputAndOutputStream();
            if (succeeded) {
                thread.start();
            } else {
                // connectionOpen is still false at this point, so this call logs and returns; the
                // failed ClientThread stays in thread, and its recorded exception ends the wait
                // below right away.
                closeConnection();
                EventLog.Write("SocketControl2::openConnection ClientThread FAILED to open IO");
            }
        }

        // Up to 300 polls of 100 ms, about 30 seconds. The wait ends early once a socket exists or
        // the worker has stored a creation exception; a TCP client is already connected, so it
        // breaks on the first check.
        int maxCount = 300;
        for (int count = 0; count < maxCount; count++) {
            try {
                if (isServer) {
                    if ((!isConnectionEstablished()) && (((ServerThread) thread).serverSocketCreationException == null)) {
                        Thread.sleep(100);
                    } else {
                        break;
                    }
                } else {
                    if ((!isConnectionEstablished()) && (((ClientThread) thread).socketCreationException == null)) {
                        Thread.sleep(100);
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                break;
            }
        }

        // Reflects the state after the wait; if the wait timed out, this stays false and a later
        // closeConnection returns without stopping the worker.
        connectionOpen = isConnectionEstablished();
    }


    /**
     * @exclude
     */
    public Response send(SocketUID client, String message) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines) {
                exceptions = sendData(client, message);
            } else {
                exceptions = sendData(client, message.getBytes());
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    /**
     * @exclude
     */
    public Response send(String message) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines == true) {
                exceptions = sendData(null, message);
            } else {
                exceptions = sendData(null, message.getBytes());
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    /**
     * @exclude
     */
    public Response sendToAll(String s) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines) {
                exceptions = sendData(null, s);
            } else {
                exceptions = sendData(null, s.getBytes());
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    /**
     * @exclude
     */
    public Response sendToAll(byte[] b) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines) {
                exceptions = sendData(null, new String(b));
            } else {
                exceptions = sendData(null, b);
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    /**
     * @exclude
     */
    public Response send(SocketUID client, byte[] b) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines) {
                exceptions = sendData(client, new String(b));
            } else {

                exceptions = sendData(client, b);
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    /**
     * @exclude
     */
    public Response send(byte[] b) {
        Response response = new Response();
        ArrayList<com.allevia.compatibility.client.Error> exceptions = null;

        try {
            if (sendAndReceiveLines) {
                exceptions = sendData(null, new String(b));

            } else {

                exceptions = sendData(null, b);
            }
        } catch (Exception e) {
            response.addError(new com.allevia.compatibility.client.Error(e, getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (exceptions != null) {
            for (int ii = 0; ii < exceptions.size(); ii++) {
                response.addError(exceptions.get(ii));
            }
        }

        return response;
    }


    public void setConnectionClosedScript(String script) {
        put(CONNECTION_CLOSED, script);
    }


    public void setDataReceivedScript(String script) {
        put(DATA_RECEIVED, script);
    }


    public void setConnectsToServerScript(String script) {
        put(CONNECTS_TO_SERVER, script);
    }


    /**
     * Resolves the name eagerly; if that fails, inetAddress is set to null and sendData tries to
     * resolve it again at send time, where a failure is thrown to the caller.
     */
    public void setHostName(String hostName) {

        String oldHostName = getHostName();
        this.hostName = hostName;

        try {
            inetAddress = InetAddress.getByName(this.hostName);
        } catch (Exception e) {
            inetAddress = null;
        }

        firePropertyChange("hostName", oldHostName, hostName);

    }


    public void setIsServer(boolean isServer) {

        boolean oldIsServer = getIsServer();
        this.isServer = isServer;

        firePropertyChange("isServer", oldIsServer, isServer);

    }


    /**
     * Zero passes this check; the value sizes the receive buffers and read lengths that the worker
     * threads create.
     */
    public void setMaxMessageSize(int maxMessageSize) {

        if (maxMessageSize < 0) {
            throw new IllegalArgumentException("MaxMessageSize cannot be negative.");
        }

        int oldMaxMessageSize = getMaxMessageSize();
        this.maxMessageSize = maxMessageSize;

        firePropertyChange("maxMessageSize", oldMaxMessageSize, maxMessageSize);
    }


    public void setPortNumber(int portNumber) {

        if ((portNumber < MIN_PORT_NUMBER) || (portNumber > MAX_PORT_NUMBER)) {
            throw new IllegalArgumentException("Invalid port number! Port number range " + MIN_PORT_NUMBER + "-" + MAX_PORT_NUMBER + "!");
        }

        int oldPortNumber = getPortNumber();
        this.portNumber = portNumber;

        firePropertyChange("portNumber", oldPortNumber, portNumber);
    }


    public void setSendAndReceiveLines(boolean sendAndReceiveLines) {

        boolean oldSendAndReceiveLines = getSendAndReceiveLines();
        this.sendAndReceiveLines = sendAndReceiveLines;
        firePropertyChange("sendAndReceiveLines", oldSendAndReceiveLines, sendAndReceiveLines);

    }


    /**
     * The value is not checked here; any value other than TCPIP, DATAGRAM or MULTICAST matches no
     * branch elsewhere.
     */
    public void setSocketStyle(int socketStyle) {

        int oldSocketStyle = getSocketStyle();
        this.socketStyle = socketStyle;
        firePropertyChange("socketStyle", oldSocketStyle, socketStyle);
    }


    public void setSoLinger(boolean b) {

        boolean oldSoLinger = getSoLinger();
        soLinger = b;
        firePropertyChange("soLinger", oldSoLinger, soLinger);

    }


    /**
     * Only applied to sockets when soLinger is true.
     */
    public void setSoLingerSeconds(int i) {

        if (i < 0) {
            throw new IllegalArgumentException("Invalid soLingerSeconds value (only 0 or positive allowed)");
        }

        int oldSoLingerSeconds = getSoLingerSeconds();
        soLingerSeconds = i;
        firePropertyChange("soLingerSeconds", oldSoLingerSeconds, soLingerSeconds);

    }


    /**
     * The three fire methods are suppressed while shuttingDown is set.
     */
    protected void fireConnectionClosedScript() {
        if (!shuttingDown) {
            fireEvaluateScript(CONNECTION_CLOSED, null);
        }
    }


    /**
     * @exclude
     */
    protected void fireDataReceivedScript(ScriptArgument[] sourceSocketUid) {
        if (!shuttingDown) {
            fireEvaluateScript(DATA_RECEIVED, sourceSocketUid);
        }
    }


    protected void fireConnectsToServerScript() {
        if (!shuttingDown) {
            fireEvaluateScript(CONNECTS_TO_SERVER, null);
        }
    }


    /**
     * Chooses the path by style and role. A TCP server returns one slot per handler and keeps only
     * the non-null failures. A TCP client lets exceptions propagate to the caller. A DATAGRAM
     * server replies to the last sender. A DATAGRAM client sends to hostName:portNumber. A
     * MULTICAST server sends to the group. A MULTICAST client sends nothing and returns an empty
     * list.
     */
    private ArrayList<com.allevia.compatibility.client.Error> sendData(SocketUID client, String message) throws Exception {

        // Throwing here makes the calling send overload record one error and close the connection.
        if (!isConnectionEstablished()) {
            throw new Exception("The socket may not be connected");
        }

        ArrayList<com.allevia.compatibility.client.Error> exceptions = new ArrayList<com.allevia.compatibility.client.Error>();

        // TCPIP
        if (socketStyle == TCPIP) {
            if (thread instanceof ServerThread) {
                Exception[] responses = ((ServerThread) thread).doSendString(client, message);
                for (int ii = 0; ii < responses.length; ii++) {
                    if (responses[ii] != null) {
                        exceptions.add(new com.allevia.compatibility.client.Error(responses[ii], getTopParent().getServer()));
                    }
                }

            } else // Not the ServerThread
            {
                ((ClientThread) thread).doSendString(message);
            }

        }

        // DATAGRAM
        else if (socketStyle == DATAGRAM) {
            // Unlike the TCP println path, no line terminator is added to datagrams in line mode.
            byte[] buffer = message.getBytes();
            DatagramPacket packet;
            if (isServer) {
                if ((peerPort != -1) && (datagramSocket != null)) {
                    packet = new DatagramPacket(buffer, buffer.length, peerAddress, peerPort);
                    datagramSocket.send(packet);
                }
            } else {
                // Resolves the host again when setHostName could not, so that a name which has
                // since become resolvable still works.
                if (inetAddress == null) {
                    inetAddress = InetAddress.getByName(hostName);
                }
                if ((inetAddress != null) && (datagramSocket != null)) {
                    packet = new DatagramPacket(buffer, buffer.length, inetAddress, portNumber);
                    datagramSocket.send(packet);
                }
            }
        }
        // MULTICAST
        else if (socketStyle == MULTICAST) {
            byte[] buffer = message.getBytes();
            DatagramPacket packet;
            if (isServer) {
                if (inetAddress == null) {
                    inetAddress = InetAddress.getByName(hostName);
                }
                if ((inetAddress != null) && (datagramSocket != null)) {
                    packet = new DatagramPacket(buffer, buffer.length, inetAddress, portNumber);
                    datagramSocket.send(packet);
                }
            } else {
                // As far as we know, there is no such thing as sending
                // multicast messages from a client - they are always
                // received from a server, a potential peer
            }
        }

        return exceptions;
    }


    /**
     * Mirrors the String version but passes the bytes through unchanged; a TCP client writes them
     * through the buffered output stream created in byte mode.
     */
    private ArrayList<com.allevia.compatibility.client.Error> sendData(SocketUID client, byte[] b) throws Exception {

        if (!isConnectionEstablished()) {
            throw new Exception("The socket may not be connected");
        }

        ArrayList<com.allevia.compatibility.client.Error> exceptions = new ArrayList<com.allevia.compatibility.client.Error>();

        // TCPIP
        if (socketStyle == TCPIP) {
            if (thread instanceof ServerThread) {
                Exception[] responses = ((ServerThread) thread).doSendByte(client, b);
                for (int ii = 0; ii < responses.length; ii++) {
                    if (responses[ii] != null) {
                        exceptions.add(new com.allevia.compatibility.client.Error(responses[ii], getTopParent().getServer()));
                    }
                }
            } else {
                ((ClientThread) thread).doSendByte(b);
            }

        }

        // DATAGRAM
        else if (socketStyle == DATAGRAM) {
            DatagramPacket packet;
            if (isServer) {
                if ((peerPort != -1) && (datagramSocket != null)) {
                    packet = new DatagramPacket(b, b.length, peerAddress, peerPort);
                    datagramSocket.send(packet);
                }
            } else {
                if (inetAddress == null) {
                    inetAddress = InetAddress.getByName(hostName);
                }
                if ((inetAddress != null) && (datagramSocket != null)) {
                    packet = new DatagramPacket(b, b.length, inetAddress, portNumber);
                    datagramSocket.send(packet);
                }
            }
        }
        // MULTICAST
        else if (socketStyle == MULTICAST) {
            DatagramPacket packet;
            if (isServer) {
                if (inetAddress == null) {
                    inetAddress = InetAddress.getByName(hostName);
                }
                if ((inetAddress != null) && (datagramSocket != null)) {
                    packet = new DatagramPacket(b, b.length, inetAddress, portNumber);
                    datagramSocket.send(packet);
                }
            } else {
                // As far as we know, there is no such thing as sending
                // multicast messages from a client - they are always
                // received from the server
            }
        }

        return exceptions;
    }


    /**
     * Leaves the multicast group before closing. Closing unblocks any receive in the ClientThread
     * or ServerThread loops, which then end through their exception handlers.
     */
    private synchronized void closeUdpResources() {
        if (datagramSocket != null) {
            datagramSocket.close();
            datagramSocket = null;
        }

        if (multicastSocket != null) {
            try {
                multicastSocket.leaveGroup(inetAddress);
                multicastSocket.close();
            } catch (IOException e) {
                EventLog.logException(e, this, "closeIO()");
            }

            multicastSocket = null;
        }
    }

    /**
     * Background thread that tracks whether hostName is reachable.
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


        /**
         * Tests whether hostName answers within 10 seconds and stores the result for
         * isRemoteAlive. The loop continues until stopPooling clears keepPooling.
         */
        public void run() {
            while (keepPooling) {

                try {
                    remoteAlive = InetAddress.getByName(hostName).isReachable(10000);
                    if (remoteAlive) {
                        wait(5000);
                    } else {
                        wait(30000);
                    }
                } catch (Exception ignore) {
                }

            }

        }

    }


    /**
     * A TCP socket is opened on the caller's thread by openInputAndOutputStream; reading happens
     * here. UDP and multicast sockets are created inside run().
     */
    private class ClientThread extends Thread {

        private PrintWriter printWriter = null;
        private BufferedInputStream bufferedInputStream = null;
        private BufferedOutputStream bufferedOutputStream = null;
        private BufferedReader bufferedReader = null;
        /**
         * Read by openConnection's wait loop so that it stops waiting as soon as the connect has
         * failed.
         */
        private Exception socketCreationException;
        /**
         * Set during doCleanUp so that a closeIO call arriving meanwhile skips cleanup instead of
         * repeating it.
         */
        private boolean closeIOInProcess;
        /**
         * Checked between reads; because of the 15-second SO_TIMEOUT, a blocked read returns at
         * least that often to recheck this flag.
         */
        boolean keepRunning = true;


        public ClientThread() {
            super("SocketControl2::ClientThread");
        }


        /**
         * Closes writer, reader and streams, then any UDP sockets, then the TCP socket. Only
         * closing a TCP socket queues the connection-closed script. force only decides whether
         * close failures are logged; multicast failures are always logged.
         */
        private void doCleanUp(boolean force) {
            closeIOInProcess = true;

            if (printWriter != null) {
                printWriter.close();
                printWriter = null;
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }

                }

                bufferedReader = null;
            }


            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                bufferedInputStream = null;
            }

            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                bufferedOutputStream = null;
            }

            if (datagramSocket != null) {
                datagramSocket.close();
                datagramSocket = null;
            }

            if (multicastSocket != null) {
                try {
                    multicastSocket.leaveGroup(inetAddress);
                    multicastSocket.close();
                } catch (IOException e) {
                    EventLog.logException(e, this, "closeIO()");
                }

                multicastSocket = null;
            }

            if (clientSocket != null) {
                try {
                    clientSocket.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                // Queued before clientSocket is set to null; closeConnection's wait loop ends when
                // it sees the socket either closed or null.
                SwingUtilities.invokeLater(new ConnectionClosed());
                clientSocket = null;
            }

            closeIOInProcess = false;
        }


        private void closeIO(boolean force) {
            if (closeIOInProcess == false) {
                doCleanUp(force);
            }
        }


        /**
         * Builds a new auto-flushing PrintWriter on each call; println appends the platform line
         * separator. Only the most recent writer remains in the field for doCleanUp to close.
         */
        void doSendString(String s) throws Exception {
            OutputStream outputStream = clientSocket.getOutputStream();
            printWriter = new PrintWriter(clientSocket.getOutputStream(), true);
            printWriter.println(s);
            outputStream.flush();
        }


        /**
         * bufferedOutputStream is only created in byte mode; the send overloads reach this method
         * only when sendAndReceiveLines is false.
         */
        void doSendByte(byte[] b) throws Exception {
            OutputStream outputStream = clientSocket.getOutputStream();
            bufferedOutputStream.write(b);
            bufferedOutputStream.flush();
            outputStream.flush();
        }


        /**
         * Returns true without doing anything for non-TCP styles. Runs on openConnection's thread
         * before start(), so the connect result is known before reading begins.
         */
        public boolean openInputAndOutputStream() {
            boolean succeeded = true;

            if (socketStyle == TCPIP) {
                try {
                    clientSocket = new Socket(hostName, portNumber);
                    clientSocket.setReuseAddress(false);

                    if (soLinger) {
                        clientSocket.setSoLinger(soLinger, soLingerSeconds);
                    }

                    // A 15-second read timeout lets the read loops wake up periodically; the
                    // SocketTimeoutException is swallowed in run() and the loop rechecks
                    // keepRunning.
                    clientSocket.setSoTimeout(15000);
                    clientSocket.setKeepAlive(true);
                } catch (Exception e) {
                    socketCreationException = e;
                    EventLog.logException(e, this, "openInputAndOutputStream");
                    return false;
                }

                try {
                    // Line mode only needs a reader, since sends build their own PrintWriter. Byte
                    // mode buffers both directions with maxMessageSize.
                    if (sendAndReceiveLines) {
                        bufferedReader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
                    } else {
                        bufferedOutputStream = new BufferedOutputStream(clientSocket.getOutputStream(), maxMessageSize);

                        bufferedInputStream = new BufferedInputStream(clientSocket.getInputStream(), maxMessageSize);
                    }
                } catch (Exception e) {
                    EventLog.logException(e, this, "openInputAndOutputStream()");
                    succeeded = false;
                }
            }

            return succeeded;
        }


        public void run() {

            if (socketStyle == TCPIP) {
                try {
                    if (sendAndReceiveLines) {
                        while (keepRunning) {
                            try {
                                String line = bufferedReader.readLine();
                                // readLine returns null when the peer has closed its end; cleanup
                                // then runs without forced logging.
                                if (line == null) {
                                    closeIO(false);
                                    break;
                                }

                                addData(line);

                                // One event per line, run later on the Swing thread; the script
                                // pulls the line with getReceivedData().
                                SwingUtilities.invokeLater(new DataReceived());
                            } catch (SocketTimeoutException s) {
                            } catch (IOException e) {
                                closeIO(true);
                                break;
                            }

                        }

                    } else {
                        // One buffer is reused, and each read is copied into an exact-size array,
                        // since a read may return fewer bytes than asked. With maxMessageSize 1024
                        // and 10 bytes arriving, a 10-byte array is queued. Message boundaries
                        // from the sender are not kept.
                        byte[] bytes = new byte[maxMessageSize];
                        while (keepRunning) {
                            try {
                                int size = bufferedInputStream.read(bytes, 0, maxMessageSize);

                                // -1 marks end of stream, meaning the peer closed the connection.
                                if (size != -1) {
                                    byte[] realBytes = new byte[size];
                                    System.arraycopy(bytes, 0, realBytes, 0, size);

                                    addData(realBytes);
                                    SwingUtilities.invokeLater(new DataReceived());
                                } else // We got an end of buffer
                                {
                                    closeIO(false);
                                    break;
                                }
                            } catch (SocketTimeoutException s) {
                            } catch (IOException e) {
                                closeIO(true);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached if something other than an IOException escapes the loop, for example
                    // when a stream is null; the connection is closed without forced logging.
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    closeIO(false);
                }
            } else if (socketStyle == DATAGRAM) {
                try {
                    // Binds an ephemeral local port and first sends an empty datagram so that the
                    // server can learn this client's address and port; the server swallows that
                    // first empty packet.
                    datagramSocket = new DatagramSocket();
                    inetAddress = InetAddress.getByName(hostName);
                    byte[] buffer = new byte[0];
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length, inetAddress, portNumber);
                    datagramSocket.send(packet);

                    // Loops until receive throws, such as when closeUdpResources closes the
                    // socket.
                    while (true) {
                        buffer = new byte[maxMessageSize];
                        packet = new DatagramPacket(buffer, buffer.length, inetAddress, portNumber);
                        datagramSocket.receive(packet);
                        // Line mode trims at the first zero byte of the whole buffer. Because the
                        // buffer is new and zero-filled, a 5-byte packet in a 1024-byte buffer
                        // yields a 5-character string. A zero byte inside the data cuts the string
                        // short there.
                        if (sendAndReceiveLines == true) {
                            byte[] tempBuffer = packet.getData();
                            int sizeToUse = tempBuffer.length;
                            for (int ii = 0; ii < tempBuffer.length; ii++) {
                                if (tempBuffer[ii] == 0) {
                                    sizeToUse = ii;
                                    break;
                                }
                            }
                            byte[] usedBuffer = new byte[sizeToUse];
                            System.arraycopy(tempBuffer, 0, usedBuffer, 0, sizeToUse);
                            addData(new String(usedBuffer));
                        } else {
                            // Byte mode copies exactly getLength() bytes from the packet.
                            byte[] usedBuffer = new byte[packet.getLength()];
                            System.arraycopy(packet.getData(), 0, usedBuffer, 0, packet.getLength());
                            addData(usedBuffer);
                        }

                        SwingUtilities.invokeLater(new DataReceived());
                    }

                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    closeUdpResources();
                }
            }
            // MULTICAST
            else if (socketStyle == MULTICAST) {
                try {
                    // Binds portNumber and joins the group named by hostName; receiving then runs
                    // until the socket is closed.
                    multicastSocket = new MulticastSocket(portNumber);
                    inetAddress = InetAddress.getByName(hostName);
                    multicastSocket.joinGroup(inetAddress);

                    while (true) {
                        byte[] buffer = new byte[maxMessageSize];
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        multicastSocket.receive(packet);
                        if (sendAndReceiveLines == true) {
                            // In line mode only the packet's bytes become the string.
                            addData(new String(packet.getData(), 0, packet.getLength()));
                        } else {
                            byte[] usedBuffer = new byte[packet.getLength()];
                            System.arraycopy(packet.getData(), 0, usedBuffer, 0, packet.getLength());
                            addData(usedBuffer);
                        }

                        SwingUtilities.invokeLater(new DataReceived());
                    }

                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    // Leaves the group and closes the socket, whether the loop ended through a
                    // close or a failure.
                    closeUdpResources();
                }
            }
        }
    }


    /**
     * In TCP it accepts clients and starts one handler thread per client. In DATAGRAM it receives
     * into the shared queue. In MULTICAST it only holds the socket that sendData sends through.
     */
    private class ServerThread extends Thread {

        /**
         * Read by openConnection so that its wait ends once binding has failed.
         */
        private Exception serverSocketCreationException;
        /**
         * Only the first empty datagram since this thread started is swallowed, whichever client
         * sent it; later empty datagrams are delivered as empty data.
         */
        private boolean emptyDatagramReceived = false;
        /**
         * Guarded by synchronizing on the list itself. Handlers add themselves here when accepted
         * and remove themselves in doCleanUp.
         */
        ArrayList<SocketControl2ServerTCPHandler> dataHandlers = new ArrayList<SocketControl2ServerTCPHandler>();
        /**
         * Volatile because closeConnection writes it on another thread while the accept and
         * receive loops read it.
         */
        private volatile boolean powerOn;


        public ServerThread() {
            super("SocketControl2_ServerThread");
            this.turnOn();
        }


        private ArrayList<SocketControl2ServerTCPHandler> getConnectedClients() {
            return snapshotHandlers();
        }


        /**
         * Copies the list under its lock, so callers can iterate without holding the lock and
         * without seeing adds or removes made meanwhile.
         */
        private ArrayList<SocketControl2ServerTCPHandler> snapshotHandlers() {
            synchronized (dataHandlers) {
                return new ArrayList<SocketControl2ServerTCPHandler>(dataHandlers);
            }
        }


        private void turnOn() {
            powerOn = true;
        }


        private void turnOff() {
            powerOn = false;
        }


        /**
         * A handler matches only when both address and GUID are equal. With three handlers and a
         * failure on the second, the result is [null, e, null]. If no handler matches, nothing is
         * sent and every slot stays null.
         */
        private Exception[] doSendByte(SocketUID client, byte[] b) {
            // Handlers can remove themselves while a send is running, so the send walks a copy
            // of the list and the array indexes follow that copy.
            ArrayList<SocketControl2ServerTCPHandler> handlers = snapshotHandlers();
            Exception[] exceptions = new Exception[handlers.size()]; // Fill array with exceptions, or null if none...
            if (client != null) {
                for (int ii = 0; ii < handlers.size(); ii++) {
                    if ((handlers.get(ii).getReceivedData().getClient().getInetAddress().equals(client.getInetAddress())) && (handlers.get(ii).getReceivedData().getClient().getSocketGUID().equals(client.getSocketGUID()))) {
                        try {
                            handlers.get(ii).doSendByte(b);
                        } catch (Exception e) {
                            EventLog.logException(e, this, "doSendByte");
                            exceptions[ii] = e;
                        }
                    }
                }
            } else {
                for (int ii = 0; ii < handlers.size(); ii++) {
                    try {
                        handlers.get(ii).doSendByte(b);
                    } catch (Exception e) {
                        EventLog.logException(e, this, "doSendByte");
                        exceptions[ii] = e;
                    }
                }
            }

            return exceptions;
        }


        /**
         * Same matching and slot rules as doSendByte, but each matching handler writes a text
         * line.
         */
        private Exception[] doSendString(SocketUID client, String s) {
            ArrayList<SocketControl2ServerTCPHandler> handlers = snapshotHandlers();
            Exception[] exceptions = new Exception[handlers.size()]; // Fill array with exceptions, or null if none...
            if (client != null) {
                for (int ii = 0; ii < handlers.size(); ii++) {
                    if ((handlers.get(ii).getReceivedData().getClient().getInetAddress().equals(client.getInetAddress())) && (handlers.get(ii).getReceivedData().getClient().getSocketGUID().equals(client.getSocketGUID()))) {
                        try {
                            handlers.get(ii).doSendString(s);
                        } catch (Exception e) {
                            EventLog.logException(e, this, "doSendString");
                            exceptions[ii] = e;
                        }
                    }
                }
            } else {
                for (int ii = 0; ii < handlers.size(); ii++) {
                    try {
                        handlers.get(ii).doSendString(s);
                    } catch (Exception e) {
                        EventLog.logException(e, this, "doSendString");
                        exceptions[ii] = e;
                    }
                }
            }

            return exceptions;
        }


        /**
         * Closes the listening socket and fires the connection-closed script directly on this
         * thread. It then sets serverSocket to null, which ends closeConnection's wait, and stops
         * and closes every handler before clearing the list.
         */
        private void closeServerSocket() {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                    fireConnectionClosedScript();
                } catch (IOException ignore) {
                }

                serverSocket = null;
                int index = 0;


                try {
                    ArrayList<SocketControl2ServerTCPHandler> handlers = snapshotHandlers();
                    for (; index < handlers.size(); index++) {
                        SocketControl2ServerTCPHandler dataHandler = handlers.get(index);
                        dataHandler.stopReadingData();
                        dataHandler.closeIO(false);
                    }
                    synchronized (dataHandlers) {
                        dataHandlers.clear();
                    }

                } catch (Exception e) {
                    // Handlers remove themselves from the list in closeIO
                }

            }
        }


        public void run() {
            if (socketStyle == TCPIP) {
                try {
                    // Binding happens on this worker thread; a failure is stored for
                    // openConnection and the thread ends.
                    serverSocket = new ServerSocket(portNumber);
                } catch (Exception e) {
                    serverSocketCreationException = e;
                    EventLog.writeError(e.getMessage(), this, "ServerThread::run socketStyle == TCPIP");
                    return;
                }

                try {
                    while (powerOn) {
                        Socket clientSocket = null;
                        try {
                            // Blocks until a client connects or the socket closes;
                            // closeConnection's throwaway connection is what wakes it.
                            clientSocket = serverSocket.accept();
                            // Fired on this thread before the handler exists, so a script run here
                            // does not yet see the new client in getConnectedClients.
                            fireConnectsToServerScript();

                            if (soLinger) {
                                clientSocket.setSoLinger(soLinger, soLingerSeconds);
                            }

                            clientSocket.setSoTimeout(15000);
                            clientSocket.setKeepAlive(true);
                        } catch (Exception e) {
                            EventLog.logException(e, this, "run::serverSocket.accept");
                            for (SocketControl2ServerTCPHandler dataHandler : snapshotHandlers()) {
                                dataHandler.stopReadingData();
                                dataHandler.closeIO(true);
                            }
                            break;
                        }


                        // Rechecked after accept so that closeConnection's wake-up connection is
                        // not treated as a client.
                        if (powerOn) {
                            SocketControl2ServerTCPHandler dataHandler = null;
                            // The mode is taken from sendAndReceiveLines at the moment each client
                            // is accepted.
                            if (sendAndReceiveLines) {
                                dataHandler = new SocketControl2ServerTCPHandler(clientSocket, SEND_RECEIVE_LINE);
                            } else {
                                dataHandler = new SocketControl2ServerTCPHandler(clientSocket, SEND_RECEIVE_BYTE);
                            }

                            // Added before start(), so the handler is in the list before its own
                            // thread could try to remove it.
                            synchronized (dataHandlers) {
                                dataHandlers.add(dataHandler);
                            }
                            dataHandler.start();
                        }

                        else {
                            for (SocketControl2ServerTCPHandler handler : snapshotHandlers()) {
                                handler.stopReadingData();
                            }
                            break;
                        }
                    }

                    closeServerSocket();
                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ServerThread::run socketStyle == TCPIP");
                    closeServerSocket();
                }
            }
            // socketStyle == DATAGRAM or MULTICAST
            else if ((socketStyle == DATAGRAM) || (socketStyle == MULTICAST)) {
                try {
                    // Both UDP styles bind portNumber; a multicast server does not join the group
                    // and only sends to it.
                    datagramSocket = new DatagramSocket(portNumber);
                    while (powerOn) {
                        byte[] buffer = new byte[maxMessageSize];
                        DatagramPacket packet = new DatagramPacket(buffer, maxMessageSize);
                        if (socketStyle == DATAGRAM) {
                            // Blocks until a datagram arrives; closeConnection closes this socket
                            // so that the receive throws and the loop ends.
                            datagramSocket.receive(packet);
                            // Updated on every packet, including empty ones, so replies always go
                            // to the most recent sender.
                            peerPort = packet.getPort();       // This is the client's port
                            peerAddress = packet.getAddress(); // This is the client's address
                            // A client's opening empty datagram records its address and port, then
                            // the loop skips it without queuing any data.
                            if ((packet.getLength() == 0) && ((!emptyDatagramReceived))) {
                                emptyDatagramReceived = true;
                                continue;
                            }

                            if (sendAndReceiveLines == true) {
                                byte[] tempBuffer = packet.getData();
                                int sizeToUse = tempBuffer.length;
                                for (int ii = 0; ii < tempBuffer.length; ii++) {
                                    if (tempBuffer[ii] == 0) {
                                        sizeToUse = ii;
                                        break;
                                    }
                                }
                                byte[] usedBuffer = new byte[sizeToUse];
                                System.arraycopy(tempBuffer, 0, usedBuffer, 0, sizeToUse);
                                addData(new String(usedBuffer));
                            } else {
                                byte[] usedBuffer = new byte[packet.getLength()];
                                System.arraycopy(packet.getData(), 0, usedBuffer, 0, packet.getLength());
                                addData(usedBuffer);
                            }

                            SwingUtilities.invokeLater(new DataReceived());
                        } else {
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ServerThread::run socketStyle = " + socketStyle);
                    closeUdpResources();
                }
            }
        }

        /**
         * Collects each live handler's buffer from a snapshot of the handler list.
         */
        private List<ReceiveData> getAllReceivedData() {
            List<ReceiveData> receivedData = new ArrayList<ReceiveData>();

            for (SocketControl2ServerTCPHandler handler : snapshotHandlers()) {
                receivedData.add(handler.getReceivedData());
            }

            return receivedData;
        }


        /**
         * Matches on both address and GUID, since one address can hold several connections;
         * returns null when nothing matches.
         */
        private ReceiveData getReceivedData(SocketUID client) {

            for (SocketControl2ServerTCPHandler handler : snapshotHandlers()) {

                if ((handler.getReceivedData().getClient().getInetAddress().equals(client.getInetAddress())) && (handler.getReceivedData().getClient().getSocketGUID().equals(client.getSocketGUID())))
                    return handler.getReceivedData();
            }

            return null;
        }


    }


    /**
     * Serves one accepted client. It reads in the mode chosen at accept time into its own
     * ReceiveData, which is tagged with a SocketUID made of the peer address and a new GUID.
     */
    private class SocketControl2ServerTCPHandler extends Thread {

        private Socket socket = null;
        private PrintWriter printWriter = null;
        private BufferedInputStream bufferedInputStream = null;
        private BufferedOutputStream bufferedOutputStream = null;
        private BufferedReader bufferedReader = null;
        private boolean closeIOInProcess;
        /**
         * Cleared by stopReadingData and checked between reads; the 15-second socket timeout
         * bounds how long a read can block before the check.
         */
        private boolean readingData;
        private int operationMode = SEND_RECEIVE_LINE;
        private ReceiveData receiveData = null;

        SocketControl2ServerTCPHandler(Socket socket, int operationMode) throws Exception {
            this.socket = socket;
            this.operationMode = operationMode;
            readingData = true;

            // The GUID tells apart several connections from the same address, which doSendByte and
            // getReceivedData rely on.
            receiveData = new ReceiveData(new SocketUID(socket.getInetAddress(), new GUID().toString()));
        }


        public ReceiveData getReceivedData() {
            return receiveData;
        }


        /**
         * Replacing the buffer also replaces the SocketUID that lookups match against.
         */
        public void setReceivedData(ReceiveData receiveData) {
            this.receiveData = receiveData;
        }


        private void stopReadingData() {
            readingData = false;
        }


        /**
         * Closes this client's streams and socket, then removes this handler from the server's
         * list. The removal is skipped once closeConnection has set thread to null.
         */
        private void doCleanUp(boolean force) {
            closeIOInProcess = true;

            if (printWriter != null) {
                printWriter.close();
                printWriter = null;
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }

                }
                bufferedReader = null;
            }

            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                bufferedInputStream = null;
            }

            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                bufferedOutputStream = null;
            }

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    if (force) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }

                socket = null;
            }

            if (thread != null) {
                ArrayList<SocketControl2ServerTCPHandler> handlers = ((ServerThread) thread).dataHandlers;
                synchronized (handlers) {
                    handlers.remove(this);
                }
            }

            closeIOInProcess = false;
        }


        private void closeIO(boolean force) {
            if (closeIOInProcess == false) {
                doCleanUp(force);
            }
        }


        /**
         * Builds a new auto-flushing PrintWriter per send. On failure it closes this handler,
         * which removes it from the list, and rethrows so that ServerThread records the error in
         * this handler's slot.
         */
        void doSendString(String s) throws Exception {
            try {
                printWriter = new PrintWriter(socket.getOutputStream(), true);
                printWriter.println(s);
            } catch (Exception e) {
                EventLog.logException(e, this, "doSendString");
                closeIO(true);
                throw e;
            }
        }


        /**
         * Same failure handling as doSendString; bufferedOutputStream exists only after
         * handle_SEND_RECEIVE_BYTE has started.
         */
        void doSendByte(byte[] b) throws Exception {
            try {
                bufferedOutputStream.write(b);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                EventLog.logException(e, this, "doSendByte");
                closeIO(true);
                throw e;
            }
        }


        /**
         * Reads lines until end of stream or until readingData is cleared.
         */
        private void handle_SEND_RECEIVE_LINE() {
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                while (readingData) {
                    try {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }

                        // Buffered in this client's ReceiveData, not in the shared queue that
                        // getReceivedData() drains.
                        receiveData.addData(line);

                        ScriptArgument uid = new ScriptArgument("uid", receiveData.getClient());

                        // Fired directly on this handler thread, unlike byte mode, which goes
                        // through invokeLater.
                        fireDataReceivedScript(new ScriptArgument[]{uid});
                    } catch (SocketTimeoutException s) {
                        // Silently disregard this exception.
                    } catch (NullPointerException npe) {
                        // doCleanUp on another thread sets bufferedReader to null; the next
                        // readLine then throws this, which ends the loop.
                        break;
                    }
                }
                // Reached after end of stream or a stop; doCleanUp skips fields that are already
                // null, so running it a second time does no harm.
                closeIO(false);
            } catch (Exception e) {
                EventLog.logException(e, this, "handle_SEND_RECEIVE_LINE()");
                closeIO(true);
            }
        }


        /**
         * Opens both byte streams with maxMessageSize buffers and reads until end of stream or
         * until readingData is cleared.
         */
        private void handle_SEND_RECEIVE_BYTE() {
            try {
                bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream(), maxMessageSize);

                bufferedInputStream = new BufferedInputStream(socket.getInputStream(), maxMessageSize);
                byte bytes[] = new byte[maxMessageSize];
                while (readingData) {
                    try {
                        int size = bufferedInputStream.read(bytes, 0, maxMessageSize);
                        // A read of 0 bytes still queues an empty array and an event; only -1 is
                        // treated as end of stream.
                        if (size >= 0) {
                            byte[] realBytes = new byte[size]; // Only pass the actual size of the data...
                            System.arraycopy(bytes, 0, realBytes, 0, size);
                            receiveData.addData(realBytes);
                            ScriptArgument uid = new ScriptArgument("uid", receiveData.getClient());
                            // Passes the client's uid so that the data-received script knows which
                            // ReceiveData to read.
                            SwingUtilities.invokeLater(new DataReceived(new ScriptArgument[]{uid}));
                        } else // We got an end of buffer
                        {
                            closeIO(false);
                            break;
                        }
                    } catch (SocketTimeoutException s) {
                        // Silently disregard this exception.
                    } catch (NullPointerException npe) {
                        break;
                    }
                }

                closeIO(false);
            } catch (Exception e) {
                EventLog.logException(e, this, "handle_SEND_RECEIVE_LINE()");
                closeIO(true);
            }
        }


        public void run() {
            if (operationMode == SEND_RECEIVE_LINE) {
                handle_SEND_RECEIVE_LINE();
            } else if (operationMode == SEND_RECEIVE_BYTE) {
                handle_SEND_RECEIVE_BYTE();
            }
        }

    }


    /**
     * Queued through SwingUtilities so that the connection-closed script runs on the Swing thread.
     */
    private class ConnectionClosed implements Runnable {
        public void run() {
            fireConnectionClosedScript();
        }
    }    // End ConnectionClosed Class


    /**
     * The no-argument form is used for client and UDP data, which scripts read from the shared
     * queue. The argument form carries the uid of a server TCP client.
     */
    private class DataReceived implements Runnable {
        private ScriptArgument[] message = null;

        public DataReceived() {
        }

        public DataReceived(ScriptArgument[] message) {
            this.message = message;
        }

        public void run() {
            fireDataReceivedScript(message);
        }
    }    // End DataReceived Class


    private class UserErrorException extends Exception {
        private UserErrorException(String message) {
            super(message);
        }
    }
}
