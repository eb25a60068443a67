/*
 * JAX-RPC service whose getter returns a CarrierHandling port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface CarrierHandlingService extends Service {
    CarrierHandling getCarrierHandlingPort() throws ServiceException;
}
