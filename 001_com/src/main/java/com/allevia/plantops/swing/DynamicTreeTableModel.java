package com.allevia.plantops.swing;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.swing.tree.TreeNode;

/**
 * Tree-table model that reads and writes cells by reflection. Column i calls the public
 * no-argument method named methodNames[i] on the node, and edits call a one-argument method named
 * setterMethodNames[i]. Nodes must be TreeNode instances. The arrays are kept as passed and must
 * cover every column.
 */
public class DynamicTreeTableModel extends AbstractTreeTableModel 
{

	private String[] columnNames ;
	private String[] methodNames ;
	private String[] setterMethodNames ;
	private Class[] cTypes ;

	
	public DynamicTreeTableModel(TreeNode root, String[] columnNames, String[] methodNames, String[] setterMethodNames, Class[] cTypes)
	{
		super(root);
		this.columnNames = columnNames ;
		this.methodNames = methodNames ;
		this.setterMethodNames = setterMethodNames ;
		this.cTypes = cTypes ;
	}

	/*
		TreeModel interface implementation
	*/
	/**
		Returns the number of children of <code>parent</code>.
	*/
	public int getChildCount(Object parent) 
	{
		return ((TreeNode)parent).getChildCount() ;
	}

	public Object getChild(Object parent, int index) 
	{
		return ((TreeNode)parent).getChildAt(index) ;
	}

	public boolean isLeaf(Object node) 
	{
		return ((TreeNode)node).isLeaf() ; 
	}
	
	/*
		TreeTableModel  methods
	*/

	public int getColumnCount()
	{
		// The column count comes from columnNames alone.
		return columnNames.length ;
	}

	public String getColumnName(int column)
	{
		if ( (cTypes != null) && (column >= 0) && (column < cTypes.length))
		{
			return columnNames[column] ;
		}
		
		return null ;
	}

	public Class getColumnClass(int column)
	{
		if ( (cTypes != null) && (column >= 0) && (column < cTypes.length))
		{
			return cTypes[column] ;
		}
		
		return null ;
	}

	public Object getValueAt(Object node, int column)
	{
		// Any failure, such as an unknown method, a bad index or an exception thrown by the
		// getter, gives an empty (null) cell instead of an exception.
		try
		{
			Class nodeClass = node.getClass() ;
			Method getter = nodeClass.getMethod(methodNames[column], null) ;   

			if (getter != null)
			{
				return (getter.invoke( node, null)) ;
			}
			else
			{
				return null ;
			}
		}
		catch( Throwable t)
		{
			return null ;
		}
	
	}


	public boolean isCellEditable(Object node, int column)
	{
		// A column is editable when its setter name is non-null. A null setterMethodNames array
		// makes every column read-only.
		return( (setterMethodNames != null) && (setterMethodNames[column] != null)) ;
	}


	public void setValueAt(Object value, Object node, int column)
	{
		boolean bFlowBlownTree = false ;

		try
		{
			Method[] mlist = node.getClass().getMethods() ;

			// Scans from the end and uses the first one-parameter method with the setter name.
			// With overloads, which one wins depends on getMethods() order, which is unspecified.
			for ( int index = mlist.length-1 ; index >= 0; -- index)
			{
				Method m = mlist[index] ;

				if ( (m.getName().equals(setterMethodNames[column])) &&
					( (m.getParameterTypes() != null) && 
					(m.getParameterTypes().length == 1)) )
				{

					Class paramType = m.getParameterTypes()[0] ;
					Object blowndata = value ;

					if ( !paramType.isInstance(value))
					{
						// convert the value through a String constructor of the parameter type
						if ( (value instanceof String) &&
							(((String)value).length() == 0))
						{
							// An empty string from the editor clears the value by passing null.
							blowndata = null ;
						}
						else
						{						
							// Otherwise the parameter type needs a public String constructor. For
							// example, an Integer parameter turns "42" into new Integer("42"). A
							// type without one throws here and the edit is dropped.
							Constructor c = paramType.getConstructor( new Class[] { String.class }) ;
							if ( c != null)
							{
								Object[] ctorargs = { value } ;
								blowndata = c.newInstance(ctorargs) ;
							}
							else
							{
								blowndata = null ;
							}
						}
					}

					m.invoke( node, blowndata) ;

					// success
					bFlowBlownTree = true ;
					break ;
				}
			}
		}
		catch( Throwable t)
		{
			// Failures are only printed, and no change event is fired.
			System.out.println( "exception: " + t) ;
		}
		
		if ( bFlowBlownTree)
		{
			// Listeners get the parent's path and the node's index within that parent.
			TreeNode parent = ((TreeNode)node).getParent() ;
			fireTreeNodesChanged(this,getPathToRoot(parent),
				new int[] { getIndexOfChild(parent, node)},
				new Object[] {node});
		}
	}
	
	public TreeNode[] getPathToRoot(TreeNode aNode) 
	{
		return getPathToRoot(aNode, 0);
    }


    /* Builds the parents of node up to and including the root node,
     * where the original node is the last element in the returned array.
     * The length of the returned array gives the node's depth in the
     * tree.
     *
     * @param aNode the TreeNode to get the path for
     * @param depth an int giving the number of steps already taken towards
     *        the root (on recursive calls), used to size the returned array
     * @return an array of TreeNodes giving the path from the root to the
     *         specified node 
     */
    private TreeNode[] getPathToRoot( TreeNode aNode, int depth) 
	{
        TreeNode[] retNodes;
        /* Check for null, in case someone passed in a null node, or
           they passed in an element that isn't rooted at root. */
        if (aNode == null) 
		{
            // A null at the start returns null. A null reached while walking up, for a node not
            // under root, ends the path at the topmost ancestor instead of at root.
            if (depth == 0)
                return null;
            else
                retNodes = new TreeNode[depth];
        }
        else 
		{
            depth++;
            if (aNode == root)
                retNodes = new TreeNode[depth];
            else
                retNodes = getPathToRoot(aNode.getParent(), depth);
            // Fills slots on the way back from the recursion. Example: for root R, then A, then B,
            // the depths are 1, 2 and 3, R allocates length 3, and the slots become [R, A, B].
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }
	
}
