package com.allevia.plantops.proxies.jboss;

import com.allevia.core.eventlog.EventLog;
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
import com.allevia.plantops.proxies.ProxyFactory;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.security.auth.Subject;
import javax.transaction.UserTransaction;
import javax.xml.ws.BindingProvider;

import org.jboss.ejb.client.ContextSelector;
import org.jboss.ejb.client.EJBClient;
import org.jboss.ejb.client.EJBClientContext;
import org.jboss.ejb.client.PropertiesBasedEJBClientConfiguration;
import org.jboss.ejb.client.remoting.ConfigBasedEJBClientContextSelector;

/**
 * Final subclass of ProxyFactory; the m_-prefixed fields, callback, JNDI_NAME_PREFIX, reset,
 * getEncryptedPassword and getSystemProxy used below are not declared here and come from the
 * superclass.
 */
public final class ProxyFactoryJBossImpl extends ProxyFactory {

    /**
     * Marks an RMI URI. _loginRMIProxy only parses nodes out of URIs that contain it, and
     * extractOneNode strips its length from the front and puts it back on each node it returns.
     */
    private static final String RMI_URL_PREFIX = "remote://";
    /**
     * Name of the system property that authenticate reads for the minimum time, in milliseconds, a
     * failed node attempt must take before the next cluster node is tried; the next constant is
     * its default, parsed with Integer.parseInt.
     */
    private static final String BAD_LOGIN_RESPONSE_TIME_NAME = "BadLoginResponseTime";
    private static final String BAD_LOGIN_RESPONSE_TIME_VALUE = "500";
    /**
     * The only two status values authenticate returns.
     */
    private static final int AUTHENTICATION_STATUS_FAILED = -1;
    private static final int AUTHENTICATION_STATUS_SUCCESS = 0;
    /**
     * Passed as string property values to the EJB client; the read timeout of 35000 spans three
     * full heartbeat intervals of 10000, so several heartbeats fall inside one read-timeout
     * window.
     */
    private static final String HEARTBEAT_INTERVAL = "10000";
    private static final String HEARTBEAT_READ_TIMEOUT = "35000";
    /**
     * Shared by every instance and created lazily by the first connectRMI; this class never
     * replaces it afterwards.
     */
    private static InitialContext initialContext = null;
    /**
     * True only while performAuthentication probes the system proxy; createRMIProxy checks it so
     * it does not re-run loginRMIProxy during that probe.
     */
    private boolean isAuthenticating = false;
    /**
     * Static, so cached selectors are shared by all factory instances; _loginRMIProxy adds entries
     * and nothing in this class removes them.
     */
    private static Hashtable<String, ContextSelector<EJBClientContext>> ejbClientContextMap = new Hashtable<String, ContextSelector<EJBClientContext>>();

    /**
     * Constructor for RMI mode.
     *
     * @param serverURL String, The server URL.
     * @param protocol  The protocol type.
     * @throws AlleviaProxyException An error occured.
     */
    public ProxyFactoryJBossImpl(String serverURL, short protocol) throws AlleviaProxyException {
        super(serverURL, protocol);
        // Overwrites the inherited prefix after the superclass constructor has run; it uses the
        // ejb: naming scheme that the package registered in connectRMI resolves.
        JNDI_NAME_PREFIX = "ejb:FTPC-EAR/FTPC-EJB/";
    }

    /**
     * Constructor for SOAP mode.
     *
     * @param serverURL String, The server URL.
     * @param protocol  The protocol type.
     * @throws AlleviaProxyException An error occured.
     */
    public ProxyFactoryJBossImpl(String serverURL, String protocol) throws AlleviaProxyException {
        super(serverURL, protocol);
        // Same prefix as the RMI constructor, so both protocol modes share it.
        JNDI_NAME_PREFIX = "ejb:FTPC-EAR/FTPC-EJB/";
    }

    /**
     * @return JBoss Factory Context.
     */
    @Override
    protected String getInitialContextFactoryName() {
        // Handed to the superclass as a naming factory class name; connectRMI does not use it,
        // since it builds its own context from the url.pkgs property.
        return "org.jnp.interfaces.NamingContextFactory";
    }

