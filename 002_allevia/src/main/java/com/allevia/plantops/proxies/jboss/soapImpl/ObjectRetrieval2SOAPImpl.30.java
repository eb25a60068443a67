package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP-backed lookup methods that fetch objects from the server, with retry
 * handling around each call.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2,
      IServiceSOAPImpl {

   /**
    * Each redo pass makes up to this many calls to the port. With getRedoRetry() = 2, for example,
    * there are 3 passes and at most 12 calls.
    */
   private static int MAX_RETRY = 4;
   /**
    * Every lookup checks this flag before it makes any remote call.
    */
   private boolean loggedIn = false;
   private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;

	/**
	 * Looks up one conversion by its source symbol, using two nested retry loops. The inner loop
	 * retries a retryable failure right away. The outer loop sleeps for a random time before it
	 * starts a new inner pass. A failure is rethrown only after the inner loop is used up on the
	 * last redo pass. Any failure that is not retryable is rethrown at once.
	 */
	@Override
	public DUoMConversion getUoMConversionBySourceSymbol(String sourceSymbol,
			DReadInfo readInfo) throws AlleviaServerException {

		// This check comes before any retry work, so a caller that is not logged in gets an
		// unchecked exception and the port is never called.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		DUoMConversion ret = null;

		// The loop conditions test this flag, so clearing it after a good call ends both loops and
		// returns the result.
		boolean failure = true;
		// This holds the most recent failure, so the redo log entry can report what caused the
		// next pass.
		Exception failureError = null;

		// The counter starts at -1 so the first pass runs with no pause. The passes then run from
		// -1 through getRedoRetry() - 1, which is getRedoRetry() + 1 passes in all.
		for (int redo_cnt = -1; failure
				&& redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

			// Only a redo pass pauses. The random delay spreads out callers that failed at the
			// same moment.
			if (redo_cnt != -1) {
				long d = getRandomInteger();
				EventLog
						.logException(
								failureError,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redo_cnt + 1) + " times.(" + d + ","
										+ ProxyFactoryAbstract.getRedoRetry()
										+ ")");
				// An interrupt only cuts the pause short and is printed. The next pass still runs,
				// and catching the exception clears the thread's interrupt status.
				try {
					Thread.sleep(d);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

			// Each redo pass resets this counter to 0, so each pass gets the full MAX_RETRY
			// attempts.
			for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

				try {

					// The request objects are adjusted before every attempt, not once, because
					// each attempt sends them again.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					ret = port.getUoMConversionBySourceSymbol(sourceSymbol, readInfo);
					// The reply is converted to its client form before it is returned. If either
					// the reply or its converted form is null, the method returns null.
					Object r = FixArrayWithNullElement
							.fixObjectArraysAttributesForClient(ret);

					if (ret != null && r != null) {

						// cast the client-side copy back to the result type
						ret = ret.getClass().cast(r);
					} else
						ret = null;

					failure = false;

				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
					// The port wraps the fault. The unwrapped server exception is what is logged,
					// stored and rethrown.
					AlleviaServerException dsException = cex.getFaultInfo();
					failureError = dsException;
					String messageID = dsException.getDError().getMessageId();
					// A missing message id becomes an empty string, so the id checks below cannot
					// throw a NullPointerException.
					if (messageID == null)
						messageID = "";

					// throw the exception back so that it can be handle at higher
					// level
					if (messageID.equalsIgnoreCase("0501")
							|| messageID.equalsIgnoreCase("0502")) {
						// These two ids are the only server faults that are retried. An earlier
						// attempt only logs, and the inner loop continues.
						if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
							EventLog
									.logException(
											dsException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (cnt + 1) + " time(s).");
						else {
							EventLog.logException(dsException, this,
									". All retries have failed for this transaction..");
							// When the last attempt of an earlier pass fails, nothing is thrown.
							// The outer loop then pauses and starts a new pass.
							if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
								throw dsException;
							}
						}
					} else
						throw dsException;

				} catch (Exception ex) {

					// The unwrapped server exception is thrown from the catch above, so it leaves
					// the method and is not caught again here.
					failureError = ex;

					// throw the exception back so that it can be handle at higher
					// level
					String exString = ex.getMessage();
					// The message is upper-cased so the checks below match regardless of case. A
					// null message becomes an empty string and never matches.
					if (exString == null)
						exString = "";
					else
						exString = exString.toUpperCase();

					// A failure is retried only if its message mentions a deadlock, a timeout or
					// an IllegalStateException. Any other exception, including a runtime one from
					// the conversion steps, is rethrown on the first attempt.
					if (exString.indexOf("DATABASE DEAD LOCK") >= 0
							|| exString.indexOf("DATABASE TIMED OUT") >= 0
							|| exString
									.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
							EventLog
									.logException(
											ex,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (cnt + 1) + " times.");
						else {
							EventLog
									.logException(ex, this,
											". All retries have failed for this transaction..");
							if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
								throw ex;
							}
						}
					} else
						throw ex;
				}
			}
		}
		// This returns null when the server sent nothing or the client conversion gave null.
		return ret;

	}

   /**
    * Returns the conversions that match the filter, with the same two-level retry as the
    * single-conversion lookup.
    */
   @Override
   public DUoMConversion[] getUoMConversions(DFilter filter, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUoMConversion[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      // With getRedoRetry() = 2, this makes at most 3 passes of MAX_RETRY calls each.
      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Both request objects are adjusted before every attempt, because each attempt
               // sends them again.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUoMConversions(filter, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               // The array reply is replaced by its converted form. If either one is null, the
               // method returns null.
               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // On any pass but the last, using up the attempts only leads to the pause and
                     // a new pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // A matching message keeps the retry going. Any other message ends the call at
               // once.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

   /**
    * Returns the connectables upstream of the given key and type, with the same retry rules as the
    * other lookups.
    */
   @Override
   public DConnectable[] getUpstreamConnectables(long key, short type,
         DReadInfo readInfo) throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DConnectable[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the read info needs adjusting. The key and type are sent as primitives.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUpstreamConnectables(key, type, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               // A null reply, or a null converted form, gives a null result.
               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // The fault is thrown only when the inner attempts run out on the final redo
                     // pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // The retryable messages are the same ones that every method in this class checks.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

   /**
    * Looks up one user group by its key, with the same retry rules as the other lookups.
    */
   @Override
   public DUserGroup getUserGroupByKey(long key, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // The read info is adjusted before each attempt, because each attempt sends it
               // again.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroupByKey(key, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // An earlier pass does not throw here. Control goes to the randomized pause
                     // before the next pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

   /**
    * Looks up one user group by name, with the same retry rules as the key lookup.
    */
   @Override
   public DUserGroup getUserGroupByName(String name, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the read info is adjusted. The name is passed as it is.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroupByName(name, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // This throws only after all passes have run: getRedoRetry() + 1 passes of
                     // MAX_RETRY attempts.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

   /**
    * Returns the user groups that match the filter, with the same retry rules as
    * getUoMConversions.
    */
   @Override
   public DUserGroup[] getUserGroups(DFilter filter, DReadInfo readInfo)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DUserGroup[] ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Both request objects are adjusted before every attempt.
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
               FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
               ret = port.getUserGroups(filter, readInfo);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // Failures before the final pass are logged, then a new pass starts after a
                     // pause.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

   /**
    * Fetches a hierarchy by key and type. It takes no read info, so there is no request object to
    * adjust before the call.
    */
   @Override
   public DVersionedObject getVPHierarchy(long key, short type)
         throws AlleviaServerException {

      if (!loggedIn)
         throw new RuntimeException("Not logged in");

      DVersionedObject ret = null;

      boolean failure = true;
      Exception failureError = null;

      for (int redo_cnt = -1; failure
            && redo_cnt < ProxyFactoryAbstract.getRedoRetry(); redo_cnt++) {

         if (redo_cnt != -1) {
            long d = getRandomInteger();
            EventLog
                  .logException(
                        failureError,
                        this,
                        " Please ignore this error. This transaction is redo retry "
                              + (redo_cnt + 1) + " times.(" + d + ","
                              + ProxyFactoryAbstract.getRedoRetry() + ")");
            try {
               Thread.sleep(d);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

         }

         for (int cnt = 0; failure && cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY; cnt++) {

            try {

               // Only the reply is converted. This call sends nothing but primitives.
               ret = port.getVPHierarchy(key, type);
               Object r = FixArrayWithNullElement
                     .fixObjectArraysAttributesForClient(ret);

               if (ret != null && r != null) {

                  // cast the client-side copy back to the result type
                  ret = ret.getClass().cast(r);
               } else
                  ret = null;

               failure = false;

            } catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException cex) {
               AlleviaServerException dsException = cex.getFaultInfo();
               failureError = dsException;
               String messageID = dsException.getDError().getMessageId();
               if (messageID == null)
                  messageID = "";

               // throw the exception back so that it can be handle at higher
               // level
               if (messageID.equalsIgnoreCase("0501")
                     || messageID.equalsIgnoreCase("0502")) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 dsException,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " time(s).");
                  else {
                     EventLog
                           .logException(dsException, this,
                                 ". All retries have failed for this transaction..");
                     // The fault leaves the method only after the last attempt of the final redo
                     // pass.
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw dsException;
                     }
                  }
               } else
                  throw dsException;

            } catch (Exception ex) {

               failureError = ex;

               // throw the exception back so that it can be handle at higher
               // level
               String exString = ex.getMessage();
               if (exString == null)
                  exString = "";
               else
                  exString = exString.toUpperCase();

               // A deadlock, timeout or IllegalStateException in the message makes the failure
               // retryable. Anything else is thrown at once.
               if (exString.indexOf("DATABASE DEAD LOCK") >= 0
                     || exString.indexOf("DATABASE TIMED OUT") >= 0
                     || exString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                  if (cnt < ObjectRetrieval2SOAPImpl.MAX_RETRY - 1)
                     EventLog
                           .logException(
                                 ex,
                                 this,
                                 ". Please ignore this error. This transaction is being re-executed "
                                       + (cnt + 1) + " times.");
                  else {
                     EventLog
                           .logException(ex, this,
                                 ". All retries have failed for this transaction..");
                     if (redo_cnt == ProxyFactoryAbstract.getRedoRetry() - 1) { // throw exception once the last redo pass has failed
                        throw ex;
                     }
                  }
               } else
                  throw ex;
            }
         }
      }
      return ret;

   }

}
