/*
 * Connects to one application server and hands out the object managers that work against it. A
 * login runs the proxy factory's login, attaches the site cache of the server's database through
 * attachSite, clears the transaction info and the cached user, and then reads the user again
 * through getLoggedUser, which also records its key in loggedInUser. Managers are built on first
 * request by manager() in a map guarded by this instance's lock, and setSiteCache drops them
 * whenever the cache changes, because each manager binds to the caches of the site cache it was
 * created with. getObjectManager resolves an object type through a switch and a client class
 * through the static CLASS_TYPES table.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRowBase;
import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Account;
import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetTask;
import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Application;
import com.allevia.compatibility.client.ApplicationLogItem;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.Box;
import com.allevia.compatibility.client.Carrier;
import com.allevia.compatibility.client.CarrierClass;
import com.allevia.compatibility.client.Checklist;
import com.allevia.compatibility.client.ChecklistDefinition;
import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.ControlRecipe;
import com.allevia.compatibility.client.DBInfo;
import com.allevia.compatibility.client.DataCollectionSet;
import com.allevia.compatibility.client.DataDictionary;
import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.DsImage;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.DsPersistentObject;
import com.allevia.compatibility.client.EditorTask;
import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.EquipmentClass;
import com.allevia.compatibility.client.EventSheetHolder;
import com.allevia.compatibility.client.FSMConfiguration;
import com.allevia.compatibility.client.FlexibleStateModel;
import com.allevia.compatibility.client.FormTask;
import com.allevia.compatibility.client.Hierarchy;
import com.allevia.compatibility.client.InventoryBatch;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LDTagSetDefinition;
import com.allevia.compatibility.client.LDTemplate;
import com.allevia.compatibility.client.Label;
import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.client.LabelDesign;
import com.allevia.compatibility.client.LabelHistory;
import com.allevia.compatibility.client.LibraryHolder;
import com.allevia.compatibility.client.Locale;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.client.LogItem;
import com.allevia.compatibility.client.Lot;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MasterRecipe;
import com.allevia.compatibility.client.NamedFilter;
import com.allevia.compatibility.client.NamedPath;
import com.allevia.compatibility.client.ObjectStateHistory;
import com.allevia.compatibility.client.Operation;
import com.allevia.compatibility.client.Order;
import com.allevia.compatibility.client.OrderStep;
import com.allevia.compatibility.client.Pallet;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.PartClass;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.client.ProcessOrder;
import com.allevia.compatibility.client.ProcessOrderItem;
import com.allevia.compatibility.client.ProcessStep;
import com.allevia.compatibility.client.ProcessStepControlRecipe;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.client.RTBom;
import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.client.ReportDataDefinition;
import com.allevia.compatibility.client.ReportDesign;
import com.allevia.compatibility.client.ResourceCondition;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.SemanticProperty;
import com.allevia.compatibility.client.SemanticPropertySet;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.client.ServerInfo;
import com.allevia.compatibility.client.Shift;
import com.allevia.compatibility.client.Site;
import com.allevia.compatibility.client.StateProxy;
import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.client.StorageUnit;
import com.allevia.compatibility.client.StorageUnitClass;
import com.allevia.compatibility.client.StorageZone;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.SublotStorageHistory;
import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.client.Task;
import com.allevia.compatibility.client.TaskGroup;
import com.allevia.compatibility.client.TemplateRecipe;
import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.client.TestInstance;
import com.allevia.compatibility.client.UDADefinition;
import com.allevia.compatibility.client.Unit;
import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.client.UoMConversion;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.UserGroup;
import com.allevia.compatibility.client.UserSequence;
import com.allevia.compatibility.client.VPVersionConfiguration;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.client.WorkCenterClass;
import com.allevia.compatibility.client.WorkFlow;
import com.allevia.compatibility.client.WorkInstruction;
import com.allevia.compatibility.client.WorkSchedule;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.utility.TrxInfo;
import com.allevia.plantops.proxies.ProxyFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Supplier;

/**
 * The connection to one application server: the proxy factory that reaches it, the logged in
 * user, the transaction info sent with every call, and the object managers, each created on first
 * use and bound to the site cache of the server's database. Servers are created and registered by
 * ServerFactoryImpl; the first one created, and afterwards the one last logged in to, is the
 * default server used by objects that have no server of their own (deserialized objects, scripts).
 */
public class ServerImpl extends Server
{
    /** Value of loggedInUser while nobody is logged in; no object key is negative. */
    private static final long NO_USER = -1;

    /** Client class to object type (IObjectTypes) of the classes getObjectManager(Class) knows. */
    private static final Map CLASS_TYPES = new HashMap();

    /**
     * Set by the first constructor call and replaced at each successful login; every read and
     * write holds the ServerImpl class lock, which the static synchronized getter also takes.
     */
    private static ServerImpl defaultServer;

    private final ServerInfo serverInfo;
    /**
     * Every proxy the managers call comes from this factory; its own login state is also read by
     * the constructor and by isLoggedIn.
     */
    private final ProxyFactory proxyFactory;

    /**
     * The proxy factory's session belongs to whoever handed it in and outlives this server:
     * logout leaves it logged in.
     */
    private final boolean persistent;

    /**
     * One instance for the server's whole life, cleared in place at login and logout rather than
     * replaced, so a reference taken from getTrxInfo stays current.
     */
    private final TrxInfo trxInfo = new TrxInfo();
    /**
     * Taken from the JVM default once, when the server is built.
     */
    private final TimeZone timeZone = TimeZone.getDefault();

    /**
     * Null until attachSite reads it through the system proxy or a caller sets it; attachSite only
     * reads it while it is still null.
     */
    private DBInfo dbInfo;
    /**
     * Managers read their caches from it when they are created, so it must be set before any
     * manager is requested; login sets it through attachSite when it is still null.
     */
    private SiteCache siteCache;
    /**
     * Only one half of the login state: isLoggedIn also asks the proxy factory, so a session ended
     * on the factory's side reads as logged out even while this flag is true.
     */
    private boolean loggedIn;
    /**
     * Filled on demand by getLoggedUser and cleared by login and logout, so the next request reads
     * the user from the server again.
     */
    private User loggedUser;

    /**
     * Key of the logged in user; the managers compare it with the checkout user of access
     * controlled objects. Set together with the logged user.
     */
    long loggedInUser = NO_USER;

    /** The managers created so far, by class. */
    private final Map managers = new HashMap();

    /** The AT row managers, by AT definition key. */
    private final Map atManagers = new HashMap();

