/*
 * A panel page whose scripts for the hidden and shown events are stored under the event name and
 * run through fireEvaluateScript. When it starts on the desktop, it links its tab list into a
 * focus ring.
 */
package com.allevia.compatibility.ui;

import java.util.Vector;

public class Card extends Panel {
	public static final String HIDDEN = "hidden";
	public static final String SHOWN = "shown";

	/**
	 * Event names this card reports; the hidden and shown entries are also the keys under which
	 * their scripts are stored.
	 */
	private static final String[] events = new String[] { "formPropertyChanged", "globalPropertyChanged", HIDDEN, SHOWN };

	public Card() {
		setBorderStyle(0);
	}

	public String getBaseName() {
		return "card";
	}

	public String[] getEvents() {
		return events;
	}

	public String getHiddenScript() {
		return retrieve(HIDDEN);
	}

	public String getShownScript() {
		return retrieve(SHOWN);
	}

	protected Object hidden() {
		return fireEvaluateScript(HIDDEN, null);
	}

	public void setHiddenScript(String script) {
		put(HIDDEN, script);
	}

	public void setShownScript(String script) {
		put(SHOWN, script);
	}

	protected Object shown() {
		return fireEvaluateScript(SHOWN, null);
	}

	protected void start_(boolean web) {
		super.start_(web);
		if (!isWeb()) {
			setTabOrder();
		}
	}

	private void setTabOrder() {
		Vector tabList = createTabList();
		if (tabList.size() == 0) {
			return;
		}

		CControl firstControl = (CControl)tabList.get(0);
		CControl previousControl = null, currentControl = firstControl;
		if (tabList.size() > 1) {
			previousControl = firstControl;
			for (int i = 1; i < tabList.size(); i++) {
				currentControl = (CControl)tabList.get(i);
				getFocusComponent(previousControl).setNextFocusableComponent(
						getFocusComponent(currentControl));
				previousControl = currentControl;
			}
		}
		// Closes the ring by making the first control the last control's next focusable component.
		// With A, B and C the links are A→B, B→C and C→A; with a single control previousControl
		// stays null and no link is made.
		if (firstControl != null && previousControl != null) {
			getFocusComponent(previousControl).setNextFocusableComponent(
					getFocusComponent(firstControl));
		}
	}

}
