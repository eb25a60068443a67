/*
 * Wraps a TCP, UDP datagram or multicast socket as a non-visual component that either serves or
 * connects on a background thread, queues each received line or byte block, and fires a script
 * event when data arrives or a connection closes. openConnection starts a ServerThread or
 * ClientThread and waits up to 30 seconds for the socket to come up. send passes outgoing data to
 * the TCP thread, or for UDP writes it directly to the datagram socket. The socket fields on the
 * outer object are written by those threads and read by the synchronized methods here. Host, port,
 * style, line mode, message size and linger should be set before openConnection, because the
 * threads read them when they run. getReceivedData drains the queue one item at a time.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.Error;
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

import javax.swing.SwingUtilities;

public class SocketControl extends CComponent implements INonVisualComponent {
    /**
     * Clears shuttingDown so received data and closes fire their scripts again; when web is true,
     * openConnection later returns without opening anything.
     */
    protected void start_(boolean web) {
        this.setWeb(web);
        shuttingDown = false;
    }

    /**
     * shuttingDown is set first so the close below does not fire the connection-closed or
     * data-received scripts.
     */
    protected void stop_() {
        shuttingDown = true;
        closeConnection();
    }

    private final static String DATA_RECEIVED = "dataReceived";
    private final static String CONNECTION_CLOSED = "connectionClosed";

    /**
     * Names returned by getEvents; the first two are the events this class fires itself, and they
     * double as the keys under which their scripts are stored.
     */
    private static final String[] events = {
        CONNECTION_CLOSED,
            DATA_RECEIVED,
            "formPropertyChanged",
            "globalPropertyChanged"
    };
    /**
     * Created by ServerThread for DATAGRAM and MULTICAST serving and by ClientThread for a
     * DATAGRAM client; null means no UDP socket is open.
     */
    private DatagramSocket datagramSocket = null;
    /**
     * Resolved from hostName by setHostName and again by the UDP client and multicast paths; used
     * as the send target and as the multicast group.
     */
    private InetAddress inetAddress = null;
    /**
     * Only a MULTICAST client creates this; isConnectionEstablished checks it in that one case.
     */
    private MulticastSocket multicastSocket = null;
    private ServerSocket serverSocket = null;
    private Socket clientSocket = null;
    private String hostName;
    /**
     * Stays null until the first addData call, then holds a ConcurrentLinkedQueue of Strings (line
     * mode) or byte arrays (byte mode) in arrival order.
     */
    private Object receivedData = null;
    private boolean isServer;
    private int maxMessageSize;
    /**
     * Stays -1 until a DATAGRAM server has received a packet; while it is -1, sending as a
     * DATAGRAM server does nothing.
     */
    private int peerPort = -1;
    private InetAddress peerAddress = null;
    private int portNumber;
    private Thread thread = null;
    private boolean sendAndReceiveLines;
    /**
     * While true, fireConnectionClosedScript and fireDataReceivedScript return without evaluating
     * anything.
     */
    private boolean shuttingDown = false;
    private boolean soLinger = false;
    private int soLingerSeconds;
    /**
     * Set by closeConnectionOnError and passed to ClientThread.closeIO as its flag for logging
     * close exceptions.
     */
    private boolean connectionCloseOnError = false;

    /**
     * The values are powers of two, but every check compares with ==, so exactly one style applies
     * at a time.
     */
    public static final int TCPIP = 1;
    public static final int DATAGRAM = 2;
    public static final int MULTICAST = 4;

    private int socketStyle;
    /**
     * Read mode given to each accepted TCP connection, chosen from sendAndReceiveLines at accept
     * time.
     */
    private static int SEND_RECEIVE_LINE = 0;
    private static int SEND_RECEIVE_BYTE = 1;

    public String getBaseName() {
        return "socketControl";
    }

    public String[] getEvents() {
        return events;
    }

    public Object getNativeComponent() {
        return null;
    }

    /**
     * setPortNumber accepts the full range, port 0 included.
     */
    private static final int MAX_PORT_NUMBER = 65535;
    private static final int MIN_PORT_NUMBER = 0;

    /**
     * openConnection sets this to whether the socket actually came up; closeConnection only logs
     * and returns while it is false.
     */
    private boolean connectionOpen;

    /**
     * Raises the logging flag before closing, so that failures during the client's cleanup are
     * written to the event log.
     */
    private void closeConnectionOnError() {
        this.connectionCloseOnError = true;
        closeConnection();
    }

    /**
     * For a server, it stops the accept loop and UDP sockets and then connects to its own port to
     * wake accept. For a client, it clears the read loop flag and closes streams and sockets. For
     * TCP, it then waits for the worker to close its socket.
     */
    public synchronized void closeConnection() {
        if (!connectionOpen) {
            EventLog.Write("SocketControl::closeConnection called while connectionOpen  is false");
            return;
        }

        if (thread != null) {
            if (thread instanceof ServerThread) {
                ((ServerThread) thread).turnOff();
                // Closing the UDP socket makes a blocked receive throw, which ends the DATAGRAM or
                // MULTICAST server loop.
                closeUdpResources();
                // A failed wake-up connect, for example when no TCP server socket is bound, is
                // ignored.
                try {
                    new Socket("localhost", portNumber); //unblocks accept() so the server thread can stop
                } catch (Exception e) {
                }
            } else if (thread instanceof ClientThread) {
                ((ClientThread) thread).keepRunning = false;
                ((ClientThread) thread).closeIO(connectionCloseOnError);
            }
            // Cleared before the wait below, so isThreadRunning reports false from here on.
            thread = null;
        }

        //TCPIP
        if (this.socketStyle == SocketControl.TCPIP) {
            // Polls every 100 ms and gives up after the 151st sleep, so it waits at most about 15
            // seconds for the worker thread to close its socket.
            int count = 0;
            if (isServer) { //is server
                try {
                    // closeServerSocket sets serverSocket to null after closing it, which also
                    // ends this loop.
                    while (serverSocket != null) {
                        if (serverSocket.isBound() == false
                            || serverSocket.isClosed()) {
                            break;
                        } else {
                            Thread.sleep(100);
                            count++;
                            if (count > 150) { //wait for thread to die
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            //CLIENT
            else {
                try {
                    // ClientThread.doCleanUp has already closed and nulled clientSocket, so this
                    // loop normally exits on its first check.
                    while (clientSocket != null) {
                        if (clientSocket.isBound() == false
                            || clientSocket.isClosed()) {
                            break;
                        } else {
                            Thread.sleep(100);
                            count++;
                            if (count > 150) { //wait for thread to die
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Cleared even when the wait timed out, so a later openConnection is allowed to try again.
        connectionOpen = false;
    }

    public String getConnectionClosedScript() {
        // Returns the script stored under the connection-closed event key.
        return retrieve(CONNECTION_CLOSED);
    }

    public String getDataReceivedScript() {
        return retrieve(DATA_RECEIVED);
    }

    public String getHostName() {
        return hostName;
    }

    public boolean getIsServer() {
        return isServer;
    }

    public int getMaxMessageSize() {
        return maxMessageSize;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public boolean getSoLinger() {
        return this.soLinger;
    }

    public int getSoLingerSeconds() {
        return this.soLingerSeconds;
    }

    /**
     * Creates the queue on first use; synchronization keeps creation and polling in
     * getReceivedData from racing across the reader threads.
     */
    private synchronized void addData(Object data) {
        if (this.receivedData == null) {
            this.receivedData = new ConcurrentLinkedQueue();
        }
        ((ConcurrentLinkedQueue) receivedData).add(data);
    }

    /**
     * Removes and returns the oldest item, a String in line mode or a byte array otherwise;
     * returns null when nothing has arrived yet or the queue is empty.
     */
    public synchronized Object getReceivedData() {
        if (receivedData instanceof ConcurrentLinkedQueue) {
            return ((ConcurrentLinkedQueue) receivedData).poll();
        } else {
            return null;
        }
    }

    public boolean getSendAndReceiveLines() {
        return sendAndReceiveLines;
    }

    public int getSocketStyle() {
        return socketStyle;
    }

    /**
     * For a TCP server, a bound listening socket counts as established even with no clients
     * attached. A TCP client must be bound and connected. DATAGRAM checks only datagramSocket for
     * both roles. MULTICAST checks datagramSocket for a server and multicastSocket for a client.
     * Any other style gives false.
     */
    public synchronized boolean isConnectionEstablished() {
        boolean opened = false;
        if (socketStyle == TCPIP) {
            if (isServer) {
                opened = (serverSocket != null && serverSocket.isBound());
            } else {
                opened = (clientSocket != null && clientSocket.isBound()
                    && clientSocket.isConnected());
            }
        } else if (socketStyle == DATAGRAM) {
            opened = (datagramSocket != null);
        } else if (socketStyle == MULTICAST) {
            if (isServer) {
                opened = (datagramSocket != null);
            } else {
                opened = (multicastSocket != null);
            }
        }
        return opened;
    }

    public boolean isThreadRunning() {
        // True from openConnection until closeConnection, even if the worker thread has already
        // ended.
        return thread != null;
    }

    /**
     * Returns at once in web mode or when a socket is already established. A TCP client connects
     * synchronously on the calling thread inside openInputAndOutputStream before its reader thread
     * starts.
     */
    public synchronized void openConnection() {
        if (isWeb() || isConnectionEstablished())
            return;
        if (isServer) {
            thread = new ServerThread();
            thread.start();
        } else {
            thread = new ClientThread();
            if (((ClientThread) thread).openInputAndOutputStream()) {
                thread.start();
            } else {
                closeConnection();
                EventLog.Write("SocketControl::openConnection ClientThread FAILED to open IO");
            }
        }
        // Waits up to 300 × 100 ms = 30 seconds until the socket is established or the worker has
        // recorded a creation exception, whichever comes first.
        for (int z = 0, size = 300; z < size; z++) {
            try {
                if (isServer) {
                    if (isConnectionEstablished()
                        || ((ServerThread) thread).serverSocketCreationException != null) {
                        break;
                    } else {
                        Thread.sleep(100);
                    }
                } else {
                    if (isConnectionEstablished()
                        || ((ClientThread) thread).socketCreationException != null) {
                        break;
                    } else {
                        Thread.sleep(100);
                    }
                }
            } catch (Exception e) {
                // An interrupt or any other exception stops the wait early; connectionOpen still
                // reflects the socket's actual state.
                break;
            }
        }
        connectionOpen = isConnectionEstablished();
    }

    /**
     * In line mode the string is sent as a line; otherwise its default-charset bytes are sent. An
     * exception, including the not-connected check, adds one error and closes the connection.
     * Per-client failures from a server broadcast are added as errors without closing.
     */
    public Response send(String data) {
        Response response = new Response();
        ArrayList<Error> errors = null;

        try {
            if (sendAndReceiveLines) {
                errors = sendData(data);
            } else {
                errors = sendData(data.getBytes());
            }
        } catch (Exception e) {
            response.addError(new Error(e, this.getTopParent().getServer()));
            closeConnectionOnError();
        }

        if (errors != null)
            for (int z = 0; z < errors.size(); z++) {
                response.addError(errors.get(z));
            }

        return response;
    }

    /**
     * Mirrors send(String); in line mode the bytes are decoded with the default charset and sent
     * as a line.
     */
    public Response send(byte[] data) {
        Response response = new Response();
        ArrayList<Error> errors = null;

        try {
            if (sendAndReceiveLines) {
                errors = sendData(new String(data));
            } else {
                errors = sendData(data);
            }
        } catch (Exception e) {
            response.addError(new Error(e, this.getTopParent().getServer()));
            closeConnectionOnError();
        }
        
        if (errors != null)
            for (int z = 0; z < errors.size(); z++) {
                response.addError(errors.get(z));
            }
        return response;
    }

    public void setConnectionClosedScript(String script) {
        put(CONNECTION_CLOSED, script);
    }

    public void setDataReceivedScript(String script) {
        put(DATA_RECEIVED, script);
    }

    /**
     * Resolves the name immediately; on failure inetAddress stays null, and the UDP send paths try
     * to resolve it again when they run.
     */
    public void setHostName(String hostName) {
        String oldValue = getHostName();
        this.hostName = hostName;
        try {
            this.inetAddress = InetAddress.getByName(this.hostName);
        } catch (Exception e) {
            this.inetAddress = null;
        }
        firePropertyChange("hostName", oldValue, hostName);
    }

    public void setIsServer(boolean isServer) {
        boolean oldValue = getIsServer();
        this.isServer = isServer;
        firePropertyChange("isServer", oldValue, isServer);
    }

    /**
     * The size fixes the read buffers. A UDP datagram longer than it is cut to this many bytes. A
     * TCP message can arrive as several queued items: with 1024, a 3000-byte message takes at
     * least three reads.
     */
    public void setMaxMessageSize(int size) {
        if (size < 0) {
            throw new IllegalArgumentException(
                "MaxMessageSize cannot be negative.");
        }
        int oldValue = getMaxMessageSize();
        this.maxMessageSize = size;
        firePropertyChange("maxMessageSize", oldValue, this.maxMessageSize);
    }

    /**
     * Both ends are allowed, so 0 and 65535 pass and 65536 throws.
     */
    public void setPortNumber(int number) {
        if (number < MIN_PORT_NUMBER || number > MAX_PORT_NUMBER) {
            throw new IllegalArgumentException(
                "Invalid port number! Port number range " + MIN_PORT_NUMBER
                    + "-" + MAX_PORT_NUMBER + "!");
        }
        int oldValue = getPortNumber();
        this.portNumber = number;
        firePropertyChange("portNumber", oldValue, number);
    }

    public void setSendAndReceiveLines(boolean send) {
        boolean oldValue = getSendAndReceiveLines();
        this.sendAndReceiveLines = send;
        firePropertyChange("sendAndReceiveLines", oldValue, send);
    }

    /**
     * Not validated; any value other than the three style constants makes isConnectionEstablished
     * false and leaves both threads idle.
     */
    public void setSocketStyle(int socketStyle) {
        int oldValue = getSocketStyle();
        this.socketStyle = socketStyle;
        firePropertyChange("socketStyle", oldValue, socketStyle);
    }

    /**
     * Applied to new client sockets and to each accepted server socket, together with
     * soLingerSeconds.
     */
    public void setSoLinger(boolean value) {
        boolean old = getSoLinger();
        this.soLinger = value;
        firePropertyChange("soLinger", old, value);
    }

    public void setSoLingerSeconds(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(
                "Invalid soLingerSeconds value (only 0 or positive allowed)");
        }
        int old = getSoLingerSeconds();
        this.soLingerSeconds = value;
        firePropertyChange("soLingerSeconds", old, value);
    }

    /**
     * Evaluates on the calling thread; ConnectionClosed wraps this for SwingUtilities.invokeLater.
     */
    protected void fireConnectionClosedScript() {
        if (!shuttingDown) {
            fireEvaluateScript(CONNECTION_CLOSED, null);
        }
    }

    protected void fireDataReceivedScript() {
        if (!shuttingDown) {
            fireEvaluateScript(DATA_RECEIVED, null);
        }

    }

    /**
     * Defaults: a TCP client in byte mode to localhost on port 4000, with 1024-byte reads and
     * linger off.
     */
    public SocketControl() {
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
     * Throws before sending when isConnectionEstablished is false. A TCP server broadcasts to
     * every accepted connection and gathers each failure as an Error, while a TCP client writes
     * through its own thread. UDP branches build a single packet. A MULTICAST client has no send
     * branch, so its send has no effect.
     */
    private ArrayList<Error> sendData(String data) throws Exception {
        if (!isConnectionEstablished()) {
            throw new Exception("The socket may not be connected");
        }

        ArrayList<Error> errors = new ArrayList<Error>();

        //TCPIP
        if (socketStyle == TCPIP) {
            // The kind of worker thread, not isServer, decides the TCP branch.
            if (thread instanceof ServerThread) {
                Exception[] exceptions = ((ServerThread) thread)
                    .doSendString(data);
                for (int z = 0; z < exceptions.length; z++) {
                    if (exceptions[z] != null)
                        errors.add(new Error(exceptions[z], this.getTopParent()
                            .getServer()));
                }
            } else {
                ((ClientThread) thread).doSendString(data);
            }
        }

        //DATAGRAM
        else if (socketStyle == DATAGRAM) {
            // UDP sends the default-charset bytes as they are, without adding a line separator.
            byte[] dataTmp = data.getBytes();

            if (isServer) {
                // Replies go to the sender of the most recent datagram the server received; before
                // any packet arrives, nothing is sent.
                if (peerPort != -1 && datagramSocket != null) {
                    DatagramPacket response = new DatagramPacket(dataTmp,
                        dataTmp.length, peerAddress, peerPort);

                    datagramSocket.send(response);
                }
            } else {
                // Resolved again here when setHostName could not resolve the name earlier.
                if (inetAddress == null)
                    inetAddress = InetAddress.getByName(hostName);

                if (inetAddress != null && datagramSocket != null) {
                    DatagramPacket request = new DatagramPacket(dataTmp,
                        dataTmp.length, inetAddress, portNumber);

                    datagramSocket.send(request);
                }
            }
        }

        //MULTICAST
        else if (socketStyle == MULTICAST) {
            byte[] dataTmp = data.getBytes();

            // The server sends to the group address held in hostName on portNumber through its
            // plain datagram socket.
            if (isServer) {
                if (inetAddress == null)
                    inetAddress = InetAddress.getByName(hostName);

                if (inetAddress != null && datagramSocket != null) {
                    DatagramPacket request = new DatagramPacket(dataTmp,
                        dataTmp.length, inetAddress, portNumber);

                    datagramSocket.send(request);
                }
            }
        }

        return errors;
    }

    /**
     * Same routing as the String overload, with the bytes sent unchanged.
     */
    private ArrayList<Error> sendData(byte[] data) throws Exception {
        if (!isConnectionEstablished()) {
            throw new Exception("The socket may not be connected");
        }

        ArrayList<Error> errors = new ArrayList<Error>();

        //TCPIP
        if (socketStyle == TCPIP) {
            // Each index z in the returned array matches one handler; null entries mean that send
            // succeeded.
            if (thread instanceof ServerThread) {
                Exception[] exceptions = ((ServerThread) thread)
                    .doSendByte(data);
                for (int z = 0; z < exceptions.length; z++) {
                    if (exceptions[z] != null)
                        errors.add(new Error(exceptions[z], this.getTopParent()
                            .getServer()));
                }
            } else {
                ((ClientThread) thread).doSendByte(data);
            }
        }

        //DATAGRAM
        else if (socketStyle == DATAGRAM) {
            if (isServer) {
                if (peerPort != -1 && datagramSocket != null) {
                    DatagramPacket response = new DatagramPacket(data,
                        data.length, peerAddress, peerPort);

                    datagramSocket.send(response);
                }
            } else {
                if (inetAddress == null)
                    inetAddress = InetAddress.getByName(hostName);

                if (inetAddress != null && datagramSocket != null) {
                    DatagramPacket request = new DatagramPacket(data,
                        data.length, inetAddress, portNumber);

                    datagramSocket.send(request);
                }
            }
        }

        //MULTICAST
        else if (socketStyle == MULTICAST) {
            if (isServer) {
                if (inetAddress == null)
                    inetAddress = InetAddress.getByName(hostName);

                if (inetAddress != null && datagramSocket != null) {
                    DatagramPacket request = new DatagramPacket(data,
                        data.length, inetAddress, portNumber);

                    datagramSocket.send(request);
                }
            }
        }
        return errors;
    }

    /***************************************************************************
     * SocketControlServerTCPHandler
     */
    private class SocketControlServerTCPHandler extends java.lang.Thread {
        /**
         * SEND_RECEIVE_LINE queues whole text lines; SEND_RECEIVE_BYTE queues raw chunks of up to
         * maxMessageSize bytes.
         */
        private int operationMode = SEND_RECEIVE_LINE;
        private Socket socket = null;
        private java.io.PrintWriter printWriter = null;
        private java.io.BufferedInputStream bufferedInputStream = null;
        private java.io.BufferedOutputStream bufferedOutputStream = null;
        private java.io.BufferedReader bufferedReader = null;
        /**
         * Cleared by stopReadingData. Because the accepted socket times out reads after 15
         * seconds, the read loop checks this flag at least that often.
         */
        private boolean readingData;

        SocketControlServerTCPHandler(Socket socket, int operationMode) {
            this.socket = socket;
            this.operationMode = operationMode;
            this.readingData = true;
        }

        private void stopReadingData() {
            this.readingData = false;
        }

        /**
         * Set for the duration of doCleanUp so closeIO calls made during cleanup do not start it
         * again.
         */
        private boolean closeIOInProcess;

        /**
         * Closes the writer, reader, streams and socket, setting each to null, then removes this
         * handler from the server's list under that list's lock.
         */
        private void doCleanUp(boolean logExceptionsToEventLog) {
            this.closeIOInProcess = true;
            if (this.printWriter != null) {
                this.printWriter.close();
                this.printWriter = null;
            }
            if (this.bufferedReader != null) {
                try {
                    this.bufferedReader.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedReader = null;
            }
            if (this.bufferedInputStream != null) {
                try {
                    this.bufferedInputStream.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedInputStream = null;
            }
            if (this.bufferedOutputStream != null) {
                try {
                    this.bufferedOutputStream.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedOutputStream = null;
            }
            if (this.socket != null) {
                try {
                    this.socket.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.socket = null;
            }
            // Once closeConnection has cleared thread, the handler skips removal;
            // closeServerSocket then clears the whole list itself.
            if (thread != null) {
                ArrayList<SocketControlServerTCPHandler> handlers = ((ServerThread) thread).dataHandlers;
                synchronized (handlers) {
                    handlers.remove(this);
                }
            }

            this.closeIOInProcess = false;
        }

        /**
         * Skips cleanup when one is already running for this handler.
         */
        private void closeIO(boolean logExceptionsToEventLog) {
            if (!this.closeIOInProcess) {
                doCleanUp(logExceptionsToEventLog);
            }
        }

        /**
         * Wraps the socket's output in a new auto-flushing PrintWriter on every call, and println
         * adds the line separator. On failure it logs, closes this connection and rethrows so
         * ServerThread can record it in its exceptions array.
         */
        void doSendString(String data) throws Exception {
            try {
                printWriter = new java.io.PrintWriter(socket
                    .getOutputStream(), true);
                printWriter.println(data);
            } catch (Exception e) {
                EventLog.logException(e, this, "doSendString");
                closeIO(true);
                throw e;
            }
        }

        /**
         * Writes through the buffered stream created by handle_SEND_RECEIVE_BYTE and flushes, so
         * the bytes leave now rather than when the buffer fills.
         */
        void doSendByte(byte[] data) throws Exception {
            try {
                bufferedOutputStream.write(data);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                EventLog.logException(e, this, "doSendByte");
                closeIO(true);
                throw e;
            }
        }

        /**
         * Queues each line and evaluates the data-received script directly on this handler thread.
         * A null line means the peer closed, which ends the loop. A read timeout simply retries,
         * so that readingData is rechecked.
         */
        private void handle_SEND_RECEIVE_LINE() {
            try {
                bufferedReader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(socket.getInputStream()));
                String returnData;
                while (readingData) {
                    try {
                        returnData = bufferedReader.readLine();

                        if (returnData != null) {
                            addData(returnData);
                            fireDataReceivedScript();
                        } else {
                            break;
                        }
                    } catch (SocketTimeoutException e) {
                        continue;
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

        /**
         * Each read copies exactly numBytesRead bytes into a new array, so a 300-byte read queues
         * a 300-byte array. The script is posted to the Swing event thread through invokeLater. A
         * return of -1 means end of stream, which closes this connection.
         */
        private void handle_SEND_RECEIVE_BYTE() {
            try {
                bufferedOutputStream = new java.io.BufferedOutputStream(socket
                    .getOutputStream(), maxMessageSize);
                bufferedInputStream = new java.io.BufferedInputStream(socket
                    .getInputStream(), maxMessageSize);
                int numBytesRead;
                byte[] buffer = new byte[maxMessageSize];
                while (readingData) {
                    try {
                        numBytesRead = bufferedInputStream.read(buffer, 0,
                            maxMessageSize);
                        if (numBytesRead >= 0) {
                            byte returnData[] = new byte[numBytesRead];
                            System.arraycopy(buffer, 0, returnData, 0,
                                numBytesRead);
                            addData(returnData);
                            SwingUtilities.invokeLater(new DataReceived());
                        } else {
                            closeIO(false);
                            break;
                        }
                    } catch (SocketTimeoutException e) {
                        continue;
                    } catch (NullPointerException npe) {
                        break;
                    }
                }
                // Also reached after stopReadingData ends the loop, which releases this
                // connection.
                closeIO(false);
            } catch (Exception e) {
                EventLog.logException(e, this, "handle_SEND_RECEIVE_LINE()");
                closeIO(true);
            }
        }

        /**
         * The mode was fixed at accept time, so changing sendAndReceiveLines later does not affect
         * connections that are already open.
         */
        public void run() {
            if (operationMode == SEND_RECEIVE_LINE) {
                handle_SEND_RECEIVE_LINE();
            } else if (operationMode == SEND_RECEIVE_BYTE) {
                handle_SEND_RECEIVE_BYTE();
            }
        }

    }//SocketControlServerTCPHandler

    /***************************************************************************
     * ClientThread
     */
    private class ClientThread extends Thread {
        /**
         * Set when the TCP connect or socket setup fails, so the wait in openConnection can stop
         * early.
         */
        private Exception socketCreationException;

        private boolean closeIOInProcess;

        private java.io.PrintWriter printWriter = null;
        private java.io.BufferedInputStream bufferedInputStream = null;
        private java.io.BufferedOutputStream bufferedOutputStream = null;
        private java.io.BufferedReader bufferedReader = null;
        /**
         * Cleared by closeConnection; the read loop checks it after each read or 15-second
         * timeout.
         */
        boolean keepRunning = true;

        public ClientThread() {
            super("SocketControl::ClientThread");
        }

        /**
         * Besides its own streams, it closes the outer UDP, multicast and client sockets. It posts
         * the connection-closed event only when a TCP client socket was open.
         */
        private void doCleanUp(boolean logExceptionsToEventLog) {
            this.closeIOInProcess = true;
            if (this.printWriter != null) {
                this.printWriter.close();
                this.printWriter = null;
            }
            if (this.bufferedReader != null) {
                try {
                    this.bufferedReader.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedReader = null;
            }
            if (this.bufferedInputStream != null) {
                try {
                    this.bufferedInputStream.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedInputStream = null;
            }
            if (this.bufferedOutputStream != null) {
                try {
                    this.bufferedOutputStream.close();
                } catch (IOException e) {
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                this.bufferedOutputStream = null;
            }
            if (datagramSocket != null) {
                datagramSocket.close();
                datagramSocket = null;
            }
            if (multicastSocket != null) {
                try {
                    // Leaves the group before closing; if either call throws, the error is logged
                    // and the field is still cleared.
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
                    if (logExceptionsToEventLog) {
                        EventLog.logException(e, this, "closeIO()");
                    }
                }
                // Posted through invokeLater so the script runs on the Swing event thread, not on
                // this reader thread.
                SwingUtilities.invokeLater(new ConnectionClosed());
                clientSocket = null;
            }

            this.closeIOInProcess = false;
        }

        private void closeIO(boolean logExceptionsToEventLog) {
            if (!this.closeIOInProcess) {
                doCleanUp(logExceptionsToEventLog);
            }
        }

        /**
         * Builds a new auto-flushing PrintWriter over the socket output on each call. println adds
         * the platform line separator, which the peer's readLine splits on.
         */
        void doSendString(String data) throws Exception {
            OutputStream outputStream = clientSocket.getOutputStream();
            printWriter = new java.io.PrintWriter(clientSocket
                    .getOutputStream(), true);

            printWriter.println(data);
            outputStream.flush();
        }

        /**
         * Uses the buffered stream set up in byte mode by openInputAndOutputStream.
         */
        void doSendByte(byte[] data) throws Exception {
            OutputStream outputStream = clientSocket.getOutputStream();

            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();

            outputStream.flush();
        }


        /**
         * Only TCP connects here, on the caller's thread; for DATAGRAM and MULTICAST it returns
         * true and run creates the socket. If the streams fail after a successful connect, it
         * returns false without recording socketCreationException.
         */
        public boolean openInputAndOutputStream() {

            boolean opened = true;

            //TCPIP
            if (socketStyle == TCPIP) {
                try {
                    clientSocket = new Socket(hostName, portNumber);
                    clientSocket.setReuseAddress(false);
                    if (soLinger) {
                        clientSocket.setSoLinger(soLinger, soLingerSeconds);
                    }
                    // The 15000 ms read timeout makes a blocked read throw SocketTimeoutException,
                    // so the loops in run check keepRunning again.
                    clientSocket.setSoTimeout(15000);
                    clientSocket.setKeepAlive(true);
                } catch (Exception e) {
                    this.socketCreationException = e;
                    EventLog.logException(e, this, "openInputAndOutputStream");
                    return false;
                }

                try {
                    if (sendAndReceiveLines) {
                        // In line mode only the reader exists; doSendString creates its writer
                        // when it sends.
                        bufferedReader = new java.io.BufferedReader(
                            new java.io.InputStreamReader(clientSocket
                                .getInputStream()));
                    } else {
                        bufferedOutputStream = new java.io.BufferedOutputStream(
                            clientSocket.getOutputStream(), maxMessageSize);
                        bufferedInputStream = new java.io.BufferedInputStream(
                            clientSocket.getInputStream(), maxMessageSize);
                    }
                } catch (Exception e) {
                    EventLog.logException(e, this, "openInputAndOutputStream()");
                    opened = false;
                }
            }
            return opened;
        }
        /**
         * TCP reads use the streams from openInputAndOutputStream. The UDP and multicast paths
         * create their sockets here and loop until receive throws, which happens once
         * closeUdpResources or closeIO closes the socket.
         */
        public void run() {
            //TCPIP
            if (socketStyle == TCPIP) {
                try {
                    if (sendAndReceiveLines) {
                        String returnData;
                        while (keepRunning) {
                            try {
                                returnData = bufferedReader.readLine();

                                if (returnData != null) {
                                    addData(returnData);
                                    // Unlike the server's line handler, the client posts the
                                    // script through invokeLater onto the Swing event thread.
                                    SwingUtilities.invokeLater(new DataReceived());
                                } else {
                                    closeIO(false);
                                    break;
                                }
                            } catch (SocketTimeoutException e) {
                                continue;
                            } catch (java.io.IOException e) {
                                closeIO(true);
                                break;
                            }
                        }
                    } else {
                        int numBytesRead;
                        byte[] buffer = new byte[maxMessageSize];
                        while (keepRunning) {
                            try {
                                numBytesRead = bufferedInputStream.read(buffer,
                                    0, maxMessageSize);
                                // -1 means the server closed the stream; cleanup runs and then the
                                // loop ends.
                                if (numBytesRead == -1) {
                                    closeIO(false);
                                    break;
                                }
                                byte returnData[] = new byte[numBytesRead];

                                System.arraycopy(buffer, 0, returnData, 0,
                                    numBytesRead);

                                addData(returnData);
                                SwingUtilities.invokeLater(new DataReceived());
                            } catch (SocketTimeoutException e) {
                                continue;
                            } catch (java.io.IOException e) {
                                closeIO(true);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    closeIO(false);
                }
            }

            //DATAGRAM
            else if (socketStyle == DATAGRAM) {
                try {
                    // Binds to a port the system picks, which the server learns from the first
                    // packet.
                    datagramSocket = new DatagramSocket();

                    inetAddress = InetAddress.getByName(hostName);
                    byte emptydata[] = {};

                    DatagramPacket packet = new DatagramPacket(emptydata,
                        emptydata.length, inetAddress, portNumber);

                    // The empty datagram announces this client so a DATAGRAM server can record its
                    // peerAddress and peerPort; the server skips the first empty packet.
                    datagramSocket.send(packet);

                    while (true) {
                        byte[] rawData = new byte[maxMessageSize];
                        DatagramPacket response = new DatagramPacket(rawData,
                            rawData.length, inetAddress, portNumber);

                        datagramSocket.receive(response);

                        // Line mode scans the whole buffer for the first zero byte rather than
                        // using the packet length. The buffer is new each pass, so for a 5-byte
                        // "hello" in a 1024-byte buffer, byte 5 is zero and 5 bytes are kept. A
                        // zero inside the payload cuts the line short.
                        if (sendAndReceiveLines) {
                            byte data[] = response.getData();
                            int dataLen = data.length;

                            for (int z = 0; z < data.length; z++) {
                                if (data[z] == 0) {
                                    dataLen = z;
                                    break;
                                }
                            }
                            byte tmpdata[] = new byte[dataLen];
                            System.arraycopy(data, 0, tmpdata, 0, dataLen);

                            addData(new String(tmpdata));
                        } else {
                            byte data[] = new byte[response.getLength()];
                            System.arraycopy(response.getData(), 0, data, 0,
                                response.getLength());

                            addData(data);
                        }
                        SwingUtilities.invokeLater(new DataReceived());
                    }
                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    closeUdpResources();
                }
            }

            //MULTICAST
            else if (socketStyle == MULTICAST) {
                try {
                    // Binds portNumber and joins the group named by hostName, then queues each
                    // datagram; in line mode the text is limited by the packet length.
                    multicastSocket = new MulticastSocket(portNumber);

                    inetAddress = InetAddress.getByName(hostName);

                    multicastSocket.joinGroup(inetAddress);
                    while (true) {
                        byte[] rawData = new byte[maxMessageSize];
                        DatagramPacket response = new DatagramPacket(rawData,
                            maxMessageSize);
                        multicastSocket.receive(response);
                        if (sendAndReceiveLines) {
                            addData(new String(response.getData(), 0,
                                response.getLength()));
                        } else {
                            byte data[] = new byte[response.getLength()];
                            System.arraycopy(response.getData(), 0, data, 0,
                                response.getLength());

                            addData(data);
                        }
                        SwingUtilities.invokeLater(new DataReceived());
                    }
                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ClientThread::run socketStyle = " + socketStyle);
                    closeUdpResources();
                }
            }
        }
    } //ClientThread

    /***************************************************************************
     * ServerThread
     */
    private class ServerThread extends Thread {
        /**
         * Set when binding the TCP listening socket fails; openConnection stops waiting when it
         * sees it.
         */
        private Exception serverSocketCreationException;
        /**
         * Guarded by its own monitor; the sending and shutdown code iterate over snapshots so the
         * lock is not held during I/O.
         */
        ArrayList<SocketControlServerTCPHandler> dataHandlers = new ArrayList<SocketControlServerTCPHandler>();
        /**
         * Volatile because closeConnection clears it from another thread while run loops on it.
         */
        private volatile boolean powerOn;

        public ServerThread() {
            super("SocketControl_ServerThread");
            turnOn();
        }

        private void turnOn() { powerOn = true; }

        private void turnOff() { powerOn = false; }

        /**
         * Copies the list under its lock, so handlers added or removed later do not disturb a loop
         * that is already running.
         */
        private SocketControlServerTCPHandler[] snapshotHandlers() {
            synchronized (dataHandlers) {
                return dataHandlers.toArray(new SocketControlServerTCPHandler[0]);
            }
        }

        /**
         * Returns one slot per handler in the snapshot. For example, with three connections where
         * only the second fails, the result is [null, e, null], and sendData turns that into a
         * single Error.
         */
        private Exception[] doSendByte(byte[] data) {
            SocketControlServerTCPHandler[] handlers = snapshotHandlers();
            Exception[] exceptions = new Exception[handlers.length];

            for (int z = 0; z < handlers.length; z++) {
                try {
                    handlers[z]
                        .doSendByte(data);
                } catch (Exception e) {
                    EventLog.logException(e, this, "doSendByte");
                    exceptions[z] = e;
                }
            }

            return exceptions;
        }

        private Exception[] doSendString(String data) {
            SocketControlServerTCPHandler[] handlers = snapshotHandlers();
            Exception[] exceptions = new Exception[handlers.length];

            for (int z = 0; z < handlers.length; z++) {
                try {
                    handlers[z]
                        .doSendString(data);
                } catch (Exception e) {
                    EventLog.logException(e, this, "doSendString");
                    exceptions[z] = e;
                }
            }

            return exceptions;
        }

        /**
         * Fires the connection-closed script on this server thread, then stops and closes every
         * accepted connection before clearing the list. Setting serverSocket to null is what ends
         * the wait in closeConnection.
         */
        private void closeServerSocket() {
            if (serverSocket != null) {
                try {
                    serverSocket.close();

                    fireConnectionClosedScript();
                } catch (java.io.IOException e) {
                }

                serverSocket = null;

                try {
                    SocketControlServerTCPHandler[] handlers = snapshotHandlers();
                    for (int z = 0; z < handlers.length; z++) {
                        handlers[z]
                            .stopReadingData();
                        handlers[z]
                            .closeIO(false);
                    }
                    synchronized (dataHandlers) {
                        dataHandlers.clear();
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * TCP binds, accepts connections and starts one handler thread per connection. DATAGRAM
         * and MULTICAST bind a UDP socket on portNumber.
         */
        public void run() {
            //TCPIP
            if (socketStyle == TCPIP) {
                try {
                    // Listens on portNumber on all local addresses.
                    serverSocket = new ServerSocket(portNumber);
                } catch (Exception e) {
                    this.serverSocketCreationException = e;
                    EventLog.writeError(e.getMessage(), this, "ServerThread::run socketStyle == TCPIP");
                    return;
                }

                try {
                    while (powerOn) {
                        SocketControlServerTCPHandler handler = null;
                        Socket socket = null;
                        try {
                            // Blocks until a client connects. The self-connect in closeConnection
                            // wakes it so that powerOn is rechecked.
                            socket = serverSocket.accept();

                            if (soLinger) {
                                socket.setSoLinger(soLinger, soLingerSeconds);
                            }
                            socket.setSoTimeout(15000);
                            socket.setKeepAlive(true);
                        } catch (Exception e) {
                            // A failed accept, including one caused by the listening socket
                            // closing, stops and closes every handler and leaves the loop.
                            EventLog.logException(e, this, "run::serverSocket.accept");
                            SocketControlServerTCPHandler[] handlers = snapshotHandlers();
                            for (int z = 0; z < handlers.length; z++) {
                                handlers[z]
                                    .stopReadingData();
                                handlers[z]
                                    .closeIO(true);
                            }
                            break;
                        }

                        // After turnOff, the connection that woke accept, typically
                        // closeConnection's own connect, gets no handler; the open handlers are
                        // told to stop reading.
                        if (powerOn) {
                            handler = null;

                            if (sendAndReceiveLines) {
                                handler = new SocketControlServerTCPHandler(socket,
                                    SEND_RECEIVE_LINE);
                            } else {
                                handler = new SocketControlServerTCPHandler(socket,
                                    SEND_RECEIVE_BYTE);
                            }

                            // Added before start, so a handler that ends at once can still find
                            // itself in the list when it removes itself.
                            synchronized (dataHandlers) {
                                dataHandlers.add(handler);
                            }
                            handler.start();
                        } else {
                            SocketControlServerTCPHandler[] handlers = snapshotHandlers();
                            for (int z = 0; z < handlers.length; z++) {
                                handlers[z]
                                    .stopReadingData();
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

            //DATAGRAM or MULTICAST
            else if (socketStyle == DATAGRAM || socketStyle == MULTICAST) {
                try {
                    // Both styles bind the same port; the multicast server uses this plain socket
                    // only for sending to the group.
                    datagramSocket =  new DatagramSocket(portNumber);
                    boolean emptyDatagramReceived = false;

                    // Ends when the socket is closed and receive throws, or when the thread is
                    // turned off.
                    while (powerOn) {
                        byte[] rawData = new byte[maxMessageSize];
                        DatagramPacket incomingDatagramPacket =
                            new DatagramPacket(rawData, maxMessageSize);

                        // A DATAGRAM server receives data here; a MULTICAST server only sleeps one
                        // second per pass until powerOn is cleared.
                        if (socketStyle == DATAGRAM) {
                            datagramSocket.receive(incomingDatagramPacket);
                            // store return address
                            peerPort = incomingDatagramPacket.getPort();
                            peerAddress = incomingDatagramPacket.getAddress();

                            // the client announces itself with an empty
                            // datagram; skip the first one received
                            if (incomingDatagramPacket.getLength() == 0
                                && !emptyDatagramReceived) {
                                emptyDatagramReceived = true;
                                continue;
                            }
                        } else {
                            try {
                                this.sleep(1000);
                            } catch (InterruptedException ex) {
                            }
                            continue;
                        }

                        // Same zero-byte scan as the client: a fresh buffer holding a 5-byte
                        // packet yields 5 bytes.
                        if (sendAndReceiveLines) {
                            byte data[] = incomingDatagramPacket.getData();
                            int dataLen = data.length;
                            for (int z = 0; z < data.length; z++) {
                                if (data[z] == 0) {
                                    dataLen = z;
                                    break;
                                }
                            }
                            byte tmpdata[] = new byte[dataLen];
                            System.arraycopy(data, 0, tmpdata, 0, dataLen);

                            addData(new String(tmpdata));
                        } else {
                            byte data[] = new byte[incomingDatagramPacket
                            .getLength()];

                            System.arraycopy(incomingDatagramPacket.getData(), 0, data,
                                 0, incomingDatagramPacket.getLength());

                            addData(data);
                        }

                        // Posts the data-received script onto the Swing event thread once for each
                        // datagram queued.
                        SwingUtilities.invokeLater(new DataReceived());
                    }

                } catch (Exception e) {
                    EventLog.writeError(e.getMessage(), this, "ServerThread::run socketStyle = " + socketStyle);
                    closeUdpResources();
                }
            }
        }
    } //ServerThread

    /***************************************************************************
     * ConnectionClosed
     */
    private class ConnectionClosed implements Runnable {
        /**
         * Runs on the Swing event thread when posted through invokeLater; it is suppressed while
         * shuttingDown is set.
         */
        public void run() {
            fireConnectionClosedScript();
        }
    }

    /***************************************************************************
     * DataReceived
     */
    private class DataReceived implements Runnable {
        /**
         * Posted once for each queued item, so the script may run when getReceivedData already
         * returns null because an earlier run drained the queue.
         */
        public void run() {
            fireDataReceivedScript();
        }
    } //DataReceived

    //UserErrorException
    private class UserErrorException extends Exception {
        private UserErrorException(String msg) {
            super(msg);
        }
    }

    private class Pooler extends Thread {
        /**
         * Cleared by stopPooling; run keeps looping until it sees false.
         */
        private boolean keepPooling;
        private boolean remoteAlive;

        Pooler() {
            super("PoolingThread");
            keepPooling = true;
            remoteAlive = true;
        }

        void stopPooling() {
            keepPooling = false;
        }

        boolean isRemoteAlive() {
            return remoteAlive;
        }

        /**
         * Each pass records in remoteAlive whether hostName answers within 10000 ms; any exception
         * from the check or the pause is swallowed and the loop continues.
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
                } catch (Exception e) {}
            }
        }
    }

    private Pooler pooler = null;

    /**
     * Closing the sockets makes a blocked receive throw, which ends the UDP and multicast loops.
     * It is synchronized on the control, and each field is set to null so that
     * isConnectionEstablished reports them closed.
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
}