    /**
     * Fills CLASS_TYPES once, when the class is loaded; as the table is a HashMap, order matters
     * only for a class registered twice, where the later entry would win.
     */
    static
    {
        register(Account.class, IObjectTypes.ACCOUNT);
        register(BillOfMaterials.class, IObjectTypes.BILL_OF_MATERIALS);
        register(Box.class, IObjectTypes.BOX);
        register(Carrier.class, IObjectTypes.CARRIER);
        // The checklist definition takes the CHECKLIST type, while the Checklist client class
        // further down takes CHECKLIST_INSTANCE, so the two resolve to different managers.
        register(ChecklistDefinition.class, IObjectTypes.CHECKLIST);
        register(DataCollectionSet.class, IObjectTypes.DATA_COLLECTION_SET);
        register(Equipment.class, IObjectTypes.EQUIPMENT);
        register(DeAnzaForm.class, IObjectTypes.DE_ANZA_FORM);
        // DsImage is registered under GENERIC; the switch sends both GENERIC and DS_IMAGE to the
        // image manager, so either value reaches the same manager.
        register(DsImage.class, IObjectTypes.GENERIC);
        register(Hierarchy.class, IObjectTypes.HIERARCHY);
        register(Subroutine.class, IObjectTypes.SUBROUTINE);
        register(DsList.class, IObjectTypes.DS_LIST);
        register(Location.class, IObjectTypes.LOCATION);
        register(Lot.class, IObjectTypes.LOT);
        register(DsMessages.class, IObjectTypes.MESSAGE_PACK);
        register(Part.class, IObjectTypes.PART);
        register(DsPersistentObject.class, IObjectTypes.DS_PERSISTENT_OBJECT);
        register(ProductionLine.class, IObjectTypes.PRODUCTION_LINE);
        register(ProductionQueue.class, IObjectTypes.PRODUCTION_QUEUE);
        register(ResourceCondition.class, IObjectTypes.RESOURCE_CONDITION);
        register(ResourceRoute.class, IObjectTypes.RESOURCE_ROUTE);
        register(Route.class, IObjectTypes.ROUTE);
        register(Operation.class, IObjectTypes.OPERATION);
        // RTBom resolves through T_BILL_OF_MATERIALS to the TBom manager, apart from the
        // BillOfMaterials entry above.
        register(RTBom.class, IObjectTypes.T_BILL_OF_MATERIALS);
        register(Station.class, IObjectTypes.STATION);
        register(TestDefinition.class, IObjectTypes.TEST_DEFINITION);
        // UDA definitions use the NAMED_UDA_DEFINITION type, which the switch maps to the UDA
        // manager.
        register(UDADefinition.class, IObjectTypes.NAMED_UDA_DEFINITION);
        register(Unit.class, IObjectTypes.UNIT);
        register(User.class, IObjectTypes.USER);
        register(UserGroup.class, IObjectTypes.USER_GROUP);
        register(UserSequence.class, IObjectTypes.USER_SEQUENCE);
        register(WorkCenter.class, IObjectTypes.WORK_CENTER);
        register(WorkFlow.class, IObjectTypes.WORK_FLOW);
        register(WorkInstruction.class, IObjectTypes.WORK_INSTRUCTION);
        register(Order.class, IObjectTypes.ORDER);
        // Checklist instances get their own type and therefore their own manager, separate from
        // checklist definitions.
        register(Checklist.class, IObjectTypes.CHECKLIST_INSTANCE);
        register(ATDefinition.class, IObjectTypes.AT_DEFINITION);
        register(NamedFilter.class, IObjectTypes.NAMED_FILTER);
        register(CarrierClass.class, IObjectTypes.CARRIER_CLASS);
        register(EquipmentClass.class, IObjectTypes.EQUIPMENT_CLASS);
        register(PartClass.class, IObjectTypes.PART_CLASS);
        register(EventSheetHolder.class, IObjectTypes.EVENT_SHEET_HOLDER);
        register(Locale.class, IObjectTypes.LOCALE);
        register(UnitOfMeasure.class, IObjectTypes.UNIT_OF_MEASURE);
        register(UoMConversion.class, IObjectTypes.UOM_CONVERSION);
        register(Application.class, IObjectTypes.APPLICATION);
        register(AddOn.class, IObjectTypes.ADD_ON);
        register(AccessPrivilege.class, IObjectTypes.ACCESS_PRIVILEGE);
        register(LabelDataDefinition.class, IObjectTypes.LABEL_DATA_DEFINITION);
        register(LabelDesign.class, IObjectTypes.LABEL_DESIGN);
        register(Label.class, IObjectTypes.LABEL);
        register(Batch.class, IObjectTypes.BATCH);
        register(Sublot.class, IObjectTypes.SUBLOT);
        register(MasterRecipe.class, IObjectTypes.MASTER_RECIPE);
        register(ProcessBillOfMaterials.class, IObjectTypes.PROCESS_BOM);
        register(ProcessOrder.class, IObjectTypes.PROCESS_ORDER);
        register(ControlRecipe.class, IObjectTypes.CONTROL_RECIPE);
        register(OrderStep.class, IObjectTypes.ORDER_STEP);
        register(ReportDataDefinition.class, IObjectTypes.REPORT_DATA_DEFINITION);
        register(ReportDesign.class, IObjectTypes.REPORT_DESIGN);
        register(Report.class, IObjectTypes.REPORT);
        register(LabelHistory.class, IObjectTypes.LABEL_HISTORY);
        register(ActivitySet.class, IObjectTypes.ACTIVITY_SET);
        register(FlexibleStateModel.class, IObjectTypes.FLEXIBLE_STATE_MODEL);
        register(SemanticProperty.class, IObjectTypes.SEMANTIC_PROPERTY);
        register(SemanticPropertySet.class, IObjectTypes.SEMANTIC_PROPERTY_SET);
        register(FSMConfiguration.class, IObjectTypes.FSM_CONFIGURATION);
        // Runtime activity sets have their own type and manager, apart from the activity sets they
        // run.
        register(RuntimeActivitySet.class, IObjectTypes.RUNTIME_ACTIVITY_SET);
        register(DataDictionaryClass.class, IObjectTypes.DATA_DICTIONARY_CLASS);
        register(ObjectStateHistory.class, IObjectTypes.OBJECT_STATE_HISTORY);
        register(LibraryHolder.class, IObjectTypes.LIBRARY_HOLDER);
        register(VPVersionConfiguration.class, IObjectTypes.VP_VERSION_CONFIGURATION);
        register(DataDictionary.class, IObjectTypes.DATA_DICTIONARY);
        register(ActivitySetTask.class, IObjectTypes.ACTIVITY_SET_TASK);
        register(EditorTask.class, IObjectTypes.EDITOR_TASK);
        register(FormTask.class, IObjectTypes.FORM_TASK);
        register(TaskGroup.class, IObjectTypes.TASK_GROUP);
        // getObjectManager(Class) stops at the first registered class on the superclass chain, so
        // a class registered here is served by its own entry even when one of its superclasses is
        // registered too.
        register(Task.class, IObjectTypes.TASK);
        register(WorkCenterClass.class, IObjectTypes.WORK_CENTER_CLASS);
        register(Site.class, IObjectTypes.SITE);
        register(Area.class, IObjectTypes.AREA);
        register(LDTemplate.class, IObjectTypes.LD_TEMPLATE);
        register(LDTagSetDefinition.class, IObjectTypes.LD_TAG_SET_DEFINITION);
        register(ProcessStep.class, IObjectTypes.PROCESS_STEP);
        register(ProcessStepControlRecipe.class, IObjectTypes.PROCESS_STEP_CONTROL_RECIPE);
        register(Shift.class, IObjectTypes.SHIFT);
        register(WorkSchedule.class, IObjectTypes.WORK_SCHEDULE);
        register(LogItem.class, IObjectTypes.LOG_ITEM);
        register(Connection.class, IObjectTypes.CONNECTION);
        register(Pallet.class, IObjectTypes.PALLET);
        register(StorageUnit.class, IObjectTypes.STORAGE_UNIT);
        register(StorageUnitClass.class, IObjectTypes.STORAGE_UNIT_CLASS);
        register(StorageZone.class, IObjectTypes.STORAGE_ZONE);
        register(Port.class, IObjectTypes.PORT);
        register(TemplateRecipe.class, IObjectTypes.TEMPLATE_RECIPE);
        register(ApplicationLogItem.class, IObjectTypes.APPLICATION_LOG_ITEM);
        register(SublotStorageHistory.class, IObjectTypes.SUBLOT_STORAGE_HISTORY);
        register(StateProxy.class, IObjectTypes.STATE_PROXY);
        register(InventoryBatch.class, IObjectTypes.INVENTORY_BATCH);
        register(NamedPath.class, IObjectTypes.NAMED_PATH);
        // TestInstance shares the TEST_DEFINITION type, so getObjectManager(TestInstance.class)
        // returns the test definition manager.
        register(TestInstance.class, IObjectTypes.TEST_DEFINITION);
        // ProcessOrderItem shares the PROCESS_ORDER type and so resolves to the process order
        // manager.
        register(ProcessOrderItem.class, IObjectTypes.PROCESS_ORDER);
    }

