package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;

/**
 * LotHandling client that forwards each call to the SOAP port. It wraps every call in the same
 * two-level retry: up to MAX_RETRY immediate attempts, repeated over redo passes with random
 * pauses between them.
 */
public class LotHandlingSOAPImpl implements LotHandling, IServiceSOAPImpl
{
	private com.allevia.plantops.common.services.lothandling.LotHandling port;

    /**
     * Scraps lot units through the port. Server faults with message ids 0501 and 0502, and
     * deadlock, timeout or IllegalStateException messages, are retried; all other errors are
     * thrown to the caller.
     */
    @Override
    public DLot	scrap( long _LOTId, String _LotUnitNo, DTimestamp _Timestamp, String _Operations, short _w_FlushWIP, DTrxInfo _TrxInfo)
    		throws AlleviaServerException
	{
	    // Every operation in this class fails with a RuntimeException unless loggedIn is true. The
	    // flag starts false, and nothing shown here sets it.
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	// rtime -1 is the first pass; every later pass is a redo after a random pause
	    	int rtime=-1;
	    	// The outer loop makes getRedoRetry()+1 passes, each of up to MAX_RETRY attempts. With
	    	// a redo count of 2 that is passes -1, 0 and 1, so 3 x 4 = 12 calls at most. A redo
	    	// count of 0 gives a single pass of 4 attempts. A negative count skips the loop and
	    	// returns null without calling the port.
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		// Later passes wait a random number of milliseconds, so concurrent callers
		    		// that hit the same lock do not retry in step. The log shows the attempt
		    		// number, the pause and the redo limit.
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						// An interrupt only prints a stack trace, and the retry goes ahead.
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
				    	// Normalize array attributes before sending and after receiving
				    	FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
				    	FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.scrap( _LOTId, _LotUnitNo, _Timestamp, _Operations, _w_FlushWIP, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// The client-side normalization may return a new object, so it is cast
				    	// back to the runtime class of the reply. A null reply, or a null result
				    	// from normalization, yields null.
				    	rv = ( rv != null && cArrObj != null ) ? (DLot) rv.getClass().cast( cArrObj ) : null;
				    	// Setting stillToTry to 0 ends both loops, so a success on any attempt
				    	// returns at once.
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null ) messageId = "";
			    	    // A missing message id was set to "" above, so it fails this test and the
			    	    // fault is rethrown without a retry.
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
				    		// Only message ids 0501 and 0502 are retried; anything else is rethrown
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		// The exception is rethrown only when the last inner attempt of
					    		// the last pass fails. On earlier passes the inner loop simply
					    		// ends, and the outer loop sleeps and starts a new pass.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		// The message is upper-cased first, so these substring checks ignore case.
			    		// Only deadlock, timeout and IllegalStateException texts are retried; any
			    		// other exception is rethrown at once.
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		// This follows the same rule as the fault branch: it rethrows only
					    		// on the final attempt of the final redo pass. Otherwise the
					    		// exception is kept in ex so the next pause can log it.
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	// The counter is decreased after every failed attempt that is not rethrown. A
			    	// successful attempt also decreases it, but stillToTry is already 0 by then.
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * Serializes a lot through the port. It uses the same retry and rethrow rules as scrap.
     */
    @Override
    public DLot	serialize ( long _LOTId, boolean _IsWaferSort, DTimestamp _Timestamp, String _LotUnitNo, short _w_Yield, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.serialize( _LOTId, _IsWaferSort, _Timestamp, _LotUnitNo, _w_Yield, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// The result is the normalized reply cast to the reply's class, or null
				    	// when either the reply or the normalized value is null.
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * Serializes one unit and returns DLotReturnData. It uses the same retry rules as scrap.
     */
    @Override
    public DLotReturnData	serializeOneUnit ( long _LOTId, String _LotUnitNo, boolean _IsWaferSort, DTimestamp _Timestamp, String _Operation, short _f_Yield, short _f_Unitcount, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLotReturnData rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.serializeOneUnit( _LOTId, _LotUnitNo, _IsWaferSort, _Timestamp, _Operation, _f_Yield, _f_Unitcount, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLotReturnData) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * Serializes with an explicit serial number list. The list is normalized before each attempt,
     * and the retry rules are the same as scrap.
     */
    @Override
    public DLot	serializeWithSerialNumbers ( long _LOTId, boolean _IsWaferSort, String[] _SerialNumbers, boolean _AutoTrackIn, DTimestamp _Timestamp, String _LotUnitNo, short _w_Yield, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		Object cArObj = FixArrayWithNullElement.fixObjectArraysAttributesForServer( _SerialNumbers );
			    		// The server-side normalization may return a different array object, so
			    		// the reference is replaced; a null array becomes an empty one so the port
			    		// never receives null, and this happens on every attempt.
			    		_SerialNumbers = (_SerialNumbers!=null && cArObj!=null) ? (String[]) _SerialNumbers.getClass().cast( cArObj ) : new String[0];
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.serializeWithSerialNumbers( _LOTId, _IsWaferSort, _SerialNumbers, _AutoTrackIn, _Timestamp, _LotUnitNo, _w_Yield, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null ) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * Ships lot units to a location code. It uses the same retry rules as scrap.
     */
    @Override
    public DLot	ship ( long _LotId, String _LotUnitNo, boolean _AutoTrackOut, DTimestamp _Timestamp, String _ShipToLocationCode, short _numUnitsToShip, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.ship( _LotId, _LotUnitNo, _AutoTrackOut, _Timestamp, _ShipToLocationCode, _numUnitsToShip, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * Splits a source lot and returns the resulting lots as an array. The array is normalized and
     * cast as a whole, and the retry rules are the same as scrap.
     */
    @Override
    public DLot[]	splitLot ( long _SrcLotId, String _SrcLotUnitNo, BigDecimal _Amount, DTimestamp _Timestamp, String _TargetName, short _NewLotUnitCount, DTrxInfo _TrxInfo)
			throws AlleviaServerException
	{
	    if( loggedIn==true ) {
	    	int stillToTry = 1;
	    	Exception ex = null;
	    	DLot[] rv = null;
	    	int rtime=-1;
	    	while( stillToTry!=0 && rtime<ProxyFactoryAbstract.getRedoRetry() ) {
	    		if( rtime!=-1 ) {
		    		long sleep = getRandomInteger();
		    		EventLog.logException( ex, this, " Please ignore this error. This transaction is redo retry " + ( rtime + 1 ) + " times.(" +
		    				sleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")" );
	    			try
					{
						Thread.sleep( sleep );
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
	    		}
	    		int canTry = MAX_RETRY;
		    	while( stillToTry!=0 && canTry>0 ) {
			    	try {
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _Timestamp );
			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer( _TrxInfo  );
				    	rv = port.splitLot( _SrcLotId, _SrcLotUnitNo, _Amount, _Timestamp, _TargetName, _NewLotUnitCount, _TrxInfo );

				    	Object cArrObj = FixArrayWithNullElement.fixObjectArraysAttributesForClient( rv );
				    	// A null array reply, or a null result from normalization, makes this
				    	// method return null.
				    	rv = (rv!=null && cArrObj!=null) ? rv = (DLot[]) rv.getClass().cast( cArrObj ) : null;
				    	stillToTry = 0;
			    	} catch ( com.allevia.plantops.common.services.lothandling.AlleviaServerException e){
			    		AlleviaServerException faultInfo = e.getFaultInfo();
			    		ex = faultInfo;
			    		String messageId = faultInfo.getDError().getMessageId();
			    	    if( messageId==null) messageId = "";
			    	    if( messageId.equalsIgnoreCase( "0501" ) || messageId.equalsIgnoreCase( "0502" ) ) {
			    	    	if( canTry>1 ) {
					    		EventLog.logException( faultInfo, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " time(s).");   
			    	    	} else {
					    		EventLog.logException( faultInfo, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw faultInfo;
			    	    	}
			    		} else
				    		throw faultInfo;
			    	} catch ( Exception e) {
				    	ex = e;
			    		String message = e.getMessage();
			    		if( message ==null ) message = "";
			    		else message = message.toUpperCase();
			    		if( message.indexOf( "DATABASE DEAD LOCK" ) >= 0 || 
			    			message.indexOf( "DATABASE TIMED OUT" ) >= 0 ||
			    			message.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION" ) >= 0 ) {
			    			if( canTry>1 ) {
					    		EventLog.logException( e, this,  ". Please ignore this error. This transaction is being re-executed " + ( MAX_RETRY - canTry + 1 ) + " times.");
			    	    	} else {
					    		EventLog.logException( e, this,	". All retries have failed for this transaction..");
					    		if( rtime==(ProxyFactoryAbstract.getRedoRetry()-1) ) throw e;
			    	    	}
			    		} else
			    			throw e;
			    	}
			    	canTry--;
		    	}
		    	rtime++;
	    	}
    		return rv;
	    } else {
	    	throw new RuntimeException( "Not logged in" );
	    }
    }

    /**
     * This is the number of immediate attempts within one redo pass. The retry log numbers
     * attempts from 1 up to MAX_RETRY-1, because the last attempt logs that all retries have
     * failed.
     */
    private static int MAX_RETRY = 4;
    private boolean loggedIn = false;
}
