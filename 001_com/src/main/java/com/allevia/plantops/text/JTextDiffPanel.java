/*
 * Shows two texts side by side in read-only editor panes inside a split pane, with one shared
 * vertical scroll bar driving both. setText runs a Comparison on the two strings, and its
 * composite block list writes rows into both panes. That step returns the list of difference
 * positions and fills per-row DifferenceInfo entries, which become paragraph attributes. The
 * scroll bar counts two units per line, and adjustmentValueChanged turns its value into one pixel
 * offset applied to both viewports. The Previous and Next toolbar actions come back through
 * TextDiffActionManager to actionPerformed, which moves currentDiff and sets the scroll bar; that
 * in turn fires adjustmentValueChanged.
 */
package com.allevia.plantops.text;

import com.allevia.plantops.swing.util.CommonUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.SimpleAttributeSet;

public class JTextDiffPanel extends JPanel implements AdjustmentListener, ActionListener {
	private Dimension buttonSize = new Dimension(CommonUI.buttconPrefSize);
	private Insets buttonInsets = new Insets(0, 0, 0, 0);
	/**
	 * Static and shared by every panel; a change only reaches editor panes created afterwards,
	 * since createEditorPane reads it once.
	 */
	public static Font textFont = new Font("Courier New", Font.PLAIN, 11);
	private JEditorPane left, right;
	private JSplitPane splitPane;
	private JScrollPane leftScroll, rightScroll;
	private JScrollBar vScroll;
	private int currentLine = 0;
	private boolean loading = false;
	private boolean adjusting = false;
	/**
	 * Raw list whose elements are cast to Integer line indexes. It is null until the first
	 * setText, and while null both navigation actions stay disabled.
	 */
	private ArrayList differences;
	/**
	 * Index into differences; setText resets it to -1 so the first Next lands on element 0.
	 */
	private int currentDiff;
	private TextDiffActionManager actionManager;

	public JTextDiffPanel() {
		super(new BorderLayout());

		left = createEditorPane();

		right = createEditorPane();

		leftScroll = new JScrollPane(left);
		leftScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		leftScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		rightScroll = new JScrollPane(right);
		rightScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		rightScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftScroll, rightScroll);
		splitPane.setDividerLocation(.5);
		splitPane.setResizeWeight(.5);
		splitPane.setOneTouchExpandable(true);

		vScroll = new JScrollBar(JScrollBar.VERTICAL);
		vScroll.addAdjustmentListener(this);

		actionManager = new TextDiffActionManager();
		actionManager.addActionListener(this);

