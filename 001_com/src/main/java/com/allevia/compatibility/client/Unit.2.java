package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import java.io.Serializable;
import java.util.Vector;

/**
 * A uniquely identifiable manufactured entity. A unit has a bill of materials, a part, a route,
 * a lot and a production line, and is either in RIP or in WIP state.
 */

public class Unit extends Keyed implements IBoundObject, INamedUDA, Serializable {
    
    /**
     * Cancels a hold that was placed on this Unit at the given Queue.
     *
     * @param holdTime The time of the transaction.
     * @param queue    The Queue of the hold; its parent is the Route of the hold.
     * @param holdName The name of the hold to cancel.
     * @param comment  A comment for the transaction.
     */
    public synchronized Response cancelHoldAtQueue(Time holdTime, Queue queue, String holdName, String comment) {
        // The queue's parent is cast to Route. A queue whose parent is not a Route throws
        // ClassCastException, and a null queue throws NullPointerException. Neither is turned into
        // an error Response.
        return cancelHoldAtQueue_(holdTime, ((Route) queue.getParent()).getRouteKey(), queue.getName(), holdName, comment, null);
    }

    /**
     * Cancels a hold that was placed on this Unit at the given Queue.
     *
     * @param holdTime The time of the transaction.
     * @param queue    The Queue of the hold; its parent is the Route of the hold.
     * @param holdName The name of the hold to cancel.
     * @param comment  A comment for the transaction.
     * @param group    The AccessPrivilege that authorizes the transaction.
     */
    public synchronized Response cancelHoldAtQueue(Time holdTime, Queue queue, String holdName, String comment, AccessPrivilege group) {
        // Same parent cast as the overload without a group, with the same exceptions for a null or
        // non-Route parent.
        return cancelHoldAtQueue_(holdTime, ((Route) queue.getParent()).getRouteKey(), queue.getName(), holdName, comment, group);
    }

    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     */
    public Response cancelHoldAtQueue(String routeName, String queueName, String holdName) {
        // Delegates with a null time and a null comment.
        return cancelHoldAtQueue(null, routeName, queueName, holdName, null);
    }

    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param group     The AccessPrivilege that authorizes the transaction.
     */
    public Response cancelHoldAtQueue(String routeName, String queueName, String holdName, AccessPrivilege group) {
        return cancelHoldAtQueue(null, routeName, queueName, holdName, null, group);
    }

    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param holdTime  The time of the transaction.
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param comment   A comment for the transaction.
     */
    public Response cancelHoldAtQueue(Time holdTime, String routeName, String queueName, String holdName, String comment) {
        return cancelHoldAtQueue_(holdTime, routeName, queueName, holdName, comment, null);
    }

    /**
     * Cancels a hold that was placed on this Unit.
     *
     * @param holdTime  The time of the transaction.
     * @param routeName The name of the Route that contains the queue.
     * @param queueName The name of the Queue of the hold.
     * @param holdName  The name of the hold to cancel.
     * @param comment   A comment for the transaction.
     * @param group     The AccessPrivilege that authorizes the transaction.
     */
    public Response cancelHoldAtQueue(Time holdTime, String routeName, String queueName, String holdName, String comment, AccessPrivilege group) {
        return cancelHoldAtQueue_(holdTime, routeName, queueName, holdName, comment, group);
    }

