package com.talvaria.activity;

import com.allevia.common.logging.CommonLogManager;
import com.allevia.compatibility.client.AddOn;
import com.allevia.compatibility.client.AddOnFilter;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IAddOnTypes;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The activities installed as add-ons, and where their jars go on this machine. Which
 * application runs decides the jar location (JARLOCATION, one of PDJAR, SOJAR, SOSJAR, THINJAR);
 * a directory given by the system property JAR_DIRECTORY_PROPERTY overrides it.
 */
public class ActivityList {

	/** Jars of the plant designer client, under the product home. */
	public static final int PDJAR = 1;

	/** Jars of the shop operations client, under the product home. */
	public static final int SOJAR = 2;

	/** Jars of the shop operations server, under the user's application data. */
	public static final int SOSJAR = 3;

	/** Jars of the thin client, under the user's application data. */
	public static final int THINJAR = 4;

	/** The location used by this application; set by the application at startup. */
	public static int JARLOCATION = PDJAR;

	/** System property naming a jar directory that overrides JARLOCATION. */
	public static final String JAR_DIRECTORY_PROPERTY = "com.talvaria.activity.jarDirectory";

	private static final String SEP = File.separator;

	/**
	 * Only static members; no instances are made.
	 */
	private ActivityList() {
	}

	/** The configured jar directory; null if none is configured. */
	public static String getJarDirectory() {
		String dir = System.getProperty(JAR_DIRECTORY_PROPERTY);
		// A blank or whitespace-only setting counts as unset, so an empty property never overrides
		// JARLOCATION.
		if (dir == null || dir.trim().length() == 0)
			return null;
		// Trimmed so that spaces around the setting do not become part of the path.
		return dir.trim();
	}

	public static String getPDJarDirectory() {
		// The path is relative to the home the caller picks; on Windows this gives
		// "PlantDesigner\addons".
		return "PlantDesigner" + SEP + "addons";
	}

	public static String getSOJarDirectory() {
		return "ShopOperations" + SEP + "addons";
	}

	public static String getSOSJarDirectory() {
		return "ShopOperationsServer" + SEP + "addons";
	}

	public static String getThinJarDirectory() {
		return "ThinClient" + SEP + "addons";
	}

	/** The per-user home of the server and thin-client jars (not the product home). */
	public static String getDefaultSOSLogHome() {
		return CommonLogManager.DEFAULT_USERAPPDATA_HOME;
	}

	/**
	 * Class names of the GUI activity add-ons (activity controls) of the default server, for the
	 * form and event sheet XML mappings; empty if there is no server or the add-ons cannot be
	 * read.
	 */
	public static String[] getActivityControlList() {
		// The contains check keeps each class name once, in the order the add-ons come.
		Vector names = new Vector();
		ServerImpl server = ServerImpl.getDefaultServer();
		// There is no server, so the result is an empty array, never null.
		if (server == null)
			return new String[0];
		try {
			List addOns = server.getAddOnManager().getObjects(new AddOnFilter(server));
			for (Iterator it = addOns.iterator(); it.hasNext();) {
				AddOn addOn = (AddOn) it.next();
				String className = addOn.getClassName();
				// Only GUI activity add-ons count, and empty or missing class names are skipped.
				if (addOn.getType() == IAddOnTypes.ADDON_TYPE_GUI_ACTIVITY && className != null
						&& className.length() > 0 && !names.contains(className))
					names.add(className);
			}
		} catch (Exception e) {
			// A failure is logged only; the names found before it are still returned.
			EventLog.logException(e, ActivityList.class, "getActivityControlList()");
		}
		return (String[]) names.toArray(new String[names.size()]);
	}
}
