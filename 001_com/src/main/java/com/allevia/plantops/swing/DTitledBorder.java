/*
 * Draws a titled border around an inner border, which falls back to the look and feel's titled
 * border when none is given. paintBorder shrinks the inner border's rectangle to make room for the
 * title at its chosen position, places the title by justification and component orientation, and,
 * where the title sits on the border line, paints the border in clipped strips so the text gets a
 * gap. getBorderInsets reserves the same title room, and every side is raised to at least the
 * round inset. The textLoc point is scratch state rewritten by each paintBorder call.
 */
package com.allevia.plantops.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Titled border that also works around a RoundBorder: the title and the insets keep clear of the
 * rounded corners, and the inner border is drawn with a gap behind the title. Constants have the
 * values of javax.swing.border.TitledBorder.
 */
public class DTitledBorder extends AbstractBorder
{
	protected String title;
	protected Border border;
	protected int    titlePosition;
	protected int    titleJustification;
	protected Font   titleFont;
	protected Color  titleColor;

	/**
	 * Title baseline position, overwritten by every paintBorder call and shared by all paints of
	 * this border instance.
	 */
	private Point textLoc = new Point();

	public static final int DEFAULT_POSITION = 0;
	public static final int ABOVE_TOP        = 1;
	public static final int TOP              = 2;
	public static final int BELOW_TOP        = 3;
	public static final int ABOVE_BOTTOM     = 4;
	public static final int BOTTOM           = 5;
	public static final int BELOW_BOTTOM     = 6;

	public static final int DEFAULT_JUSTIFICATION = 0;
	public static final int LEFT             = 1;
	public static final int CENTER           = 2;
	public static final int RIGHT            = 3;
	public static final int LEADING          = 4;
	public static final int TRAILING         = 5;

	protected static final int TEXT_SPACING = 2;
	protected static final int TEXT_INSET_H = 5;

