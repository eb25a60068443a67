package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Treeview object that can be used in ActiveBatch.
 *
 * <P>The treeview object is a tree structure type of object
 * that can be used to represent hierarchical information in
 * such a wau that users can expand or collapse nodes to view there
 * contents.
 * </P>
 *
 * <P>The treeview can contain sub-objects, which are - TreeNode.
 * </P>
 *
 * <P>A tree node is a single node object within the tree view.
 * When a new tree view is added to you custom page, add your
 * various tree nodes to the tree view.
 * The various nodes can have children and the children
 * can have children too.
 * </P>
 *
 * <PRE>
 * TreeView tree = new TreeView();
 * tree.setName("myTree");
 * tree.setLocation(100,100);
 * tree.setSize(150,480);
 * customPage.add(tree);
 * </PRE>
 *
 * @see TreeNode
 */
public class TreeView extends TextBase implements
  TreeExpansionListener, TreeSelectionListener, CellEditorListener {

    //
    // Scripting Events
    //

    public static final String CHECKED = "checked";
    public static final String CLICK = "click";
    public static final String COLLAPSED = "collapsed";
    public static final String DOUBLE_CLICK = "doubleClick";
    public static final String EXPANDED = "expanded";
    public static final String LABEL_EDITED = "labelEdited";
    public static final String SELECTED = "selected";
  /**
   * Orders nodes by toString, ignoring case. A null node makes compare throw.
   */
  public static final Comparator NODE_SORTER = new Comparator() {

    public int compare(Object o1, Object o2) {
      return o1.toString().compareToIgnoreCase(o2.toString());

    }
  } ;

  /**
   * Order and content of this array are what getEvents returns to the scripting layer. The two
   * property-changed names have no local constant.
   */
  private static final String[] events = {
    CHECKED, CLICK, COLLAPSED, DOUBLE_CLICK, EXPANDED,
    "formPropertyChanged", "globalPropertyChanged",
    LABEL_EDITED, SELECTED};

    private JScrollPane mScrollPane;
    private JTree mTree; //The wrapped object.
    private transient int mDefaultRowHeight;
    private TreeNode mHiddenRoot;
    private DsTreeCellRenderer mRenderer;
    private DefaultTreeCellEditor mEditor;
    /**
     * Static, so setPathSeparator changes the separator for every TreeView in the process. It
     * starts as the platform file separator.
     */
    private static String mPathSeparator = java.io.File.separator;
    private boolean mEnableCheckboxes = false;
    private boolean mShowLines = true;
    private boolean mShowRootLines = true;
    private boolean mSorted = false;
    private boolean mScrollable = true;

    //Internal variables.
    private boolean enabled = true;
    private boolean mShowPlusMinus = true;

    private TreeNode hiddenRoot;

    private int delta = 0; //Used to enlarge the rows.
    private int rowHeight; //Desired height of rows.
    private int roundBorderSize = 0;
    private Color roundBorderColor = Color.BLACK;
    private int borderStyle;

    /*********************
     * TreeView Object *
     ********************/

    /**
     * Default constructor.
     */
    public TreeView() {

      // Invisible root whose children are the user's top-level nodes; addNode, insertNode,
      // removeAll and getNode all work on its child list.
      mHiddenRoot = new TreeNode(this);
      mTree = new JTree(mHiddenRoot);
      mScrollPane = new TreeScrollPane(mTree);
      mScrollPane.setFocusable(false);
      mScrollPane.getViewport().add(mTree);
      mTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      mTree.setShowsRootHandles(true);
      // With the root hidden, showsRootHandles above still gives top-level nodes their own expand
      // handles.
      mTree.setRootVisible(false);
      mTree.setEditable(false);
      // Captured before any font is applied, so setFont_ can compare later font heights against
      // the look-and-feel default.
      mDefaultRowHeight = mTree.getRowHeight();

      mRenderer = new DsTreeCellRenderer(this);
      mTree.setCellRenderer(mRenderer);
      mEditor = new DefaultTreeCellEditor(mTree, new DefaultTreeCellRenderer());
      mTree.setCellEditor(mEditor);
      mEditor.addCellEditorListener(this);
      mTree.addMouseListener(new NodeSelectionListener(mTree));
      mTree.addTreeExpansionListener(this);
      mTree.addTreeSelectionListener(this);

      mScrollPane.setBackground(com.allevia.compatibility.ui.Color.WHITE);
      mScrollPane.setFocusable(false);
      mScrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));

      // Keyboard focus with nothing selected picks row 0. Because the root is hidden, row 0 is the
      // first top-level node.
      mTree.addFocusListener(new FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          if(mTree.getSelectionPath() == null)
            mTree.setSelectionRow(0);
        }
        public void focusLost(FocusEvent e) {}

      });

      // A default preferred size.
      setPreferredSize(new Dimension(50,50));
    }

    /**
     * Tree collapsed event.
     * @param treeExpansionEvent The tree expansion event object.
     */
    public void treeCollapsed(TreeExpansionEvent treeExpansionEvent) {
      TreeNode node = null;
      TreePath path = treeExpansionEvent.getPath();
      if (path != null)
        node = (TreeNode)path.getLastPathComponent();
      TreeViewEvent evt = new TreeViewEvent(node);
      fireEvaluateScript(COLLAPSED, new ScriptArgument[]
          {new ScriptArgument("TreeViewEvent", evt)});
    }

    /**
     * Node (TreeView) expanded event.
     *
     * @param treeExpansionEvent event object.
     */
    public void treeExpanded(TreeExpansionEvent treeExpansionEvent) {
      TreeNode node = null;
      TreePath path = treeExpansionEvent.getPath();
      if (path != null)
        node = (TreeNode)path.getLastPathComponent();
      TreeViewEvent evt = new TreeViewEvent(node);
      fireEvaluateScript(EXPANDED, new ScriptArgument[]
          {new ScriptArgument("TreeViewEvent", evt)});
    }

    /**
     * Changed TreeView selection.
     *
     * @param treeSelectionEvent event object.
     */
    public void valueChanged(TreeSelectionEvent treeSelectionEvent) {
      // getPath is the first path in the event, whether it was added or removed. The event
      // therefore also fires when the selection is cleared, and reports the node that lost
      // selection.
      TreePath tp = treeSelectionEvent.getPath();
      TreeNode n = (TreeNode)tp.getLastPathComponent();
      TreeViewEvent evt = new TreeViewEvent(n);
      fireEvaluateScript(SELECTED, new ScriptArgument[]
          {new ScriptArgument("TreeViewEvent", evt)});
    }

    /**
     * Edit canceled.
     *
     * @param changeEvent event object.
     */
    public void editingCanceled(ChangeEvent changeEvent) {
      if(getSelectedNode() != null && mEditor.getCellEditorValue()!=null) {
        TreeNode node = getSelectedNode();
        Object nodeText = mEditor.getCellEditorValue();
        //If there is text for the editor AND it is not equal to the node's text...
        if (!nodeText.toString().equals(node.getUserObject()))
        {
          node.setUserObject(mEditor.getCellEditorValue());
          String newLabel = node.getText();
          NodeLabelEditEvent evt = new NodeLabelEditEvent(node,newLabel);
          // Editing is not always followed by a stopped event,
          // so the changed label is handled here as well.

          if (!isWeb())
            fireEvaluateScript(LABEL_EDITED, new ScriptArgument[]
              {new ScriptArgument("NodeLabelEditEvent", evt)});
        }
      }
    }

    /**
     * Edit stopped.
     *
     * @param changeEvent Event object.
     */
    public void editingStopped(ChangeEvent changeEvent) {
      String newText = null;
      TreeNode node = getSelectedNode();
      if(node!=null)
        newText = node.getText();
      // The node may be null here when nothing is selected. The event then carries a null node and
      // null text.
      NodeLabelEditEvent evt = new NodeLabelEditEvent(node,newText);

      if (!isWeb())
        fireEvaluateScript(LABEL_EDITED, new ScriptArgument[]
            {new ScriptArgument("NodeLabelEditEvent", evt)});
    }

    /**
     * Get the enabled state of this treeview for internal purposes.
     *
     * @return <B>boolean</B> Whether we are enabled or not.
     */
    protected boolean getEnabled_() {
      return this.enabled;
    }

    /**
     * Start the treeview.
     *
     * @param web Whether this is a web browser context.
     */
    protected void start_(boolean web) {
        setWeb(web);
    }

    protected void stop_() { }

    /**
     * Adds a key listener to the tree and the container object for the tree.
     *
     * @param kl The ActiveElement KeyListener.
     */
    public void addKeyListener(KeyListener kl) {
        super.addKeyListener(kl);
        mTree.addKeyListener(kl);
    }

    /**
     * Removes a key listener from the tree and removes the corresponding
     * ActiveElement KeyListener.
     *
     * @param kl The ActiveElement KeyListener to remove.
     */
    public void removeKeyListener(KeyListener kl) {
        super.removeKeyListener(kl);
        mTree.removeKeyListener(kl);
    }

    public String getBaseName() { return "treeview"; }

    /**
     * Get a list of the events.
     *
     * @return String list of events.
     */
    public String[] getEvents() {
        return events;
    }

    /**
     * Get checked state event script.
     *
     * @return String cript text retrieved.
     */
    public String getCheckedScript() {
        return retrieve(CHECKED);
    }

    /**
     * Set checked state event script.
     *
     * @param text Text to set as script content.
     */
    public void setCheckedScript(String text) {
        put(CHECKED, text);
    }

    /**
     * Get click event script.
     *
     * @return String script text retrieved.
     */
    public String getClickScript() {
        return retrieve(CLICK);
    }

    /**
     * Set click event script.
     *
     * @param text Text to set as script content.
     */
    public void setClickScript(String text) {
        put(CLICK, text);
    }

    /**
     * Collapsed event script.
     *
     * @return String script text retrieved.
     */
    public String getCollapsedScript() {
        return retrieve(COLLAPSED);
    }

    /**
     * Set collapsed event script.
     *
     * @param text Text to set as script content.
     */
    public void setCollapsedScript(String text) {
        put(COLLAPSED, text);
    }

    /**
     * Get double click event script.
     *
     * @return String script text retrieved.
     */
    public String getDoubleClickScript() {
        return retrieve(DOUBLE_CLICK);
    }

    /**
     * Set dobule click event script.
     *
     * @param text Text to set as script content.
     */
    public void setDoubleClickScript(String text) {
      put(DOUBLE_CLICK, text);
    }

    /**
     * Get expanded event script.
     *
     * @return String script text retrieved.
     */
    public String getExpandedScript() {
      return retrieve(EXPANDED);
    }

    /**
     * Set expanded event script.
     *
     * @param text Text to set as script content.
     */
    public void setExpandedScript(String text) {
      put(EXPANDED, text);
    }

    /**
     * Label edited event script.
     *
     * @return String script text retrieved.
     */
    public String getLabelEditedScript() {
      return retrieve(LABEL_EDITED);
    }

    /**
     * Set label edited event script.
     *
     * @param text Text to set as script content.
     */
    public void setLabelEditedScript(String text) {
      put(LABEL_EDITED, text);
    }

    /**
     * Get selected node event script.
     *
     * @return String script text retrieved.
     */
    public String getSelectedScript() {
      return retrieve(SELECTED);
    }

    /**
     * Set selected node event script.
     *
     * @param text Text to set as script content.
     */
    public void setSelectedScript(String text) {
      put(SELECTED, text);
    }

    /**
     * JTree focused.
     *
     * @return Boolean value.
     */
    protected boolean getFocused_() {
        return mTree.hasFocus();
    }

    /**
     * A tree view has no text of its own.
     *
     * @return Null.
     */
    protected String getText_() {
        return null;
    }

    /**
     * Sets Focus on the treeview.
     *
     * @return Whether or not the focus was set.
     */
    protected boolean focus_() {
        mTree.requestFocus();
        return mTree.hasFocus();
    }

    /**
     * Repaint the JTree.
     */
    protected void repaint_() {
        mTree.repaint();
    }

    /**
     * Select the tree of the treeview.
     */
    protected void select_() {
        mTree.requestFocus();
    }

    /**
     * Sets the background colour for the tree.
     * This actually ends up being the background of the scrollpane and JTree.
     *
     * @param c Desired background colour.
     */
    protected void setBackColor_(Color c) {
        mScrollPane.setBackground(c);
        mTree.setBackground(c);
        if (mRenderer != null) mRenderer.setBackground(c);
        mTree.repaint();
    }

    /**
     * Set the enabled state of the object.
     * If the parent is disabled, the treeview stays disabled.
     *
     * @param enabled Enabled state to set.
     */
    protected void setEnabled_(boolean enabled) {
      this.enabled = enabled;
      // The requested state is always stored, but the widgets are enabled only while the parent is
      // enabled. A later enable of the parent can then use the stored value.
      if (isParentEnabled()) { //Parent must be enabled.
        mScrollPane.setEnabled(enabled);
        mTree.setEnabled(enabled);
      } else {
        mScrollPane.setEnabled(false);
        mTree.setEnabled(false);
      }
  }

    protected void enable() {
        mScrollPane.setEnabled(true);
        mTree.setEnabled(true);
    }

    protected void disable() {
        mScrollPane.setEnabled(false);
        mTree.setEnabled(false);
    }

    /**
     * Set the treeview font.
     *
     * @param font Desired font.
     */
    protected void setFont_(java.awt.Font font) {
      mScrollPane.setFont(font);
      if (mRenderer != null) mRenderer.setFont(font);

      // Worked numbers, with a default row height of 16. Desired 24 and font 18 give delta 6 and
      // rows 18+6=24. Desired 20 and font 12 give delta 4 and rows 16+4=20. With no desired height
      // set (0), delta is 0 and rows take the larger of font height and default.
      int fontHeight = mTree.getFontMetrics(font).getHeight();
      //If the desired height is above the font height and the font is at least the default height,
      //pad the font height up to the desired height.
      if (rowHeight > fontHeight && fontHeight >= mDefaultRowHeight)
          delta = rowHeight - fontHeight;
      //Else if the desired height is above the default and the default is larger than
      //the new font size, pad the default height up to the desired height.
      else if (rowHeight > mDefaultRowHeight && mDefaultRowHeight > fontHeight)
          delta = rowHeight - mDefaultRowHeight;
      //Otherwise no extra height.
      else
          delta = 0;

      //If the font height is bigger than the default, then set the row height to the fontsize.
      if (fontHeight > mDefaultRowHeight) mTree.setRowHeight(fontHeight + delta);
      else mTree.setRowHeight(mDefaultRowHeight + delta);
      // Applied after the row height so the tree lays out with both the new font and the new
      // height.
      mTree.setFont(font);
    }

    /**
     * Set the foreground colour for the treeview.
     *
     * @param c Desired colour.
     */
    protected void setForeColor_(Color c) {
      mScrollPane.setForeground(c);
      mTree.setForeground(c);
      mRenderer.setForeground(c);
    }

    /**
     * This is null for now.
     *
     * @param text Dummy text.
     */
    protected void setText_(String text) { }

    /**
     * Set up the tooltip text.
     *
     * @param text Text of the tooltip.
     */
    protected void setToolTipText_(String text) {
      mScrollPane.setToolTipText(text);
      mTree.setToolTipText(text);
    }

    /**
     * Set the visible state for the treeview.
     *
     * @param v Visible state.
     */
    protected void setVisible_(boolean v) {
        mScrollPane.setVisible(v);
        mTree.setVisible(v);
    }

    /**
     * Get the scroll pane that wraps the tree.
     *
     * @return Object The scroll pane.
     */
    public Object getNativeComponent() {
        return mScrollPane;
    }

    /**
    * Sets the desired row height for the tree.
   *
    * @param height Desired row height.
    */
    public void setRowHeight(int height) {
      rowHeight = height;
      // setRowHeight has no sizing logic of its own. It relies on setFont reaching setFont_, which
      // recomputes delta from the new rowHeight.
      setFont(getFont()); // Re-set the font, as this does the calculations for a row height.
    }

    /**
   * Gets the row height.
   *
   * @return int Row height.
   */
  public int getRowHeight() { return mTree.getRowHeight(); }

  /**
   * Get the row height delta.
   *
   * This is the extra height in pixels added to the font height or the
   * default row height so that rows reach the desired row height.
   *
   * @return int Delta value.
   */
    protected int getDelta(){ return delta; }

    /**
     * Adds a new node, with the specified text, as a root node of the tree view.
     *
     * @param text Text of the node.
     * @return TreeNode New root node.
     */
    public TreeNode addNode(String text){
      TreeNode node = new TreeNode(text);
      node.setTreeView(this);
      addNode(node);
      return node;
    }

    /**
     * Adds a new node, with the specified text and icon, as a root node of the tree view.
     *
     * @param text Text of the node.
     * @param icon Picture of the node.
     * @return TreeNode New root node.
     */
    public TreeNode addNode(String text, ImageIcon icon){
      TreeNode node = new TreeNode(text, icon);
      node.setTreeView(this);
      addNode(node);
      return node;
    }

    /**
     * Adds a new node as a root node of the tree view.
     *
     * @param root root node.
     */
    public void addNode(TreeNode root){
      checkNode(root);
      mHiddenRoot.insert(root, mHiddenRoot.getChildCount());
      forceCorrectRedraw();
    }
    /**
     * Rejects a node that equals an existing top-level node, using equals. Only top-level nodes
     * are checked, not deeper ones. An empty tree accepts any node.
     */
    private void checkNode(TreeNode root) {
      TreeNode[] nodes = getNodes();
      if (nodes == null || nodes.length == 0)
        return;
      for (int i = 0; i < nodes.length; i++) {
        if (nodes[i].equals(root))
          throw new IllegalArgumentException("Cannot add same root node to a tree");
      }
    }

    /**
     * Collapses all child nodes.
     */
    public void collapseAll(){
      // getRowCount is read on every pass. Collapsing row i hides its descendants, so the next
      // index is the following visible row and hidden descendants are never visited.
      for (int i = 0; i < mTree.getRowCount(); i++)
        mTree.collapseRow(i);
    }

  /**
   * Disposes of the tree view. Does nothing for a tree view.
   */
  public synchronized void dispose() {
  }

    /**
     * Expands all child nodes.
     */
    public void expandAll(){
      // getRowCount is read on every pass, so rows revealed by expanding row i are visited later
      // in the same loop. Nested nodes are therefore expanded too.
      for (int i = 0; i < mTree.getRowCount(); i++)
        mTree.expandRow(i);
    }

    /**
     * Get the border style: 0 none, 1 line, 2 lowered bevel, 3 raised bevel, 4 rounded.
     *
     * @return Border style.
     */
    public int getBorderStyle() {
      // Maps the live border back to a style number. A bevel that is neither lowered nor raised,
      // and any unlisted border type, report 0.
      Border b = mScrollPane.getBorder();
      int style = BorderStyle.NONE;
      if (b instanceof EmptyBorder) {
        style = BorderStyle.NONE;
      } else if (b instanceof LineBorder) {
        style = BorderStyle.FIXED_SINGLE;
      } else if (b instanceof BevelBorder) {
        BevelBorder b2 = (BevelBorder) b;
          if (b2.getBevelType() == BevelBorder.LOWERED)
              style = BorderStyle.FIXED_3D;
        else if (b2.getBevelType() == BevelBorder.RAISED)
          style = BorderStyle.RAISED_3D;
      } else if (b instanceof RoundBorder) {
        style = BorderStyle.ROUND;
      }
      return style;
    }

    /**
     * Gets the number of nodes.
     *
     * @return int Number of nodes.
     */
    public int getNodeCount(){ return getNodeCount(false); }

    public int getNodeCount(boolean includeHidden) {
      return mHiddenRoot.getNodeCount(includeHidden);
    }

  /**
   * Not used in this implementation of a tree view.
   *
   * @return boolean Always false.
   */
  public boolean getHideSelection(){ return false; }

  /**
   * There is no indentation for this tree based on the indent value.
   *
   * @return int Zero.
   */
    public int getIndent(){ return 0; }

    /**
     * Gets the root node for this tree at the specified index.
     *
     * @param index Integer value.
     * @return TreeNode Root TreeNode.
     */
    public TreeNode getNode(int index) {
      TreeNode node = null;
      // A child may be a plain Swing node. It is then wrapped in a new TreeNode, so repeated calls
      // do not return the same object for it.
      javax.swing.tree.TreeNode n = mHiddenRoot.getChildAt(index);
      if (n instanceof TreeNode) {
        //If we have the right object, return it.
        node = (TreeNode)n;
      } else {
        node = new TreeNode(n); //Otherwise, make a new object.
      }
      return node;
    }

    /**
     * Gets an array of the root nodes for this tree.
     *
     * @return TreeNodes<B>[]</B> Array of root TreeNodes objects.
     */
    public TreeNode[] getNodes() {
        // The count excludes hidden nodes (getNodeCount(false)) and is read again on each pass of
        // the loop.
        TreeNode[] nodes = new TreeNode[getNodeCount()];
        for (int i = 0; i < getNodeCount(); i++)
            nodes[i] = getNode(i);
        return nodes;
    }

    /**
     * Gets the path separator.
     *
     * @return Separator character.
     */
    public String getPathSeparator(){
      return mPathSeparator;
    }

    /**
     * Indicates whether plus and minus signs appear between root nodes.
     *
     * @return boolean True if the plus and minus signs appear between root nodes.
     */
    public boolean getShowPlusMinus(){
    return mShowPlusMinus;
  }

    /**
     * Gets whether the treeview has checkboxes.
     */
    public boolean getCheckBoxes() {
      return mEnableCheckboxes;
    }

    /**
     * Parent method to set the size of the round corner in this tree view.
     *
     * @param r Int value.
     */
    public void setRoundBorderSize(int r) {
      // Negative sizes are ignored without a property event. The live border is updated only when
      // the round style is active, otherwise the value waits for setBorderStyle(4).
      if (ErrorHandling.isNegative(r)) {return;}
      int old = getRoundBorderSize();
      roundBorderSize = r;

      if (mScrollPane.getBorder() instanceof RoundBorder)
      {
        ((RoundBorder)mScrollPane.getBorder()).setRadius(r);
        mScrollPane.revalidate();
      }
      repaint(mScrollPane);
      firePropertyChange("roundBorderSize", old, roundBorderSize);
    }

    /**
     * Parent method to set the color of the round corner in this tree view.
     * @param c Color to change.
     */
    public void setRoundBorderColor(Color c) {
      Color old = getRoundBorderColor();
      roundBorderColor = c;

      if (mScrollPane.getBorder() instanceof RoundBorder)
      {
        ((RoundBorder) mScrollPane.getBorder()).setPaint(c);
      }
      repaint(mScrollPane);
      firePropertyChange("roundBorderColor", old, roundBorderColor);
    }

    /**
     * Get the size for the real size of rounded corner.
     * @return int Rounded corner size.
     */
    public int getRoundBorderSize(){return roundBorderSize;}

    /**
     * Get the color of the rounded corner.
     * @return Color Color of the round corner.
     */
    public Color getRoundBorderColor(){return roundBorderColor;}

  /**
     * Gets whether the tree will show lines.
     *
     * @return boolean Whether the tree will show lines.
     */
    public boolean getShowLines(){
    return mShowLines;
  }

    /**
     * Gets whether the tree will show root lines.
     *
     * @return boolean Whether the tree will show root lines.
     */
    public boolean getShowRootLines(){
      return mShowRootLines;
    }

    /**
     * Gets whether the tree is sorted.
     *
     * @return boolean Whether the tree is sorted.
     */
    public boolean getSorted(){
      return mSorted;
    }

    /**
     * Gets whether labels on the tree are editable.
     *
     * @return boolean Whether labels on the tree are editable.
     */
    public boolean getLabelEdit(){
      return mTree.isEditable();
    }

    /**
     * Gets whether the components that display the tree will display scrollbars.
     *
     * @return boolean Whether the components that display the tree will display scrollbars.
     */
    public boolean getScrollable(){
      return mScrollable;
    }

    /**
     * Gets the selected node.
     *
     * @return TreeNode The selected node.
     */
    public TreeNode getSelectedNode() {
      TreeNode node = null;
      TreePath tp = mTree.getSelectionPath();
      if (tp != null)
        node = (TreeNode)tp.getLastPathComponent();
      return node;
    }

  /**
   * Gets the first visible node.
   *
   * @return The top-level node.
   **/
  public TreeNode getTopNode(){
    return (TreeNode)mHiddenRoot.getFirstNode();
  }

  /**
   * Not used in this implementation of a tree view.
   *
   * @return boolean Not used - always false.
   */
    public boolean getHotTracking(){
      return false;
    }

    /**
     * Not used in this implementation of a tree view.
     *
     * @return int Always zero.
     */
    public int getVisibleCount() {
      return 0;
    }

  /**
   * Adds a tree node object in a tree view object.
   *
   * @param index Index of tree node.
   * @param node Node object to insert.
   */
  public void insertNode(int index, TreeNode node){
    checkNode(node);
    mHiddenRoot.insert(node, index);
    forceCorrectRedraw();
  }

    /**
     * Removes all nodes.
     */
    public void removeAll() {
      mHiddenRoot.removeAll();
      forceCorrectRedraw();
    }

  /**
   * Not used in this implementation of a tree view.
   */
    public void resetIndent(){ }

    /**
     * Sets the border style. See the related constants for valid values.
     *
     * @param borderStyle Style to set.
     */
    public void setBorderStyle(int borderStyle) {
      // Out-of-range styles are rejected before the border is touched, so the switch sees only 0
      // to 4.
      BorderStyle.checkValid(borderStyle);

      int oldStyle = getBorderStyle();
      switch (borderStyle) {
      case BorderStyle.NONE:
        mScrollPane.setBorder(BorderFactory.createEmptyBorder());
        break;
      case BorderStyle.FIXED_SINGLE:
        mScrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        break;
      case BorderStyle.FIXED_3D:
        mScrollPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        break;
      case BorderStyle.RAISED_3D:
        mScrollPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        break;
      case BorderStyle.ROUND:
        // The round border is built from the stored size and colour. Values set while another
        // style was active take effect here.
        mScrollPane.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
        break;
      }

      this.borderStyle = borderStyle;
      mScrollPane.revalidate();
      repaint(mScrollPane);
      firePropertyChange("borderStyle", oldStyle, borderStyle);
    }

    /**
     * Parent method to check whether this object can draw a
     * rounded corner border.
     *
     * @return True if this object can draw a rounded corner border.
     */
    public boolean canRound() {
      boolean round = false;
      if (getBorderStyle() == BorderStyle.ROUND)
        round = true;

      return round;
    }

  /**
   * Sets whether the tree will hide the selection when the tree loses focus.
   *
   * @param hide Hide selection.
   */
  public void setHideSelection(boolean hide){
    boolean oldHide = getHideSelection();
    // Only a property event fires. getHideSelection always returns false, so the stored value
    // never changes.
    firePropertyChange("hideSelectioni", oldHide, hide);
  }

  /**
   * Not used in this implementation of a tree view.
   *
   * @param indent Indentation level.
   */
  public void setIndent(int indent){
    int oldIndent = getIndent();
    firePropertyChange("indent", oldIndent, indent);
  }

  /**
   * Places the tree node object at the given index.
   *
   * @param index Index of the new node.
   * @param node TreeNode object to set as the new node.
   */
  public void setNode(int index, TreeNode node){
    mHiddenRoot.setNode(index, node);
  }

    /**
     * Creates a new set of root nodes.
     *
     * @param nodes Array of nodes to sets as root nodes.
     */
    public void setNodes(TreeNode[] nodes) {
        mHiddenRoot.setNodes(nodes);
    }

  /**
   * Sets the path separator.
   *
   * @param pathSeparator New path separator to set.
   */
  public void setPathSeparator(String pathSeparator){
    String old = getPathSeparator();
    mPathSeparator = pathSeparator;
    firePropertyChange("pathSeparator", old, pathSeparator);
  }

  /**
   * Indicates whether plus and minus signs appear between root nodes.
   *
   * @param show Whether to show these signs or not.
   */
    public void setShowPlusMinus(boolean show){
      boolean old = getShowPlusMinus();
        mShowPlusMinus = show;
      firePropertyChange("showPlusMinus", old, show);
    }

  /**
   * Display the tree with checkboxes.
   *
   * @param checkBoxes The ability of the Tree to display check boxes.
     */
  public void setCheckBoxes(boolean checkBoxes) {
      boolean old = getCheckBoxes();
      mEnableCheckboxes = checkBoxes;
      mTree.repaint();
    firePropertyChange("checkBoxes", old, checkBoxes);
  }

  /**
   * Indicates whether lines show between nodes.
   *
   * @param showLines Whether to show these lines or not.
   */
    public void setShowLines(boolean showLines){
      boolean old = mShowLines;
      mShowLines = showLines;
      mTree.putClientProperty("JTree.lineStyle", (showLines ? "Angled" : "None"));
      forceCorrectRedraw();
      firePropertyChange("showLines", old, showLines);
    }

    /**
     * Indicates whether lines show between root nodes.
     *
     * @param showRootLines Whether to show the lines or not.
     */
    public void setShowRootLines(boolean showRootLines){
      boolean old = mShowRootLines;
      mShowRootLines = showRootLines;
      firePropertyChange("showRootLines", old, showRootLines);
    }

    /**
     * Indicates whether the tree is sorted.
     *
     * @param sorted Whether to sort or not.
     */
    public void setSorted(boolean sorted){
      boolean old = getSorted();
      mSorted = sorted;
      firePropertyChange("sorted", old, sorted);
    }

    /**
     * Indicates whether the labels will be editable.
     *
     * @param labelEdit Whether the labels are editable or not.
     */
    public void setLabelEdit(boolean labelEdit) {
      boolean old = getLabelEdit();
      mTree.setEditable(labelEdit);
      // Turning editing on reinstalls mEditor, replacing any cell editor set on the JTree from
      // outside. Turning it off leaves the editor in place.
      if (labelEdit == true) {
        mTree.setCellEditor(mEditor);
      }
      firePropertyChange("labelEdit", old, labelEdit);
    }

    /**
     * Indicates whether the tree will make scrollbars appear automatically.
     *
     * @param scrollable Scroll bars will appear when you set this value to true and will always remain off
     *                   when set to false.
     */
    public void setScrollable(boolean scrollable){
      boolean old = getScrollable();
      mScrollable = scrollable;
      if (scrollable) {
        mScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        mScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      } else {
        mScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        mScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      }
      firePropertyChange("scrollable", old, scrollable);
    }

    /**
     * Selects the given TreeNode object, or clears the selection if it is null.
     *
     * @param node TreeNode to select.
     */
    public void setSelectedNode(TreeNode node){
      if(node == null){
        mTree.clearSelection();
        return;
      }

      DefaultTreeModel model = (DefaultTreeModel)mTree.getModel();
      // Builds the path from the model root down to the node. The node must belong to this tree's
      // model for the selection to show.
      TreePath path= new TreePath(model.getPathToRoot(node));
      mTree.setSelectionPath(path);
    }

  /**
   * Not used in this implementation of a tree view.
   *
   * @param hotTrack Whether hot tracking.
   */
  public void setHotTracking(boolean hotTrack){}

  /**
   * @return The underlying JTree object
   */
  public JTree getJTree() {
    JTree tree = null;
    tree = mTree;
    return tree;
  }

  /**
   * Designed to stop the tree re-drawing and reloading, Not used in this class.
   */
  public void beginUpdate(){
  }

  /**
   * Designed to start the tree re-drawing and reloading, Not used in this class.
   */
  public void endUpdate(){
  }

  /**
   * Returns a reference to a node at the specified pixel location in a TreeView control.
   *
   * @param x X pixel location.
   * @param y y pixel location.
   * @return TreeNode Found at pixel.
   */
  public TreeNode getNodeAt(int x, int y) {
    TreeNode fnode = null;
      // getRowForLocation returns -1 outside any row, which is why only non-negative rows are
      // looked up.
      int row = mTree.getRowForLocation(x,y);
      if(row>=0) {
        TreePath tp = mTree.getPathForRow(row);
        fnode = (TreeNode)tp.getLastPathComponent();
      }

    return fnode;
  }

  /**
   * Returns a reference to a node at the specified pixel location in a TreeView control.
   *
   * @param xy Point represents the X and Y pixel location.
   * @return TreeNode Found at pixel.
   */
  public TreeNode getNodeAt(Point xy) { return getNodeAt(xy.x,xy.y); }

  /**
   * Nodes are inserted and removed on mHiddenRoot directly, without model events. reload makes the
   * JTree rebuild its rows from the model, which collapses any expanded nodes.
   */
  private void forceCorrectRedraw() {
    DefaultTreeModel model = (DefaultTreeModel)mTree.getModel();
    model.reload();
  }
    /** TreeView's scroll pane class, clipped to a round border when one is set.
     *
     */
    class TreeScrollPane extends JScrollPane {
        public TreeScrollPane(Component view) {
            super(view);
        }

        /**
         * Clipping applies only to an opaque pane with a round border of positive radius.
         * Otherwise painting is left unchanged so square corners are filled.
         */
        private boolean doClip() {
            return isOpaque() && getBorder() instanceof RoundBorder &&
                    ((RoundBorder) getBorder()).getRadius() > 0;
        }

        private Shape getClip() {
            return ((RoundBorder) getBorder()).getClip(this);
        }

        protected void paintComponent(java.awt.Graphics g) {
            if (doClip()) {
                // The clip is set on a copy so it does not leak into the caller's Graphics. The
                // copy is disposed after painting.
                java.awt.Graphics2D g2D = (Graphics2D) g.create();
                g2D.clip(getClip());
                super.paintComponent(g2D);
                g2D.dispose();
            } else {
                super.paintComponent(g);
            }
            setGraphics(g);
        }

    }
     class NodeSelectionListener extends MouseAdapter {
          JTree tree;

          NodeSelectionListener(JTree tree) {
              this.tree = tree;
          }

          public void mouseClicked(MouseEvent e) {
              int x = e.getX();
              int y = e.getY();
              int row = tree.getRowForLocation(x, y);
              // A click outside any row gives row -1, and getPathForRow then yields null, which
              // the next check skips.
              TreePath tp = tree.getPathForRow(row);
              if (tp != null && tp.getLastPathComponent() instanceof TreeNode) {

                  TreeNode node = (TreeNode)tp.getLastPathComponent();
            TreeCellRenderer renderer = tree.getCellRenderer();
            if (renderer instanceof DsTreeCellRenderer) {
                DsTreeCellRenderer cr = (DsTreeCellRenderer)renderer;
                // The x position is made relative to the row's left edge, since the renderer's hit
                // zones are measured within one cell. As used below, zone 1 is the checkbox and
                // zone 2 the label.
                int zone = cr.hitTest(x - tree.getRowBounds(row).x, y);
                //Check for left mouse button click.
                                if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
                    boolean handled = false;
                    // A double click also delivers a single click first, so zone 1 toggles on the
                    // first click of a double click, and double clicks act only on zone 2.
                    switch (e.getClickCount())
                    {
                    case 1: //Single clicks
                        switch (zone)
                        {
                        case 1: //Checkbox area...
                            node.setChecked(!node.getChecked());
                                                        handled = true;
                                                        TreeViewEvent evt = new TreeViewEvent(node);
                                                        // The checked state changes even in a web context;
                                                        // only the script event is suppressed.
                                                        if (!isWeb())
                          fireEvaluateScript(CHECKED, new ScriptArgument[]
                            {new ScriptArgument("TreeViewEvent", evt)});
                            break;
                        case 2: //Just fire a click event.
                          handled = true;
                          if (!isWeb()) fireEvaluateScript(CLICK, null);
                          break;
                        }
                        break;
                    case 2:
                        if (zone == 2)
                        {
                            handled = true;
                                                        if (!isWeb()) fireEvaluateScript(DOUBLE_CLICK, null);
                        }
                        break;
                    }
                    // Tells the model the node changed so its row repaints, showing the toggled
                    // checkbox.
                    DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
                    model.nodeChanged(node);
                }
            }
              }
          }
        }

  @Override
  public void setOpaque(boolean isOpaque) {
    // The superclass call comes first. The null checks allow for this running from the superclass
    // constructor before this class's fields are assigned.
    super.setOpaque(isOpaque);
    if (opaqueNotSupported()) {
      return;
    }
    if (mScrollPane != null) {
      // The viewport, not the pane, is what shows behind the tree, so its opacity must follow too.
      mScrollPane.getViewport().setOpaque(isOpaque);
    }
    if (mTree != null) {
      mTree.setOpaque(isOpaque);
    }
    if (mRenderer != null) {
      mRenderer.setOpaque(isOpaque);
    }
  }
}
