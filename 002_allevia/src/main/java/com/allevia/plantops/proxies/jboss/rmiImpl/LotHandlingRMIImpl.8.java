package com.allevia.plantops.proxies.jboss.rmiImpl;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.LotHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;

import java.math.BigDecimal;
import java.security.PrivilegedAction;

/**
 * Adapts the LotHandling service to privileged execution. Each operation is wrapped in one of the
 * inner PrivilegedAction classes below, and every call is forwarded to this bean.
 */
public class LotHandlingRMIImpl implements IServiceRMIImpl, LotHandling {
  /**
   * Every inner action calls this instance when run() executes, not when the action is built. A
   * bean swapped in between those two moments is the one that gets used.
   */
  private LotHandling bean;
  
    // inner classes
    class PrivilegedAction_57 implements PrivilegedAction {
        long lotId;
        long unitId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        /**
         * Only stores the arguments. No validation happens here, so null or out-of-range values
         * surface only when run() reaches the bean.
         */
        PrivilegedAction_57(long lotId, 
                        long unitId, 
                        DTimestamp timestamp, 
                        String userId, 
                        short siteId, 
                        short areaId, 
                        DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.unitId = unitId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        /**
         * Splits the outcome three ways. Success yields a result holding the data. A
         * AlleviaServerException yields a result holding null data plus the exception. Any other
         * exception is thrown as a RuntimeException.
         */
        @Override
        public Object run() {
            // Stays null whenever splitUnit throws, because the assignment never completes. The
            // error result below therefore always carries null data.
            DLotReturnData returnData = null;
            
            try {
                returnData = bean.splitUnit(lotId, unitId, timestamp, 
                                            userId, siteId, areaId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                // The exception is handed back as a value. Checked server errors are not allowed
                // to cross run(), which declares no checked exceptions, so the caller has to
                // inspect the result to tell failure from success.
                return new EJBMethodResult(returnData, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                // The original exception is kept as the cause so its type and stack survive the
                // wrapping. getMessage() may be null, which RuntimeException accepts.
                throw new RuntimeException(e.getMessage(), e);
            }
            
            // Reached only when splitUnit returned normally. Its value may still be null if the
            // bean returned null.
            return new EJBMethodResult(returnData);
        }
        
    } // End inner class
    
    /**
     * Wraps bean.splitLot. Same capture, call and error-splitting pattern as the splitUnit action,
     * but the result data is a DLot array.
     */
    class PrivilegedAction_56 implements PrivilegedAction {
        long lotId;
        String reason;
        BigDecimal quantity;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        /**
         * The quantity BigDecimal is stored as given. Scale and sign are left for splitLot to
         * judge.
         */
        PrivilegedAction_56(final long lotId, 
                             final String reason, 
                             final BigDecimal quantity, 
                             DTimestamp timestamp, 
                             String userId, 
                             short siteId, 
                             DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null when splitLot throws, so the error result never holds a partial array.
            DLot[] arrLot = null;
            
            try {
                arrLot = bean.splitLot(lotId, reason, quantity, timestamp, 
                                            userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(arrLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(arrLot);
        }
    } // End inner class

    
    /**
     * Wraps bean.ship. includeChildren is forwarded untouched, so whether child lots are affected
     * is decided entirely by the bean.
     */
    class PrivilegedAction_55 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean includeChildren;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_55(long lotId, 
                          String reason, 
                          boolean includeChildren, 
                          DTimestamp timestamp, 
                          String userId, 
                          short siteId, 
                          DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.includeChildren = includeChildren;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if ship throws before returning.
            DLot dLot = null;
            
            try {
                dLot = bean.ship(lotId, reason, includeChildren, timestamp, 
                                       userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
    } // End inner class
    
    
  /**
   * Wraps bean.serializeWithSerialNumbers.
   */
  class PrivilegedAction_54 implements PrivilegedAction {
        long lotId;
        boolean flag;
        /**
         * Holds the caller's array reference, not a copy. Any change the caller makes to the array
         * before run() executes is what the bean receives.
         */
        String[] serialNumbers;
        boolean isFinal;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        /**
         * serialNumbers may be null or empty. It is passed through without checks, so the bean
         * alone defines what that means.
         */
        PrivilegedAction_54(final long lotId,
                                final boolean flag, 
                                final String[] serialNumbers, 
                                boolean isFinal, 
                                DTimestamp timestamp, 
                                String userId, 
                                short siteId, 
                                DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.flag = flag;
            this.serialNumbers = serialNumbers;
            this.isFinal = isFinal;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if serializeWithSerialNumbers throws.
            DLot dLot = null;
            
            try {
                dLot = bean.serializeWithSerialNumbers(lotId, flag, serialNumbers, 
                                                             isFinal, timestamp, 
                                                             userId, siteId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.serializeOneUnit. Unlike the plain serialize action, it also carries a reason and
   * an areaId, and it returns DLotReturnData rather than a DLot.
   */
  class PrivilegedAction_53 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean flag;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_53(final long lotId, 
                                final String reason, 
                                final boolean flag, 
                                DTimestamp timestamp, 
                                String userId, 
                                short siteId, 
                                short areaId, 
                                DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.flag = flag;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if serializeOneUnit throws.
            DLotReturnData lotReturnData = null;
            
            try {
                lotReturnData = bean.serializeOneUnit(lotId, reason, flag, 
                              timestamp, userId, siteId, areaId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(lotReturnData, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(lotReturnData);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.serialize. It takes no reason and no area; only the flag, the audit fields and the
   * transaction info go through.
   */
  class PrivilegedAction_52 implements PrivilegedAction {
        long lotId;
        boolean flag;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_52(final long lotId,
                               final boolean flag, 
                               final DTimestamp timestamp, 
                               final String userId, 
                               short siteId, 
                               DTrxInfo trxInfo) {
            
            this.lotId = lotId;
            this.flag = flag;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if serialize throws.
            DLot dLot = null;
            
            try {
                dLot = bean.serialize(lotId, flag, timestamp, userId, siteId, trxInfo);
                    
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.scrap.
   */
  class PrivilegedAction_51 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_51(long lotId, 
                           final String reason, 
                           DTimestamp timestamp, 
                           final String userId, 
                           final short siteId, 
                           final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if scrap throws.
            DLot dLot = null;
            
            try {
                dLot = bean.scrap(lotId, reason, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.saveLot. This is the only action here that takes a whole DLot instead of a lot id.
   */
  class PrivilegedAction_50 implements PrivilegedAction {
        /**
         * A reference to the caller's DLot, not a copy. Changes made to that object before run()
         * executes are what gets saved.
         */
        DLot dLot;
        DTimestamp timestamp;
        String userId;
        short siteId;
        short areaId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_50(DLot dLot, 
                               DTimestamp timestamp, 
                               final String userId, 
                               short siteId, 
                               short areaId, 
                               final DTrxInfo trxInfo) {
            this.dLot = dLot;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.areaId = areaId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if saveLot throws.
            DLotReturnData lotReturnData = null;
            
            try {
                lotReturnData = bean.saveLot(dLot, timestamp, 
                                      userId, siteId, areaId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(lotReturnData, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(lotReturnData);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.restart. It carries no reason, only the lot id and the audit fields.
   */
  class PrivilegedAction_49 implements PrivilegedAction {
        long lotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_49(long lotId, 
                            DTimestamp timestamp, 
                            final String userId, 
                            short siteId, 
                            final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if restart throws.
            DLot dLot = null;
            
            try {
                dLot = bean.restart(lotId, timestamp, userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.release.
   */
  class PrivilegedAction_48 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_48(long lotId, 
                            final String reason, 
                            DTimestamp timestamp, 
                            final String userId, 
                            final short siteId, 
                            final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if release throws.
            DLot dLot = null;
            
            try {
                dLot = bean.release(lotId, reason, timestamp, 
                                   userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.receiveLot. The user_portion values and ignoreUserPortion2 are forwarded in
   * declaration order. Swapping two of the String arguments would compile yet pass the wrong
   * portions.
   */
  class PrivilegedAction_47 implements PrivilegedAction {
        /**
         * These fields are final, so the action cannot be repointed after construction. timestamp,
         * userId, siteId and trxInfo are not final.
         */
        final String materialId;
        final BigDecimal quantity;
        final String user_portion1;
        final String user_portion2;
        final boolean ignoreUserPortion2;
        final String user_portion3;
        final String parentLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_47(final String materialId, 
                            final BigDecimal quantity, 
                            final String user_portion1, 
                            final String user_portion2, 
                            final boolean ignoreUserPortion2, 
                            final String user_portion3, 
                            final String parentLotId, 
                            DTimestamp timestamp, 
                            final String userId, 
                            final short siteId, 
                            final DTrxInfo trxInfo) {
            this.materialId = materialId;
            this.quantity = quantity;
            this.user_portion1 = user_portion1;
            this.user_portion2 = user_portion2;
            this.ignoreUserPortion2 = ignoreUserPortion2;
            this.user_portion3 = user_portion3;
            this.parentLotId = parentLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if receiveLot throws.
            DLot dLot = null;
            
            try {
                dLot = bean.receiveLot(materialId, quantity, user_portion1, user_portion2,
                                          ignoreUserPortion2, user_portion3, parentLotId, timestamp,
                                          userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.receiveBulkLot. Its fields and arguments match the receiveLot action exactly; the
   * only difference is which bean method is called.
   */
  class PrivilegedAction_46 implements PrivilegedAction {
        final String materialId;
        final BigDecimal quantity;
        final String user_portion1;
        final String user_portion2;
        /**
         * Sits in the same position as ignoreUserPortion2 in the receiveLot action and is
         * forwarded the same way.
         */
        final boolean doNotUseUserPortion2;
        final String user_portion3;
        final String parentLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_46(final String materialId, 
                            final BigDecimal quantity, 
                            final String user_portion1, 
                            final String user_portion2, 
                            final boolean doNotUseUserPortion2, 
                            final String user_portion3, 
                            final String parentLotId, 
                            DTimestamp timestamp, 
                            final String userId,
                            final short siteId,
                            final DTrxInfo trxInfo) {
            this.materialId = materialId;
            this.quantity = quantity;
            this.user_portion1 = user_portion1;
            this.user_portion2 = user_portion2;
            this.doNotUseUserPortion2 = doNotUseUserPortion2;
            this.user_portion3 = user_portion3;
            this.parentLotId = parentLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if receiveBulkLot throws.
            DLot dLot = null;
            
            try {
                dLot = bean.receiveBulkLot(materialId, quantity, user_portion1, 
                                         user_portion2, doNotUseUserPortion2, 
                                         user_portion3, parentLotId, timestamp,
                                         userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.quarantine.
   */
  class PrivilegedAction_45 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_45(long lotId, 
                                final String reason, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if quarantine throws.
            DLot dLot = null;
            
            try {
                dLot = bean.quarantine(lotId, reason, timestamp, 
                                             userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.pause.
   */
  class PrivilegedAction_44 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_44(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if pause throws.
            DLot dLot = null;
            
            try {
                dLot = bean.pause(lotId, reason, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.open.
   */
  class PrivilegedAction_43 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_43(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if open throws.
            DLot dLot = null;
            
            try {
                dLot = bean.open(lotId, reason, timestamp, userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.mergeUnit. Argument order matters: fromLotId goes first and toLotId second. Both
   * are plain longs, so swapping them would not be caught at compile time.
   */
  class PrivilegedAction_42 implements PrivilegedAction {
        long fromLotId;
        long toLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_42(long fromLotId, 
                                long toLotId, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.fromLotId = fromLotId;
            this.toLotId = toLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if mergeUnit throws. Unlike mergeLot, a success returns a single DLot.
            DLot dLot = null;
            
            try {
                dLot = bean.mergeUnit(fromLotId, toLotId, timestamp, 
                                       userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.mergeLot. Same from/to ordering rule as the mergeUnit action, but the result data
   * is a DLot array.
   */
  class PrivilegedAction_41 implements PrivilegedAction {
        long fromLotId;
        long toLotId;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_41(long fromLotId, long toLotId, 
                                DTimestamp timestamp, 
                                final String userId, 
                                short siteId, 
                                final DTrxInfo trxInfo) {
            this.fromLotId = fromLotId;
            this.toLotId = toLotId;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if mergeLot throws.
            DLot[] arrLot = null;
            
            try {
                arrLot = bean.mergeLot(fromLotId, toLotId, timestamp, 
                                            userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(arrLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(arrLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.incrementQuantityConsumed. The quantity is forwarded as given, so zero, negative or
   * null values are left for the bean to accept or reject.
   */
  class PrivilegedAction_40 implements PrivilegedAction {
        long lotId;
        BigDecimal quantity;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_40(final long lotId, 
                                         final BigDecimal quantity, 
                                         DTimestamp timestamp, 
                                         final String userId, 
                                         short siteId, 
                                         final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.quantity = quantity;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if incrementQuantityConsumed throws.
            DLot dLot = null;
            
            try {
                dLot = bean.incrementQuantityConsumed(lotId, quantity, timestamp, 
                                        userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.hold.
   */
  class PrivilegedAction_39 implements PrivilegedAction {
        long lotId;
        String reason;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_39(long lotId, 
                          final String reason, 
                          DTimestamp timestamp, 
                          final String userId, 
                          short siteId, 
                          final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if hold throws.
            DLot dLot = null;
            
            try {
                dLot = bean.hold(lotId, reason, timestamp, userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
     
  
  /**
   * Wraps bean.finish. decrement_wip_balance is forwarded untouched, so the bean alone decides
   * whether any balance changes.
   */
  class PrivilegedAction_38 implements PrivilegedAction {
        long lotId;
        String reason;
        boolean decrement_wip_balance;
        DTimestamp timestamp;
        String userId;
        short siteId;
        DTrxInfo trxInfo;
        
        PrivilegedAction_38(long lotId, 
                           final String reason, 
                           final boolean decrement_wip_balance, 
                           DTimestamp timestamp, 
                           final String userId, 
                           short siteId, 
                           final DTrxInfo trxInfo) {
            this.lotId = lotId;
            this.reason = reason;
            this.decrement_wip_balance = decrement_wip_balance;
            this.timestamp = timestamp;
            this.userId = userId;
            this.siteId = siteId;
            this.trxInfo = trxInfo;
        }
        
        @Override
        public Object run() {
            // Stays null if finish throws.
            DLot dLot = null;
            
            try {
                dLot = bean.finish(lotId, reason, decrement_wip_balance, timestamp, 
                                   userId, siteId, trxInfo);
                
            } catch (AlleviaServerException dwse) {
                dwse.printStackTrace();
                return new EJBMethodResult(dLot, dwse);
                
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            
            return new EJBMethodResult(dLot);
        }
        
    } // End inner class
}
