package com.allevia.plantops.text;

import java.io.IOException;

/**
 * Compares two texts by linking equal lines, grouping them into matched and unmatched blocks, then
 * merging both block lists into one composite list.
 */
public class Comparison
{
    public static final int STATE_SAME=1;
    public static final int STATE_LEFTONLY=2;
    public static final int STATE_RIGHTONLY=3;
    public static final int STATE_MOVEDLEFT=4;
    public static final int STATE_MOVEDRIGHT=5;
    public static final int STATE_MARKED=6;

    /**
     * Indexed by the STATE_ constants, which start at 1, so entry 0 is a placeholder.
     */
    public static final String[] STATE_STRINGS=
            {"",
             "SAME",
             "LEFT ONLY",
             "RIGHT ONLY",
             "MOVED LEFT",
             "MOVED RIGHT",
             "MARKED"
            };


    private DText left=null;
    private DText right=null;

    private BlockList leftBlocks;
    private BlockList rightBlocks;

    private BlockList composite;

    private int firstVisible;
    private int height;

    public Comparison(String left, String right)
            throws IOException
    {
        if (left != null)
            this.left=new DText(left);

        if (right != null)
            this.right=new DText(right);

        // Only compares when both texts are present; the composite stays null until then.
        if (this.left != null && this.right != null)
            compare();
    }

    public BlockList getComposite() { return composite; }

    public DText getLeftText()
    {
        return left;
    }

    public DText getRightText()
    {
        return right;
    }

    /**
     * Repeats until a pass links nothing new. Every pass rebuilds both block lists from the
     * current line links, because each new link changes the block boundaries.
     */
    private void compare()
    {
        boolean modified;
        do
        {
            modified=false;

            // throw the whole thing into a block, if
            // needed and find the unique strings in
            // the block
            Block L=left.makeBlock();
            Block R=right.makeBlock();

            boolean t=L.match(R);
            if (t) modified=true;

            L=null; R=null;

            leftBlocks=left.makeBlockList(true);
            rightBlocks=right.makeBlockList(false);

            t=matchBlocks(leftBlocks, rightBlocks);
            if (t) modified=true;

        } while(modified);

        // otherwise, we have our composite
        makeComposite();
    }

    /**
     * First pairs each SAME block on the left with the right block holding the first line's
     * partner. It then matches each unmatched left block against the right block found between the
     * same matched neighbours. It returns true if any new lines were linked.
     */
    boolean matchBlocks(BlockList left, BlockList right)
    {
        boolean matched=false;

        Block L, R;

        // for every matched block on the left list,
        // find the block on the right list holding
        // the same linked lines
        for (int k=0;k<left.size();k++)
        {
            L=left.elementAt(k);
            if (L.getState() != Comparison.STATE_SAME)
                continue;

            Line l=L.findFirstWithLink();
            R=null;

            int n;

            for (n=0;n<right.size();n++)
            {
                R=right.elementAt(n);
                if (R.getState() != Comparison.STATE_SAME) continue;

                // If nothing matches, R is left as the last block tried and still gets linked.
                if (l.getLink() == R.findFirstWithLink())
                {
                    break;
                }
            }

            // link up the two
            L.setLink(R);
            R.setLink(L);
        }

        for (int k=0;k<left.size();k++)
        {
            L=null;
            L=left.elementAt(k);

            // ok
            if (L.getState() == Comparison.STATE_SAME) continue;
            else
            {
                // if no prev, go to next for cousin location
                // if no next, go to prev for cousin location
                if ((L.prev() == null ||
						L.prev().getState() == Comparison.STATE_SAME) &&
                        (L.next() == null ||
                         L.next().getState() == Comparison.STATE_SAME))
                {
                    // The candidate is the block after the partner of the previous matched block.
                    // It must be unlinked, and it must be followed by the partner of the next
                    // matched block.
                    if (L.prev() != null)
                    {
                        // match up to the cousin block's
                        // previous pointer
                        R=L.prev().getLink();
                        if (R == null) continue;

                        // the candidate must not be matched yet
                        R=R.next();
                        if (R == null) continue;
                        if (R.getLink() != null) continue;

                        if (L.next() != null)
						{
	                        if (L.next().getLink() != R.next()) continue;
						}
                        else
						{
                            if (R.next() == null) continue;
						}
                    }
                    else
                    {
                        if (L.next() != null)
                        {
                            // back up to the previous cousin link
                            R=L.next().getLink();
                            if (R == null) continue;

                            // the candidate must not be matched yet
                            R=R.prev();
                            if (R == null) continue;
                            if (R.getLink() != null) continue;

                            if (L.prev() == null)
							{
                                if (R.prev() == null) continue;
							}
                            else if (L.prev().getLink() != R.prev())
								continue;
                        }
                        else
                        {
                            // first block on the page
                            R=right.elementAt(0);
                        }
                    }

                    if (L != null && R != null)
                    {
                        L.setCousin(R);
                        R.setCousin(L);
                    }

                    boolean t=L.match(R);
                    if (t) matched=true;
                }
            }
        }
        return matched;
    }

