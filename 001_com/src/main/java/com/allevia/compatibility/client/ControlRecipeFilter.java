package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class filters ControlRecipes by some search conditions. Control recipes and process step
 * control recipes share object type 113 on the server; the object type constraint tells them
 * apart.
 */
public class ControlRecipeFilter extends Filter implements Serializable {

	/**
	 * Creates a filter for ControlRecipes
	 * @param server the server
	 */
	public ControlRecipeFilter(Server server) {
		// Without an attribute 11 criterion, results can include both recipe kinds that share type
		// 113.
		super(IObjectTypes.CONTROL_RECIPE, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Restricts results to the given recipe type (attribute 11); subclasses call it for their own
	 * type.
	 */
	protected ControlRecipeFilter forObjectTypeEqualTo(short objectType) {
		// Attribute 11 with operator 1, an exact match on the recipe type.
		addSearchBy((short) 11, (short) 1, objectType);
		return this;
	}
}
