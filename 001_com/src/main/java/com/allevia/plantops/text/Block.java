/*
 * Holds one run of Line objects and links them to the lines of a partner block. A block gets its
 * index from the BlockList it joins, and prev and next use that index. match first grows links
 * inward from both ends of the two blocks. It then counts the unlinked texts on each side, anchors
 * on lines whose text occurs exactly once on each side, and grows links outward from each anchor.
 * dump writes the lines to two panes and records where each unmatched block begins.
 */
package com.allevia.plantops.text;

import java.util.ArrayList;

import javax.swing.JEditorPane;

public class Block
{
    /**
     * Only the list is new; the Line objects are the caller's, so links set through this block are
     * seen by every list holding those lines.
     */
    private ArrayList lines;
    private Block link=null;
    private Block cousin=null;
    private int state;
    private BlockList parent;
    /**
     * Position in the parent list, or -1 with no parent; prev and next step from it.
     */
    private int index;
    private int leftNum;
    private int rightNum;
    /**
     * Null until buildCounter runs, so countInstances needs buildCounter first.
     */
    private HashCount counter;
    
    public Block(ArrayList lines, BlockList parent)
    {

        this.lines=new ArrayList();
        this.parent=parent;
        if (this.parent != null)
        	this.index = this.parent.add(this);
        else
        	this.index=-1;
        
 		for (int k=0;k<lines.size();k++)
 		{
 			this.lines.add(lines.get(k));
 		}
    }

    /**
     * Copies the lines from s to e inclusive, so s=2 and e=4 give three lines.
     */
    public Block(ArrayList lines, int s, int e, BlockList parent)
    {
        this.lines=new ArrayList();
        this.parent=parent;
        if (this.parent != null)
        	this.index = this.parent.add(this);
        else
        	this.index=-1;

 		for (int k=s;k<=e;k++)
 		{
 			this.lines.add(lines.get(k));
 		}
    }

	/**
	 * Linked lines are left out, so a text already paired elsewhere does not stop another copy
	 * from counting as unique.
	 */
	private void buildCounter()
	{
		int cnt=lines.size();
		counter=new HashCount();
		for (int k=0;k<cnt;k++)
		{
			Line L=getLineAt(k);
			if (L.getLink() == null)
				counter.add(L.getText());
		}
	}

    public void setLeftNum(int n) { leftNum=n; }
    public void setRightNum(int n) { rightNum=n; }

    public ArrayList getLines() { return lines; }

    public int getLineCount()
    {
        return lines.size();
    }

