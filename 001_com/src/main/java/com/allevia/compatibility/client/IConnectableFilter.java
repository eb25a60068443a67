package com.allevia.compatibility.client;

/**
 * Filter of connectable objects (sites, areas, production lines, work centers, equipment, storage
 * zones, storage units, carriers). Every method adds a condition and returns the filter itself.
 */
public interface IConnectableFilter {

    /**
     * Each call adds a condition and returns this filter, so calls can be chained.
     */
    IConnectableFilter forSiteIdEqualTo(String siteId);

    IConnectableFilter forSiteNumberEqualTo(int siteNumber);

    /**
     * Each state condition applies to the state of the named relationship only.
     */
    IConnectableFilter forCurrentStateStartingWith(String relationshipName, String state);

    IConnectableFilter forCurrentStateEqualTo(String relationshipName, String state);

    IConnectableFilter forCurrentStateContaining(String relationshipName, String state);

    IConnectableFilter forCurrentStateNotEqualTo(String relationshipName, String state);

    /**
     * Matches any of the given states.
     */
    IConnectableFilter forCurrentStateIn(String relationshipName, String[] states);

    IConnectableFilter isDownstreamFrom(IConnectable connectable);

    IConnectableFilter isUpstreamFrom(IConnectable connectable);

    IConnectableFilter orderByLocation(boolean ascending);
}
