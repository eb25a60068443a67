/*
 * Turns the dock and anchor settings of the controls inside one container into RelativeLayout
 * constraints, and keeps those constraints current as controls are added, removed, shown, hidden,
 * moved, resized or re-docked. Add and remove events arrive through componentAdded and
 * componentRemoved, which also start and stop listening to each control's property changes.
 * propertyChange then sends visible, anchor, dock, bounds, location and preferredSize changes to
 * the dock, redock, anchor and removal helpers. Docked controls are kept in four ordered side
 * lists plus one fill slot, with each control's edge chained to its neighbour in its list or to
 * the container edge, so every removal or reorder must relink that chain. Anchored controls
 * instead get margins or fractional centre positions measured from their current location and
 * preferred size.
 */
package com.allevia.compatibility.ui;

import com.brunchboy.util.swing.relativelayout.AttributeAxis;
import com.brunchboy.util.swing.relativelayout.AttributeConstraint;
import com.brunchboy.util.swing.relativelayout.AttributeType;
import com.brunchboy.util.swing.relativelayout.AxisConstraint;
import com.brunchboy.util.swing.relativelayout.RelativeLayout;
import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.ui.event.CContainerEvent;
import com.allevia.compatibility.ui.event.CContainerListener;
import com.allevia.plantops.swing.ControlAnchor;
import com.allevia.plantops.swing.ControlDock;
import com.allevia.plantops.utility.IFormCategorical;

import java.awt.Container;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * One instance serves one container: it is the container listener that sees children come and go,
 * and also the property listener attached to each CControl child.
 */
public class DockAnchorSupport implements PropertyChangeListener, CContainerListener
{
     // ---------------------------------------------------------------
    // members
    public java.util.List dockedTop = new java.util.Vector();
    /**
     * As with the top list above, which runs from the container top downward, this list runs from
     * the container bottom upward: the first entry is tied to the container BOTTOM and each later
     * one's BOTTOM to the previous entry's TOP.
     */
    public java.util.List dockedBottom = new java.util.Vector();
    /**
     * Right-docked controls, rightmost first; each later entry's RIGHT is tied to the previous
     * entry's LEFT.
     */
    public java.util.List dockedRight = new java.util.Vector();
    /**
     * Left-docked controls, leftmost first; each later entry's LEFT is tied to the previous
     * entry's RIGHT.
     */
    public java.util.List dockedLeft = new java.util.Vector();
    /**
     * The single fill control, whose four edges are chained to the innermost entry of each side
     * list, or to the container edge when that list is empty; a later fill dock replaces the
     * reference.
     */
    public CControl dockedFill = null;
    RelativeLayout relativeLayout = null;
    CContainer ccontainer = null;
    Container container = null;
    /**
     * Single-element list holding the container, used as the target of every edge
     * AttributeConstraint; the axis-centre anchors pass the container itself instead.
     */
    Vector containerList = null;
    // ---------------------------------------------------------------
    // constructor
    public DockAnchorSupport(CContainer containerIn,  RelativeLayout relativeLayoutIn)
    {
        ccontainer = containerIn;
        // The Swing container's size, insets and layout manager are read later when anchor margins
        // are computed.
        container = ccontainer.getJComponent();
        relativeLayout = relativeLayoutIn;
        // Only controls reported through later add events get constraints; the constructor does
        // not walk children already in the container.
        ccontainer.addContainerListener(this);
        containerList =  new Vector();
        containerList.add(container);
    }
    // ---------------------------------------------------------------
    // operations
    //
    public void componentAdded(CContainerEvent e)
    {
        CComponent component = e.getChild();
        // Children that are not CControls are ignored: they get no constraints and no property
        // listener.
        if (component != null && component instanceof CControl)
        {
            componentAdded((CControl) component);
            // From here on, visible, anchor, dock and position changes on this control reach
            // propertyChange.
            component.addPropertyChangeListener(this);
        }
    }

    // dock codes: 0 none, 1 top, 2 bottom, 3 left, 4 right, 5 fill
    // anchor codes: bit mask of 1 top, 2 bottom, 4 left, 8 right
    private void componentAdded(CControl control)
    {
        // Chooses the first constraints for a newly added control from its dock and anchor codes;
        // when both codes are set, none of the branches below matches and the control gets no
        // constraints here.
        int dock = control.getDock();
        int anchor = control.getAnchor();
        if (anchor == ControlAnchor.NONE && dock != ControlDock.NONE)
        {
            // A docked but hidden control is not put into any side list; it is anchored top-left
            // at its current position, and propertyChange docks it once it becomes visible.
            if (control.getVisible())
            {
                // redock rather than dock, so the new control is slotted into its side list by its
                // current coordinate instead of being appended at the end.
                redock(control, dock);
            }
            else
            {
                // top | left
                anchor(control, ControlAnchor.TOPLEFT);
            }
        }
        else if (anchor != ControlAnchor.NONE && dock == ControlDock.NONE)
        {
            anchor(control, anchor);
        }
        else if (anchor == ControlAnchor.NONE && dock == ControlDock.NONE)
        {
            // With neither code set, anchoring as NONE holds the control's centre at the fractions
            // of the container's width and height where that centre lies now.
            anchor(control, ControlAnchor.NONE);
        }

    }

    public void componentRemoved(CContainerEvent e)
    {
        CComponent component = e.getChild();
        if (component != null && component instanceof CControl)
        {
            // The control's current dock code picks the side list it is taken out of; the fill
            // re-layout and the removal of the control's layout entry happen inside the helper.
            componentRemoved((CControl) component, ((CControl)component).getDock());
            // Listening stops here, so a control that has left this container no longer reaches
            // propertyChange.
            component.removePropertyChangeListener(this);
        }
    }

