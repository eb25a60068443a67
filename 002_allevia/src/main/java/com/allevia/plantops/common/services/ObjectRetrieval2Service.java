/*
 * JAX-RPC service whose getter returns an ObjectRetrieval2 port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ObjectRetrieval2Service extends Service {
    ObjectRetrieval2 getObjectRetrieval2Port() throws ServiceException;
}
