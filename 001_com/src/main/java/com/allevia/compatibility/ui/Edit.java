/*
 * Provides a scriptable text-entry control that wraps one Swing text component inside a panel. It
 * swaps that component for a text field, password field, text area or text pane as the multiline,
 * password-character and alignment properties change. Every property is cached in a field so
 * changeComponent can detach listeners from the old component, install a new one with a
 * length-limiting document, and replay all setters onto it. Key, mouse, focus and document
 * callbacks are turned into named script events through fireEvaluateScript. The valueIsAdjusting
 * and keyIsTyping flags keep programmatic writes, and the removal step of typing over a selection,
 * from firing textChanged. Each installed document gets its own UndoManager bound to Ctrl-Z and
 * Ctrl-Y.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.CommonUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Acts as its own key, mouse, document and focus listener on whichever text component is current.
 * changeComponent removes these registrations from the old component and adds them to the
 * replacement, so the callbacks below always refer to jtext as it is at call time.
 */
public class Edit extends TextBase implements KeyListener, MouseListener, DocumentListener, FocusListener
{

    // Event names
    public static final String DOUBLE_CLICK = "doubleClick";
    public static final String ENTER = "enter";
    public static final String LEAVE = "leave";
    public static final String RETURN_PRESSED = "returnPressed";
    public static final String TEXT_CHANGED = "textChanged";

    /*************  Swing Components  *****************/
    private javax.swing.text.JTextComponent jtext;
    /**
     * Outer container returned by getNativeComponent. It holds either jtext directly or the scroll
     * pane that wraps it, and changeComponent empties and refills it on every swap.
     */
    private javax.swing.JPanel jpanel;
    /**
     * Created by changeComponent only for text areas and text panes. It is not cleared when the
     * control goes back to single-line, which is why border, scroll and opacity code checks
     * getMultiline() before touching it.
     */
    private JScrollPane scrollPane;

    /***************  Properties  *********************/
    private String name, text, passwordChar, tooltipText;
    /**
     * Cached property values. Each setter stores its value here because a replacement Swing
     * component starts with defaults, and changeComponent reapplies these fields to it through the
     * public setters.
     */
    private boolean acceptsReturn, acceptsTab, enabled, multiline, readOnly,
            visible, wordWrap, hideSelection;
    private Color backColor, borderColor, foreColor;
    private int borderStyle, characterCasing, maxLength, scrollBars, textAlign;
    private Font font;

    /**
     * Starts as a single-line EditTextField with an uncapped document and a 75 by 25 size. Several
     * fields are then seeded by reading back through the getters, so those reads must come after
     * the text component and its border exist.
     */
    public Edit()
    {
        // Set before the getters below run, since getBorderColor simply returns this field and
        // would otherwise seed it with null.
        borderColor = Color.black;
        hideSelection = true;

        jpanel = new JPanel(new BorderLayout());
        jpanel.setFocusable(false);

        jtext = new EditTextField();
        maxLength = 0;
        // A limit of 0 turns off the length cap in MaxLimitPlainDocument.insertString.
        // setMaxLength later changes the limit through CharacterLimitDocument.
        jtext.setDocument(new MaxLimitPlainDocument(maxLength));
        jtext.setBorder(UIConstants.singleBorder);

        jpanel.add(jtext, BorderLayout.CENTER);

        Dimension sizeToSet = new Dimension(75, 25);
        initializeSize(sizeToSet);
        jtext.setPreferredSize(sizeToSet);

        jpanel.setBackground(jtext.getBackground());
        jpanel.setForeground(jtext.getForeground());

        acceptsReturn = false;
        acceptsTab = false;
        backColor = getBackColor();
        borderColor = getBorderColor();
        // getBorderStyle checks getMultiline, which still holds its default false here, so it
        // inspects the border on jtext rather than the scroll pane, which does not exist yet.
        borderStyle = getBorderStyle();
        characterCasing = CharacterCasing.NORMAL;
        enabled = true;
        font = getFont();
        foreColor = getForeColor();
        multiline = false;
        name = getName();
        passwordChar = "";
        readOnly = false;
        scrollBars = 0;
        text = getText();
        textAlign = getTextAlign();
        tooltipText = getToolTipText();
        visible = true;
        wordWrap = true;

        jtext.addKeyListener(this);
        jtext.addFocusListener(this);
        jtext.addMouseListener(this);
        // Text changes are reported by the document, not the component, so this registration has
        // to move whenever the document is replaced (see changeComponent and setTextAlign).
        jtext.getDocument().addDocumentListener(this);

        registerUndoListener(jtext);
    }


    /**
     * Invoked when the mouse button has been clicked (pressed and released) on a component.
     */
    @Override
	public void mouseClicked(MouseEvent e)
    {
        // Only a click count of exactly 2 fires. A triple click reaches here with a count of 3 and
        // fires nothing, after the doubleClick already fired for its second click.
        if ((e.getClickCount() == 2) && (!isWeb()))
        {
            fireEvaluateScript(DOUBLE_CLICK, null);
        }
    }

    /**
     * Invoked when the mouse enters a component.
     */
    @Override
	public void mouseEntered(MouseEvent e)
    {
    }

    /**
     * Invoked when the mouse exits a component.
     */
    @Override
	public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    @Override
	public void mousePressed(MouseEvent e)
    {
    }

    /**
     * Invoked when a mouse button has been released on a component.
     */
    @Override
	public void mouseReleased(MouseEvent e)
    {
    }

    /**
     * Gives notification that there was an attribute or set of attributes changed.
     */
    @Override
	public void changedUpdate(DocumentEvent e)
    {
        // Attribute changes leave the characters untouched, so the cached text is not refreshed
        // here. The event is still fired unless a programmatic write is under way.
        if (!valueIsAdjusting)
        {
            fireEvaluateScript(TEXT_CHANGED, null);
        }
    }

    /**
     * Gives notification that there was an insert into the document.
     */
    @Override
	public void insertUpdate(DocumentEvent e)
    {
        // Keeps the cached text in step with user edits, so a later changeComponent or
        // setCharacterCasing reapplies what is on screen. During setText_ this value is
        // overwritten again afterwards with the uncased input.
        text = jtext.getText();
        if (!valueIsAdjusting)
        {
            fireEvaluateScript(TEXT_CHANGED, null);
        }
    }

    /**
     * Gives notification that a portion of the document has been removed.
     */
    @Override
	public void removeUpdate(DocumentEvent e)
    {
        text = jtext.getText();
        if (!valueIsAdjusting)
        {
            fireEvaluateScript(TEXT_CHANGED, null);
        }
        // This is the second half of typing over a selection. keyTyped set both flags, so the
        // removal of the selected text fired nothing. Clearing them here lets the insert of the
        // typed character fire the single textChanged. For example, selecting "abc" and typing "x"
        // yields one event instead of two.
        if (keyIsTyping)
        {
            keyIsTyping = false;
            valueIsAdjusting = false;
        }
    }

