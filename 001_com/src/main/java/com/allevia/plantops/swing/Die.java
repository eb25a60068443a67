/*
 * Holds one die's grid position, color, text, screen rectangle, origin, value and flags as public
 * fields; only classes in this package can create one.
 */
package com.allevia.plantops.swing;

import java.awt.Color;
import java.awt.Rectangle;

public class Die
{
	// Public properties
	public Color m_color = Color.lightGray ;
	public byte m_dieCol = 0 ;
	public byte m_dieRow = 0 ;
	public boolean m_exists = false ;
	public String m_text = null ;
	public Rectangle m_screenRect = null ;
	public double m_originX = 0 ;
	public double m_originY = 0 ;
	public double m_value = 0 ;
	public boolean m_valid = true ;

	// Only created within this package
	Die()
	{
	}
	
}
