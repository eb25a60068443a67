/*
 * JAX-RPC service whose getter returns a SublotHandling port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SublotHandlingService extends Service {
    SublotHandling getSublotHandlingPort() throws ServiceException;
}
