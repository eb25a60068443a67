/*
 * Connects a client to the remote manufacturing server and hands out one proxy per service
 * interface. It chooses at runtime between RMI/IIOP and SOAP/HTTP and loads a vendor-specific
 * subclass by reflection. A static createProxyFactory picks that subclass from a system property,
 * builds it, and installs a proxy manager that caches the proxies. Login then discovers the
 * protocol, encrypts the password and signs in. After that, each getter creates and caches its
 * proxy on first use, and most getters return null while logged out; the login and logout paths
 * reset the cache so proxies are rebuilt for the current identity. The inner TransactionSession
 * drives a UserTransaction on a dedicated worker thread, and dispatch routes service calls made
 * during an active transaction onto that thread.
 */
package com.allevia.plantops.proxies;

import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.ConfigurationException;
import com.allevia.plantops.common.exceptions.AlleviaException;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.common.services.ActivitySetHandling;
import com.allevia.plantops.common.services.BatchHandling;
import com.allevia.plantops.common.services.BoxHandling;
import com.allevia.plantops.common.services.CarrierHandling;
import com.allevia.plantops.common.services.ClientUtility;
import com.allevia.plantops.common.services.Compatibility;
import com.allevia.plantops.common.services.EquipmentHandling;
import com.allevia.plantops.common.services.FlexibleStateModel;
import com.allevia.plantops.common.services.FlowLotHandling;
import com.allevia.plantops.common.services.LabelHandling;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.common.services.PalletHandling;
import com.allevia.plantops.common.services.ProcessExecution;
import com.allevia.plantops.common.services.ProcessOrderHandling;
import com.allevia.plantops.common.services.ProductionLineHandling;
import com.allevia.plantops.common.services.Security;
import com.allevia.plantops.common.services.SecurityHandling;
import com.allevia.plantops.common.services.SublotHandling;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.common.services.WorkCenterHandling;
import com.allevia.plantops.common.services.WorkFlowHandling;
import com.allevia.plantops.common.services.WorkOrderHandling;
import com.allevia.plantops.common.utility.EncryptionUtils;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.net.URL;
import java.net.URLConnection;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

/**
 * This class is used to access the Enterprise server. It creates the
 * RMI-IIOP or SOAP/HTTP connection to the server and provides access to the
 * services and corresponding business objects
 */
public abstract class ProxyFactoryAbstract {
	/**
	 * An integer indicating that this ProxyFactoryAbstract is using SOAP over
	 * HTTP to access the application server.
	 */
	public static final short PROTOCOL_HTTP = 1;

	/**
	 * An integer indicating that this ProxyFactoryAbstract is using RMI over
	 * IIOP to access the application server.
	 */
	public static final short PROTOCOL_IIOP = 2;

	/**
	 * Client type codes. initClientType sets the shared m_clientType from the ClientType system
	 * property. initProxyManager, loginRMI, logoutRMI, login and getJNDIContextPrefex branch on
	 * it, and the servlet type skips login entirely.
	 */
	public static final short CLIENT_TYPE_THIN = 1;
	public static final short CLIENT_TYPE_THICK = 2;
	public static final short CLIENT_TYPE_SERVLET = 3;

	/**
	 * Name of the system property read by initClientType. Only the three exact, case-sensitive
	 * values below change m_clientType; any other value leaves the current type as it is.
	 */
	public static final String CLIENT_TYPE_SYSTEM_PROPERTY = "ClientType";
	public static final String CLIENT_TYPE_SYSTEM_VALUE_THIN = "ThinClient";
	public static final String CLIENT_TYPE_SYSTEM_VALUE_THICK = "ThickClient";

	public static final String CLIENT_TYPE_SYSTEM_VALUE_SERVLET = "ServletClient";

	public static final String JBOSS_NODE_NAME = "jboss.node.name";

	/**
	 * JVM system property which identifies the vendor which this
	 * ProxyFactoryAbstract will communicate with. It can have the following
	 * values:
	 * <ul>
	 * <li>WebSphere
	 * <li>JBoss
	 * <li>WebLogic
	 * <li>GlassFish
	 * </ul>
	 */
	public static final String J2EE_VENDOR_SYSTEM_PROPERTY = "com.allevia.plantops.j2eevendor";

	/**
	 * Key of a system property that getImplementationClass reads only when the vendor property is
	 * JBoss. A value equal to Community, compared ignoring case, selects
	 * JBOSS_COMMUNITY_IMPLEMENTATION_CLASS.
	 */
	public static final String JBOSS_VERSION = "com.allevia.plantops.jbossverions";
	public static final String JBOSS_COMMUNITY_VERION = "Community";
	public static final String JBOSS_COMMUNITY_IMPLEMENTATION_CLASS = "com.allevia.plantops.proxies.jboss.ProxyFactoryJBossImpl";

	/**
	 * Value of the "com.allevia.plantops.j2eevendor" property indicating
	 * that WebSphere is used.
	 */
	public static final String J2EE_VENDOR_WEBSPHERE = "WebSphere";

	/**
	 * Value of the "com.allevia.plantops.j2eevendor" property indicating
	 * that WebLogic is used.
	 */
	public static final String J2EE_VENDOR_WEBLOGIC = "WebLogic";

	/**
	 * Value of the "com.allevia.plantops.j2eevendor" property indicating
	 * that JBoss is used.
	 */
	public static final String J2EE_VENDOR_JBOSS = "JBoss";

	/**
	 * Value of the "com.allevia.plantops.j2eevendor" property indicating
	 * that GlassFish is used.
	 */
	public static final String J2EE_VENDOR_GLASSFISH = "GlassFish";

	/**
	 * The class name for the WebSphere implementation of this abstraction.
	 */
	public static final String WEBSPHERE_IMPLEMENTATION_CLASS = "com.allevia.plantops.proxies.websphere.ProxyFactoryWebSphereImpl";

	/**
	 * The class name for the WebLogic implementation of this abstraction.
	 */
	public static final String WEBLOGIC_IMPLEMENTATION_CLASS = "com.allevia.plantops.proxies.weblogic.ProxyFactoryWebLogicImpl";

	/**
	 * The class name for the JBoss implementation of this abstraction.
	 */
	public static final String JBOSS_IMPLEMENTATION_CLASS = "com.allevia.plantops.proxies.jboss.ProxyFactoryJBossImpl";

	/**
	 * The class name for the GlassFish implementation of this abstraction.
	 */
	public static final String GLASSFISH_IMPLEMENTATION_CLASS = "com.allevia.plantops.proxies.glassfish.ProxyFactoryGlassFishImpl";

	/**
	 * These names build the JNDI prefixes below and the WSDL paths in the proxy getters.
	 * EJB_MODULE_NAME appears in the JBoss WSDL paths and SOAP_SERVICE_MODULE in the WebSphere
	 * ones.
	 */
	protected static final String EAR_APPLICATION_NAME = "FTPC-EAR";
	protected static final String EJB_MODULE_NAME = "FTPC-EJB";
	protected static final String SOAP_SERVICE_MODULE = "PlantOperationsCore";

	/**
	 * Evaluates to ejb:FTPC-EAR/FTPC-EJB/. getJNDIContextPrefex returns it for every client type
	 * except servlet.
	 */
	protected static String JNDI_CONTEXT_PREFIX = "ejb:" + EAR_APPLICATION_NAME
			+ "/" + EJB_MODULE_NAME + "/";

	/**
	 * Evaluates to java:global/FTPC-EAR/FTPC-EJB/. getJNDIContextPrefex returns it when the shared
	 * client type is servlet.
	 */
	protected static String STANDARD_JNDI_CONTEXT_PREFIX = "java:global/"
			+ EAR_APPLICATION_NAME + "/" + EJB_MODULE_NAME + "/";

	protected String JNDI_NAME_PREFIX = "ejb:" + EAR_APPLICATION_NAME + "/"
			+ EJB_MODULE_NAME + "/";

	/**
	 * Static, so the server's retry settings are copied into the defaults below at most once for
	 * the class, on the first successful login of any instance.
	 */
	private static boolean retrySetFlag = false;

	/**
	 * Defaults used while the matching public value below is still -1. Login overwrites each one
	 * with the server's value when that value is positive.
	 */
	private static int REDO_RETRY_DEFAULT = 5;

	private static long MINELAPSE_RETRY_TIME_DEFAULT = 25;

	private static long MAXELAPSE_RETRY_TIME_DEFAULT = 100;

	/**
	 * Public overrides, where -1 means not set. While a field stays -1, getRedoRetry and the other
	 * two getters return the default instead. Example: with REDO_RETRY left at -1 and the server
	 * reporting 3 at login, getRedoRetry returns 3.
	 */
	public static int REDO_RETRY = -1;

	public static long MINELAPSE_RETRY_TIME = -1;

	public static long MAXELAPSE_RETRY_TIME = -1;

	/**
	 * String that sets a failed login error message
	 */

	public static final String LOGINFAILED_NON_DATASWEEPSECURITY = "The system could not log you on."
			+ System.getProperty("line.separator")
			+ "The user name and password are case sensitive, so make sure your user name and "
			+ System.getProperty("line.separator")
			+ "password were entered correctly.  If you still cannot log on, your password may have "
			+ System.getProperty("line.separator")
			+ "expired or your account may be disabled.  Please contact your system administrator.";

	/**
	 * Alias of the message above. Login uses it as the text of the AlleviaProxyException it throws
	 * for most failures, and handleLoginFailedStatus uses it for status 2.
	 */
	public static final String LOGINFAILED = LOGINFAILED_NON_DATASWEEPSECURITY;

	/**
	 * The protocol used when creating the initial proxies. A value of zero
	 * indicates that the protocol has not yet been determined.
	 */
	protected short m_protocol = 0;

	/*
	 * (Non-Javadoc)
	 * 
	 * The InitialContext used when performing transactions on remote servers.
	 */
	protected InitialContext m_rmiContext;

	/**
	 * The client user name.
	 */
	protected String m_userName;

	/**
	 * The client password.
	 */
	protected String m_password;

	/**
	 * A boolean indicating that the client has logged in to the server. A value
	 * of true indicates that the client has logged in.
	 */
	protected boolean m_loggedIn;

	/**
	 * The HTTP URL for this session.
	 */
	protected String m_httpURL;

	/**
	 * The IIOP URL for this session.
	 */
	protected String m_iiopURL;

	/**
	 * The vendor of the J2EE server which this ProxyFactoryAbstract is
	 * communicating with.
	 */
	protected String m_j2eeVendor;

	/**
	 * The client type: thin = 1, thick = 2, servlet = 3.
	 */
	protected static short m_clientType = CLIENT_TYPE_THICK;

	/**
	 * Starts as a ProxyManagerNormal, so the field is never null. The factory methods and
	 * setClientType replace it through initProxyManager according to the shared client type.
	 */
	private ProxyManager proxyManager = new ProxyManagerNormal();
	/**
	 * Shared by all instances and created once by initLogSupport. It stays null until some
	 * instance finishes a login.
	 */
	private static LogSupport logSupport = null;

	/**
	 * Set only by setLogin and cleared by logout. While it is false and the vendor is GlassFish,
	 * each RMI proxy getter runs loginRMIGlassFish before creating its proxy.
	 */
	private boolean r_loggedIn;

	/**
	 * When a subclass sets this, its Subject is handed to every newly created RMI proxy through
	 * _login. This class only reads it.
	 */
	protected LoginContext m_loginContext;

	/**
	 * The most recently created factory from either createProxyFactory overload. Login passes it
	 * to initLogSupport, and it is not necessarily the instance that is logging in.
	 */
	private static ProxyFactoryAbstract cachedProxyFactoryAbstract; // only for
																	// using LogSupport

	protected boolean isWaitingForServerToComeUp = false;

	/**
	 * In this class the flag is only stored and exposed through isSOAPAuthenticationRequired and
	 * setSOAPAuthenticationRequired.
	 */
	protected boolean SOAPAuthenticationRequired = true;

	/**
	 * Callback that routes proxy invocations through dispatch.
	 */
	protected ProxyFactoryCallback callback = new ProxyFactoryCallback() {
		@Override
		public Object run(Subject subject, PrivilegedAction action)
				throws AlleviaServerException, RemoteException {
			// Routes through dispatch. While the calling thread has an active TransactionSession,
			// the action runs on that session's worker thread instead of directly.
			return ProxyFactoryAbstract.this.dispatch(subject, action);
		}
	};

