package com.allevia.plantops.common.dataobjects;

/**
 * A data object that can be connected to others through ports and connections and that carries
 * graphical information.
 */
public interface IDConnectable {

	DConnection[] getConnections();

	DGraphInfo[] getGraphInfos();

	DPort[] getPorts();

	/**
	 * True when the graph infos should be updated.
	 */
	boolean isGraphInfosChanged();

	void setConnections(DConnection[] connections);

	void setGraphInfos(DGraphInfo[] graphInfos);

	/**
	 * The flag and the array are separate; replacing the graph infos without setting this flag
	 * leaves them marked as not to be updated.
	 */
	void setGraphInfosChanged(boolean graphInfosChanged);

	void setPorts(DPort[] ports);
}
