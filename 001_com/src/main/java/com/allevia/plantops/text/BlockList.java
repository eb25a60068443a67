package com.allevia.plantops.text;

import java.util.ArrayList;

import javax.swing.JEditorPane;

/**
 * An ordered list of blocks. A block's index is its position here, so blocks are only ever
 * appended.
 */
public class BlockList
{
    private ArrayList blocks;

    public BlockList()
    {
        blocks=new ArrayList();
    }

    // dumps every block into the two panes and returns the
    // text positions at which the unmatched blocks begin
    public ArrayList dump(JEditorPane left, JEditorPane right, ArrayList lines)
    {
		// disable the text windows while dumping
		left.setEnabled(false);
		right.setEnabled(false);

        ArrayList breaks=new ArrayList();

        int n=0;

		Block L, R;
        // Set per block below; it stays false when the block was already written as half of a
        // pair.
        boolean notused=true;

        // the number of lines on the left and right
        // sides already emitted
        int[] num=new int[2];

        for (int k=0;k<size();k++)
        {
            // get a pointer to the current block
            L=elementAt(k);

			// flag used to determine whether the block
			// has already been dumped
			notused=true;

            // A LEFTONLY block followed by a RIGHTONLY block of the same size is written side by
            // side, line against line. The k+1 skips the right block so it is not written twice.
            if (L.getState() == Comparison.STATE_LEFTONLY &&
                    ((k+1) < size()))
            {
                R=elementAt(k+1);
                if (R.getState() == Comparison.STATE_RIGHTONLY &&
                        L.getLineCount() == R.getLineCount()
                   )
                {
                    // dump text into the left and right
                    // buffers
                    n=L.dump(left, right, n, breaks, lines, num, R); k=k+1;
					notused=false;
                }
            }

            if (notused)
            {
                // this dumps text into both buffers at
                // the same time
                n=L.dump(left, right, n, breaks, lines, num);
            }
        }

        // reenable the text areas
        left.setEnabled(true);
        right.setEnabled(true);

        return breaks;
    }

    protected Block elementAt(int i)
    {
        if (i < blocks.size())
            return (Block) blocks.get(i);
        else
            return null;
    }

    protected Block first()
    {
        return elementAt(0);
    }

    protected int add(Block b)
    {
        blocks.add(b);
        return blocks.size()-1;
    }

    protected int size()
    {
        return blocks.size();
    }

    /**
     * Appends a copy of the chosen source block with the given state, and marks the source as
     * MARKED so makeComposite can tell it has been used. The SAME case needs a non-null right; the
     * other cases need the side they use.
     */
    public void take(Block left, Block right, int state)
    {
        Block clone=null;

        switch (state)
        {
            case Comparison.STATE_SAME:
                if (left != null)
                    left.setState(Comparison.STATE_MARKED);
                right.setState(Comparison.STATE_MARKED);
                clone=right;
                break;
            case Comparison.STATE_LEFTONLY:
            case Comparison.STATE_MOVEDLEFT:
                left.setState(Comparison.STATE_MARKED);
                clone=left;
                break;
            case Comparison.STATE_RIGHTONLY:
            case Comparison.STATE_MOVEDRIGHT:
                right.setState(Comparison.STATE_MARKED);
                clone=right;
                break;
        }

        // everything gets cloned
        Block b = new Block(clone.getLines(), this);
        b.setState(state);

        if (left != null)
        {
            // Takes the text line number of the block's first line, so the source block must not
            // be empty.
            int z=left.getLineAt(0).getNum();
            b.setLeftNum(z);
        }

        if (right != null)
        {
            int z=right.getLineAt(0).getNum();
            b.setRightNum(z);
        }
    }
}