    /**
     * Logs in with the factory's configured URL, m_iiopURL, and caches the selector under user
     * name plus password; for example, user 'op' with password 'pw' gives the key 'oppw'.
     * performAuthentication uses a different key that also includes the node URL, so the two paths
     * cache separate selectors.
     */
    @Override
    protected synchronized void loginRMIProxy(String userName, String password) throws Exception {
        String contextKey = userName + password;
        _loginRMIProxy(userName, password, m_iiopURL, contextKey);
    }

    private synchronized void _loginRMIProxy(String userName, String password, String serverRMIURI, String contextKey)
            throws Exception {
        // Client type 3 skips EJB remoting setup entirely and leaves the current selector as it
        // is.
        if (m_clientType == 3) {
            return;
        }

        // see if we already created context for this user.
        ContextSelector<EJBClientContext> selector = ejbClientContextMap.get(contextKey);
        // A cache hit reinstalls the selector built on the first call for this key, so changed
        // connection settings for an existing key have no effect.
        if (selector != null) {
            EJBClientContext.setSelector(selector);
            return;
        }

        // isCluster is set only when the URI contains both the prefix and a comma; without the
        // prefix it stays false.
        boolean isCluster = false;
        ArrayList<String> rmiURIs = new ArrayList<String>();
        if (serverRMIURI.contains(RMI_URL_PREFIX)) {
            isCluster = serverRMIURI.contains(",");
            if (isCluster) {
                String[] nodeRMIURIs = serverRMIURI.split(",");
                for (int i = 0; i < nodeRMIURIs.length; i++) {
                    if (i == 0) {
                        int idx = nodeRMIURIs[0].lastIndexOf("/");
                        rmiURIs.add(nodeRMIURIs[i].substring(idx + 1));
                    } else {
                        rmiURIs.add(nodeRMIURIs[i]);
                    }
                }
            } else {
                int idx = serverRMIURI.lastIndexOf("/");
                rmiURIs.add(serverRMIURI.substring(idx + 1));
            }
        }

        Properties clientProps = new Properties();

        String connectionName = "";
        // A single node gets one connection named default that carries its own timeout, keep-alive
        // and heartbeat options; a cluster gets one named connection per node plus a cluster entry
        // named ejb that carries those options.
        if (!isCluster) {

            clientProps.put("endpoint.name", "client-endpoint");
            clientProps.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "false");
            clientProps.put("remote.connections", "default");
            // Host is the text before the first colon and port the text after it; for 'h1:4447'
            // that is 'h1' and '4447'.
            clientProps.put("remote.connection.default.host", rmiURIs.get(0).split(":")[0]);
            clientProps.put("remote.connection.default.port", rmiURIs.get(0).split(":")[1]);
            // disable anonymous login.
            clientProps.put("remote.connection.default.connect.options.org.xnio.Options.SASL_POLICY_NOANONYMOUS",
                    "true");
            // Excludes the JBOSS-LOCAL-USER SASL mechanism from negotiation, alongside the ban on
            // anonymous login above.
            clientProps.put(
                    "remote.connection.default.connect.options.org.xnio.Options.SASL_DISALLOWED_MECHANISMS",
                    "JBOSS-LOCAL-USER");
            clientProps.put("remote.connection.default.connect.options.org.xnio.Options.SASL_POLICY_NOPLAINTEXT",
                    "false");
            clientProps.put("remote.connection.default.connect.options.org.xnio.Options.READ_TIMEOUT",
                    HEARTBEAT_READ_TIMEOUT);

            clientProps.put("remote.connection.default.connect.options.org.xnio.Options.KEEP_ALIVE", "true");
            clientProps
                    .put("remote.connection.default.connect.options.org.jboss.remoting3.RemotingOptions.HEARTBEAT_INTERVAL",
                            HEARTBEAT_INTERVAL);

            // if a user name and password are given, set them on the connection.
            if (userName != null && password != null) {

                // Credentials are set only when both are non-null; if either is null the
                // connection has none, and anonymous login is still disallowed.
                clientProps.put("remote.connection.default.username", userName);
                clientProps.put("remote.connection.default.password", password);
            }

            // Connect timeout for this connection; in cluster mode each node connection gets the
            // same value.
            clientProps.put("remote.connection.default.connect.timeout", "30000");
        } else {

            // For three nodes the loop yields connection0, connection1 and connection2, each with
            // its own host, port, SASL options and credentials.
            for (int i = 0; i < rmiURIs.size(); i++) {
                if (i == 0) {
                    connectionName = connectionName + "connection" + i;
                } else {
                    connectionName = connectionName + ",connection" + i;
                }

                String nodeConnectionName = "connection" + i;
                clientProps.put("endpoint.name", "client-endpoint");
                clientProps.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "false");
                // connectionName grows on each pass and remote.connections is overwritten with it,
                // so after the last pass it lists every node, for example
                // 'connection0,connection1'. endpoint.name and SSL_ENABLED are also rewritten on
                // each pass with the same value.
                clientProps.put("remote.connections", connectionName);
                clientProps.put("remote.connection." + nodeConnectionName + ".host", rmiURIs.get(i).split(":")[0]);
                clientProps.put("remote.connection." + nodeConnectionName + ".port", rmiURIs.get(i).split(":")[1]);
                // disable anonymous login.
                clientProps.put(
                        "remote.connection." + nodeConnectionName + ".connect.options.org.xnio.Options.SASL_POLICY_NOANONYMOUS",
                        "true");
                clientProps.put("remote.connection." + nodeConnectionName
                        + ".connect.options.org.xnio.Options.SASL_DISALLOWED_MECHANISMS", "JBOSS-LOCAL-USER");
                clientProps.put("remote.connection." + nodeConnectionName
                        + ".connect.options.org.xnio.Options.SASL_POLICY_NOPLAINTEXT", "false");

                if (userName != null && password != null) {

                    clientProps.put("remote.connection." + nodeConnectionName + ".username", userName);
                    clientProps.put("remote.connection." + nodeConnectionName + ".password", password);

                    // for cluster mode.
                    clientProps.put("remote.cluster.ejb.username", userName);
                    // The same credentials are copied to the ejb cluster entry and rewritten with
                    // identical values on each pass.
                    clientProps.put("remote.cluster.ejb.password", password);

                }
                clientProps.put("remote.connection." + nodeConnectionName + ".connect.timeout", "30000");
            }

