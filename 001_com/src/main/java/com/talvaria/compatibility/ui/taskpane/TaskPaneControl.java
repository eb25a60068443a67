package com.talvaria.compatibility.ui.taskpane;

import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import com.l2fprod.common.swing.JTaskPane;

/**
 * Task pane: collapsible groups of clickable items, as in the side bar of a desktop. A click on an
 * item fires the "itemClicked" script with the arguments "group" and "item" (the item text).
 * Item icons are scaled to the thumbnail size. The group title colours are look and feel
 * settings of the task pane UI, so they apply to every task pane created afterwards.
 */
public class TaskPaneControl extends CControl
{
	public static final String ITEM_CLICKED = "itemClicked";
	private static final String[] EVENTS = { ITEM_CLICKED, "formPropertyChanged", "globalPropertyChanged" };

	private final JTaskPane taskPane = new JTaskPane();
	/**
	 * The scroll pane, not the task pane, is the native component.
	 */
	private final JScrollPane m_this = new JScrollPane(taskPane);
	private final List<TaskPaneGroup> groups = new ArrayList<TaskPaneGroup>();
	private boolean enabled = true;

	private Color taskPaneGroupBackColor;
	private Color taskPaneGroupItemForeColor;
	private Color taskPaneGroupBorderColor;
	private int thumbnailWidth = 16;
	private int thumbnailHeight = 16;

	public TaskPaneControl()
	{
		m_this.setBorder(BorderFactory.createEmptyBorder());
	}

