package com.allevia.compatibility.ui.chart;

/**
 * Result of DsDataset.testHit: the series (group) and point index (element) under the mouse.
 */
public class HitItem
{
	public int group;
	public int element;

	/**
	 * The argument order is group, then element, as in HitObject.
	 */
	public HitItem(int group, int element)
	{
		this.group = group;
		this.element = element;
	}

}
