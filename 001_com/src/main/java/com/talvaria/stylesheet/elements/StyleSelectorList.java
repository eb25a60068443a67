package com.talvaria.stylesheet.elements;

import java.util.ArrayList;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SelectorList;
import org.w3c.flute.parser.selectors.ChildSelectorImpl;
import org.w3c.flute.parser.selectors.ClassConditionImpl;
import org.w3c.flute.parser.selectors.ConditionalSelectorImpl;

/**
 * A standard implementation of the SelectorList interface.  This object will contain
 * a list of selectors.  Each of the selectors can have the following pattern:
 * <ul>
 * <li>none - if there are no selectors, then this will not contain any rules</li>
 * <li>*</li>
 * <li>div</li>
 * <li>div#main</li>
 * <li>p > span</li>
 * </ul>
 * <br><p>
 * You can also have a SelectorList that looks like this:
 * <pre>
 * ul
 * ol
 * </pre>
 * or
 * <pre>
 * li > img
 * li#foo
 * </pre>
 * <p>
 * It's considered to be a group of rules that will all have the same bulleting info.
 */
public class StyleSelectorList implements SelectorList {
    /**
     * Holds Selector objects in the order they were added; duplicates are kept.
     */
    ArrayList selectors = null;

    /**
     * default constructor
     */
    public StyleSelectorList() {
        selectors = new ArrayList();
    }

    /**
     * Tells the StyleSelectorList how big to make the selectors ArrayList
     * @param size the initial size
     */
    public StyleSelectorList(int size) {
        selectors = new ArrayList(size);
    }

    /**
     * Add a new selector to the list
     *
     * @param sel
     */
    public void addSelector(Selector sel) {
        selectors.add(sel);
    }

    /* (non-Javadoc)
     * @see org.w3c.css.sac.SelectorList#getLength()
     */
    public int getLength() {
        return selectors.size();
    }

    /* (non-Javadoc)
     * @see org.w3c.css.sac.SelectorList#item(int index)
     */
    public Selector item(int index) {
        return (Selector) selectors.get(index);
    }

    /**
     * Add the selectors from the passed in selector list
     * to this StyleSelectorList
     *
     * @param conds
     */
    public void addValidSelectors(SelectorList conds) {
        // Selectors of any other type are dropped without notice, so the length can end up smaller
        // than conds.getLength().
        for (int i = 0; i < conds.getLength(); i++) {
            Selector item = conds.item(i);
            switch (item.getSelectorType()) {
                case Selector.SAC_ANY_NODE_SELECTOR :
                case Selector.SAC_CHILD_SELECTOR :
                case Selector.SAC_CONDITIONAL_SELECTOR :
                case Selector.SAC_ELEMENT_NODE_SELECTOR :
                    selectors.add(item);
                    break;
            }
        }
    }

    /**
     * Check to see if any of the selectors are valid.
     *
     * @return true or false
     */
    public boolean hasValidSelectors() {
        // True only when at least one selector survived filtering or was added directly.
        return (this.getLength() > 0);
    }

    /**
     * Converts the selectors into a list separated by commas
     *
     * @return the selectors as a string separated by commas
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectors.size(); i++) {
            Selector item = (Selector) selectors.get(i);
            // A selector that getSelectorText cannot render adds an empty string, though the ", "
            // separator is still written.
            sb.append(getSelectorText(item));
            
            if (i < selectors.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * The recusive funciton that takes a selector and returns the text for it
     * If it is a conditional selector, then it is checked for the type of condition
     * <ul>
     * <li>SAC_ID_CONDITION</li>
     * <li>SAC_CLASS_CONDITION</li>
     * </ul>
     * Other selector types give an empty string.
     * @param sel the selector or condition to use to get the selector text
     * @return the string text of either class or id
     */
    public String getSelectorText(Selector sel) {
        String str = "";
        switch (sel.getSelectorType()) {
            case Selector.SAC_CONDITIONAL_SELECTOR :
                // The casts assume the Flute parser's implementations; a selector from another SAC
                // parser throws ClassCastException here.
                ConditionalSelectorImpl csi = (ConditionalSelectorImpl) sel;
                // Only ID and class conditions produce text; other condition kinds leave str
                // empty.
                if (csi.getCondition().getConditionType() == Condition.SAC_ID_CONDITION) {
                    AttributeCondition attrib = (AttributeCondition) csi.getCondition();
                    // Recursing on the simple selector puts the element in front, for example div
                    // and id main give div#main.
                    str = getSelectorText(csi.getSimpleSelector()) + "#" + attrib.getValue();
                } else if (csi.getCondition().getConditionType() == Condition.SAC_CLASS_CONDITION) {
                    ClassConditionImpl cci = (ClassConditionImpl) csi.getCondition();
                    str = getSelectorText(csi.getSimpleSelector()) + "." + cci.getValue();
                }
                break;
            case Selector.SAC_CHILD_SELECTOR :
                ChildSelectorImpl cs = (ChildSelectorImpl) sel;
                // Both sides recurse, so li > img comes out with spaces around the arrow.
                str = getSelectorText(cs.getAncestorSelector()) + " > " + getSelectorText(cs.getSimpleSelector());
                break;
            case Selector.SAC_ELEMENT_NODE_SELECTOR :
                ElementSelector es = (ElementSelector) sel;
                // A null local name means the universal selector, written as *.
                str = ((es.getLocalName() != null) ? es.getLocalName() : "*");
                break;
        }
        return str;
    }

}
