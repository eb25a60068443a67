package com.allevia.compatibility.ui;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * A container that shows one Card at a time.
 */
public class Deck extends CContainer implements PropertyChangeListener {
    
    // events
    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged" };
    
    private CardLayout  cardlayout;
    private JPanel jpanel;
    private Card        currentCard = null;
    private int         currentIndex = -1;
    private boolean     enabled = true;
    private boolean     started = false;

public Deck()
{
    super();
    
    cardlayout = new CardLayout();
    jpanel = new JPanel(cardlayout);
    
    setPreferredSize(new Dimension(100,100));
}
/**
 * Add a card at the end of the deck
 */
public void add(CComponent comp)
{
    add(comp, -1);
}
public void add(CComponent comp, int pos)
{
    if (comp instanceof Card)
    {
        // The card's name is its CardLayout key, so displayCard finds it only while that name
        // matches.
        jpanel.add(comp.getJComponent(), comp.getName());
        // Listening lets propertyChange re-register the card when its name changes; every remove
        // path drops this listener again.
        comp.addPropertyChangeListener(this);
        addInternal(comp, pos);
    }
    else
        throw new IllegalArgumentException("Can only add Cards to a Deck");
}
protected void disable()
{
	jpanel.setEnabled(false);
	setChildrenEnabled(false);
}
/**
 * Set currently displayed and executed card
 */
public final void displayCard(int index)
{
	CComponent newCnt = getControl(index);
	if (newCnt != null)
	{
		// The outgoing card gets its hidden script before the layout changes, and the new card
		// gets its shown script only after it is current, so scripts see the state they expect.
		hideCardScript(currentCard);
		
		cardlayout.show(jpanel, newCnt.getName());
		currentCard = (Card)newCnt;
		currentIndex = index;
		
		showCardScript(currentCard);
	}
	else
		throw new IndexOutOfBoundsException("Invalid card index specified");
}
/**
 * Set currently displayed and executed card
 */
public final void displayCard(String name)
{
	CComponent newCnt = findNamedControl(name);
	if (newCnt != null)
		displayCard(getControlIndex(newCnt));
	else
		throw new IllegalArgumentException("No card named: " + name);
}
/**
 * Display the first card in the Deck
 */
public final void displayFirstCard()
{
    if (getControlCount() > 0)
    	displayCard(0);
    else
    {
        currentIndex = -1;
        currentCard = null;
    }
}
/**
 * Display the last card in the Deck
 */
public final void displayLastCard()
{
	int i = getControlCount();
    if (i > 0)
    	displayCard(i-1);
    else
    {
        currentIndex = -1;
        currentCard = null;
    }
}
/**
 * Display the next card in the Deck. Wraps back to first card if at end
 */
public final void displayNextCard()
{
	// Does nothing until a card has been shown, unlike displayPreviousCard, which always moves.
	if (currentIndex != -1)
	{
		int index = currentIndex + 1;
		
		// Wraps to the first card; with three cards at index 2, index 3 becomes 0.
		displayCard((index >= getControlCount()) ? 0 : index);
	}
}
/**
 * Display the previous card in the Deck. Wraps to last card if at first
 */
public final void displayPreviousCard()
{
	int index = currentIndex - 1;

	// With no card shown, currentIndex is -1, so this asks for index count-1, the last card; on an
	// empty deck it asks for -1, which getControl is expected to reject with an
	// IndexOutOfBoundsException.
	displayCard((index < 0) ? getControlCount()-1 : index);
}
protected void enable()
{
	jpanel.setEnabled(true);
	setChildrenEnabled(true);
}
/**
 * Give this control the focus
 */
protected boolean focus_()
{
	jpanel.requestFocus();
	
	return jpanel.hasFocus();
}
/**
 * Get the base name for a Deck
 * @return java.lang.String
 */
public String getBaseName()
{
	return "deck";
}
/**
 * Get the deck as an array of Cards
 * @return com.allevia.compatibility.ui.Card[]
 */
public Card[] getCards()
{
	// Every stored component is cast to Card; this holds because add rejects anything else.
	Card[] retVal = new Card[m_components.size()];
	
	for (int i = 0; i < m_components.size(); ++i)
		retVal[i] = (Card)m_components.elementAt(i);
	
	return retVal;
}
/**
 * Get current card that is displayed
 */
public Card getCurrentCard()
{
	return currentCard;
}
/**
 * Return index of the card being displayed. -1 if no card is active
 */
public int getCurrentIndex()
{
	return currentIndex;
}
/**
 * Return the enabled state of the object
 */
protected boolean getEnabled_()
{
    return enabled;
}
/**
 * Return the set of events supported by this control class
 */
public String[] getEvents()
{
    return events;
}
/**
 * Get focus state of this control
 */
protected boolean getFocused_()
{
    return jpanel.hasFocus();
}
/**
 * Get the underlying GUI component
 */
public Object getNativeComponent()
{
	return jpanel;
}
/**
 * Get text from this control
 */
protected String getText_()
{
    return null;
}
private void hideCardScript(Card currentCard)
{
	// Card scripts fire only between start_ and stop_; before that, switching cards only changes
	// the view.
	if (currentCard != null && started)
		currentCard.hidden();
}
/**
 * The cards in the deck have named properties that may change.
 * We need to look for "name" changes and update the control
 * accordingly.
 */
public void propertyChange(PropertyChangeEvent evt)
{
	// look for "name" property changes
	if (evt.getPropertyName().equals("name") && evt.getSource() instanceof Card)
	{
		Card component = (Card) evt.getSource();
		int controlIndex = getControlIndex(component);
		
		if (controlIndex >= 0)
		{
			// The card is re-added under its new name at the same position, because the CardLayout
			// keys it by the name it was added with and show() would otherwise miss it.
			remove(component);
			add(component, controlIndex);
		}
	}
}
public void remove(CComponent comp)
{
	super.remove(comp);
	
	comp.removePropertyChangeListener(this);
}
public void removeAll()
{
	// tell each contained component to stop listening for property changes
	CComponent[] components = getControls();
	
	for (int i=0; i<components.length; i++)
	{
		components[i].removePropertyChangeListener(this);
	}
	
	super.removeAll();
}
/**
 * Override to cleanup before removing selected component
 */
public CComponent removeControlAt(int index)
{
	CComponent ret_val = super.removeControlAt(index);
	
	if (ret_val != null)
		ret_val.removePropertyChangeListener(this);
	
	return ret_val;
}
/**
 * Repaint this control
 */
protected void repaint_()
{
    jpanel.repaint();
}
/**
 * Set selection state of text
 */
protected void select_()
{
    jpanel.requestFocus();
}
/**
 * Set background color of this control
 */
protected void setBackColor_(java.awt.Color c)
{
    jpanel.setBackground(c);
}
/**
 * Set the array of controls for this widget
 */
public void setControls(CComponent[] controls)
{
	// remove the existing cards first
	removeAll();
	
	// add only the cards
	for (int i=0; i<controls.length; i++)
	{
		// Anything that is not a Card is skipped, so the add overload cannot throw here.
		if (controls[i] instanceof Card)
			add(controls[i]);
	}
}
/**
 * Set the array of controls for this widget.
 * Same as setControls()
 */
public void setDeck(Card[] cards)
{
	setControls(cards);
}
/**
 * Enable the control
 */
protected void setEnabled_(boolean enabled)
{
    this.enabled = enabled;
    
    // A disabled parent keeps the panel disabled whatever this control's own flag says; the flag
    // is still kept so it can be restored later.
    if(isParentEnabled())
        jpanel.setEnabled(enabled);
    else
        jpanel.setEnabled(false);
    
    setChildrenEnabled(enabled);
}
/**
 * Set font of this control
 */
protected void setFont_(java.awt.Font f)
{
    jpanel.setFont(f);
}
/**
 * Set foreground color of this control
 */
protected void setForeColor_(java.awt.Color c)
{
    jpanel.setForeground(c);
}
/**
 * Set text
 */
protected void setText_(String text)
{
}
/**
 * Set tooltip text of this control
 */
protected void setToolTipText_(String text)
{
    jpanel.setToolTipText(text);
}
/**
 * Set visibility of this control
 */
protected void setVisible_(boolean isVisible)
{
    jpanel.setVisible(isVisible);
}
private void showCardScript(Card currentCard)
{
	if (currentCard != null && started)
		currentCard.shown();
}
/**
 * Start this control
 */
protected void start_(boolean web)
{
    // A second start is ignored, so the first card is not shown again and its shown script does
    // not run twice.
    if (started)
        return;
    started = true;
    setWeb(web);
    // Runs after started is set, so the first card's shown script fires.
    displayFirstCard();
}
/**
 * Stop this control
 */
protected void stop_()
{
    started = false;
}
}
