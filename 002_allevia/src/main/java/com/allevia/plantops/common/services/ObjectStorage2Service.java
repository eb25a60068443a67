/*
 * JAX-RPC service whose getter returns an ObjectStorage2 port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ObjectStorage2Service extends Service {
    ObjectStorage2 getObjectStorage2Port() throws ServiceException;
}
