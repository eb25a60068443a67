/*
 * Wraps a Swing JComponent as a control that works in a desktop mode and a web mode. Each setter
 * for geometry, color, font, text or visibility reads the old value, changes the component
 * directly or through an abstract hook a subclass implements, and then fires a property change
 * with the old and new values. Most accessors return 0, null or false when getJComponent() is null
 * instead of failing. In web mode, focus is a flag on each control, and the flag is cleared across
 * the whole top form and its embedded forms before one control takes it. Text and tooltip can come
 * from message ids, which setupMessages resolves through a MessagesHolder.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.plantops.swing.ControlAnchor;
import com.allevia.plantops.swing.ControlDock;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

public abstract class CControl extends CComponent {
	/**
	 * Kept exclusive with dock: setting an anchor other than NONE resets dock to NONE, and setting
	 * a dock other than NONE resets anchor to NONE.
	 */
	private int anchor = 5;
	private int dock = 0;
	/**
	 * Stays -1 until a tab index is assigned; setTabIndex_ also copies the value into the
	 * component's "tabIndex" client property.
	 */
	private int tabIndex = -1;
	private MessagesHolder messagesHolder = null;
	private MessageIdHolder textId = null;
	private MessageIdHolder toolTipId = null;
	/**
	 * getTabStop reports this flag only once a native component exists; setTabStop also sets the
	 * component's focusable flag.
	 */
	private boolean tabstop = true;

	// Web specific
	private boolean focused = false;

	/**
	 * Both id holders are registered with the same MessagesHolder here, so setTextId and
	 * setToolTipId change the id inside these holder objects rather than replacing them.
	 */
	public CControl() {
		messagesHolder = new MessagesHolder(this);
		textId = new MessageIdHolder("textId", this);
		toolTipId = new MessageIdHolder("toolTipId", this);
		messagesHolder.addMessageId(textId);
		messagesHolder.addMessageId(toolTipId);
	}

	public final void bringToFront() {
		if (getNativeComponent() instanceof Window) {
			((Window) getNativeComponent()).toFront();
		}
		else {
			// Moves one position at a time until moveUp returns null.
			while (moveUp() != null)
				;
		}
	}

	/**
	 * On the web the check uses isVisible, which also requires every parent to be visible and this
	 * control's bounds to lie inside its parent; on the desktop it uses Swing's focusable flag.
	 */
	public final boolean canFocus() {
		if (getJComponent() != null) {
			if (isWeb()) {
				return getEnabled() && isVisible();
			}
			return getJComponent().isFocusable();
		}
		return false;
	}

	/**
	 * Unlike canFocus, the web branch checks only this control's own visibility flag; the desktop
	 * branch needs the component to be showing on screen.
	 */
	public final boolean canSelect() {
		if (getJComponent() != null) {
			if (isWeb()) {
				return getEnabled() && getVisible();
			}
			return getJComponent().isShowing() && getEnabled();
		}
		return false;
	}

	public void setPreferredSize(Dimension size) {
		if (size != null && getJComponent() != null) {
			Dimension oldSize = getPreferredSize();
			// Setting minimum, maximum and preferred size to the same value keeps layout managers
			// that honor these hints from stretching or shrinking the control.
			getJComponent().setMinimumSize(size);
			getJComponent().setMaximumSize(size);
			getJComponent().setPreferredSize(size);
			getJComponent().setSize(size);
			// Invalidating and then validating lays the new size out at once instead of waiting
			// for a later layout pass.
			getJComponent().invalidate();
			getJComponent().validate();
			firePropertyChange("preferredSize", oldSize, size);
		}
	}

	/** Gives a new control its default size; called from the constructors. */
	protected void initializeSize(Dimension size) {
		setPreferredSize(size);
	}

	public final Dimension getPreferredSize() {
		return getJComponent() != null ? getJComponent().getPreferredSize() : null;
	}

	public void addMouseListener(MouseListener listener) {
		if (getJComponent() != null) {
			getJComponent().addMouseListener(listener);
		}
	}

	public void removeMouseListener(MouseListener listener) {
		if (getJComponent() != null) {
			getJComponent().removeMouseListener(listener);
		}
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
		if (getJComponent() != null) {
			getJComponent().addMouseMotionListener(listener);
		}
	}

	public void removeMouseMotionListener(MouseMotionListener listener) {
		if (getJComponent() != null) {
			getJComponent().removeMouseMotionListener(listener);
		}
	}

	public void addComponentListener(ComponentListener listener) {
		if (getJComponent() != null) {
			getJComponent().addComponentListener(listener);
		}
	}

	public void removeComponentListener(ComponentListener listener) {
		if (getJComponent() != null) {
			getJComponent().removeComponentListener(listener);
		}
	}

	public void addKeyListener(KeyListener listener) {
		if (getJComponent() != null) {
			getJComponent().addKeyListener(listener);
		}
	}

	public void setFocusTraversalPolicy(FocusTraversalPolicy policy) {
		if (getJComponent() != null) {
			getJComponent().setFocusTraversalPolicy(policy);
		}
	}

	public void setFocusCycleRoot(boolean value) {
		getJComponent().setFocusCycleRoot(value);
	}

	public void setFocusTraversalKeys(int id, Set keystrokes) {
		if (getJComponent() != null) {
			getJComponent().setFocusTraversalKeys(id, keystrokes);
		}
	}

	public void removeKeyListener(KeyListener listener) {
		if (getJComponent() != null) {
			getJComponent().removeKeyListener(listener);
		}
	}

	public final boolean focus() {
		if (isWeb()) {
			// On the web only the focus flag is tracked
			if (canFocus()) {
				// Clears the flag on every control in the top form first, so at most one control
				// holds web focus.
				clearFocused();
				focused = true;
			}
			// Returns false on the web even when the flag was set; callers read the result from
			// getFocused.
			return false;
		}
		return focus_();
	}

	/**
	 * Sets the focus to the control. Returns "true" if focused, "false" otherwise.
	 */
	protected abstract boolean focus_();

	public final boolean getAcceptsChildren() {
		return this instanceof CContainer;
	}

	public final int getAnchor() {
		return anchor;
	}

	public final Color getBackColor() {
		return getBackColor_();
	}

	protected Color getBackColor_() {
		return getJComponent() != null ? getJComponent().getBackground() : null;
	}

	public final int getBottom() {
		// Bottom and right are exclusive edges, so y 10 with height 20 gives 30.
		return getJComponent() != null ? getJComponent().getY() + getJComponent().getHeight() : 0;
	}

	public Rectangle getBounds() {
		return getJComponent() != null ? getJComponent().getBounds() : null;
	}

	/**
	 * Returns the control's index within its parent.
	 */
	public final int getControlIndex() {
		// Also stays -1 when the control has no parent.
		int index = -1;
		if (getParent() != null) {
			index = getParent().getControlIndex(this);
		}
		return index;
	}

	public final int getDock() {
		return dock;
	}

	public final boolean getEnabled() {
		return getEnabled_();
	}

	/**
	 * Gets a value indicating whether this control is enabled.
	 */
	protected abstract boolean getEnabled_();

	/**
	 * Returns the Form that contains a Control. Returns the topmost parent.
	 */
	public Form getForm() {
		return getTopParent();
	}

	public final Font getFont() {
		return getJComponent() != null ? getJComponent().getFont() : null;
	}

	public final Color getForeColor() {
		return getJComponent() != null ? getJComponent().getForeground() : null;
	}

	public final int getHeight() {
		return getJComponent() != null ? getJComponent().getHeight() : 0;
	}

	public final int getLeft() {
		return getJComponent() != null ? getJComponent().getX() : 0;
	}

	public final Point getLocation() {
		return getJComponent() != null ? getJComponent().getLocation() : null;
	}

	public final int getRight() {
		return getJComponent() != null ? getJComponent().getX() + getJComponent().getWidth() : 0;
	}

	public final Point getSize() {
		if (getJComponent() != null) {
			Dimension size = getJComponent().getSize();
			return new Point(size.width, size.height);
		}
		return null;
	}

	public final int getTabIndex() {
		return tabIndex;
	}

	public final boolean getTabStop() {
		// Without a native component this returns true, whatever the stored flag holds.
		return getJComponent() != null ? tabstop : true;
	}

	public final String getText() {
		return getText_();
	}

	/**
	 * Returns the text associated with the control.
	 */
	protected abstract String getText_();

	public final int getTop() {
		return getJComponent() != null ? getJComponent().getY() : 0;
	}

	public final boolean getTopLevel() {
		boolean result = false;
		if (this instanceof Form) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns the topmost parent of this control
	 */
	public final CControl getTopLevelControl() {
		return getTopParent();
	}

	/**
	 * Gets a value indicating if the control is visible.
	 */
	public final boolean getVisible() {
		return getJComponent() != null ? getJComponent().isVisible() : false;
	}

	public final int getWidth() {
		return getJComponent() != null ? getJComponent().getWidth() : 0;
	}

	public final void hide() {
		setVisible(false);
	}

	public final void invalidate() {
		if (getJComponent() != null) {
			getJComponent().invalidate();
		}
	}

	/**
	 * A control with no parent is never reported visible here, because inClientArea returns false
	 * when there is no parent.
	 */
	public boolean isVisible() {
		boolean parentVisible = true;
		if (getParent() != null) {
			parentVisible = getParent().isVisible();
		}
		return parentVisible && this.getVisible() && inClientArea();
	}

	private boolean inClientArea() {
		boolean result = false;
		CControl parent = getParent();
		if (parent != null) {
			Rectangle bounds = this.getBounds();
			Point size = parent.getSize();
			// The parent's client area is taken as running from 0,0 to its width and height, which
			// matches Swing child bounds given relative to the parent. A 100x50 parent does not
			// contain a child at x 90 with width 20, since 110 exceeds 100.
			Rectangle parentBounds = new Rectangle(0, 0, size.x, size.y);
			result = parentBounds.contains(bounds);
		}
		return result;
	}

	/**
	 * Gets a value indicating whether the control has focus.
	 */
	public final boolean getFocused() {
		if (isWeb()) {
			return focused;
		}
		return getFocused_();
	}

	/**
	 * Gets a value indicating whether the control has focus.
	 */
	protected abstract boolean getFocused_();

	public void repaint() {
		repaint_();
	}

	protected abstract void repaint_();

	public final void resetBackColor() {
		if (getParent() != null) {
			getBackColor();
			setBackColor(getParent().getBackColor());
		}
	}

	public final void resetFont() {
		if (getParent() != null) {
			getFont();
			setFont(getParent().getFont());
		}
	}

	public final void resetForeColor() {
		if (getParent() != null) {
			getForeColor();
			setForeColor(getParent().getForeColor());
		}
	}

	public final void select() {
		if (isWeb()) {
			// Works like focus on the web but skips the canFocus check, so a disabled or hidden
			// control still takes the flag.
			clearFocused();
			focused = true;
		}
		else {
			select_();
		}
	}

	/**
	 * Clears only the web focus flag; Swing focus is left as it is.
	 */
	protected void clearFocus() {
		focused = false;
	}

	private void clearFocused() {
		clearFormFocus(getTopParent());
	}

	protected void clearFormFocus(Form container) {
		if (container != null) {
			List controls = container.getAllControls();
			for (int i = 0; i < controls.size(); i++) {
				CComponent component = (CComponent) controls.get(i);
				if (component instanceof CControl) {
					((CControl) component).clearFocus();
				}
				// Descends into embedded forms so that controls inside them lose the flag too.
				if (component instanceof EmbeddedForm) {
					Form embeddedForm = ((EmbeddedForm) component).getDsForm();
					clearFormFocus(embeddedForm);
				}
			}
		}
	}

	protected abstract void select_();

	public final void sendToBack() {
		if (getNativeComponent() instanceof Window) {
			((Window) getNativeComponent()).toBack();
		}
		else {
			while (moveDown() != null)
				;
		}
	}

	public final void setAnchor(int anchor) {
		ControlAnchor.checkValid(anchor);

		int oldAnchor = this.getAnchor();
		this.anchor = anchor;
		// Choosing an anchor clears docking. setDock(NONE) calls back into setAnchor only for a
		// dock other than NONE, so the pair never recurses, and the "dock" event fires before the
		// "anchor" event.
		if (anchor != ControlAnchor.NONE) {
			this.setDock(ControlDock.NONE);
		}
		firePropertyChange("anchor", oldAnchor, anchor);
	}

	/**
	 * Sets the control's background color
	 */
	public final void setBackColor(Color value) {
		if (getJComponent() != null) {
			Color oldBackColor = getBackColor();
			setBackColor_(value);
			firePropertyChange("backColor", oldBackColor, value);
		}
	}

	protected abstract void setBackColor_(Color value);

	public final void setBounds(Rectangle bounds) {
		if (getJComponent() != null) {
			Rectangle oldBounds = getBounds();
			getJComponent().setBounds(bounds);
			firePropertyChange("bounds", oldBounds, bounds);
		}
	}

	public final void setBounds(int x, int y, int width, int height) {
		if (getJComponent() != null) {
			Rectangle oldBounds = getBounds();
			getJComponent().setBounds(x, y, width, height);
			// The event carries the bounds read back from the component, not the raw arguments.
			firePropertyChange("bounds", oldBounds, getBounds());
		}
	}

	public final void setClientSize(Point size) {
		setSize(size);
	}

	public final void setClientSize(int width, int height) {
		setSize(width, height);
	}

	public final void setControlIndex(int index) {
		CContainer parent = this.getParent();
		if (parent != null) {
			parent.getControlIndex(this);
			// Moves the control by removing it from the parent and inserting it again at the given
			// position.
			parent.remove(this);
			parent.add(this, index);
		}
	}

	public final void setDock(int dock) {
		ControlDock.checkValid(dock);

		int oldDock = this.getDock();
		this.dock = dock;
		// Mirrors setAnchor; here the "anchor" event fires before the "dock" event.
		if (dock != ControlDock.NONE) {
			this.setAnchor(ControlAnchor.NONE);
		}
		firePropertyChange("dock", oldDock, dock);
	}

	public final void setEnabled(boolean value) {
		if (getJComponent() != null) {
			boolean oldEnabled = getEnabled();
			setEnabled_(value);
			firePropertyChange("enabled", oldEnabled, value);
		}
	}

	/**
	 * Sets a value indicating whether the control is enabled
	 */
	protected abstract void setEnabled_(boolean value);

	/**
	 * Disables the control
	 */
	protected abstract void disable();

	/**
	 * Enables the control
	 */
	protected abstract void enable();

	public final void setFont(Font value) {
		if (getJComponent() != null) {
			Font oldFont = this.getFont();
			setFont_(value);
			firePropertyChange("font", oldFont, value);
		}
	}

	protected abstract void setFont_(Font value);

	public final void setForeColor(Color value) {
		if (getJComponent() != null) {
			Color oldForeColor = getForeColor();
			setForeColor_(value);
			firePropertyChange("foreColor", oldForeColor, value);
		}
	}

	/**
	 * Sets the control's foreground color
	 */
	protected abstract void setForeColor_(Color value);

	public final void setHeight(int height) {
		Point s = getSize();
		setSize(s.x, height);
	}

	public final void setLeft(int left) {
		setLocation(left, getLocation().y);
	}

	public final void setLocation(int x, int y) {
		if (getJComponent() != null) {
			Point oldLocation = getLocation();
			getJComponent().setLocation(x, y);
			firePropertyChange("location", oldLocation, getLocation());
		}
	}

	public final void setLocation(Point pt) {
		if (getJComponent() != null) {
			Point oldLocation = getLocation();
			getJComponent().setLocation(pt);
			firePropertyChange("location", oldLocation, pt);
		}
	}

	public final void setSize(int width, int height) {
		if (getJComponent() != null) {
			Point oldSize = getSize();
			getJComponent().setSize(width, height);
			// Also records the size as the preferred size so a later layout keeps it; the Point
			// overload does not touch the preferred size.
			getJComponent().setPreferredSize(new Dimension(width, height));
			firePropertyChange("size", oldSize, getSize());
		}
	}

	public final void setSize(Point value) {
		if (getJComponent() != null) {
			Point oldSize = getSize();
			getJComponent().setSize(new Dimension(value.x, value.y));
			firePropertyChange("size", oldSize, value);
		}
	}

	public final void setTabIndex(int index) {
		CControl control = null;
		CContainer parent = this.getParent();
		if (parent != null) {
			// The lookup runs before this control's index changes, so it finds the control that
			// currently holds the requested index, if any. The parent then receives that control
			// together with this control's previous index.
			control = parent.findControlWithTabIndex(index);
		}
		int oldTabIndex = this.getTabIndex();
		setTabIndex_(index);
		if (parent != null) {
			parent.changeTabIndex(control, oldTabIndex);
			Form topParent = parent.getTopParent();
			if (topParent != null) {
				// The form's Swing focus order is rebuilt only once the form has been started.
				if (topParent.isStarted()) {
					topParent.setFormTabOrder();
				}
			}
		}
	}

	/**
	 * Sets the tabindex for the control.
	 */
	protected void setTabIndex_(int value) {
		int oldTabIndex = this.getTabIndex();
		this.tabIndex = value;
		if (getJComponent() != null) {
			// Copies the index onto the component as a client property, where the Swing side can
			// read it.
			this.getJComponent().putClientProperty("tabIndex", new Integer(this.tabIndex));
		}
		firePropertyChange("tabIndex", oldTabIndex, value);

	}

	public final void setTabStop(boolean value) {
		if (getJComponent() != null) {
			boolean oldTabStop = getTabStop();
			this.tabstop = value;
			// canFocus reads this focusable flag on the desktop, so clearing the tab stop also
			// makes the control unfocusable there.
			getJComponent().setFocusable(value);
			firePropertyChange("tabStop", oldTabStop, value);
		}
	}

	public final void setText(String value) {
		String oldText = getText();
		setText_(value);
		firePropertyChange("text", oldText, value);
	}

	/**
	 * Sets the text associated with the control.
	 */
	protected abstract void setText_(String value);

	public final void setTop(int top) {
		setLocation(getLocation().x, top);
	}

	public final void setVisible(boolean value) {
		if (getJComponent() != null) {
			boolean oldVisible = getVisible();
			setVisible_(value);
			firePropertyChange("visible", oldVisible, value);
		}
	}

	/**
	 * Sets a value indicating whether the control is visible.
	 */
	protected abstract void setVisible_(boolean value);

	public final void setWidth(int width) {
		Point s = getSize();
		setSize(width, s.y);
	}

	protected void setupMessages() {
		if (messagesHolder != null) {
			DsMessages dsMessages = messagesHolder.getDsMessages();
			if (dsMessages != null) {
				// The locale font is derived from the current font before any text changes, and it
				// is applied last.
				Font fontWithLocale = dsMessages.getLocaleFont(getFont());
				if (textId != null) {
					String text = dsMessages.getValue(textId.getMessageId());
					// A missing text message leaves the current text in place; a missing tooltip
					// message sets the current tooltip again.
					if (text != null) {
						setText(text);
					}
				}
				if (toolTipId != null) {
					String toolTipText = dsMessages.getValue(toolTipId.getMessageId());
					if (toolTipText == null) {
						toolTipText = getToolTipText();
					}
					setToolTipText(toolTipText);
				}
				if (fontWithLocale != null) {
					setFont(fontWithLocale);
				}
			}
		}
	}

	public final void show() {
		setVisible(true);
	}

	public final void update() {
		if (getJComponent() != null) {
			// Only containers are laid out again; every control is repainted.
			if (this instanceof CContainer) {
				getJComponent().validate();
			}
			getJComponent().repaint();
		}
	}

	public final void setToolTipText(String value) {
		if (getJComponent() != null) {
			String oldValue = this.getToolTipText();
			setToolTipText_(value);
			firePropertyChange("toolTipText", oldValue, value);
		}
	}

	protected abstract void setToolTipText_(String value);

	public final String getToolTipText() {
		return getJComponent() != null ? getJComponent().getToolTipText() : null;
	}

	public MessagesHolder getMessages() {
		return messagesHolder;
	}

	/**
	 * Copies only the messages name into the holder this control already owns; the holder passed
	 * in is not kept.
	 */
	public void setMessages(MessagesHolder value) {
		messagesHolder.setMessagesName(value.getMessagesName());
	}

	public MessageIdHolder getTextId() {
		return textId;
	}

	/**
	 * Copies the id into the registered holder and then applies all messages again, so text,
	 * tooltip and font refresh together.
	 */
	public void setTextId(MessageIdHolder value) {
		textId.setMessageId(value.getMessageId());
		setupMessages();
	}

	public MessageIdHolder getToolTipId() {
		return toolTipId;
	}

	public void setToolTipId(MessageIdHolder value) {
		toolTipId.setMessageId(value.getMessageId());
		setupMessages();
	}

	public boolean opaqueNotSupported() {
		return false;
	}

	public boolean isOpaque() {
		return getJComponent() != null ? getJComponent().isOpaque() : false;
	}

	public void setOpaque(boolean value) {
		if (opaqueNotSupported()) {
			return;
		}
		if (getJComponent() != null) {
			boolean oldValue = isOpaque();
			getJComponent().setOpaque(value);
			repaint(getJComponent());
			// The event carries the value read back from the component, so it shows what the
			// component actually holds.
			firePropertyChange("opaque", oldValue, isOpaque());
		}
	}

	/**
	 * A non-opaque component shows its parents' pixels, so ancestors are repainted upward until
	 * the first opaque one, which covers everything beneath it. The component itself is repainted
	 * last.
	 */
	protected void repaint(JComponent component) {
		Container parent = component.getParent();
		while (parent instanceof JComponent) {
			((JComponent) parent).repaint();
			if (((JComponent) parent).isOpaque()) {
				// previous JComponent was non-transparent --> repaint not necessary any more
				break;
			}
			parent = parent.getParent();
		}
		component.repaint();
	}

}
