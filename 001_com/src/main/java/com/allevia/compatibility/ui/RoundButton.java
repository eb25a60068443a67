/*
 * Wraps a custom-painted oval Swing button in the framework's component base. Text, font, colors,
 * enabled state and visibility are forwarded to the inner JButton, and its action events become
 * "click" script evaluations. start_ registers this object as the action listener once and stop_
 * removes it, so clicks run the script only between those calls. Listeners on the inner button set
 * the rollOver and focus flags of the outer object, which the inner button reads when painting its
 * gradient fill, focus ring and border.
 */
package com.allevia.compatibility.ui;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * This is the API Class for RoundButton
 */
public class RoundButton extends FlatBase implements ActionListener
{
	public static final String CLICK = "click";

	/**
	 * Returned as is by getEvents, so every caller gets this same array.
	 */
	private static final String[] events = {"click", "formPropertyChanged", "globalPropertyChanged"};

	/**
	 * The Swing button actually shown and returned by getNativeComponent; most property setters
	 * forward to it.
	 */
	private JButton jbutton;

	/**
	 * Enabled state as requested, kept even while a disabled parent forces the inner button off;
	 * getEnabled_ returns this rather than the Swing state.
	 */
	private boolean enabled = true;

	/**
	 * Guards start_ so the action listener is added only once until stop_ clears the flag.
	 */
	private boolean started = false;

	private boolean hover = false;

	/**
	 * Set from focus events and read by paintComponent to decide whether to draw the inner focus
	 * ring.
	 */
	private boolean focus = false;

	/**
	 * Top color of the fill gradient while enabled; setBackColor_ updates it together with the
	 * Swing background.
	 */
	private java.awt.Color backColor = java.awt.Color.GRAY;

	/**
	 * True while the pointer is over the button; it widens the unpressed border stroke from 3 to
	 * 4.
	 */
	private boolean rollOver = false;

	/**
     * Constructs new RoundButton.
     */
	public RoundButton()
	{
		super();
		// A 0x0 icon lets this constructor use JRoundButton(Icon), which turns off focus painting
		// and content filling, without showing any image.
		jbutton = new JRoundButton(new Icon() {

			public void paintIcon(Component component, Graphics g, int x, int y) {}
			public int getIconWidth()
			{
				return 0;
			}
			public int getIconHeight()
			{
				return 0;
			}

		});
		jbutton.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent me)
			{
				// Passes the current hover value back to setMouseHover, which resets the cursor
				// and repaints; rollOver is then set so the border thickens.
				if (hover)
					setMouseHover(true);
				else
					setMouseHover(false);
				setRollOver(true);
			}

