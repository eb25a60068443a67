/*
 * A task pane group that applies each visibility change and then reports it to its
 * TaskPaneControl.
 */
package com.talvaria.compatibility.ui.taskpane;

import com.l2fprod.common.swing.JTaskPaneGroup;

public class TaskPaneGroup extends JTaskPaneGroup {

    private TaskPaneControl taskPaneControl;

	public JTaskPaneGroup getNativeComponent() {
		return this;
	}

	public void setTaskPaneControl(TaskPaneControl control) {
		this.taskPaneControl = control;
	}

	public void setVisible(boolean b){
		super.setVisible(b);
		// Needs setTaskPaneControl first, or the field is still null here.
		this.taskPaneControl.processVisible(b, this);
	}
}
