package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy that forwards object retrieval calls to the server, with retry handling
 * for transient failures.
 */
public class ObjectRetrieval2SOAPImpl
    implements ObjectRetrieval2, IServiceSOAPImpl
{

    /**
     * This must be true before any service method is called. Every method checks it first.
     */
    private boolean loggedIn = false;
    /**
     * All calls go through this generated port. Its own AlleviaServerException is distinct from
     * the common exception this class throws.
     */
    private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
    /**
     * Attempts per run, so each outer run makes at most 4 calls to the port. With getRedoRetry()
     * of 2 there are 3 runs, so at most 12 calls and 2 sleeps before the last failure is thrown.
     */
    private static int MAX_RETRY = 4; 

    /**
     * This retries a lookup by name: MAX_RETRY fast attempts per run, and getRedoRetry() extra
     * runs, each started after a random pause.
     */
    @Override
    public DActivitySet getActivitySetByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        // This check runs before any call to the port. It throws an unchecked exception, so it is
        // not affected by the retry handling.
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // This stays true until a call succeeds. Both loops test it, so one success ends both the
        // inner and the outer loop.
        boolean failedAll = true;  
        DActivitySet  _return = null;
        AlleviaServerException linkedEx = null;
        // This keeps the last failure from the previous run so the redo log line can attach it. It
        // is always set before the first sleep, because a run only ends without success after a
        // retryable failure.
        Exception aException = null;  
        long randomValue = 0;

        // RETRY_RUN starts at -1 so the first run happens without a sleep. The loop then runs
        // getRedoRetry() + 1 times: a value of 2 gives runs -1, 0 and 1. If getRedoRetry() is 0,
        // only the first run happens. If it is negative, no call is made and null is returned.
        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                // The pause length is whatever getRandomInteger() returns, passed to sleep in
                // milliseconds. The same value is logged so a redo can be matched to its delay.
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                // An interrupt only cuts this pause short. The retry run still goes ahead.
                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            // RETRY_EXEC runs from 0 to MAX_RETRY - 1. The "being re-executed" log applies to
            // attempts 0 to 2, and attempt 3 logs "all retries have failed".
            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    // This runs again before every attempt, including retries, so the same
                    // readInfo is fixed up once per call to the port.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getActivitySetByName(name, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // getClass().cast() checks that the fixed object has the same runtime class as
                    // the raw result. If it does not, the ClassCastException is caught below and
                    // is thrown on, because its message matches none of the retry texts. A null
                    // from either the port or the fix-up gives a null result, not an exception.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DActivitySet)_return.getClass().cast(fixedReturnAux);


                    // This is set only after the call and both fix-ups have completed. An
                    // exception in either fix-up still counts as a failed attempt.
                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    // The fault info is the exception the caller receives, not the SOAP fault
                    // wrapper.
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    // Only fault message ids 0501 and 0502 are retried, compared without regard to
                    // case. A null id becomes "", so it is never retried.
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The exception is thrown only on the last attempt of the last run
                            // (RETRY_RUN == getRedoRetry() - 1). After any earlier run's last
                            // attempt, the inner loop ends and the outer loop sleeps and starts a
                            // new run of MAX_RETRY attempts. With getRedoRetry() of 0, the only
                            // run is -1, so this check matches at once.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     // The test is a substring match on the upper-cased message, so any case of
                     // the text matches. Anything other than these three texts goes straight to
                     // the caller on the first attempt, with no retry and no sleep.
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                // This follows the same rule as the fault branch: only the final
                                // attempt of the final run throws. Every earlier failure is logged
                                // and retried.
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        // When the loops exit this way, this holds the result of the one successful call, or null
        // if the loops never ran.
        return _return;
    }


    /**
     * This uses the same two-level retry as getActivitySetByName. Both filter and readInfo are
     * fixed up before each attempt.
     */
    @Override
    public DActivitySet[] getActivitySets(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DActivitySet[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    // The filter is fixed up before readInfo, and both are fixed again on every
                    // retry.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getActivitySets(filter, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // The array cast needs the fixed result to have the same array class as the
                    // raw one. If the result is null, null is returned.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DActivitySet[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


    /**
     * This uses the same retry rules. The key is a primitive, so only readInfo needs fixing up.
     */
    @Override
    public DAddOn getAddOnByKey(long key, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOnByKey(key, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn)_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The fault is thrown only on the final attempt of the final run.
                            // Earlier ones are logged and retried.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


    /**
     * This is a name lookup for add-ons, with the same retry and rethrow rules as the other
     * methods.
     */
    @Override
    public DAddOn getAddOnByName(String name, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOnByName(name, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn)_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            // The fault is thrown only once all runs are used up, the same as in
                            // the other methods.
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


    /**
     * This is the same pattern as getActivitySets: the filter and readInfo are fixed up on each
     * attempt.
     */
    @Override
    public DAddOn[] getAddOns(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DAddOn[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAddOns(filter, readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // Either a null result or a null from the fix-up makes the method return null,
                    // not an empty array.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DAddOn[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


    /**
     * There is no filter here, so every unit of measure is returned, using the same retry rules.
     */
    @Override
    public DUnitOfMeasure[] getAllUnitOfMeasures(DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DUnitOfMeasure[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAllUnitOfMeasures(readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // The result must keep its DUnitOfMeasure[] class through the fix-up, or the
                    // cast fails and is rethrown.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DUnitOfMeasure[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


    /**
     * This fetches all conversions with the same two-level retry. A non-retryable failure is
     * thrown at once.
     */
    @Override
    public DUoMConversion[] getAllUoMConversions(DReadInfo readInfo) throws AlleviaServerException {

        if(!loggedIn) throw new RuntimeException("Not logged in");

        boolean failedAll = true;
        AlleviaServerException linkedEx = null;
        Exception aException = null;  
        long randomValue = 0;
        DUoMConversion[] _return = null;

        for(int RETRY_RUN = -1; failedAll && RETRY_RUN < ProxyFactoryAbstract.getRedoRetry() ; RETRY_RUN++){

            //Wait a random time before redoing the transaction
            if(RETRY_RUN != -1){
                randomValue = getRandomInteger();
                EventLog.logException(aException, this, " Please ignore this error. This transaction is redo retry "+(RETRY_RUN+1) +" times." +
                "("+randomValue +"," + ProxyFactoryAbstract.getRedoRetry()+")" );

                try{
                    Thread.sleep(randomValue);
                }catch(java.lang.InterruptedException e){
                    e.printStackTrace();
                }
            }

            for(int RETRY_EXEC = 0; failedAll && RETRY_EXEC < MAX_RETRY ; RETRY_EXEC++){

                try 
                { 

                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
                    _return = port.getAllUoMConversions(readInfo);
                    Object fixedReturnAux = FixArrayWithNullElement.fixObjectArraysAttributesForClient(_return);
                    // If the fix-up returns null, the method returns null even when the server
                    // sent a non-null array.
                    _return = (_return == null || fixedReturnAux == null) ? null : (com.allevia.plantops.common.dataobjects.DUoMConversion[])_return.getClass().cast(fixedReturnAux);


                    failedAll = false;

                 }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ex){
                    linkedEx = (com.allevia.plantops.common.exceptions.AlleviaServerException)ex.getFaultInfo();
                    aException = linkedEx;
                    String temp = linkedEx.getDError().getMessageId();			
                    temp = (temp == null) ? "" : temp;
                    if(temp.equalsIgnoreCase("0501") || temp.equalsIgnoreCase("0502")){

                        if(RETRY_EXEC < (MAX_RETRY - 1) ) {
    			        EventLog.logException(linkedEx,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1) +" time(s)." );
                        }else{
                            EventLog.logException(linkedEx,this,". All retries have failed for this transaction..");
                            if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw linkedEx;
                         }
		    }else{ //Not a 0501 or 0502. Thus we throw the exception to the client by throwing the ex.getFaultInfo();
		            throw linkedEx;
                    }
                }catch(Exception e){
                     aException = e;
                     String temp = e.getMessage(); 
                     temp = (temp == null) ? "" :  temp.toUpperCase();
                     if(temp.indexOf("DATABASE DEAD LOCK") < 0 && temp.indexOf("DATABASE TIMED OUT") < 0 && temp.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0){ 
                           throw e;
                     }else{  
			    if(RETRY_EXEC < (MAX_RETRY - 1) ) { 
				    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed " + (RETRY_EXEC+1)  +" times." );
			    }else{
                                EventLog.logException(e,this,". All retries have failed for this transaction..");
                                if(RETRY_RUN == ProxyFactoryAbstract.getRedoRetry() -1) throw e;
                             }
                        } 

                } //end of catching generic exceptions

                

            }//for loop ends

        }//for loop ends

        return _return;
    }


 }
