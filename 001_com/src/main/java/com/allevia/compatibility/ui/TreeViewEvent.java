/*
 * Event whose source and public field are the same TreeNode.
 */
package com.allevia.compatibility.ui;

import java.util.EventObject;

public class TreeViewEvent extends EventObject {
	public TreeNode node;
	public TreeViewEvent(TreeNode node) {
		super(node);
		this.node = node;
	}
}