    /**
     * Shared removal path for container removal, hiding, and dock or anchor changes. oldDock must
     * be the code the control was last docked under, because it picks the list the control is
     * searched for in; with NONE, only the fill is re-laid and the layout entry dropped.
     */
    private void componentRemoved(CControl control, int oldDock)
    {
        if (oldDock != ControlDock.NONE)
        {
            switch (oldDock)
            {
                case ControlDock.TOP:
                    topComponentRemoved(control, oldDock);
                    break;

                case ControlDock.BOTTOM:
                    bottomComponentRemoved(control, oldDock);
                    break;

                case ControlDock.LEFT:
                    leftComponentRemoved(control, oldDock);
                    break;

                case ControlDock.RIGHT:
                    rightComponentRemoved(control, oldDock);
                    break;

                case ControlDock.FILL:
                    // Clearing the slot first means the fill re-layout below is skipped when the
                    // fill itself is the control being removed.
                    dockedFill = null;
                    break;
             }
        }

        // if I need to, I can redock fill
        if (dockedFill != null)
        {
            // The fill's edges may point at the removed control, so the fill is rechained to
            // whatever is now innermost on each side.
            dockFill(dockedFill);
        }

        // The control leaves the layout only after its neighbours and the fill have been relinked
        // away from it.
        relativeLayout.removeLayoutComponent(control.getJComponent());
    }

    /**
     * Re-applies, for each control in one side list, the link that depends on the top or bottom
     * stack: doDockTop puts it under the current last top-docked control, doDockBottom above the
     * current last bottom-docked control. Any other code leaves the list untouched.
     */
    private void resetRightLeftDockConstraints(java.util.List docked, int oldDock)
    {
        ListIterator li = docked.listIterator();
        while(li.hasNext()) {
            CControl control = (CControl) li.next();
            if (oldDock == ControlDock.TOP) 
            {
                doDockTop(control);
            }
            else if (oldDock == ControlDock.BOTTOM)
            {
                doDockBottom(control);
            }
        }
    }
    private void resetRightLeftDockConstraints(int oldDock)
    {
        // Left and right controls both span the space between the top and bottom stacks, so any
        // change to either stack must relink both lists.
        resetRightLeftDockConstraints(dockedRight, oldDock);
        resetRightLeftDockConstraints(dockedLeft, oldDock);
    }
    private void topComponentRemoved( CControl control, int oldDock)
    {
        // Worked case with dockedTop = [A, B, C]: removing B ties C's TOP to A's BOTTOM; removing
        // A ties B's TOP to the container top and leaves C on B; removing C, the last entry, needs
        // no relink because nothing follows it.
        int index = dockedTop.indexOf(control);
        if ((index != -1) && (index < dockedTop.size() - 1) && dockedTop.size() > 1)
        {
           if (index == 0  && dockedTop.size() > 1 )
           {
                 // relink next comonents TOP to containers TOP
                 CControl next = (CControl) dockedTop.get(1);
                 relativeLayout.addConstraint(next.getJComponent(),
                                              AttributeType.TOP,
                                              new AttributeConstraint(containerList,
                                                                      AttributeType.TOP),
                                              RelativeLayout.DOCKED
                                             );
           }
           else
           {
                 // relink next components top  to this components previous component's BOTTOM
                 int nextIndex = index + 1;
                 CControl prev = (CControl) dockedTop.get(index - 1);
                 // Walks every control after the removed one and links each to its predecessor,
                 // skipping the removed control; only the first link really changes, and the rest
                 // are re-applied as they were.
                 ListIterator li = dockedTop.listIterator(nextIndex);
                 while(li.hasNext())
                 {
                     CControl next = (CControl) li.next();
                     relativeLayout.addConstraint(next.getJComponent(),
                                                  AttributeType.TOP,
                                                  new AttributeConstraint(prev.getJComponent(),
                                                                          AttributeType.BOTTOM),
                                                  RelativeLayout.DOCKED
                                                 );
                    prev = next;
                 }
           }

        }
        // The entry is dropped only after the relinking above, which indexes into the list as it
        // was, and before the side lists are relinked, so doDockTop sees the new last top control.
        if (index != -1)
        {
            dockedTop.remove(index);
        }

        // remove my rights and lefts docking constraints and re evalutate
        resetRightLeftDockConstraints( oldDock);

    }

    private void bottomComponentRemoved( CControl control, int oldDock)
    {
        // Mirror of the top case, working upward: with dockedBottom = [A, B, C] and A on the
        // container bottom, removing B ties C's BOTTOM to A's TOP, and removing A ties B's BOTTOM
        // to the container bottom.
        int index = dockedBottom.indexOf(control);
        if ((index != -1) && (index < dockedBottom.size() - 1) && dockedBottom.size() > 1)
        {
           if (index == 0  && dockedBottom.size() > 1 )
           {
                 // relink next comonents BOTTOM to containers BOTTOM
                 CControl next = (CControl) dockedBottom.get(1);
                 relativeLayout.addConstraint(next.getJComponent(),
                                              AttributeType.BOTTOM,
                                              new AttributeConstraint(containerList,
                                                                      AttributeType.BOTTOM),
                                              RelativeLayout.DOCKED
                                             );
           }
           else
           {
                 // relink next components bottom  to this components previous component's TOP
                 int nextIndex = index + 1;
                 CControl prev = (CControl) dockedBottom.get(index - 1);
                 ListIterator li = dockedBottom.listIterator(nextIndex);
                 while(li.hasNext())
                 {
                     CControl next = (CControl) li.next();
                     relativeLayout.addConstraint(next.getJComponent(),
                                                  AttributeType.BOTTOM,
                                                  new AttributeConstraint(prev.getJComponent(),
                                                                          AttributeType.TOP),
                                                  RelativeLayout.DOCKED
                                                 );
                    prev = next;
                 }
           }
        }
        // Dropped after relinking so the indexes above stay valid, and before the side lists are
        // relinked against the new last bottom control.
        if (index != -1)
        {
            dockedBottom.remove(index);
        }

        // remove my rigth and left docking constraints and re evalutate
        resetRightLeftDockConstraints( oldDock);
    }

