/*
 * Shows the object class tree as a NetBeans Outline table with a tristate checkbox column, and
 * keeps its checked nodes in step with the SelectedClassHierarchy singleton and the controller.
 * reloadModel pulls the tree and row models from the controller, rebuilds the outline model and
 * restyles the header. setSelectedPath then matches hierarchy path strings against node paths,
 * marks each match selected through the controller and expands its parent. getSelectedClassesPath
 * produces such strings from ClassDef chains. reload and reloadWhileSearching differ only in that
 * reload clears the stored selection and the list model before reapplying the saved paths.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassListModel;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.model.SelectedClassHierarchy;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalsalor.widgets.table.PDefaultCellEditor;
import com.jalsalor.widgets.table.TristateValue;
import com.jalsalor.widgets.tristatecheckbox.TristateCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.netbeans.swing.outline.DefaultOutlineModel;
import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.outline.OutlineModel;
import org.netbeans.swing.outline.RowModel;
import org.openide.util.NbBundle;

public class ClassListOutline extends Outline {
    private static final long serialVersionUID = 1L;
    private ClassFilterController controller;
    private TreeModel treeModel;
    private RowModel rowModel;
    private OutlineModel model;
    /**
     * Created once in the constructor and installed again by every reloadModel call.
     */
    private OutlineRenderDataProvider renderer;
    private static final String COLLAPSE = "collapse";
    private static final String EXPAND = "expand";

    ClassListOutline() {

    }

    /**
     * The controller is stored first and the renderer created before reloadModel, because
     * reloadModel reads models from the controller and installs the renderer.
     */
    public ClassListOutline(boolean showRelease, ClassFilterController controller) {
        this.controller = controller;
        renderer = new OutlineRenderDataProvider();
        tableHeader.setReorderingAllowed(false);
        tableHeader.setName("ClassListOutline TableHeader");
        initializeKeyActions();
        PDefaultCellEditor tristateCheckBoxWithPopupMenu = getDefaultCellEditor();
        setDefaultEditor(TristateValue.class, tristateCheckBoxWithPopupMenu);
        setDefaultRenderer(TristateValue.class, new TristateCheckBoxCellRenderer());
        reloadModel();
        requestFocus();
    }

    private void initializeKeyActions() {
        addLeftAndRightArrowKeySupport();
        // Putting null under "beginEdit" removes that entry from this table's own action map.
        getActionMap().put("beginEdit", null);
    }

    private void addLeftAndRightArrowKeySupport() {
        final ActionMap actionMap = getActionMap();
        final InputMap inputMap = getInputMap();

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_DOWN_MASK), EXPAND);
        actionMap.put(EXPAND, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Acts only when the tree column is selected; the view row is converted to a model
                // row because sorting can reorder rows, and column 0 of the model holds the tree
                // node.
                if (0 == getSelectedColumn()) {
                    ObjectClassTreeNode node = (ObjectClassTreeNode) getModel().getValueAt(convertRowIndexToModel(getSelectedRow()), 0);
                    expandPath(new TreePath(node.getPath()));
                }
            }
        });

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_DOWN_MASK), COLLAPSE);
        actionMap.put(COLLAPSE, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Same lookup as the expand action, collapsing the node's path instead.
                if (0 == getSelectedColumn()) {
                    ObjectClassTreeNode node = (ObjectClassTreeNode) getModel().getValueAt(convertRowIndexToModel(getSelectedRow()), 0);
                    collapsePath(new TreePath(node.getPath()));
                }
            }
        });
    }

    private PDefaultCellEditor getDefaultCellEditor() {
        TristateCheckBox tristateCheckBoxWithPopupMenu = new TristateCheckBoxWithPopupMenu(this, controller).createTristateCheckBox();
        return new PDefaultCellEditor(tristateCheckBoxWithPopupMenu);
    }

    //Removes the upper right corner component of the enclosing scroll pane
    @Override
    public void addNotify() {
        // super.addNotify runs first so the parent chain is in place; the corner is removed only
        // when the table sits directly in a viewport whose parent is a scroll pane.
        super.addNotify();
        Container p = getParent();
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                JScrollPane scrollPane = (JScrollPane) gp;
                Component comp = scrollPane.getCorner("UPPER_RIGHT_CORNER");
                if (comp != null) {
                    scrollPane.remove(comp);
                }
            }
        }
    }

    /**
     * Copies the array into a list and delegates, so the path strings are built with the same
     * release setting that the tree uses for matching.
     */
    public void setSelectedClassHierarchies(ClassDef[][] includedClassHierarchies, boolean isReleaseShown) {
        List<ClassDef[]> selectedList = new ArrayList<ClassDef[]>();
        for (int i = 0; i < includedClassHierarchies.length; i++) {
            selectedList.add(includedClassHierarchies[i]);
        }
        List<String> selectedClasses = getSelectedClassesPath(selectedList, isReleaseShown);
        setSelectedPath(selectedClasses);
    }

    public ClassFilterController getController() {
        return this.controller;
    }

    private void setSelectedPath(List<String> selectedClasses) {
        // Every search starts from the root's children, so the root itself is never matched.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
        for (int i = 0; i < selectedClasses.size(); i++) {
            ObjectClassTreeNode foundNode = findAndSelectNode((Enumeration) root.children(), selectedClasses.get(i));
            if (foundNode != null) {
                // Nodes already selected are not passed to the controller again.
                if (!foundNode.isSelected()) {
                    controller.setNodeAsSelected(foundNode);
                }
                // The parent is expanded rather than the node, which makes the found node visible
                // without opening its own children; the parent is at least the root because only
                // the root's descendants are searched.
                DefaultMutableTreeNode oneNodeAbove = (DefaultMutableTreeNode) foundNode.getParent();
                TreeNode[] nodePath = oneNodeAbove.getPath();
                TreePath path = new TreePath(nodePath);
                expandPath(path);
            }

        }
    }

    /**
     * Depth-first search that descends into a node only when display begins with that node's path
     * string, and stops at an exact match. For example, with display "A-1/B-1", a node whose path
     * string is "A-1" is entered and its child with "A-1/B-1" is returned. When a subtree yields
     * nothing, the loop moves on to the next sibling. Selection itself is not changed here.
     */
    ObjectClassTreeNode findAndSelectNode(Enumeration<ObjectClassTreeNode> enumeration, String display) {
        ObjectClassTreeNode returnNode = null;
        while (enumeration.hasMoreElements() && returnNode == null) {
            ObjectClassTreeNode nextElement = enumeration.nextElement();
            String pathAsString = nextElement.getPathAsString();
            if (display.startsWith(pathAsString)) {
                if (pathAsString.equals(display)) {
                    returnNode = nextElement;
                    break;
                } else {
                    returnNode = findAndSelectNode(nextElement.children(), display);
                }
            }
        }
        return returnNode;
    }

    /**
     * Returns list of Classhierarchies as a list of string.
     * Format for the classhierarchy string is 'classA-adaptationId[-adaptationRelease]/classB-adaptationId[-adaptationRelease]',
     * the release being appended only when isReleaseShown is set.
     */
    public List<String> getSelectedClassesPath(List<ClassDef[]> selectedList, boolean isReleaseShown) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < selectedList.size(); i++) {
            StringBuffer presentationName = new StringBuffer();
            for (int j = 0; j < selectedList.get(i).length; j++) {
                ClassDef classDef = selectedList.get(i)[j];
                String presentation = classDef.getPresentation();
                // A null presentation falls back to the id, so a class B with no presentation and
                // adaptation id "ad" gives "B-ad".
                String tempPresentationName = presentation == null ? classDef.getId() : presentation;
                tempPresentationName += "-" + classDef.getAdaptation().getId();
                if (isReleaseShown) {
                    tempPresentationName += "-" + classDef.getAdaptation().getRelease();
                }
                presentationName.append(tempPresentationName);
                if (j != (selectedList.get(i).length - 1)) {
                    presentationName.append("/");
                }
            }
            String presentation = presentationName.toString();
            // Duplicates are dropped only when the release is hidden, since hierarchies that
            // differ only in release then produce the same string, e.g. "A-ad-r1" and "A-ad-r2"
            // both become "A-ad".
            if (isReleaseShown) {
                list.add(presentation);
            } else {
                if (!list.contains(presentation)) {
                    list.add(presentation);
                }
            }

        }
        return list;
    }

    public void reload(boolean isShowRelease) {
        reloadModel();
        List<String> oldSelectedClasses = SelectedClassHierarchy.getInstance().getSelectedClassesPath(isShowRelease);
        String[] selectedClasses = new String[oldSelectedClasses.size()];
        // The saved paths are copied into an array before dispose, which clears the singleton, so
        // they stay available even if the returned list reflects that cleared state.
        System.arraycopy(oldSelectedClasses.toArray(), 0, selectedClasses, 0, oldSelectedClasses.size());
        dispose();
        setSelectedPath(Arrays.asList(selectedClasses));
    }

    public void reloadWhileSearching(boolean isShowRelease) {
        reloadModel();
        List<String> oldSelectedClasses = SelectedClassHierarchy.getInstance().getSelectedClassesPath(isShowRelease);
        String[] selectedClasses = new String[oldSelectedClasses.size()];
        System.arraycopy(oldSelectedClasses.toArray(), 0, selectedClasses, 0, oldSelectedClasses.size());
        // Unlike reload, the stored selection and list model are kept, so selections made before
        // the search stay in the singleton.
        setSelectedPath(Arrays.asList(selectedClasses));
    }

    public ClassDef[][] getSelectedClassHierarchies() {
        return SelectedClassHierarchy.getInstance().getSelectedClassHierarchies();
    }

    public ObjectClassTreeNode getRoot() {
        return (ObjectClassTreeNode) treeModel.getRoot();
    }

    public TreePath[] getSelectionPaths() {
        // Answers from the controller's state, not from the table's row selection.
        return controller.getSelectionPaths();
    }

    public void dispose() {
        // Clears both the selection singleton and the controller's list model; reload calls this
        // only after it has read the saved paths.
        SelectedClassHierarchy.getInstance().clearSelectedClassHierarchies();
        ObjectClassListModel objectClassListModel = controller.getObjectClassListModel();
        objectClassListModel.clear();
    }

    private void reloadModel() {
        treeModel = controller.getClassTreeModel();
        rowModel = controller.getRowModel();
        // The tree column header text is read from the resource bundle of this class under
        // "Outline.columnheader".
        model = DefaultOutlineModel.createOutlineModel(treeModel, rowModel, true, NbBundle.getMessage(ClassListOutline.class, "Outline.columnheader"));
        setModel(model);
        // The root is hidden, so its children appear as top-level rows.
        setRootVisible(false);
        setRenderDataProvider(renderer);
        // Column 1 is the first row-model column; its header renderer is cast to JLabel so the
        // checkbox column title can be centred.
        final TableCellRenderer columnHeaderRenderer = getColumnModel().getColumn(1).getHeaderRenderer();
        final JLabel centerColumnHeaderRenderer = (JLabel) columnHeaderRenderer;
        centerColumnHeaderRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        removeHeaderListeners();
    }

    /**
     * Removes the mouse listeners of the table header, except the tooltip
     * and the basic header UI listeners.
     */
    private void removeHeaderListeners() {
        // Runs on every reload, so mouse listeners added to the header since the last call are
        // removed as well; header clicks then reach only the tooltip and basic UI handlers.
        for (MouseListener listener : tableHeader.getMouseListeners()) {
            if (!(listener instanceof ToolTipManager) && !(listener instanceof BasicTableHeaderUI.MouseInputHandler)) {
                tableHeader.removeMouseListener(listener);
            }
        }
    }
}