	public String getBaseName()
	{
		return "taskPane";
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	public Object getNativeComponent()
	{
		return m_this;
	}

	// ---------------------------------------------------------------- groups and items

	/** Adds a group with the given title at the end of the pane. */
	public TaskPaneGroup addGroup(String title)
	{
		TaskPaneGroup group = new TaskPaneGroup();
		// The back reference lets the group report visibility changes through processVisible.
		group.setTaskPaneControl(this);
		group.setTitle(title);
		// The group is styled before it is added, so it appears in the current colours at once.
		applyGroupStyle(group);
		groups.add(group);
		taskPane.add(group);
		taskPane.revalidate();
		return group;
	}

	/** @return the first group with the title, or null */
	public TaskPaneGroup getGroup(String title)
	{
		// A null title never matches. With duplicate titles the earliest added group wins.
		for (TaskPaneGroup group : groups)
			if (title != null && title.equals(group.getTitle()))
				return group;
		return null;
	}

	public TaskPaneGroup[] getGroups()
	{
		// A fresh array each call, so changing it leaves the group list unchanged.
		return groups.toArray(new TaskPaneGroup[groups.size()]);
	}

	public void removeGroup(TaskPaneGroup group)
	{
		// A group this control does not hold is ignored.
		if (groups.remove(group))
		{
			taskPane.remove(group);
			taskPane.revalidate();
			taskPane.repaint();
		}
	}

	/**
	 * Adds a clickable item to a group.
	 * @param imageFile file or URL of the item image, or null
	 */
	public Component addItem(final TaskPaneGroup group, final String text, String imageFile)
	{
		// The script gets the item text as it was when the item was added.
		AbstractAction action = new AbstractAction(text, scaledIcon(imageFile))
		{
			public void actionPerformed(ActionEvent e)
			{
				fireEvaluateScript(ITEM_CLICKED, new ScriptArgument[] {
						new ScriptArgument("group", group), new ScriptArgument("item", text) });
			}
		};
		// New items follow the control's own enabled setting, not the parent's.
		action.setEnabled(enabled);
		Component item = group.add(action);
		if (taskPaneGroupItemForeColor != null)
			item.setForeground(taskPaneGroupItemForeColor);
		group.revalidate();
		return item;
	}

	private Icon scaledIcon(String imageFile)
	{
		// A null or blank file name gives an item without an icon.
		if (imageFile == null || imageFile.trim().length() == 0)
			return null;
		ImageIcon icon = new ImageIcon(imageFile);
		// ImageIcon reports a width of -1 when the image could not be loaded. That image, or any
		// image when a thumbnail size is not positive, is used unscaled.
		if (icon.getIconWidth() <= 0 || thumbnailWidth <= 0 || thumbnailHeight <= 0)
			return icon;
		// The aspect ratio is not kept: a 64x32 image with the default 16x16 size becomes 16x16.
		return new ImageIcon(icon.getImage().getScaledInstance(thumbnailWidth, thumbnailHeight, Image.SCALE_SMOOTH));
	}

	/** Called by a group when it is shown or hidden: lays the pane out again. */
	void processVisible(boolean visible, TaskPaneGroup group)
	{
		taskPane.revalidate();
		taskPane.repaint();
		// The new value is the group, and the visible flag is not passed on.
		firePropertyChange("groupVisible", null, group);
	}

	// ---------------------------------------------------------------- style

	private void applyGroupStyle(TaskPaneGroup group)
	{
		if (taskPaneGroupBackColor != null)
			group.getContentPane().setBackground(taskPaneGroupBackColor);
		if (taskPaneGroupBorderColor != null)
			((javax.swing.JComponent) group.getContentPane()).setBorder(BorderFactory.createLineBorder(taskPaneGroupBorderColor));
		// Items already in the group take the item colour as well.
		if (taskPaneGroupItemForeColor != null)
			for (Component c : group.getContentPane().getComponents())
				c.setForeground(taskPaneGroupItemForeColor);
	}

	private void applyGroupStyle()
	{
		for (TaskPaneGroup group : groups)
		{
			// updateUI picks up changed UIManager colours. The control's own colours are applied
			// after it so they are set last.
			group.updateUI();
			applyGroupStyle(group);
		}
		taskPane.repaint();
	}

	/** Sets a look and feel colour of the task pane groups and restyles the groups. */
	private void setUIColor(String key, Color value)
	{
		// UIManager is global: the value reaches every task pane created later and every group
		// that calls updateUI.
		UIManager.put(key, value);
		applyGroupStyle();
	}

	public void setTaskPaneGroupBackColor(Color value)
	{
		taskPaneGroupBackColor = value;
		applyGroupStyle();
	}

	public void setTaskPaneGroupBorderColor(Color value)
	{
		taskPaneGroupBorderColor = value;
		UIManager.put("TaskPaneGroup.borderColor", value);
		applyGroupStyle();
	}

	public void setTaskPaneGroupItemForeColor(Color value)
	{
		taskPaneGroupItemForeColor = value;
		applyGroupStyle();
	}

	public void setTaskPaneGroupTitleBackColor(Color value)
	{
		// The same colour at both ends of the gradient gives a flat title. The start is put
		// directly so the groups are restyled only once, after both are set.
		UIManager.put("TaskPaneGroup.titleBackgroundGradientStart", value);
		setUIColor("TaskPaneGroup.titleBackgroundGradientEnd", value);
	}

	public void setTaskPaneGroupTitleForeColor(Color value)
	{
		setUIColor("TaskPaneGroup.titleForeground", value);
	}

	public void setTaskPaneGroupTitleRolloverColor(Color value)
	{
		setUIColor("TaskPaneGroup.titleOver", value);
	}

	public int getThumbnailWidth()
	{
		return thumbnailWidth;
	}

	/** Width in pixels of item images added from now on. */
	public void setThumbnailWidth(int value)
	{
		// Icons of items already added keep their size.
		int old = thumbnailWidth;
		thumbnailWidth = value;
		firePropertyChange("thumbnailWidth", old, value);
	}

	public int getThumbnailHeight()
	{
		return thumbnailHeight;
	}

	/** Height in pixels of item images added from now on. */
	public void setThumbnailHeight(int value)
	{
		int old = thumbnailHeight;
		thumbnailHeight = value;
		firePropertyChange("thumbnailHeight", old, value);
	}

	public void setOpaque(boolean value)
	{
		taskPane.setOpaque(value);
		// The scroll pane and its viewport paint their own backgrounds, so all three must change
		// for the setting to show.
		m_this.setOpaque(value);
		m_this.getViewport().setOpaque(value);
		m_this.repaint();
	}

	// ---------------------------------------------------------------- CControl

	protected void start_(boolean web)
	{
		setWeb(web);
	}

	protected void stop_()
	{
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected void setEnabled_(boolean value)
	{
		enabled = value;
		setItemsEnabled(value && isParentEnabled());
	}

	protected void enable()
	{
		// enable and disable leave the enabled field unchanged.
		setItemsEnabled(true);
	}

	protected void disable()
	{
		setItemsEnabled(false);
	}

	private void setItemsEnabled(boolean value)
	{
		taskPane.setEnabled(value);
		for (TaskPaneGroup group : groups)
		{
			group.setEnabled(value);
			// Disabling a Swing container does not disable its children, so each item is disabled
			// itself.
			for (Component c : group.getContentPane().getComponents())
				c.setEnabled(value);
		}
	}

	protected boolean focus_()
	{
		taskPane.requestFocus();
		return taskPane.hasFocus();
	}

	protected boolean getFocused_()
	{
		return taskPane.hasFocus();
	}

	/** The control has no text. */
	protected String getText_()
	{
		return null;
	}

	protected void setText_(String value)
	{
	}

	protected void repaint_()
	{
		m_this.repaint();
	}

	protected void select_()
	{
		taskPane.requestFocus();
	}

	protected void setBackColor_(Color value)
	{
		taskPane.setBackground(value);
		// The viewport gets the colour as well, so the area below the groups matches.
		m_this.getViewport().setBackground(value);
	}

	protected void setForeColor_(Color value)
	{
		taskPane.setForeground(value);
	}

	protected void setFont_(Font value)
	{
		taskPane.setFont(value);
		for (TaskPaneGroup group : groups)
			group.setFont(value);
	}

	protected void setVisible_(boolean value)
	{
		m_this.setVisible(value);
	}

	protected void setToolTipText_(String value)
	{
		taskPane.setToolTipText(value);
	}
}
