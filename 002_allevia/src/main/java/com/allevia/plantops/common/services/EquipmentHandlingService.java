/*
 * JAX-RPC service whose getter returns an EquipmentHandling port, or throws ServiceException.
 */
package com.allevia.plantops.common.services;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface EquipmentHandlingService extends Service {
    EquipmentHandling getEquipmentHandlingPort() throws ServiceException;
}
