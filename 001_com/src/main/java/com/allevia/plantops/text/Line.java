/*
 * Represents one line of compared text with its original number and an optional two-way link to an
 * equal line on the other side. The link method pairs two unlinked lines whose text is equal. The
 * dump methods write the line into both panes, one row per side, and give the missing side an
 * empty row so the rows stay aligned. They also advance the caller's per-side counters and add one
 * DifferenceInfo per row holding colour, display number and start offset, using append to write
 * text plus a line break.
 */
package com.allevia.plantops.text;

import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.text.Element;

public class Line {
	private String text;
	/**
	 * Null until link succeeds; it is then set on both lines so each points at the other.
	 */
	private Line link;
	private int num;

	public Line(String text, int num) {
		this.text = text;
		this.num = num;
	}

	public String getText() {
		return text;
	}

	public void setText(String t) {
		text = t;
	}

	/**
	 * lineCount[0] counts left rows and lineCount[1] right rows; the array is shared across calls,
	 * so numbers starting from 0 come out 1-based. An unlisted type still adds an empty
	 * DifferenceInfo but appends nothing.
	 */
	public void dump(JEditorPane left, JEditorPane right, int type, int[] lineCount, ArrayList info) {
		DifferenceInfo inf = new DifferenceInfo();
		info.add(inf);

		switch (type) {
			case Comparison.STATE_SAME: { // match
				lineCount[0]++;
				lineCount[1]++;

				inf.setLeftLineNumber(lineCount[0]);
				inf.setRightLineNumber(lineCount[1]);

				inf.setLeftColor(TextDiffView.UNCHANGED);
				inf.setRightColor(TextDiffView.UNCHANGED);

				inf.setLeftPos(append(left, text));
				inf.setRightPos(append(right, text));

				break;
			}

			case Comparison.STATE_LEFTONLY: { // left only
				lineCount[0]++;

				inf.setLeftLineNumber(lineCount[0]);
				// A line number of -1 marks the side that has no real line.
				inf.setRightLineNumber(-1);

				inf.setLeftColor(TextDiffView.LEFT_ONLY_CHANGE);
				inf.setRightColor(TextDiffView.HIDDEN);

				inf.setLeftPos(append(left, text));
				// The empty row keeps both panes at the same row count, which the shared scroll
				// bar relies on.
				inf.setRightPos(append(right, ""));

				break;
			}

			case Comparison.STATE_RIGHTONLY: { // right only
				lineCount[1]++;

				inf.setLeftLineNumber(-1);
				inf.setRightLineNumber(lineCount[1]);

				inf.setLeftColor(TextDiffView.HIDDEN);
				inf.setRightColor(TextDiffView.RIGHT_ONLY);

				inf.setLeftPos(append(left, ""));
				inf.setRightPos(append(right, text));

				break;
			}

			case Comparison.STATE_MOVEDLEFT: { // moved, left side
				lineCount[0]++;

				inf.setLeftLineNumber(lineCount[0]);
				inf.setRightLineNumber(-1);

				inf.setLeftColor(TextDiffView.MOVED_LEFT);
				inf.setRightColor(TextDiffView.HIDDEN);

				inf.setLeftPos(append(left, text));
				inf.setRightPos(append(right, ""));

				break;
			}

			case Comparison.STATE_MOVEDRIGHT: { // moved, right side
				lineCount[1]++;

				inf.setLeftLineNumber(-1);
				inf.setRightLineNumber(lineCount[1]);

				inf.setLeftColor(TextDiffView.HIDDEN);
				inf.setRightColor(TextDiffView.MOVED_RIGHT);

				inf.setLeftPos(append(left, ""));
				inf.setRightPos(append(right, text));

				break;
			}

			case Comparison.STATE_MARKED: { // marked
				lineCount[0]++;
				lineCount[1]++;

				inf.setLeftLineNumber(lineCount[0]);
				inf.setRightLineNumber(lineCount[1]);

				inf.setLeftColor(TextDiffView.MARKED);
				inf.setRightColor(TextDiffView.MARKED);

				inf.setLeftPos(append(left, text));
				inf.setRightPos(append(right, text));

				break;
			}
		}
	}

	/**
	 * Writes a changed pair: this line's text on the left and the opposite line's text on the
	 * right. Both counters advance, and opposite must not be null.
	 */
	public void dump(JEditorPane left, JEditorPane right, int[] lineCount, Line opposite, ArrayList info) {
		DifferenceInfo inf = new DifferenceInfo();
		String oppositeText = opposite.getText();
		info.add(inf);

		lineCount[0]++;
		lineCount[1]++;

		inf.setLeftLineNumber(lineCount[0]);
		inf.setRightLineNumber(lineCount[1]);

		inf.setLeftColor(TextDiffView.CHANGED);
		inf.setRightColor(TextDiffView.CHANGED);

		inf.setLeftPos(append(left, text));
		inf.setRightPos(append(right, oppositeText));
	}

	/**
	 * Inserts text at the document end and returns the start offset of the last paragraph, taken
	 * before the line break is added. If the text has its own line breaks, that offset is the
	 * start of its final line.
	 */
	private int append(JEditorPane pane, String text) {
		TextDiffDocument doc = (TextDiffDocument)pane.getDocument();

		int pos = doc.getLength();
		pane.select(pos, pos);
		pane.replaceSelection(text);

		int lineNum = doc.getDefaultRootElement().getElementCount();
		int textPos = -1;

		Element e = doc.getDefaultRootElement().getElement(lineNum - 1);

		if (e != null) {
			textPos = e.getStartOffset();
		}

		pos = doc.getLength();
		pane.select(pos, pos);
		pane.replaceSelection("\r\n");

		return textPos;
	}

	public int getNum() {
		return num;
	}

	public Line getLink() {
		return link;
	}

	public void setLink(Line link) {
		this.link = link;
	}

	public boolean compare(Line text) {
		return getText().equals(text.getText());
	}

	/**
	 * Fails if either line is already linked, so each line joins at most one pair.
	 */
	public boolean link(Line line) {
		if (getLink() != null) {
			return false;
		}

		if (line.getLink() != null) {
			return false;
		}

		if (compare(line)) {
			setLink(line);
			line.setLink(this);

			return true;
		} else {
			return false;
		}
	}
}