    private static void register(Class clientClass, int objectType)
    {
        // Boxed as Short to match the short type getObjectManager(short) switches on; the cast
        // keeps only the low 16 bits of the int constant.
        CLASS_TYPES.put(clientClass, new Short((short) objectType));
    }

    /**
     * A server reached through a new proxy factory for the info's IIOP and HTTP URLs; the protocol
     * is chosen at login.
     */
    public ServerImpl(ServerInfo info) throws AlleviaProxyException
    {
        // Passes persistent as false, so logout also ends the new factory's session; a failure to
        // build the factory surfaces as AlleviaProxyException before any field is set.
        this(info, ProxyFactory.createProxyFactory(info.getIiopURL(), info.getHttpURL()), false);
    }

    /**
     * A server using the given proxy factory, which may already be logged in.
     */
    public ServerImpl(ServerInfo info, ProxyFactory factory, boolean persistent)
    {
        this.serverInfo = info;
        this.proxyFactory = factory;
        this.persistent = persistent;
        // Seeds the login flag from the factory, so a server built on a factory that is already
        // logged in counts as logged in without calling login; dbInfo and siteCache stay null
        // until set, because attachSite runs only from login.
        this.loggedIn = factory.isLoggedIn();
        // Only the first server constructed claims the default slot here; later ones become
        // default only through login. The class lock is the same one getDefaultServer and login
        // take.
        synchronized (ServerImpl.class)
        {
            if (defaultServer == null)
                defaultServer = this;
        }
    }

    public static synchronized ServerImpl getDefaultServer()
    {
        // Null until the first server has been constructed.
        return defaultServer;
    }

    public ServerInfo getServerInfo()
    {
        return serverInfo;
    }

    public ProxyFactory getProxyFactory()
    {
        return proxyFactory;
    }

    public DBInfo getDBInfo()
    {
        return dbInfo;
    }

    public void setDBInfo(DBInfo dbInfo)
    {
        // Setting it does not attach a site cache; attachSite reads the site number from it only
        // during login, and only while siteCache is still null.
        this.dbInfo = dbInfo;
    }

    public SiteCache getSiteCache()
    {
        // Null until login attaches it or a caller sets it through setSiteCache.
        return siteCache;
    }

    /**
     * Managers are bound to the caches of the site cache they were created with, so changing it
     * drops them; they are created again on next use.
     */
    public synchronized void setSiteCache(SiteCache siteCache)
    {
        // Compared by identity: passing the cache already held keeps every manager, while any
        // other value, null included, drops them all. Example: switching from the cache of site 1
        // to that of site 2 empties both maps, and the next getPartManager() call builds a manager
        // bound to site 2's caches.
        if (this.siteCache != siteCache)
        {
            managers.clear();
            // AT managers are dropped as well, although they are keyed by definition key rather
            // than by class.
            atManagers.clear();
        }
        // Assigned while still holding the instance lock that manager() also takes, so no manager
        // can be created against the old cache between the clear and this assignment.
        this.siteCache = siteCache;
    }

    /**
     * The transaction info (signature, approver, crew, shift) the managers send with each call.
     */
    public TrxInfo getTrxInfo()
    {
        // The same instance is returned every time; login and logout clear it in place.
        return trxInfo;
    }

    /**
     * The time zone times are given in to and read from the server.
     */
    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public boolean isLoggedIn()
    {
        // Both must hold: the local flag that login sets and logout clears, and the factory's own
        // session state.
        return loggedIn && proxyFactory.isLoggedIn();
    }

