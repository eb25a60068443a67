/*
 * Shows a description as read-only, word-wrapped text inside a vertically scrolling area, and
 * addNamePanel can add a row beneath it naming the activity by its class name without the package.
 * setDesc only replaces the text, and setupScrollPaneSize sets the preferred size the surrounding
 * layout works from.
 */
package com.talvaria.activity.editor;

import com.talvaria.activity.IActivity;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DescriptionPane extends JPanel {
	
	private JLabel nameLabel;
	
	private JTextArea descTextArea = new JTextArea();
	
	private JScrollPane jscrollpaneDes = new JScrollPane(descTextArea);
	
	private void displayDescription(String desc) {
		descTextArea.setText(desc);		
	}
	
	public void setDesc(String desc) {
		displayDescription(desc);
	}
	
	public DescriptionPane() {
		super(new BorderLayout());
		jscrollpaneDes.setFocusable(false);     
		// Horizontal scrolling is turned off because the line wrapping set below keeps every line
		// within the visible width.
		jscrollpaneDes.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jscrollpaneDes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		add(jscrollpaneDes, BorderLayout.CENTER);
		descTextArea.setEditable(false);
		descTextArea.setOpaque(false);
		descTextArea.setLineWrap(true);
		descTextArea.setWrapStyleWord(true);
	}
	
	public void setupScrollPaneSize(Dimension dim){
		jscrollpaneDes.setPreferredSize(dim);
	}
	
	public void addNamePanel(IActivity activity) {
		String className = "< Current Activity >";
		if (null != activity) {
			className = activity.getClass().getName();
			// Keeps only the part after the last dot, so a class a.b.Foo shows as Foo.
			className = className.substring(className.lastIndexOf('.') + 1);
		}
		
		JLabel label = new JLabel("Description for: ");
		nameLabel = new JLabel(className);
		nameLabel.setMinimumSize(new Dimension(0,0));
		JPanel item = new JPanel();
		item.setLayout(new BoxLayout(item, BoxLayout.X_AXIS));
		item.add(label, BorderLayout.CENTER);
		item.add(Box.createRigidArea(new Dimension(8,0)));
		item.add(nameLabel, BorderLayout.EAST);
		this.add(item, BorderLayout.SOUTH);
	}

}
