package com.allevia.compatibility.client;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.utility.DataConverter;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

public class Lot extends Keyed implements IBoundObject, INamedUDA, ILotTypes, Serializable
{
    /**
     * This is a cache of the lot history that is never serialized. It starts out null after
     * deserialization, and clearLotHistory resets it to null so that it is reloaded when next
     * needed.
     */
    transient private Vector m_lotHistoryVector = null;
    
	/**
	 * These three vectors hold the BomItems that are staged for consumption, for correction of
	 * consumption, and for removal of consumption. They stay staged until the matching clear
	 * method is called.
	 */
	private Vector m_toBeConsumedItems = new Vector();
	private Vector m_toBeCorrectedConsumedItems = new Vector();
	private Vector m_toBeRemovedConsumedItems = new Vector();
	
	public Response changeYieldInitialQuantity(Time yieldDate, BigDecimal newQuantity, String comment)
	{   
	    // A null privilege means the call is made with no explicit access privilege. Every short
	    // overload in this class forwards null in the same way.
	    return changeYieldInitialQuantity( yieldDate, newQuantity, comment, null );
	}
	public synchronized Response changeYieldInitialQuantity(Time yieldDate, BigDecimal newQuantity, String comment, AccessPrivilege privilege)
	{
	    // Historical lots are read-only snapshots. Changing the yield on one returns error 0152 at
	    // once and never reaches the server.
	    if (isHistorical())
		{
	        Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().changeYieldInitialQuantity(yieldDate, this, newQuantity, comment, privilege);
	}
	public Response changeYieldFinishedQuantity(Time yieldDate, BigDecimal newQuantity, String comment)
	{
	    return changeYieldFinishedQuantity(yieldDate, newQuantity, comment, null );
	}
	public synchronized Response changeYieldFinishedQuantity(Time yieldDate, BigDecimal newQuantity, String comment, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
	    return getServerImpl().getLotManager().changeYieldFinishedQuantity(yieldDate, this, newQuantity, comment, privilege);
	}
	
	/**
	 * @stereotype business
	 */
	public Response checkECOFromBom(String comment, String archiveLotName)
	{   
	    return checkECOFromBom( comment, archiveLotName, null );
	}
	/**
	 * @stereotype business
	 */
	public synchronized Response checkECOFromBom(String comment, String archiveLotName, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().checkECOFromBom(this, comment, archiveLotName, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response checkECOFromPart(String comment, String archiveLotName)
	{
	    return checkECOFromPart( comment, archiveLotName, null );
	}
	/**
	 * @stereotype business
	 */
	public synchronized Response checkECOFromPart(String comment, String archiveLotName, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().checkECOFromPart(this, comment, archiveLotName, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response clearLocation(Time changeTime, String comment, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// The historical check throws rather than returning a response. The catch below turns
			// that exception into the returned Response, so this method never throws
			// AlleviaException to its callers.
			disallowTransactionIfHistorical();

			response = getServerImpl().getLotManager().clearLocation(changeTime, this, comment, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	
	/**
	 * Clears the cached lot history.
	 */
	public synchronized void clearLotHistory()
    {
	    m_lotHistoryVector = null;
    }
	
	/**
	 * Use to clear all items that are on ToBeConsumedItems
	 */
	public void clearToBeConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	// Each staged BomItem first drops its own staged parts, and only then is the list emptied.
	   	// Clearing only the list would leave parts still staged on items that the lot no longer
	   	// tracks.
	   	for(Enumeration enumeration = m_toBeConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeConsumedParts();
		}
	   	// The clear methods are not synchronized, unlike the transaction methods, so they must not
	   	// run while a consumePart call is reading the same vector.
	   	m_toBeConsumedItems.clear();
	}
	
	/**
	 * Use to clear all items that are on ToBeCorrectedConsumedItems
	 */
	public void clearToBeCorrectedConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	for(Enumeration enumeration = m_toBeCorrectedConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeCorrectedConsumedParts();
		}
	   	m_toBeCorrectedConsumedItems.clear();
	}
	/**
	 * Use to clear all items that are on ToBeRemovedConsumedItems
	 */
	public void clearToBeRemovedConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	for(Enumeration enumeration = m_toBeRemovedConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeRemovedConsumedParts();
		}
	   	m_toBeRemovedConsumedItems.clear();
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment)
	{
	    return close( comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment, AccessPrivilege privilege)
	{
		// A route step number of -1 and a null route name and time leave the step and route choice
		// to the lot manager. The storage location is released by default.
		return close(null, (-1), comment, null, true, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment, boolean releaseStorageLocation)
	{
	    return close(comment, releaseStorageLocation, null );
	}	
	/**
	 * @stereotype business
	 */
	public Response close(String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		return close(null, comment, null, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName)
	{
	    return close( changeTime, comment, routeName, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, AccessPrivilege privilege)
	{
		return close( changeTime, (-1), comment, routeName, true, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close( changeTime, comment, routeName, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		return close(changeTime, -1, comment, routeName, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, int routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, int routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		// An int step number is widened to a BigDecimal here, so every close overload ends in the
		// BigDecimal form.
		return close(changeTime, new BigDecimal(routeStepNumber), comment, routeName, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege )
	{
		// Callers get their errors as a Response and never as an exception. The AlleviaException
		// from the protected variant is turned into its Response here.
		Response response = new Response();

		try
		{
			response = close_(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, privilege);	
		}		
		catch (AlleviaException e1)
			{
		 	response = e1.getResponse();
		 	}
		return response;
	}	
	/**
	 * @stereotype business
	 */
	protected Response close_(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	throws AlleviaException
	{				
	    return close_( changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	protected synchronized Response close_(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege )
	throws AlleviaException
	{
		// A historical lot is rejected inside the lock, before the server is asked to close it.
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().close(changeTime, this, routeStepNumber, comment, routeName, releaseStorageLocation, privilege);
	}	
    /**
	 * @stereotype business
	 */
	
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason)
    {
        return completeAtStepOnEquipment( transactionNumber, equipmentName, reason, null );
    }

    /**
	 * @stereotype business
	 */
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, AccessPrivilege privilege)
    {
        // The short form passes a null time and a null comment, and it releases the storage
        // location by default through the overload it calls.
        return completeAtStepOnEquipment(null, transactionNumber, equipmentName, reason, null, privilege);
    }

    /**
	 * @stereotype business
	 */
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, boolean releaseStorageLocation)
    {
        return completeAtStepOnEquipment(transactionNumber, equipmentName, reason, releaseStorageLocation, null);
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // Here the caller's reason is passed on as the completion code that the underlying call
        // uses.
        return completeAtStepOnEquipment(null, transactionNumber, equipmentName, reason, null, releaseStorageLocation, privilege);
    }
	
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, AccessPrivilege privilege)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, true, privilege );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, boolean releaseStorageLocation)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, releaseStorageLocation, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtStepOnEquipment_(changeTime, transactionNumber, equipmentName, reason, comment, releaseStorageLocation, privilege );
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */
	    protected Response completeAtStepOnEquipment_(Time logTime, java.lang.String transactionNumber, java.lang.String equipmentName, String completionCode, String comment, boolean releaseStorageLocation )
        throws AlleviaException
	    {
	    	return this.completeAtStepOnEquipment_( logTime, transactionNumber, equipmentName, completionCode, comment, releaseStorageLocation, null );
	    }
	    protected Response completeAtStepOnEquipment_(Time logTime, java.lang.String transactionNumber, java.lang.String equipmentName, String completionCode, String comment, boolean releaseStorageLocation, AccessPrivilege privilege )
	        throws AlleviaException
		{
	        try
	        {
	        	
		    	// A historical lot is rejected before any lookup is done, so a snapshot can never
		    	// be completed.
		    	disallowTransactionIfHistorical();
				Equipment equipment = (Equipment) getServerImpl().getEquipmentManager().getObject(equipmentName);
				// When the equipment name does not resolve, an empty Response comes back, with no
				// error on it and with no completion done. Callers cannot tell this apart from a
				// success just by checking for an error.
				if (equipment == null) {
					return new Response();
				}
				WorkCenter workCenter = equipment.getWorkCenter();
				// Equipment that has no work center is treated the same way as unknown equipment:
				// an empty Response is returned and nothing is completed.
				if (workCenter == null) {
					return new Response();
				}
				Vector equipments = new Vector();
				equipments.add(equipment);
				String workCenterName = workCenter.getName();
				
				
                // Only the server call is guarded by the lot's monitor. The equipment and
                // work-center lookups above it run without the lock, unlike the other completion
                // paths, which synchronize the whole method.
                synchronized(this)
                {
                    // The route step number of -1 leaves the step choice to the lot manager. The
                    // single equipment found above is passed as the equipment list, and its work
                    // center is passed by name. The completion code goes into the reason slot.
                    return getServerImpl().getLotManager().completeAtStepAtWorkCenter
						(logTime, this, DataConverter.toDecimal(-1.0), transactionNumber, workCenterName, equipments, null, completionCode, comment, releaseStorageLocation, privilege);
                }
	        }
	        catch (Exception e)
	        {
	            // Every failure here, including a runtime failure from the lookups, is turned into
	            // a AlleviaException. The public wrapper then turns that exception into an error
	            // Response.
	            throw ErrorHandling.createAlleviaException(this, e);
	        }
		}

	  /**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment)
    {
        return completeAtOperation( oper, comment, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, AccessPrivilege privilege)
    {
        // A null change time and a null route name are forwarded. The boolean that the public
        // overloads call routeCompleted ends up in the releaseStorageLocation parameter of the
        // protected method.
        return completeAtOperation( null, oper, comment, null, privilege );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, boolean routeCompleted)
    {
        return completeAtOperation( oper, comment, routeCompleted, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, boolean routeCompleted, AccessPrivilege privilege)
    {
        return completeAtOperation( null, oper, comment, null, routeCompleted, privilege );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, AccessPrivilege privilege)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, true, privilege );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, boolean routeCompleted)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, routeCompleted, null );
    }

	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, boolean routeCompleted, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtOperation_(changeTime, oper, comment, routeName, routeCompleted, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */

	protected Response completeAtOperation_(Time changeTime, java.lang.String operationName, java.lang.String comment, java.lang.String yield, boolean releaseStorageLocation )
        throws AlleviaException
	{
		return completeAtOperation_( changeTime, operationName, comment, yield, releaseStorageLocation, null );
	}
	protected synchronized Response completeAtOperation_(Time changeTime, java.lang.String operationName, java.lang.String comment, java.lang.String yield, boolean releaseStorageLocation, AccessPrivilege privilege )
        throws AlleviaException
	{
		disallowTransactionIfHistorical();
		// The value that the public overloads pass as routeName arrives here in the parameter
		// named yield, and it is forwarded to the lot manager in that position.
		return getServerImpl().getLotManager().completeAtOperation(changeTime, this, operationName, comment, yield, releaseStorageLocation, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment)
    {
		return completeAtRouteStep( routeStepNumber, comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, AccessPrivilege privilege)
    {
		// The String step argument is passed on as the route name, and -1 is passed as the numeric
		// step number. The numeric step is therefore left to the lot manager, and the text names
		// the route.
		return completeAtRouteStep( null, (-1), routeStepNumber, comment, null, true, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, boolean releaseStorageLocation)
    {
		return completeAtRouteStep( routeStepNumber, comment, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(null, (-1), routeStepNumber, comment, null, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(BigDecimal routeStepNumber, String routeName, String routeStepName, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( routeStepNumber, routeName, routeStepName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(BigDecimal routeStepNumber, String routeName, String routeStepName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtRouteStep(null, routeStepNumber, routeName, routeStepName, null, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment)
    {
		return completeAtRouteStep( changeTime, routeName, routeStepNumber, comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, AccessPrivilege privilege)
    {
		// A step number of -1 means no numeric step was given. The string arguments are passed on
		// in routeName, routeStepName order.
		return completeAtRouteStep(changeTime, (-1), routeName, routeStepNumber, comment, true, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, boolean releaseStorageLocation)
    {
		return completeAtRouteStep( changeTime, routeName, routeStepNumber, comment, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(changeTime, (-1), routeName, routeStepNumber, comment, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, int routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, int routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(changeTime, new BigDecimal (routeStepNumber), routeName, routeStepName, comment, releaseStorageLocation, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtRouteStep_(changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */
	protected Response completeAtRouteStep_(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation )
        throws AlleviaException
	{
		return completeAtRouteStep_( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
	}
	protected synchronized Response completeAtRouteStep_(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().completeAtRouteStep(changeTime, this, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc)
    {
        return completeAtStepAtWorkCenter(oper, comment, wc, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, AccessPrivilege privilege)
    {
        // Arguments are forwarded in positional order: time, step, oper, comment, equipments,
        // reason, work center, shift, release, privilege. In this overload a null reason and a
        // null shift are sent.
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, null, null, wc, null, true, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(oper, comment, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, null, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, java.util.Vector equipments, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(oper, comment, equipments, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, java.util.Vector equipments, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, equipments, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( routeStepNumber, oper, comment, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, routeStepNumber, oper, comment, null, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( routeStepNumber, oper, comment, equipments, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // In this overload the wc and shiftName arguments land in the reason and work-center
        // positions of the full overload, and null lands in the shift position.
        return completeAtStepAtWorkCenter(null, routeStepNumber, oper, comment, equipments, wc, shiftName, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, wc, shiftName, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, null, null, wc, shiftName, true, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, null, null, wc, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, equipments, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, equipments, null, wc, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, int routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, int routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // An int step number is converted to a BigDecimal, and -1 keeps its meaning of no explicit
        // step.
        return completeAtStepAtWorkCenter(changeTime, new BigDecimal(routeStepNumber), oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        Response response = new Response();

        try
        {
            response = this.completeAtStepAtWorkCenter_(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, privilege );
        }
        catch (AlleviaException e1)
        {
            response = e1.getResponse();
        }

        return response;
    }
	/**
	 * @stereotype business
	 */
    protected Response completeAtStepAtWorkCenter_(Time changeTime, java.math.BigDecimal routeStepNumber, java.lang.String oper, String comment, Vector equipments, String reason, String workCenter, String shiftName, boolean releaseStorageLocation )
    throws AlleviaException
    {
        return completeAtStepAtWorkCenter_( changeTime, routeStepNumber, oper, comment, equipments, reason, workCenter, shiftName,  releaseStorageLocation, null );
    }
    protected synchronized Response completeAtStepAtWorkCenter_(Time changeTime, java.math.BigDecimal routeStepNumber, java.lang.String oper, String comment, Vector equipments, String reason, String workCenter, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
    {
        disallowTransactionIfHistorical();
        // The equipments vector is handed to the lot manager as it is given, and a null vector is
        // forwarded unchanged.
        return getServerImpl().getLotManager().completeAtStepAtWorkCenter(changeTime, this, routeStepNumber, oper ,comment, equipments, reason, workCenter, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(String comment)
    {
        return completeRoute( comment, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(String comment, AccessPrivilege privilege)
    {
        // Completing the route with no time, with step -1 and with no operation leaves all of
        // those choices to the lot manager. The storage location is released by default.
        return completeRoute(null, (-1), comment, null, true, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute( changeTime, comment, oper, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeRoute(changeTime, (-1), comment, oper, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, int routeStepNumber, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, int routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeRoute(changeTime, new BigDecimal(routeStepNumber), comment, oper, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        Response response = new Response();

        try
        {
            response = this.completeRoute_(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, privilege);
        }
        catch (AlleviaException e1)
        {
            response = e1.getResponse();
        }

        return response;
    }
	/**
	 * @stereotype business
	 */
	protected Response completeRoute_(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation )
    throws AlleviaException
	{
		return completeRoute_( changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null );
	}
    protected synchronized Response completeRoute_(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
    {
        disallowTransactionIfHistorical();
        return getServerImpl().getLotManager().completeRoute(changeTime, this, routeStepNumber, comment, oper, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype decision
	 */
	public synchronized BigDecimal computeScalingFactorForNewQuantity(BigDecimal newQuantity)
	{
		// The lot is refreshed first, so the factor is computed from the current stored quantity
		// and not from a stale copy. The method is synchronized so that no other transaction on
		// this lot can change the quantity between the refresh and the division.
		refresh();
		BigDecimal newScalingFactor;
		BigDecimal currentPreciseQuantity;
		BigDecimal zeroQuantity  = DataConverter.toDecimal("0.0");
		BigDecimal unitQuantity  = DataConverter.toDecimal("1.0");
		currentPreciseQuantity = getPreciseQuantity();
		// a zero quantity on either side counts as one
		if (currentPreciseQuantity.compareTo(zeroQuantity) == 0)
			currentPreciseQuantity = unitQuantity;
		// A new quantity of zero becomes one, so scaling a lot of 4 to zero gives 0.25 and not 0.
		// A current quantity of zero is handled the same way, so scaling from 0 to 5 gives 5.
		if (newQuantity.compareTo(zeroQuantity) == 0)
			newQuantity = unitQuantity;
		// Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and the result is kept to 10 decimal
		// places. For example, a current quantity of 3 and a new quantity of 2 give 0.6666666667.
		// Because both zero operands were turned into one above, this division never divides by
		// zero.
		newScalingFactor = newQuantity.divide(currentPreciseQuantity, 10, 4);
		
		return newScalingFactor;
	}
	/**
	 * @stereotype decision
	 */
	public BigDecimal computeScalingFactorForNewQuantity(double newQuantity)
	{	
		// The double passes through DataConverter before use, so the value that gets divided is
		// whatever decimal form that conversion yields.
		return( computeScalingFactorForNewQuantity( DataConverter.toDecimal( newQuantity ) ) );
	}
	/**
	 * @stereotype decision
	 */
	public Response consumePart()
	{
	    return this.consumePart( null );
	}
    
    /**
     * @stereotype decision
     */
    public Response consumePart(AccessPrivilege privilege)
    {
        // With no arguments the call consumes the items that are staged on this lot. The three
        // false flags select plain consumption, with no correction and no removal.
        return consumePart_(null,getToBeConsumedItems(),null, false, false, false, privilege);
    }
	/**
	 * @stereotype decision
	 */
	public Response consumePart(Time changeTime, Vector itemList, String comment)
	{
	    return this.consumePart(changeTime, itemList, comment, null );
	}
	/**
	 * @stereotype decision
	 */
	public Response consumePart(Time changeTime, Vector itemList, String comment, AccessPrivilege privilege)
	{
	    // The caller's item list is consumed in place of the staged items, and the staged lists
	    // are left untouched.
	    return consumePart_(changeTime, itemList, comment, false, false, false, privilege);
	}
}
