/*
 * Remote EJB interface joining the container's EJBObject view with the shared AccessControl
 * service contract and adding four label design operations. Each takes the design id, an mrt
 * timestamp and trxInfo. Every method declares AlleviaServerException alongside the
 * RemoteException that EJB remote methods must declare.
 */
package com.allevia.plantops.coreserver.sessionbeans.AccessControl;

import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AccessControl extends EJBObject, com.allevia.plantops.common.services.AccessControl {
    /**
     * Applies newAccessLevel to the design; unlike the other three operations it returns nothing.
     */
    void changeAccessLevelLabelDesign(long id,
                                             DTimestamp mrt,
                                             int newAccessLevel,
                                             DTrxInfo trxInfo)
            throws AlleviaServerException, RemoteException;
    /**
     * Returns the DLabelDesign resulting from the check-in.
     */
    DLabelDesign checkinLabelDesign(long id,
                                           DTimestamp mrt,
                                           DTrxInfo trxInfo)
            throws AlleviaServerException, RemoteException;
    /**
     * Returns the DLabelDesign resulting from the checkout.
     */
    DLabelDesign checkoutLabelDesign(long id,
                                            DTimestamp mrt,
                                            DTrxInfo trxInfo)
            throws AlleviaServerException, RemoteException;
    /**
     * Reverts a checkout and returns the resulting DLabelDesign.
     */
    DLabelDesign undoCheckoutLabelDesign(long id,
                                                DTimestamp mrt,
                                                DTrxInfo trxInfo)
            throws AlleviaServerException, RemoteException;
}