    public Block prev()
    {
        if (index-1 >= 0)
        {
            return parent.elementAt(index-1);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns n plus this block's line count, so successive calls give each block's starting text
     * position.
     */
    public int dump(JEditorPane left, JEditorPane right, int n, ArrayList breaks, ArrayList lines, int[] num)
    {
        Line l;

        // number of lines in the block to dump
        int cnt=this.lines.size();

        // if block is not a matched one, add a break at the
        // current position
        if (state != Comparison.STATE_SAME)
        {
            breaks.add(new Integer(n));
        }

        n=n+cnt;

        for (int k=0;k<cnt;k++)
        {
            // get the line
            l=this.getLineAt(k);
            String s=l.getText();
            // Changes the shared Line in place by appending six spaces to its text.
            l.setText(s+"      ");

            l.dump(left, right, state, num, lines);
        }

        // return the new text position
        return n;
    }

    /**
     * Pairs line k with line k of b; BlockList calls this only when both blocks have the same line
     * count.
     */
    public int dump(JEditorPane left, JEditorPane right, int n, ArrayList breaks, ArrayList lines, int[] num, Block b)
    {
        Line l;

        // number of lines in the block to dump
        int cnt=this.lines.size();

        // if block is not a matched one, add a break at the
        // current position
        if (state != Comparison.STATE_SAME)
        {
            breaks.add(new Integer(n));
        }

        n=n+cnt;

        for (int k=0;k<cnt;k++)
        {
            // get the line
            l=this.getLineAt(k);
            String s=l.getText();
            l.setText(s+"      ");

            l.dump(left, right, num, b.getLineAt(k), lines);
        }

        // return the new text position
        return n;
    }

    public Block next()
    {
        if (index+1 < parent.size())
        {
            return parent.elementAt(index+1);
        }
        else
        {
            return null;
        }
    }

    public void setLink(Block B)
    {
        link=B;
    }

    public Block getLink()
    {
        return link;
    }

    public void setCousin(Block B)
    {
        cousin=B;
    }

    public void setState(int n)
    {
        state = n;
    }

    public int getState()
    {
        return state;
    }

    public Line findFirstWithLink()
    {
        for (int k=0;k<lines.size();k++)
        {
            Line L=getLineAt(k);
            if (L.getLink() != null)
                return L;
        }
        return null;
    }

    /**
     * Out-of-range indexes give null instead of throwing, which is how expandAnchor finds the edge
     * of a block.
     */
    public Line getLineAt(int i)
    {
        Line l;

        if (i < 0) return null;
        if (i >= lines.size()) return null;

        l=(Line) lines.get(i);
        return l;
    }

    /**
     * Links pairs forward from (_ll, _rl) until an edge is reached or link fails, then backward
     * from the pair before. For example, _ll=3 and _rl=5 try 3/5, 4/6 and so on, then 2/4, 1/3 and
     * so on.
     */
    public boolean expandAnchor(int _ll, Block _rb, int _rl)
    {
        boolean modified=false;

        // we're expanding outwards from this line number
		int ll=_ll;
		int rl=_rl;

        Block _lb=this;

        // first expand forward
        Line ll_l, rl_l;
        do
		{
            ll_l=_lb.getLineAt(ll);
            rl_l=_rb.getLineAt(rl);
			if (ll_l == null) break;
			if (rl_l == null) break;
			if (!ll_l.link(rl_l)) break;
			// linked lines, so we've made a modification
            modified=true;
            ll++; rl++;
        } while(true);

        // Goes backward only if the start line got linked or lies outside the block, as -1 does
        // for an empty block.
        if (getLineAt(_ll) == null || getLineAt(_ll).getLink() != null)
		{
			// next, expand backwards
			ll=_ll-1;
			rl=_rl-1;
			do
			{
				ll_l=_lb.getLineAt(ll);
				rl_l=_rb.getLineAt(rl);
				if (ll_l == null) break;
				if (rl_l == null) break;
				if (!ll_l.link(rl_l)) break;
				// linked lines, so make note of our modification
				modified=true;
				ll--; rl--;
			} while(true);
		}

        return modified;
    }

    public boolean match(Block cousin)
    {
        int k;
        boolean modified=false;

        if (cousin != null)
        {
            // The non-short-circuit | makes both end anchors run even when the first one links
            // lines.
            modified=(modified | expandAnchor(0, cousin, 0)
                    | expandAnchor(getLastLineIndex(), cousin, cousin.getLastLineIndex()));

			Line ll, rl;

            // Counters are built after the end anchors, so lines linked there are not counted;
            // they are not rebuilt inside the loop below.
            buildCounter();
            cousin.buildCounter();

            // try to match up unique lines

            for (k=0;k<lines.size();k++)
            {
				ll=getLineAt(k);
				if (ll.getLink() != null) continue;
                // A line is an anchor only if its text occurs once among the unlinked lines on
                // each side.
                if (countInstances(ll.getText()) != 1)
                    continue;

                if (cousin.countInstances(ll.getText()) != 1)
                    continue;

                int rlnum=cousin.findUnlinkedInstance(ll.getText());

                ll=getLineAt(k);
				rl=cousin.getLineAt(rlnum);
                modified |= expandAnchor(k, cousin, rlnum);
            }
        }
        return modified;
    }

	/**
	 * Gives -1 for an empty block.
	 */
	public int getLastLineIndex()
	{
		return lines.size()-1;
	}

    public int countInstances(String s)
    {
        return counter.count(s);
    }

    /**
     * Returns the index of the first unlinked line with this text, or -1.
     */
    public int findUnlinkedInstance(String s)
    {
        Line l;
        for (int k=0;k<lines.size();k++)
        {
            l=getLineAt(k);
            if (l.getLink() != null)
                continue;
            if (s.equals(l.getText()))
                return k;
        }
        return -1;
    }
}
