/*
 * Wraps a parsed driving document whose root must be a CommandFileDocument element, and returns
 * that root's child nodes in document order, minus text nodes, as command file references.
 */
package com.allevia.admin.common.dbscripting;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CommandFileDocument
{
	private Document cdFileDoc = null;
	
	public CommandFileDocument(Document doc)
		throws Exception
	{
		// The first child node must be the root element, so a leading comment or DOCTYPE node
		// fails this check.
		if (!doc.getFirstChild().getNodeName().equals("CommandFileDocument"))
		{
			String msg = "document was not correct type: " + doc.getNodeName();
			throw new Exception(msg);		
		}
		this.cdFileDoc = doc;
	}

	public List getCommandFileList()
	{
		NodeList kids = cdFileDoc.getFirstChild().getChildNodes();
		List finalNodeList = new ArrayList();
		Node rawNode = null;
		
		// now get the list of nodes as a non zero sized list
		for (int ii = 0; ii < kids.getLength(); ii++)
		{
			rawNode = kids.item(ii);
			
			// Whitespace between elements parses as "#text" nodes; comment nodes are not filtered
			// here.
			if (!(rawNode.getNodeName().equals("#text")))
			{
				finalNodeList.add(finalNodeList.size(), rawNode);
			}
		}
		return finalNodeList;
	}
}
