/*
 * JAX-RPC service whose getter returns a System port, or ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SystemService extends Service {
    System getSystemPort() throws ServiceException;
}