	/**
	 * Builds the vendor subclass reflectively through its (String, short) constructor, then
	 * installs the proxy manager and records the result as cachedProxyFactoryAbstract. Any failure
	 * is printed and rethrown from its innermost cause; this includes the
	 * InvocationTargetException that reflection wraps around a constructor exception. Unlike the
	 * (String, String) overload, this method is not synchronized.
	 */
	protected static ProxyFactoryAbstract createProxyFactory(String principal,
			short protocol) throws AlleviaProxyException {
		System.out
				.println("Using new ProxyFactoryAbstract with EJB proxies stored in ThreadLocal.");

		try {
			// The protocol is passed boxed as a Short because newInstance takes an Object array.
			// Reflection unboxes it for the short parameter.
			ProxyFactoryAbstract result = (ProxyFactoryAbstract) getImplementationClass()
					.getConstructor(new Class[] { String.class, short.class })
					.newInstance(new Object[] { principal,
							new Short(protocol) });
			// Must run after construction, because the constructor's initClientType may change the
			// shared client type that decides which manager is installed.
			result.initProxyManager();
			cachedProxyFactoryAbstract = result;
			return result;
		} catch (Throwable e) {
			logException(e, ProxyFactoryAbstract.class,
					"createProxyFactory(" + principal + ", " + protocol + ")");
			// getCause digs through the wrapping layers. An AlleviaProxyException thrown inside
			// the constructor therefore reaches the caller unchanged, as long as it has no cause
			// of its own; anything else is wrapped.
			throw toAlleviaProxyException(getCause(e));
		}
	}

	/**
	 * Connects eagerly using one URL and a fixed protocol. The URL must be non-empty, must not be
	 * the text NULL in any case, and must start with a prefix that fits the protocol. On success,
	 * connectRMI and initRMI (or connectSOAP and initSOAP) set m_protocol and the matching URL. On
	 * failure, the error is printed and rethrown as an AlleviaProxyException.
	 */
	protected ProxyFactoryAbstract(String principal, short protocol)
			throws AlleviaProxyException {
		if (protocol == PROTOCOL_IIOP || protocol == PROTOCOL_HTTP) {
			try {
				// Runs before connecting, so the shared client type is already current when the
				// vendor connect code runs.
				initClientType();

				if (protocol == PROTOCOL_IIOP) {
					System.out
							.println("Communication Protocol is RMI/IIOP. Trying connecting to server...");
					InitialContext rmiContext = null;
					if (principal != null && principal.length() > 0
							&& !principal.equalsIgnoreCase("NULL")) {
						if (principal.toLowerCase().startsWith("iiop")
								|| principal.toLowerCase().startsWith(
										"corbaloc")
								|| principal.toLowerCase().startsWith("jnp")
								|| principal.toLowerCase().startsWith("t3")
								|| principal.toLowerCase().startsWith("remote")) {
							// connectRMI is vendor-specific. initRMI then stores the context and
							// the URL and marks the protocol as IIOP.
							rmiContext = connectRMI(principal);
							initRMI(rmiContext, principal);
						} else {
							throw new AlleviaProxyException(
									"Invalid IIOP URL : "
											+ principal
											+ " Must be of the format iiop://<hostname>:<port> or corbaloc::<hostname>:<port> or jnp://<hostname>:<port>");
						}
					} else {
						throw new AlleviaProxyException(
								"Null or empty IIOP URL");
					}
				}

				else if (protocol == PROTOCOL_HTTP) {
					System.out
							.println("Communication Protocol is SOAP/HTTP. Trying connecting to server...");
					if (principal != null && principal.length() > 0
							&& !principal.equalsIgnoreCase("NULL")) {
						// Any URL whose lower-case form starts with http passes, and that includes
						// every https URL.
						if (principal.toLowerCase().startsWith("http")
								|| principal.toLowerCase().startsWith("https")) {
							// connectSOAP only opens and connects a URLConnection to show the
							// server answers. initSOAP then records the URL and the HTTP protocol.
							connectSOAP(principal);
							initSOAP(principal);
						} else {
							// The catch below turns this plain Exception into an
							// AlleviaProxyException. The AlleviaProxyException thrown for an empty
							// URL passes through unchanged.
							throw new Exception(
									"Invalid HTTP URL : "
											+ principal
											+ " Must be of the format http://<hostname>:<port> or https://<hostname>:<port>");
						}
					} else {
						throw new AlleviaProxyException(
								"Null or empty HTTP URL");
					}
				}
			} catch (Throwable e) {
				if (protocol == PROTOCOL_IIOP) {
					System.out
							.println("Communication to server failed with RMI/IIOP protocol. Exiting...");
				} else {
					System.out
							.println("Communication to server failed with SOAP/HTTP protocol. Exiting...");
				}
				logException(e, this, "ProxyFactoryAbstract(" + principal
						+ ", " + protocol + ")");
				// Unlike the factory methods, this converts the throwable as it is, without
				// digging out its innermost cause.
				throw toAlleviaProxyException(e);
			}

			if (protocol == PROTOCOL_IIOP) {
				System.out
						.println("RMI/IIOP succeeded. Will use RMI/IIOP for this session...");
			} else {
				System.out
						.println("SOAP/HTTP succeeded. Will use SOAP/HTTP for this session...");
			}
		} else {
			// Any protocol code other than 1 or 2 fails here, before anything is printed or
			// connected.
			throw new AlleviaProxyException(
					"Invalid protocol - must be ProxyFactoryAbstract.PROTOCOL_HTTP or ProxyFactoryAbstract.PROTOCOL_IIOP");
		}
	}

	/**
	 * Uses the same reflective construction as the other overload, but through the (String,
	 * String) constructor, which only stores both URLs. The protocol is left at 0, and login
	 * discovers it later through initializeProtocol. The method is static synchronized, so
	 * concurrent callers build factories one at a time.
	 */
	protected static synchronized ProxyFactoryAbstract createProxyFactory(
			String iiopUrl, String httpUrl) throws AlleviaProxyException {
		try {
			ProxyFactoryAbstract result = (ProxyFactoryAbstract) getImplementationClass()
					.getConstructor(new Class[] { String.class, String.class })
					.newInstance(new Object[] { iiopUrl, httpUrl });
			result.initProxyManager();
			cachedProxyFactoryAbstract = result;
			return result;
		} catch (Throwable e) {
			logException(e, ProxyFactoryAbstract.class, "createProxyFactory("
					+ iiopUrl + ", " + httpUrl + ")");
			throw toAlleviaProxyException(getCause(e));
		}
	}

	/**
	 * Does no network work. Either URL may be null, empty or the text NULL; initializeProtocol
	 * decides at login which of them can be used.
	 */
	protected ProxyFactoryAbstract(String iiopUrl, String httpUrl)
			throws AlleviaProxyException {
		this.m_iiopURL = iiopUrl;
		this.m_httpURL = httpUrl;
		initClientType();
	}

	/**
	 * Gets the communication protocol of which this ProxyFactoryAbstract
	 * instance is using to communicate with the server.
	 *
	 * @return An integer which is either PROTOCOL_HTTP or PROTOCOL_IIOP.
	 */
	public short getActiveProtocol() {
		// Stays 0 until a connect succeeds. isServerRunning also resets it to 0 when the session
		// was not logged in.
		return m_protocol;
	}

	/**
	 * Gets the communication protocol of which this ProxyFactoryAbstract
	 * instance is using to communicate with the server.
	 *
	 * @return A string which is either "SOAP/HTTP", "RMI/IIOP" or "NONE".
	 */
	public String getActiveProtocolString() {
		switch (m_protocol) {
		case PROTOCOL_HTTP:
			return "SOAP/HTTP";
		case PROTOCOL_IIOP:
			return "RMI/IIOP";
		default:
			return "NONE";
		}
	}

	/**
	 * Vendor-specific lookup of the naming context for an RMI URL. Any exception thrown here is
	 * what marks RMI as failed during protocol discovery.
	 */
	protected abstract InitialContext connectRMI(String url) throws Exception;

	/**
	 * Only shows the HTTP endpoint is reachable: the connection is opened and connected, but
	 * nothing is read or sent. A malformed URL or a refused connection throws, and the caller then
	 * treats SOAP as unavailable.
	 */
	protected void connectSOAP(String url) throws Exception {
		URL testurl = new URL(url);
		URLConnection connection = testurl.openConnection();
		connection.connect();

	}

	/**
	 * Records the chosen protocol and context. Every RMI proxy getter afterwards reads
	 * m_rmiContext, so this must run before the first proxy is created.
	 */
	protected void initRMI(InitialContext context, String serviceUrl)
			throws Exception {
		m_protocol = PROTOCOL_IIOP;
		m_rmiContext = context;
		m_iiopURL = serviceUrl;
	}

	/**
	 * Sets the protocol value that the SOAP branches of the proxy getters test. The WSDL URLs are
	 * then built from m_httpURL.
	 */
	protected void initSOAP(String serviceUrl) throws AlleviaProxyException {
		m_protocol = PROTOCOL_HTTP;
		m_httpURL = serviceUrl;

	}

	/**
	 * Returns true if the J2EE application server that this ProxyFactoryAbstract
	 * is communicating with is JBoss.
	 */
	public boolean isJ2EEServerJBoss() {
		// getJ2EEVendor never returns null, because the property defaults to an empty string.
		// These checks therefore return false, rather than failing, when the property is unset.
		return getJ2EEVendor().equalsIgnoreCase(J2EE_VENDOR_JBOSS);
	}

	/**
	 * Returns true if the J2EE application server that this ProxyFactoryAbstract
	 * is communicating with is WebLogic.
	 */
	public boolean isJ2EEServerWebLogic() {
		return getJ2EEVendor().equalsIgnoreCase(J2EE_VENDOR_WEBLOGIC);
	}

	/**
	 * Returns true if the J2EE application server that this ProxyFactoryAbstract
	 * is communicating with is WebSphere.
	 */
	public boolean isJ2EEServerWebSphere() {
		return getJ2EEVendor().equalsIgnoreCase(J2EE_VENDOR_WEBSPHERE);
	}

	/**
	 * Returns true if this ProxyFactoryAbstract has logged in to the server
	 *
	 * @return <strong>true</strong> if the ProxyFactoryAbstract is logged into
	 *         the server, otherwise <strong>false</strong>
	 */
	public boolean isLoggedIn() {
		return m_loggedIn;
	}

	/**
	 * Probes the server by doing a full temporary login with the given credentials. The login
	 * state, user, password and protocol are always restored in finally, and the proxies cached
	 * by the probe are dropped. m_protocol is reset to 0 unless the session was logged in, so the
	 * next login runs protocol discovery again. Any failure is swallowed and gives false.
	 * True means the login went through and a SecurityHandling proxy could be obtained.
	 */
	public synchronized boolean isServerRunning(String userName,
			String password) {
		// The current session state is captured first. The probe overwrites user, password,
		// protocol and the login flag, and finally puts each of them back.
		boolean loggedIn = m_loggedIn;
		String um = m_userName;
		String pw = m_password;
		short protocol = m_protocol;
		boolean result = false;
		try {
			// Silences the console progress messages of initializeProtocol while probing.
			this.isWaitingForServerToComeUp = true;
			this.m_userName = userName;
			this.m_password = password;

			// Discovery runs only when no protocol is known; an existing protocol is reused as it
			// is.
			if (m_protocol <= 0) {
				initializeProtocol();
			}

			// The password is encrypted only after discovery. encryptPasswordForLogin may have to
			// ask the SecurityHandling service, which needs a usable HTTP URL or a chosen
			// protocol.
			this.m_password = this.encryptPasswordForLogin(password);
			if (m_protocol == PROTOCOL_HTTP) {
				this.loginSOAP(userName, this.m_password);
			} else if (m_protocol == PROTOCOL_IIOP) {
				this.loginRMI(userName, this.m_password);
			}
			m_loggedIn = true;

			// Obtaining the proxy and completing the diagnose call is what counts as success. The
			// status code returned by diagnoseLoginFailure is not inspected.
			if (getSecurityHandlingProxy() != null) {
				getSecurityHandlingProxy().diagnoseLoginFailure(userName,
						this.getEncryptedPassword());
				result = true;
			}

			return result;
		} catch (Throwable e) {
		} finally {
			// The finally block also runs after the return above, so even a true result leaves the
			// previous login state untouched.
			m_loggedIn = loggedIn;
			this.m_userName = um;
			this.m_password = pw;
			this.isWaitingForServerToComeUp = false;
			m_protocol = loggedIn ? protocol : 0;
			// The probe's proxies were created with the probe's credentials, so they are dropped
			// rather than reused by the restored session.
			reset();
		}
		return result;
	}

	/**
	 * Starts the shared LogSupport only if it is still null, so repeated logins start it once. The
	 * lock taken is the monitor of the given instance.
	 */
	protected static void initLogSupport(ProxyFactoryAbstract proxyFactory) {
		synchronized (proxyFactory) {
			if (logSupport == null) {
				logSupport = LogSupport.getInstance(proxyFactory);
				logSupport.start();
			}
		}
	}

	/**
	 * Signs in over RMI with the already encrypted password. Servlet clients return at once and
	 * never reach the vendor login.
	 */
	protected void loginRMI(String userName, String password) throws Exception {

		if (m_clientType == CLIENT_TYPE_SERVLET) {
			return;
		}

		// Logging out first drops any proxies built for a previous identity before the new login.
		logoutRMI();

		Thread currentThread = Thread.currentThread();
		// Sets this thread's context class loader to the loader of the vendor subclass before the
		// vendor login runs. Class lookups through the context loader during login then see the
		// same classes as this factory.
		currentThread.setContextClassLoader(this.getClass().getClassLoader());

		loginRMIProxy(userName, password);

		// Proxies are cleared again after the login, so the next getter call creates them under
		// the new identity.
		reset();
	}