    private void leftComponentRemoved( CControl control, int oldDock)
    {

        // Same relinking as the top list, along x from the container's left edge: the follower's
        // LEFT goes to the container LEFT, or to the RIGHT of the control before the removed one.
        // The top and bottom stacks are unaffected, so no side-list reset follows.
        int index = dockedLeft.indexOf(control);
        if ((index != -1) && (index < dockedLeft.size() - 1) && dockedLeft.size() > 1)
        {
           if (index == 0  && dockedLeft.size() > 1 )
           {
                 // relink next comonents left to containers left
                 CControl next = (CControl) dockedLeft.get(1);
                 relativeLayout.addConstraint(next.getJComponent(),
                                              AttributeType.LEFT,
                                              new AttributeConstraint(containerList,
                                                                      AttributeType.LEFT),
                                              RelativeLayout.DOCKED
                                             );
           }
           else
           {
                 // relink next components left  to this components previous component's RIGHT
                 int nextIndex = index + 1;
                 CControl prev = (CControl) dockedLeft.get(index - 1);
                 ListIterator li = dockedLeft.listIterator(nextIndex);
                 while(li.hasNext())
                 {
                     CControl next = (CControl) li.next();
                     relativeLayout.addConstraint(next.getJComponent(),
                                                  AttributeType.LEFT,
                                                  new AttributeConstraint(prev.getJComponent(),
                                                                          AttributeType.RIGHT),
                                                  RelativeLayout.DOCKED
                                                 );
                    prev = next;
                 }
           }
          
        }

        if (index != -1)
        {
            dockedLeft.remove(index);
        }
    }

