package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Proxy that implements ObjectStorage over RMI by forwarding each save call to a backing
 * ObjectStorage held in bean; each call is packaged as a PrivilegedAction so it can be run under a
 * privileged context.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {


/**
 * Target of every forwarded call. Each action's run() dereferences it without a null check, so it
 * must be assigned before any action is run.
 */
private ObjectStorage bean;


/**
 * Wraps bean.saveStation. Like every action in this class, run() returns an EJBMethodResult rather
 * than throwing, except for unexpected exceptions.
 */
class PrivilegedAction_66 implements PrivilegedAction
{
    DStation station;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_66(DStation station, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.station=station;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    /**
     * Result contract shared by all actions here: on success, EJBMethodResult(value); on
     * AlleviaServerException, EJBMethodResult(null, e) so the checked server error reaches the
     * caller as data; on any other exception, a RuntimeException wrapping it.
     */
    public Object run()
    {
        Long retVal = null;
        try 
        {
            // The primitive long from the bean is boxed so it can travel inside EJBMethodResult,
            // which takes an object.
            retVal = new Long(bean.saveStation(station, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            // Printed before being returned because the error is otherwise only visible to whoever
            // unpacks the result.
            e.printStackTrace();
            // retVal is still null here, since the assignment above never completed, so the result
            // carries the exception and no value.
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Unexpected exceptions are not folded into EJBMethodResult; they surface as an
            // unchecked exception from run(), with the original kept as the cause and its message
            // copied.
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveRuntimeBom; same result contract as the station action.
 */
class PrivilegedAction_65 implements PrivilegedAction
{
    DRuntimeBom bom;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_65(DRuntimeBom bom, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.bom=bom;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveRuntimeBom(bom, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveRouteOperation; same result contract as the station action.
 */
class PrivilegedAction_64 implements PrivilegedAction
{
    DRouteOperation operation;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_64(DRouteOperation operation, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.operation=operation;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveRouteOperation(operation, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveRoute. Unlike the long-returning saves, the value is a DKeySet passed through
 * unchanged.
 */
class PrivilegedAction_63 implements PrivilegedAction
{
    DRoute route;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_63(DRoute route, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.route=route;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        DKeySet retVal = null;
        try 
        {
            // No boxing here, so a null DKeySet from the bean gives a success result whose value
            // is null, not distinguishable by value alone from the error case.
            retVal = bean.saveRoute(route, timestamp, user, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveResourceRoute; returns a DKeySet as in the route action.
 */
class PrivilegedAction_62 implements PrivilegedAction
{
    DResourceRoute route;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_62(DResourceRoute route, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.route=route;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        DKeySet retVal = null;
        try 
        {
            retVal = bean.saveResourceRoute(route, timestamp, user, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveResourceCondition; same result contract as the station action.
 */
class PrivilegedAction_61 implements PrivilegedAction
{
    DResourceCondition condition;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_61(DResourceCondition condition, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.condition=condition;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveResourceCondition(condition, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveProductionQueue; same result contract as the station action.
 */
class PrivilegedAction_60 implements PrivilegedAction
{
    DProductionQueue queue;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_60(DProductionQueue queue, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.queue=queue;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveProductionQueue(queue, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveProductionLine; same result contract as the station action.
 */
class PrivilegedAction_59 implements PrivilegedAction
{
    DProductionLine line;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_59(DProductionLine line, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.line=line;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveProductionLine(line, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.savePersistentObject for the general persistent object type; same result contract as
 * the station action.
 */
class PrivilegedAction_58 implements PrivilegedAction
{
    DPersistentObject object;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_58(DPersistentObject object, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.object=object;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.savePersistentObject(object, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.savePart; same result contract as the station action.
 */
class PrivilegedAction_57 implements PrivilegedAction
{
    DPart part;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_57(DPart part, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.part=part;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.savePart(part, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveNamedFilter; same result contract as the station action.
 */
class PrivilegedAction_56 implements PrivilegedAction
{
    DNamedFilter filter;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_56(DNamedFilter filter, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.filter=filter;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveNamedFilter(filter, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveMessagePack; returns a DKeySet as in the route action.
 */
class PrivilegedAction_55 implements PrivilegedAction
{
    DMessagePack pack;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_55(DMessagePack pack, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.pack=pack;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        DKeySet retVal = null;
        try 
        {
            retVal = bean.saveMessagePack(pack, timestamp, user, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveLocation; same result contract as the station action.
 */
class PrivilegedAction_54 implements PrivilegedAction
{
    DLocation location;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_54(DLocation location, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.location=location;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveLocation(location, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveList; same result contract as the station action.
 */
class PrivilegedAction_53 implements PrivilegedAction
{
    DList list;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_53(DList list, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.list=list;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveList(list, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveLibrary; same result contract as the station action.
 */
class PrivilegedAction_52 implements PrivilegedAction
{
    DLibrary library;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_52(DLibrary library, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.library=library;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveLibrary(library, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveHierarchy; same result contract as the station action.
 */
class PrivilegedAction_51 implements PrivilegedAction
{
    DHierarchy hierarchy;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_51(DHierarchy hierarchy, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.hierarchy=hierarchy;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveHierarchy(hierarchy, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveGeneric; same result contract as the station action.
 */
class PrivilegedAction_50 implements PrivilegedAction
{
    DGeneric generic;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_50(DGeneric generic, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.generic=generic;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveGeneric(generic, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveForm; same result contract as the station action.
 */
class PrivilegedAction_49 implements PrivilegedAction
{
    DForm form;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_49(DForm form, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.form=form;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveForm(form, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveEquipment; same result contract as the station action.
 */
class PrivilegedAction_48 implements PrivilegedAction
{
    DEquipment equipment;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_48(DEquipment equipment, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.equipment=equipment;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveEquipment(equipment, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveDCSInstances, a batch save. Its parameter order differs from the other actions:
 * user comes before timestamp, and an extra reason string follows, matching the bean's signature.
 */
class PrivilegedAction_47 implements PrivilegedAction
{
    DDCSInstance[] instances;
    String user;
    DTimestamp timestamp;
    String reason;
	DTrxInfo info;

  
    /**
     * Keep this argument order in step with saveDCSInstances; user and reason are both String, so
     * swapping them would still compile.
     */
    PrivilegedAction_47(DDCSInstance[] instances, String user, DTimestamp timestamp, String reason, DTrxInfo info)
    {
        this.instances=instances;
        this.user=user;
        this.timestamp=timestamp;
        this.reason=reason;
		this.info=info;
    }

    public Object run()
    {
        // The long[] is returned as is, not boxed element by element; the array reference itself
        // is placed in the result.
        long[] retVal = null;
        try 
        {
            // The array is stored by reference; changes the caller makes to it after run() are not
            // isolated from the action.
            retVal = bean.saveDCSInstances(instances, user, timestamp, reason, info);
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


/**
 * Wraps bean.saveDCSDefinition; same result contract as the station action.
 */
class PrivilegedAction_46 implements PrivilegedAction
{
    DDCSDefinition definition;
    DTimestamp timestamp;
    String user;
	DTrxInfo info;

  
    PrivilegedAction_46(DDCSDefinition definition, DTimestamp timestamp, String user, DTrxInfo info)
    {
        this.definition=definition;
        this.timestamp=timestamp;
		this.user=user;
		this.info=info;
    }

    public Object run()
    {
        Long retVal = null;
        try 
        {
            retVal = new Long(bean.saveDCSDefinition(definition, timestamp, user, info));
        }
        catch (AlleviaServerException e)
        {
            e.printStackTrace();
            return new EJBMethodResult(retVal,e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(),e);
        }
        return new EJBMethodResult(retVal);
    }
}


}
