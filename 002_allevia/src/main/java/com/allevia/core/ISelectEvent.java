package com.allevia.core;

/**
 * ISelectEvent Interface.
 *
 */
public interface ISelectEvent {

	/**
	 * addEventListener Method.
	 */
    public void addEventListener(ISelectEventListener l);

	/**
	 * removeEventListener Method.
	 */
    public void removeEventListener(ISelectEventListener l);

}