    /**
     * Shared body of both Queue-based overloads. The route is passed by key, so the hold is found
     * through the Queue's parent Route rather than by a route name.
     */
    private Response cancelHoldAtQueue_(Time holdTime, long routeKey, String queueName, String holdName, String comment, AccessPrivilege group) {
        Response response = new Response();
        try {
            // This check comes first, so a historical Unit fails before the current user is
            // fetched or anything is sent to the unit manager. Its AlleviaException is turned
            // into the returned Response by the catch below.
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            // The unit manager takes a collection of units, so this single Unit is wrapped in a
            // one-element Vector.
            Vector units = new Vector<>();
            units.addElement(this);
            response = getServerImpl().getUnitManager().cancelHoldAtQueueByName(holdTime, user, units, routeKey, queueName, holdName, comment, group);
        } catch (AlleviaException e) {
            // A failure is reported through the exception's Response instead of being thrown to
            // the caller.
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Same as the key-based variant, except the Route is named rather than keyed.
     */
    private Response cancelHoldAtQueue_(Time holdTime, String routeName, String queueName, String holdName, String comment, AccessPrivilege group) {
        Response response = new Response();
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            Vector units = new Vector<>();
            units.addElement(this);
            response = getServerImpl().getUnitManager().cancelHoldAtQueueByName(holdTime, user, units, routeName, queueName, holdName, comment, group);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /*************************************************************** Incarnation ******************************************************************/

    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param bomName     The name of the Bill of Materials.
     * @param bomRevision The revision of the Bill of Materials.
     */
    public Response changeBom(String bomName, String bomRevision) {
        return changeBom(null, bomName, bomRevision, null);
    }

    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param bomName     The name of the Bill of Materials.
     * @param bomRevision The revision of the Bill of Materials.
     * @param group       The AccessPrivilege that authorizes the transaction.
     */
    public Response changeBom(String bomName, String bomRevision, AccessPrivilege group) {
        return changeBom(null, bomName, bomRevision, null, group);
    }

    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param transactionTime The time of the transaction.
     * @param bomName         The name of the Bill of Materials.
     * @param bomRevision     The revision of the Bill of Materials.
     * @param comment         A comment for the transaction.
     */
    public Response changeBom(Time transactionTime, String bomName, String bomRevision, String comment) {
        return changeBom_(transactionTime, bomName, bomRevision, comment, null);
    }

    /**
     * Changes the bill of materials of this Unit. A historical Unit yields an error response.
     *
     * @param transactionTime The time of the transaction.
     * @param bomName         The name of the Bill of Materials.
     * @param bomRevision     The revision of the Bill of Materials.
     * @param comment         A comment for the transaction.
     * @param group           The AccessPrivilege that authorizes the transaction.
     */
    public Response changeBom(Time transactionTime, String bomName, String bomRevision, String comment, AccessPrivilege group) {
        return changeBom_(transactionTime, bomName, bomRevision, comment, group);
    }

    /**
     * Holds the root lock so the historical check and the change happen as one step with respect
     * to other lock holders.
     */
    private Response changeBom_(Time transactionTime, String bomName, String bomRevision, String comment, AccessPrivilege group) {
        synchronized (getRootLockObject()) {
            // A historical Unit returns error "0152" as a Response and never reaches the unit
            // manager. This is the same code the part and ECO methods use.
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }
            User user = getServerImpl().getUserManager().getCurrentUser();
            return getServerImpl().getUnitManager().changeBom(transactionTime, user, this, bomName, bomRevision, comment, group);
        }
    }

    /*************************************************************** Expiration *******************************************************************/

    /**
     * Changes the expiration time of this Unit.
     *
     * @param transTime      The time of the transaction.
     * @param expirationTime The new expiration time.
     * @param comment        A comment for the transaction.
     */
    public Response changeExpirationTime(Time transTime, Time expirationTime, String comment) {
        Response response = new Response();
        try {
            response = changeExpirationTime_(transTime, expirationTime, comment, null);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Changes the expiration time of this Unit.
     *
     * @param transTime      The time of the transaction.
     * @param expirationTime The new expiration time.
     * @param comment        A comment for the transaction.
     * @param authCode       The AccessPrivilege that authorizes the transaction.
     */
    public Response changeExpirationTime(Time transTime, Time expirationTime, String comment, AccessPrivilege authCode) {
        Response response = new Response();
        try {
            response = changeExpirationTime_(transTime, expirationTime, comment, authCode);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Unlike the public overloads, this method lets AlleviaException escape. Callers must catch
     * it to turn it into a Response.
     */
    protected Response changeExpirationTime_(Time transactionTime, Time expirationTime, String comment, AccessPrivilege authCode) throws AlleviaException {
        synchronized (getRootLockObject()) {
            // Throws for a historical Unit before the server call, all while the root lock is
            // held.
            disallowTransactionIfHistorical();

            Response response = getServerImpl().getUnitManager().changeExpirationTime(transactionTime, this, expirationTime, comment, authCode);
            return response;

        }
    }

    /*************************************************************** Location *********************************************************************/

    /**
     * Changes the location of this Unit.
     *
     * @param transTime    The time of the transaction.
     * @param locationName The new Location.
     * @param comment      A comment for the transaction.
     * @param authCode     The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLocation(Time transTime, Location locationName, String comment, AccessPrivilege authCode) {
        Response response = new Response();
        try {
            // Throws for a historical Unit before the server call. The catch below turns that into
            // the returned Response. This method does not take the root lock.
            disallowTransactionIfHistorical();
            response = getServerImpl().getUnitManager().changeLocation(transTime, this, locationName, comment, authCode);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /************************************************************* Lot ****************************************************************************/

    /**
     * Changes the lot of this Unit.
     *
     * @param lotKey The key of the new lot.
     */
    public Response changeLot(long lotKey) {
        return changeLot(null, lotKey, null);
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param lotKey    The key of the new lot.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(long lotKey, AccessPrivilege authGroup) {
        return changeLot(null, lotKey, null, authGroup);
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param lot The new Lot.
     */
    public Response changeLot(Lot lot) {
        // A null lot throws NullPointerException here. It is not turned into an error Response.
        return changeLot(null, lot.getLotKey(), null);
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param lot       The new Lot.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Lot lot, AccessPrivilege authGroup) {
        return changeLot(null, lot.getLotKey(), null, authGroup);
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lotKey     The key of the new lot.
     * @param transError A comment for the transaction.
     */
    public Response changeLot(Time transTime, long lotKey, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, null);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lotKey     The key of the new lot.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Time transTime, long lotKey, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lot        The new Lot.
     * @param transError A comment for the transaction.
     */
    public Response changeLot(Time transTime, Lot lot, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lot.getLotKey(), transError, null);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the lot of this Unit.
     *
     * @param transTime  The time of the transaction.
     * @param lot        The new Lot.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeLot(Time transTime, Lot lot, String transError, AccessPrivilege authGroup) {
        // The key is read before the lock is taken. A null lot therefore throws
        // NullPointerException outside the lock and is not turned into a Response.
        long lotKey = lot.getLotKey();
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeLot_(transTime, lotKey, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Callers must already hold the root lock. Every public changeLot overload with a time takes
     * it before calling here.
     */
    private void changeLot_(Time transTime, long lotKey, String transError, AccessPrivilege authGroup) throws AlleviaException {
        // Throws before the current user is fetched, so a historical Unit makes no server call.
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeLot(transTime, user, this, lotKey, transError, authGroup);

    }

    /************************************************************** On Hand Status ****************************************************************/

    /**
     * Changes the on hand status of this Unit to bad.
     */
    public Response changeOnHandStatusToBad() {
        return changeOnHandStatusToBad(null, null);
    }

    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToBad(AccessPrivilege authGroup) {
        return changeOnHandStatusToBad(null, null, authGroup);
    }

    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     */
    public Response changeOnHandStatusToBad(Time transTime, String transError) {
        return changeOnHandStatusToBad_(transTime, transError, null);
    }

    /**
     * Changes the on hand status of this Unit to bad.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToBad(Time transTime, String transError, AccessPrivilege authGroup) {
        return changeOnHandStatusToBad_(transTime, transError, authGroup);
    }

    /**
     * The lock covers the whole transaction, including the historical check. Status code 1 is
     * passed for "bad".
     */
    private Response changeOnHandStatusToBad_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response;
        synchronized (getRootLockObject()) {
            try {
                disallowTransactionIfHistorical();
                User user = getServerImpl().getUserManager().getCurrentUser();
                // status 1 is "bad"
                response = getServerImpl().getUnitManager().changeOnHandStatus(transTime, user, this, 1, transError, authGroup);
            } catch (AlleviaException e) {
                // A historical or failed transaction returns the exception's Response, still
                // inside the lock.
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the on hand status of this Unit to good.
     */
    public Response changeOnHandStatusToGood() {
        return changeOnHandStatusToGood(null, null);
    }

    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToGood(AccessPrivilege authGroup) {
        return changeOnHandStatusToGood(null, null, authGroup);
    }

    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     */
    public Response changeOnHandStatusToGood(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeOnHandStatusToGood_(transTime, transError, null);
        }
    }

    /**
     * Changes the on hand status of this Unit to good.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeOnHandStatusToGood(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeOnHandStatusToGood_(transTime, transError, authGroup);
        }
    }

    /**
     * This method takes no lock of its own. Both public overloads with a time call it while
     * holding the root lock. Status code 0 is passed for "good".
     */
    private Response changeOnHandStatusToGood_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            // status 0 is "good"
            response = getServerImpl().getUnitManager().changeOnHandStatus(transTime, user, this, 0, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /************************************************************** Part Number *******************************************************************/

    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @see #changePartOnly(String, String)
     */
    public Response changePart(String partName, String partRevision) {
        return changePart(null, partName, partRevision, null);
    }

    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePart(String partName, String partRevision, AccessPrivilege authGroup) {
        return changePart(null, partName, partRevision, null, authGroup);
    }

    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     */
    public Response changePart(Time transTime, String partName, String partRevision, String comment) {
        synchronized (getRootLockObject()) {
            return changePart_(transTime, partName, partRevision, comment, null);
        }
    }

    /**
     * Changes the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePart(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changePart_(transTime, partName, partRevision, comment, authGroup);
        }
    }

    /**
     * Callers hold the root lock. A historical Unit returns error "0152" instead of throwing,
     * unlike the methods that call disallowTransactionIfHistorical.
     */
    private Response changePart_(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        if (isHistorical()) {
            Error error = new Error("0152", null, getServer());
            return new Response(error);
        }
        User user = getServerImpl().getUserManager().getCurrentUser();
        return getServerImpl().getUnitManager().changePart(transTime, user, this, partName, partRevision, comment, authGroup);
    }

    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @see #changePart(String, String)
     */
    public Response changePartOnly(String partName, String partRevision) {
        return changePartOnly(null, partName, partRevision, null);
    }

    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePartOnly(String partName, String partRevision, AccessPrivilege authGroup) {
        return changePartOnly(null, partName, partRevision, null, authGroup);
    }

    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     */
    public Response changePartOnly(Time transTime, String partName, String partRevision, String comment) {
        synchronized (getRootLockObject()) {
            return changePartOnly_(transTime, partName, partRevision, comment, null);
        }
    }

    /**
     * Changes only the part of this Unit. A historical Unit yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param partName     The name of the new part.
     * @param partRevision The revision of the new part.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changePartOnly(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changePartOnly_(transTime, partName, partRevision, comment, authGroup);
        }
    }

    /**
     * Callers hold the root lock. The historical rule matches changePart_, but this calls the unit
     * manager's changePartOnly instead of changePart.
     */
    private Response changePartOnly_(Time transTime, String partName, String partRevision, String comment, AccessPrivilege authGroup) {
        if (isHistorical()) {
            Error error = new Error("0152", null, getServer());
            return new Response(error);
        }
        User user = getServerImpl().getUserManager().getCurrentUser();
        return getServerImpl().getUnitManager().changePartOnly(transTime, user, this, partName, partRevision, comment, authGroup);
    }

    /************************************************************* Priority ***********************************************************************/

    /**
     * Changes the priority of the unit.
     *
     * @param newPriority The new priority.
     */
    public Response changePriority(int newPriority) {
        return changePriority(null, newPriority, null);
    }

    /**
     * Changes the priority of the unit
     *
     * @param newPriority The new priority.
     * @param authGroup   The AccessPrivilege that authorizes the transaction.
     */
    public Response changePriority(int newPriority, AccessPrivilege authGroup) {
        return changePriority(null, newPriority, null, authGroup);
    }

    /**
     * Changes the priority of the unit
     *
     * @param transTime   The time of the transaction.
     * @param newPriority The new priority.
     * @param transError  A comment for the transaction.
     */
    public Response changePriority(Time transTime, int newPriority, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changePriority_(transTime, newPriority, transError);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the priority of the unit
     *
     * @param transTime   The time of the transaction.
     * @param newPriority The new priority.
     * @param transError  A comment for the transaction.
     * @param authGroup   The AccessPrivilege that authorizes the transaction.
     */
    public Response changePriority(Time transTime, int newPriority, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changePriority_(transTime, newPriority, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group
     * at all, rather than passing null.
     */
    private void changePriority_(Time transTime, int newPriority, String transError) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changePriority(transTime, user, this, newPriority, transError);
    }

    /**
     * Callers hold the root lock. Throws for a historical Unit before fetching the user.
     */
    private void changePriority_(Time transTime, int newPriority, String transError, AccessPrivilege authGroup) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changePriority(transTime, user, this, newPriority, transError, authGroup);
    }


    /*************************************************************** Production Line ************************************************************/

    /**
     * Changes the production line of the unit.
     *
     * @param lineName The name of the new production line.
     */
    public Response changeProductionLine(String lineName) {
        return changeProductionLine(null, lineName, null);
    }

    /**
     * Changes the production line of the unit.
     *
     * @param lineName  The name of the new production line.
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     */
    public Response changeProductionLine(String lineName, AccessPrivilege authGroup) {
        return changeProductionLine(null, lineName, null, authGroup);
    }

    /**
     * Changes the production line of the unit.
     *
     * @param transTime  The time of the transaction.
     * @param lineName   The name of the new production line.
     * @param transError A comment for the transaction.
     */
    public Response changeProductionLine(Time transTime, String lineName, String transError) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeProductionLine_(transTime, lineName, transError);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the production line of the unit.
     *
     * @param transTime  The time of the transaction.
     * @param lineName   The name of the new production line.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeProductionLine(Time transTime, String lineName, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeProductionLine_(transTime, lineName, transError, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group
     * rather than passing null.
     */
    private void changeProductionLine_(Time transTime, String lineName, String transError) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeProductionLine(transTime, user, this, lineName, transError);
    }

    private void changeProductionLine_(Time transTime, String lineName, String transError, AccessPrivilege authGroup) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeProductionLine(transTime, user, this, lineName, transError, authGroup);
    }

    /************************************************************** Route *************************************************************************/

    /**
     * Changes the route of this Unit.
     *
     * @param routeName The name of the new route.
     */
    public Response changeRoute(String routeName) {
        return changeRoute(null, routeName, null);
    }

    /**
     * Changes the route of this Unit.
     *
     * @param routeName The name of the new route.
     * @param authCode  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(String routeName, AccessPrivilege authCode) {
        return changeRoute(null, routeName, null, authCode);
    }

    /**
     * Changes the route of this Unit.
     *
     * @param routeName   The name of the new route.
     * @param routeSyncUp The route synchronization flag passed to the server.
     */
    public Response changeRoute(String routeName, boolean routeSyncUp) {
        return changeRoute(null, routeName, null, routeSyncUp);
    }

    /**
     * Changes the route of this Unit.
     *
     * @param routeName   The name of the new route.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(String routeName, boolean routeSyncUp, AccessPrivilege authCode) {
        return changeRoute(null, routeName, null, routeSyncUp, authCode);
    }

    /**
     * Changes the route of this Unit.
     *
     * @param transTime The time of the transaction.
     * @param routeName The name of the new route.
     * @param comment   A comment for the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                // The route synchronization flag is fixed at false for this overload.
                changeRoute_(transTime, routeName, comment, false);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the route of this Unit.
     *
     * @param transTime The time of the transaction.
     * @param routeName The name of the new route.
     * @param comment   A comment for the transaction.
     * @param authCode  The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, AccessPrivilege authCode) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                // The route synchronization flag is fixed at false here as well.
                changeRoute_(transTime, routeName, comment, false, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param routeName   The name of the new route.
     * @param comment     A comment for the transaction.
     * @param routesyncup The route synchronization flag passed to the server.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, boolean routesyncup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeName, comment, routesyncup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param routeName   The name of the new route.
     * @param comment     A comment for the transaction.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, String routeName, String comment, boolean routeSyncUp, AccessPrivilege authCode) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeName, comment, routeSyncUp, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the route of this Unit.
     *
     * @param transTime   The time of the transaction.
     * @param route       The new Route.
     * @param comment     A comment for the transaction.
     * @param routeSyncUp The route synchronization flag passed to the server.
     * @param authCode    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeRoute(Time transTime, Route route, String comment, boolean routeSyncUp, AccessPrivilege authCode) {
        // The key is read before the lock. A null route throws NullPointerException outside the
        // lock and is not turned into a Response.
        long routeKey = route.getKey();
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeRoute_(transTime, routeKey, comment, routeSyncUp, authCode);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }


    /**
     * Version without an AccessPrivilege. It calls the unit manager overload that takes no group.
     */
    private void changeRoute_(Time transTime, String routeName, String comment, boolean routeSyncUp) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeName, comment, routeSyncUp);
    }

    /**
     * Key-based variant, used only by the Route-object overload.
     */
    private void changeRoute_(Time transTime, long routeKey, String comment, boolean routeSyncUp, AccessPrivilege authCode) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeKey, comment, routeSyncUp, authCode);
    }


    private void changeRoute_(Time transTime, String routeName, String comment, boolean routeSyncUp, AccessPrivilege authCode) throws AlleviaException {
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeRoute(transTime, user, this, routeName, comment, routeSyncUp, authCode);

    }

    /************************************************************** Serial Number *****************************************************************/

    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     */
    public Response changeSerialNumber(String serialNumber) {
        return changeSerialNumber(null, serialNumber, null);
    }

    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeSerialNumber(String serialNumber, AccessPrivilege authGroup) {
        return changeSerialNumber(null, serialNumber, null, authGroup);
    }

    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param comment      A comment for the transaction.
     */
    public Response changeSerialNumber(Time transTime, String serialNumber, String comment) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeSerialNumber_(transTime, serialNumber, comment);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    /**
     * Changes the serial number of the unit. A null or blank serial number yields an error response.
     *
     * @param transTime    The time of the transaction.
     * @param serialNumber A new serial number for this unit. May not be null or blank.
     * @param comment      A comment for the transaction.
     * @param authGroup    The AccessPrivilege that authorizes the transaction.
     */
    public Response changeSerialNumber(Time transTime, String serialNumber, String comment, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            Response response = new Response();
            try {
                changeSerialNumber_(transTime, serialNumber, comment, authGroup);
            } catch (AlleviaException e) {
                response = e.getResponse();
            }
            return response;
        }
    }

    private void changeSerialNumber_(Time transTime, String serialNumber, String comment) throws AlleviaException {

        // Validation comes before the historical check. A null, empty or whitespace-only serial
        // number yields "0181" even on a historical Unit, and no server call is made. For example,
        // "  " trims to length 0 and is rejected.
        if (serialNumber == null || serialNumber.trim().length() == 0)
            throw ErrorHandling.createAlleviaException(this, "0181", null);
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeSerialNumber(transTime, user, this, serialNumber, comment);
    }

    private void changeSerialNumber_(Time transTime, String serialNumber, String comment, AccessPrivilege authGroup) throws AlleviaException {

        // Same validation order as the overload without a group: the blank check precedes the
        // historical check.
        if (serialNumber == null || serialNumber.trim().length() == 0)
            throw ErrorHandling.createAlleviaException(this, "0181", null);
        disallowTransactionIfHistorical();
        User user = getServerImpl().getUserManager().getCurrentUser();
        getServerImpl().getUnitManager().changeSerialNumber(transTime, user, this, serialNumber, comment, authGroup);
    }

    /******************************************************** CHANGE RIP/WIP **********************************************************************/

    /**
     * Changes the state of the Unit to RIP.
     *
     * @see #changeToWIP()
     */
    public Response changeToRIP() {
        return changeToRIP(null, null);
    }

    /**
     * Changes the state of the Unit to RIP.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(AccessPrivilege authGroup) {
        return changeToRIP(null, null, authGroup);
    }

    /**
     * Changes the state of the Unit to RIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeToRIP_(transTime, transError);
        }
    }

    /**
     * Changes the state of the Unit to RIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     * @see #changeToWIP()
     */
    public Response changeToRIP(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeToRIP_(transTime, transError, authGroup);
        }
    }

    /**
     * Callers hold the root lock. A historical Unit or a failed transaction yields the exception's
     * Response instead of throwing.
     */
    private Response changeToRIP_(Time transTime, String transError) {
        Response response = null;

        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToRIP(transTime, user, this, transError);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }


    private Response changeToRIP_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;

        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToRIP(transTime, user, this, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }


    /**
     * Changes the state of the Unit to WIP.
     *
     * @see #changeToRIP()
     */
    public Response changeToWIP() {
        return changeToWIP(null, null);
    }

    /**
     * Changes the state of the Unit to WIP.
     *
     * @param authGroup The AccessPrivilege that authorizes the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(AccessPrivilege authGroup) {
        return changeToWIP(null, null, authGroup);
    }

    /**
     * Changes the state of the Unit to WIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(Time transTime, String transError) {
        synchronized (getRootLockObject()) {
            return changeToWIP_(transTime, transError);
        }
    }

    /**
     * Changes the state of the Unit to WIP.
     *
     * @param transTime  The time of the transaction.
     * @param transError A comment for the transaction.
     * @param authGroup  The AccessPrivilege that authorizes the transaction.
     * @see #changeToRIP()
     */
    public Response changeToWIP(Time transTime, String transError, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            return changeToWIP_(transTime, transError, authGroup);
        }
    }

    /**
     * Callers hold the root lock. Failures are returned as the exception's Response.
     */
    private Response changeToWIP_(Time transTime, String transError) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToWIP(transTime, user, this, transError);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }


    private Response changeToWIP_(Time transTime, String transError, AccessPrivilege authGroup) {
        Response response = null;
        try {
            disallowTransactionIfHistorical();
            User user = getServerImpl().getUserManager().getCurrentUser();
            response = getServerImpl().getUnitManager().changeToWIP(transTime, user, this, transError, authGroup);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /********************************************** ECO *******************************************************************************************/

    /**
     * Checks for an ECO via the given Bill of Materials. A historical Unit yields an error response.
     *
     * @param bomName   The name of the Bill of Materials.
     * @param ecoNumber The ECO number being searched for.
     */
    public Response checkECOFromBom(String bomName, String ecoNumber) {
        // A historical Unit returns error "0152" under the lock and is never checked against the
        // server.
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            // No current user is passed for this check, unlike the change transactions.
            return getServerImpl().getUnitManager().checkECOFromBom(this, bomName, ecoNumber);
        }
    }

    /**
     * Checks for an ECO via the given Bill of Materials. A historical Unit yields an error response.
     *
     * @param bomName   The name of the Bill of Materials.
     * @param ecoNumber The ECO number being searched for.
     * @param authGroup The AccessPrivilege that authorizes the check.
     */
    public Response checkECOFromBom(String bomName, String ecoNumber, AccessPrivilege authGroup) {
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            return getServerImpl().getUnitManager().checkECOFromBom(this, bomName, ecoNumber, authGroup);
        }
    }

    /**
     * Checks for an ECO via the given Part. A historical Unit yields an error response.
     *
     * @param partName  The name of the part.
     * @param ecoNumber The ECO number being searched for.
     */
    public Response checkECOFromPart(String partName, String ecoNumber) {
        synchronized (getRootLockObject()) {
            if (isHistorical()) {
                Error error = new Error("0152", null, getServer());
                return new Response(error);
            }

            return getServerImpl().getUnitManager().checkECOFromPart(this, partName, ecoNumber);
        }
    }

}
