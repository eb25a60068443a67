/*
 * Shows an ImageHolder in a label, as a thumbnail with its pixel size. A choose button and a clear
 * button share one action listener. Choosing uses a JFileChooser that is created once and reused,
 * so it reopens in the folder used last. The chosen file is loaded into an ImageIcon and stored in
 * a new ImageHolder only if loading completed. Clearing stores an ImageHolder built with no
 * arguments. setValue treats a missing icon, or one whose width is 0 or less, as no image.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.ImageHolder;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Shows an ImageHolder as a small thumbnail with the image size; one button loads an image file,
 * the other clears it (an empty holder means no image).
 */
public class ImageHolderPropertyEditor extends EditorSupport implements ActionListener
{
	/**
	 * Images taller than this are scaled down to it. Shorter images are shown at full size.
	 */
	private static final int THUMBNAIL_HEIGHT = 16;

	private SmartEditLabel label;
	private JButton chooseButton;
	private JButton clearButton;
	private JFileChooser chooser;

	public ImageHolderPropertyEditor()
	{
		label = new SmartEditLabel();
		chooseButton = new JButton(UIConstants.ellipsisButtonText);
		chooseButton.setMargin(BUTTON_MARGIN);
		chooseButton.addActionListener(this);
		clearButton = new JButton(UIConstants.clearButtonText);
		clearButton.setMargin(BUTTON_MARGIN);
		clearButton.addActionListener(this);

		JPanel buttons = new JPanel();
		buttons.setOpaque(false);
		buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
		buttons.add(chooseButton);
		buttons.add(clearButton);

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(label, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.EAST);
	}

	public void setFont(Font font)
	{
		label.setFont(font);
		chooseButton.setFont(font);
		clearButton.setFont(font);
		panel.setFont(font);
	}

	public void setValue(Object value)
	{
		super.setValue(value);
		ImageIcon icon = value instanceof ImageHolder ? ((ImageHolder) value).getImageIcon() : null;
		// A width of 0 or less covers an icon that failed to load as well as a holder without an
		// icon.
		if (icon == null || icon.getIconWidth() <= 0) {
			label.setIcon(null);
			label.setText("(none)");
		} else {
			label.setIcon(thumbnail(icon));
			label.setText(icon.getIconWidth() + " x " + icon.getIconHeight());
		}
	}

	// Scaled to the row height, keeping the aspect ratio.
	private static ImageIcon thumbnail(ImageIcon icon)
	{
		if (icon.getIconHeight() <= THUMBNAIL_HEIGHT) {
			return icon;
		}
		// Multiplies before dividing to keep precision, e.g. 200 x 100 gives 200 * 16 / 100 = 32
		// wide. A very tall image could give 0, hence the minimum of 1.
		int width = Math.max(1, icon.getIconWidth() * THUMBNAIL_HEIGHT / icon.getIconHeight());
		return new ImageIcon(icon.getImage().getScaledInstance(width, THUMBNAIL_HEIGHT, Image.SCALE_SMOOTH));
	}

	public void actionPerformed(ActionEvent e)
	{
		// Both buttons report here. The clear button is checked first, and any other source is
		// treated as choose.
		if (e.getSource() == clearButton) {
			setValue(new ImageHolder());
			return;
		}
		if (chooser == null) {
			chooser = new JFileChooser();
			chooser.setFileFilter(new FileNameExtensionFilter("Images (gif, jpg, png)", "gif", "jpg", "jpeg", "png"));
		}
		if (chooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		// ImageIcon loads the file in its constructor, so the load status checked below is final.
		ImageIcon icon = new ImageIcon(file.getAbsolutePath());
		// A file that is not a readable image leaves the value unchanged.
		if (icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
			JOptionPane.showMessageDialog(panel, "Cannot load image " + file.getName(), UIConstants.errorText,
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The file name is kept as the icon's description.
		icon.setDescription(file.getName());
		setValue(new ImageHolder(icon));
	}

	public void addMouseListener(MouseListener ml)
	{
		label.addMouseListener(ml);
	}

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
	 * Focus enters at the choose button and leaves from the clear button, following their
	 * left-to-right order.
	 */
	public JComponent getInitialFocusedComponent()
	{
		return chooseButton;
	}

	public JComponent getLastFocusComponent()
	{
		return clearButton;
	}
}
