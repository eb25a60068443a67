/*
 * JAX-RPC service whose single getter returns a ProcessOrderHandling port, or throws
 * ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ProcessOrderHandlingService extends Service {
    ProcessOrderHandling getProcessOrderHandlingPort() throws ServiceException;
}
