/*
 * JAX-RPC service whose getter returns an AccessControl port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface AccessControlService extends Service {
    AccessControl getAccessControlPort() throws ServiceException;
}
