/*
 * Holds, separately for the left and right side, a position, a line number and a colour. Each
 * field has a plain getter and setter, and nothing links the fields to each other.
 */
package com.allevia.plantops.text;

import java.awt.Color;

public class DifferenceInfo
{
    /**
     * The position and the line number are stored apart, so setting one leaves the other
     * unchanged.
     */
    protected int leftPos, leftLineNumber;
    protected Color leftColor;

    protected int rightPos, rightLineNumber;
    protected Color rightColor;

    public Color getLeftColor() { return leftColor; }
    public int getLeftLineNumber() { return leftLineNumber; }
    public Color getRightColor() { return rightColor; }
    public int getRightLineNumber() { return rightLineNumber; }

    public void setLeftColor(Color c) { leftColor=c; }
    public void setLeftLineNumber(int n) { leftLineNumber=n; }
    public void setRightColor(Color c) { rightColor=c; }
    public void setRightLineNumber(int n) { rightLineNumber=n; }

	public int getLeftPos() { return leftPos; }
	public int getRightPos() { return rightPos; }
	public void setLeftPos(int n) { leftPos=n; }
	public void setRightPos(int n) { rightPos=n; }
}
