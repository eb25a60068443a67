package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import java.security.PrivilegedAction;

/**
 * Each UnitHandling operation is delegated to bean through one PrivilegedAction inner class per
 * operation. Every action follows the same contract. On success it returns an EJBMethodResult
 * holding the value. On AlleviaServerException it returns an EJBMethodResult holding a null
 * value plus the exception. Any other exception is thrown as a RuntimeException.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl,  UnitHandling 
{
	/**
	 * Every action's run() dereferences this field. It must be set before any action runs, or
	 * run() fails with a NullPointerException, which the generic catch then rethrows wrapped.
	 */
	private UnitHandling bean;
	
	/**
	 * Holds the arguments for one receiveUnit call so the call can run later through
	 * PrivilegedAction.run(). The class is an inner (non-static) class, so bean is read from the
	 * enclosing instance when run() executes, not when the action is built.
	 */
	class PrivilegedAction_48 implements PrivilegedAction  
	{
		String site;
		String area;
		String location;
		boolean force;
		String routeStep;
		String reason;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		/**
		 * Fields are stored as given. Object arguments such as timestamp and trxInfo are kept by
		 * reference, so changes made by the caller before run() are seen by the call.
		 */
		PrivilegedAction_48 (String site_,
				String  area_,
				String location_,
				boolean force_,
				String routeStep_,
				String reason_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.site = site_;
			this.area = area_;
			this.location = location_;
			this.force = force_;
			this.routeStep = routeStep_;
			this.reason = reason_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;

	    	try {
				// This is the same ten-argument pattern as the other actions, but with a route
				// step name. PrivilegedAction_49 is the variant that takes a numeric route key
				// instead.
				unit = bean.receiveUnit(this.site, this.area, this.location, this.force, this.routeStep, this.reason, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				// unit is always null here, since the assignment never completed when the call
				// threw. The result therefore carries only the exception.
				return new EJBMethodResult(unit, e);
			}catch (Exception e){
				e.printStackTrace();
				// The cause is kept so the original stack trace is not lost. The message is copied
				// from it and may be null.
				throw new RuntimeException(e.getMessage(), e); 
			}

			return new EJBMethodResult(unit);
	    }
	}

	/**
	 * Same as PrivilegedAction_48, but the route is chosen by a numeric key instead of a route
	 * step name.
	 */
	class PrivilegedAction_49 implements PrivilegedAction  
	{
		String site;
		String area;
		String location;
		boolean force;
		long  routeKey;
		String reason;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_49 (String site_,
				String  area_,
				String location_,
				boolean force_,
				long  routeKey_,
				String reason_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.site = site_;
			this.area = area_;
			this.location = location_;
			this.force = force_;
			this.routeKey = routeKey_;
			this.reason = reason_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;

	    	try {
				unit = bean.receiveUnitWithRouteKey(this.site, this.area, this.location, this.force, this.routeKey, this.reason, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			}catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}

			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.quarantine for one unit id, using the common error contract.
	 */
	class PrivilegedAction_47 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_47 (long unitId_,
				String user_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				unit = bean.quarantine(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}

	/**
	 * Wraps bean.pause for one unit id, using the common error contract.
	 */
	class PrivilegedAction_46 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_46 (long unitId_,
				String user_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				unit = bean.pause(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}

	/**
	 * Wraps the batch holdAtQueueWithRouteKey call. The result is a DUnit array, and it is null
	 * whenever the server exception path is taken.
	 */
	class PrivilegedAction_45 implements PrivilegedAction  
	{
		long[] unitIds;
		long routeKey;
		String user;
		String queue;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		/**
		 * unitIds is kept by reference, not copied. Changes to the caller's array before run()
		 * reach the bean call.
		 */
		PrivilegedAction_45 (long[] unitIds_,
									   long routeKey_,
										String user_,
										String queue_,
										DTimestamp timestamp_,
										String comment_,
										short  code_,
										DTrxInfo trxInfo_) 	
		{
			this.unitIds = unitIds_;
			this.routeKey = routeKey_;
			this.user = user_;
			this.queue = queue_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	// Stays null if the bean call throws, so an error result never carries a partial
	    	// array.
	    	DUnit[] units = null;
	    	
			try {
				units = bean.holdAtQueueWithRouteKey(unitIds, routeKey, user, queue, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}

	/**
	 * Batch hold at a queue inside an area, rather than by route key.
	 */
	class PrivilegedAction_44 implements PrivilegedAction  
	{
		long[] unitIds;
		String user;
		String queue;
		String area;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		/**
		 * unitIds is stored by reference, so the caller must not reuse the array until run() has
		 * finished.
		 */
		PrivilegedAction_44 (long[] unitIds_,
										String user_,
										String queue_,
										String area_,
										DTimestamp timestamp_,
										String comment_,
										short  code_,
										DTrxInfo trxInfo_) 	
		{
			this.unitIds = unitIds_;
			this.user = user_;
			this.queue = queue_;
			this.area = area_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit[] units = null;
	    	
			try {
				units = bean.holdAtQueue(unitIds, user, queue, area, timestamp, comment, code, trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	
	/**
	 * Wraps bean.hold for a single unit id.
	 */
	class PrivilegedAction_43 implements PrivilegedAction  
	{
		long unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_43 (long unitId_,
									String user_,
									DTimestamp timestamp_,
									String comment_,
									short  code_,
									DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit unit = null;
	    	
			try {
				unit = bean.hold(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.startAtRouteStep. The force flag is passed through unchanged.
	 */
	class PrivilegedAction_56 implements PrivilegedAction  
	{
		long unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_56 (long unitId_,
											String user_,
											boolean force_,
											DTimestamp timestamp_,
											String comment_,
											short  code_,
											DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				unit = bean.startAtRouteStep(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.finish. The force flag is passed through unchanged.
	 */
	class PrivilegedAction_42 implements PrivilegedAction  
	{
		long unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_42 (long unitId_,
												String user_,
												boolean force_,
												DTimestamp timestamp_,
												String comment_,
												short  code_,
												DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit unit = null;
	    	
			try {
				unit = bean.finish(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.restart. Unlike most actions, it carries no user argument.
	 */
	class PrivilegedAction_51 implements PrivilegedAction  
	{
		long unitId;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_51 (long unitId_,
													DTimestamp timestamp_,
													String comment_,
													short  code_,
													DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run()
	    {
	    	DUnit unit = null;
	    	
			try {
				unit = bean.restart(this.unitId, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.release for a single unit id.
	 */
	class PrivilegedAction_50 implements PrivilegedAction  
	{
		long unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_50 (long unitId_,
														String user_,
														DTimestamp timestamp_,
														String comment_,
														short  code_,
														DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				unit = bean.release(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.revive. It takes a whole DUnit rather than an id, and the revived unit is
	 * returned as a separate object in the result.
	 */
	class PrivilegedAction_52 implements PrivilegedAction  
	{
		DUnit unit;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_52 (DUnit unit_,
													String user_,
													DTimestamp timestamp_,
													String comment_,
													short  code_,
													DTrxInfo trxInfo_) 	
		{
			this.unit = unit_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	// This is a separate variable from the unit field, so the result never echoes the
	    	// input unit on failure.
	    	DUnit revivedUnit = null;
	    	
			try {
				revivedUnit = bean.revive(this.unit, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(revivedUnit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(revivedUnit);
	    }
	}
	
	/**
	 * Wraps bean.save. It has no user argument, and the saved unit comes back in the result.
	 */
	class PrivilegedAction_53 implements PrivilegedAction  
	{
		DUnit unit;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_53 (DUnit unit_,
				DTimestamp timestamp_,
				String comment_,
				short  code_,
				DTrxInfo trxInfo_) 	
		{
			this.unit = unit_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	// Stays null on failure, so callers cannot mistake the unsaved input for a saved unit.
	    	DUnit savedUnit = null;
	    	
			try {
				savedUnit = bean.save(this.unit, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(savedUnit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(savedUnit);
	    }
	}
	
	/**
	 * Wraps bean.scrap for a single unit id.
	 */
	class PrivilegedAction_54 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_54 (long unitId_,
													String user_,
													DTimestamp timestamp_,
													String comment_,
													short  code_,
													DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				unit = bean.scrap(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.ship. The force flag is passed through unchanged.
	 */
	class PrivilegedAction_55 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		boolean force;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_55 (long unitId_, String user_, boolean force_, DTimestamp timestamp_, String comment_,	short  code_, DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.force = force_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}

	    @Override
	    public Object run(){
	    	DUnit unit = null;

			try {
				unit = bean.ship(this.unitId, this.user, this.force, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}
	
	/**
	 * Wraps bean.destructiveSample for a single unit id.
	 */
	class PrivilegedAction_41 implements PrivilegedAction  
	{
		long  unitId;
		String user;
		DTimestamp timestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
		
		PrivilegedAction_41 (long unitId_,	String user_,	DTimestamp timestamp_,
				String comment_,		short  code_,		DTrxInfo trxInfo_) 	
		{
			this.unitId = unitId_;
			this.user = user_;
			this.timestamp = timestamp_;
			this.comment = comment_;
			this.code = code_;
			this.trxInfo = trxInfo_;
		}

	    @Override
	    public Object run(){
	    	DUnit unit = null;

			try {
				unit = bean.destructiveSample(this.unitId, this.user, this.timestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}

	/**
	 * Wraps createStandAloneUnits, which returns an array of new units. The route is given by a
	 * step name and the number of copies by copies.
	 */
	class PrivilegedAction_39 implements PrivilegedAction  
	{
	    int quantity;
	    String user;
	    String site;
	    String area;
	    String lot;
	    String routeStep;
	    int copies;
	    DTimestamp startTimestamp;
	    DTimestamp endTimestamp;
	    String comment;
	    short  code;
	    DTrxInfo trxInfo;
		
	    /**
	     * The parameter order must match the bean method exactly. quantity and copies are both
	     * int, and site, area, lot and routeStep are all String, so swapping any of them still
	     * compiles.
	     */
	    PrivilegedAction_39 (int quantity_, String user_, String site_, String area_, String lot_, String routeStep_,
								    int copies_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.quantity = quantity_;
	    	this.user = user_;
	    	this.site = site_;
	    	this.area = area_;
	    	this.lot = lot_;
	    	this.routeStep = routeStep_;
	    	this.copies = copies_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit[] units = null;
	    	
			try {
				units = bean.createStandAloneUnits(this.quantity, this.user, this.site, 
					this.area, this.lot, this.routeStep, this.copies, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	
	/**
	 * Same as PrivilegedAction_39, but the route is given by a numeric key.
	 */
	class PrivilegedAction_40 implements PrivilegedAction  
	{
		int quantity;
		String user;
		String site;
		String area;
		String lot;
		long routeKey;
		int copies;
		DTimestamp startTimestamp;
		DTimestamp endTimestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
			   
	    /**
	     * quantity and copies are both int, so the argument order is checked only by position, not
	     * by type.
	     */
	    PrivilegedAction_40 (int quantity_, String user_, String site_, String area_, String lot_, long routeKey_,
								    int copies_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.quantity = quantity_;
	    	this.user = user_;
	    	this.site = site_;
	    	this.area = area_;
	    	this.lot = lot_;
	    	this.routeKey = routeKey_;
	    	this.copies = copies_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit[] units = null;
	    	
			try {
				units = bean.createStandAloneUnitsWithRouteKey(this.quantity, this.user, this.site, 
					this.area, this.lot, this.routeKey, this.copies, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(units, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(units);
	    }
	}
	
	/**
	 * Wraps the creation of a single unit from a template with sub-BOM ids and a route key. It
	 * returns one DUnit, not an array.
	 */
	class PrivilegedAction_38 implements PrivilegedAction  
	{
		String user;
		long templateId;
		long[] subBomIds;
		long routeKey;
		int quantity;
		DTimestamp startTimestamp;
		DTimestamp endTimestamp;
		String comment;
		short  code;
		DTrxInfo trxInfo;
			   
	    /**
	     * templateId and routeKey are both long, so swapping them compiles silently. subBomIds is
	     * stored by reference.
	     */
	    PrivilegedAction_38 (String user_, long templateId_, long[] subBomIds_, long routeKey_,
								    int quantity_, DTimestamp startTimestamp_, DTimestamp endTimestamp_, String comment_,
								    short  code_, DTrxInfo trxInfo_)
	    {
	    	this.user = user_;
	    	this.templateId = templateId_;
	    	this.subBomIds = subBomIds_;
	    	this.routeKey = routeKey_;
	    	this.quantity = quantity_;
	    	this.startTimestamp = startTimestamp_;
	    	this.endTimestamp = endTimestamp_;
	    	this.comment = comment_;
	    	this.code = code_;
	    	this.trxInfo = trxInfo_;
	    }
		
	    @Override
	    public Object run(){
	    	DUnit unit = null;
	    	
			try {
				// The argument order here follows the constructor, which is user first, unlike the
				// create-many actions where quantity comes first.
				unit = bean.createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(this.user, this.templateId, 
					this.subBomIds, this.routeKey, this.quantity, this.startTimestamp, 
					this.endTimestamp, this.comment, this.code, this.trxInfo);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(unit, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e); 
			}
		
			return new EJBMethodResult(unit);
	    }
	}

}
