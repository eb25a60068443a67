package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.UserFilter;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUserFilterAttributes;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages users through the site user cache, and authenticates users: password checks and the
 * electronic signatures of performers and verifiers. Users are stored through the security
 * service; a new password set on a user is sent with its save.
 */
public class UserManager extends ObjectManager implements IAuditManager {

    public UserManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getUserCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null data gives null, so a retrieval that returns nothing yields no user. Any type other
        // than DUser throws, with its class name as the message.
        if (data instanceof DUser) {
            return ManagerSupport.createUser((DUser) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof User) && (newData instanceof User)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return User.class;
    }

    /**
     * A new, unsaved user with a temporary key, cached right away so later lookups find it.
     */
    public User createUser(String name) {
        // Null data makes a fresh user. The key from getNextNewKey only stands until the first
        // save returns the key the server assigned.
        User user = ManagerSupport.createUser(null, getServer());
        user.setName(name);
        ManagerSupport.getData(user).setKey(getNextNewKey());
        addObjectToCache(user);
        return user;
    }

    /*---- Current user -------------------------------------------------------------------*/

    /**
     * The logged in user; null when nobody is logged in or the user cannot be read (logged).
     */
    public User getCurrentUser() {
        try {
            return getServer().getLoggedUser();
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getCurrentUser()");
            return null;
        }
    }

    /**
     * The access privilege the session's transactions currently run under, which authentication
     * calls carry; null when none is set.
     */
    public AccessPrivilege getAuthenticationPrivilege() throws AlleviaException {
        // A key of zero or below means no privilege is set for the current transaction, so null is
        // returned without a lookup.
        long key = getServer().getTrxInfo().getCurrentTrxInfo().getAccessPrivilegeKey();
        return (key > 0) ? (AccessPrivilege) getServer().getAccessPrivilegeManager().getObject(key) : null;
    }

    /*---- Authentication -----------------------------------------------------------------*/

    /**
     * Checks the password of the user; the privilege, if given, must be held as well. Returns the
     * ticket of the authenticated user; a wrong password or missing privilege throws.
     */
    public DUserTicket validateUser(User user, String password, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The server authenticates by the name without crew, while the log below records the
            // full name.
            return getServer().getProxyFactory().getSecurityProxy().authenticateAppUser(user.getNameIgnoreCrew(), password, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "validateUser(" + user.getName() + ", ...)");
            throw toAlleviaException(e, user);
        }
    }

    /**
     * Authenticates the signature of the logged on user. With a time or a reason, the signature is
     * recorded for that time and reason.
     */
    public DUserTicket authenticateLoggedOnUserSignature(String userName, String password, String esignature, Time time,
                                                         String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The plain call is used only when both time and reason are absent. A reason without a
            // time, or a time without a reason, still takes the timed call.
            if (time == null && reason == null) {
                return getServer().getProxyFactory().getSecurityProxy().authenticateLoggedOnUserSignature(userName, password, esignature, getCurrentTrxInfo(privilege));
            }
            return getServer().getProxyFactory().getSecurityProxy().authenticateLoggedOnUserSignatureWithTime(userName, password, esignature,
                    toTimestamp(time), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "authenticateLoggedOnUserSignature(" + userName + ", ...)");
            throw toAlleviaException(e);
        }
    }

    /**
     * Authenticates the performer's electronic signature of a transaction guarded by the
     * privilege. The signature meaning and the comment are recorded with it; the call itself runs
     * under the authentication privilege.
     */
    public DUserTicket authPerformerEsignature(String userName, String password, String esignature, AccessPrivilege privilege,
                                               Time time, String comment, AccessPrivilege authenticationPrivilege) throws AlleviaException {
        try {
            // The privilege being signed for goes first as its key. The call itself runs under the
            // separate authentication privilege.
            return getServer().getProxyFactory().getSecurityProxy().authPerformerEsignature(privilegeKey(privilege), userName, password, esignature,
                    toTimestamp(time), comment, getCurrentTrxInfo(authenticationPrivilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "authPerformerEsignature(" + userName + ", ...)");
            throw toAlleviaException(e);
        }
    }

    /**
     * As authPerformerEsignature, for the verifier who approves the transaction.
     */
    public DUserTicket authVerifierEsignature(String userName, String password, String esignature, AccessPrivilege privilege,
                                              Time time, String comment, AccessPrivilege authenticationPrivilege) throws AlleviaException {
        try {
            // The verifier call takes the transaction info before the time and comment, unlike the
            // performer call. Keep each argument order as it stands.
            return getServer().getProxyFactory().getSecurityProxy().authVerifierEsignature(privilegeKey(privilege), userName, password, esignature,
                    getCurrentTrxInfo(authenticationPrivilege), toTimestamp(time), comment);
        } catch (Exception e) {
            EventLog.logException(e, this, "authVerifierEsignature(" + userName + ", ...)");
            throw toAlleviaException(e);
        }
    }

    /**
     * A missing privilege is sent as key -1.
     */
    private static long privilegeKey(AccessPrivilege privilege) {
        return (privilege == null) ? -1 : privilege.getKey();
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getUserByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getUserByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty vector without a server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new UserFilter(getServer());
        filter.addSearchBy(IUserFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to the server as is. A filter of another
            // object type throws.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.USER)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getUsers(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * Stores the user; a new password set on it is then set on the server as well.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            User user = (User) obj;
            DUser d = (DUser) ManagerSupport.getData(user);
            DTimestamp time = toTimestamp(timestamp);
            // The save and the password change below both run with the same timestamp, reason and
            // privilege.
            long key = getServer().getProxyFactory().getSecurityProxy().saveUser(d, time, reason, getCurrentTrxInfo(privilege));
            // A first save returns the server's key, which replaces the temporary one from
            // createUser.
            if (d.getKey() != key) {
                d.setKey(key);
            }
            // The password is changed only after the save succeeds, and no old password is passed.
            // If the change fails, the user is already stored and the exception still propagates.
            if (user.getPassword() != null) {
                getServer().getProxyFactory().getSystemProxy().changePassword(user.getNameIgnoreCrew(), null, user.getPassword(), time, reason,
                        getCurrentTrxInfo(privilege));
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getSecurityProxy().removeUser(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /*---- IAuditManager ------------------------------------------------------------------*/

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.USER);
    }

    /**
     * The first active revision is replaced by the cached user, so callers see the same instance
     * as the cache.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getUserRevisions(key, (short) 1, maxRevisions, null));
            for (int i = 0; i < revisions.size(); i++) {
                // The loop stops at the first active revision; any later entries stay as the
                // server returned them.
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
}