	/**
	 * Turns a status code from diagnoseLoginFailure into an AlleviaException with a message pack,
	 * a message id and English text, or returns normally. Code 1, and any value outside 2 to 7,
	 * counts as success. Example: status 3 for user operator1 throws with the text "User operator1
	 * has been disabled."
	 */
	public void handleLoginFailedStatus(int failedStatus, String userName)
			throws Exception {
		String[] arguments = null;
		DError error = new DError();
		error.setMessagePackName("PlantOperationsErrorMessage");
		switch (failedStatus) {
		case 1:
			// Login successfully.
			break;
		// Status 2 reuses the generic LOGINFAILED text and sets no arguments.
		case 2:
			error.setMessageId("0216");
			error.setFormattedMessage(LOGINFAILED);
			throw new AlleviaException(error);
		case 3:
			// The user name is both stored as the error's argument and formatted into the message,
			// so it appears in either form of the error.
			arguments = new String[] { userName };
			error.setMessageId("0215");
			error.setArguments(arguments);
			error.setFormattedMessage(MessageFormat.format(
					"User {0} has been disabled.", (Object[]) arguments));
			throw new AlleviaException(error);
		case 4:
			arguments = new String[] { userName };
			error.setMessageId("0371");
			error.setArguments(arguments);
			error.setFormattedMessage(MessageFormat.format(
					"User account {0} has expired.", (Object[]) arguments));
			throw new AlleviaException(error);
		case 5:
			error.setMessageId("0262");
			error.setFormattedMessage("User password has expired.");
			throw new AlleviaException(error);
		case 6:
			error.setMessageId("0372");
			error.setFormattedMessage("User password has expired, and is not modifiable.");
			throw new AlleviaException(error);
		case 7:
			// Status 7 embeds the whole generic login-failure text as the argument of the security
			// message.
			arguments = new String[] { LOGINFAILED_NON_DATASWEEPSECURITY };
			error.setMessageId("0023");
			error.setArguments(arguments);
			error.setFormattedMessage(MessageFormat.format(
					"Security Exception : {0}", (Object[]) arguments));
			throw new AlleviaException(error);
		default:
			// Login successfully.
			break;
		}
	}

	/**
	 * GlassFish-only variant, called lazily from the proxy getters. Unlike loginRMI, it neither
	 * checks the client type nor logs out or resets the proxies first.
	 */
	private void loginRMIGlassFish(String userName, String password)
			throws Exception {
		Thread currentThread = Thread.currentThread();
		currentThread.setContextClassLoader(this.getClass().getClassLoader());
		loginRMIProxy(userName, password);
	}

	/**
	 * Makes no remote call here: it only clears the proxies. The SOAP credentials are sent later,
	 * when each new proxy is created and its _login receives m_userName and m_password.
	 */
	protected void loginSOAP(String userName, String password)
			throws Exception {
		logoutSOAP();
		reset();
	}

	/**
	 * For servlet clients the cached proxies are kept. For every other client type, dropping them
	 * is all an RMI logout does at this level.
	 */
	protected void logoutRMI() throws Exception {
		if (m_clientType == CLIENT_TYPE_SERVLET) {
			return;
		}

		reset();
	}

	/**
	 * Same effect as logoutRMI, without the servlet check.
	 */
	protected void logoutSOAP() throws Exception {
		reset();
	}

	/**
	 * 
	 * This method is used to indicate whether current thread has logon to EJB
	 * server.
	 * 
	 */
	public synchronized void setLogin(boolean loggedin, String user,
			String password) throws AlleviaProxyException,
			AlleviaServerException {
		// Marks the factory as logged in with credentials supplied from outside, with no protocol
		// discovery or encryption; the password is stored exactly as given. It also sets
		// r_loggedIn, which login never does, so GlassFish proxy getters skip their extra login
		// afterwards. A false argument changes nothing.
		if (loggedin) {
			this.m_userName = user;
			this.m_password = password;
			this.m_loggedIn = loggedin;
			this.r_loggedIn = loggedin;
			// m_loggedIn is already true at this point, which lets getSecurityProxy create the
			// proxy instead of returning null.
			this.getSecurityProxy().login();
		} else {
			return;
		}
	}

	/**
	 * Logs a user into the application server.
	 *
	 * @param userName
	 *            The user name to use to log in.
	 * @param password
	 *            The password to use to log in.
	 * @throws AlleviaProxyException
	 *             Thrown when the login fails.
	 * @throws ConfigurationException
	 *             Thrown when no usable connection to the server can be
	 *             configured.
	 */
	public synchronized void login(String userName, String password)
			throws AlleviaProxyException, ConfigurationException {
		try {
			// Servlet clients return at once, leaving the user, the password and the logged-in
			// flag unchanged.
			if (this.m_clientType == ProxyFactoryAbstract.CLIENT_TYPE_SERVLET) {
				return;
			}

			// The plain password is stored first, because initializeProtocol may pass it through
			// getEncryptedPassword when it diagnoses an RMI failure.
			this.m_userName = userName;
			this.m_password = password;

			// The condition amounts to m_protocol != PROTOCOL_IIOP. Discovery therefore runs again
			// on every login unless RMI/IIOP is already chosen, so a SOAP session tries RMI first
			// each time.
			if (this.m_protocol <= 0 || m_protocol != PROTOCOL_IIOP) {
				initializeProtocol();
			}

			// From here on m_password holds the form sent to the server, which every SOAP proxy
			// passes to _login.
			this.m_password = this.encryptPasswordForLogin(password);

			if (m_protocol == PROTOCOL_HTTP) {
				loginSOAP(userName, this.m_password);
			} else if (m_protocol == PROTOCOL_IIOP) {
				loginRMI(userName, this.m_password);
			}
			// Must be true before the proxy getters below are called, since most of them return
			// null while m_loggedIn is false.
			m_loggedIn = true;

			// The server's DDBInfo is checked only after a SOAP login. If it forbids SOAP
			// failover, the login is rejected with a ConfigurationException even though the
			// connection worked.
			if (m_protocol == PROTOCOL_HTTP) {
				DDBInfo dbInfo = this.getSystemProxy().getDBInfo(null);
				if (dbInfo != null && !dbInfo.isSOAPFailoverAllowed()) {
					throw new ConfigurationException(
							"Sucessfully connected to server using SOAP/HTTP, but the system is configured to not allow SOAP failover.");
				}
			}

			// This is the server-side login; the earlier loginSOAP or loginRMI only prepared
			// credentials and proxies.
			this.getSecurityProxy().login();

			// Runs once for the class. Each positive server value replaces its default, while zero
			// or negative values keep the built-in 5, 25 and 100. Example: server values 3, 0 and
			// 200 give defaults of 3, 25 and 200.
			if (!retrySetFlag) {
				DDBInfo info = this.getSystemProxy().getDBInfo(null);
				if (info.getRedoRetry() > 0) {
					REDO_RETRY_DEFAULT = info.getRedoRetry();
				}
				if (info.getMinElapseRetry() > 0) {
					MINELAPSE_RETRY_TIME_DEFAULT = info.getMinElapseRetry();
				}
				if (info.getMaxElapseRetry() > 0) {
					MAXELAPSE_RETRY_TIME_DEFAULT = info.getMaxElapseRetry();
				}
				retrySetFlag = true;
			}

			// Log support is tied to the latest factory produced by createProxyFactory, which may
			// be another instance than this one.
			initLogSupport(cachedProxyFactoryAbstract);

		} catch (Throwable e) {
			// Any failure leaves the factory logged out, with no stored credentials.
			this.m_loggedIn = false;
			this.m_userName = null;
			this.m_password = null;

			logException(e, this, "login(" + userName + ", ...)");

			// A ConfigurationException is rethrown unchanged at the end. Callers can then tell a
			// configuration problem apart from the generic login failure.
			if (!(e instanceof ConfigurationException)) {
				if (e instanceof AlleviaException) {
					DError err = ((AlleviaException) e).getDError();
					// An AlleviaException with message id 8196 is surfaced through its innermost
					// cause. Every other failure is replaced by the generic LOGINFAILED text, and
					// its details are only printed.
					if (err != null
							&& "8196".equals(err.getMessageId())) {
						throw toAlleviaProxyException(getCause(e));
					}
				}
				throw toAlleviaProxyException(
						ProxyFactoryAbstract.LOGINFAILED, e);
			}

			throw (ConfigurationException) e;
		}

	}

	/**
	 * Logs a user out of the application server.
	 *
	 * @throws AlleviaProxyException
	 *             Thrown for any error that occurs while logging out.
	 */
	public synchronized void logout() throws AlleviaProxyException {
		try {
			// The server logout runs first, while the Security proxy can still be obtained; the
			// protocol logouts below then clear the proxies. If logged out with no cached Security
			// proxy, getSecurityProxy returns null, and the resulting exception is wrapped and
			// thrown.
			this.getSecurityProxy().logout();

			if (m_protocol == PROTOCOL_HTTP) {
				logoutSOAP();

			} else if (m_protocol == PROTOCOL_IIOP) {
				logoutRMI();
			}
			// Credentials are cleared only after every step above has succeeded.
			m_loggedIn = false;
			this.r_loggedIn = false;
			this.m_userName = null;
			this.m_password = null;
		} catch (Exception e) {
			logException(e, this, "logout()");
			throw toAlleviaProxyException(e);
		}
	}

	/**
	 * Changes the password for a user.
	 *
	 * @param userName
	 *            The user name to use to log in.
	 * @param oldPassword
	 *            The user's old password.
	 * @param newPassword
	 *            The user's new password.
	 * @throws AlleviaProxyException
	 *             Thrown for any error that occurs while changing the password
	 *             for the user.
	 */
	public synchronized void changePassword(String userName,
			String oldPassword, String newPassword, DTimestamp dTimestamp,
			String strNote, DTrxInfo trxInfo) throws AlleviaProxyException {
		try {
			// Both passwords are encrypted here, with the same routine used for login, before they
			// are sent.
			getSystemProxy().changePassword(userName,
					EncryptionUtils.getEncryptedPassword(oldPassword, true),
					EncryptionUtils.getEncryptedPassword(newPassword, true),
					dTimestamp, strNote, trxInfo);

			// Only when the changed account is the current user is the session logged in again, so
			// later proxies authenticate with the new password. The plain new password is passed
			// along and encrypted again on the way.
			if (userName.equals(m_userName)) {
				resetLoginContext(userName, newPassword);
			}
		} catch (Exception e) {
			logException(e, this, "changePassword()");
			throw toAlleviaProxyException(e);
		}
	}

	/**
	 * Failures are printed and swallowed, so changePassword still returns normally after the
	 * server accepted the change even if the local re-login fails.
	 */
	private void resetLoginContext(String userName, String password) {
		try {
			if (this.m_protocol == PROTOCOL_HTTP) {
				resetSOAPLoginContext(userName, password);
			} else if (this.m_protocol == PROTOCOL_IIOP) {
				resetRMILoginContext(userName, password);

			}
		} catch (Exception e) {
			logException(e, this, "resetLoginContext()");
		}
	}

	/**
	 * Stores the newly encrypted password and clears the proxies, so SOAP proxies created
	 * afterwards log in with it.
	 */
	private void resetSOAPLoginContext(String userName, String password)
			throws Exception {
		password = encryptPasswordForLogin(password);
		this.m_password = password;
		this.loginSOAP(userName, password);
	}

	/**
	 * Repeats the vendor RMI login with the new password, then clears the proxies so they are
	 * recreated under that login.
	 */
	private void resetRMILoginContext(String userName, String password)
			throws Exception {
		password = encryptPasswordForLogin(password);
		this.m_password = password;
		loginRMIProxy(userName, password);
		reset();
	}