    private void rightComponentRemoved( CControl control, int oldDock)
    {
        // Same relinking from the container's right edge inward: the follower's RIGHT goes to the
        // container RIGHT, or to the LEFT of the control before the removed one.
        int index = dockedRight.indexOf(control);
        if ((index != -1) && (index < dockedRight.size() - 1) && dockedRight.size() > 1)
        {
           if (index == 0  && dockedRight.size() > 1 )
           {
                 // relink next comonents right to containers right
                 CControl next = (CControl) dockedRight.get(1);
                 relativeLayout.addConstraint(next.getJComponent(),
                                              AttributeType.RIGHT,
                                              new AttributeConstraint(containerList,
                                                                      AttributeType.RIGHT),
                                              true
                                             );
           }
           else
           {
                 // relink next components right  to this components previous component's LEFT
                 int nextIndex = index + 1;
                 CControl prev = (CControl) dockedRight.get(index - 1);
                 ListIterator li = dockedRight.listIterator(nextIndex);
                 while(li.hasNext())
                 {
                     CControl next = (CControl) li.next();
                     relativeLayout.addConstraint(next.getJComponent(),
                                                  AttributeType.RIGHT,
                                                  new AttributeConstraint(prev.getJComponent(),
                                                                          AttributeType.LEFT),
                                                  RelativeLayout.DOCKED
                                                 );
                    prev = next;
                 }
           }
           
        }
        if (index != -1)
        {
            dockedRight.remove(index);
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // The source is cast to CControl; componentAdded registers this listener only on CControl
        // children.
        CControl control = (CControl) evt.getSource();
        // Events from a control the container no longer holds are ignored entirely, including the
        // form notification at the end.
        if ( ccontainer.contains(control))
        {
            String propertyName = evt.getPropertyName();
            if ( "visible".equals(propertyName))
            {
                // Hiding a docked control takes it out of its side list and out of the layout, so
                // its neighbours and the fill close the gap; its dock code stays set.
                if (!((Boolean)evt.getNewValue()).booleanValue())
                {
                    int dock = control.getDock();
                    if (dock != ControlDock.NONE)
                    {
                        componentRemoved(control, dock);
                    }
                }
                else
                {
                    int dock = control.getDock();
                    if (dock != ControlDock.NONE)
                    {
                        // Showing the control again goes through dock, which appends it to the end
                        // of its side list rather than restoring its earlier place.
                        dock(control, dock);
                    }
                 }
            }
            else if ( "anchor".equals(propertyName))
            {
                int oldAnchor = ((Integer)evt.getOldValue()).intValue();
                int newAnchor = ((Integer)evt.getNewValue()).intValue();
                // Leaving anchor NONE: the control may have been docked, so it is first pulled
                // from its side list and then anchored with the new code.
                if (oldAnchor == ControlAnchor.NONE)
                {
                    componentRemoved(control, control.getDock());
                    anchor(control, newAnchor);
                }
                else if (newAnchor == ControlAnchor.NONE)
                {
                    // Clearing the anchor re-anchors as NONE only for an undocked control; a
                    // docked control keeps its dock constraints.
                    if (control.getDock() == ControlDock.NONE)
                    {
                        anchor(control, ControlAnchor.NONE);
                    }
                }
                else
                {
                    anchor(control, newAnchor);
                }
            }
            else if ( "dock".equals(propertyName))
            {
                // From NONE, the control is docked only when visible. To NONE, it is taken out of
                // its list and falls back to an anchor. Between two dock codes it moves from the
                // old list to the new one, again only when visible.
                int oldDock = ((Integer)evt.getOldValue()).intValue();
                int newDock = ((Integer)evt.getNewValue()).intValue();
                if (oldDock == ControlDock.NONE)
                {
                    if (control.getVisible())
                    {
                        dock(control, newDock);
                    }
                }
                else if (newDock == ControlDock.NONE)
                {
                    componentRemoved(control, oldDock);
                    // With no anchor to fall back on, top-left is set on the control rather than
                    // applied here; its constraints then come through the anchor branch above only
                    // if the control reports that change as an event.
                    if (control.getAnchor() == ControlAnchor.NONE)
                    {
                        // top | left
                        control.setAnchor(ControlAnchor.TOPLEFT);
                    }
                    else
                    {
                        anchor(control, control.getAnchor());
                    }
                }
                else
                {
                    if (control.getVisible())
                    {
                        // The old code from the event is used for removal, because getDock already
                        // returns the new one.
                        componentRemoved(control, oldDock);
                        dock(control, newDock);
                    }
                }
            }
            else if ( "bounds".equals(propertyName) || "location".equals(propertyName))
            {
                // A move or resize reorders a visible docked control within its side list by its
                // new coordinate, or recomputes an anchored control's margins and centre fractions
                // from its new position; the anchor code is ignored while a dock is set.
                int dock = control.getDock();
                int anchor = control.getAnchor();
                if (dock != ControlDock.NONE)
                {
                    if (control.getVisible())
                    {
                        redock(control, dock);
                    }
                }
                else if (anchor != ControlAnchor.NONE)
                {
                    anchor(control, anchor);
                }
            }
            else if ( "preferredSize".equals(propertyName))
            {
                // Handled the same way as a move, but only when the container is laid out by
                // RelativeLayout.
                if (container != null)
                {
                    if (container.getLayout() instanceof RelativeLayout)
                    {

                        int dock = control.getDock();
                        int anchor = control.getAnchor();
                        if (dock != ControlDock.NONE)
                        {
                            if (control.getVisible())
                            {
                                redock(control, dock);
                            }
                        }
                        else if (anchor != ControlAnchor.NONE)
                        {
                            anchor(control, anchor);
                        }
                    }
                }
            }
            //now update the form categorical
            Form form = ccontainer.getTopParent();
            // The instanceof test also filters out a null top parent.
            if (form instanceof Form)
            {
                IFormCategorical iformCategorical = form.getFormCategorical();
                if (iformCategorical instanceof DeAnzaForm)
                {
                    // Only a categorical that is a DeAnzaForm is announced; other categoricals get
                    // no notification.
                    ManagerSupport.firePropertyChanged((DeAnzaForm)iformCategorical);
                }
            }
        }
    }

    /**
     * Re-slots a control already docked on a side by its current coordinate. Unlike dock, it does
     * not remove the control's layout entry first, and the fill is re-laid afterwards even when
     * the redocked control is itself the fill.
     */
    private void redock(CControl control, int dock)
    {
        switch (dock) {

            case ControlDock.TOP:
                redockTop(control);
                break;

            case ControlDock.BOTTOM:
               redockBottom(control);
                break;

            case ControlDock.LEFT:
               redockLeft(control);
                break;

            case ControlDock.RIGHT:
                redockRight(control);
                break;

            case ControlDock.FILL:
                dockFill(control);
                break;
            }

          // if I need to, I can redock fill
        if (dockedFill != null)
        {
            dockFill(dockedFill);
        }
    }

    /**
     * Rebuilds dockedTop with the control placed before the first other top control that lies
     * lower than it. Example: tops at y 0, 40 and 80 with the control now at y 50 give the order
     * [0, 40, control, 80]; if none lies lower, it goes last. The control's old entry is skipped
     * by the identity test. Afterwards the side lists are relinked with the literal code 1, which
     * the dock-code list above gives as top.
     */
    private void redockTop( CControl control)
    {
        List list = new Vector();
        int y = control.getJComponent().getY();
        boolean inserted = false;
        ListIterator li = dockedTop.listIterator();
        while(li.hasNext()) {
           CControl cntrl = (CControl) li.next();
           if (cntrl != control)
           {
               if (inserted == false)
               {
                   if (cntrl.getJComponent().getY() > y )
                   {
                       list.add(control);
                       inserted = true;
                   }
                   list.add(cntrl);
               }
               else
               {
                   list.add(cntrl);
               }
           }
        }

        if (inserted == false)
        {
           list.add(control);
        }
        // The list is emptied before relinking because doDockTop ties each control to the last
        // entry of dockedTop; adding each control only after its link keeps it chained to its
        // predecessor rather than to itself.
        dockedTop = new Vector();
        ListIterator i = list.listIterator();
        while(i.hasNext()) {
           CControl cntrl = (CControl) i.next();
           doDockTop(cntrl);
           // Top-docked controls span from the container LEFT to the container RIGHT, so left- or
           // right-docked controls never narrow them.
           fitHorizontal(cntrl);
           dockedTop.add(cntrl);
        }
      //  remove my rights and lefts docking constraints and re evalutate

        resetRightLeftDockConstraints(1);
    }


    /**
     * The bottom list runs upward from the container bottom, so the control goes before the first
     * other bottom control lying higher, with a smaller y. Example: bottoms at y 400 and 360 with
     * the control at y 380 give [400, control, 360]. It ends by relinking the side lists with the
     * literal code 2, the bottom code in the list above.
     */
    private void redockBottom( CControl control)
    {
        List list = new Vector();
        int y = control.getJComponent().getY();
        boolean inserted = false;
        ListIterator li = dockedBottom.listIterator();
        while(li.hasNext()) {
           CControl cntrl = (CControl) li.next();
           if (cntrl != control)
           {
               if (inserted == false)
               {
                   if (cntrl.getJComponent().getY() < y )
                   {
                       list.add(control);
                       inserted = true;
                   }
                   list.add(cntrl);
               }
               else
               {
                   list.add(cntrl);
               }
           }
        }
        if (inserted == false)
        {
           list.add(control);
        }
        // Same empty-then-append rebuild as the top list, since doDockBottom links to the last
        // entry present.
        dockedBottom = new Vector();
        ListIterator i = list.listIterator();
        while(i.hasNext()) {
           CControl cntrl = (CControl) i.next();
           doDockBottom(cntrl);
           fitHorizontal(cntrl);
           dockedBottom.add(cntrl);
        }

     // remove my rights and lefts docking constraints and re evalutate
        resetRightLeftDockConstraints(2);

    }

    /**
     * The right list runs inward from the container's right edge, so the control goes before the
     * first other right control with a smaller x. Example: rights at x 500 and 420 with the
     * control at x 460 give [500, control, 420]. Each rebuilt entry also gets its top and bottom
     * tied to the top and bottom stacks.
     */
    private void redockRight( CControl control)
    {
        List list = new Vector();
        int x = control.getJComponent().getX();
        boolean inserted = false;
        ListIterator li = dockedRight.listIterator();
        while(li.hasNext()) {
           CControl cntrl = (CControl) li.next();
           if (cntrl != control)
           {
               if (inserted == false)
               {
                   if (cntrl.getJComponent().getX() < x )
                   {
                       list.add(control);
                       inserted = true;
                   }
                   list.add(cntrl);
               }
               else
               {
                   list.add(cntrl);
               }
           }
        }
        if (inserted == false)
        {
           list.add(control);
        }
        // Emptied before relinking because doDockRight chains each control to the last entry
        // present.
        dockedRight = new Vector();
        ListIterator i = list.listIterator();
        while(i.hasNext()) {
           CControl cntrl = (CControl) i.next();
           doDockRight(cntrl);
           doDockTop(cntrl);
           doDockBottom(cntrl);
           dockedRight.add(cntrl);
        }
    }

    /**
     * The left list runs from the container's left edge, so the control goes before the first
     * other left control with a larger x. Example: lefts at x 0 and 80 with the control at x 40
     * give [0, control, 80].
     */
    private void redockLeft( CControl control)
    {
        List list = new Vector();
        int x = control.getJComponent().getX();
        boolean inserted = false;
        ListIterator li = dockedLeft.listIterator();
        while(li.hasNext()) {
           CControl cntrl = (CControl) li.next();
           if (cntrl != control)
           {
               if (inserted == false)
               {
                   if (cntrl.getJComponent().getX() > x )
                   {
                       list.add(control);
                       inserted = true;
                   }
                   list.add(cntrl);
               }
               else
               {
                   list.add(cntrl);
               }
           }
        }
        if (inserted == false)
        {
           list.add(control);
        }
        dockedLeft = new Vector();
        ListIterator i = list.listIterator();
        while(i.hasNext()) {
           CControl cntrl = (CControl) i.next();
           doDockLeft(cntrl);
           doDockTop(cntrl);
           doDockBottom(cntrl);
           dockedLeft.add(cntrl);
        }
    }
    private void redockFill( CControl control)
    {
        List list = new Vector();
        int y = control.getJComponent().getY();
        boolean inserted = false;
        ListIterator li = dockedTop.listIterator();
        while(li.hasNext()) {
           CControl cntrl = (CControl) li.next();
           if (cntrl != control)
           {
               if (inserted == false)
               {
                   if (cntrl.getJComponent().getY() > y )
                   {
                       list.add(control);
                       inserted = true;
                   }
                   list.add(cntrl);
               }
               else
               {
                   list.add(cntrl);
               }
           }
        }
        if (inserted == false)
        {
           list.add(control);
        }
        dockedTop = new Vector();
        ListIterator i = list.listIterator();
        while(i.hasNext()) {
           CControl cntrl =  (CControl)i.next();
            doDockRight(cntrl);
            doDockLeft(cntrl);
           doDockTop(cntrl);
           doDockBottom(cntrl);
           dockedFill = cntrl;

        }
    }

    /**
     * Links a control's TOP under the current top stack: to the container top when nothing is
     * top-docked, otherwise to the BOTTOM of the last entry. Callers that add to dockedTop must
     * call this before adding, or the control would link to itself; left, right and fill controls
     * call it without being in the list, so they start below the whole stack.
     */
    private void doDockTop(CControl control)
    {
       if (dockedTop.size() == 0)
            {
                // link TOP to containers TOP
               relativeLayout.addConstraint(control.getJComponent(),
                                                  AttributeType.TOP,
                                                  new AttributeConstraint(containerList,
                                                                          AttributeType.TOP),
                                                  RelativeLayout.DOCKED
                                                 );
            }
            else
            {
                // link TOP to previous components BOTTOM
                CControl lastComponent = (CControl) dockedTop.get(dockedTop.size() -1);
                relativeLayout.addConstraint(control.getJComponent(),
                                                  AttributeType.TOP,
                                                  new AttributeConstraint(lastComponent.getJComponent(),
                                                                          AttributeType.BOTTOM),
                                                  RelativeLayout.DOCKED
                                                 );
            }
    }

    /**
     * Pins both horizontal edges to the container edges, so top- and bottom-docked controls take
     * the full container width.
     */
    private void fitHorizontal(CControl control)
    {
        relativeLayout.addConstraint(control.getJComponent(),
                                     AttributeType.LEFT,
                                     new AttributeConstraint(containerList,
                                                             AttributeType.LEFT),
                                     true
                                    );

        relativeLayout.addConstraint(control.getJComponent(),
                                      AttributeType.RIGHT,
                                      new AttributeConstraint(containerList,
                                                              AttributeType.RIGHT),
                                      true
                                     );
    }

    /**
     * Mirrors doDockTop upward: the container BOTTOM when the bottom list is empty, otherwise the
     * TOP of the last bottom-docked control. Left, right and fill controls use it to stop above
     * the bottom stack.
     */
    private void doDockBottom(CControl control)
    {
       if (dockedBottom.size() == 0)
            {
                // link Bottom to containers BOTTOM
               relativeLayout.addConstraint(control.getJComponent(),
                                                  AttributeType.BOTTOM,
                                                  new AttributeConstraint(containerList,
                                                                          AttributeType.BOTTOM),
                                                  RelativeLayout.DOCKED
                                                 );
            }
            else
            {
                // link Bottom to previous components TOP
                CControl lastComponent = (CControl) dockedBottom.get(dockedBottom.size() -1);
                relativeLayout.addConstraint(control.getJComponent(),
                                                  AttributeType.BOTTOM,
                                                  new AttributeConstraint(lastComponent.getJComponent(),
                                                                          AttributeType.TOP),
                                                  RelativeLayout.DOCKED
                                                 );
            }
    }

    /**
     * Links to the container LEFT when nothing is left-docked, otherwise to the RIGHT of the last
     * left-docked control; the fill uses it to start just right of the left stack.
     */
    private void doDockLeft(CControl control)
    {
      if (dockedLeft.size() == 0)
      {
         // link left to containers LEFT
         relativeLayout.addConstraint(control.getJComponent(),
                                            AttributeType.LEFT,
                                            new AttributeConstraint(containerList,
                                                                    AttributeType.LEFT),
                                            RelativeLayout.DOCKED
                                           );
      }
      else
      {
           // link left to previous components RIGHT
          CControl lastComponent = (CControl) dockedLeft.get(dockedLeft.size() -1);
           relativeLayout.addConstraint(control.getJComponent(),
                                             AttributeType.LEFT,
                                             new AttributeConstraint(lastComponent.getJComponent(),
                                                                     AttributeType.RIGHT),
                                             RelativeLayout.DOCKED
                                            );
      }
    }

    /**
     * Links to the container RIGHT when nothing is right-docked, otherwise to the LEFT of the last
     * right-docked control.
     */
    private void doDockRight( CControl control)
    {

        if (dockedRight.size() == 0)
        {
            // link right to containers RIGHT
            relativeLayout.addConstraint(control.getJComponent(),
                                               AttributeType.RIGHT,
                                               new AttributeConstraint(containerList,
                                                                       AttributeType.RIGHT),
                                               RelativeLayout.DOCKED
                                              );
        }
        else
        {
             // link Right to previous components LEFT
            CControl lastComponent = (CControl) dockedRight.get(dockedRight.size() -1);
             relativeLayout.addConstraint(control.getJComponent(),
                                               AttributeType.RIGHT,
                                               new AttributeConstraint(lastComponent.getJComponent(),
                                                                       AttributeType.LEFT),
                                               RelativeLayout.DOCKED
                                              );
        }
    }


    /**
     * Appends a control to the top stack: linking comes before the add, and the left and right
     * controls are relinked after it so they start below the new control.
     */
    private void dockTop(CControl component)
    {
        doDockTop(component);
       // force things to fit if docked top or bottom
       // must be fitted to container
        fitHorizontal(component);
        dockedTop.add(component);
        resetRightLeftDockConstraints(1);
    }

    /**
     * Appends a control to the bottom stack; the left and right controls are relinked after the
     * add so they end above the new control.
     */
    private void dockBottom( CControl component)
    {
       doDockBottom(component);
      // force things to fit if docked top or bottom
      // must be fitted to container
        fitHorizontal(component);
        dockedBottom.add(component);
        resetRightLeftDockConstraints(2);
    }


    /**
     * Appends a right-docked control that spans vertically from under the top stack to above the
     * bottom stack.
     */
    private void dockRight( CControl component)
    {
        doDockRight(component);
        doDockTop(component);
        doDockBottom(component);
        dockedRight.add(component);
    }

    /**
     * Left counterpart of dockRight: its horizontal place comes from the left chain and its
     * vertical span lies between the top and bottom stacks.
     */
    private void dockLeft( CControl component)
    {
      doDockLeft(component);
        doDockTop(component);
        doDockBottom(component);
        dockedLeft.add(component);
    }



    /**
     * Works only from the current list contents, so it must run again whenever any side list
     * changes; dock, redock and componentRemoved all do this.
     */
    private void dockFill( CControl component)
    {
          // link Fill to right, left, top and bottom of container
        doDockRight(component);
        doDockLeft(component);
        doDockTop(component);
        doDockBottom(component);
        dockedFill = component;
    }
    /**
     * Docks a control at the end of its side list. checkValid runs first, and for any dock other
     * than fill, the fill is re-laid afterwards.
     */
    private void dock(CControl component, int dock)
    {
        ControlDock.checkValid(dock);

        // The control's earlier layout entry is removed before any new constraint is added for it.
        relativeLayout.removeLayoutComponent(component.getJComponent());

        switch (dock) {

            case ControlDock.TOP:
                dockTop(component);
                break;

            case ControlDock.BOTTOM:
               dockBottom(component);
                break;

            case ControlDock.LEFT:
                dockLeft(component);
                break;

            case ControlDock.RIGHT:
                dockRight(component);
                break;

            case ControlDock.FILL:
                dockFill(component);
                break;
            }

        // if I need to, I can redock fill
        if (dock != ControlDock.FILL && dockedFill != null)
        {
           dockFill(dockedFill);
        }
    }


    /**
     * Ties TOP to offset pixels below the container TOP.
     */
    private void anchorTop( CControl control, int offset)
    {
        relativeLayout.addConstraint(control.getJComponent(),
                                     AttributeType.TOP,
                                     new AttributeConstraint(containerList,
                                                             AttributeType.TOP,
                                                             offset
                                                             ),
                                     RelativeLayout.ANCHORED
                                    );
    }

    /**
     * The margin is negated so the BOTTOM edge sits offset pixels above the container bottom; a
     * margin of 350 becomes an offset of -350.
     */
    private void anchorBottom(CControl control, int offset)
    {
       relativeLayout.addConstraint(control.getJComponent(),
                                    AttributeType.BOTTOM,
                                    new AttributeConstraint(containerList,
                                                            AttributeType.BOTTOM,
                                                            -offset
                                                            ),
                                    RelativeLayout.ANCHORED
                                   );
    }

    private void anchorLeft( CControl control, int offset)
    {
        relativeLayout.addConstraint(control.getJComponent(),
                                     AttributeType.LEFT,
                                     new AttributeConstraint(containerList,
                                                             AttributeType.LEFT,
                                                             offset
                                                             ),
                                     RelativeLayout.ANCHORED
                                    );
    }

    /**
     * Same negation for the right margin, keeping the right edge that many pixels inside the
     * container's right edge.
     */
    private void anchorRight(CControl control, int offset)
    {
        relativeLayout.addConstraint(control.getJComponent(),
                                     AttributeType.RIGHT,
                                     new AttributeConstraint(containerList,
                                                             AttributeType.RIGHT,
                                                             -offset
                                                             ),
                                     RelativeLayout.ANCHORED
                                    );
    }

    /**
     * The offset is the fraction of the container's height computed in anchor(); 0.25 puts the
     * centre a quarter of the way down.
     */
    private void anchorYAxis( CControl control, double offset)
    {
          //anchor vertical center to specified offset on the y Axis
        relativeLayout.addConstraint(control.getJComponent(),
                                    AttributeType.VERTICAL_CENTER,
                                    new AxisConstraint(container,
                                                        AttributeAxis.VERTICAL,
                                                        offset),
                                    RelativeLayout.ANCHORED
                                   );
    }

    /**
     * The offset is the x fraction computed in anchor(); it is 0.25 when the centre lies at x 125
     * in a 500-wide container.
     */
    private void anchorXAxis( CControl control, double offset)
    {
          //anchor horizontal center to specified offset on the x Axis
        relativeLayout.addConstraint(control.getJComponent(),
                                    AttributeType.HORIZONTAL_CENTER,
                                    new AxisConstraint(container,
                                                        AttributeAxis.HORIZONTAL,
                                                        offset),
                                    RelativeLayout.ANCHORED
                                   );
    }



    private void anchorBottomLeft(CControl control, int ymargin, int xmargin)
    {
        anchorBottom(control,ymargin);
        anchorLeft(control, xmargin);
    }

    private void anchorBottomLeftRight(CControl control, int ymargin, int xmarginLeft, int xMarginRight)
    {
        anchorBottom(control,ymargin);
        anchorLeft(control, xmarginLeft);
        anchorRight(control, xMarginRight);
    }

    private void anchorBottomRight(CControl control, int ymargin, int xmargin)
    {
        anchorBottom(control,ymargin);
        anchorRight(control,xmargin);
    }

    /**
     * With only the left edge anchored, the vertical position comes from the centre fraction
     * instead of a margin.
     */
    private void anchorLeft(CControl control, int xmargin, double yoffset)
    {
        anchorYAxis(control,yoffset);
        anchorLeft(control,xmargin);
    }

    private void anchorRight( CControl control, int xmargin, double yoffset)
    {
        anchorYAxis(control,yoffset);
        anchorRight(control,xmargin);
    }

    /**
     * Both horizontal edges are pinned, so the width follows the container, while the vertical
     * centre follows the fraction.
     */
    private void anchorLeftRight( CControl control, int xmarginLeft, int xmarginRight, double yoffset)
    {
        anchorYAxis(control,yoffset);
        anchorLeft(control,xmarginLeft);
        anchorRight(control,xmarginRight);
    }

     /**
      * No edge is anchored on either axis, so the control's centre is held at the x and y
      * fractions of the container.
      */
     private void anchorNone( CControl control, double xoffset, double yoffset)
    {
        anchorXAxis(control,xoffset);
        anchorYAxis(control,yoffset);
    }

    private void anchorTop( CControl control, int ymargin, double xoffset)
    {
        anchorTop(control,ymargin);
        anchorXAxis(control,xoffset);
    }

    private void anchorBottom(CControl control, int ymargin, double xoffset)
    {
        anchorBottom(control,ymargin);
        anchorXAxis(control,xoffset);
    }

    /**
     * Both vertical edges are pinned, so the height follows the container, while the horizontal
     * centre follows the fraction.
     */
    private void anchorTopBottom(CControl control, int ymarginTop, int ymarginBottom, double xoffset)
    {
        anchorTop(control,ymarginTop);
        anchorBottom(control,ymarginBottom);
        anchorXAxis(control,xoffset);
    }

    private void anchorTopBottomLeft( CControl control, int ymarginTop, int ymarginBottom, int xmarginLeft)
    {
        anchorTop(control,ymarginTop);
        anchorBottom(control,ymarginBottom);
        anchorLeft(control, xmarginLeft);
    }

    private void anchorTopBottomRight(CControl control, int ymarginTop, int ymarginBottom, int xmarginRight)
    {
        anchorTop(control,ymarginTop);
        anchorBottom(control,ymarginBottom);
        anchorRight(control,xmarginRight);
    }

    private void anchorTopLeft( CControl control, int ymarginTop, int xmarginLeft)
    {
        anchorTop(control,ymarginTop);
        anchorLeft(control, xmarginLeft);
    }

    private void anchorTopLeftRight(CControl control, int ymarginTop, int xmarginLeft, int xmarginRight)
    {
        anchorTop(control,ymarginTop);
        anchorLeft(control, xmarginLeft);
        anchorRight(control,xmarginRight);
    }

    private void anchorTopRight( CControl control, int ymarginTop, int xmarginRight)
    {
        anchorTop(control,ymarginTop);
        anchorRight(control,xmarginRight);
    }

    /**
     * Measures the control's current position and preferred size against the container and turns
     * them into margins and centre fractions before applying the given code. Example: x 100, y 40,
     * preferred 50 by 20, in a 500 by 300 container, give left 100, top 40, right margin 350,
     * bottom margin 240, xoffset 0.25 and yoffset about 0.1667.
     */
    private void anchor(CControl control, int anchor)
    {
        JComponent component = control.getJComponent();
        int left = component.getX();
        int top = component.getY();
        int pwidth = component.getPreferredSize().width;
        int pheight = component.getPreferredSize().height;
        int right = left + pwidth;
        int bottom = top + pheight;
        int cwidth = container.getSize().width;
        int cheight = container.getSize().height;
        double xoffset =  0.0d;
        double yoffset = 0.0d;
        // A zero-sized container leaves the fraction at 0.0 instead of dividing by zero. The half
        // size uses integer division, so a width of 51 counts as 25.
        if (cwidth != 0)
        {
            xoffset = (double) (left + pwidth / 2) / cwidth;
        }
        if (cheight != 0)
        {
            yoffset = (double) (top + pheight / 2) / cheight;
        }
        // These are the distances from the control's right and bottom edges to the container's
        // right and bottom edges, and they are passed on as the right and bottom margins.
        int adjustedCwidth = cwidth - right;
        int adjustedCheight =cheight - bottom;

        if (container != null)
        {
            if (container.getLayout() instanceof RelativeLayout)
            {
                Insets insets = container.getInsets();
                // Only the codes listed here shrink a margin by the container's insets: vertical
                // insets come off the bottom margin, horizontal insets off the right margin, and
                // BOTTOMRIGHT takes both. Every other code, such as TOPBOTTOM, LEFTRIGHT or ALL,
                // keeps the raw margins. With top and bottom insets of 5, a bottom margin of 240
                // becomes 230.
                switch (anchor)
                {
                    case ControlAnchor.BOTTOM:
                        adjustedCheight -= (insets.top + insets.bottom);
                        break;

                    case ControlAnchor.BOTTOMLEFT:
                        adjustedCheight -= (insets.top + insets.bottom);
                        break;

                    case ControlAnchor.RIGHT:
                        adjustedCwidth -= (insets.left + insets.right);
                        break;

                    case ControlAnchor.TOPRIGHT:
                        adjustedCwidth -= (insets.left + insets.right);
                        break;

                    case ControlAnchor.BOTTOMRIGHT:
                        adjustedCheight -= (insets.top + insets.bottom);
                        adjustedCwidth -= (insets.left + insets.right);
                        break;

                    case ControlAnchor.TOPBOTTOMRIGHT:
                        adjustedCwidth -= (insets.left + insets.right);
                        break;

                    case ControlAnchor.BOTTOMLEFTRIGHT:
                        adjustedCheight -= (insets.top + insets.bottom);
                        break;

                    default:
                }
            }
        }
        // The adjusted width and height arrive as the right and bottom parameters of the overload
        // below, so there they are margins, not coordinates.
        anchor(control, anchor, left, top, adjustedCwidth, adjustedCheight, xoffset, yoffset);

    }


    /**
     * Applies one anchor code. left and top are the control's coordinates, right and bottom are
     * distances from the container's far edges, and the offsets are centre fractions. checkValid
     * runs first, and the old layout entry is removed before the new constraints are added.
     */
    private void anchor(CControl control,
                       int anchor,
                       int left,
                       int top,
                       int right,
                       int bottom,
                       double xoffset,
                       double yoffset
                      )
    {
        ControlAnchor.checkValid(anchor);

        relativeLayout.removeLayoutComponent(control.getJComponent());

        switch (anchor) {
            case ControlAnchor.NONE:
                anchorNone(control, xoffset, yoffset);
                break;

            case ControlAnchor.TOP:
                anchorTop(control, top, xoffset);
                break;

            case ControlAnchor.BOTTOM:
                anchorBottom(control, bottom, xoffset);
                break;

            case ControlAnchor.TOPBOTTOM:
                anchorTopBottom(control, top, bottom, xoffset);
                break;

            case ControlAnchor.LEFT:
                anchorLeft(control, left, yoffset);
                break;

            case ControlAnchor.TOPLEFT:
                anchorTopLeft(control, top, left);
                break;

            case ControlAnchor.BOTTOMLEFT:
                anchorBottomLeft(control, bottom, left);
                break;

            case ControlAnchor.TOPBOTTOMLEFT:
                anchorTopBottomLeft(control, top, bottom, left);
                break;

            case ControlAnchor.RIGHT:
                anchorRight(control, right, yoffset);
                break;

            case ControlAnchor.TOPRIGHT:
                anchorTopRight(control, top, right);
                break;

            case ControlAnchor.BOTTOMRIGHT:
                anchorBottomRight(control, bottom, right);
                break;

            case ControlAnchor.TOPBOTTOMRIGHT:
                anchorTopBottomRight(control, top, bottom, right);
                break;

            case ControlAnchor.LEFTRIGHT:
                anchorLeftRight(control, left, right, yoffset);
                break;

            case ControlAnchor.TOPLEFTRIGHT:
                anchorTopLeftRight(control, top, left, right);
                break;

            case ControlAnchor.BOTTOMLEFTRIGHT:
                anchorBottomLeftRight(control, bottom, left, right);
                break;

            // ALL pins all four edges at their current margins, so the control's size follows the
            // container in both directions.
            case ControlAnchor.ALL:
                anchorTopLeft(control, top, left);
                anchorBottomRight(control,bottom, right);
                break;
            }
    }

}
