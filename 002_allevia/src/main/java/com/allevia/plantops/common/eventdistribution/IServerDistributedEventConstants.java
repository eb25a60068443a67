package com.allevia.plantops.common.eventdistribution;

/**
 * Constants used for server event distribution.
 */
public interface IServerDistributedEventConstants
{
    /**
     * Every server publishes to and subscribes on this one topic name, so all servers sharing it
     * must use the same value.
     */
    public static final String distributedEventTopic = "FTPCEventDistribution";
    public static final int activeMQ = 1;
}
