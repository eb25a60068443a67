package com.allevia.compatibility.ui.grid;

/**
 * 	 	
	Class that lets you manipulate the Strings wit special delimiters
 * store common and reusable functions 
 * Methods available:
 * - generateRandom()	produce a random number between 0 and max-1, adheres to specifications
 * - Piece variations 	used to manipulate strings using delimiters
 */
public final class DsMisc 
{
	
	/**
	* produce a random number between 0 and max-1, adheres to specifications
	* @param max		limit of the random number generater
	* @return			random number  
	 */
	public static int generateRandom(int max)
	{
		float f = (float) Math.random();
		// Kept so the result can never reach max, even if float rounding gives 1.
		if (f == 1)
			return max - 1;
		else
			return (int)(max * f);
	}
	
	/**
	 * Very first Piece method used to manipulate strings using delimiters
	 * Uses DsMisc Piece with default args of (str, delim, 1, 1) 
	 * @param str		string to split
	 * @param delim		string deljmeter
	 * @return			string splitted
	 */
	public static String Piece(String str, String delim)
	{
		return Piece(str, delim, 1, 1);
	}
	
	/**
	 * Second method similar to the first one but it add an extra argument to customize which portion to get 
	 * of the dilimeter search
	 * Ex: str = 1;2:3;4
	 * 	       Piece(str,":",1) will return "1;2"
	 * 	       Piece(str,";",2) will return "2:3"
	 * 	       Piece(str,";",3) will return 4
	 * @param str		string to split
	 * @param delim		string deljmeter
	 * @param extra1		define where to get 
	 * @return			string splitted
	 */
	public static String Piece(String str, String delim, int extra1)
	{
		return Piece(str, delim, extra1, extra1);
	}

	/**
	 * Third method similar to the first one but it add an extra argument to customize which portion to get 
	 * of the dilimeter search
	 * Ex: str = 1;2:3;4
	 * 	       Piece(str,":",1) will return "1;2"
	 * 	       Piece(str,";",2) will return "2:3"
	 * 	       Piece(str,";",3) will return 4
	 * @param str		string to split
	 * @param delim		string deljmeter
	 * @param extra1		define where to get 
	 * @param extra2		define where to get
	 * @return			string splitted
	 */
	public static String Piece(String str, String delim, int extra1, int extra2) 
	{

	    int startPos = -1;
	    int pos = 0;
	    int count = 0;
	    int endPos = -1;
	    int prevPos = -1;

	    // Short-circuit operators stop before str.length() when str is null, so a null str
	    // returns "". The delim test compares references.
	    if ((str==null)||(delim==null) ||(extra1<1)||(extra2<1)||(str.length()==0)||(delim=="")) 
	   	{
	    	return "";
	    }
	    
	    // A trailing delimiter ensures the last piece also ends on a delimiter. Example: "1;2:3;4"
	    // with ";" becomes "1;2:3;4;".
	    str = str + delim;

	    for(;;) 
	    {
	    	pos = str.indexOf(delim, pos);
	    	if (pos==-1)
	    		break;
	    	count = count+1;

	    	// the piece starts right after the previous delimiter
	    	if (count==extra1)
	    	{
	    		// prevPos is the previous delimiter index (-1 at the start), so the piece begins
	    		// right after that delimiter.
	    		prevPos = (prevPos == -1) ? 0 : prevPos + delim.length();
	    		startPos = prevPos;
	    	}
	    	
	    	if (count==extra2) 
	    	{
	    		endPos = pos;
	    		break;
	    	}
	    	// The search restarts right after the delimiter, so delimiters of
	    	// several characters do not overlap.
	    	prevPos = pos;
	    	pos = pos + delim.length();
	    }

	    if (startPos==-1)
	    	return "";

	    // When extra2 goes beyond the number of pieces, the piece runs to the end, dropping the
	    // added delimiter. If extra2 is less than extra1, startPos stays -1 and "" is returned.
	    if(endPos==-1)
	    	endPos = str.length()-delim.length();

	    // Example: Piece("1;2:3;4", ";", 2) gives pieces 2 to 2, which is "2:3".
	    return str.substring(startPos, endPos);
  }	
	 
  
	/**
	 * First method to extract the first character of a string
	 * Uses strExtract with default args of (str, 1, 1)
	 * @param s 		First string
	 * @return			sub-String of the actual String based on the argument specified
	 */
	public static String strExtract (String s)
	{
		return strExtract(s,1,1);
	}
	
	/**
	 * Second method to extract the character at a given position
	 * Uses DsMisc strExtract with default (str, n, n)
	 * @param s 		First string
	 * @param n			define start and stop position
	 * @return			sub-String of the actual String based on the argument specified
	 */
	public static String strExtract (String s, int n)
	{
		return strExtract(s,n,n);
	}
	
	/**
	 * Third method to extract string from a given start to end position
	 * @param s 		First string
	 * @param start		start position
	 * @param stop 		end position
	 * @return			sub-String of the actual String based on the argument specified
	 */
	
	public static String strExtract (String s, int start, int stop)
	{
		String temp ="";
	
		if ( start < 1 )
			start = 1;
			
		// Positions are 1-based and stop is inclusive. Example: strExtract("abcd", 2, 3) gives
		// substring(1, 3), which is "bc". A null s throws.
		start--;
			
		if ( stop > s.length() )
			stop = s.length();
				
		// After the decrement, start equal to stop yields "". A stop below 1 also gives "",
		// because start is at least 0.
		if ( start > stop ) 
			temp = "";
		else if ( start > s.length() )
			temp = "";
		else
			temp = s.substring(start,stop);
	
		return temp;
    } 
  
}
