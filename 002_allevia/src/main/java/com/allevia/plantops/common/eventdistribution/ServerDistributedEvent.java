package com.allevia.plantops.common.eventdistribution;

import javaEventing.EventManager;

/**
 * An event which will be processed by local servers as well as remote ones.
 */
public interface ServerDistributedEvent extends EventManager.Event
{

}
