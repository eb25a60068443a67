/*
 * Implements the ObjectStorage service as a client of a SOAP endpoint. The constructor keeps the
 * endpoint address; _login builds the generated port for it and stores the credentials on the
 * request context. Each service method then hands a lambda around one port call to invoke. invoke
 * refuses to run before _login, repeats the lambda under the retry rules and returns its
 * client-fixed result, which the save methods that return a key turn into a long through
 * primitive. The port, its BindingProvider view and the loggedIn flag are the state these steps
 * share, so _login must come before any service call, and _logout ends their use.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.coreserver.sessionbeans.objectstorage.ObjectStorageBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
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
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
/**
 * SOAP-backed proxy for the object storage service. Every operation goes through the port of
 * ObjectStorageBeanService with the retry scheme of the other SOAP proxies: data-object arguments
 * are fixed up for the server before each attempt and the result for the client after it, and
 * database dead-lock and time-out errors are retried.
 */
public class ObjectStorageSOAPImpl implements ObjectStorage, IServiceSOAPImpl {
	/**
	 * Attempts per round in invoke. With the outer redo rounds, one call can run up to
	 * (getRedoRetry() + 1) times this many times; for example, 12 times when getRedoRetry returns
	 * 2.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Endpoint address given to the constructor; it is parsed only in _login.
	 */
	private String url;
	/**
	 * Set by _login and cleared by _logout; invoke checks it before any call.
	 */
	private boolean loggedIn = false;
	/**
	 * The port seen as a BindingProvider, used to put the credentials on the request context.
	 */
	private BindingProvider stub;
	/**
	 * Generated SOAP port that every service method calls through; each _login replaces it.
	 */
	private com.allevia.plantops.common.services.objectstorage.ObjectStorage port;

	/**
	 * These texts are matched against the upper-cased message of a RuntimeException, so they must
	 * stay in upper case or they would never match.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	/**
	 * Upper-case form of the class name, so a message naming java.lang.IllegalStateException in
	 * any letter case is retried.
	 */
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

	/** One call of the port, made again on each retry. */
	private interface PortCall<T> {
		/**
		 * Throws the objectstorage fault wrapper, which invoke unwraps with getFaultInfo. invoke
		 * may run the lambda several times, so the argument expressions inside it are evaluated
		 * again on each attempt.
		 */
		T call() throws com.allevia.plantops.common.services.objectstorage.AlleviaServerException;
	}

	/**
	 * Only stores the address; a malformed one is reported by _login, where new URL parses it and
	 * can throw MalformedURLException.
	 */
	public ObjectStorageSOAPImpl(String url) throws Exception {
		this.url = url;
	}

