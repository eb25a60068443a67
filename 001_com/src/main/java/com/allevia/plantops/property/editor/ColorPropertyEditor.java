/*
 * Shows a Color in a renderer label beside an ellipsis button. The button opens a popup that is
 * built on the first press and then reused. The popup holds a SwatchPanel grid, and below it a row
 * with a RecentSwatchPanel and a button that opens JColorChooser. A press on a swatch and a
 * confirmed chooser both go through pick. pick hides the popup, puts the color into the recent row
 * and stores it with setValue, which also updates the renderer. Keyboard focus enters and leaves
 * at the button.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;
import com.talvaria.operationalreporting.I18NUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Shows a Color as a swatch with its value, and a button that opens a palette of swatches with
 * the recently picked colors and a full color chooser.
 */
public class ColorPropertyEditor extends EditorSupport implements ActionListener
{
	private SmartEditColorCellRenderer label;
	private JButton button;
	private JPopupMenu popup;
	private SwatchPanel swatchPanel;
	private RecentSwatchPanel recentPanel;

	public ColorPropertyEditor()
	{
		label = new SmartEditColorCellRenderer();
		// The label is not opaque, so the panel's background shows through the renderer.
		label.setOpaque(false);
		button = new JButton(UIConstants.ellipsisButtonText);
		button.setMargin(BUTTON_MARGIN);
		button.addActionListener(this);

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(label, BorderLayout.CENTER);
		panel.add(button, BorderLayout.EAST);
	}

	public void setFont(Font font)
	{
		label.setFont(font);
		button.setFont(font);
		panel.setFont(font);
	}

	public void setValue(Object value)
	{
		super.setValue(value);
		label.setValue(value);
	}

	/**
	 * Opens the palette below the editor; it is built on first use.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (popup == null) {
			popup = createPopup();
		}
		popup.show(panel, 0, panel.getHeight());
	}

	private JPopupMenu createPopup()
	{
		swatchPanel = new SwatchPanel();
		recentPanel = new RecentSwatchPanel();
		// One listener serves both swatch panels. The event source is the panel asked for the
		// color under the press point, and a null color is ignored.
		MouseListener picker = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				SwatchPanel source = (SwatchPanel) e.getSource();
				Color color = source.getColorForLocation(e.getX(), e.getY());
				if (color != null) {
					pick(color);
				}
			}
		};
		swatchPanel.addMouseListener(picker);
		recentPanel.addMouseListener(picker);

		JButton more = new JButton(I18NUtility.getUILabel(getServer(), "COLOR_CHOOSER", UIConstants.COLOR_CHOOSER) + "...");
		more.setMargin(BUTTON_MARGIN);
		more.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hides the popup before the modal chooser opens, so the popup does not stay open
				// behind the dialog.
				popup.setVisible(false);
				// The chooser starts at the current value. The Color cast expects the stored value
				// to be a Color or null.
				Color color = JColorChooser.showDialog(panel,
						I18NUtility.getUILabel(getServer(), "COLOR_CHOOSER", UIConstants.COLOR_CHOOSER),
						(Color) getValue());
				// Cancel returns null and leaves the value.
				if (color != null) {
					pick(color);
				}
			}
		});

		// The recent swatches sit at the left and the chooser button at the right, HLABEL_SPACING
		// apart.
		JPanel recentRow = new JPanel(new BorderLayout(HLABEL_SPACING, 0));
		recentRow.setOpaque(false);
		recentRow.add(recentPanel, BorderLayout.WEST);
		recentRow.add(more, BorderLayout.EAST);

		JPanel content = new JPanel(new BorderLayout(0, 4));
		content.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		content.add(swatchPanel, BorderLayout.CENTER);
		content.add(recentRow, BorderLayout.SOUTH);

		JPopupMenu menu = new JPopupMenu();
		menu.add(content);
		return menu;
	}

	/**
	 * Both ways of picking end here. pick closes the popup, makes the color the most recent one
	 * and stores it.
	 */
	private void pick(Color color)
	{
		if (popup != null) {
			popup.setVisible(false);
		}
		recentPanel.setMostRecentColor(color);
		setValue(color);
	}

	/**
	 * Only the renderer label gets outside mouse listeners, not the button.
	 */
	public void addMouseListener(MouseListener ml)
	{
		label.addMouseListener(ml);
	}

	/**
	 * Ids 0 to 4 pick no border, single, fixed 3D, raised 3D or round. Other ids leave the border
	 * as it is but are still recorded.
	 */
	public void setBorderStyle(int style)
	{
		JLabel l = label;
		switch (style) {
		case 0:
			l.setBorder(UIConstants.noneBorder); break;
		case 1:
			l.setBorder(UIConstants.singleBorder); break;
		case 2:
			l.setBorder(UIConstants.fixed3dBorder); break;
		case 3:
			l.setBorder(UIConstants.raised3dBorder); break;
		case 4:
			l.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor)); break;
		}
		label.setBorderStyle(style);
		this.borderStyle = style;
	}

	/**
	 * Focus both enters and leaves the editor at the button.
	 */
	public JComponent getInitialFocusedComponent()
	{
		return button;
	}

	public JComponent getLastFocusComponent()
	{
		return button;
	}
}
