/*
 * Carries a tree node as both event source and public field, plus an optional label text for a
 * label edit. The public cancelEdit flag starts false and a receiver may set it.
 */
package com.allevia.compatibility.ui;

import java.util.EventObject;

// Referenced classes of package com.allevia.compatibility.ui:
//            TreeNode

public class NodeLabelEditEvent extends EventObject
{

    public final TreeNode node;
    public final String label;
    public boolean cancelEdit;

    public NodeLabelEditEvent(TreeNode treeNode)
    {
        super(treeNode);
        cancelEdit = false;
        node = treeNode;
        // label stays null when the event is built from the node alone.
        label = null;
    }

    public NodeLabelEditEvent(TreeNode treeNode, String label)
    {
        super(treeNode);
        cancelEdit = false;
        node = treeNode;
        this.label = label;
    }

    public void cancelEdit()
    {
    }
}