		this.add(createToolBar(), BorderLayout.NORTH);
		this.add(vScroll, BorderLayout.EAST);
		this.add(splitPane, BorderLayout.CENTER);
	}

	private JToolBar createToolBar() {
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);

		// Previous
		toolbar.add(configureButton(actionManager.getAction(TextDiffActionConstants.CMD_NAME_PREVIOUS)));

		// Next
		toolbar.add(configureButton(actionManager.getAction(TextDiffActionConstants.CMD_NAME_NEXT)));

		return toolbar;
	}

	private JButton configureButton(Action action) {
		JButton b = new JButton();
		b.setAction(action);
		// The action's NAME becomes the button name before the text is cleared, so the button
		// shows only its icon but can still be found by name.
		b.setName((String)action.getValue(Action.NAME));
		b.setText("");

		b.setAlignmentY(.5f);
		b.setMargin(buttonInsets);
		b.setSize(buttonSize);
		b.setPreferredSize(buttonSize);
		b.setMinimumSize(buttonSize);
		b.setMaximumSize(buttonSize);

		b.addMouseListener(actionManager);

		return b;
	}

	/**
	 * Each paragraph element of the document's root is one line; an empty document still reports
	 * one element.
	 */
	private int getLineCount(JEditorPane pane) {
		return pane.getDocument().getDefaultRootElement().getElementCount();
	}

	/**
	 * Converts the scroll value to pixels using the height per line of the longer text. Example:
	 * left pane 1000 px high with 50 lines gives a ratio of 20; a scroll value of 30 gives
	 * currentLine 15 and a y offset of round(30 * 20 / 2) = 300 for both viewports.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		int leftLines = getLineCount(left);
		int rightLines = getLineCount(right);

		int max = 0;
		int fontHeight = 1;

		Dimension leftSize = null;
		Dimension rightSize = null;

		if (leftLines >= rightLines) {
			max = leftLines;
			leftSize = left.getSize();
			fontHeight = leftSize.height;
		} else {
			max = rightLines;
			rightSize = right.getSize();
			fontHeight = rightSize.height;
		}

		// Prevent divide by zero if there's an issue with the data.
		max = (max == 0) ? 1 : max;

		Point leftPoint = leftScroll.getViewport().getViewPosition();
		Point rightPoint = rightScroll.getViewport().getViewPosition();

		double ratio = (double)left.getSize().height / (double)(max);

		// The scroll bar has two units per line.
		int pos = vScroll.getValue();
		currentLine = pos / 2;
		// Halving undoes the two units per line before scaling by pixels per line.
		pos = (int)(Math.round((double)pos * ratio / 2F));

		// Only the vertical position is synchronised; each pane keeps its own horizontal scroll.
		leftPoint = new Point(leftPoint.x, pos);
		rightPoint = new Point(rightPoint.x, pos);

		leftScroll.getViewport().setViewPosition(leftPoint);
		rightScroll.getViewport().setViewPosition(rightPoint);

		leftScroll.getViewport().repaint();
		rightScroll.getViewport().repaint();

		checkNavButtons();
	}

	/**
	 * The command strings come from NextAction and PreviousAction via the manager, which copy them
	 * from ACTION_COMMAND_KEY.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		if (cmd.equals(TextDiffActionConstants.CMD_ACTION_NEXT)) {
			handleNextAction();
		} else if (cmd.equals(TextDiffActionConstants.CMD_ACTION_PREVIOUS)) {
			handlePreviousAction();
		}
	}

	private void handleNextAction() {
		if (differences != null) {
			// Stops at the last element: with 3 differences and currentDiff 2, nothing moves.
			if (currentDiff < (differences.size() - 1)) {
				currentDiff++;

				Integer diffInput = (Integer)differences.get(currentDiff);

				// Doubled to match the two units per line; setValue fires adjustmentValueChanged,
				// which scrolls both panes.
				int pos = diffInput.intValue() * 2;

				vScroll.setValue(pos);
			}

			// Runs even when nothing moved, so the buttons always match currentDiff.
			checkNavButtons();
		}
	}

	private void handlePreviousAction() {
		if (differences != null) {
			if (currentDiff > 0) {
				currentDiff--;

				Integer diffInput = (Integer)differences.get(currentDiff);

				int pos = diffInput.intValue() * 2;

				vScroll.setValue(pos);
			}

			checkNavButtons();
		}
	}

	private void checkNavButtons() {
		Action prevAction = actionManager.getAction(TextDiffActionConstants.CMD_NAME_PREVIOUS);
		Action nextAction = actionManager.getAction(TextDiffActionConstants.CMD_NAME_NEXT);

		if (differences == null) {
			prevAction.setEnabled(false);
			nextAction.setEnabled(false);
		} else {
			// With currentDiff -1, Next is enabled only if the list is non-empty (-1 < size - 1),
			// and Previous stays disabled.
			if (currentDiff < (differences.size() - 1)) {
				nextAction.setEnabled(true);
			} else {
				nextAction.setEnabled(false);
			}

			if (currentDiff > 0) {
				prevAction.setEnabled(true);
			} else {
				prevAction.setEnabled(false);
			}
		}
	}

	/**
	 * setEditorKit installs a fresh document from the kit's createDefaultDocument, which is also a
	 * TextDiffDocument, so the casts elsewhere in this class hold.
	 */
	private JEditorPane createEditorPane() {
		JEditorPane ep = new JEditorPane();
		TextDiffEditorKit sek = new TextDiffEditorKit();
		ep.setDocument(new TextDiffDocument());
		ep.setMargin(new Insets(2, 2, 2, 2));
		ep.setOpaque(true);
		ep.setEditorKit(sek);
		ep.setFont(textFont);

		return ep;
	}

	public void clear() {
		left.setEditable(true);
		right.setEditable(true);

		left.setText("");
		right.setText("");

		left.setEditable(false);
		right.setEditable(false);
	}

	/**
	 * A null side is replaced by a single line break. Editing is switched on because Line.append
	 * writes through replaceSelection, which does nothing on a non-editable component.
	 */
	public void setText(String leftString, String rightString) {
		try {
			loading = true;

			clear();

			left.setEditable(true);
			right.setEditable(true);

			if ((leftString != null) && (rightString == null)) {
				leftString += "\r\n";
			}

			ArrayList attribs = new ArrayList();
			BlockList composite = new Comparison((leftString != null) ? leftString : "\r\n", (rightString != null) ? rightString : "\r\n").getComposite();

			// When the comparison gives no composite, the list is left empty rather than null, so
			// navigation reports no differences instead of being disabled.
			if (composite != null) {
				differences = composite.dump(left, right, attribs);
				setEditorAttributes(attribs);
			} else {
				differences = new ArrayList();
			}

			currentDiff = -1;
			currentLine = 0;

			loading = false;

			int max = Math.max(getLineCount(left), getLineCount(right));
			// Two units per line: 40 lines give a maximum of 80.
			vScroll.setMaximum(max * 2);
			checkNavButtons();

			// The call is queued so it runs after events already waiting on the event queue.
			// Passing null is fine because adjustmentValueChanged never reads its argument.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					adjustmentValueChanged(null);
				}
			});
		} catch (IOException e) {
		} finally {
			// Both panes go back to read-only even when the comparison throws.
			left.setEditable(false);
			right.setEditable(false);
		}
	}

	private void setEditorAttributes(ArrayList info) {
		TextDiffDocument leftDoc = (TextDiffDocument)left.getDocument();
		TextDiffDocument rightDoc = (TextDiffDocument)right.getDocument();

		for (int i = 0; i < info.size(); i++) {
			DifferenceInfo inf = (DifferenceInfo)info.get(i);

			setLineAttributes(leftDoc, inf.getLeftPos(), inf.getLeftColor(), inf.getLeftLineNumber());
			setLineAttributes(rightDoc, inf.getRightPos(), inf.getRightColor(), inf.getRightLineNumber());
		}
	}

	private void setLineAttributes(TextDiffDocument doc, int pos, Color color, int lineNumber) {
		// A position of -1 means append found no line element, so that side gets no attributes. A
		// length of 0 limits the change to the one paragraph at pos.
		if (pos >= 0) {
			SimpleAttributeSet attribs = new SimpleAttributeSet();
			attribs.addAttribute("LINE_INFO", new LineInfo(lineNumber, color));
			doc.setParagraphAttributes(pos, 0, attribs, false);
		}
	}

}