    /**
     * Logs the user in, attaches the site of the server's database if not done yet, and makes
     * this the default server.
     */
    public synchronized User login(String username, String password) throws AlleviaException
    {
        try
        {
            // If the credentials are rejected this throws before any field changes; the flag below
            // is set only after the factory accepts them.
            proxyFactory.login(username, password);
            // Set before attachSite and getLoggedUser, because getLoggedUser reads the user only
            // while isLoggedIn() is true.
            loggedIn = true;
            // Needs the factory's session, as it reads the database info through the system proxy;
            // it fills only dbInfo and siteCache that are still null.
            attachSite();
            // Drops the transaction info left over from the previous session.
            trxInfo.clear();
            // Forgets the previous user and its key so getLoggedUser asks the server for the one
            // just logged in instead of returning the cached one.
            loggedUser = null;
            loggedInUser = NO_USER;
            // Also stores the user's key in loggedInUser; the result is null if the server reports
            // no current user.
            User user = getLoggedUser();
            synchronized (ServerImpl.class)
            {
                // Becomes the default only after the user has been read, so a login that throws
                // before this point leaves the previous default in place.
                defaultServer = this;
            }
            return user;
        }
        catch (AlleviaException e)
        {
            // Already the client's exception type, so it is rethrown as is, without logging or
            // wrapping.
            throw e;
        }
        catch (Exception e)
        {
            // Other failures, such as proxy errors, are logged with the username and wrapped; the
            // password is left out of the log message.
            EventLog.logException(e, this, "login(" + username + ", ...)");
            throw ErrorHandling.createAlleviaException(e, this);
        }
    }

    /**
     * Reads the database info and joins the site cache of its site, shared with the other servers
     * of that site, as ServerFactoryImpl does for servers connected through a proxy factory.
     */
    private void attachSite() throws Exception
    {
        // Skipped when a caller already set the database info, so a preset value decides which
        // site is attached.
        if (dbInfo == null)
            setDBInfo(new DBInfo(proxyFactory.getSystemProxy().getDBInfo(null)));
        // Joins the cache ServerFactoryImpl keeps per site number, so servers of the same site
        // share one cache; it goes through setSiteCache, so the manager maps are reset as for any
        // change of cache.
        if (siteCache == null)
            setSiteCache(ServerFactoryImpl.getOrAddSiteCache(dbInfo.getSiteNumber()));
    }

    /**
     * Ends the user's session; a persistent proxy factory stays logged in.
     */
    public synchronized void logout() throws Exception
    {
        // With a persistent factory the session stays open for whoever owns it; only this server's
        // own view of the login is reset.
        if (!persistent)
            proxyFactory.logout();
        // Cleared even when the factory stays logged in, so isLoggedIn reads false from here on.
        loggedIn = false;
        // Forgets the user and its key together, so isAccessControlEnabled sees nobody logged in.
        loggedUser = null;
        loggedInUser = NO_USER;
        // Clears the transaction info in place; defaultServer is not touched, so this server stays
        // the default after logout.
        trxInfo.clear();
    }

    /**
     * The logged in user, read from the server on first request; null while nobody is logged in.
     */
    public synchronized User getLoggedUser() throws AlleviaException
    {
        // Asks the server only when no user is cached and both halves of the login state hold;
        // otherwise it returns the cached user, or null.
        if (loggedUser == null && isLoggedIn())
        {
            try
            {
                // Reads the user bound to the factory's current session.
                DUser data = proxyFactory.getSecurityProxy().getCurrentUser(null);
                // A null answer leaves loggedUser null, so the next call asks the server again.
                if (data != null)
                {
                    User user = ManagerSupport.createUser(data, this);
                    // With a site cache the user goes through the user manager's cache, and the
                    // instance that call returns is kept rather than the one just built; without a
                    // site cache the new user is kept uncached.
                    loggedUser = (siteCache != null) ? (User) getUserManager().addObjectToCache(user) : user;
                    // Set together with loggedUser here and cleared together with it in login and
                    // logout, so the key the managers compare checkouts against matches the logged
                    // user.
                    loggedInUser = data.getKey();
                }
            }
            catch (Exception e)
            {
                // Logged and wrapped; loggedUser stays null, so a later call tries again.
                EventLog.logException(e, this, "getLoggedUser()");
                throw ErrorHandling.createAlleviaException(e, this);
            }
        }
        return loggedUser;
    }

    /**
     * Checkouts are held by users, so access control applies while a user is logged in.
     */
    public boolean isAccessControlEnabled()
    {
        try
        {
            // Any failure to read the user turns access control off here rather than reaching the
            // caller.
            return getLoggedUser() != null;
        }
        catch (AlleviaException e)
        {
            return false;
        }
    }

    /*---- Object managers --------------------------------------------------------------*/

