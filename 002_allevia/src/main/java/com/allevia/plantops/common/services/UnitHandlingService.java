/*
 * JAX-RPC service whose getter returns a UnitHandling port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface UnitHandlingService extends Service {
    UnitHandling getUnitHandlingPort() throws ServiceException;
}
