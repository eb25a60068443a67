package com.allevia.compatibility.pnutsfunctions.utility;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Case-insensitive filename filter that supports only the * wildcard.
 */
class WildCardFilter implements FilenameFilter
{
    String wildPattern = null;
    /**
     * Holds action/operand pairs in sequence. Example: "a*b" becomes (expect a)(find b)(expect
     * nothing).
     */
    Vector pattern = new Vector();
    boolean includeDirectories = false;

    final String FIND = "find"; // find a match for the operand
    final String EXPECT = "expect"; // expect to find the operand here
    final String ANYTHING = "anything"; // match the rest of file name
    final String NOTHING = "nothing"; // expect filename end here

    public WildCardFilter(String wildPattern, boolean includeDirectories)
    {
        this.wildPattern = wildPattern;
        this.includeDirectories = includeDirectories;
        // Both the pattern and the names are lowercased, so matching ignores case.
        String ucwildPattern = wildPattern.toLowerCase();

        // replace ** with * until no ** remains
        int i = ucwildPattern.indexOf("**");
        while (i >= 0)
        {
            // Collapses a run of stars. Example: "a**b" becomes "a*b". This avoids an empty FIND
            // operand.
            ucwildPattern = ucwildPattern.substring(0, i + 1) + ucwildPattern.substring(i + 2);
            i = ucwildPattern.indexOf("**");
        }

        // now convert wildpattern into parts
        // each pattern action is followed by its operand
        StringTokenizer stTokenizer = new StringTokenizer(ucwildPattern, "*", true);
        String token = null; // last token removed
        while (stTokenizer.hasMoreTokens())
        {
            token = stTokenizer.nextToken();
            if (token.equals("*"))
            {
                pattern.addElement(FIND);
                if (stTokenizer.hasMoreTokens())
                {
                    token = stTokenizer.nextToken();
                    pattern.addElement(token);
                }
                else // match last string up to * (which is everything following)
                {
                    // A trailing star matches the rest of the name.
                    pattern.addElement(ANYTHING);
                }
            }
            else // not an "*" is an actual string
            {
                pattern.addElement(EXPECT);
                pattern.addElement(token);
            }
        }
        // An empty pattern leaves token null and throws NullPointerException here. A pattern that
        // does not end in * must match all the way to the end of the name.
        if (!token.equals("*"))
        { // then the closing must fall on the last character
            pattern.addElement(EXPECT);
            pattern.addElement(NOTHING);
        }
    }

    // the FilenameFilter interface, accepts names matching pattern
    public boolean accept(File dir, String name)
    {
        // make sure the directory path ends with a separator
        String aPath = dir.getPath();
        // A separator is added so that new File(aPath, name) resolves inside the directory.
        if (!aPath.endsWith("/") && !aPath.endsWith("\\"))
        {
            aPath = aPath + File.separator;
        }
        // ignore any directories when includeDirectories is false
        if ((new File(aPath, name)).isDirectory() && !includeDirectories)
        {
            return false;
        }
        String lName = name.toLowerCase();
        boolean matchResult = true;

        // loop through the pattern and test
        String actionCode = null;
        String dispatch = null;
        int patternPtr = 0;
        int lNamePtr = 0;
        int i;

        // if we exhaust the pattern then we are finished
        matchLoop: while (patternPtr < pattern.size())
        {
            actionCode = (String)pattern.elementAt(patternPtr++);
            dispatch = (String)pattern.elementAt(patternPtr++);
            if (actionCode.equals(FIND))
            { // find search for possible match on next argument
                if (dispatch.equals(ANYTHING))
                { // no need to search matches anything either much or little
                    break matchLoop; // exit the loop
                }

                // otherwise search for the substring and advance pointer through lName
                i = lName.indexOf(dispatch, lNamePtr);
                if (i < 0)
                { // no match for this actionCode
                    return false;
                }
                else
                {
                    // we had a match so advance the pointer and continue
                    lNamePtr = i + dispatch.length();
                }
            }
            else
            { // actionCode checks for the argument here
                // EXPECT requires the operand to start exactly at the current position.
                if (actionCode.equals(EXPECT))
                {
                    if (dispatch.equals(NOTHING))
                    { // then we expect to be at the end or exit with false
                        if (lNamePtr != lName.length())
                        {
                            matchResult = false;
                        }
                        break matchLoop;
                    }
                    else
                    { // we expect name at current pointer
                        // indexOf searches ahead, and anything other than a hit at lNamePtr is a
                        // mismatch.
                        i = lName.indexOf(dispatch, lNamePtr);
                        if (i != lNamePtr)
                        {
                            return false; // no match
                        }
                        else
                        {
                            lNamePtr = lNamePtr + dispatch.length();
                        }
                    }
                }
            }
        }
        return matchResult;
    }

    // convert back to pattern
    public String toString()
    {
        return wildPattern;
    }

    // more description of the pattern
    public String toPattern()
    {
        StringBuffer result = new StringBuffer();
        // Pairs are read two at a time, which relies on the pattern always holding an even number
        // of elements.
        for (int i = 0; i < pattern.size(); i = i + 2)
        {
            result.append("(");
            result.append((String)pattern.elementAt(i));
            result.append(" ");
            result.append((String)pattern.elementAt(i + 1));
            result.append(") ");
        }
        return result.toString();
    }
}