    /**
     * Walks both block lists at once. Blocks are taken in order and each is tagged SAME, one-sided
     * or moved; a linked block whose partner is already MARKED was taken earlier and is therefore
     * treated as moved.
     */
    public void makeComposite()
    {
        composite=new BlockList();

        Block left=leftBlocks.first();
        Block right=rightBlocks.first();

        while(left != null || right != null)
        {
            if (left == null)
			{
				if (right.getLink() == null)
					composite.take(null, right, Comparison.STATE_RIGHTONLY);
				else
					composite.take(right.getLink(), right, Comparison.STATE_MOVEDRIGHT);
				right=right.next();
				continue;
			}

            if (right == null)
			{
				if (left.getLink() == null)
					composite.take(left, null, Comparison.STATE_LEFTONLY);
				else
					composite.take(left, left.getLink(), Comparison.STATE_MOVEDLEFT);
				left=left.next();
				continue;
			}

			//////////////////////
			// LHS

			// if unmatched, for now just pick up
			// and move on
            if (left.getState() == Comparison.STATE_LEFTONLY)
            {
                composite.take(left, null, left.getState());
                left=left.next();
				continue;
            }

			// if there's no block linked,
			// just move on
            if (left.getLink() == null)
			{
				left=left.next();
				continue;
			}

			// if it has been marked, it means
			// we've got a duplicate, throw
			// it in
			if (left.getLink().getState() == Comparison.STATE_MARKED)
            {
				composite.take(left, left.getLink(), Comparison.STATE_MOVEDLEFT);
				left=left.next(); continue;
			}

			//////////////////////
			// RHS

			// if unmatched, for now just pick up
			// and move on
            if (right.getLink() == null)
			{
				composite.take(null, right, right.getState());
				right=right.next();
				continue;
			}

			if (right.getLink().getState() == Comparison.STATE_MARKED)
            {
				composite.take(right.getLink(), right, Comparison.STATE_MOVEDRIGHT);
				right=right.next();
				continue;
			}

			//////////////////////
			// BOTH SIDES

			if (left.getLink() == right)
			{
				composite.take(left, right, Comparison.STATE_SAME);
				right=right.next(); left=left.next();
				continue;
			}

			// so the link doesn't have the same
			// line count? then use the one
			// with the smaller number of lines
            if (right.getLineCount() > left.getLineCount())
			{
				composite.take(left, left.getLink(), Comparison.STATE_MOVEDLEFT);
				left=left.next();
			}
			else
			{
				composite.take(right.getLink(), right, Comparison.STATE_MOVEDRIGHT);
				right=right.next();
			}
        }
    }

    /**
     * Replaces one side and compares again. The other side is rebuilt from its raw text so that
     * links from the old comparison are dropped. An IOException leaves the state unchanged.
     */
    public void setLeftText(String s)
    {
        try
        {
            DText d=new DText(s);
            if (d == null) return;
            left=d;
            if (right == null) return;
            right=new DText(right.getText());
            compare();
        }
        catch(java.io.IOException e)
        {
        }
    }

    public void setRightText(String s)
    {
        try
        {
            DText d=new DText(s);
            if (d == null) return;
            right=d;
            if (left == null) return;
            left=new DText(left.getText());
            compare();
        }
        catch(java.io.IOException e)
        {
        }
    }
}