	/**
	 * @return AccessControl proxy/EJB
	 * 
	 */
	public synchronized AccessControl getAccessControlProxy()
			throws AlleviaProxyException {
		// Lazy create-and-cache. The proxy manager is asked first; only when it has no proxy and
		// the session is logged in is one built for the active protocol and stored back. While
		// logged out, this returns null instead of throwing. Any creation error is printed and
		// rethrown as an AlleviaProxyException.
		try {

			AccessControl accessControl = this.proxyManager
					.getAccessControl();

			// With m_protocol still 0, neither branch below runs, and null is handed to the
			// manager and returned.
			if (accessControl == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					// For GlassFish, unless setLogin has set r_loggedIn, the vendor RMI login is
					// repeated before each new proxy is created.
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// AccessControl is the JNDI name passed to the vendor createRMIProxy, which
					// resolves it against m_rmiContext.
					accessControl = (AccessControl) createRMIProxy(
							AccessControl.class, m_rmiContext,
							"AccessControl");
					// The proxy is cast to IServiceRMIImpl here. Whenever a login context exists,
					// the vendor createRMIProxy must therefore return an object of that type.
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) accessControl;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/AccessControlBean/AccessControlBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/AccessControlBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/AccessControlBeanService/AccessControlBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						// Reached for any other vendor value, including GlassFish and an unset
						// property, because wsdlUrl is still empty when it is tested.
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					accessControl = (AccessControl) createSOAPProxy(
							AccessControl.class, wsdlUrl);
					// m_loggedIn is always true inside this block, so every SOAP proxy receives
					// the stored user name and the encrypted password.
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) accessControl;
						service._login(this.m_userName, this.m_password);
					}
				}
				// Stored even when null, for example when no protocol has been chosen yet.
				this.proxyManager.setAccessControl(accessControl);
			}

			return accessControl;
		} catch (Exception e) {
			logException(e, this, "getAccessControlProxy()");
			throw toAlleviaProxyException(e);
		}
	}

	/**
	 * @return ActivitySetHandling proxy/EJB
	 * 
	 */
	public synchronized ActivitySetHandling getActivitySetHandlingProxy()
			throws AlleviaProxyException {
		// Same create-and-cache flow as getAccessControlProxy, for the ActivitySetHandling
		// service. It returns null while logged out.
		try {

			ActivitySetHandling activitySetHandling = this.proxyManager
					.getActivitySetHandling();

			if (activitySetHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// Looked up over RMI under the JNDI name ActivitySetHandling.
					activitySetHandling = (ActivitySetHandling) createRMIProxy(
							ActivitySetHandling.class, m_rmiContext,
							"ActivitySetHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) activitySetHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ActivitySetHandlingBean/ActivitySetHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ActivitySetHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ActivitySetHandlingBeanService/ActivitySetHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					activitySetHandling = (ActivitySetHandling) createSOAPProxy(
							ActivitySetHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) activitySetHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setActivitySetHandling(activitySetHandling);
			}

			return activitySetHandling;
		} catch (Exception e) {
			logException(e, this, "getActivitySetHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return BatchHandling proxy/EJB
	 * 
	 */
	public synchronized BatchHandling getBatchHandlingProxy()
			throws AlleviaProxyException {
		// Batch service getter using the shared lazy pattern. The first call after a reset creates
		// the proxy, and later calls return the cached one.
		try {

			BatchHandling batchHandling = this.proxyManager
					.getBatchHandling();

			if (batchHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name BatchHandling; the optional Subject login follows right after
					// creation.
					batchHandling = (BatchHandling) createRMIProxy(
							BatchHandling.class, m_rmiContext,
							"BatchHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) batchHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/BatchHandlingBean/BatchHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/BatchHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/BatchHandlingBeanService/BatchHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					batchHandling = (BatchHandling) createSOAPProxy(
							BatchHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) batchHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setBatchHandling(batchHandling);
			}

			return batchHandling;
		} catch (Exception e) {
			logException(e, this, "getBatchHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return BoxHandling proxy/EJB
	 * 
	 */
	public synchronized BoxHandling getBoxHandlingProxy()
			throws AlleviaProxyException {
		// Box service getter following the same pattern. It yields null when nothing is cached and
		// m_loggedIn is false.
		try {

			BoxHandling boxHandling = this.proxyManager.getBoxHandling();

			if (boxHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// Resolved through m_rmiContext under the JNDI name BoxHandling.
					boxHandling = (BoxHandling) createRMIProxy(
							BoxHandling.class, m_rmiContext, "BoxHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) boxHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						// For WebLogic, the resulting URL is m_httpURL followed by
						// /BatchHandlingBean/BoxHandlingBean?wsdl.
						wsdlUrl = this.m_httpURL
								+ "/BatchHandlingBean/BoxHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/BoxHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/BoxHandlingBeanService/BoxHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					boxHandling = (BoxHandling) createSOAPProxy(
							BoxHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) boxHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setBoxHandling(boxHandling);
			}

			return boxHandling;
		} catch (Exception e) {
			logException(e, this, "getBoxHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return CarrierHandling proxy/EJB
	 * 
	 */
	public synchronized CarrierHandling getCarrierHandlingProxy()
			throws AlleviaProxyException {
		// Carrier service getter using the shared lazy pattern. Errors are printed and wrapped as
		// AlleviaProxyException.
		try {

			CarrierHandling carrierHandling = this.proxyManager
					.getCarrierHandling();

			if (carrierHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name CarrierHandling.
					carrierHandling = (CarrierHandling) createRMIProxy(
							CarrierHandling.class, m_rmiContext,
							"CarrierHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) carrierHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/CarrierHandlingBean/CarrierHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/CarrierHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/CarrierHandlingBeanService/CarrierHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					carrierHandling = (CarrierHandling) createSOAPProxy(
							CarrierHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) carrierHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setCarrierHandling(carrierHandling);
			}

			return carrierHandling;
		} catch (Exception e) {
			logException(e, this, "getCarrierHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return PalletHandling proxy/EJB
	 * 
	 */
	public synchronized PalletHandling getPalletHandlingProxy()
			throws AlleviaProxyException {
		// Pallet service getter using the shared lazy pattern. A proxy is created only once per
		// reset of the proxy manager.
		try {

			PalletHandling palletHandling = this.proxyManager
					.getPalletHandling();

			if (palletHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name PalletHandling.
					palletHandling = (PalletHandling) createRMIProxy(
							PalletHandling.class, m_rmiContext,
							"PalletHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) palletHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/PalletHandlingBean/PalletHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/PalletHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/PalletHandlingBeanService/PalletHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					palletHandling = (PalletHandling) createSOAPProxy(
							PalletHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) palletHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setPalletHandling(palletHandling);
			}

			return palletHandling;
		} catch (Exception e) {
			logException(e, this, "getPalletHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ClientUtility proxy/EJB
	 * 
	 */
	public synchronized ClientUtility getClientUtilityProxy()
			throws AlleviaProxyException {
		// Client utility getter using the shared lazy pattern. While logged out it returns null
		// without contacting the server.
		try {

			ClientUtility clientUtility = this.proxyManager
					.getClientUtility();

			if (clientUtility == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ClientUtility.
					clientUtility = (ClientUtility) createRMIProxy(
							ClientUtility.class, m_rmiContext,
							"ClientUtility");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) clientUtility;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ClientUtilityBean/ClientUtilityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ClientUtilityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ClientUtilityBeanService/ClientUtilityBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					clientUtility = (ClientUtility) createSOAPProxy(
							ClientUtility.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) clientUtility;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setClientUtility(clientUtility);
			}

			return clientUtility;
		} catch (Exception e) {
			logException(e, this, "getClientUtilityProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return Compatibility proxy/EJB
	 * 
	 */
	public synchronized Compatibility getCompatibilityProxy()
			throws AlleviaProxyException {
		// Compatibility service getter using the shared lazy pattern.
		try {

			Compatibility compatibility = this.proxyManager
					.getCompatibility();

			if (compatibility == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name Compatibility.
					compatibility = (Compatibility) createRMIProxy(
							Compatibility.class, m_rmiContext,
							"Compatibility");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) compatibility;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/CompatibilityBean/CompatibilityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/CompatibilityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/CompatibilityBeanService/CompatibilityBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					compatibility = (Compatibility) createSOAPProxy(
							Compatibility.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) compatibility;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setCompatibility(compatibility);
			}

			return compatibility;
		} catch (Exception e) {
			logException(e, this, "getCompatibilityProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * Returns the password in the form used for login. It is encrypted for every vendor other than
	 * WebSphere. For WebSphere, it is encrypted only when the SecurityHandling service reports one
	 * of two specific provider class names; otherwise the plain text is returned. The vendor is
	 * read straight from the system property, not through getJ2EEVendor. Errors from
	 * getSecurityHandlingProxy propagate to the caller.
	 */
	private String encryptPasswordForLogin(String password) throws Exception {
		String newPassword = password;
		String vendor = System.getProperty(
				ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "");

		if (!vendor
				.equalsIgnoreCase(ProxyFactoryAbstract.J2EE_VENDOR_WEBSPHERE)) {
			newPassword = EncryptionUtils.getEncryptedPassword(password, true);
		} else if (getSecurityHandlingProxy() != null
				&& ("com.allevia.common.security.websphere.AppUserRegistry"
						.equals(getSecurityHandlingProxy()
								.getSecurityProviderType()) || "com.talvaria.common.security.websphere.FTLoginModule"
						.equals(getSecurityHandlingProxy()
								.getSecurityProviderType()))) {
			newPassword = EncryptionUtils.getEncryptedPassword(password, true);
		}
		return newPassword;
	}

	/**
	 * Gets the encrypted password
	 *
	 *
	 * @return a <code>String</code> value
	 */
	public String getEncryptedPassword() {
		// An already-encrypted value is returned as it is. After login, when m_password holds the
		// encrypted form, no second encryption happens.
		if (EncryptionUtils.isEncrypted(this.m_password)) {
			return this.m_password;
		}
		return EncryptionUtils.getEncryptedPassword(this.m_password, true);
	}

	/**
	 * Gets the encrypted user name
	 *
	 *
	 * @return a <code>String</code> value
	 */
	public String getEncryptedUser() {
		// The user name goes through the same routine used for passwords, and a stored name that
		// already counts as encrypted is returned unchanged.
		if (EncryptionUtils.isEncrypted(this.m_userName)) {
			return this.m_userName;
		}
		return EncryptionUtils.getEncryptedPassword(this.m_userName, true);
	}

	/**
	 * @return EquipmentHandling proxy/EJB
	 * 
	 */
	public synchronized EquipmentHandling getEquipmentHandlingProxy()
			throws AlleviaProxyException {
		// Equipment service getter using the shared lazy pattern.
		try {

			EquipmentHandling equipmentHandling = this.proxyManager
					.getEquipmentHandling();

			if (equipmentHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name EquipmentHandling.
					equipmentHandling = (EquipmentHandling) createRMIProxy(
							EquipmentHandling.class, m_rmiContext,
							"EquipmentHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) equipmentHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/EquipmentHandlingBean/EquipmentHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/EquipmentHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/EquipmentHandlingBeanService/EquipmentHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					equipmentHandling = (EquipmentHandling) createSOAPProxy(
							EquipmentHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) equipmentHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setEquipmentHandling(equipmentHandling);
			}

			return equipmentHandling;
		} catch (Exception e) {
			logException(e, this, "getEquipmentHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return FlexibleStateModel proxy/EJB
	 * 
	 */
	public synchronized FlexibleStateModel getFlexibleStateModelProxy()
			throws AlleviaProxyException {
		// Flexible state model getter using the shared lazy pattern.
		try {

			FlexibleStateModel flexibleStateModel = this.proxyManager
					.getFlexibleStateModel();

			if (flexibleStateModel == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name FlexibleStateModel.
					flexibleStateModel = (FlexibleStateModel) createRMIProxy(
							FlexibleStateModel.class, m_rmiContext,
							"FlexibleStateModel");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) flexibleStateModel;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/FlexibleStateModelBean/FlexibleStateModelBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/FlexibleStateModelBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/FlexibleStateModelBeanService/FlexibleStateModelBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					flexibleStateModel = (FlexibleStateModel) createSOAPProxy(
							FlexibleStateModel.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) flexibleStateModel;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setFlexibleStateModel(flexibleStateModel);
			}

			return flexibleStateModel;
		} catch (Exception e) {
			logException(e, this, "getFlexibleStateModelProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return FlowLotHandling proxy/EJB
	 * 
	 */
	public synchronized FlowLotHandling getFlowLotHandlingProxy()
			throws AlleviaProxyException {
		// Flow lot getter using the shared lazy pattern.
		try {

			FlowLotHandling flowLotHandling = this.proxyManager
					.getFlowLotHandling();

			if (flowLotHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name FlowLotHandling.
					flowLotHandling = (FlowLotHandling) createRMIProxy(
							FlowLotHandling.class, m_rmiContext,
							"FlowLotHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) flowLotHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/FlowLotHandlingBean/FlowLotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/FlowLotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/FlowLotHandlingBeanService/FlowLotHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					flowLotHandling = (FlowLotHandling) createSOAPProxy(
							FlowLotHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) flowLotHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setFlowLotHandling(flowLotHandling);
			}

			return flowLotHandling;
		} catch (Exception e) {
			logException(e, this, "getFlowLotHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return LabelHandling proxy/EJB
	 * 
	 */
	public synchronized LabelHandling getLabelHandlingProxy()
			throws AlleviaProxyException {
		// Label service getter using the shared lazy pattern.
		try {

			LabelHandling labelHandling = this.proxyManager
					.getLabelHandling();

			if (labelHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name LabelHandling.
					labelHandling = (LabelHandling) createRMIProxy(
							LabelHandling.class, m_rmiContext,
							"LabelHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) labelHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						// For WebLogic, the resulting URL is m_httpURL followed by
						// /LabelHandling/LabelHandlingBean?wsdl.
						wsdlUrl = this.m_httpURL
								+ "/LabelHandling/LabelHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/LabelHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/LabelHandlingBeanService/LabelHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					labelHandling = (LabelHandling) createSOAPProxy(
							LabelHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) labelHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setLabelHandling(labelHandling);
			}

			return labelHandling;
		} catch (Exception e) {
			logException(e, this, "getLabelHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return LotHandling proxy/EJB
	 * 
	 */
	public synchronized LotHandling getLotHandlingProxy()
			throws AlleviaProxyException {
		// Lot service getter using the shared lazy pattern.
		try {

			LotHandling lotHandling = this.proxyManager.getLotHandling();

			if (lotHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name LotHandling.
					lotHandling = (LotHandling) createRMIProxy(
							LotHandling.class, m_rmiContext, "LotHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) lotHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/LotHandlingBean/LotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/LotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/LotHandlingBeanService/LotHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					lotHandling = (LotHandling) createSOAPProxy(
							LotHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) lotHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setLotHandling(lotHandling);
			}

			return lotHandling;
		} catch (Exception e) {
			logException(e, this, "getLotHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ObjectRetrieval proxy/EJB
	 * 
	 */
	public synchronized ObjectRetrieval getObjectRetrievalProxy()
			throws AlleviaProxyException {
		// Object retrieval getter using the shared lazy pattern.
		try {

			ObjectRetrieval objectRetrieval = this.proxyManager
					.getObjectRetrieval();

			if (objectRetrieval == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ObjectRetrieval.
					objectRetrieval = (ObjectRetrieval) createRMIProxy(
							ObjectRetrieval.class, m_rmiContext,
							"ObjectRetrieval");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) objectRetrieval;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ObjectRetrievalBean/ObjectRetrievalBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ObjectRetrievalBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ObjectRetrievalBeanService/ObjectRetrievalBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					objectRetrieval = (ObjectRetrieval) createSOAPProxy(
							ObjectRetrieval.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) objectRetrieval;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setObjectRetrieval(objectRetrieval);
			}

			return objectRetrieval;
		} catch (Exception e) {
			logException(e, this, "getObjectRetrievalProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ObjectRetrieval2 proxy/EJB
	 * 
	 */
	public synchronized ObjectRetrieval2 getObjectRetrieval2Proxy()
			throws AlleviaProxyException {
		// Getter for the second object retrieval interface, using the shared lazy pattern. Its
		// proxy is cached separately from the ObjectRetrieval one.
		try {

			ObjectRetrieval2 objectRetrieval2 = this.proxyManager
					.getObjectRetrieval2();

			if (objectRetrieval2 == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ObjectRetrieval2.
					objectRetrieval2 = (ObjectRetrieval2) createRMIProxy(
							ObjectRetrieval2.class, m_rmiContext,
							"ObjectRetrieval2");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) objectRetrieval2;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ObjectRetrieval2Bean/ObjectRetrieval2Bean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ObjectRetrieval2Bean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ObjectRetrieval2BeanService/ObjectRetrieval2BeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					objectRetrieval2 = (ObjectRetrieval2) createSOAPProxy(
							ObjectRetrieval2.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) objectRetrieval2;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setObjectRetrieval2(objectRetrieval2);
			}

			return objectRetrieval2;
		} catch (Exception e) {
			logException(e, this, "getObjectRetrieval2Proxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ObjectRevisionRetrieval proxy/EJB
	 * 
	 */
	public synchronized ObjectRevisionRetrieval getObjectRevisionRetrievalProxy()
			throws AlleviaProxyException {
		// Object revision retrieval getter using the shared lazy pattern.
		try {

			ObjectRevisionRetrieval objectRevisionRetrieval = this.proxyManager
					.getObjectRevisionRetrieval();

			if (objectRevisionRetrieval == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ObjectRevisionRetrieval.
					objectRevisionRetrieval = (ObjectRevisionRetrieval) createRMIProxy(
							ObjectRevisionRetrieval.class, m_rmiContext,
							"ObjectRevisionRetrieval");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) objectRevisionRetrieval;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ObjectRevisionRetrievalBean/ObjectRevisionRetrievalBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ObjectRevisionRetrievalBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ObjectRevisionRetrievalBeanService/ObjectRevisionRetrievalBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					objectRevisionRetrieval = (ObjectRevisionRetrieval) createSOAPProxy(
							ObjectRevisionRetrieval.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) objectRevisionRetrieval;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setObjectRevisionRetrieval(objectRevisionRetrieval);
			}

			return objectRevisionRetrieval;
		} catch (Exception e) {
			logException(e, this, "getObjectRevisionRetrievalProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ObjectStorage proxy/EJB
	 * 
	 */
	public synchronized ObjectStorage getObjectStorageProxy()
			throws AlleviaProxyException {
		// Object storage getter using the shared lazy pattern.
		try {

			ObjectStorage objectStorage = this.proxyManager
					.getObjectStorage();

			if (objectStorage == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ObjectStorage.
					objectStorage = (ObjectStorage) createRMIProxy(
							ObjectStorage.class, m_rmiContext,
							"ObjectStorage");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) objectStorage;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ObjectStorageBean/ObjectStorageBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ObjectStorageBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ObjectStorageBeanService/ObjectStorageBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					objectStorage = (ObjectStorage) createSOAPProxy(
							ObjectStorage.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) objectStorage;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setObjectStorage(objectStorage);
			}

			return objectStorage;
		} catch (Exception e) {
			logException(e, this, "getObjectStorageProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ObjectStorage2 proxy/EJB
	 * 
	 */
	public synchronized ObjectStorage2 getObjectStorage2Proxy()
			throws AlleviaProxyException {
		// Getter for the second object storage interface, using the shared lazy pattern. Its proxy
		// is cached separately from the ObjectStorage one.
		try {

			ObjectStorage2 objectStorage2 = this.proxyManager
					.getObjectStorage2();

			if (objectStorage2 == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ObjectStorage2.
					objectStorage2 = (ObjectStorage2) createRMIProxy(
							ObjectStorage2.class, m_rmiContext,
							"ObjectStorage2");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) objectStorage2;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ObjectStorage2Bean/ObjectStorage2Bean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ObjectStorage2Bean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ObjectStorage2BeanService/ObjectStorage2BeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					objectStorage2 = (ObjectStorage2) createSOAPProxy(
							ObjectStorage2.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) objectStorage2;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setObjectStorage2(objectStorage2);
			}

			return objectStorage2;
		} catch (Exception e) {
			logException(e, this, "getObjectStorage2Proxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ProcessExecution proxy/EJB
	 * 
	 */
	public synchronized ProcessExecution getProcessExecutionProxy()
			throws AlleviaProxyException {
		// Process execution getter using the shared lazy pattern.
		try {

			ProcessExecution processExecution = this.proxyManager
					.getProcessExecution();

			if (processExecution == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ProcessExecution.
					processExecution = (ProcessExecution) createRMIProxy(
							ProcessExecution.class, m_rmiContext,
							"ProcessExecution");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) processExecution;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ProcessExecutionBean/ProcessExecutionBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ProcessExecutionBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ProcessExecutionBeanService/ProcessExecutionBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					processExecution = (ProcessExecution) createSOAPProxy(
							ProcessExecution.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) processExecution;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setProcessExecution(processExecution);
			}

			return processExecution;
		} catch (Exception e) {
			logException(e, this, "getProcessExecutionProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ProcessOrderHandling proxy/EJB
	 * 
	 */
	public synchronized ProcessOrderHandling getProcessOrderHandlingProxy()
			throws AlleviaProxyException {
		// Process order getter using the shared lazy pattern.
		try {

			ProcessOrderHandling processOrderHandling = this.proxyManager
					.getProcessOrderHandling();

			if (processOrderHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ProcessOrderHandling.
					processOrderHandling = (ProcessOrderHandling) createRMIProxy(
							ProcessOrderHandling.class, m_rmiContext,
							"ProcessOrderHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) processOrderHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ProcessOrderHandlingBean/ProcessOrderHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ProcessOrderHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ProcessOrderHandlingBeanService/ProcessOrderHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					processOrderHandling = (ProcessOrderHandling) createSOAPProxy(
							ProcessOrderHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) processOrderHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setProcessOrderHandling(processOrderHandling);
			}

			return processOrderHandling;
		} catch (Exception e) {
			logException(e, this, "getProcessOrderHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return ProductionLineHandling proxy/EJB
	 * 
	 */
	public synchronized ProductionLineHandling getProductionLineHandlingProxy()
			throws AlleviaProxyException {
		// Production line getter using the shared lazy pattern.
		try {

			ProductionLineHandling productionLineHandling = this.proxyManager
					.getProductionLineHandling();

			if (productionLineHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name ProductionLineHandling.
					productionLineHandling = (ProductionLineHandling) createRMIProxy(
							ProductionLineHandling.class, m_rmiContext,
							"ProductionLineHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) productionLineHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/ProductionLineHandlingBean/ProductionLineHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/ProductionLineHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/ProductionLineHandlingBeanService/ProductionLineHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					productionLineHandling = (ProductionLineHandling) createSOAPProxy(
							ProductionLineHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) productionLineHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setProductionLineHandling(productionLineHandling);
			}

			return productionLineHandling;
		} catch (Exception e) {
			logException(e, this, "getProductionLineHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return Security proxy/EJB
	 * 
	 */
	public synchronized Security getSecurityProxy()
			throws AlleviaProxyException {
		// Security service getter using the shared lazy pattern. login, logout and setLogin call
		// it, and it returns null whenever no proxy is cached and m_loggedIn is false.
		try {

			Security security = this.proxyManager.getSecurity();

			if (security == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name Security.
					security = (Security) createRMIProxy(Security.class,
							m_rmiContext, "Security");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) security;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/SecurityBean/SecurityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/SecurityBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/SecurityBeanService/SecurityBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}

					security = (Security) createSOAPProxy(Security.class,
							wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) security;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setSecurity(security);
			}

			return security;
		} catch (Exception e) {
			logException(e, this, "getSecurityProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return SecurityHandling proxy/EJB
	 * 
	 */
	public synchronized SecurityHandling getSecurityHandlingProxy()
			throws AlleviaProxyException {
		// Unlike the other getters, this one also works before login. Over SOAP it needs only a
		// usable m_httpURL, which lets protocol discovery and isServerRunning ask the server about
		// a failed login.
		try {

			SecurityHandling securityHandling = this.proxyManager
					.getSecurityHandling();

			// There is no login guard here; which branch runs depends on the login flag and the
			// URL.
			if (securityHandling == null) {

				// RMI is used only for a logged-in IIOP session, since m_rmiContext is only known
				// after a successful RMI connect.
				if (m_loggedIn && this.m_protocol == PROTOCOL_IIOP) {

					securityHandling = (SecurityHandling) createRMIProxy(
							SecurityHandling.class, m_rmiContext,
							"SecurityHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) securityHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if ((!m_loggedIn || this.m_protocol == PROTOCOL_HTTP)
						&& (m_httpURL != null && m_httpURL.length() > 0
								&& !m_httpURL.equalsIgnoreCase("NULL"))) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/SecurityHandlingBean/SecurityHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/SecurityHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/SecurityHandlingBeanService/SecurityHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					// Before login, the HTTP endpoint is probed first, so an unreachable server
					// throws here.
					if (!m_loggedIn) {
						connectSOAP(m_httpURL);
					}

					securityHandling = (SecurityHandling) createSOAPProxy(
							SecurityHandling.class, wsdlUrl);

					// Credentials are sent only for a logged-in session. A proxy built before
					// login gets no _login call and stays cached until the next reset.
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) securityHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				// When neither branch applies, for example while logged out with no usable HTTP
				// URL, null is stored and returned.
				this.proxyManager.setSecurityHandling(securityHandling);
			}

			return securityHandling;
		} catch (Exception e) {
			// Failures are rethrown without printing a stack trace.
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return SublotHandling proxy/EJB
	 * 
	 */
	public synchronized SublotHandling getSublotHandlingProxy()
			throws AlleviaProxyException {
		// Sublot service getter using the shared lazy pattern.
		try {

			SublotHandling sublotHandling = this.proxyManager
					.getSublotHandling();

			if (sublotHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name SublotHandling.
					sublotHandling = (SublotHandling) createRMIProxy(
							SublotHandling.class, m_rmiContext, "SublotHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) sublotHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/SublotHandlingBean/SublotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/SublotHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/SublotHandlingBeanService/SublotHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					sublotHandling = (SublotHandling) createSOAPProxy(
							SublotHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) sublotHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setSublotHandling(sublotHandling);
			}

			return sublotHandling;
		} catch (Exception e) {
			logException(e, this, "getSublotHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return System proxy/EJB
	 * 
	 */
	public synchronized com.allevia.plantops.common.services.System getSystemProxy()
			throws AlleviaProxyException {

		// Records that the failure below is the not-logged-in SOAP case, so the catch can skip
		// printing it.
		boolean notLoggedIn = false;

		try {

			com.allevia.plantops.common.services.System system = this.proxyManager.getSystem();

			// There is no login guard here. Over RMI, a System proxy is created and cached even
			// before login; over SOAP, the not-logged-in case throws below.
			if (system == null) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					// JNDI name System. The fully qualified type is needed because the simple name
					// System would refer to java.lang.System.
					system = (com.allevia.plantops.common.services.System) createRMIProxy(
							com.allevia.plantops.common.services.System.class,
							m_rmiContext, "System");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) system;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/SystemBean/SystemBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/SystemBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/SystemBeanService/SystemBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					system = (com.allevia.plantops.common.services.System) createSOAPProxy(
							com.allevia.plantops.common.services.System.class,
							wsdlUrl);
					// Over SOAP, a System proxy requested before login is not cached. It ends in
					// an exception that is deliberately left unprinted, and the caller gets a
					// AlleviaProxyException.
					if (!this.m_loggedIn) {
						notLoggedIn = true;
						throw new Exception(
								"No need to logon system bean before user logon");
					}
					IServiceSOAPImpl service = (IServiceSOAPImpl) system;
					// Reached only when logged in, so every cached SOAP System proxy has had its
					// _login call.
					service._login(this.m_userName, this.m_password);
				}
				this.proxyManager.setSystem(system);
			}

			return system;
		} catch (Exception e) {
			if (notLoggedIn == false) {

				logException(e, this, "getSystemProxy()");
			}
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return UnitHandling proxy/EJB
	 * 
	 */
	public synchronized UnitHandling getUnitHandlingProxy()
			throws AlleviaProxyException {
		// Unit service getter using the shared lazy pattern.
		try {

			UnitHandling unitHandling = this.proxyManager.getUnitHandling();

			if (unitHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name UnitHandling.
					unitHandling = (UnitHandling) createRMIProxy(
							UnitHandling.class, m_rmiContext, "UnitHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) unitHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/UnitHandlingBean/UnitHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/UnitHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/UnitHandlingBeanService/UnitHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					unitHandling = (UnitHandling) createSOAPProxy(
							UnitHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) unitHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setUnitHandling(unitHandling);
			}

			return unitHandling;
		} catch (Exception e) {
			logException(e, this, "getUnitHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return WorkCenterHandling proxy/EJB
	 * 
	 */
	public synchronized WorkCenterHandling getWorkCenterHandlingProxy()
			throws AlleviaProxyException {
		// Work center getter using the shared lazy pattern.
		try {

			WorkCenterHandling workCenterHandling = this.proxyManager
					.getWorkCenterHandling();

			if (workCenterHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name WorkCenterHandling.
					workCenterHandling = (WorkCenterHandling) createRMIProxy(
							WorkCenterHandling.class, m_rmiContext,
							"WorkCenterHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) workCenterHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/WorkCenterHandlingBean/WorkCenterHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/WorkCenterHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/WorkCenterHandlingBeanService/WorkCenterHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					workCenterHandling = (WorkCenterHandling) createSOAPProxy(
							WorkCenterHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) workCenterHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setWorkCenterHandling(workCenterHandling);
			}

			return workCenterHandling;
		} catch (Exception e) {
			logException(e, this, "getWorkCenterHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return WorkFlowHandling proxy/EJB
	 * 
	 */
	public synchronized WorkFlowHandling getWorkFlowHandlingProxy()
			throws AlleviaProxyException {
		// Workflow getter using the shared lazy pattern.
		try {

			WorkFlowHandling workFlowHandling = this.proxyManager
					.getWorkFlowHandling();

			if (workFlowHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name WorkFlowHandling.
					workFlowHandling = (WorkFlowHandling) createRMIProxy(
							WorkFlowHandling.class, m_rmiContext,
							"WorkFlowHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) workFlowHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/WorkFlowHandlingBean/WorkFlowHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/WorkFlowHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/WorkFlowHandlingBeanService/WorkFlowHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					workFlowHandling = (WorkFlowHandling) createSOAPProxy(
							WorkFlowHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) workFlowHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setWorkFlowHandling(workFlowHandling);
			}

			return workFlowHandling;
		} catch (Exception e) {
			logException(e, this, "getWorkFlowHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * @return WorkOrderHandling proxy/EJB
	 * 
	 */
	public synchronized WorkOrderHandling getWorkOrderHandlingProxy()
			throws AlleviaProxyException {
		// Work order getter using the shared lazy pattern.
		try {

			WorkOrderHandling workOrderHandling = this.proxyManager
					.getWorkOrderHandling();

			if (workOrderHandling == null && m_loggedIn) {

				if (this.m_protocol == PROTOCOL_IIOP) {

					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_GLASSFISH)
							&& (!this.r_loggedIn)) {
						loginRMIGlassFish(m_userName, m_password);
					}

					// JNDI name WorkOrderHandling.
					workOrderHandling = (WorkOrderHandling) createRMIProxy(
							WorkOrderHandling.class, m_rmiContext,
							"WorkOrderHandling");
					if (this.m_loginContext != null) {
						IServiceRMIImpl rmiService = (IServiceRMIImpl) workOrderHandling;
						rmiService._login(this.m_loginContext.getSubject());
					}
				}

				else if (this.m_protocol == PROTOCOL_HTTP) {
					String wsdlUrl = "";
					if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBLOGIC)) {
						wsdlUrl = this.m_httpURL
								+ "/WorkOrderHandlingBean/WorkOrderHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_JBOSS)) {
						wsdlUrl = this.m_httpURL + "/" + EJB_MODULE_NAME
								+ "/WorkOrderHandlingBean?wsdl";
					} else if (this.getJ2EEVendor().equalsIgnoreCase(
							J2EE_VENDOR_WEBSPHERE)) {
						wsdlUrl = this.m_httpURL
								+ "/"
								+ SOAP_SERVICE_MODULE
								+ "/WorkOrderHandlingBeanService/WorkOrderHandlingBeanService.wsdl";
					} else if (wsdlUrl.equals("") || null == getJ2EEVendor()) {
						throw new Exception(
								"Please make sure that System property "
										+ "'"
										+ ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY
										+ "'"
										+ " is set properly.Possible valid values are : WebSphere, WebLogic, JBoss");
					}
					workOrderHandling = (WorkOrderHandling) createSOAPProxy(
							WorkOrderHandling.class, wsdlUrl);
					if (this.m_loggedIn) {
						IServiceSOAPImpl service = (IServiceSOAPImpl) workOrderHandling;
						service._login(this.m_userName, this.m_password);
					}
				}
				this.proxyManager.setWorkOrderHandling(workOrderHandling);
			}

			return workOrderHandling;
		} catch (Exception e) {
			logException(e, this, "getWorkOrderHandlingProxy()");
			throw toAlleviaProxyException(e);

		}
	}

	/**
	 * 
	 * @return The initial context name
	 */
	protected abstract String getInitialContextFactoryName();

	/**
	 * Logs the user in through the vendor-specific RMI login.
	 */
	protected abstract void loginRMIProxy(String userName, String password)
			throws Exception;

	/**
	 * Creates the RMI proxy object for the given service.
	 */
	protected abstract Object createRMIProxy(Class proxyClass,
			InitialContext context, String jndiName) throws Exception;

	/**
	 * Creates the SOAP proxy object for the given service endpoint.
	 */
	protected abstract Object createSOAPProxy(Class callerInterface,
			String defaultEndPoint) throws Exception;

	/*
	 * (Non-Javadoc)
	 * 
	 * Invokes the action with the given subject. Used by dispatch and by the
	 * transaction session thread.
	 */
	protected abstract Object _run(Subject subject, PrivilegedAction method)
			throws AlleviaServerException, RemoteException;

	/**
	 * Gets the user transaction
	 */
	protected abstract UserTransaction _getUserTransaction(String nodeName)
			throws Exception;

	/**
	 * Returns the implementation class for this platform
	 */
	private static Class getImplementationClass() throws Exception {
		// The vendor property is compared ignoring case, and an empty or unrecognized value falls
		// through to the JBoss class. If the chosen class is not on the classpath, Class.forName
		// throws ClassNotFoundException, which createProxyFactory turns into an
		// AlleviaProxyException.
		String vendor = System.getProperty(
				ProxyFactoryAbstract.J2EE_VENDOR_SYSTEM_PROPERTY, "");
		if (vendor
				.equalsIgnoreCase(ProxyFactoryAbstract.J2EE_VENDOR_WEBSPHERE)) {
			// vendor is WebSphere
			return Class
					.forName(ProxyFactoryAbstract.WEBSPHERE_IMPLEMENTATION_CLASS);
		} else if (vendor
				.equalsIgnoreCase(ProxyFactoryAbstract.J2EE_VENDOR_WEBLOGIC)) {
			// vendor is WebLogic
			return Class
					.forName(ProxyFactoryAbstract.WEBLOGIC_IMPLEMENTATION_CLASS);

		} else if (vendor
				.equalsIgnoreCase(ProxyFactoryAbstract.J2EE_VENDOR_JBOSS)) {
			// vendor is JBoss
			String val = System.getProperty(
					ProxyFactoryAbstract.JBOSS_VERSION, "");
			// Community, compared ignoring case, selects JBOSS_COMMUNITY_IMPLEMENTATION_CLASS; any
			// other value selects JBOSS_IMPLEMENTATION_CLASS.
			if (val
					.equalsIgnoreCase(ProxyFactoryAbstract.JBOSS_COMMUNITY_VERION)) {
				return Class
						.forName(ProxyFactoryAbstract.JBOSS_COMMUNITY_IMPLEMENTATION_CLASS);
			} else {
				return Class
						.forName(ProxyFactoryAbstract.JBOSS_IMPLEMENTATION_CLASS);
			}
		} else if (vendor
				.equalsIgnoreCase(ProxyFactoryAbstract.J2EE_VENDOR_GLASSFISH)) {
			// vendor is GlassFish
			return Class
					.forName(ProxyFactoryAbstract.GLASSFISH_IMPLEMENTATION_CLASS);
		}
		// Undefined platform
		else {
			/*
			 * Default the implementation to jboss
			 */
			return Class
					.forName(ProxyFactoryAbstract.JBOSS_IMPLEMENTATION_CLASS);
		}

	}

	/**
	 * @return the client type.
	 */
	public short getClientType() {
		// Reads the static field, so every instance reports the same type.
		return m_clientType;
	}

	/**
	 *
	 * @return The J2EE vendor name.
	 */
	public String getJ2EEVendor() {
		// The property is read again on each call while the cached value is empty, so setting it
		// after construction still takes effect. Once the value is non-empty, it is kept.
		if (m_j2eeVendor == null || m_j2eeVendor.length() == 0) {
			m_j2eeVendor = System.getProperty(J2EE_VENDOR_SYSTEM_PROPERTY, "");

		}
		return m_j2eeVendor;
	}

	/**
	 * Discards the cached proxies.
	 */
	public synchronized void reset() {
		// Every login and logout path ends here, so the next getter call builds fresh proxies.
		proxyManager.reset();
	}

	/**
	 *
	 * @param clientType
	 *            client type thin = 1, thick = 2, servlet = 3
	 */
	public void setClientType(short clientType) {
		// m_clientType is static, so this changes the type seen by every instance, but only this
		// instance's proxy manager is rebuilt.
		m_clientType = clientType;
		// A new manager replaces the old one together with whatever it had cached.
		initProxyManager();
	}

	/**
	 * Convenience method for translating a Java Calendar object to a DTimestamp
	 * object used in method parameters or return values.
	 *
	 * @param calendar
	 *            The Java Calendar object to translate.
	 * @return The corresponding DTimestamp Object.
	 */
	public static synchronized DTimestamp toTimestamp(Calendar calendar) {

		// Static synchronized, so conversions from all callers run one at a time on the class
		// lock.
		if (calendar == null)
			return null;

		DTimestamp result = new DTimestamp();

		// The time text and the calendar's zone ID are stored separately. toCalendar passes both
		// back to the parser.
		result.setTimestamp(ISO8601CalendarFormat.format(calendar, false));
		result.setTimezone(calendar.getTimeZone().getID());

		return result;
	}

	/**
	 * Comvenience method for translating a DTimestamp to a Java Calendar
	 * object.
	 *
	 * @param timestamp
	 *            The DTimestamp object to translate into a Java Calendart
	 *            object.
	 * @return The corresponding Calendar object.
	 * @throws ParseException
	 *             Thrown if the timestamp cannot be parsed.
	 */
	public static synchronized Calendar toCalendar(DTimestamp timestamp)
			throws ParseException {

		if (timestamp == null)
			return null;

		// A timestamp with null or empty text gives null rather than an exception.
		if (timestamp.getTimestamp() == null
				|| timestamp.getTimestamp().length() == 0)
			return null;

		Calendar result = ISO8601CalendarFormat.parse(
				timestamp.getTimestamp(), timestamp.getTimezone());

		// A null parse result becomes a ParseException at offset 0 that quotes both the text and
		// the zone.
		if (result == null)
			throw new ParseException(
					"Invalid calendar format: "
							+ timestamp.getTimestamp()
							+ ";"
							+ timestamp.getTimezone()
							+ ". The calendar must be specified in ISO 8601 format - CCYY-MM-DDThh:mm:ss.SSS;Z",
					0);

		return result;
	}

	/**
	 * Follows the cause chain down to its innermost throwable, preferring
	 * EJBException.getCausedByException where it is set. Example: an InvocationTargetException
	 * wrapping an EJBException whose caused-by exception is a cause-free AlleviaServerException
	 * yields that AlleviaServerException. A throwable with no cause is returned as it is.
	 */
	private static Throwable getCause(Throwable t) {
		if (t instanceof EJBException
				&& ((EJBException) t).getCausedByException() != null) {
			return getCause(((EJBException) t).getCausedByException());
		} else if (t.getCause() != null) {
			return getCause(t.getCause());
		} else {
			return t;
		}
	}

	/**
	 * Only the throwable's stack trace is printed, to standard error.
	 */
	private static void logException(Throwable t, Object object, String method) {
		t.printStackTrace();
	}

	/**
	 * Builds the exception from the message text alone.
	 */
	private static AlleviaProxyException toAlleviaProxyException(
			String message, Throwable t) {
		return new AlleviaProxyException(message);
	}

	/**
	 * A AlleviaProxyException is passed through as it is. Anything else is wrapped.
	 */
	private static AlleviaProxyException toAlleviaProxyException(Throwable t) {
		// Example: a ConfigurationException is wrapped in a new AlleviaProxyException, while an
		// AlleviaProxyException is returned unchanged.
		return (t instanceof AlleviaProxyException) ? (AlleviaProxyException) t
				: new AlleviaProxyException(t);
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * Runs the action inside the current thread's transaction session if one
	 * exists, otherwise runs it directly.
	 */
	protected Object dispatch(Subject subject, PrivilegedAction method)
			throws AlleviaServerException, RemoteException {
		// The session is looked up per calling thread. Only a thread that has begun or resumed a
		// session has its calls redirected; every other thread runs the action directly.
		TransactionSession session = (TransactionSession) threadInfo.get();
		if (session != null)
			return session.call(subject, method);
		else
			return _run(subject, method);
	}

	/**
	 * Thread support for transaction session
	 */
	private transient ThreadLocal threadInfo = new ThreadLocal();

	/*
	 * (Non-Javadoc)
	 * 
	 * Returns the transaction session of the current thread, creating a new
	 * one when none is active. Only supported over RMI/IIOP.
	 */
	public synchronized TransactionSession getUserTransaction(String nodeName)
			throws AlleviaException, Throwable {
		// Transaction sessions need RMI/IIOP. Over SOAP, or before any protocol is chosen, an
		// AlleviaException with message id 8024 is thrown.
		if (getActiveProtocol() != PROTOCOL_IIOP) {
			DError error = new DError();
			error.setMessagePackName("PlantOperationsErrorMessage");
			error.setMessageId("8024");
			throw new AlleviaException(error);
		}

		// For the WebSphere vendor, the JVM's java.vendor property must start with the checked
		// prefix; otherwise message id 8025 is thrown.
		if (getJ2EEVendor().equalsIgnoreCase(J2EE_VENDOR_WEBSPHERE)
				&& !System.getProperty("java.vendor").startsWith("IBM")) {
			DError error = new DError();
			error.setMessagePackName("PlantOperationsErrorMessage");
			error.setMessageId("8025");
			throw new AlleviaException(error);
		}

		TransactionSession session = (TransactionSession) threadInfo.get();
		// A session whose worker has shut down, after a commit, a rollback or a failed init, is
		// replaced by a new one. A new session is not bound to the thread until begin.
		if (session == null || session.thread.shutdown) {
			session = new TransactionSession(nodeName);
			// Every new session starts with a 30-second timeout, queued to its worker straight
			// after INIT.
			session.setTransactionTimeout(30);
		}
		return session;
	}

	/**
	 * UserTransaction with session support for current thread.
	 */
	public class TransactionSession {

		/**
		 * Obtained by the INIT job and afterwards used only inside jobs run by this session's
		 * worker threads.
		 */
		UserTransaction userTrx = null;
		String nodeName = null;
		/**
		 * Jobs wait here until the worker polls them. call adds jobs while holding the queue's
		 * monitor, the same monitor the worker holds when it decides to go idle.
		 */
		LinkedBlockingQueue queue = new LinkedBlockingQueue();
		SessionThread thread = null;
		/**
		 * True from a successful begin until commit or rollback starts. While it is true, service
		 * calls through call(Subject, PrivilegedAction) run on the worker thread.
		 */
		boolean active = false;
		/**
		 * Seconds passed to setTransactionTimeout by every TIMEOUT job, including the one resent
		 * when a new worker replaces an idle one.
		 */
		int timeout = 30;
		private boolean allowNesting = false;
		/**
		 * Counts begins only while nesting is allowed. Only the outermost begin and the final
		 * commit or rollback reach the transaction.
		 */
		private int beginCount = 0;

		/**
		 * Starts a worker and runs INIT on it to obtain the UserTransaction. If that fails, the
		 * worker is told to shut down and the failure is thrown to getUserTransaction. thread is
		 * null at this point, so each session gets its own worker.
		 */
		TransactionSession(String nodeName) throws Throwable {
			this.nodeName = nodeName;
			if (thread == null) {
				thread = new SessionThread();
				thread.start();
			}
			Object result = call(new Job(Job.INIT));
			if (result instanceof Throwable) {
				thread.shutdown = true;
				throw (Throwable) result;
			}
		}

		/**
		 * With nesting enabled, only the first of several begins starts a transaction. Example:
		 * begin, begin, commit, commit calls begin_ once, and calls commit_ once when the count
		 * falls back to 0.
		 */
		public void begin() throws Throwable {

			if (this.allowNesting) {
				if (beginCount == 0) {
					begin_();
				}
				beginCount++;
			} else {
				begin_();
			}
		}

		private void begin_() throws Throwable {
			// A session whose worker has shut down cannot begin again; getUserTransaction must
			// supply a new one. Otherwise message id 8037 is thrown.
			if (thread.shutdown) {
				DError error = new DError();
				error.setMessagePackName("PlantOperationsErrorMessage");
				error.setMessageId("8037");
				throw new AlleviaException(error);
			}
			// A transaction that is still active is rolled back before the 8036 error is thrown,
			// so a second begin does not leave the earlier transaction running.
			if (getStatus() == Status.STATUS_ACTIVE) {
				rollback();
				DError error = new DError();
				error.setMessagePackName("PlantOperationsErrorMessage");
				error.setMessageId("8036");
				throw new AlleviaException(error);
			}
			// The session may begin only when the thread has no session bound, or has this one
			// bound. Another bound session gives NotSupportedException.
			Object current = threadInfo.get();
			if (current == null || current == this) {
				Object result = call(new Job(Job.BEGIN));
				if (result instanceof Throwable)
					throw (Throwable) result;
				else {
					// The session is bound to the calling thread only after the worker's begin has
					// succeeded. From then on, dispatch redirects this thread's calls.
					active = true;
					threadInfo.set(this);
				}
			} else
				throw new NotSupportedException();
		}

		/**
		 * With nesting enabled, inner commits only decrement the count. The transaction is
		 * committed once the count reaches 0 or below.
		 */
		public void commit() throws Throwable {

			if (this.allowNesting) {
				beginCount--;
				if (beginCount <= 0) {
					commit_();
				}
			} else {
				commit_();
			}
		}

		private void commit_() throws Throwable {
			// Only a thread with this session bound can commit, and any other state raises
			// IllegalStateException. The binding and the active flag are cleared before the COMMIT
			// job is queued, so calls made afterwards run directly.
			if (threadInfo.get() == this && !thread.shutdown) {
				active = false;
				threadInfo.set(null);
				Object result = call(new Job(Job.COMMIT));
				// After a successful commit with no jobs left, the worker is told to stop. A
				// failed commit throws before that, and the worker ends on its own after its next
				// empty poll.
				if (result instanceof Throwable)
					throw (Throwable) result;
				else if (queue.isEmpty())
					thread.shutdown = true;
			} else
				throw new IllegalStateException();
		}

		/**
		 * With nesting enabled, an inner rollback decrements the count and marks the transaction
		 * rollback-only. The transaction is rolled back only when the count reaches 0. Example:
		 * begin, begin, rollback leaves the count at 1 and marks the transaction; the final commit
		 * then calls commit_ on a rollback-only transaction.
		 */
		public void rollback() throws Throwable {
			if (this.allowNesting) {
				beginCount--;
				if (beginCount <= 0) {
					rollback_();
				} else {
					setRollbackOnly();
				}
			} else {
				rollback_();
			}
		}

		private void rollback_() throws Throwable {
			// Same thread-binding rules and the same worker shutdown handling as commit_.
			if (threadInfo.get() == this && !thread.shutdown) {
				active = false;
				threadInfo.set(null);
				Object result = call(new Job(Job.ROLLBACK));
				if (result instanceof Throwable)
					throw (Throwable) result;
				else if (queue.isEmpty())
					thread.shutdown = true;
			} else
				throw new IllegalStateException();
		}

		/**
		 * Clears whatever session is bound to this thread, without ending its transaction. Until
		 * resume, later service calls on this thread bypass the worker. Throws if no session is
		 * bound or this session's worker has stopped.
		 */
		public void suspend() throws Throwable {
			Object current = threadInfo.get();
			if (thread.shutdown || current == null)
				throw new IllegalStateException();
			else
				threadInfo.set(null);
		}

		/**
		 * Rebinds only onto a thread with no session bound. If this session is already bound,
		 * IllegalStateException is thrown; if another session is bound, NotSupportedException is
		 * thrown.
		 */
		public void resume() throws Throwable {
			Object current = threadInfo.get();
			if (thread.shutdown || current == this)
				throw new IllegalStateException();
			else if (current == null)
				threadInfo.set(this);
			else
				throw new NotSupportedException();
		}

		/**
		 * Current nesting depth. It stays 0 while nesting is not allowed.
		 */
		public int getBeginCount() {
			return this.beginCount;
		}

		/**
		 * The status is read on the worker thread that holds the transaction.
		 */
		public int getStatus() throws Throwable {
			if (thread.shutdown)
				throw new IllegalStateException();
			else
				return ((Integer) call(new Job(Job.STATUS))).intValue();
		}

		/**
		 * A zero or negative value keeps the previous timeout. Example: calling with 0 after the
		 * initial 30 sends 30 again. The field is set first because the TIMEOUT job reads it.
		 */
		public void setTransactionTimeout(int seconds) throws Throwable {
			if (thread.shutdown)
				throw new IllegalStateException();
			else {
				if (seconds <= 0)
					seconds = timeout;
				timeout = seconds;
				Object result = call(new Job(Job.TIMEOUT));
				if (result instanceof Throwable)
					throw (Throwable) result;
			}
		}

		/**
		 * Once nesting is on, this method cannot turn it off. It can be switched on only while no
		 * begin is counted.
		 */
		public void setAllowNesting(boolean allowNesting) throws Exception {

			if (this.allowNesting == true) {
				return;
			}

			if (beginCount <= 0) {
				this.allowNesting = allowNesting;
			} else {
				throw new Exception(
						"The method setAllowNesting has failed. The TransactionSession has already began.");
			}
		}

		/**
		 * Marks the transaction rollback-only on the worker thread.
		 */
		public void setRollbackOnly() throws Throwable {
			if (thread.shutdown)
				throw new IllegalStateException();
			else {
				Object result = call(new Job(Job.ROLLBACKONLY));
				if (result instanceof Throwable)
					throw (Throwable) result;
			}
		}

		/**
		 * While the session is active, the action is queued so it runs on the worker thread inside
		 * the transaction; otherwise it runs on the caller's thread through _run.
		 * AlleviaServerException, RemoteException and runtime exceptions are rethrown as they are.
		 * Any other throwable becomes a RuntimeException that carries only its message.
		 */
		protected Object call(Subject subject, PrivilegedAction method)
				throws AlleviaServerException, RemoteException {
			if (active) {
				Object result = call(new Job(subject, method));
				if (result instanceof AlleviaServerException)
					throw (AlleviaServerException) result;
				else if (result instanceof RemoteException)
					throw (RemoteException) result;
				else if (result instanceof RuntimeException)
					throw (RuntimeException) result;
				else if (result instanceof Throwable)
					throw new RuntimeException(((Throwable) result).getMessage());
				else
					return result;
			} else
				return _run(subject, method);
		}

		/**
		 * Queues a job and blocks until the worker releases that job's semaphore, then returns its
		 * result. An exception while queuing or waiting, such as an interrupt, becomes the result
		 * instead. The method is synchronized on the session, so each session has at most one job
		 * in flight.
		 */
		private synchronized Object call(Job job) {
			try {
				// A worker that stopped idle before a begin is replaced; the timeout is resent.
				synchronized (queue) {
					if (thread.idle) {
						thread = new SessionThread();
						thread.start();
						// The TIMEOUT job is queued ahead of the caller's job, so it runs first on
						// the new worker.
						queue.put(new Job(Job.TIMEOUT));
					}
					queue.put(job);
				}
				// The semaphore starts with no permits, so this waits until process calls release.
				job.acquire();
			} catch (Throwable t) {
				job.result = t;
			}
			return job.result;
		}

		/**
		 * Pairs a request with a completion signal: a Semaphore with zero permits that the worker
		 * releases when the job is done. Jobs built from a subject and an action keep command -1.
		 * They fall to the default case of process, which runs _run.
		 */
		class Job extends Semaphore {
			private static final long serialVersionUID = 1L;
			static final short INIT = 0;
			static final short BEGIN = 1;
			static final short COMMIT = 2;
			static final short ROLLBACK = 3;
			static final short STATUS = 4;
			static final short TIMEOUT = 5;
			static final short ROLLBACKONLY = 6;

			short command = -1;

			Subject subject;
			PrivilegedAction method;

			/**
			 * Holds the action's return value, a status Integer, or the throwable that ended the
			 * job.
			 */
			Object result = null;

			Job(Subject subject, PrivilegedAction method) {
				super(0);
				this.subject = subject;
				this.method = method;
			}

			Job(short command) {
				super(0);
				this.command = command;
			}

		}

		/**
		 * The thread on which the session's UserTransaction is used from its begin to its commit or
		 * rollback, so the transaction stays tied to one thread. A worker that goes idle before a
		 * begin is replaced by call.
		 */
		class SessionThread extends Thread {
			/**
			 * Poll interval in milliseconds. It is also how long an idle or finished worker waits
			 * before it stops.
			 */
			static final long TIMEOUT = 1000;
			/**
			 * Set by the worker itself, or by the session after an init failure, commit or
			 * rollback. While it is set, session operations throw instead of queuing.
			 */
			boolean shutdown = false;
			/**
			 * Set as soon as a COMMIT or ROLLBACK job starts, so the next empty poll ends the
			 * worker.
			 */
			boolean qempty = false;
			/**
			 * Set once BEGIN succeeds. From then on, empty polls no longer make the worker go
			 * idle.
			 */
			boolean begun = false;
			/**
			 * Set just before the worker returns without having begun a transaction. call reads it
			 * under the queue's monitor to decide whether to start a replacement.
			 */
			boolean idle = false;

			/**
			 * Returns null both on a timeout and on an interrupt, and the run loop treats both as
			 * an empty poll.
			 */
			private Job get() {
				try {
					return (Job) queue.poll(TIMEOUT, TimeUnit.MILLISECONDS);
				} catch (Throwable t) {
					return null;
				}
			}

			/**
			 * Runs one job and always releases its semaphore in finally, so the waiting caller
			 * wakes even when the work throws. Errors are stored as the job's result.
			 */
			private void process(Job job) {
				try {
					switch (job.command) {
					case Job.INIT:
						userTrx = _getUserTransaction(nodeName);
						break;
					case Job.BEGIN:
						userTrx.begin();
						begun = true;
						break;
					case Job.COMMIT:
						// qempty is set before the commit runs, so the worker winds down after the
						// next empty poll even if the commit throws.
						qempty = true;
						userTrx.commit();
						break;
					case Job.ROLLBACK:
						qempty = true;
						userTrx.rollback();
						break;
					case Job.STATUS:
						job.result = new Integer(userTrx.getStatus());
						break;
					case Job.TIMEOUT:
						userTrx.setTransactionTimeout(timeout);
						break;
					case Job.ROLLBACKONLY:
						userTrx.setRollbackOnly();
						break;
					default:
						job.result = _run(job.subject, job.method);
						break;

					}
				} catch (Throwable t) {
					job.result = t;
				} finally {
					job.release();
				}
			}

			/**
			 * Handles at most one job per poll and keeps looping until shutdown is set or the
			 * worker goes idle.
			 */
			public void run() {
				while (!shutdown) {
					Job job = get();
					// The thread exits once a commit or rollback has been processed and the queue
					// then stays empty for a full poll interval. Before any begin it also exits
					// after an empty poll, as idle, and call starts a new worker when needed.
					if (job == null && qempty)
						shutdown = true;
					else if (job == null && !begun)
						synchronized (queue) {
							// The check runs under the queue's monitor, which call also holds
							// while testing idle and adding a job. A job therefore cannot be
							// queued unseen between this check and the worker returning.
							if (queue.isEmpty()) {
								idle = true;
								return;
							}
						}
					if (job != null)
						process(job);
				}
			}
		}

	}

	/**
	 * Returns the public override when it is set, otherwise the default, which login may have
	 * replaced with the server's value.
	 */
	public static int getRedoRetry() {
		if (REDO_RETRY == -1) {
			return REDO_RETRY_DEFAULT;
		}
		return REDO_RETRY;
	}

	/**
	 * Same rule as getRedoRetry, for the minimum elapse retry time.
	 */
	public static long getMinElapseRetryTime() {
		if (MINELAPSE_RETRY_TIME == -1) {
			return MINELAPSE_RETRY_TIME_DEFAULT;
		}
		return MINELAPSE_RETRY_TIME;
	}

	/**
	 * Same rule as getRedoRetry, for the maximum elapse retry time.
	 */
	public static long getMaxElapseRetryTime() {
		if (MAXELAPSE_RETRY_TIME == -1) {
			return MAXELAPSE_RETRY_TIME_DEFAULT;
		}
		return MAXELAPSE_RETRY_TIME;
	}

	/**
	 * Depends on the shared client type: servlet clients get the java:global prefix, and all
	 * others get the ejb: prefix.
	 */
	public static String getJNDIContextPrefex() {
		if (ProxyFactoryAbstract.m_clientType == ProxyFactoryAbstract.CLIENT_TYPE_SERVLET) {
			return getStandardJNDIContextPrefex();
		}
		return ProxyFactoryAbstract.JNDI_CONTEXT_PREFIX;
	}

	public static String getStandardJNDIContextPrefex() {
		return ProxyFactoryAbstract.STANDARD_JNDI_CONTEXT_PREFIX;
	}

	/**
	 * Maps exact, case-sensitive property values onto the shared client type. An unset or unknown
	 * value leaves the current type, which starts as thick.
	 */
	protected void initClientType() {
		String clientType = System
				.getProperty(ProxyFactoryAbstract.CLIENT_TYPE_SYSTEM_PROPERTY);
		if (clientType != null) {
			if (clientType
					.equals(ProxyFactoryAbstract.CLIENT_TYPE_SYSTEM_VALUE_THIN)) {
				m_clientType = ProxyFactoryAbstract.CLIENT_TYPE_THIN;
			} else if (clientType
					.equals(ProxyFactoryAbstract.CLIENT_TYPE_SYSTEM_VALUE_THICK)) {
				m_clientType = ProxyFactoryAbstract.CLIENT_TYPE_THICK;
			}

			else if (clientType
					.equals(ProxyFactoryAbstract.CLIENT_TYPE_SYSTEM_VALUE_SERVLET)) {
				m_clientType = ProxyFactoryAbstract.CLIENT_TYPE_SERVLET;
			}
		}

	}

	/**
	 * Thin and servlet clients get a ProxyManagerNormal, and every other type gets a
	 * ProxyManagerThreadLocal. The new manager is then given this factory as its owner.
	 */
	protected void initProxyManager() {
		if (m_clientType == CLIENT_TYPE_THIN
				|| m_clientType == CLIENT_TYPE_SERVLET) {
			this.proxyManager = new ProxyManagerNormal();
		} else {
			this.proxyManager = new ProxyManagerThreadLocal();
		}
		proxyManager.setProxyFactory(this);
	}

	private void initializeProtocol() throws Exception {
		int soapOk = 0, rmiOk = 0;

		if (!this.isWaitingForServerToComeUp) {
			System.out
					.println("Communication Protocol is Auto-discovery. Trying connecting to server with RMI/IIOP first...");
		}

		// Checked first, so a session with no usable URL at all fails without attempting any
		// connection.
		if (!this.isValidIIOPURL(this.m_iiopURL)
				&& !this.isValidateHTTPURL(this.m_httpURL)) {
			throw new ConfigurationException(
					"Communication to server failed with both RMI/IIOP and SOAP/HTTP protocols.");
		}

		if (this.isValidIIOPURL(this.m_iiopURL)) {
			try {
				InitialContext rmiContext = connectRMI(m_iiopURL);
				initRMI(rmiContext, m_iiopURL);
				rmiOk = 1;
				if (!this.isWaitingForServerToComeUp) {
					System.out
							.println("RMI/IIOP succeeded. Will use RMI/IIOP for this session...");
				}
			} catch (Exception e) {
				// For the JBoss vendor, an RMI failure is diagnosed through SecurityHandling.
				// While logged out, that service is reached over SOAP from m_httpURL.
				if (this.isJ2EEServerJBoss()) {
					if (this.getSecurityHandlingProxy() == null) {
						// With no SecurityHandling available, the original RMI exception ends
						// discovery without trying SOAP.
						throw e;
					}

					String providerType = this.getSecurityHandlingProxy()
							.getSecurityProviderType();

					if (providerType != null
							&& providerType.length() > 0) {
						// A non-empty provider type means the server is asked about the failed
						// login. handleLoginFailedStatus throws for statuses 2 to 7, which ends
						// discovery; any other status lets it fall through to SOAP.
						int statusCode = this.getSecurityHandlingProxy()
								.diagnoseLoginFailure(m_userName,
										this.getEncryptedPassword());
						this.handleLoginFailedStatus(statusCode,
								m_userName);
					}
				}
				if (!this.isWaitingForServerToComeUp) {
					logException(e, this, "initializeProtocol");
					System.out
							.println("RMI/IIOP failed. Trying connecting to server with SOAP/HTTP now...");
				}
			}
		} else {
			// A URL of NULL, in any case, only changes which message is printed.
			if (!"NULL".equalsIgnoreCase(this.m_iiopURL)) {
				if (!this.isWaitingForServerToComeUp) {
					System.out
							.println("Invalid IIOP URL : "
									+ m_iiopURL
									+ " Must be of the format iiop://<hostname>:<port> or corbaloc::<hostname>:<port> or remote:<hostname>:<port>");
				}
			} else {
				if (!this.isWaitingForServerToComeUp) {
					System.out
							.println("RMI/IIOP is NULL. Trying connecting to server with SOAP/HTTP now...");
				}
			}
		}
		// SOAP is tried only when RMI failed or was skipped.
		if (rmiOk == 0) {
			if (this.isValidateHTTPURL(this.m_httpURL)) {
				try {
					connectSOAP(m_httpURL);
					initSOAP(m_httpURL);
					soapOk = 1;
					if (!this.isWaitingForServerToComeUp) {
						System.out
								.println("SOAP/HTTP succeeded. Will use SOAP/HTTP for this session...");
					}
				} catch (Exception e) {
					// A SOAP failure is only reported here; the check below turns it into the
					// final ConfigurationException.
					if (!this.isWaitingForServerToComeUp) {
						System.out.println("SOAP/HTTP failed.");
					}
				}
			} else {
				if (!"NULL".equalsIgnoreCase(this.m_httpURL)
						&& !this.isWaitingForServerToComeUp) {
					System.out
							.println("Invalid HTTP URL : "
									+ m_httpURL
									+ " Must be of the format http://<hostname>:<port> or https://<hostname>:<port>");
				}
			}
		}
		if (rmiOk == 0 && soapOk == 0) {
			throw new ConfigurationException(
					"Communication to server failed with both RMI/IIOP and SOAP/HTTP protocols.");
		}
	}

	private boolean isValidIIOPURL(String url) throws Exception {
		boolean isValidate = false;
		if (url != null && url.length() > 0
				&& !url.equalsIgnoreCase("NULL")) {
			if (url.toLowerCase().startsWith("iiop")
					|| url.toLowerCase().startsWith(
							"corbaloc")
					|| url.toLowerCase().startsWith("jnp")
					|| url.toLowerCase().startsWith("t3")
					|| url.toLowerCase().startsWith("remote")) {
				isValidate = true;
			}
		}
		return isValidate;
	}

	/**
	 * Accepts any non-empty URL other than NULL whose lower-case form starts with http, which
	 * covers https as well.
	 */
	private boolean isValidateHTTPURL(String url) throws Exception {
		boolean isValidate = false;
		if (url != null && url.length() > 0
				&& !url.equalsIgnoreCase("NULL")) {
			if (url.toLowerCase().startsWith("http")
					|| url.toLowerCase().startsWith("https")) {
				isValidate = true;
			}

		}
		return isValidate;
	}

	public boolean isSOAPAuthenticationRequired() {
		return SOAPAuthenticationRequired;
	}

	/**
	 * Repeats only the vendor RMI login, with the given credentials passed as they are. Over SOAP
	 * nothing happens, and the proxies are not reset.
	 */
	public void reauthenticateOnShutdown(String userName, String password)
			throws Exception {
		if (m_protocol == PROTOCOL_IIOP) {
			loginRMIProxy(userName, password);
		}
	}

	public void setSOAPAuthenticationRequired(boolean soapAuthenticationRequired) {
		SOAPAuthenticationRequired = soapAuthenticationRequired;
	}

}
