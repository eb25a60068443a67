/*
 * Script function that validates a name, a type and a list of levels, then has the server's
 * hierarchy manager create a hierarchy with that name. It sets the new hierarchy's type and levels
 * and returns it. All validation runs before the manager is called.
 */
package com.allevia.compatibility.pnutsfunctions.hierarchy;

import com.allevia.compatibility.client.Hierarchy;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * createHierarchy("Name", int Type, String[] / Object[] Levels)
 */
public class createHierarchy extends PnutsFunctionEx
{	
	/**
	* Instantiates the class
	*/
	public createHierarchy() {
		super("createHierarchy", new int[]{3}, "createHierarchy(String name, int type, int levels)");
	}			

	/**
	* Create a hierarchy from the server
	*/
	protected Object exec(Object[] args, Context context) {
		if(!defined(args.length)) {
			undefined(args,context);
			return null;
		}

		try {
			String name = (String)args[0];
			int nType = ((Number)args[1]).intValue();
			String[] levels = getStringArray(args[2]);

			// The trim makes a name of only spaces, such as "  ", count as invalid.
			if( name == null || name.trim().length() == 0 ) {
				throw new IllegalArgumentException("Invalid name");
			}

			// valid hierarchy types range from 0 to 3
			if( nType < 0 || nType > 3 ) {
				throw new IllegalArgumentException("Invalid type");
			}

			if( levels == null || levels.length == 0 ) {
				throw new IllegalArgumentException("Invalid levels");
			}

			Hierarchy hierarchy = getServer(context).getHierarchyManager().createHierarchy(name);
			hierarchy.setType(nType);
			hierarchy.setLevel(levels);
			return hierarchy;
		} catch(Exception e) {
			throw new PnutsException(e, context);
		}
	}

	/**
	 * A String[] argument is returned as is, without copying. An Object[] is turned into strings,
	 * so {1, "A"} becomes {"1", "A"}, and a null element throws. Any other value yields null,
	 * which exec rejects as invalid levels.
	 */
	private String[] getStringArray(Object o) {
		if( o instanceof String[] ) 
		{
			return (String[])o;
		} else if( o instanceof Object[] ) 
		{
			Object[] objArray = (Object[])o;
			String[] strArray = new String[objArray.length];
			for(int i=0; i<objArray.length; i++) {
				strArray[i] = objArray[i].toString();
			}
			return strArray;
		}
		return null;
	}
}