    /**
     * True from the moment an enter event is queued until the queued task has run. Further focus
     * gains in that window queue nothing more, so a burst of focus gains produces one enter event.
     */
    private boolean processingFocusGained = false;

    /**
     * Invoked when a component gains the keyboard focus.
     */
    @Override
	public void focusGained(FocusEvent e)
    {
        // Enter events are fired only outside the web, once per pending focus gain.
        if ((!isWeb()) && (!processingFocusGained))
        {
            processingFocusGained = true;
            // The enter event is queued with invokeLater rather than fired inside the focus
            // callback. The guard flag is reset only inside the queued task, after the event has
            // been fired.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
				public void run()
                {
                    fireEvaluateScript(ENTER, null);
                    processingFocusGained = false;
                }
            });
        }
    }

    /**
     * Invoked when a component loses the keyboard focus.
     */
    @Override
	public void focusLost(FocusEvent e)
    {
        // Leave events are fired only outside the web.
        if (!isWeb())
        {
            // Unlike enter, leave events are not coalesced; each focus loss queues its own task.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
				public void run()
                {
                    fireEvaluateScript(LEAVE, null);
                }
            });
        }
    }

    @Override
	protected boolean getEnabled_()
    {
        // Returns the stored flag, not the Swing state. enable() and disable() change the
        // components without touching this field, and setEnabled_ stores the request even when a
        // disabled parent keeps the components off.
        return enabled;
    }

    @Override
	protected void start_(boolean web)
    {
        setWeb(web);
    }

    @Override
	protected void stop_()
    {

    }

    @Override
    public void addKeyListener(KeyListener listener)
    {
        // Registers on both this control and the inner jtext, so outside listeners also receive
        // keys typed while the text component owns the focus.
        super.addKeyListener(listener);
        jtext.addKeyListener(listener);
    }

    @Override
    public void removeKeyListener(KeyListener listener)
    {
        super.removeKeyListener(listener);
        jtext.removeKeyListener(listener);
    }


    /**
     * Replaces the inner text component with c. It records c's neighbours in focus order, detaches
     * this control's listeners, and installs c with a fresh length-limited document, wrapping c in
     * an EditScrollPane for areas and panes. It then replays every cached property through the
     * public setters and reattaches listeners and undo. The setters act on the new jtext, so they
     * must run after the assignment. setText near the end refills the still empty new document
     * from the cached text.
     */
    private void changeComponent(JTextComponent c)
    {
        //track the position of this component in the form compared to other components
        Component nextComponent = null;
        Component prevComponent = null;
        // Neighbours can only be found while the old component sits inside a focus cycle.
        // Otherwise both stay null and the focus-order restore further down is skipped.
        if (jtext.getFocusCycleRootAncestor() != null)
        {
            nextComponent = jtext.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(
                    jtext.getFocusCycleRootAncestor(),
                    jtext);
            prevComponent = jtext.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentBefore(
                    jtext.getFocusCycleRootAncestor(),
                    jtext);
            jtext.removeNotify();
        }

        jtext.removeKeyListener(this);
        jtext.removeFocusListener(this);
        jtext.removeMouseListener(this);
        // Once removed, edits that still reach the old document no longer raise events on this
        // control.
        jtext.getDocument().removeDocumentListener(this);

        jpanel.removeAll();
        jtext = c;

        if (jtext instanceof JTextPane)
        {
            // For multi-line components the visible border moves to the scroll pane (see
            // setBorderStyle), so the text itself gets an empty border and follows the control's
            // opacity.
            scrollPane = new EditScrollPane(jtext);
            scrollPane.setBackground(jtext.getBackground());
            scrollPane.getViewport().setOpaque(isOpaque());

            jtext.setBorder(BorderFactory.createEmptyBorder());
            jtext.setOpaque(isOpaque());

            // JTextPane accepts only a StyledDocument, hence the styled variant of the
            // length-limited document. It starts with the current maxLength.
            jtext.setDocument(new MaxLimitDefaultStyledDocument(maxLength));
            jpanel.add(scrollPane, BorderLayout.CENTER);
        }
        else if (jtext instanceof JTextArea)
        {
            scrollPane = new EditScrollPane(jtext);
            scrollPane.setBackground(jtext.getBackground());
            scrollPane.getViewport().setOpaque(isOpaque());


            jtext.setBorder(BorderFactory.createEmptyBorder());
            jtext.setOpaque(isOpaque());
            jpanel.add(scrollPane, BorderLayout.CENTER);

            ((JTextArea) jtext).setWrapStyleWord(true);
            jtext.setDocument(new MaxLimitPlainDocument(maxLength));
        }
        else
        {
            jtext.setDocument(new MaxLimitPlainDocument(maxLength));
            jpanel.add(jtext, BorderLayout.CENTER);
        }

        // Restore the focus traversal order around the new text component
        if (prevComponent != null && nextComponent != null)
        {
            if (prevComponent instanceof JComponent)
            {
                ((JComponent) prevComponent).setNextFocusableComponent(jtext);
            }
            // A focus-cycle root keeps traversal inside itself, so the flag is cleared before the
            // successor is linked; otherwise the link to nextComponent would not lead out of the
            // new component.
            if (jtext.isFocusCycleRoot())
            {
                jtext.setFocusCycleRoot(false);
            }
            jtext.setNextFocusableComponent(nextComponent);
        }

        // Setters that return early on an unchanged value, such as setMaxLength and setMultiline,
        // are not replayed. The documents installed above already carry maxLength, and multiline
        // was set by the caller.
        setAcceptsReturn(acceptsReturn);
        setAcceptsTab(acceptsTab);
        setBackColor(backColor);
        setBorderColor(borderColor);
        setBorderStyle(borderStyle);
        setCharacterCasing(characterCasing);
        setEnabled(enabled);
        setFont(font);
        setForeColor(foreColor);
        setHideSelection(hideSelection);
        setName(name);
        setReadOnly(readOnly);
        setScrollBars(scrollBars);
        setText(text);
        setTextAlign(textAlign);
        setToolTipText(tooltipText);
        setVisible(visible);
        setWordWrap(wordWrap);

        // Only the first character is used as the echo character; setPasswordChar has already
        // trimmed and cut the value to one character.
        if (jtext instanceof JPasswordField && passwordChar.length() > 0)
        {
            ((JPasswordField) jtext).setEchoChar(passwordChar.charAt(0));
        }

        jtext.addKeyListener(this);
        jtext.addFocusListener(this);
        jtext.addMouseListener(this);
        // setTextAlign above may already have attached this listener to a styled document.
        jtext.getDocument().removeDocumentListener(this);
        // EventListenerList keeps duplicates. Adding without the removal above would register this
        // control twice on a text pane whose document setTextAlign already wired, and every edit
        // would fire textChanged twice.
        jtext.getDocument().addDocumentListener(this);

        // Each new document gets a new UndoManager, so undo history does not carry over across a
        // component swap.
        registerUndoListener(jtext);
    }

    // KeyListeners

    /**
     * Invoked when a key has been pressed.
     */
    @Override
	public void keyPressed(KeyEvent e)
    {

        // Enter produces returnPressed only on single-line fields. Text areas and panes receive
        // the key as ordinary input.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && !(jtext instanceof JTextPane)
                && !(jtext instanceof JTextArea) && (!isWeb()))
        {
            fireEvaluateScript(RETURN_PRESSED, null);
        }

        // The event comes from the key press itself, independent of the document events that the
        // paste then produces.
        if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V)
        {
            // Ctrl-V paste fires a text change
            if (!isWeb())
            {
                fireEvaluateScript(TEXT_CHANGED, null);
            }
        }
    }

    /**
     * Invoked when a key has been released.
     */
    @Override
	public void keyReleased(KeyEvent e)
    {
    }

    private boolean keyIsTyping = false; //set while a typed key replaces the current selection

    /**
     * Invoked when a key has been typed. This event occurs when a key press is followed by a key
     * release.
     */
    @Override
	public void keyTyped(KeyEvent e)
    {
        // Casing is applied by rewriting the key character before the text component inserts it,
        // so typed letters arrive already converted and non-letters pass through. For example,
        // with UPPER, typing 'q' inserts 'Q'.
        if (characterCasing != CharacterCasing.NORMAL)
        {
            char c = e.getKeyChar();

            if (Character.isLetter(c))
            {
                if (characterCasing == CharacterCasing.UPPER)
                {
                    if (Character.isLowerCase(c))
                    {
                        e.setKeyChar(Character.toUpperCase(c));
                    }
                }
                else if (characterCasing == CharacterCasing.LOWER)
                {
                    if (Character.isUpperCase(c))
                    {
                        e.setKeyChar(Character.toLowerCase(c));
                    }
                }
            }
        }

        //Typing over a selection first removes it; suppress the textChanged event for that removal.
        if ((getSelectedText() != null && getSelectedText() != "") && (e.getKeyChar() != '\b') && (e.getKeyChar() != '\01')
                && !Character.isISOControl(e.getKeyChar()))
        {
            // Only inserting characters, with a non-empty selection, set the flags. Backspace and
            // control keys delete without inserting, so their removal must still fire textChanged.
            keyIsTyping = true;
            valueIsAdjusting = true;
        }
    }


    /**
     * Replaced on every registerUndoListener call. canUndo, clearUndo and undo act on the manager
     * of the most recently installed document.
     */
    protected UndoManager undoManager;

    /**
     * Attaches a new UndoManager to tc's current document and binds Ctrl-Z and Ctrl-Y to undo and
     * redo on it, active while tc has the focus. Because the manager listens to the document and
     * not the component, this must be called again after any setDocument.
     */
    private void registerUndoListener(javax.swing.text.JTextComponent tc)
    {
        undoManager = new UndoManager();

        //add a listener to the edit box, so undoable
        tc.getDocument().addUndoableEditListener(undoManager);

        //wire up the controls
        UndoAction undoAction = new UndoAction(undoManager);
        RedoAction redoAction = new RedoAction(undoManager);

        //wire up the key combinations Ctrl-Z, Ctrl-Y for undo and redo
        tc.registerKeyboardAction(
                undoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK),
                JComponent.WHEN_FOCUSED
        );
        tc.registerKeyboardAction(
                redoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK),
                JComponent.WHEN_FOCUSED
        );
    }

    /** Round Border */

    private int roundBorderSize = 0;
    /**
     * Kept even while the border style is not ROUND, so setBorderStyle can build a RoundBorder
     * from these values later.
     */
    private java.awt.Color roundBorderColor = Color.black;

    /**
     * @param size - the size of the arc
     */
    public void setRoundBorderSize(int size)
    {
        // A size that ErrorHandling.isNegative rejects is ignored: nothing is stored and no
        // property change is fired.
        if (ErrorHandling.isNegative(size))
        {
            return;
        }

        int oldSize = getRoundBorderSize();
        roundBorderSize = size;

        JComponent component;

        // The border lives on the scroll pane for multi-line controls and on the text component
        // otherwise, matching where setBorderStyle installs it.
        if (getMultiline())
        {
            component = scrollPane;
        }
        else
        {
            component = jtext;
        }

        // Only an already installed RoundBorder is changed in place, with revalidate so the layout
        // picks up the new radius. With any other style the size is only stored for a later switch
        // to ROUND.
        if (component.getBorder() instanceof RoundBorder)
        {
            ((RoundBorder) component.getBorder()).setRadius(size);
            component.revalidate();
        }
        repaint(component);
        firePropertyChange("roundBorderSize", oldSize, size);
    }

    public void setRoundBorderColor(java.awt.Color rc)
    {
        java.awt.Color oldColor = getRoundBorderColor();
        roundBorderColor = rc;

        JComponent component;
        if (getMultiline())
        {
            component = scrollPane;
        }
        else
        {
            component = jtext;
        }

        // As in setRoundBorderSize, only an existing RoundBorder is updated; otherwise the color
        // just waits in roundBorderColor.
        if (component.getBorder() instanceof RoundBorder)
        {
            ((RoundBorder) component.getBorder()).setPaint(rc);
        }
        repaint(component);
        firePropertyChange("roundBorderColor", oldColor, rc);
    }

    public int getRoundBorderSize()
    {
        return roundBorderSize;
    }

    public java.awt.Color getRoundBorderColor()
    {
        return roundBorderColor;
    }

    public boolean canRound()
    {
        // True only for the ROUND style, the one style that the round size and color affect.
        if (getBorderStyle() == BorderStyle.ROUND)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /** TextBase */

    @Override
    public String getBaseName()
    {
        return "edit";
    }

    @Override
    public String[] getEvents()
    {
        return events;
    }

    /**
     * Lists all seven event names this control exposes. formPropertyChanged and
     * globalPropertyChanged are never fired from this class's own code.
     */
    private static final String[] events = {DOUBLE_CLICK, ENTER, "formPropertyChanged",
            "globalPropertyChanged", LEAVE, RETURN_PRESSED, TEXT_CHANGED};

    /**
     * Each get/set pair below reads or stores script code keyed by its event name, via retrieve
     * and put.
     */
    public String getDoubleClickScript()
    {
        return retrieve(DOUBLE_CLICK);
    }

    public void setDoubleClickScript(String code)
    {
        put(DOUBLE_CLICK, code);
    }

    public String getEnterScript()
    {
        return retrieve(ENTER);
    }

    public void setEnterScript(String code)
    {
        put(ENTER, code);
    }

    public String getLeaveScript()
    {
        return retrieve(LEAVE);
    }

    public void setLeaveScript(String code)
    {
        put(LEAVE, code);
    }

    public String getReturnPressedScript()
    {
        return retrieve(RETURN_PRESSED);
    }

    public void setReturnPressedScript(String code)
    {
        put(RETURN_PRESSED, code);
    }

    public String getTextChangedScript()
    {
        return retrieve(TEXT_CHANGED);
    }

    public void setTextChangedScript(String code)
    {
        put(TEXT_CHANGED, code);
    }

    @Override
    protected Color getBackColor_()
    {
        return jtext.getBackground();
    }

    @Override
    protected boolean getFocused_()
    {
        return jtext.hasFocus();
    }

    @Override
    protected String getText_()
    {
        return jtext.getText();
    }

    @Override
    protected boolean focus_()
    {
        // The focus request is queued, so the returned value reflects focus at call time, before
        // the queued request has run.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run()
            {
                jtext.requestFocus();
            }
        });
        return jtext.hasFocus();
    }

    @Override
    protected void repaint_()
    {
        jpanel.invalidate();
        jpanel.doLayout();
        jtext.repaint();
    }

    @Override
    protected void select_()
    {
        jtext.requestFocus();
    }

    @Override
    protected void setBackColor_(Color v)
    {
        // Panel and text get the same background so the area around the text or scroll pane
        // matches it; the value is cached for changeComponent.
        jpanel.setBackground(v);
        jtext.setBackground(v);
        this.backColor = v;
    }

    @Override
    protected void setEnabled_(boolean v)
    {
        enabled = v;

        // A disabled parent wins: both components stay disabled, but the requested value is still
        // stored and later returned by getEnabled_.
        if (isParentEnabled())
        {
            jpanel.setEnabled(v);
            jtext.setEnabled(v);
        }
        else
        {
            jpanel.setEnabled(false);
            jtext.setEnabled(false);
        }
    }

    @Override
    protected void enable()
    {
        // Changes only the Swing components; the cached enabled flag is left as it was.
        jpanel.setEnabled(true);
        jtext.setEnabled(true);
    }

    @Override
    protected void disable()
    {
        jpanel.setEnabled(false);
        jtext.setEnabled(false);
    }

    @Override
    protected void setFont_(Font v)
    {
        jpanel.setFont(v);
        jtext.setFont(v);
        font = v;

        // A new font changes the text's size, so the native component is resized to fit the
        // current text unless isNeedResize declines.
        if (isNeedResize())
        {
            resize((JComponent) getNativeComponent(), jtext.getText());
        }
    }

    @Override
    protected void setForeColor_(Color v)
    {
        jpanel.setForeground(v);
        jtext.setForeground(v);
        foreColor = v;
    }

    private boolean valueIsAdjusting = false; //suppresses textChanged events while the text is changed programmatically

    /**
     * Converts v to the current casing and writes it with valueIsAdjusting set, so insertUpdate
     * and removeUpdate stay silent. It then fires a single textChanged from the finally block,
     * unless the document already held the same text. The flag is cleared in finally, so even a
     * failed write cannot leave later user edits muted.
     */
    @Override
    protected void setText_(String v)
    {
        String producedText = v;

        if (characterCasing == CharacterCasing.UPPER)
        {
            producedText = v.toUpperCase();
        }
        else if (characterCasing == CharacterCasing.LOWER)
        {
            producedText = v.toLowerCase();
        }

        // Marks the write as programmatic, so a document that cuts the text at maxLength appends
        // "..." after the truncated part.
        if (maxLength != 0)
        {
            flagMaxlength = true;
        }

        boolean fireTextChanged = true;
        try
        {
            valueIsAdjusting = true;
            // Compared with the converted text. For example, setting "ab" under UPPER while the
            // document holds "AB" fires nothing.
            if (jtext.getText().equals(producedText))
            {
                fireTextChanged = false;
            }
            jtext.setText(producedText);
        }
        finally
        {
            //  Reset flag in finally to ensure that it is turned off.
            valueIsAdjusting = false;
            if (fireTextChanged)
            {
                fireEvaluateScript(TEXT_CHANGED, null);
            }
        }

        flagMaxlength = false;
        // Stores the uncased input, not the document content. For example, under UPPER, v = "ab"
        // leaves "AB" on screen and "ab" here, so switching casing back to NORMAL restores "ab".
        text = v;

        // Multi-line controls are resized from their separate lines, single-line ones from the
        // converted text.
        if (isNeedResize())
        {
            if (getMultiline())
            {
                JTextComponent textComp = getTextComponent();
                String[] lineArr = getLines();
                resize(textComp, lineArr);
            }
            else
            {
                resize(getTextComponent(), producedText);
            }
        }
    }

    @Override
    protected void setToolTipText_(String v)
    {
        jpanel.setToolTipText(v);
        jtext.setToolTipText(v);
        tooltipText = v;
    }

    @Override
    protected void setVisible_(boolean v)
    {
        jpanel.setVisible(v);
        jtext.setVisible(v);
        visible = v;
    }

    @Override
    public Object getNativeComponent()
    {
        return jpanel;
    }

    protected JTextComponent getTextComponent()
    {
        return jtext;
    }

    public final boolean canUndo()
    {
        return undoManager.canUndo();
    }

    public final void clear()
    {
        // Writes straight to the component, so valueIsAdjusting stays false and the document
        // callbacks fire textChanged as for a user edit.
        jtext.setText("");
    }

    public final void clearUndo()
    {
        undoManager.discardAllEdits();
    }

    public final void copy()
    {
        jtext.copy();
    }

    public final void cut()
    {
        jtext.cut();
    }

    public final boolean getAutoSize()
    {
        // Auto-size is not supported: this always returns false and setAutoSize does nothing.
        return false;
    }

    public final Color getBorderColor()
    {
        return borderColor;
    }

    /**
     * Derives the style from the border actually installed: on the scroll pane for multi-line
     * controls, on jtext otherwise. Only the stored field is used, and only to report ROUND.
     */
    public final int getBorderStyle()
    {
        Border border = jtext.getBorder();
        if (getMultiline())
        {
            border = scrollPane.getBorder();
        }

        // Single-line FIXED_SINGLE borders are a compound of an outer LineBorder and an inner
        // EmptyBorder for padding, so the outer one identifies the style.
        if (border instanceof CompoundBorder)
        {
            CompoundBorder compoundBorder = (CompoundBorder) border;
            border = compoundBorder.getOutsideBorder();
        }

        // Any border type not tested below maps to NONE, and so does a bevel that is neither
        // lowered nor raised.
        int result = BorderStyle.NONE;

        if (border instanceof EmptyBorder)
        {
            result = BorderStyle.NONE;
        }
        else if (border instanceof LineBorder)
        {
            result = BorderStyle.FIXED_SINGLE;
        }
        else if (border instanceof BevelBorder)
        {
            BevelBorder bevelBorder = (BevelBorder) border;
            if (bevelBorder.getBevelType() == BevelBorder.LOWERED)
            {
                result = BorderStyle.FIXED_3D;
            }
            else if (bevelBorder.getBevelType() == BevelBorder.RAISED)
            {
                result = BorderStyle.RAISED_3D;
            }
        }

        /* In case of round border */
        if (borderStyle == BorderStyle.ROUND)
        {
            // A RoundBorder is not recognised from the border object, so ROUND comes from the
            // stored field and overrides whatever was derived above.
            result = BorderStyle.ROUND;
        }

        return result;
    }

    public final int getCharacterCasing()
    {
        return characterCasing;
    }

    public final boolean getHideSelection()
    {
        return hideSelection;
    }

    public final String[] getLines()
    {
        String[] result = null;

        // Text areas and panes split on newline through CommonUI, and fields return a one-element
        // array. A component of any other type yields null.
        if ((jtext instanceof JTextPane) || (jtext instanceof JTextArea))
        {
            String text = jtext.getText();
            result = CommonUI.stringArrayFromString(text, "\n");
        }
        else if ((jtext instanceof JTextField) || (jtext instanceof JPasswordField))
        {
            result = new String[1];
            result[0] = jtext.getText();
        }
        return result;
    }

    public final int getMaxLength()
    {
        return maxLength;
    }

    public final boolean getMultiline()
    {
        return multiline;
    }

    public final String getPasswordChar()
    {
        return passwordChar;
    }

    public final int getPreferredHeight()
    {
        // Only plain single-line fields report a preferred height; multi-line and password modes
        // return 0.
        if ((!multiline) && passwordChar.equals(""))
        {
            return (int) jtext.getPreferredSize().getHeight();
        }
        else
        {
            return 0;
        }
    }

    public final boolean getReadOnly()
    {
        // Read from the component's editable flag rather than the cached readOnly field.
        return !jtext.isEditable();
    }

    public final boolean getAcceptsReturn()
    {
        return acceptsReturn;
    }

    public final boolean getAcceptsTab()
    {
        if (multiline)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public final int getScrollBars()
    {
        return scrollBars;
    }

    public final String getSelectedText()
    {
        return jtext.getSelectedText();
    }

    public final int getSelectionEnd()
    {
        return jtext.getSelectionEnd();
    }

    public final int getSelectionStart()
    {
        return jtext.getSelectionStart();
    }

    public final int getTextAlign()
    {
        return textAlign;
    }

    public final boolean getWordWrap()
    {
        // For a text area, the live line-wrap setting is read and written back into wordWrap. Text
        // panes always report true, and single-line controls return the stored value.
        boolean result = wordWrap;

        if (multiline)
        {
            if (jtext instanceof JTextArea)
            {
                result = ((JTextArea) jtext).getLineWrap();
                wordWrap = result;
            }
            else    // ok for text pane
            {
                result = true;
            }
        }

        return result;
    }

    public final void paste()
    {
        jtext.paste();
    }

    public final void select(int selectionStart, int selectionEnd)
    {
        jtext.select(selectionStart, selectionEnd);
    }

    public final void selectAll()
    {
        jtext.selectAll();
    }

    public final void setAcceptsReturn(boolean v)
    {
        boolean oacceptsReturn = acceptsReturn;
        acceptsReturn = v;
        firePropertyChange("acceptsReturn", oacceptsReturn, v);
    }

    public final void setAcceptsTab(boolean v)
    {
        boolean oacceptsTab = acceptsTab;
        acceptsTab = v;
        firePropertyChange("acceptsTab", oacceptsTab, v);
    }

    public final void setAutoSize(boolean v)
    {

    }

    public final void setBorderColor(Color v)
    {
        Color oldValue = borderColor;
        JComponent tf = jtext;

        // Only a FIXED_SINGLE border uses the color. For other styles the color is just stored and
        // picked up by a later setBorderStyle(FIXED_SINGLE).
        int style = getBorderStyle();
        if (style == BorderStyle.FIXED_SINGLE)
        {
            if (getMultiline())
            {
                scrollPane.setBorder(BorderFactory.createLineBorder(v));
            }
            else
            {
                // Same compound shape that setBorderStyle builds, so getBorderStyle still reads
                // FIXED_SINGLE afterwards. The inner EmptyBorder adds 2, 3, 2 and 2 pixels of
                // padding at top, left, bottom and right.
                tf.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(
                        v), BorderFactory.createEmptyBorder(2, 3, 2, 2)));
            }

        }

        borderColor = v;

        // notify property change listeners that a change occurred
        firePropertyChange("borderColor", oldValue, v);
    }

    public boolean canSetBorderColor()
    {
        // True only for FIXED_SINGLE, the one style whose border setBorderColor rebuilds.
        if (getBorderStyle() == BorderStyle.FIXED_SINGLE)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public final void setBorderStyle(int v)
    {
        BorderStyle.checkValid(v);

        int oborderStyle = borderStyle;
        JComponent textComp = jtext;

        // Multi-line borders go on the scroll pane and are built fresh each time. Single-line
        // NONE, FIXED_3D and RAISED_3D use the border objects from UIConstants, and FIXED_SINGLE
        // and ROUND are built here.
        if (getMultiline())
        {
            JComponent tag = scrollPane;
            switch (v)
            {
                case BorderStyle.NONE:
                    tag.setBorder(BorderFactory.createEmptyBorder());
                    break;

                case BorderStyle.FIXED_SINGLE:
                    tag.setBorder(BorderFactory.createLineBorder(borderColor));
                    break;

                case BorderStyle.FIXED_3D:
                    tag.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
                    break;

                case BorderStyle.RAISED_3D:
                    tag.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
                    break;

                case BorderStyle.ROUND:
                    // Built from the cached round size and color, so setRoundBorderSize and
                    // setRoundBorderColor may be called before or after choosing ROUND.
                    tag.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
                    break;
            }
        }
        else
        {
            switch (v)
            {
                case BorderStyle.NONE:
                    textComp.setBorder(UIConstants.noneBorder);
                    break;

                case BorderStyle.FIXED_SINGLE:
                    textComp.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(
                            borderColor), BorderFactory.createEmptyBorder(2, 3, 2, 2)));
                    break;

                case BorderStyle.FIXED_3D:
                    textComp.setBorder(UIConstants.fixed3dBorder);
                    break;

                case BorderStyle.RAISED_3D:
                    textComp.setBorder(UIConstants.raised3dBorder);
                    break;

                case BorderStyle.ROUND:
                    textComp.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
                    break;
            }
        }
        // Stored only after the border is installed; getBorderStyle relies on this field alone to
        // report ROUND.
        borderStyle = v;
        jpanel.revalidate();
        repaint(jpanel);
        firePropertyChange("borderStyle", oborderStyle, v);
    }

    public final void setCharacterCasing(int v)
    {
        CharacterCasing.checkValid(v);

        int ocharacterCasing = characterCasing;

        characterCasing = v;
        // Reapplies the cached text so existing content is converted. For example, switching to
        // LOWER with text "Ab" puts "ab" in the document and fires textChanged, because the
        // content differs.
        setText_(text);
        firePropertyChange("characterCasing", ocharacterCasing, v);
    }

    public final void setHideSelection(boolean v)
    {
        boolean ohideSelection = hideSelection;
        hideSelection = v;

        // A plain EditCaret keeps DefaultCaret's focus-loss handling, which may hide the selection
        // when focus is lost permanently. ShowSelectionCaret keeps it visible instead.
        if (hideSelection)
        {
            jtext.setCaret(new EditCaret());
        }
        else
        {
            jtext.setCaret(new ShowSelectionCaret());
        }
        firePropertyChange("hideSelection", ohideSelection, v);
    }

    public final void setLines(String[] v)
    {
        // Ignored for single-line controls and for null. Lines are joined with '\n', so {"a", "b"}
        // becomes "a\nb" and an empty array clears the text.
        if ((!multiline) || (v == null))
        {
            return;
        }

        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < v.length; i++)
        {
            if (i > 0)
            {
                buf.append('\n');
            }
            buf.append(v[i]);
        }
        setText_(buf.toString());
    }

    public final void setMaxLength(int v)
    {
        int omaxLength = maxLength;

        if (omaxLength == v)
        {
            return;
        }

        // A negative value is stored as 0, meaning no limit. Existing text is not cut; the new
        // limit applies only to later inserts.
        maxLength = v;

        //  Minimum value is 0
        if (v < 0)
        {
            maxLength = 0;
        }

        // Every document installed by this class implements CharacterLimitDocument, which is what
        // lets this cast cover both the plain and the styled documents.
        CharacterLimitDocument cld = (CharacterLimitDocument) jtext.getDocument();
        cld.setCharacterLimit(maxLength);

        firePropertyChange("maxLength", omaxLength, v);
    }

    //Multi-line uses a text area (left aligned) or a text pane; single-line uses a text field.
    public final void setMultiline(boolean v)
    {
        boolean omultiline = multiline;
        if (omultiline == v)
        {
            return;
        }

        // Read by isNeedResize, which then skips resizing while the text is empty.
        isMultilineChange = true;
        multiline = v;

        if (multiline)
        {
            //multiline cannot be used for passwords, so reset any password characters
            passwordChar = "";

            if (textAlign == HorizontalAlignment.LEFT)
            {
                changeComponent(new JTextArea());
            }
            else
            {
                changeComponent(new JTextPane());
            }
        }
        else
        {
            changeComponent(new EditTextField());
        }

        // Runs after changeComponent has rebuilt the border, so a FIXED_SINGLE border is recreated
        // with the stored color on the new component or scroll pane.
        setBorderColor(borderColor);

        firePropertyChange("multiline", omultiline, v);
    }

    @Override
    public void setName(String v)
    {
        name = v;
        super.setName(v);
    }

    public final void setPasswordChar(String v)
    {
        String opasswordChar = passwordChar;

        // The value is trimmed and cut to its first character, so " ab" stores "a" and "   "
        // counts as empty.
        String newPasswordChar = v.trim();
        if (opasswordChar.equals("") && newPasswordChar.equals(""))
        {
            return;
        }

        if (newPasswordChar.length() == 0)
        {
            passwordChar = newPasswordChar;
        }
        else
        {
            passwordChar = newPasswordChar.substring(0, 1);
        }

        // A component swap happens only between no password character and some character.
        // multiline is forced off first so the replay inside changeComponent treats the password
        // field as single-line.
        if (opasswordChar.equals(""))
        {
            multiline = false; //password fields are single-line
            JTextComponent c = new JPasswordField();
            c.setPreferredSize(getPreferredSize());
            changeComponent(c);
        }
        else if (newPasswordChar.equals(""))
        {
            changeComponent(new EditTextField());
        }

        firePropertyChange("passwordChar", opasswordChar, newPasswordChar);
    }

    public final void setReadOnly(boolean v)
    {
        boolean oreadOnly = readOnly;

        jtext.setEditable(!v);
        readOnly = v;
        firePropertyChange("readOnly", oreadOnly, v);
    }

    // only works for multi-line
    public final void setScrollBars(int v)
    {
        ScrollBars.checkValid(v);
        if (multiline)
        {
            enableScrollbars(v);
        }

        int oscrollBars = scrollBars;
        // The early return comes after enableScrollbars, so reapplying an unchanged value, as
        // changeComponent does, still sets up the new scroll pane.
        if (oscrollBars == v)
        {
            return;
        }
        scrollBars = v;
        firePropertyChange("scrollBars", oscrollBars, v);
    }

    private void enableScrollbars(int v)
    {
        if (!multiline)
        {
            return;
        }

        // Maps each ScrollBars value to a pair of JScrollPane policies, and AUTO shows each bar
        // only when needed. Any other value leaves the policies as they were.
        switch (v)
        {
            case ScrollBars.NONE:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                break;

            case ScrollBars.HORIZONTAL:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                break;

            case ScrollBars.VERTICAL:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                break;

            case ScrollBars.BOTH:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                break;

            case ScrollBars.AUTO:
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                break;
        }

        // Refresh the text so the component is resized
        setText_(text);
    }


    public final void setSelectedText(String v)
    {
        // Edits the document directly, so textChanged comes from insertUpdate and removeUpdate
        // rather than from setText_.
        jtext.replaceSelection(v);
    }

    public final void setSelectionEnd(int v)
    {
        jtext.setSelectionEnd(v);
    }

    public final void setSelectionStart(int v)
    {
        jtext.setSelectionStart(v);
    }

    /**
     * For fields only the horizontal alignment changes. For multi-line controls, moving between
     * LEFT and another alignment swaps between text area and text pane, the same choice
     * setMultiline makes. A pane that stays non-LEFT gets a new styled document whose default
     * style carries the alignment.
     */
    public void setTextAlign(int v)
    {
        int otextAlign = textAlign;
        textAlign = v;

        // JPasswordField extends JTextField, so the cast below covers both field types.
        if ((jtext instanceof JTextField) || (jtext instanceof JPasswordField))
        {
            int alignment = SwingConstants.LEFT;
            if (textAlign == HorizontalAlignment.RIGHT)
            {
                alignment = SwingConstants.RIGHT;
            }
            else if (textAlign == HorizontalAlignment.CENTER)
            {
                alignment = SwingConstants.CENTER;
            }
            ((JTextField) jtext).setHorizontalAlignment(alignment);
        }
        else if (jtext instanceof JTextArea)
        {
            if (textAlign != HorizontalAlignment.LEFT)
            {
                changeComponent(new JTextPane());
            }
        }
        else if (jtext instanceof JTextPane)
        {
            if (textAlign == HorizontalAlignment.LEFT)
            {
                changeComponent(new JTextArea());
            }
            else
            {
                StyledDocument styledDoc = new MaxLimitDefaultStyledDocument(maxLength);
                // Paragraph alignment set on the document's default style applies to all text
                // copied in below.
                Style def = styledDoc.getStyle("default");
                String text = jtext.getText();

                if (textAlign == HorizontalAlignment.RIGHT)
                {
                    StyleConstants.setAlignment(def, StyleConstants.ALIGN_RIGHT);
                }
                else if (textAlign == HorizontalAlignment.CENTER)
                {
                    StyleConstants.setAlignment(def, StyleConstants.ALIGN_CENTER);
                }

                // Detached while the text is copied into the new document, so the copy fires no
                // textChanged, then reattached afterwards. flagMaxlength marks the copy as
                // programmatic, so over-limit text is cut with "..." appended.
                jtext.getDocument().removeDocumentListener(this);
                jtext.setDocument(styledDoc);
                if (maxLength != 0)
                {
                    flagMaxlength = true;
                }
                jtext.setText(text);
                flagMaxlength = false;
                jtext.getDocument().addDocumentListener(this);
                // The new document needs its own undo manager; the old manager stays with the
                // discarded document.
                registerUndoListener(jtext);
            }
        }

        firePropertyChange("textAlign", otextAlign, v);
    }

    public final void setWordWrap(boolean v)
    {
        boolean oldwordWrap = getWordWrap();
        wordWrap = v;

        if (jtext instanceof JTextArea)
        {
            ((JTextArea) jtext).setLineWrap(v);
        }
        firePropertyChange("wordWrap", oldwordWrap, v);
    }

    public final void undo()
    {
        // Beeps instead of throwing when there is nothing to undo.
        try
        {
            undoManager.undo();
        }
        catch (CannotUndoException ex)
        {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    private EventDelegate eventDelegate;

    /**
     * The delegate is created lazily for the first handler and hooked to the current document. For
     * fields it is also hooked to action events, which a JTextField fires on Enter. Later handlers
     * only join its list.
     */
    public void addEventListener(EventHandler eventHandler)
    {
        if (eventDelegate == null)
        {
            eventDelegate = new EventDelegate();

            jtext.getDocument().addDocumentListener(eventDelegate);

            if (jtext instanceof JTextField)
            {
                ((JTextField) jtext).addActionListener(eventDelegate);
            }
        }

        eventDelegate.add(EventHandler.class, eventHandler);
    }

    public void removeEventListener(EventHandler eventHandler)
    {
        eventDelegate.remove(EventHandler.class, eventHandler);
        // The last removal detaches the delegate and drops it, so the next addEventListener hooks
        // a fresh one to the then-current document.
        if (eventDelegate.getListenerCount(EventHandler.class) == 0)
        {
            jtext.getDocument().removeDocumentListener(eventDelegate);

            if (jtext instanceof JTextField)
            {
                ((JTextField) jtext).removeActionListener(eventDelegate);
            }

            eventDelegate = null;
        }
    }

    /**
     * Set only around programmatic text writes. It tells the length-limited documents to append
     * "..." when they cut text.
     */
    private boolean flagMaxlength = false;

    /**
     * Shared by both document types, so setMaxLength can change the limit without knowing which
     * one is installed.
     */
    interface CharacterLimitDocument
    {
        void setCharacterLimit(int arg);

        int getCharacterLimit();
    }

    /**
     * Plain document with a character limit, used for text fields, password fields and text areas.
     * Insertion is cut at the limit, and removal first strips a trailing "..." marker that a
     * programmatic truncation added.
     */
    class MaxLimitPlainDocument extends PlainDocument implements CharacterLimitDocument
    {
        private int limit;

        MaxLimitPlainDocument(int limit)
        {
            this.limit = limit;
        }

        @Override
        public void setCharacterLimit(int arg)
        {
            limit = arg;
        }

        @Override
        public int getCharacterLimit()
        {
            return limit;
        }

        /**
         * Truncates the inserted text so that the document does not exceed the limit; when the text
         * is set programmatically, "..." is appended after the truncated text.
         **/
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            // A null insert is ignored rather than passed to PlainDocument.
            if (str == null)
            {
                return;
            }

            int newLength = getLength() + str.length();
            // A limit of 0 disables the cap. For example, with limit 5, length 3 and "abcd"
            // inserted, newLength is 7 and allowedLen is 4 - 2 = 2. "ab" is inserted, leaving 5
            // characters, and with flagMaxlength set "..." follows at offset 5.
            if (limit == 0 || newLength <= limit)
            {
                super.insertString(offs, str, a);
            }
            else
            {
                int allowedLen = str.length() - (newLength - limit);
                // Negative when the document already exceeds the limit, for example 8 characters
                // including "..." with limit 5, and the insert is then dropped. A document exactly
                // at the limit gives allowedLen 0 and inserts nothing.
                if (allowedLen < 0)
                {
                    return;
                }
                super.insertString(offs, str.substring(0, allowedLen), a);
                if (flagMaxlength)
                {
                    super.insertString(limit, "...", a);
                }
                return;
            }
        }

        @Override
        public void remove(int offs, int len) throws BadLocationException
        {
            // When the text carries the trailing "..." at offset limit, that marker is removed
            // first so the requested range is deleted from the real text.
            if (Edit.this.getText().length() > limit && limit != 0 && getLength() == limit + 3
                    && getText(limit, 3).equals("..."))
            {
                // For example, with limit 5 and document "abcde..." of 8 characters, remove(3, 5)
                // gives endPoint 8 and dif 3, so len becomes 2: "..." goes first, then "de",
                // leaving "abc". remove(0, 2) keeps len 2 and yields "cde".
                int endPoint = offs + len;
                int dif = endPoint - limit;
                if (dif > 0)
                {
                    len = len - dif;
                }
                super.remove(limit, 3);
            }
            super.remove(offs, len);
        }
    }

    /**
     * Same limit and "..." rules as MaxLimitPlainDocument, for text panes, which need a
     * StyledDocument.
     */
    class MaxLimitDefaultStyledDocument extends DefaultStyledDocument implements CharacterLimitDocument
    {
        private int limit;

        MaxLimitDefaultStyledDocument(int limit)
        {
            this.limit = limit;
        }

        @Override
        public void setCharacterLimit(int arg)
        {
            limit = arg;
        }

        @Override
        public int getCharacterLimit()
        {
            return limit;
        }

        /**
         * Truncates the inserted text so that the document does not exceed the limit; when the text
         * is set programmatically, "..." is appended after the truncated text.
         **/
        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            if (str == null)
            {
                return;
            }

            int newLength = getLength() + str.length();
            if (limit == 0 || newLength <= limit)
            {
                super.insertString(offs, str, a);
            }
            else
            {
                int allowedLen = str.length() - (newLength - limit);
                if (allowedLen < 0)
                {
                    return;
                }
                super.insertString(offs, str.substring(0, allowedLen), a);
                if (flagMaxlength)
                {
                    super.insertString(limit, "...", a);
                }
                return;
            }
        }

        @Override
        public void remove(int offs, int len) throws BadLocationException
        {
            if (Edit.this.getText().length() > limit && limit != 0 && getLength() == limit + 3
                    && getText(limit, 3).equals("..."))
            {
                int endPoint = offs + len;
                int dif = endPoint - limit;
                if (dif > 0)
                {
                    len = len - dif;
                }
                super.remove(limit, 3);
            }
            super.remove(offs, len);
        }
    }


    /**
     * Holds the external EventHandler list and forwards action and document events to it. Document
     * events are wrapped in a new EventObject whose source is the event's string form, while
     * action events pass through unchanged. Every handler is called with this control as the
     * sender.
     */
    class EventDelegate extends EventListenerList implements ActionListener, DocumentListener
    {
        @Override
		public void actionPerformed(ActionEvent e)
        {
            dispatch(e);
        }

        @Override
		public void changedUpdate(DocumentEvent e)
        {
            EventObject dispatchVal = new EventObject(e.toString());
            dispatch(dispatchVal);
        }

        @Override
		public void insertUpdate(DocumentEvent e)
        {
            EventObject dispatchVal = new EventObject(e.toString());
            dispatch(dispatchVal);
        }

        @Override
		public void removeUpdate(DocumentEvent e)
        {
            EventObject dispatchVal = new EventObject(e.toString());
            dispatch(dispatchVal);
        }

        private void dispatch(EventObject e)
        {
            Object[] listeners = getListenerList();
            // EventListenerList stores class/listener pairs, so stepping back by two from the end
            // visits each handler, the most recently added first.
            for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
                if (listeners[i] == EventHandler.class)
                {
                    ((EventHandler) listeners[i + 1]).dispatch(Edit.this, e);
                }
            }
        }
    }

    /**
     * Takes its blink rate from the UIManager entry for the current component kind, such as
     * "TextArea.caretBlinkRate", and keeps DefaultCaret's rate when no Integer is found. The kind
     * is read from jtext at construction, which is why changeComponent replays setHideSelection
     * only after assigning the new component.
     */
    class EditCaret extends DefaultCaret
    {
        EditCaret()
        {
            String componentId =
                    (jtext instanceof JTextPane) ? "TextPane" : (jtext instanceof JTextArea) ? "TextArea" : "TextField";
            Object caretBlinkRate = UIManager.get(componentId + ".caretBlinkRate");
            if (caretBlinkRate instanceof Integer)
            {
                setBlinkRate(((Integer) caretBlinkRate).intValue());
            }
        }

    }


    /**
     * Overrides DefaultCaret.focusLost so that it only hides the caret. It skips the default step
     * that may hide the selection, so selected text stays highlighted after focus leaves.
     */
    class ShowSelectionCaret extends EditCaret
    {
        ShowSelectionCaret()
        {
        }

        @Override
		public void focusLost(java.awt.event.FocusEvent e)
        {
            setVisible(false);
        }
    }

    /**
     * Bound to the manager passed in at registration; each later registerUndoListener call creates
     * new actions for its own manager.
     */
    public class UndoAction extends AbstractAction
    {
        private UndoManager undoManager;

        public UndoAction(UndoManager undoManager)
        {
            this.undoManager = undoManager;
        }

        @Override
		public void actionPerformed(ActionEvent e)
        {
            try
            {
                undoManager.undo();
            }
            catch (CannotUndoException ex)
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * Mirror of UndoAction for redo, beeping when there is nothing to redo.
     */
    public class RedoAction extends AbstractAction
    {
        private UndoManager undoManager;

        public RedoAction(UndoManager undoManager)
        {
            this.undoManager = undoManager;
        }

        @Override
		public void actionPerformed(ActionEvent e)
        {
            try
            {
                undoManager.redo();
            }
            catch (CannotRedoException ex)
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * Set by setMultiline and not cleared anywhere in this class.
     */
    private boolean isMultilineChange = false;

    /**
     * Resizing is skipped only after a multiline change while the text is null or empty; in every
     * other case it proceeds.
     */
    protected boolean isNeedResize()
    {
        boolean result = true;

        String tmpText = getText();

        if (isMultilineChange && ((tmpText == null) || (tmpText.equals(""))))
        {
            result = false;
        }

        return result;
    }

    @Override
    public void setOpaque(boolean opaque)
    {
        // When opaqueNotSupported reports true, the call is ignored and no property change is
        // fired.
        if (opaqueNotSupported())
        {
            return;
        }

        if (getJComponent() != null)
        {
            // Captured before the change so the property event can report old and new values; the
            // viewport is included only for multi-line controls.
            boolean currentOpaque = isOpaque();
            getJComponent().setOpaque(opaque);
            getTextComponent().setOpaque(opaque);
            if (getMultiline() && (scrollPane != null))
            {
                scrollPane.getViewport().setOpaque(opaque);
            }
            this.firePropertyChange("opaque", currentOpaque, isOpaque());
        }
    }

    /**
     * Text field that confines its own painting to the RoundBorder's clip shape while it is opaque
     * and the radius is above zero; otherwise it paints normally.
     */
    class EditTextField extends JTextField
    {
        public EditTextField()
        {
            super();
        }

        private boolean doClip()
        {
            return isOpaque() && (getBorder() instanceof RoundBorder)
                    && (((RoundBorder) getBorder()).getRadius() > 0);
        }

        private Shape getClip()
        {
            return ((RoundBorder) getBorder()).getClip(this);
        }

        @Override
        protected void paintComponent(Graphics g)
        {
            if (doClip())
            {
                // Clipping a copy leaves the caller's Graphics untouched for the border and
                // children painted after this method, and the copy is disposed once used.
                Graphics2D g2 = (Graphics2D) g.create();
                g2.clip(getClip());
                super.paintComponent(g2);
                g2.dispose();
            }
            else
            {
                super.paintComponent(g);
            }

            // Receives the unclipped Graphics after every paint, whichever branch ran.
            Edit.this.setGraphics(g);

        }
    }



    /**
     * Applies the same rounded clipping to the scroll pane that wraps multi-line text, since that
     * pane carries the border in multi-line mode.
     */
    class EditScrollPane extends JScrollPane
    {
        public EditScrollPane(Component tag)
        {
            super(tag);
        }

        private boolean doClip()
        {
            return isOpaque() && (getBorder() instanceof RoundBorder)
                    && (((RoundBorder) getBorder()).getRadius() > 0);
        }

        private Shape getClip()
        {
            return ((RoundBorder) getBorder()).getClip(this);
        }

        @Override
        protected void paintComponent(Graphics g)
        {
            if (doClip())
            {
                Graphics2D g2 = (Graphics2D) g.create();
                g2.clip(getClip());
                super.paintComponent(g2);
                g2.dispose();
            }
            else
            {
                super.paintComponent(g);
            }
            Edit.this.setGraphics(g);

        }
    }

}