	@Override
	public void _login(String user, String password) throws Exception {
		URL serviceUrl = new URL(this.url);
		// A fresh service and port are built on each login, so logging in again replaces the port
		// and credentials used by every later call.
		port = new ObjectStorageBeanService(serviceUrl).getObjectStorageBeanPort();
		stub = (BindingProvider) port;
		// These keys are the values of BindingProvider.USERNAME_PROPERTY and PASSWORD_PROPERTY,
		// which JAX-WS sends as HTTP basic authentication with each request on this port.
		stub.getRequestContext().put("javax.xml.ws.security.auth.username", user);
		stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);
		// Set last, so a failure while parsing the address or building the port leaves the proxy
		// logged out.
		loggedIn = true;
	}

	@Override
	public void _logout() throws Exception {
		// Only the stub reference and the flag are cleared; invoke then throws "Not logged in"
		// until _login runs again.
		stub = null;
		loggedIn = false;
	}

	/**
	 * Makes the call, retrying it as the other SOAP proxies do: rounds start at -1 so the first
	 * runs without a pause, each round makes up to MAX_RETRY calls, and only message ids 0501 and
	 * 0502, or messages naming a dead lock, time-out or IllegalStateException, are retried. A
	 * retryable error is thrown once the last round is used up; any other error at once.
	 */
	@SuppressWarnings("unchecked")
	private <T> T invoke(PortCall<T> call) throws AlleviaServerException {
		// Checked before any attempt, so no call reaches the port without _login. The
		// RuntimeException thrown here is outside the retry loop and is never retried.
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// Returned unchanged when the call yields null or the client fix-up returns null.
		T result = null;
		// The first successful attempt clears this flag, which ends both the inner and the outer
		// loop.
		boolean retry = true;
		// Last error seen; it is logged at the start of the next redo round, so the log shows what
		// caused the pause.
		Exception exLast = null;
		// Rounds run redoRetry from -1 up to getRedoRetry() - 1. With getRedoRetry() of 2 that is
		// rounds -1, 0 and 1, three rounds, and only round 1 may throw a retryable error. With 0
		// only round -1 runs, and it is also the last round.
		for(int redoRetry=-1; retry && redoRetry < ProxyFactoryAbstract.getRedoRetry(); redoRetry++) {
			if(redoRetry != -1) {// Ignoring first attempt of redo
				// A random pause between the minimum and maximum elapse retry times, drawn fresh
				// for each redo round. An IllegalArgumentException from bad bounds leaves invoke
				// here, outside the try blocks.
				long sleep = getRandomInteger();
				// The count shown is redoRetry + 1, so round 0, the first redo, logs 1.
				EventLog.logException(exLast, this, " Please ignore this error. This transaction is redo retry " + (redoRetry+1) + " times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					// An interrupt during the pause is only printed, and the round goes on with
					// its attempts.
					Thread.sleep(sleep);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// Inner attempts; the retry flag also stops this loop as soon as one call succeeds.
			for(int i=0; retry && i<MAX_RETRY; i++) {
				try {
					// Runs the lambda, which fixes its arguments for the server and calls the
					// port.
					T value = call.call();
					// The client fix-up is called even when the value is null, as it is for void
					// operations whose lambda returns null.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(value);
					// The fixed value is cast back to the runtime class of the returned value, so
					// an array result keeps its array type; for example, a long[] comes back as
					// long[]. If either value is null, the result is null.
					result = (value == null || fixed == null) ? null : (T) value.getClass().cast(fixed);
					retry=false;
				} catch (com.allevia.plantops.common.services.objectstorage.AlleviaServerException e1) {
					// The SOAP fault wrapper is unwrapped to the common AlleviaServerException,
					// which callers see and which is kept as exLast.
					AlleviaServerException dsSrvEx = e1.getFaultInfo();
					exLast = dsSrvEx;
					String code = dsSrvEx.getDError().getMessageId();
					// A missing message id is treated as empty, so the comparison below still
					// works and the error is not retried.
					if (code==null) {
						code = "";
					}
					// Only ids 0501 and 0502 are retried, ignoring case; any other id is thrown at
					// once.
					if(code.equalsIgnoreCase("0501") || code.equalsIgnoreCase("0502")) {
						// Attempts 0 to MAX_RETRY - 2 log and loop again. The last attempt, i = 3
						// when MAX_RETRY is 4, falls to the else branch.
						if(i<MAX_RETRY-1) {
							EventLog.logException(dsSrvEx, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}	else { // Exeeded maximum attempts
							EventLog.logException(dsSrvEx, this, ". All retries have failed for this transaction..");
							// Thrown only in the last redo round. In an earlier round, the inner
							// loop ends with retry still true, and the outer loop pauses and
							// starts a new round.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dsSrvEx;
							}
						}
					} else {
						// A fault with any other id is thrown at once, even on the very first
						// attempt.
						throw dsSrvEx;
					}
				} catch(RuntimeException e2) {
					// Runtime errors from the port carry no message id, so they are judged by
					// their message text instead.
					exLast = e2;
					String sExMessage = e2.getMessage();
					// A null message becomes empty and so never matches, which makes such errors
					// fail at once.
					if(sExMessage == null) {
						sExMessage = "";
					} else {
						// Upper-cased so that the search below ignores case.
						sExMessage = sExMessage.toUpperCase();
					}
					// A message containing any of the three texts anywhere counts as retryable;
					// for example, "Database dead lock detected" becomes "DATABASE DEAD LOCK
					// DETECTED" and matches.
					if(sExMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0
							|| sExMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0
							|| sExMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >=0
					) {
						// As for faults, only attempts before the last one log and go round again.
						if(i<MAX_RETRY-1) {
							EventLog.logException(e2, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}	else { // Exeeded maximum attempts
							EventLog.logException(e2, this, ". All retries have failed for this transaction..");
							// Same last-round rule as for faults: in earlier rounds the inner loop
							// ends and a paused new round follows.
							if(redoRetry==ProxyFactoryAbstract.getRedoRetry()-1) {
								throw e2;
							}
						}
					} else {
						// No retry
						throw e2;
					}
				}
			}
		}
		// Reached after a successful attempt, since the last round throws on its final failure. It
		// is also reached with null when getRedoRetry() is below zero and no round runs.
		return result;
	}

	/**
	 * Fixes a data object, or an array of them, for the server. A data object is fixed in place;
	 * an array is replaced by its fixed copy (null when either is null).
	 */
	@SuppressWarnings("unchecked")
	private static <T> T forServer(T arg) {
		// The server fix-up is applied to every argument, whether a data object, an array or null.
		Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg);
		// For an array, the fixed value is what gets sent, cast to the argument's own array type;
		// for example, a DATRow[] stays a DATRow[].
		if (arg != null && arg.getClass().isArray()) {
			return fixed == null ? null : (T) arg.getClass().cast(fixed);
		}
		// Any other argument, including null, is returned itself, so the server sees the object as
		// the fix-up left it.
		return arg;
	}

	/** A key result; 0 when no call returned one. */
	private static long primitive(Long value) {
		// Unboxes a key returned through invoke. A null, which comes from a null fix-up result,
		// becomes 0 rather than a NullPointerException.
		return value == null ? 0 : value.longValue();
	}

	@Override
	public void changeUserSequenceTag(DUserSequence sequence, String tag, String value, DTrxInfo info) throws AlleviaServerException {
		// Void operations return null from the lambda so they fit PortCall; the result of invoke
		// is discarded.
		invoke(() -> {
			// Both data-object arguments are fixed for the server inside the lambda, so a retry
			// fixes them again before the next call.
			port.changeUserSequenceTag(forServer(sequence), tag, value, forServer(info));
			return null;
		});
	}

	@Override
	public DTemplateBom createOrGetTemplateBomByBomKey(long bomKey, BigDecimal amount, DTrxInfo info) throws AlleviaServerException {
		// Primitive and BigDecimal arguments go to the port unchanged; only the DTrxInfo passes
		// through forServer.
		return invoke(() -> port.createOrGetTemplateBomByBomKey(bomKey, amount, forServer(info)));
	}

	@Override
	public DTemplateBom createOrGetTemplateBomByBomName(String bomName, String revision, BigDecimal amount, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.createOrGetTemplateBomByBomName(bomName, revision, amount, forServer(info)));
	}

	@Override
	public DTemplateBom createOrGetTemplateBomByPartNumber(String partNumber, String revision, BigDecimal amount, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.createOrGetTemplateBomByPartNumber(partNumber, revision, amount, forServer(info)));
	}

	@Override
	public DProductionLine duplicateProductionLine(long lineKey, DTimestamp timestamp, String description, DTrxInfo info) throws AlleviaServerException {
		// Returns the DProductionLine the port gives back, after invoke's client fix-up.
		return invoke(() -> port.duplicateProductionLine(lineKey, forServer(timestamp), description, forServer(info)));
	}

	@Override
	public void removeATDefinition(long key, DTimestamp timestamp, String description, DTrxInfo info) throws AlleviaServerException {
		// Each remove method follows this void pattern: the key and the String pass unchanged,
		// while the timestamp and transaction info are fixed.
		invoke(() -> {
			port.removeATDefinition(key, forServer(timestamp), description, forServer(info));
			return null;
		});
	}

	@Override
	public void removeAccount(long key, DTimestamp timestamp, String description, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeAccount(key, forServer(timestamp), description, forServer(info));
			return null;
		});
	}

	@Override
	public void removeBOM(long key, DTimestamp timestamp, String description, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeBOM(key, forServer(timestamp), description, forServer(info));
			return null;
		});
	}

	@Override
	public void removeForm(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeForm(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeEquipment(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeEquipment(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeDCSDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeDCSDefinition(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeChecklistDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeChecklistDefinition(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeCarrier(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeCarrier(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeGeneric(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeGeneric(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeHierarchy(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeHierarchy(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeLibrary(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeLibrary(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeList(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeList(id, forServer(timestamp), key, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeLocation(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		// The parameter names here differ from the other remove methods, but the same four kinds
		// of value go to the port in the same order.
		invoke(() -> {
			port.removeLocation(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeMessagePack(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeMessagePack(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeNamedFilter(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeNamedFilter(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removePart(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removePart(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removePersistentObject(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removePersistentObject(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeProductionLine(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeProductionLine(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeProductionQueue(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeProductionQueue(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeResourceCondition(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeResourceCondition(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeResourceRoute(long userId, DTimestamp tag, String filterName, DTrxInfo trxInfo) throws AlleviaServerException {
		invoke(() -> {
			port.removeResourceRoute(userId, forServer(tag), filterName, forServer(trxInfo));
			return null;
		});
	}

	@Override
	public void removeRoute(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeRoute(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeRouteOperation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeRouteOperation(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeStation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeStation(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeTestDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeTestDefinition(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeUserSequence(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeUserSequence(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeWorkCenter(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeWorkCenter(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeWorkFlow(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeWorkFlow(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void removeWorkInstruction(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
		invoke(() -> {
			port.removeWorkInstruction(id, forServer(timestamp), name, forServer(info));
			return null;
		});
	}

	@Override
	public void resetUserSequence(DUserSequence sequence, String user, String password, DTrxInfo info) throws AlleviaServerException {
		// The user and password go to the port as plain arguments beside the fixed sequence and
		// transaction info.
		invoke(() -> {
			port.resetUserSequence(forServer(sequence), user, password, forServer(info));
			return null;
		});
	}

	@Override
	public long saveATDefinition(DATDefinition def, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
		// The key comes back boxed through invoke and is unboxed by primitive, giving 0 if the
		// fix-up returned null.
		return primitive(invoke(() -> port.saveATDefinition(forServer(def), forServer(timestamp), verLabel, forServer(trxInfo))));
	}

	@Override
	public long[] saveATRows(DATRow[] rows, String fltr, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo) throws AlleviaServerException {
		// An array result is cast back to long[] in invoke, so the client fix-up must return an
		// array of that type or the cast fails.
		return invoke(() -> port.saveATRows(forServer(rows), fltr, forServer(timestamp), verLabel, forServer(trxInfo)));
	}

	@Override
	public DKeySet saveATRows2(DATRow[] rows, String fltr, DTimestamp now, String lb, DTrxInfo ti, short linkType) throws AlleviaServerException {
		// The rows array is replaced by its server-fixed copy before each attempt; linkType, a
		// short, passes unchanged.
		return invoke(() -> port.saveATRows2(forServer(rows), fltr, forServer(now), lb, forServer(ti), linkType));
	}

	@Override
	public DKeySet saveATRows3(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode) throws AlleviaServerException {
		return invoke(() -> port.saveATRows3(forServer(rows), startingAtCode, forServer(timestamp), verLabel, forServer(trxInfo), silentMode));
	}

	@Override
	public DATRow[] saveATRows4(DATRow[] rows, String startingAtCode, DTimestamp timestamp, String verLabel, DTrxInfo trxInfo, short silentMode, boolean shouldReturnUpdatedRows) throws AlleviaServerException {
		// The rows are fixed on the way out, and the DATRow[] that comes back goes through the
		// client fix-up and is cast back to DATRow[].
		return invoke(() -> port.saveATRows4(forServer(rows), startingAtCode, forServer(timestamp), verLabel, forServer(trxInfo), silentMode, shouldReturnUpdatedRows));
	}

	@Override
	public long saveAccount(DAccount act, DTimestamp ts, String l, DTrxInfo ti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveAccount(forServer(act), forServer(ts), l, forServer(ti))));
	}

	@Override
	public DKeySet saveBOM(DBom bom, DTimestamp tstamp, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
		// DKeySet results are returned as invoke's fixed value, not through primitive, so a null
		// from the fix-up reaches the caller.
		return invoke(() -> port.saveBOM(forServer(bom), forServer(tstamp), lbl, forServer(trxinfo)));
	}

	@Override
	public long saveCarrier(DCarrier crr, DTimestamp ts, String lbl, DTrxInfo trxinfo) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveCarrier(forServer(crr), forServer(ts), lbl, forServer(trxinfo))));
	}

	@Override
	public long saveChecklistDefinition(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveChecklistDefinition(forServer(definition), forServer(timestamp), label, forServer(info))));
	}

	@Override
	public DKeySet saveChecklistInstance(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.saveChecklistInstance(forServer(instance), label, forServer(timestamp), note, forServer(info)));
	}

	@Override
	public DConsumptionSetReturnData saveConsumptionSet(DConsumptionSet set, DTimestamp timestamp, String label, short mode, DTrxInfo info) throws AlleviaServerException {
		// The mode short and the label pass unchanged; only the set, the timestamp and the info
		// are fixed.
		return invoke(() -> port.saveConsumptionSet(forServer(set), forServer(timestamp), label, mode, forServer(info)));
	}

	@Override
	public long saveDCSDefinition(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveDCSDefinition(forServer(definition), forServer(timestamp), label, forServer(info))));
	}

	@Override
	public long[] saveDCSInstances(DDCSInstance[] instances, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.saveDCSInstances(forServer(instances), label, forServer(timestamp), note, forServer(info)));
	}

	@Override
	public long saveEquipment(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveEquipment(forServer(equipment), forServer(timestamp), label, forServer(info))));
	}

	@Override
	public long saveForm(DForm form, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveForm(forServer(form), forServer(timestamp), label, forServer(info))));
	}

	@Override
	public long saveGeneric(DGeneric generic, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveGeneric(forServer(generic), forServer(timestamp), label, forServer(info))));
	}

	@Override
	public long saveHierarchy(DHierarchy hierarchy, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveHierarchy(forServer(hierarchy), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long saveLibrary(DLibrary library, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveLibrary(forServer(library), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long saveList(DList list, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveList(forServer(list), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long saveLocation(DLocation location, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveLocation(forServer(location), forServer(dts), str, forServer(dti))));
	}

	@Override
	public DKeySet saveMessagePack(DMessagePack pack, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return invoke(() -> port.saveMessagePack(forServer(pack), forServer(dts), str, forServer(dti)));
	}

	@Override
	public long saveNamedFilter(DNamedFilter filter, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveNamedFilter(forServer(filter), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long savePart(DPart part, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.savePart(forServer(part), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long savePersistentObject(DPersistentObject object, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.savePersistentObject(forServer(object), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long saveProductionLine(DProductionLine line, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveProductionLine(forServer(line), forServer(dts), str, forServer(dti))));
	}

	@Override
	public long saveProductionQueue(DProductionQueue queue, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveProductionQueue(forServer(queue), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public long saveResourceCondition(DResourceCondition condition, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveResourceCondition(forServer(condition), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public DKeySet saveResourceRoute(DResourceRoute route, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.saveResourceRoute(forServer(route), forServer(timestamp), note, forServer(info)));
	}

	@Override
	public DKeySet saveRoute(DRoute route, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.saveRoute(forServer(route), forServer(timestamp), note, forServer(info)));
	}

	@Override
	public long saveRouteOperation(DRouteOperation operation, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveRouteOperation(forServer(operation), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public long saveRuntimeBom(DRuntimeBom bom, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveRuntimeBom(forServer(bom), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public long saveStation(DStation station, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveStation(forServer(station), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public long saveTestDefinition(DTestDefinition definition, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveTestDefinition(forServer(definition), forServer(timestamp), note, forServer(info))));
	}

	@Override
	public DKeySet saveTestInstance(DTestInstance instance, DTimestamp timestamp, String text, DTrxInfo info) throws AlleviaServerException {
		return invoke(() -> port.saveTestInstance(forServer(instance), forServer(timestamp), text, forServer(info)));
	}

	@Override
	public DKeySet[] saveTestInstances(DTestInstance[] instance, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		// Arrays in both directions: the DTestInstance[] argument is replaced by its fixed copy,
		// and the DKeySet[] result is cast back after the client fix-up.
		return invoke(() -> port.saveTestInstances(forServer(instance), forServer(timestamp), forServer(info)));
	}

	@Override
	public void saveUDADefinition(DUDADefinition uda, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Void like the remove methods; the String argument named ts is passed as it is.
		invoke(() -> {
			port.saveUDADefinition(forServer(uda), forServer(timestamp), ts, forServer(info));
			return null;
		});
	}

	@Override
	public long saveUserSequence(DUserSequence us, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveUserSequence(forServer(us), forServer(timestamp), ts, forServer(info))));
	}

	@Override
	public long saveWorkCenter(DWorkCenter wc, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveWorkCenter(forServer(wc), forServer(timestamp), ts, forServer(info))));
	}

	@Override
	public long saveWorkFlow(DWorkFlow wf, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		return primitive(invoke(() -> port.saveWorkFlow(forServer(wf), forServer(timestamp), ts, forServer(info))));
	}

	@Override
	public long saveWorkInstruction(DWorkInstruction wi, DTimestamp timestamp, String ts, DTrxInfo info) throws AlleviaServerException {
		// Same key-returning pattern as the other save methods: fix the arguments, call the port,
		// then unbox through primitive.
		return primitive(invoke(() -> port.saveWorkInstruction(forServer(wi), forServer(timestamp), ts, forServer(info))));
	}

	/**
	 * Inclusive range from min to max elapse retry time. Throws if min exceeds max.
	 */
	private static long getRandomInteger(){
		// The bounds are read from ProxyFactoryAbstract on every call, so a changed setting
		// applies to the next pause.
		long Start = ProxyFactoryAbstract.getMinElapseRetryTime();
		long End = ProxyFactoryAbstract.getMaxElapseRetryTime();
		Random rand = new Random();
		// Checked before drawing; the exception propagates out of invoke because the call sits
		// outside its try blocks.
		if (Start > End) throw new IllegalArgumentException("Start cannot exceed End.");
		// Adding one makes the maximum reachable: with bounds 100 and 500, range is 401.
		long range = End - Start + 1;
		// nextDouble is below 1, so fraction runs from 0 to range - 1, that is 0 to 400 in the
		// example.
		long fraction = (long)(range * rand.nextDouble());
		// Shifting by Start gives a pause from 100 to 500 in the example.
		return fraction + Start;
	}
}
