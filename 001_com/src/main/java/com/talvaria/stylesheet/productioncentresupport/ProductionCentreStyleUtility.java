package com.talvaria.stylesheet.productioncentresupport;

import com.allevia.compatibility.ui.CComponent;
import com.talvaria.stylesheet.elements.StyleSheet;
import com.talvaria.stylesheet.manager.GStyleManager;
import com.talvaria.stylesheet.swing.SwingStyleEngine;

import javax.swing.JComponent;

/**
 * Applies the most recently used style sheet (GStyleManager.lastStyleSheet) to ProductionCentre
 * controls, and to plain Swing components such as popups.
 */
public class ProductionCentreStyleUtility {

	/**
	 * Whether popups created by scripts receive the style too; set with the system property
	 * stylesheet.propagateToPopups (default true).
	 */
	private static boolean propagateToPopups =
		Boolean.valueOf(System.getProperty("stylesheet.propagateToPopups", "true")).booleanValue();

	/** Managers are created on first use; each registers its engine as a property listener. */
	private static GStyleManager uiManager = null;
	private static GStyleManager swingManager = null;

	private ProductionCentreStyleUtility() {
	}

	/**
	 * True when popups are to be styled and a style sheet has been loaded.
	 */
	public static boolean getPropagateToPopups() {
		return propagateToPopups && GStyleManager.lastStyleSheet != null;
	}

	/**
	 * Styles the component and, for a container, all its controls with the ProductionCentre
	 * engine. Does nothing while no style sheet has been loaded.
	 */
	public static synchronized void style(CComponent component) {
		// The static is read once, so the null check and the manager use the same sheet even if
		// lastStyleSheet changes during the call.
		StyleSheet sheet = GStyleManager.lastStyleSheet;
		if (component == null || sheet == null) {
			return;
		}
		// One manager is kept and reused, because building a new one on every call would register
		// another engine listener each time. Both style methods are synchronized on the class, so
		// the lazy creation happens only once.
		if (uiManager == null) {
			uiManager = new GStyleManager(new ProductionCentreUIStyleEngine(), sheet);
		} else {
			// Swapping in the current sheet lets a newly loaded style sheet take effect on the
			// existing manager.
			uiManager.setStyle(sheet);
		}
		uiManager.applyStyle(component);
	}

	/**
	 * Styles a plain Swing component and its children with the Swing engine. Does nothing while
	 * no style sheet has been loaded.
	 */
	public static synchronized void style(JComponent component) {
		StyleSheet sheet = GStyleManager.lastStyleSheet;
		if (component == null || sheet == null) {
			return;
		}
		if (swingManager == null) {
			swingManager = new GStyleManager(new SwingStyleEngine(), sheet);
		} else {
			swingManager.setStyle(sheet);
		}
		swingManager.applyStyle(component);
	}
}