    /**
     * The manager of the object type (IObjectTypes), or null for a type no manager serves.
     */
    public ObjectManager getObjectManager(short objectType)
    {
        // Every case constant must be distinct for this switch to compile, so each type value
        // reaches exactly one branch; values without a case fall to default and give null.
        switch (objectType)
        {
        case IObjectTypes.ACCOUNT:
            return getAccountManager();
        case IObjectTypes.BILL_OF_MATERIALS:
            return getBomManager();
        case IObjectTypes.BOX:
            return getBoxManager();
        case IObjectTypes.CARRIER:
            return getCarrierManager();
        case IObjectTypes.CHECKLIST:
            return getChecklistManager();
        case IObjectTypes.DATA_COLLECTION_SET:
            return getDcsManager();
        case IObjectTypes.EQUIPMENT:
            return getEquipmentManager();
        case IObjectTypes.DE_ANZA_FORM:
            return getFormManager();
        case IObjectTypes.GENERIC:
        // GENERIC and DS_IMAGE fall through to the same image manager.
        case IObjectTypes.DS_IMAGE:
            return getImageManager();
        case IObjectTypes.HIERARCHY:
            return getHierarchyManager();
        case IObjectTypes.SUBROUTINE:
            return getSubroutineManager();
        case IObjectTypes.DS_LIST:
            return getListManager();
        case IObjectTypes.LOCATION:
            return getLocationManager();
        case IObjectTypes.LOT:
            return getLotManager();
        case IObjectTypes.MESSAGE_PACK:
            return getMessagesManager();
        case IObjectTypes.PART:
            return getPartManager();
        case IObjectTypes.DS_PERSISTENT_OBJECT:
            return getPersistentObjectManager();
        case IObjectTypes.PRODUCTION_LINE:
            return getProductionLineManager();
        case IObjectTypes.PRODUCTION_QUEUE:
            return getProductionQueueManager();
        case IObjectTypes.RESOURCE_CONDITION:
            return getResourceConditionManager();
        case IObjectTypes.RESOURCE_ROUTE:
            return getResourceRouteManager();
        case IObjectTypes.ROUTE:
            return getRouteManager();
        case IObjectTypes.OPERATION:
            return getOperationManager();
        case IObjectTypes.T_BILL_OF_MATERIALS:
            return getTBomManager();
        case IObjectTypes.STATION:
            return getStationManager();
        case IObjectTypes.TEST_DEFINITION:
            return getTestDefinitionManager();
        case IObjectTypes.NAMED_UDA_DEFINITION:
            return getUDAManager();
        case IObjectTypes.UNIT:
            return getUnitManager();
        case IObjectTypes.USER:
            return getUserManager();
        case IObjectTypes.USER_GROUP:
            return getUserGroupManager();
        case IObjectTypes.USER_SEQUENCE:
            return getUserSequenceManager();
        case IObjectTypes.WORK_CENTER:
            return getWorkCenterManager();
        case IObjectTypes.WORK_FLOW:
            return getWorkFlowManager();
        case IObjectTypes.WORK_INSTRUCTION:
            return getWorkInstructionManager();
        case IObjectTypes.ORDER:
            return getOrderManager();
        case IObjectTypes.CHECKLIST_INSTANCE:
            return getChecklistInstanceManager();
        case IObjectTypes.AT_DEFINITION:
            return getATDefinitionManager();
        case IObjectTypes.NAMED_FILTER:
            return getNamedFilterManager();
        case IObjectTypes.CARRIER_CLASS:
            return getCarrierClassManager();
        case IObjectTypes.EQUIPMENT_CLASS:
            return getEquipmentClassManager();
        case IObjectTypes.PART_CLASS:
            return getPartClassManager();
        case IObjectTypes.EVENT_SHEET_HOLDER:
            return getEventSheetManager();
        case IObjectTypes.LOCALE:
            return getLocaleManager();
        case IObjectTypes.UNIT_OF_MEASURE:
            return getUnitOfMeasureManager();
        case IObjectTypes.UOM_CONVERSION:
            return getUoMConversionManager();
        case IObjectTypes.APPLICATION:
            return getApplicationManager();
        case IObjectTypes.ADD_ON:
            return getAddOnManager();
        // No class registered in CLASS_TYPES maps to CUD_SUPPORT, so only callers that pass this
        // type value reach this case.
        case IObjectTypes.CUD_SUPPORT:
            return getCUDSupportManager();
        case IObjectTypes.ACCESS_PRIVILEGE:
            return getAccessPrivilegeManager();
        case IObjectTypes.LABEL_DATA_DEFINITION:
            return getLabelDataDefinitionManager();
        case IObjectTypes.LABEL_DESIGN:
            return getLabelDesignManager();
        case IObjectTypes.LABEL:
            return getLabelManager();
        case IObjectTypes.BATCH:
            return getBatchManager();
        case IObjectTypes.SUBLOT:
            return getSublotManager();
        case IObjectTypes.MASTER_RECIPE:
            return getMasterRecipeManager();
        case IObjectTypes.PROCESS_BOM:
            return getProcessBomManager();
        case IObjectTypes.PROCESS_ORDER:
            return getProcessOrderManager();
        case IObjectTypes.CONTROL_RECIPE:
            return getControlRecipeManager();
        case IObjectTypes.ORDER_STEP:
            return getOrderStepManager();
        case IObjectTypes.REPORT_DATA_DEFINITION:
            return getReportDataDefinitionManager();
        case IObjectTypes.REPORT_DESIGN:
            return getReportDesignManager();
        case IObjectTypes.REPORT:
            return getReportManager();
        case IObjectTypes.LABEL_HISTORY:
            return getLabelHistoryManager();
        case IObjectTypes.ACTIVITY_SET:
            return getActivitySetManager();
        case IObjectTypes.FLEXIBLE_STATE_MODEL:
            return getFlexibleStateModelManager();
        case IObjectTypes.SEMANTIC_PROPERTY:
            return getSemanticPropertyManager();
        case IObjectTypes.SEMANTIC_PROPERTY_SET:
            return getSemanticPropertySetManager();
        case IObjectTypes.FSM_CONFIGURATION:
            return getFSMConfigurationManager();
        case IObjectTypes.RUNTIME_ACTIVITY_SET:
            return getRuntimeActivitySetManager();
        case IObjectTypes.DATA_DICTIONARY_CLASS:
            return getDataDictionaryClassManager();
        case IObjectTypes.OBJECT_STATE_HISTORY:
            return getObjectStateHistoryManager();
        case IObjectTypes.LIBRARY_HOLDER:
            return getLibraryHolderManager();
        case IObjectTypes.VP_VERSION_CONFIGURATION:
            return getVPVersionConfigurationManager();
        case IObjectTypes.DATA_DICTIONARY:
            return getDataDictionaryManager();
        case IObjectTypes.ACTIVITY_SET_TASK:
            return getActivitySetTaskManager();
        case IObjectTypes.EDITOR_TASK:
            return getEditorTaskManager();
        case IObjectTypes.FORM_TASK:
            return getFormTaskManager();
        case IObjectTypes.TASK_GROUP:
            return getTaskGroupManager();
        case IObjectTypes.TASK:
            return getTaskManager();
        case IObjectTypes.WORK_CENTER_CLASS:
            return getWorkCenterClassManager();
        case IObjectTypes.SITE:
            return getSiteManager();
        case IObjectTypes.AREA:
            return getAreaManager();
        case IObjectTypes.LD_TEMPLATE:
            return getLDTemplateManager();
        case IObjectTypes.LD_TAG_SET_DEFINITION:
            return getLDTagSetDefinitionManager();
        case IObjectTypes.PROCESS_STEP:
            return getProcessStepManager();
        case IObjectTypes.PROCESS_STEP_CONTROL_RECIPE:
            return getProcessStepControlRecipeManager();
        case IObjectTypes.SHIFT:
            return getShiftManager();
        case IObjectTypes.WORK_SCHEDULE:
            return getWorkScheduleManager();
        case IObjectTypes.LOG_ITEM:
            return getLogItemManager();
        case IObjectTypes.CONNECTION:
            return getConnectionManager();
        case IObjectTypes.PALLET:
            return getPalletManager();
        case IObjectTypes.STORAGE_UNIT:
            return getStorageUnitManager();
        case IObjectTypes.STORAGE_UNIT_CLASS:
            return getStorageUnitClassManager();
        case IObjectTypes.STORAGE_ZONE:
            return getStorageZoneManager();
        case IObjectTypes.PORT:
            return getPortManager();
        case IObjectTypes.TEMPLATE_RECIPE:
            return getTemplateRecipeManager();
        case IObjectTypes.APPLICATION_LOG_ITEM:
            return getApplicationLogItemManager();
        case IObjectTypes.SUBLOT_STORAGE_HISTORY:
            return getSublotStorageHistoryManager();
        case IObjectTypes.STATE_PROXY:
            return getStateProxyManager();
        case IObjectTypes.INVENTORY_BATCH:
            return getInventoryBatchManager();
        case IObjectTypes.NAMED_PATH:
            return getNamedPathManager();
        // Covers every type no manager serves, including any value produced by a cast of an
        // unknown number.
        default:
            return null;
        }
    }

