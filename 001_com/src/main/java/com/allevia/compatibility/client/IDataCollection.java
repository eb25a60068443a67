package com.allevia.compatibility.client;

import java.util.Vector;

/**
 * A client object that carries data collection sets.
 */
public interface IDataCollection {
    /**
     * Adds a data collection set to the object's sets, which getDataCollections returns.
     */
    void addDataCollection(DataCollectionSet dataCollectionSet);

    void removeDataCollection(DataCollectionSet dataCollectionSet);

    /** The data collection sets, as a Vector of DataCollectionSet. */
    Vector getDataCollections();
}
