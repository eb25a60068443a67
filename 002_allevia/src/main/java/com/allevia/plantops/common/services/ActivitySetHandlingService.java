/*
 * JAX-RPC service whose single getter returns an ActivitySetHandling port, or throws
 * ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ActivitySetHandlingService extends Service {
    ActivitySetHandling getActivitySetHandlingPort() throws ServiceException;
}
