/*
 * Marks events shared between processes through the JGroups topic.
 */
package com.talvaria.distributedevent;

import javaEventing.EventManager;

public interface DistributedEvent extends EventManager.Event {}
