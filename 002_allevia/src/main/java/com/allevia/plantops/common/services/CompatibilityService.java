/*
 * JAX-RPC service whose getter returns a Compatibility port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface CompatibilityService extends Service {
    Compatibility getCompatibilityPort() throws ServiceException;
}
