package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DUnit;
import java.io.Serializable;

public class Unit extends Keyed implements IBoundObject, INamedUDA, Serializable
{
    
    private DUnit dunit;
    private transient AccountSupport accountSupport;


    /**
     * Slot 1 is the build account. The slot numbers 1 to 4 are fixed per setter and must not be
     * reused for another account role.
     */
    public void setBuildAccount ( Account account )
    {
        // All mutators take the root lock object, not this unit's own monitor, so that they
        // serialize with every other object sharing the same root.
        synchronized ( getRootLockObject() )
        {
            // account slot 1: build account
            accountSupport.setAccount(1, account); 
        }
    }
    

    public void setComment ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            // The old value is read under the same lock as the write, so the change event pairs a
            // consistent before and after value.
            String oldValue = getComment();
            dunit.getExtendedAttributes().setComment(value);
            // The new value is re-read through the getter rather than taken from the argument, so
            // listeners see the stored value after any conversion.
            firePropertyChange("comment", oldValue, getComment());
        }
    }


    public void setNote ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            String oldValue = getNote();
            dunit.getExtendedAttributes().setNote(value);
            firePropertyChange("note", oldValue, getNote());
        }
    }
    

    public void setOwnerAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 2: owner account
            accountSupport.setAccount(2, account); 
        }
    }


    public void setPromisedTime ( Time time )
    {
        synchronized ( getRootLockObject() )
        {
            Time oldValue = getPromisedTime();
            // The Time is converted to a timestamp for storage, and the event compares values read
            // back through getPromisedTime.
            dunit.getExtendedAttributes().setPromisedTime(toTimestamp(time));
            firePropertyChange("promisedTime", oldValue, getPromisedTime());
        }
    }
    

    public void setReworkCount ( int count )
    {
        synchronized ( getRootLockObject() )
        {
            int oldValue = getReworkCount();
            dunit.getExtendedAttributes().setReworkCount(count);
            // The int values are autoboxed into the property change event. If the count does not
            // change, no event is delivered, as with any PropertyChangeSupport-style event.
            firePropertyChange("reworkCount", oldValue, getReworkCount());
        }
    }


    public void setReworkFlag ( boolean reworkFlag )
    {
        synchronized ( getRootLockObject() )
        {
            boolean oldValue = getReworkFlag();
            dunit.getExtendedAttributes().setReworkFlag(reworkFlag);
            firePropertyChange("reworkFlag", oldValue, getReworkFlag());
        }
    }


    public void setShipAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 3: ship account
            accountSupport.setAccount(3, account); 
        }
    }


    public void setSupplierAccount ( Account account )
    {
        synchronized ( getRootLockObject() )
        {
            // account slot 4: supplier account
            accountSupport.setAccount(4, account); 
        }
    }


    /**
     * User accounts are keyed by the caller's rkey instead of by one of the fixed slots 1 to 4
     * that the named account setters use.
     */
    public void setUserAccount ( int rkey, Account account )
    {
        synchronized ( getRootLockObject() )
        {
            accountSupport.setUserAccount(rkey, account);
        }
    }


    /**
     * The superclass fills the common fields first, and this unit's serial number, route, step,
     * operation and location are then layered on top of them.
     */
    protected void setupDCInstance ( DCInstance dcInst )
    {
        super.setupDCInstance(dcInst);
        // The object name of the data collection instance is the unit's serial number, the same
        // string that toString returns.
        dcInst.setObjectName(getSerialNumber());
        dcInst.setRouteName(getRouteName());
        dcInst.setRouteKey(getRouteKey());
        dcInst.setRouteStepName(dunit.getRouteStepName());
        dcInst.setOperationName(dunit.getOperationName());
        dcInst.setLocation(getLocation());
    }


    /**
     * This overload takes the root lock before delegating, while the other short ship overloads do
     * not. The delegate takes the same lock again, and Java monitors are reentrant, so this cannot
     * deadlock.
     */
    public Response ship ( String wipPoint )
    {
        synchronized ( getRootLockObject() )
        {
            return ship(null, wipPoint, null);
        }
    }


    public Response ship ( String wipPoint, AccessPrivilege privilege )
    {
        return ship(null, wipPoint, null, privilege);
    }


    public Response ship ( String wipPoint, boolean cascade )
    {
        return ship(null, wipPoint, null, cascade);
    }


    public Response ship ( String wipPoint, boolean cascade, AccessPrivilege privilege )
    {
        return ship(null, wipPoint, null, cascade, privilege);
    }


    /**
     * A null time, wipPoint or reasonDesc is passed to the unit manager as is; the short overloads
     * always pass null for time and reasonDesc. Cascade defaults to true here.
     */
    public Response ship ( Time time, String wipPoint, String reasonDesc )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, true);
            }
            catch ( AlleviaException ex )
            {
                // Failures never reach the caller as exceptions. A AlleviaException is turned
                // into its Response, so callers must inspect the Response to find out whether the
                // ship succeeded.
                r = ex.getResponse();
            }
            return r;
        }
    }


    public Response ship ( Time time, String wipPoint, String reasonDesc, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, true, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    public Response ship ( Time time, String wipPoint, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }            
    }


    public Response ship ( Time time, String wipPoint, String reasonDesc, boolean cascade, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                ship_(time, wipPoint, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    /**
     * The historical check must come first, so that a historical unit is rejected before any
     * server lookup or manager call is made.
     */
    private void ship_ ( Time time, String wipPoint, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        // The acting user is always the current user of the server's user manager; the caller
        // cannot supply one.
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().ship(time, user, this, wipPoint, reasonDesc, cascade);
    }


    private void ship_ ( Time time, String wipPoint, String reasonDesc, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().ship(time, user, this, wipPoint, reasonDesc, cascade, privilege);
    }


    public Response startAtOperation ( String operationName )
    {
        return startAtOperation(null, operationName, null);
    }


    public Response startAtOperation ( String operationName, AccessPrivilege privilege )
    {
        return startAtOperation(null, operationName, null, privilege);
    }
    

    public Response startAtOperation ( String operationName, boolean cascade )
    {
        return startAtOperation(null, operationName, null, cascade);
    }
    

    public Response startAtOperation ( String operationName, boolean cascade, AccessPrivilege privilege )
    {
        return startAtOperation(null, operationName, null, cascade, privilege);
    }
    

    /**
     * Cascade defaults to true for this overload. The explicit boolean overload is the only way to
     * turn cascading off.
     */
    public Response startAtOperation ( Time time, String operationName, String reasonDesc )
    {
        return startAtOperation(time, operationName, reasonDesc, true);
    }
    

    public Response startAtOperation ( Time time, String operationName, String reasonDesc, AccessPrivilege privilege )
    {
        return startAtOperation(time, operationName, reasonDesc, true, privilege);
    }
    
    
    public Response startAtOperation ( Time time, String operationName, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtOperation_(time, operationName, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    public Response startAtOperation ( Time time, String operationName, String reasonDesc, boolean cascade,
                                       AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtOperation_(time, operationName, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    private void startAtOperation_ ( Time timestamp, String operation, String reasonDec, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtOperation(timestamp, user, this, operation, reasonDec, cascade);
    }


    private void startAtOperation_ ( Time timestamp, String operation, String reasonDec, boolean cascade,
                                     AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtOperation(timestamp, user, this, operation, reasonDec, cascade, privilege);
    }


    public Response startAtRouteStep ( String routeStepName )
    {
        return startAtRouteStep(null, routeStepName, null);    
    }
    
    
    public Response startAtRouteStep ( String routeStepName, AccessPrivilege privilege )
    {
        return startAtRouteStep(null, routeStepName, null, privilege);
    }


    public Response startAtRouteStep ( String routeStepName, boolean cascade )
    {
        return startAtRouteStep(null, routeStepName, null, cascade);
    }
    
    
    public Response startAtRouteStep ( String routeStepName, boolean cascade, AccessPrivilege privilege )
    {
        return startAtRouteStep(null, routeStepName, null, cascade, privilege);
    }
    
    
    /**
     * Cascade defaults to true here, matching the other timestamp overloads without a cascade
     * flag.
     */
    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc )    
    {
        return startAtRouteStep(timestamp, routeStepName, reasonDesc, true);
    }


    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, AccessPrivilege privilege )    
    {
        return startAtRouteStep(timestamp, routeStepName, reasonDesc, true, privilege);
    }


    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtRouteStep_(timestamp, routeStepName, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    public Response startAtRouteStep ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade, 
                                       AccessPrivilege privilege)
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtRouteStep_(timestamp, routeStepName, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    private void startAtRouteStep_ ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtRouteStep(timestamp, user, this, routeStepName, reasonDesc, cascade);
    }


    private void startAtRouteStep_ ( Time timestamp, String routeStepName, String reasonDesc, boolean cascade, 
                                     AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtRouteStep(timestamp, user, this, routeStepName, reasonDesc, cascade, privilege);
    }


    /**
     * Delegating with null time and a null last argument means operationName lands in the
     * operation slot and no work center is given.
     */
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null);
    }
    
    
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, privilege);
    }
    
    
    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              boolean cascade )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, cascade);
    }


    public Response startAtStepAtWorkCenter ( String routeStepName, String operationName, 
                                              boolean cascade, AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(null, routeStepName, operationName, null, cascade, privilege);
    }
    
    
    /**
     * Cascade defaults to true. The short overloads pass the operation name where this one names a
     * work center, so their fourth argument is null and the operation becomes the work center
     * name.
     */
    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStep, String operation, String workCenter )
    {
        return startAtStepAtWorkCenter(timestamp, routeStep, operation, workCenter, true);
    }


    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStep, String operation, String workCenter, 
                                              AccessPrivilege privilege )
    {
        return startAtStepAtWorkCenter(timestamp, routeStep, operation, workCenter, true, privilege);
    }


    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStepName, String operationName,
                                              String workCenterName, boolean cascade )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtStepAtWorkCenter_(timestamp, routeStepName, operationName, workCenterName, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    public Response startAtStepAtWorkCenter ( Time timestamp, String routeStepName, String operationName,
                                              String workCenterName, boolean cascade, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startAtStepAtWorkCenter_(timestamp, routeStepName, operationName, workCenterName, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    private void startAtStepAtWorkCenter_ ( Time timestamp, String routeStepName, String operationName,
                                            String workCenterName, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtStepAtWorkCenter(timestamp, user, this, routeStepName, operationName, 
                                                            workCenterName, cascade);
    }


    private void startAtStepAtWorkCenter_ ( Time timestamp, String routeStepName, String operationName,
                                            String workCenterName, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startAtStepAtWorkCenter(timestamp, user, this, routeStepName, operationName, 
                                                            workCenterName, cascade, privilege);
    }


    /**
     * Both route-only overloads always cascade; there is no two-argument form that takes a cascade
     * flag.
     */
    public Response startRoute ( Route route )
    {
        return startRoute(null, route, null, true);
    }


    public Response startRoute ( Route route, AccessPrivilege privilege )
    {
        return startRoute(null, route, null, true, privilege);
    }
    
    
    public Response startRoute( Time timestamp, Route route, String reasonDesc, boolean cascade )
    {
        synchronized( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startRoute_(timestamp, route, reasonDesc, cascade);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }    


    public Response startRoute( Time timestamp, Route route, String reasonDesc, boolean cascade, AccessPrivilege privilege )
    {
        synchronized( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                startRoute_(timestamp, route, reasonDesc, cascade, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }    


    private void startRoute_( Time timestamp, Route route, String reasonDesc, boolean cascade )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startRoute(timestamp, user, this, route, reasonDesc, cascade);
    }


    private void startRoute_( Time timestamp, Route route, String reasonDesc, boolean cascade, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().startRoute(timestamp, user, this, route, reasonDesc, cascade, privilege);
    }


    /**
     * This method inlines its helper body inside the try block, so a AlleviaException from the
     * historical check is also turned into the returned Response and is never thrown to the
     * caller.
     */
    public Response substitute ( Time timestamp, Unit items, String reasonDesc, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {        
                disallowTransactionIfHistorical();
                ServerImpl serverImpl = getServerImpl();
                User user = serverImpl.getUserManager().getCurrentUser();
                serverImpl.getUnitManager().substitute(timestamp, user, this, items, reasonDesc, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }        
            return r;        
        }
    }

    
    /**
     * This returns only the serial number, so two units with the same serial number print the same
     * way.
     */
    public String toString ()
    {
        return getSerialNumber();
    }


    /**
     * Undoes a close event.
     */
    public Response undoClose ( String reasonDesc )
    {
        return undoClose(null, reasonDesc, null);
    }
        

    /**
     * Undoes a close event.
     */
    public Response undoClose ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoClose(null, reasonDesc, null, privilege);
    }


    /**
     * Undoes a close event.
     */  
    public Response undoClose ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoClose_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    /**
     * Undoes a close event.
     */
    public Response undoClose ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoClose_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    private void undoClose_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoClose(timestamp, user, this, reasonDesc, note);
    }    


    private void undoClose_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoClose(timestamp, user, this, reasonDesc, note, privilege);
    }    


    /**
     * Unlike the other public event methods, this one takes no lock itself. The lock is taken
     * inside undoDestructiveSample_, so a subclass that overrides that method must take the root
     * lock on its own.
     */
    public Response undoDestructiveSample ( Time timestamp, String reasonDesc, String note )
    {
        Response r = new Response();
        try
        {        
            // The manager's Response is returned as is. A fresh empty Response is kept only when
            // the manager throws, and then it is replaced by the exception's Response.
            r = undoDestructiveSample_(timestamp, reasonDesc, note);
        }
        catch ( AlleviaException ex )
        {
            r = ex.getResponse();
        }        
        return r;
    }


    public Response undoDestructiveSample ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        Response r = new Response();
        try
        {        
             r = undoDestructiveSample_(timestamp, reasonDesc, note, privilege);
        }
        catch ( AlleviaException ex )
        {
            r = ex.getResponse();
        }        
        return r;
    }


    /**
     * This method is protected and returns the manager's Response, while the other private helpers
     * return void. Unlike those helpers, it never looks up the current user and passes no user to
     * the manager.
     */
    protected Response undoDestructiveSample_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        // The lock is taken here, not in the public wrapper, so a call through the wrapper holds
        // the lock only for the check and the manager call.
        synchronized ( getRootLockObject() )
        {
            disallowTransactionIfHistorical();
            ServerImpl serverImpl = getServerImpl();
            return serverImpl.getUnitManager().undoDestructiveSample(timestamp, this, reasonDesc, note);
        }                
    }    


    protected Response undoDestructiveSample_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        synchronized ( getRootLockObject() )
        {
            disallowTransactionIfHistorical();
            ServerImpl serverImpl = getServerImpl();
            return serverImpl.getUnitManager().undoDestructiveSample(timestamp, this, reasonDesc, note, privilege);
        }                
    }    


    public Response undoFinish ( String reasonDesc )
    {
        return undoFinish(null, reasonDesc, null);
    }
        

    public Response undoFinish ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoFinish(null, reasonDesc, null, privilege);
    }
        

    public Response undoFinish ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoFinish_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    public Response undoFinish ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoFinish_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    




    private void undoFinish_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoFinish(timestamp, user, this, reasonDesc, note);
    }    


    private void undoFinish_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoFinish(timestamp, user, this, reasonDesc, note, privilege);
    }    





    /**
     * Unlike the other undo operations, revive takes no timestamp or reason; only the current user
     * and this unit reach the manager.
     */
    public Response undoRevive ()
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoRevive_();
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }

    
    public Response undoRevive ( AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoRevive_(privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }
    }


    private void undoRevive_ ()
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoRevive(user, this);
    }


    private void undoRevive_ ( AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoRevive(user, this, privilege);
    }


    public Response undoScrap ( String reasonDesc )
    {
        return undoScrap(null, reasonDesc, null);
    }
        

    public Response undoScrap ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoScrap(null, reasonDesc, null, privilege);
    }
    

    public Response undoScrap ( Time timestamp, String reasonDesc, String reasonNote )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoScrap_(timestamp, reasonDesc, reasonNote);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    public Response undoScrap ( Time timestamp, String reasonDesc, String reasonNote, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoScrap_(timestamp, reasonDesc, reasonNote, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    private void undoScrap_ ( Time timestamp, String reasonDesc, String reasonNote )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoScrap(timestamp, user, this, reasonDesc, reasonNote);
    }    


    private void undoScrap_ ( Time timestamp, String reasonDesc, String reasonNote, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoScrap(timestamp, user, this, reasonDesc, reasonNote, privilege);
    }    


    public Response undoShip ( String reasonDesc )
    {
        return undoShip(null, reasonDesc, null);
    }
        

    public Response undoShip ( String reasonDesc, AccessPrivilege privilege )
    {
        return undoShip(null, reasonDesc, null, privilege);
    }
    

    public Response undoShip ( Time timestamp, String reasonDesc, String note )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoShip_(timestamp, reasonDesc, note);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    public Response undoShip ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
    {
        synchronized ( getRootLockObject() )
        {
            Response r = new Response();
            try
            {
                undoShip_(timestamp, reasonDesc, note, privilege);
            }
            catch ( AlleviaException ex )
            {
                r = ex.getResponse();
            }
            return r;
        }                        
    }    


    private void undoShip_ ( Time timestamp, String reasonDesc, String note )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoShip(timestamp, user, this, reasonDesc, note);
    }


    private void undoShip_ ( Time timestamp, String reasonDesc, String note, AccessPrivilege privilege )
        throws AlleviaException
    {
        disallowTransactionIfHistorical();
        ServerImpl serverImpl = getServerImpl();
        User user = serverImpl.getUserManager().getCurrentUser();
        serverImpl.getUnitManager().undoShip(timestamp, user, this, reasonDesc, note, privilege);
    }


    /**
     * Historical units are never handed to the unit manager for unloading; this returns true at
     * once, as though the unload had succeeded.
     */
    public boolean unload ()
    {
        if ( isHistorical() )
        {
            return true;
        }
        ServerImpl serverImpl = getServerImpl();
        return serverImpl.getUnitManager().unloadObject(this);
    }


    /**
     * Getters also hold the root lock, so a read never observes a half-applied setter or event.
     */
    public final Time getCreationTime ()
    {
        synchronized ( getRootLockObject() )
        {
            return toTime(dunit.getExtendedAttributes().getCreationTime());
        }
    }


    public final String getDescription ()
    {
        synchronized ( getRootLockObject() )
        {
            return dunit.getExtendedAttributes().getDescription();
        }
    }


    /**
     * Final, like the description getter, so subclasses cannot bypass the lock or the change
     * event.
     */
    public final void setDescription ( String value )
    {
        synchronized ( getRootLockObject() )
        {
            String oldValue = getDescription();
            dunit.getExtendedAttributes().setDescription(value);
            firePropertyChange("description", oldValue, getDescription());
        }
    }

}