    /**
     * The manager of the client class or of its nearest superclass that has one; null if none.
     */
    public ObjectManager getObjectManager(Class clientClass)
    {
        // Walks superclasses only, never interfaces. Example: a class that is not in the table but
        // extends Part resolves through Part to the part manager.
        for (Class c = clientClass; c != null; c = c.getSuperclass())
        {
            // The table holds boxed Short values, unboxed below for the switch.
            Short type = (Short) CLASS_TYPES.get(c);
            if (type != null)
                return getObjectManager(type.shortValue());
        }
        // Reached when no class up to Object is registered, and at once for a null argument, for
        // which the loop body never runs.
        return null;
    }

    /**
     * As getObjectManager(Class), except that AT rows are managed per AT definition: for them the
     * parent must be the definition.
     */
    public ObjectManager getObjectManager(Class clientClass, Keyed parent)
    {
        // Checked before the class table, so row classes never resolve through CLASS_TYPES; a
        // parent that is not an AT definition yields null, and a null class goes on to
        // getObjectManager(Class), which returns null.
        if (clientClass != null && ATRowBase.class.isAssignableFrom(clientClass))
            return (parent instanceof ATDefinition) ? getATManager((ATDefinition) parent) : null;
        return getObjectManager(clientClass);
    }

    /**
     * The manager of the rows of the AT definition, one per definition.
     */
    public synchronized ATManager getATManager(ATDefinition definition)
    {
        // A null definition is an error here, unlike the class lookups, which answer null.
        if (definition == null)
            throw new IllegalArgumentException("No AT definition given");
        // Keyed by the definition's key, so two definition objects with the same key, say a cached
        // one and a reloaded one with key 42, share one manager built for whichever was asked for
        // first.
        Long key = new Long(definition.getKey());
        ATManager manager = (ATManager) atManagers.get(key);
        // Looked up and stored under the instance lock, so concurrent callers for one definition
        // get the same manager.
        if (manager == null)
        {
            manager = new ATManager(this, definition);
            atManagers.put(key, manager);
        }
        return manager;
    }

    /**
     * The manager of the class, created by the factory on first request.
     */
    private synchronized <M> M manager(Class<M> type, Supplier<M> factory)
    {
        // Keyed by the manager's own class, so each getter's class literal names its slot.
        Object manager = managers.get(type);
        if (manager == null)
        {
            // The factory runs while this instance is locked: a constructor that calls another
            // getter on the same thread re-enters the lock, while other threads wait until the
            // manager is stored.
            manager = factory.get();
            managers.put(type, manager);
        }
        // type.cast checks the stored object against the requested class; each slot is written
        // only by the getter for that class, so the check holds.
        return type.cast(manager);
    }

    public ATDefinitionManager getATDefinitionManager()
    {
        // Each getter below follows this pattern: the manager class is the key, and the lambda
        // builds the manager with this server on first use; constructors such as those of
        // RuntimeActivitySetManager and SemanticPropertyManager read their caches from
        // getSiteCache().
        return manager(ATDefinitionManager.class, () -> new ATDefinitionManager(this));
    }

    public AccessPrivilegeManager getAccessPrivilegeManager()
    {
        return manager(AccessPrivilegeManager.class, () -> new AccessPrivilegeManager(this));
    }

    public AccountManager getAccountManager()
    {
        return manager(AccountManager.class, () -> new AccountManager(this));
    }

    public ActivitySetManager getActivitySetManager()
    {
        return manager(ActivitySetManager.class, () -> new ActivitySetManager(this));
    }

    public ActivitySetTaskManager getActivitySetTaskManager()
    {
        return manager(ActivitySetTaskManager.class, () -> new ActivitySetTaskManager(this));
    }

    public AddOnManager getAddOnManager()
    {
        return manager(AddOnManager.class, () -> new AddOnManager(this));
    }

    public ApplicationLogItemManager getApplicationLogItemManager()
    {
        return manager(ApplicationLogItemManager.class, () -> new ApplicationLogItemManager(this));
    }

    public ApplicationManager getApplicationManager()
    {
        return manager(ApplicationManager.class, () -> new ApplicationManager(this));
    }

    public AreaManager getAreaManager()
    {
        return manager(AreaManager.class, () -> new AreaManager(this));
    }

    public BatchManager getBatchManager()
    {
        return manager(BatchManager.class, () -> new BatchManager(this));
    }

    public BomManager getBomManager()
    {
        return manager(BomManager.class, () -> new BomManager(this));
    }

    public BoxManager getBoxManager()
    {
        return manager(BoxManager.class, () -> new BoxManager(this));
    }

    public CUDSupportManager getCUDSupportManager()
    {
        return manager(CUDSupportManager.class, () -> new CUDSupportManager(this));
    }

    public CarrierClassManager getCarrierClassManager()
    {
        return manager(CarrierClassManager.class, () -> new CarrierClassManager(this));
    }

    public CarrierManager getCarrierManager()
    {
        return manager(CarrierManager.class, () -> new CarrierManager(this));
    }

    public ChecklistInstanceManager getChecklistInstanceManager()
    {
        return manager(ChecklistInstanceManager.class, () -> new ChecklistInstanceManager(this));
    }

    /**
     * Serves the CHECKLIST type, which ChecklistDefinition maps to; Checklist instances go to the
     * checklist instance manager.
     */
    public ChecklistManager getChecklistManager()
    {
        return manager(ChecklistManager.class, () -> new ChecklistManager(this));
    }

    public ConnectableManager getConnectableManager()
    {
        return manager(ConnectableManager.class, () -> new ConnectableManager(this));
    }

    public ConnectionManager getConnectionManager()
    {
        return manager(ConnectionManager.class, () -> new ConnectionManager(this));
    }

    public ControlRecipeManager getControlRecipeManager()
    {
        return manager(ControlRecipeManager.class, () -> new ControlRecipeManager(this));
    }

    public DataDictionaryClassManager getDataDictionaryClassManager()
    {
        return manager(DataDictionaryClassManager.class, () -> new DataDictionaryClassManager(this));
    }

