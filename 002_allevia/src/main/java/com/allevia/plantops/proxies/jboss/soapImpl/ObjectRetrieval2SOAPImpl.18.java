package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for ObjectRetrieval2. Every call checks the login flag, then forwards to the
 * generated port inside two nested retry loops. It converts the port's fault wrapper into the
 * common AlleviaServerException and cleans null array elements in both directions.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

  private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

  /**
   * Every public method throws a RuntimeException while this is false, so no call reaches the port
   * before it is set.
   */
  private boolean loggedIn = false;

  /**
   * Number of attempts in one inner round. Each outer redo round runs up to this many port calls
   * again.
   */
  private static int MAX_RETRY = 4;

  /* (non-Javadoc)
   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotBomItem(long, com.allevia.plantops.common.dataobjects.DReadInfo)
   */
  @Override
  public DRuntimeBomItem getOutputLotBomItem( final long lotKey, final  DReadInfo dReadInfo ) throws AlleviaServerException {
	    // This is an unchecked exception, so callers that catch only AlleviaServerException will
	    // not see it.
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    // Cleared only after a successful port call, and it ends both loops. A failure that is
	    // retryable but not final leaves it true, so the loops go on.
	    boolean    processing = true; 
	    DRuntimeBomItem dbbi = null;

	    // Holds the last failure so the redo log entry can show what caused the round to repeat.
	    // On the first round it is still null.
	    Exception ex = null;
	    // redoIndex starts at -1, so the first round has no delay and the total is getRedoRetry()
	    // + 1 rounds. For example, getRedoRetry() = 2 gives rounds -1, 0 and 1, with up to 3 × 4 =
	    // 12 port calls. If getRedoRetry() is 0, only the -1 round runs, and its last failure is
	    // thrown because -1 == 0 - 1.
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        // A random pause before each redo round, so that callers that failed together do not
	        // all retry at the same moment.
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dbbi = port.getOutputLotBomItem(lotKey, dReadInfo);
	          // The result is passed back through the client-side fix. A null from either the port
	          // or the fix is returned as null, not treated as an error.
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dbbi );
	          if ( dbbi == null || object == null ) {
		          dbbi = null;
	            } else {
	              // Casting with the runtime class of the port result keeps the declared return
	              // type. If the fix returns an object of another class, the ClassCastException is
	              // handled by the generic catch below.
	              dbbi = (DRuntimeBomItem)dbbi.getClass().cast( object );
	          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          // The port throws its own generated exception type. Only the wrapped fault info,
	          // which is the common type, is logged and passed on to callers.
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          // A missing message id is treated as empty, so it matches neither retry code and the
	          // fault is thrown at once.
	          if (message == null) message = "";
	          // Only message ids 0501 and 0502, compared without regard to case, are retried.
	          // Every other server fault ends the call on the first failure.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  // Attempts before the last in a round only log and loop again.
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // After the last attempt of a round, the fault is thrown only in the final redo
	              // round. In earlier rounds, control falls out of the inner loop into the next
	              // redo round.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            // A fault thrown here goes straight to the caller. A sibling catch clause does not
	            // catch an exception thrown from this block.
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          // Transient failures are recognised by text. The message is upper-cased so that the
	          // substring checks below ignore case, and a null message is treated as empty and so
	          // never retried.
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          // Only deadlock, timeout and wrapped IllegalStateException messages are retried. Any
	          // other exception, including a ClassCastException from the result cast, is rethrown
	          // at once.
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // This follows the same rule as the fault path: only the last attempt of the
	              // last redo round throws, and earlier rounds move on to the next redo.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;	                }
	                }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    
	    // This is reached only after a successful call, so the value here is the converted result
	    // or null.
	    return dbbi;
	  }
	
	
	
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotParentLot(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DLot getOutputLotParentLot( final long lotKey, final  short bomBaseType, final DReadInfo dReadInfo) throws AlleviaServerException {
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    boolean    processing = true; 
	    DLot dl = null;

	    Exception ex = null;
	    // This allows getRedoRetry() + 1 rounds of up to MAX_RETRY calls each, and the first round
	    // has no delay.
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dl = port.getOutputLotParentLot(lotKey, bomBaseType, dReadInfo );
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dl );
	          // A null from the port or from the client fix is returned as null.
	          if ( dl == null || object == null ) {
	        	  dl = null;
	            } else {
		              dl = (DLot) dl.getClass().cast( object );
		          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          if (message == null) message = "";
	          // Only ids 0501 and 0502 are retried. Any other fault, or a null id, is thrown on
	          // the first failure.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // The fault is thrown only when the last attempt of the final redo round fails.
	              // Earlier rounds fall through to the next redo.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          // Only deadlock, timeout and IllegalStateException text is retried, compared after
	          // upper-casing. Any other exception is rethrown at once.
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;
	                }
	              }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    return dl;
	  }

	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getOutputLotSourceLot(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DLot getOutputLotSourceLot( final long lotKey, final  short bomBaseType, final  DReadInfo dReadInfo) throws AlleviaServerException {
	    if ( loggedIn == false ) {
	      throw new java.lang.RuntimeException( "Not logged in" );
	    }
	    
	    boolean    processing = true; 
	    DLot dl = null;

	    Exception ex = null;
	    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
	      if ( redoIndex != -1 ) {
	        long r_int = getRandomInteger();
	        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
	        try {
	          Thread.sleep( r_int );
	        } catch ( InterruptedException e ) {
	          e.printStackTrace();
	        }
	      }
	      
	      for (int i = 0; processing && i < MAX_RETRY; i++) {
	        try {
	          // Re-write arrays to make sure nulls are removed
	          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
	          dl = port.getOutputLotSourceLot(lotKey, bomBaseType, dReadInfo);
	          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dl );
	          // Null from the port or from the client fix gives a null result.
	          if ( dl == null || object == null ) {
	        	  dl = null;
	            } else {
		              dl = (DLot) dl.getClass().cast( object );
		          }
	          processing = false;
	        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
	          AlleviaServerException faultInfo = e1.getFaultInfo();
	          ex = faultInfo;
	          String message = faultInfo.getDError().getMessageId();
	          if (message == null) message = "";
	          // Only ids 0501 and 0502 are retried. A null id becomes empty and is thrown
	          // immediately.
	          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
	        	  if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
	              }
	        	  else {
	            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              // The fault surfaces only from the last attempt of the final redo round.
	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw faultInfo;
	              }
	            }
	            
	          } else {
	            throw faultInfo;
	          }
	        } catch (Exception e) {
	        	ex = e;
	          String em = e.getMessage();
	          if ( em == null ) em = "";
	          em = em.toUpperCase();
	          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
	              if ( i < MAX_RETRY -1) {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
	              }
	        	  else {
	            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

	              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
	            	  throw e;
	                }
	              }

	          } else {
	            throw e;
	          }
	        }
	      }
	    }
	    return dl;
	  }
	  
	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getParameters(com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DParameter[] getParameters( final DFilter dfilt, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DParameter[] dps = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dfilt );
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dps = port.getParameters( dfilt, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dps );
			          // A null array from the port, or a null from the client fix, is returned as
			          // null and not as an empty array.
			          if ( dps == null || object == null ) {
			        	  dps = null;
			            } else {
				              // The runtime class of the returned array is used for the cast, so
				              // the result keeps the exact array type the port produced.
				              dps = (DParameter[]) dps.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried. All other faults reach the caller on
			          // the first failure.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          // Only deadlock, timeout and IllegalStateException text is retried. Other
			          // exceptions are rethrown at once.
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dps;
			  }

	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getParametersForParent(long, short, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DParameter[] getParametersForParent( final long parentKey, final short parentType, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DParameter[] dps = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dps = port.getParametersForParent( parentKey, parentType, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dps );
			          // Null from the port or the fix gives null, not an empty array.
			          if ( dps == null || object == null ) {
			        	  dps = null;
			            } else {
				              dps = (DParameter[]) dps.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dps;
			  }

	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getPartClassByKey(long, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DPartClass getPartClassByKey( long partClassKey, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DPartClass dpc = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dpc = port.getPartClassByKey(partClassKey, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dpc );
			          // A null from the port or the fix is returned as null.
			          if ( dpc == null || object == null ) {
			        	  dpc = null;
			            } else {
				              dpc = (DPartClass) dpc.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried. Other faults are thrown on the first
			          // failure.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dpc;
			  }

	  /* (non-Javadoc)
	   * @see com.allevia.plantops.common.services.ObjectRetrieval2#getPartClassByName(java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
	   */
	  @Override
	  public DPartClass getPartClassByName(  String name, final DReadInfo dReadInfo) throws AlleviaServerException {
		    if ( loggedIn == false ) {
			      throw new java.lang.RuntimeException( "Not logged in" );
			    }
			    
			    boolean    processing = true; 
			    DPartClass dpc = null;

			    Exception ex = null;
			    for ( int redoIndex = -1; processing && redoIndex < ProxyFactoryAbstract.getRedoRetry(); redoIndex++ ) {
			      if ( redoIndex != -1 ) {
			        long r_int = getRandomInteger();
			        EventLog.logException( ex, ObjectRetrieval2SOAPImpl.this, " Please ignore this error. This transaction is redo retry " + (redoIndex + 1) + " times.(" + r_int + "," + ProxyFactoryAbstract.getRedoRetry () + ")"  );
			        try {
			          Thread.sleep( r_int );
			        } catch ( InterruptedException e ) {
			          e.printStackTrace();
			        }
			      }
			      
			      for (int i = 0; processing && i < MAX_RETRY; i++) {
			        try {
			          // Re-write arrays to make sure nulls are removed
			          FixArrayWithNullElement.fixObjectArraysAttributesForServer( dReadInfo );
			          dpc = port.getPartClassByName(name, dReadInfo);
			          Object object = FixArrayWithNullElement.fixObjectArraysAttributesForClient( dpc );
			          // A null from the port or the fix is returned as null.
			          if ( dpc == null || object == null ) {
			        	  dpc = null;
			            } else {
				              dpc = (DPartClass) dpc.getClass().cast( object );
				          }
			          processing = false;
			        } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException e1) {
			          AlleviaServerException faultInfo = e1.getFaultInfo();
			          ex = faultInfo;
			          String message = faultInfo.getDError().getMessageId();
			          if (message == null) message = "";
			          // Only ids 0501 and 0502 are retried.
			          if (message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502") ) {
			        	  if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
			              }
			        	  else {
			            	  EventLog.logException( faultInfo, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              // The fault is thrown only on the last attempt of the final redo round.
			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw faultInfo;
			                }
			              }
			            
			          } else {
			            throw faultInfo;
			          }
			        } catch (Exception e) {
			        	ex = e;
			          String em = e.getMessage();
			          if ( em == null ) em = "";
			          em = em.toUpperCase();
			          if ( em.indexOf( "DATABASE DEAD LOCK") >= 0 || em.indexOf( "DATABASE TIMED OUT")>= 0 || em.indexOf( "JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
			              if ( i < MAX_RETRY -1) {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
			              }
			        	  else {
			            	  EventLog.logException( e, ObjectRetrieval2SOAPImpl.this, ". All retries have failed for this transaction..");

			              if ( redoIndex == ProxyFactoryAbstract.getRedoRetry() -1 ) {
			            	  throw e;	                }
			                }

			          } else {
			            throw e;
			          }
			        }
			      }
			    }
			    
			    return dpc;
			  }


}
