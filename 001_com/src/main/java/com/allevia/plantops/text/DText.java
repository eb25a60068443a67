/*
 * Splits a string into Lines, expanding tabs and numbering the lines from 1, and keeps the
 * original string so a fresh copy can be built. makeBlock wraps every line in one block with no
 * parent for the matching step. makeBlockList then cuts the lines into runs. Linked lines whose
 * partners have consecutive numbers become STATE_SAME blocks, and unlinked runs become left-only
 * or right-only blocks.
 */
package com.allevia.plantops.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public class DText
{
    private static final int TAB_SIZE=4;

    // the text buffer we're keeping to ourself
    private String text;

    // the lines of the text
    private ArrayList lines;

    // constructor
    public DText(String s)
        throws IOException
    {
        text=s;
        lines=new ArrayList();

        StringReader r=new StringReader(s);
        BufferedReader br=new BufferedReader(r);

        // line numbers start at 1
        int n=1;

        try
        {
            String l=null;
            while( (l=br.readLine()) != null)
            {
                lines.add(new Line(detab(l), n++));
            }
        }
        catch(IOException e)
        {
            // If reading fails, the lines read so far are kept.
            return;
        }
    }

    /* --------------------------------------------------------------------
     * Internal Functions
     * --------------------------------------------------------------------
     */

    private static String detab(String l)
    {
        // Each tab pads to the next multiple of TAB_SIZE columns. For example, "a\tb" becomes 'a'
        // plus three spaces plus 'b', and a leading tab becomes four spaces.
        StringBuffer sb=new StringBuffer();

        int offs=0;
        int k=0;

        char c;
        while (k < l.length())
        {
            c=l.charAt(k);
            if (c == '\t')
            {
                do
                {
                    sb.append(' ');
                    offs++;
                } while((offs % TAB_SIZE) != 0);
            }
            else
            {
                sb.append(c);
                offs++;
            }
            k++;
        }

        return sb.toString();
    }

    protected String getText()
    {
        return text;
    }

    protected Block makeBlock()
    {
        return new Block(lines, null);
    }

    /**
     * Expects the line at offs to be linked. The run continues while the next line is linked and
     * its partner's number is one higher; partners numbered 7, 8, 10 end the run at offs+1.
     */
    private int findEndOfMatched(int offs)
    {
        int bnum=offs;
        int lnum=((Line) lines.get(bnum)).getLink().getNum();
        boolean done=false;

        while(!done)
        {
            if (bnum+1 < lines.size())
            {
                Line l=((Line) lines.get(bnum+1)).getLink();
                if (l != null)
                {
                    int i=l.getNum();
                    if (i == lnum+1)
                    {
                        lnum++; bnum++;
                    }
                    else
                        done=true;
                }
                else
                    done=true;
            }
            else
                done=true;
        }
        return bnum;
    }

    private int findEndOfUnmatched(int offs)
    {
        int bnum=offs;
        Line l=(Line) lines.get(bnum);
		// base holds the index before the line last read, so a run that meets a linked line ends
		// at the last unlinked line.
		int base=bnum;
        while(
				l != null &&
				l.getLink() == null &&
				bnum+1 < lines.size()
			 )
        {
			base=bnum;
			l=(Line) lines.get(++bnum);
        }

        return base;
    }

    protected BlockList makeBlockList(boolean isLeft)
    {
        BlockList blocks=new BlockList();
        int offs;
        int endnum;
        boolean matched;

        // Each block starts right after the previous one ends, so the blocks cover the lines in
        // order without overlap.
        for (offs=0;offs<lines.size();offs=endnum+1)
        {
            if (((Line) lines.get(offs)).getLink() != null)
            {
                endnum=findEndOfMatched(offs);
                matched=true;
            }
            else
            {
                endnum=findEndOfUnmatched(offs);
				matched=false;
            }

           // Passing blocks as parent gives each block its index for prev and next.
           Block b=new Block(lines, offs, endnum, blocks);
           b.setState((matched) ? (Comparison.STATE_SAME) :
                   ((isLeft) ? (Comparison.STATE_LEFTONLY) : (Comparison.STATE_RIGHTONLY)));
	   }

        return blocks;
    }
}