    public DataDictionaryManager getDataDictionaryManager()
    {
        return manager(DataDictionaryManager.class, () -> new DataDictionaryManager(this));
    }

    public DcsManager getDcsManager()
    {
        return manager(DcsManager.class, () -> new DcsManager(this));
    }

    public EditorTaskManager getEditorTaskManager()
    {
        return manager(EditorTaskManager.class, () -> new EditorTaskManager(this));
    }

    public EquipmentClassManager getEquipmentClassManager()
    {
        return manager(EquipmentClassManager.class, () -> new EquipmentClassManager(this));
    }

    public EquipmentManager getEquipmentManager()
    {
        return manager(EquipmentManager.class, () -> new EquipmentManager(this));
    }

    public EventSheetManager getEventSheetManager()
    {
        return manager(EventSheetManager.class, () -> new EventSheetManager(this));
    }

    public FSMConfigurationManager getFSMConfigurationManager()
    {
        return manager(FSMConfigurationManager.class, () -> new FSMConfigurationManager(this));
    }

    public FlexibleStateModelManager getFlexibleStateModelManager()
    {
        return manager(FlexibleStateModelManager.class, () -> new FlexibleStateModelManager(this));
    }

    public FormManager getFormManager()
    {
        return manager(FormManager.class, () -> new FormManager(this));
    }

    public FormTaskManager getFormTaskManager()
    {
        return manager(FormTaskManager.class, () -> new FormTaskManager(this));
    }

    public GlobalPropertyConfigManager getGlobalPropertyConfigManager()
    {
        return manager(GlobalPropertyConfigManager.class, () -> new GlobalPropertyConfigManager(this));
    }

    public HierarchyManager getHierarchyManager()
    {
        return manager(HierarchyManager.class, () -> new HierarchyManager(this));
    }

    /**
     * Serves GENERIC, DS_IMAGE and the DsImage class.
     */
    public ImageManager getImageManager()
    {
        return manager(ImageManager.class, () -> new ImageManager(this));
    }

    public InventoryBatchManager getInventoryBatchManager()
    {
        return manager(InventoryBatchManager.class, () -> new InventoryBatchManager(this));
    }

    public LDTagSetDefinitionManager getLDTagSetDefinitionManager()
    {
        return manager(LDTagSetDefinitionManager.class, () -> new LDTagSetDefinitionManager(this));
    }

    public LDTemplateManager getLDTemplateManager()
    {
        return manager(LDTemplateManager.class, () -> new LDTemplateManager(this));
    }

    public LabelDataDefinitionManager getLabelDataDefinitionManager()
    {
        return manager(LabelDataDefinitionManager.class, () -> new LabelDataDefinitionManager(this));
    }

    public LabelDesignManager getLabelDesignManager()
    {
        return manager(LabelDesignManager.class, () -> new LabelDesignManager(this));
    }

    public LabelHistoryManager getLabelHistoryManager()
    {
        return manager(LabelHistoryManager.class, () -> new LabelHistoryManager(this));
    }

    public LabelManager getLabelManager()
    {
        return manager(LabelManager.class, () -> new LabelManager(this));
    }

    public LibraryHolderManager getLibraryHolderManager()
    {
        return manager(LibraryHolderManager.class, () -> new LibraryHolderManager(this));
    }

    public ListManager getListManager()
    {
        return manager(ListManager.class, () -> new ListManager(this));
    }

    public LocaleManager getLocaleManager()
    {
        return manager(LocaleManager.class, () -> new LocaleManager(this));
    }

    public LocationManager getLocationManager()
    {
        return manager(LocationManager.class, () -> new LocationManager(this));
    }

    public LogItemManager getLogItemManager()
    {
        return manager(LogItemManager.class, () -> new LogItemManager(this));
    }

    public LotManager getLotManager()
    {
        return manager(LotManager.class, () -> new LotManager(this));
    }

    public MasterRecipeManager getMasterRecipeManager()
    {
        return manager(MasterRecipeManager.class, () -> new MasterRecipeManager(this));
    }

    public MessagesManager getMessagesManager()
    {
        return manager(MessagesManager.class, () -> new MessagesManager(this));
    }

    public NamedFilterManager getNamedFilterManager()
    {
        return manager(NamedFilterManager.class, () -> new NamedFilterManager(this));
    }

    public NamedPathManager getNamedPathManager()
    {
        return manager(NamedPathManager.class, () -> new NamedPathManager(this));
    }

    public ObjectStateHistoryManager getObjectStateHistoryManager()
    {
        return manager(ObjectStateHistoryManager.class, () -> new ObjectStateHistoryManager(this));
    }

    public OperationManager getOperationManager()
    {
        return manager(OperationManager.class, () -> new OperationManager(this));
    }

    public OrderManager getOrderManager()
    {
        return manager(OrderManager.class, () -> new OrderManager(this));
    }

    public OrderStepManager getOrderStepManager()
    {
        return manager(OrderStepManager.class, () -> new OrderStepManager(this));
    }

    public PalletManager getPalletManager()
    {
        return manager(PalletManager.class, () -> new PalletManager(this));
    }

    public ParameterManager getParameterManager()
    {
        return manager(ParameterManager.class, () -> new ParameterManager(this));
    }

    public PartClassManager getPartClassManager()
    {
        return manager(PartClassManager.class, () -> new PartClassManager(this));
    }

    public PartManager getPartManager()
    {
        return manager(PartManager.class, () -> new PartManager(this));
    }

    public PersistentObjectManager getPersistentObjectManager()
    {
        return manager(PersistentObjectManager.class, () -> new PersistentObjectManager(this));
    }

    public PortManager getPortManager()
    {
        return manager(PortManager.class, () -> new PortManager(this));
    }

    public ProcessBomManager getProcessBomManager()
    {
        return manager(ProcessBomManager.class, () -> new ProcessBomManager(this));
    }

    public ProcessOrderManager getProcessOrderManager()
    {
        // Also serves ProcessOrderItem, through the PROCESS_ORDER type.
        return manager(ProcessOrderManager.class, () -> new ProcessOrderManager(this));
    }

    public ProcessStepControlRecipeManager getProcessStepControlRecipeManager()
    {
        return manager(ProcessStepControlRecipeManager.class, () -> new ProcessStepControlRecipeManager(this));
    }

    public ProcessStepManager getProcessStepManager()
    {
        return manager(ProcessStepManager.class, () -> new ProcessStepManager(this));
    }