            // Declares the single cluster named ejb; read timeout, keep-alive and heartbeat are
            // set here for the cluster rather than for each node connection.
            clientProps.put("remote.clusters", "ejb");
            clientProps.put(
                    "remote.cluster.ejb.connect.options.org.xnio.Options.SASL_POLICY_NOANONYMOUS",
                    "true");
            clientProps.put("remote.cluster.ejb.connect.options.org.xnio.Options.SASL_POLICY_NOPLAINTEXT", "false");
            // turn on the timeout here.
            clientProps.put("remote.cluster.ejb.connect.options.org.xnio.Options.READ_TIMEOUT",
                    HEARTBEAT_READ_TIMEOUT);
            clientProps.put("remote.cluster.ejb.connect.options.org.xnio.Options.KEEP_ALIVE", "true");
            clientProps
                    .put("remote.cluster.ejb.connect.options.org.jboss.remoting3.RemotingOptions.HEARTBEAT_INTERVAL",
                            HEARTBEAT_INTERVAL);
        }

        // Create the selector using the configuration and save the ref to selector.
        PropertiesBasedEJBClientConfiguration config = new PropertiesBasedEJBClientConfiguration(clientProps);
        // If building the selector throws, setSelector and the map put are never reached, so both
        // the global selector and the cache stay unchanged.
        selector = new ConfigBasedEJBClientContextSelector(config);
        EJBClientContext.setSelector(selector);
        // Cached under the caller's key, which both callers build from the password, so later
        // calls with the same key skip all of the above.
        ejbClientContextMap.put(contextKey, selector);
    }

    /**
     * Delegates to the superclass while holding this instance's lock; the private static selector
     * cache is out of the superclass's reach and stays as it is.
     */
    @Override
    protected synchronized void logoutRMI() throws Exception {
        super.logoutRMI();
    }

    /**
     * Same as logoutRMI, for the SOAP protocol.
     */
    @Override
    protected synchronized void logoutSOAP() throws Exception {
        super.logoutSOAP();
    }

    public void _logoutSoap(Object proxy) throws Exception {
        BindingProvider bp = (BindingProvider) proxy;
        Object ctxt = null;
    }

    /**
     * Returns the shared naming context after authenticating with the stored user against
     * m_iiopURL. Any exception from authentication propagates, and the finally block puts
     * m_loggedIn, m_protocol and m_rmiContext back as they were, so the caller's login state is
     * the same afterwards whether this succeeds or fails. That restore also undoes the m_loggedIn
     * = true set by performAuthentication.
     */
    @Override
    protected InitialContext connectRMI(String uriSpecs) throws Exception {
        // Saved so the temporary values set below cannot outlast this call.
        boolean oldLoggedIn = m_loggedIn;
        short oldProtocol = m_protocol;
        InitialContext oldRmiContext = m_rmiContext;
        InitialContext rc = null;
        try {
            // Try to login using new context within the try/catch block.
            if (initialContext == null) {
                // org.jboss.ejb.client.naming resolves ejb: names, so lookups through this context
                // go through the EJB client selector installed by _loginRMIProxy.
                Properties props = new Properties();
                props.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
                initialContext = new InitialContext(props);
            }

            // Protocol 2 and this context stay in effect only while authentication runs.
            m_protocol = 2;
            m_rmiContext = initialContext;
            // With no stored user or password, no authentication runs and the context is returned
            // as it is.
            if (m_userName != null && m_password != null) {
                // authenticate gets the value from getEncryptedPassword rather than m_password,
                // and it starts at node index 0.
                String psswd = getEncryptedPassword();
                int authenticateStatus = authenticate(0, m_userName, psswd, m_iiopURL);
                if (authenticateStatus == AUTHENTICATION_STATUS_FAILED)
                    throw new Exception("Authentication using RMI has failed.");
            }
            rc = initialContext;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Restore original context for processing outside of login.
            m_loggedIn = oldLoggedIn;
            m_protocol = oldProtocol;
            m_rmiContext = oldRmiContext;
        }
        return rc;
    }

    /**
     * Before building a proxy, a logged-in factory reinstalls its own selector through
     * loginRMIProxy, because another login may have changed the global selector in the meantime.
     * The interface is matched exactly with equals, so a subinterface or an implementing class
     * falls through to IllegalArgumentException. Each RMI class needs a constructor taking
     * InitialContext, String and ProxyFactoryCallback.
     */
    @Override
    protected Object createRMIProxy(Class oClass, InitialContext rmiContext, String rmiURI)
            throws Exception {
        // Skipped while isAuthenticating is set, so the per-node selector that
        // performAuthentication has just installed stays in force during its probe instead of
        // being replaced by the selector for m_iiopURL.
        if ((m_loggedIn) && (!isAuthenticating)) {
            loginRMIProxy(m_userName, getEncryptedPassword());
        }

        if (oClass.equals(AccessControl.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.AccessControlRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ActivitySetHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ActivitySetHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(BatchHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.BatchHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(BoxHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.BoxHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(CarrierHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.CarrierHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ClientUtility.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ClientUtilityRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(Compatibility.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.CompatibilityRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(EquipmentHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.EquipmentHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(FlexibleStateModel.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.FlexibleStateModelRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(FlowLotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.FlowLotHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(LotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.LotHandlingRMIImpl", rmiContext,
                    rmiURI);
        }
        if (oClass.equals(ObjectRetrieval.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ObjectRetrievalRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ObjectRetrieval2.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ObjectRetrieval2RMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ObjectRevisionRetrieval.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ObjectRevisionRetrievalRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ObjectStorage.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ObjectStorageRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ObjectStorage2.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ObjectStorage2RMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(PalletHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.PalletHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ProductionLineHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ProductionLineHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(Security.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.SecurityRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(SecurityHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.SecurityHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        // Written in full because the simple name System means java.lang.System here, which
        // authenticate uses for getProperty.
        if (oClass.equals(com.allevia.plantops.common.services.System.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.SystemRMIImpl", rmiContext,
                    rmiURI);
        }
        if (oClass.equals(UnitHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.UnitHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(WorkCenterHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.WorkCenterHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(WorkFlowHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.WorkFlowHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(WorkOrderHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.WorkOrderHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(LabelHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.LabelHandlingRMIImpl",
                    rmiContext, rmiURI);
        }
        if (oClass.equals(ProcessExecution.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ProcessExecutionRMIImpl",
                    rmiContext, rmiURI);
        }
        
        if (oClass.equals(SublotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.SublotHandlingRMIImpl",
                    rmiContext, rmiURI);
        }

        if (oClass.equals(ProcessOrderHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.rmiImpl.ProcessOrderHandlingRMIImpl",
                    rmiContext, rmiURI);
        }

        // Reached for any interface not listed above; a null oClass throws NullPointerException at
        // the first equals instead.
        throw new IllegalArgumentException("Invalid service name:" + oClass.getName());
    }

    /**
     * Covers the same interfaces as createRMIProxy, but builds each class from the SOAP URI alone
     * through a one-String constructor and installs no selector first.
     */
    @Override
    protected Object createSOAPProxy(Class oClass, String soapURI) throws Exception {
        if (oClass.equals(AccessControl.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.AccessControlSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ActivitySetHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ActivitySetHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(BatchHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.BatchHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(BoxHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.BoxHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(CarrierHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.CarrierHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ClientUtility.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ClientUtilitySOAPImpl",
                    soapURI);
        }
        if (oClass.equals(Compatibility.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.CompatibilitySOAPImpl",
                    soapURI);
        }
        if (oClass.equals(EquipmentHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.EquipmentHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(FlexibleStateModel.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.FlexibleStateModelSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(FlowLotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.FlowLotHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(LabelHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.LabelHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(LotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.LotHandlingSOAPImpl", soapURI);
        }
        if (oClass.equals(ObjectRetrieval.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ObjectRetrievalSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ObjectRetrieval2.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ObjectRetrieval2SOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ObjectRevisionRetrieval.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ObjectRevisionRetrievalSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ObjectStorage.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ObjectStorageSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ObjectStorage2.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ObjectStorage2SOAPImpl",
                    soapURI);
        }
        if (oClass.equals(PalletHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.PalletHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ProcessExecution.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ProcessExecutionSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ProductionLineHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ProductionLineHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(Security.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.SecuritySOAPImpl", soapURI);
        }
        if (oClass.equals(SecurityHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.SecurityHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(SublotHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.SublotHandlingSOAPImpl",
                    soapURI);
        }
        // Fully qualified for the same reason as in createRMIProxy.
        if (oClass.equals(com.allevia.plantops.common.services.System.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.SystemSOAPImpl", soapURI);
        }
        if (oClass.equals(UnitHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.UnitHandlingSOAPImpl", soapURI);
        }
        if (oClass.equals(WorkCenterHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.WorkCenterHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(WorkFlowHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.WorkFlowHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(WorkOrderHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.WorkOrderHandlingSOAPImpl",
                    soapURI);
        }
        if (oClass.equals(ProcessOrderHandling.class)) {
            return newInstance("com.allevia.plantops.proxies.jboss.soapImpl.ProcessOrderHandlingSOAPImpl",
                    soapURI);
        }

        // Reached for any interface not listed above.
        throw new IllegalArgumentException("Invalid service name:" + oClass.getName());
    }

    /**
     * Loads the class by name and calls its public one-String constructor; here the parameter
     * carries the SOAP URI. A missing class or constructor surfaces as ClassNotFoundException or
     * NoSuchMethodException, and a failure inside the constructor is wrapped in
     * InvocationTargetException.
     */
    private Object newInstance(String className, String rmiURI) throws Exception {
        return Class.forName(className).getConstructor(String.class)
                .newInstance(rmiURI);
    }

    /**
     * Passes the inherited callback field as the third constructor argument; the class needs a
     * public constructor with exactly the parameter types InitialContext, String and
     * ProxyFactoryCallback.
     */
    private Object newInstance(String className, InitialContext rmiContext, String rmiURI)
            throws Exception {
        return Class
                .forName(className)
                .getConstructor(
                        new Class[]{InitialContext.class, String.class,
                                ProxyFactoryCallback.class}).newInstance(
                rmiContext, rmiURI, callback);
    }

    /**
     * Hands the subject and privileged action to RmiExecuteRetry.run and returns its result
     * unchanged.
     */
    @Override
    protected Object _run(Subject subject, PrivilegedAction highPriv)
            throws AlleviaServerException, RemoteException {
        return RmiExecuteRetry.run(subject, highPriv);
    }

    @Override
    protected UserTransaction _getUserTransaction(String clusterURL) throws Exception {
        // A null cluster URL is rejected with an unchecked exception before the EJB client is
        // asked for a transaction.
        if (clusterURL == null) {
            throw new RuntimeException(
                    "The JBoss Server must be started with the -Djboss.node.name option for UserTransaction to work.");
        }
        return EJBClient.getUserTransaction(clusterURL);
    }


    /**
     * Tries to authenticate on one node and, in a cluster, may move on to the next node by
     * recursion. nodeIdx++ passes the current index to extractOneNode and leaves the next one for
     * the recursive call; the recursion ends when extractOneNode returns null past the last node.
     * Failures are caught and logged, so the result is only ever FAILED or SUCCESS.
     */
    protected int authenticate(int nodeIdx, String userName, String password, String clusterURI)
            throws Exception {

        int status = AUTHENTICATION_STATUS_FAILED;

        String oneByOneURI = clusterURI;

        // Read on every call; a non-numeric property value throws NumberFormatException out of
        // this method.
        int badLoginResponseTime = Integer.parseInt(System.getProperty(BAD_LOGIN_RESPONSE_TIME_NAME, BAD_LOGIN_RESPONSE_TIME_VALUE));

        if (isClusterURL(clusterURI)) {
            oneByOneURI = extractOneNode(nodeIdx++, clusterURI);
            if (oneByOneURI == null)
                return status;
        }

        // The start and end times bracket only the attempt, so their difference is how many
        // milliseconds the node took to answer.
        Date start = new Date();

        try {
            performAuthentication(userName, password, oneByOneURI);
            status = AUTHENTICATION_STATUS_SUCCESS;
        } catch(Exception e) {
            EventLog.writeError("Perform authentication against node '" + oneByOneURI + "' failed.");
            status = AUTHENTICATION_STATUS_FAILED;
        }

        Date end = new Date();

        // The next node is tried only when this failure took at least badLoginResponseTime. With
        // the default 500, a failure after 600 ms moves on to the next node, while a failure after
        // 100 ms returns FAILED without trying the rest. A URL with no comma never retries.
        if (status == AUTHENTICATION_STATUS_FAILED && isClusterURL(clusterURI) &&
                ((end.getTime() - start.getTime()) >= badLoginResponseTime)) {

                status = authenticate(nodeIdx, userName, password, clusterURI);
        }

        return status;
    }

    protected String extractOneNode(int nodeIdx, String clusterURI) {
        String oneByOneURI = null;
        if (isClusterURL(clusterURI)) {
            if (clusterURI.indexOf(RMI_URL_PREFIX) >= 0) {
                // Cuts exactly the prefix length from the front, so the prefix is taken to be at
                // the start; trim applies only to the whole string, so a space after a comma stays
                // in that node.
                String[] nodes = clusterURI.substring(RMI_URL_PREFIX.length()).trim().split(",");
                if (nodes != null && nodeIdx < nodes.length) {
                    oneByOneURI = RMI_URL_PREFIX + nodes[nodeIdx];
                }
            }
        } else {
            oneByOneURI = clusterURI;
        }
        return oneByOneURI;
    }

    protected boolean isClusterURL(String clusterURI) {
        return (clusterURI.indexOf(",") >= 0);
    }

    /**
     * Installs a selector for one node and checks it with a server call. Any exception from the
     * login or the call propagates to authenticate, which treats it as a failed attempt on that
     * node.
     */
    protected void performAuthentication(String userName, String password, String rmiURL)
            throws Exception {

        // The key includes the node URL, so each pairing of node and credentials gets its own
        // cached selector.
        String key = userName + password + rmiURL;

        _loginRMIProxy(userName, password, rmiURL, key);

        reset();
        // Set before the probe; connectRMI later restores the value it saved.
        m_loggedIn = true;
        // Set only around the probe, so createRMIProxy does not replace this node's selector with
        // the one for m_iiopURL.
        isAuthenticating = true;
        try {
            // getDBInfo(null) is the server call whose exception marks this node as failed; if
            // getSystemProxy returns null, no call is made and the attempt counts as a success.
            if (getSystemProxy() != null) {
                getSystemProxy().getDBInfo(null);
            }
        } finally {
            // Cleared in finally, so a failed probe does not leave createRMIProxy skipping its
            // login step for later proxies.
            isAuthenticating = false;
        }
    }
}
