/*
 * Resource route filter built with the RESOURCE_ROUTE object type. Before the default write,
 * serialization calls getInnerData so the inner state is current; reading does only the default
 * read.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IResourceRouteFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResourceRouteFilter extends Filter
	implements IResourceRouteFilterAttributes,
	Serializable {
	public ResourceRouteFilter(Server server) {
		super(IObjectTypes.RESOURCE_ROUTE, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		this.getInnerData();
		out.defaultWriteObject();
	}
}