    public ProductionLineManager getProductionLineManager()
    {
        return manager(ProductionLineManager.class, () -> new ProductionLineManager(this));
    }

    public ProductionQueueManager getProductionQueueManager()
    {
        return manager(ProductionQueueManager.class, () -> new ProductionQueueManager(this));
    }

    public ReportDataDefinitionManager getReportDataDefinitionManager()
    {
        return manager(ReportDataDefinitionManager.class, () -> new ReportDataDefinitionManager(this));
    }

    public ReportDesignManager getReportDesignManager()
    {
        return manager(ReportDesignManager.class, () -> new ReportDesignManager(this));
    }

    public ReportManager getReportManager()
    {
        return manager(ReportManager.class, () -> new ReportManager(this));
    }

    public ResourceConditionManager getResourceConditionManager()
    {
        return manager(ResourceConditionManager.class, () -> new ResourceConditionManager(this));
    }

    public ResourceRouteManager getResourceRouteManager()
    {
        return manager(ResourceRouteManager.class, () -> new ResourceRouteManager(this));
    }

    public RouteManager getRouteManager()
    {
        return manager(RouteManager.class, () -> new RouteManager(this));
    }

    public RuntimeActivitySetManager getRuntimeActivitySetManager()
    {
        // Its constructor reads the runtime activity set cache from getSiteCache(), so the site
        // cache must be set before the first call.
        return manager(RuntimeActivitySetManager.class, () -> new RuntimeActivitySetManager(this));
    }

    public SemanticPropertyManager getSemanticPropertyManager()
    {
        // Its constructor reads the semantic property cache from the site cache, so that cache
        // must be set first.
        return manager(SemanticPropertyManager.class, () -> new SemanticPropertyManager(this));
    }

    public SemanticPropertySetManager getSemanticPropertySetManager()
    {
        return manager(SemanticPropertySetManager.class, () -> new SemanticPropertySetManager(this));
    }

    public ShiftManager getShiftManager()
    {
        return manager(ShiftManager.class, () -> new ShiftManager(this));
    }

    public SiteManager getSiteManager()
    {
        return manager(SiteManager.class, () -> new SiteManager(this));
    }

    public StateProxyManager getStateProxyManager()
    {
        return manager(StateProxyManager.class, () -> new StateProxyManager(this));
    }

    public StationManager getStationManager()
    {
        return manager(StationManager.class, () -> new StationManager(this));
    }

    public StorageUnitClassManager getStorageUnitClassManager()
    {
        return manager(StorageUnitClassManager.class, () -> new StorageUnitClassManager(this));
    }

    public StorageUnitManager getStorageUnitManager()
    {
        return manager(StorageUnitManager.class, () -> new StorageUnitManager(this));
    }

    public StorageZoneManager getStorageZoneManager()
    {
        return manager(StorageZoneManager.class, () -> new StorageZoneManager(this));
    }

    public SublotManager getSublotManager()
    {
        return manager(SublotManager.class, () -> new SublotManager(this));
    }

    public SublotStorageHistoryManager getSublotStorageHistoryManager()
    {
        return manager(SublotStorageHistoryManager.class, () -> new SublotStorageHistoryManager(this));
    }

    public SubroutineManager getSubroutineManager()
    {
        return manager(SubroutineManager.class, () -> new SubroutineManager(this));
    }

    public TBomManager getTBomManager()
    {
        // Serves the T_BILL_OF_MATERIALS type and the RTBom class.
        return manager(TBomManager.class, () -> new TBomManager(this));
    }

    public TaskGroupManager getTaskGroupManager()
    {
        return manager(TaskGroupManager.class, () -> new TaskGroupManager(this));
    }

    public TaskManager getTaskManager()
    {
        // Unlike the other getters, this one reads the task cache here and hands it to the
        // constructor, so getSiteCache() must return a cache the first time it runs.
        return manager(TaskManager.class, () -> new TaskManager(this, getSiteCache().getTaskCache()));
    }

    public TemplateRecipeManager getTemplateRecipeManager()
    {
        return manager(TemplateRecipeManager.class, () -> new TemplateRecipeManager(this));
    }

    public TestDefinitionManager getTestDefinitionManager()
    {
        // Also returned for TestInstance, which is registered under TEST_DEFINITION.
        return manager(TestDefinitionManager.class, () -> new TestDefinitionManager(this));
    }

    public UDAManager getUDAManager()
    {
        return manager(UDAManager.class, () -> new UDAManager(this));
    }

    public UnitManager getUnitManager()
    {
        return manager(UnitManager.class, () -> new UnitManager(this));
    }

    public UnitOfMeasureManager getUnitOfMeasureManager()
    {
        return manager(UnitOfMeasureManager.class, () -> new UnitOfMeasureManager(this));
    }

    public UoMConversionManager getUoMConversionManager()
    {
        return manager(UoMConversionManager.class, () -> new UoMConversionManager(this));
    }

    public UserGroupManager getUserGroupManager()
    {
        return manager(UserGroupManager.class, () -> new UserGroupManager(this));
    }

    public UserManager getUserManager()
    {
        // getLoggedUser also goes through this manager to put the logged user into the user cache.
        return manager(UserManager.class, () -> new UserManager(this));
    }

    public UserSequenceManager getUserSequenceManager()
    {
        return manager(UserSequenceManager.class, () -> new UserSequenceManager(this));
    }

    public UtilityManager getUtilityManager()
    {
        return manager(UtilityManager.class, () -> new UtilityManager(this));
    }

    public VPVersionConfigurationManager getVPVersionConfigurationManager()
    {
        return manager(VPVersionConfigurationManager.class, () -> new VPVersionConfigurationManager(this));
    }

    public WorkCenterClassManager getWorkCenterClassManager()
    {
        return manager(WorkCenterClassManager.class, () -> new WorkCenterClassManager(this));
    }

    public WorkCenterManager getWorkCenterManager()
    {
        return manager(WorkCenterManager.class, () -> new WorkCenterManager(this));
    }

    public WorkFlowManager getWorkFlowManager()
    {
        return manager(WorkFlowManager.class, () -> new WorkFlowManager(this));
    }

    public WorkInstructionManager getWorkInstructionManager()
    {
        return manager(WorkInstructionManager.class, () -> new WorkInstructionManager(this));
    }

    public WorkScheduleManager getWorkScheduleManager()
    {
        // As with every getter here, the manager built is dropped when setSiteCache swaps the
        // cache, and the next call builds a new one against the new cache.
        return manager(WorkScheduleManager.class, () -> new WorkScheduleManager(this));
    }
}