			public void mouseExited(MouseEvent me)
			{
				// The cursor returns to default on exit whatever the hover flag holds.
				displayDefaultCursor();
				setRollOver(false);
			}

		});
		jbutton.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent fe)
			{
				setFocus(true);
			}

			public void focusLost(FocusEvent fe)
			{
				setFocus(false);
			}

		});
		jbutton.setBackground(backColor);

		// Default size is 75 by 25 pixels.
		initializeSize(new Dimension(75, 25));
	}

	/**
     * Constructs new RoundButton.
     */
	public RoundButton(Icon icon)
	{
		super();
		jbutton = new JRoundButton(icon);
		jbutton.setBackground(backColor);
		// Same hover, cursor and rollover handling as the no-argument constructor.
		jbutton.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent me)
			{
				if (hover)
					setMouseHover(true);
				else
					setMouseHover(false);
				setRollOver(true);
			}

			public void mouseExited(MouseEvent me)
			{
				displayDefaultCursor();
				setRollOver(false);
			}

		});
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	/**
	 * A second call before stop_ returns early, so the listener is never registered twice and one
	 * click never fires the script twice.
	 */
	protected void start_(boolean web)
	{
		if (started)
			return;
		started = true;
		setWeb(web);
		jbutton.addActionListener(this);
	}

	/**
	 * No guard is needed here: Swing ignores removal of a listener that is not registered.
	 */
	protected void stop_()
	{
		started = false;
		jbutton.removeActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Every action event, whether from a click, keyboard activation or performClick, evaluates
		// the script stored under "click", passing null as the argument list.
		fireEvaluateScript(CLICK, null);
	}

	/**
	 * return scriptable class name used in the scripting environment.
	 */
	public String getBaseName()
	{
		return "roundButton";
	}

	/**
	 * List of events fired by this component.
	 */
	public String[] getEvents()
	{
		return events;
	}

	/**
     * Get Click Script field
     * @return return the click Script code as a string
     */
	public String getClickScript()
	{
		// Stored under the same key that actionPerformed fires.
		return retrieve(CLICK);
	}

	/**
     * Sets click Script field
     * @param s is the click Script code as a string
     */
	public void setClickScript(String s)
	{
		put(CLICK, s);
	}

	protected boolean getFocused_()
	{
		return jbutton.hasFocus();
	}

	protected String getText_()
	{
		return jbutton.getText();
	}

	protected boolean focus_()
	{
		// Swing focus requests are not guaranteed to complete at once, so this can return false
		// right after the request.
		jbutton.requestFocus();
		return jbutton.hasFocus();
	}

	protected void repaint_()
	{
		jbutton.repaint();
	}

	protected void select_()
	{
		jbutton.requestFocus();
	}

	protected void setBackColor_(java.awt.Color color)
	{
		jbutton.setBackground(color);
		// backColor is updated as well because the painted gradient reads it, not the Swing
		// background.
		backColor = color;
		jbutton.repaint();
	}

	/**
	 * The requested value is always stored, but the inner button is enabled only if the parent is
	 * too; for example, setEnabled_(true) under a disabled parent leaves it disabled while
	 * getEnabled_ returns true.
	 */
	protected void setEnabled_(boolean enabled)
	{
		this.enabled = enabled;
		if (isParentEnabled())
			jbutton.setEnabled(enabled);
		else
			jbutton.setEnabled(false);
	}

	/**
	 * enable and disable change only the Swing state and leave the stored enabled flag untouched.
	 */
	protected void enable()
	{
		jbutton.setEnabled(true);
	}

	protected void disable()
	{
		jbutton.setEnabled(false);
	}

	protected void setFont_(java.awt.Font font)
	{
		jbutton.setFont(font);
		// Size is recomputed from the new font and the current text.
		resize(jbutton, jbutton.getText());
	}

	protected void setForeColor_(java.awt.Color color)
	{
		jbutton.setForeground(color);
	}

	protected void setText_(String text)
	{
		// The text is set first so the inner button can rewrite HTML, then alignment and size
		// follow the new text.
		jbutton.setText(text);
		setupAlignment();
		resize(jbutton, text);
	}

	protected void setToolTipText_(String text)
	{
		jbutton.setToolTipText(text);
	}

	protected void setVisible_(boolean visible)
	{
		jbutton.setVisible(visible);
	}

	public Object getNativeComponent()
	{
		return jbutton;
	}

	public void performClick()
	{
		// doClick goes through the action listener, so the click script runs only after start_.
		jbutton.doClick();
	}

	/**
	 * Oval JButton that paints its own gradient fill and border and accepts hits only inside the
	 * ellipse within its bounds.
	 */
	class JRoundButton extends JButton
	{
		Shape shape = null;
		/**
		 * Press state captured in paintComponent and reused by paintBorder, which Swing calls
		 * after it.
		 */
		boolean pressed = false;

		JRoundButton(Icon icon)
		{
			super(icon);
			setFocusPainted(false);
			setContentAreaFilled(false);
		}

		JRoundButton()
		{

		}

		protected void paintComponent(Graphics g)
		{

			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

			java.awt.Color p1;
			java.awt.Color p2;

			p1 = getColor1();
			p2 = getColor2();

			Point2D p = new Point2D.Double(0, 0);
			// The gradient runs vertically from the top edge to the bottom pixel row.
			Point2D q = new Point2D.Double(0, getSize().height - 1);

			GradientPaint gp;
			// While pressed the colors swap, so the fill goes from white at the top to the back
			// color at the bottom.
			pressed = getModel().isPressed();
			if (!pressed)
			{
				gp = new GradientPaint(p, p1, q, p2, true);
			} else
			{
				gp = new GradientPaint(p, p2, q, p1, true);
			}
			g2.setPaint(gp);
			g2.fill(new Arc2D.Double(0, 0, getSize().width - 1, getSize().height - 1, 0, 360, Arc2D.CHORD));
			java.awt.Color color = g2.getColor();
			// The focus ring is an oval inset by 3 pixels; for a 75x25 button it is 67x17 at
			// (3,3), and the earlier color is restored afterwards.
			if (isFocus())
			{
				g2.setColor(new java.awt.Color(156, 189, 231));
				g2.drawRoundRect(3, 3, getSize().width - 8, getSize().height - 8, getSize().width - 8, getSize().height - 8);
				g2.setColor(color);
			}
			// With content filling off, the superclass adds only the text and icon over the custom
			// fill.
			super.paintComponent(g);
		}

		/**
		 * The border gradient is always the reverse of the fill's, so the rim contrasts with it;
		 * the stroke is 3 pixels, or 4 on rollover while not pressed.
		 */
		protected void paintBorder(Graphics g)
		{
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

			java.awt.Color p1;
			java.awt.Color p2;

			p1 = getColor1();
			p2 = getColor2();

			Point2D p = new Point2D.Double(0, 0);
			Point2D q = new Point2D.Double(0, getSize().height - 1);

			GradientPaint gp = null;
			float width = 3;

			if (pressed)
			{
				gp = new GradientPaint(p, p1, q, p2, true);
			} else
			{
				if (isRollOver())
					width = 4;

				gp = new GradientPaint(p, p2, q, p1, true);
			}

			g2.setPaint(gp);
			g2.setStroke(new BasicStroke(width));
			// Inset by 1.5 pixels and 4 smaller than the size, so the wide stroke stays inside the
			// bounds.
			g2.draw(new Arc2D.Double(1.5, 1.5, getSize().width - 4, getSize().height - 4, 0, 360, Arc2D.CHORD));
		}

		public boolean contains(int x, int y)
		{
			// The ellipse is cached and rebuilt whenever its bounds differ from the component's,
			// so points in the corners outside the oval do not hit the button.
			if (shape == null || !shape.getBounds().equals(getBounds()))
			{
				shape = new Ellipse2D.Float(0, 0, getWidth(), getHeight());
			}
			return shape.contains(x, y);
		}

		public void setEnabled(boolean b)
		{
			// For HTML text the foreground follows the look-and-feel's active or inactive text
			// field colors, and the text is rewritten after the state changes so processEnableText
			// sees the new state.
			boolean useHTML = getText() != null && getText().startsWith("<html>");
			if (useHTML)
			{
				if (b)
				{
					setForeground((java.awt.Color) UIManager.get("TextField.activeForeground"));
				} else
				{
					setForeground((java.awt.Color) UIManager.get("TextField.inactiveForeground"));
				}
			}
			super.setEnabled(b);
			if (useHTML)
			{
				// Calls the superclass directly because the text has already been processed.
				super.setText(processEnableText(getText()));
			}
		}

		public void setText(String text)
		{
			if (text != null && text.startsWith("<html>"))
				text = processEnableText(text);
			super.setText(text);
		}

		/**
		 * When disabled, "color" and "COLOR" become "%co%or%", so the markup no longer names a
		 * color attribute; when enabled, the placeholder turns back into lowercase "color". For
		 * example, <font color=red> becomes <font %co%or%=red> while disabled.
		 */
		private String processEnableText(String text)
		{
			if (getEnabled())
				text = text.replaceAll("%co%or%", "color");
			else
				text = text.replaceAll("color", "%co%or%").replaceAll("COLOR", "%co%or%");
			return text;
		}
	}

	private java.awt.Color getColor1()
	{
		// Black while disabled; otherwise the back color.
		if (!getEnabled())
			return java.awt.Color.BLACK;
		if (isMouseHover())
			return backColor;
		else
			return backColor;
	}

	private java.awt.Color getColor2()
	{
		return java.awt.Color.WHITE;
	}

	/**
	 * Returns the mouseHover.
	 * @return boolean
	 */
	public boolean isMouseHover()
	{
		return hover;
	}

	/**
	 * @return boolean
	 */
	public boolean disableStyle()
	{
		return false;
	}

	/**
	 * Sets the mouseHover.
	 * @param mouseHover The mouseHover to set
	 */
	public void setMouseHover(boolean mouseHover)
	{
		hover = mouseHover;
		// The hand cursor shows only when hover is set and the component is enabled.
		getJComponent().setCursor(java.awt.Cursor.getPredefinedCursor(mouseHover && getEnabled() ? java.awt.Cursor.HAND_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
		repaint();
	}

	private boolean isRollOver()
	{
		return rollOver;
	}

	private void setRollOver(boolean mouseRollOver)
	{
		this.rollOver = mouseRollOver;
		// Repaints so the border width follows the rollover state.
		repaint();
	}

	private void displayDefaultCursor()
	{
		getJComponent().setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Returns the focus.
	 * @return boolean
	 */
	public boolean isFocus()
	{
		return focus;
	}

	/**
	 * Sets the focus.
	 * @param focus The focus to set
	 */
	public void setFocus(boolean focus)
	{
		this.focus = focus;
		// Repaints the inner button so the focus ring appears or disappears.
		jbutton.repaint();
	}

	public boolean opaqueNotSupported()
	{
		return true;
	}
}