	public DTitledBorder(Border border, String title, int titleJustification, int titlePosition)
	{
		// null title is kept as "" so no null checks are needed when drawing
		this.title = (title == null) ? "" : title;
		this.border = border;
		// Both setters validate their argument, so the constructor throws IllegalArgumentException
		// on an out-of-range justification (checked first) or position.
		setTitleJustification(titleJustification);
		setTitlePosition(titlePosition);
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Border border = getBorder();
		Rectangle grooveRect = new Rectangle(x, y, width, height);
		Font font = g.getFont();
		Color color = g.getColor();

		g.setFont(getFont(c));
		FontMetrics fm = g.getFontMetrics();
		int fontHeight = fm.getHeight();
		int descent = fm.getDescent();
		int ascent = fm.getAscent();
		int strWidth = fm.stringWidth(getTitle());
		// Zero insets when there is no border at all let the placement arithmetic below run
		// unchanged.
		Insets insets = (border != null) ? border.getBorderInsets(c) : new Insets(0, 0, 0, 0);

		int titlePos = getTitlePosition();
		switch (titlePos)
		{
			case ABOVE_TOP:
				// The groove moves down by the full text height plus spacing above and below. With
				// ascent 12, descent 3 and spacing 2, it moves down 19 and the baseline sits at
				// y+14.
				grooveRect.y += ascent + descent + 2 * TEXT_SPACING;
				grooveRect.height -= ascent + descent + 2 * TEXT_SPACING;
				textLoc.y = grooveRect.y - (descent + TEXT_SPACING);
				break;
			case TOP:
			case DEFAULT_POSITION:
				// the line runs through the middle of the title
				grooveRect.y += ascent / 2 + TEXT_SPACING;
				grooveRect.height -= ascent / 2 + TEXT_SPACING;
				// With y 0, ascent 12, descent 3 and insets.top 2, the groove top becomes 8 and
				// the baseline 8-3+17/2 = 13. The text then spans 1 to 16, and the line at 8
				// crosses it.
				textLoc.y = grooveRect.y - descent + (insets.top + ascent + descent) / 2;
				break;
			case BELOW_TOP:
				textLoc.y = grooveRect.y + insets.top + ascent + TEXT_SPACING;
				break;
			case ABOVE_BOTTOM:
				textLoc.y = (grooveRect.y + grooveRect.height) - (insets.bottom + descent + TEXT_SPACING);
				break;
			case BOTTOM:
				// The groove bottom rises by half the font height, so the bottom line runs through
				// the title.
				grooveRect.height -= fontHeight / 2;
				textLoc.y = (grooveRect.y + grooveRect.height) - descent + (ascent + descent - insets.bottom) / 2;
				break;
			case BELOW_BOTTOM:
				grooveRect.height -= fontHeight;
				textLoc.y = (grooveRect.y + grooveRect.height) + ascent + TEXT_SPACING;
				break;
		}

		int justification = getTitleJustification();
		boolean ltr = c.getComponentOrientation().isLeftToRight();
		// LEADING and DEFAULT map to the starting edge and TRAILING to the ending edge, so the
		// switch below only needs LEFT, RIGHT and CENTER. CENTER gets no round inset.
		if ((justification == LEADING) || (justification == DEFAULT_JUSTIFICATION))
			justification = ltr ? LEFT : RIGHT;
		else if (justification == TRAILING)
			justification = ltr ? RIGHT : LEFT;

		switch (justification)
		{
			case LEFT:
				// The round inset moves the title past a rounded corner of the inner border.
				textLoc.x = grooveRect.x + TEXT_INSET_H + insets.left + getRoundInset();
				break;
			case RIGHT:
				textLoc.x = (grooveRect.x + grooveRect.width) - (strWidth + TEXT_INSET_H + insets.right) - getRoundInset();
				break;
			case CENTER:
				textLoc.x = grooveRect.x + ((grooveRect.width - strWidth) / 2);
				break;
		}

		if (border != null)
		{
			// A gap is needed only for TOP or DEFAULT when the groove top lies below the text top,
			// or for BOTTOM when the groove bottom lies above the text bottom. Every other
			// position paints the border whole.
			boolean onLine = ((titlePos == TOP) || (titlePos == DEFAULT_POSITION)) && (grooveRect.y > (textLoc.y - ascent))
					|| (titlePos == BOTTOM) && ((grooveRect.y + grooveRect.height) < (textLoc.y + descent));
			if (!onLine || getTitle().equals(""))
			{
				border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width, grooveRect.height);
			}
			else
			{
				// draw the border in strips left, right and beside the text, leaving a gap behind it
				Rectangle saveClip = g.getClipBounds();
				// getClipBounds gives null when no clip is set, and the border's own area is used
				// in its place.
				if (saveClip == null)
				{
					saveClip = new Rectangle(x, y, width, height);
				}
				// The strips cover everything left of the text, everything right of it, and the
				// column under the text (above it for BOTTOM). Each strip leaves one pixel around
				// the text, so the border line is never drawn behind the title.
				Rectangle[] strips = {
					new Rectangle(x, y, (textLoc.x - 1) - x, height),
					new Rectangle(textLoc.x + strWidth + 1, y, (x + width) - (textLoc.x + strWidth + 1), height),
					(titlePos == BOTTOM)
						? new Rectangle(textLoc.x - 1, y, strWidth + 2, (textLoc.y - ascent) - y)
						: new Rectangle(textLoc.x - 1, textLoc.y + descent, strWidth + 2, (y + height) - (textLoc.y + descent))
				};
				for (int i = 0; i < strips.length; i++)
				{
					Rectangle clip = saveClip.intersection(strips[i]);
					// Strips outside the current clip are skipped, so painting never widens what
					// the caller allowed.
					if (clip.width > 0 && clip.height > 0)
					{
						g.setClip(clip);
						border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width, grooveRect.height);
					}
				}
				// Restores the caller's clip, which the strip loop replaced.
				g.setClip(saveClip);
			}
		}

		g.setColor(getTitleColor());
		if (!getTitle().equals(""))
			g.drawString(getTitle(), textLoc.x, textLoc.y);
		// Restores the font and color so later painting on g is unaffected.
		g.setFont(font);
		g.setColor(color);
	}

	public Insets getBorderInsets(Component c)
	{
		return getBorderInsets(c, new Insets(0, 0, 0, 0));
	}

	public Insets getBorderInsets(Component c, Insets insets)
	{
		Border border = getBorder();
		if (border != null)
		{
			Insets i = border.getBorderInsets(c);
			insets.set(i.top, i.left, i.bottom, i.right);
		}
		else
			insets.set(0, 0, 0, 0);

		// TEXT_SPACING pads every side before the title room is added.
		insets.left += TEXT_SPACING;
		insets.right += TEXT_SPACING;
		insets.top += TEXT_SPACING;
		insets.bottom += TEXT_SPACING;

		FontMetrics fm = c.getFontMetrics(getFont(c));
		int ascent = fm.getAscent();
		int descent = fm.getDescent();
		switch (getTitlePosition())
		{
			case ABOVE_TOP:
				insets.top += ascent + descent + 2 * TEXT_SPACING;
				break;
			case TOP:
			case DEFAULT_POSITION:
				insets.top += ascent + descent;
				break;
			case BELOW_TOP:
				insets.top += ascent + descent + TEXT_SPACING;
				break;
			case ABOVE_BOTTOM:
				insets.bottom += ascent + descent + TEXT_SPACING;
				break;
			case BOTTOM:
				insets.bottom += ascent + descent;
				break;
			case BELOW_BOTTOM:
				// The full font height is reserved here because paintBorder draws this title
				// entirely below the groove.
				insets.bottom += fm.getHeight();
				break;
		}

		// every side at least clears the rounded corner
		int ri = getRoundInset();
		// Every side is at least the round inset, so content stays clear of the rounded corners
		// even when the title adds nothing on that side.
		insets.top = Math.max(insets.top, ri);
		insets.left = Math.max(insets.left, ri);
		insets.bottom = Math.max(insets.bottom, ri);
		insets.right = Math.max(insets.right, ri);
		return insets;
	}

	public boolean isBorderOpaque()
	{
		return false;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = (title == null) ? "" : title;
	}

	/** The inner border, or the look and feel's titled border when none was given. */
	public Border getBorder()
	{
		// The look and feel entry may be absent, so this can return null, and paintBorder and
		// getBorderInsets both handle that case.
		return (border != null) ? border : UIManager.getBorder("TitledBorder.border");
	}

	public int getTitlePosition()
	{
		return titlePosition;
	}

	public void setTitlePosition(int titlePosition)
	{
		if (titlePosition < DEFAULT_POSITION || titlePosition > BELOW_BOTTOM)
			throw new IllegalArgumentException(titlePosition + " is not a valid title position.");
		this.titlePosition = titlePosition;
	}

	public int getTitleJustification()
	{
		return titleJustification;
	}

	public void setTitleJustification(int titleJustification)
	{
		if (titleJustification < DEFAULT_JUSTIFICATION || titleJustification > TRAILING)
			throw new IllegalArgumentException(titleJustification + " is not a valid title justification.");
		this.titleJustification = titleJustification;
	}

	public Font getTitleFont()
	{
		return (titleFont != null) ? titleFont : UIManager.getFont("TitledBorder.font");
	}

	public void setTitleFont(Font titleFont)
	{
		this.titleFont = titleFont;
	}

	public Color getTitleColor()
	{
		return (titleColor != null) ? titleColor : UIManager.getColor("TitledBorder.titleColor");
	}

	public void setTitleColor(Color titleColor)
	{
		this.titleColor = titleColor;
	}

	/** Title font, else the component's font, else Dialog plain 12. */
	protected Font getFont(Component c)
	{
		// Title font first, then the component's font; a null component skips that second step.
		Font font = getTitleFont();
		if (font == null && c != null)
			font = c.getFont();
		return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
	}

	/** Inset that keeps the title and the content clear of a round inner border's corners. */
	private int getRoundInset()
	{
		// Reads the field, not getBorder(), so a look and feel fallback border never produces a
		// round inset.
		if (border instanceof RoundBorder && ((RoundBorder) border).getRadius() > 0)
		{
			// For a radius of 10 this gives ceil(1.4644) = 2.
			return (int) Math.ceil(((RoundBorder) border).getRadius() * 0.14644);
		}
		return 0;
	}
}
