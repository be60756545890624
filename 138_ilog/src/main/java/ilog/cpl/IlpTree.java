package ilog.cpl;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpInteractiveGraphicComponent;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.project.IlpProject;
import ilog.cpl.project.IlpTGOProject;
import ilog.cpl.project.internal.IlpProjectAbstractPropertyChangeListener;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.tree.IlpAbstractTreeAdapter;
import ilog.cpl.tree.IlpContainmentTreeAdapter;
import ilog.cpl.tree.IlpTreeController;
import ilog.cpl.tree.IlpTreeLoggers;
import ilog.cpl.tree.IlpTreeModel;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.tree.IlpTreeSelectionModel;
import ilog.cpl.tree.IlpTreeView;
import ilog.cpl.util.IlpFilter;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class is a JTree-like graphic component that makes it easy to
 * display a set of IlpObjects in tree form.
 *  
 * You can add an IlpObject through an IlpCompositeDataSource, 
 * an IlpMatrixDataSource, or an IlpContainmentDataSource, in which the 
 * containment relationships between the IlpObjects are defined. The tree 
 * component allows navigation into the contained IlpObjects.
 * You can also determine the structure of the tree while adding a child to a 
 * parent.
 * 
 *  In addition, you can access links to all the IlpObjects.
 *  
 */

public class IlpTree extends javax.swing.JComponent implements
      IlpInteractiveGraphicComponent {
   /**
    * Registers the tree component's style initialization with the
    * IlpStyleManagerInitializer class.
    * 
    */

   static {
      // Registers the style initialization name for this class when the class is loaded, before
      // any instance exists.
      IlpStyleManagerInitializer.GetInstance().registerStyle(IlpTree.class,
            "InitIlpTreeStyle");
   }

   private IlpTreeView treeView;

   private IlpTreeController ctrl;

   private IlpTreeModel model;

   private IlpAbstractTreeAdapter adapter;

   private IlpContext context;

   private JScrollPane scrollView;

   /**
    * Kept here because setView replaces the scroll pane and reapplies these values.
    */
   private int verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;

   private int horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;

   private IlpProject project;

   /**
    * Created on the first non-null setProject and reused for later projects.
    */
   private PropertyChangeListener projectListener;

   /**
    * Construct a new tree component with the default context and synchronize a 
    * new default view, model, and controller.
    * 
    * 
    */
   public IlpTree() {
      // Delegates with all nulls, so the default context, model, view and controller are used.
      this(null, null, null);
   }

   /**
    * Construct a new tree component with the specified context, model, view
    * and controller.
    * 
    * 
    * @param context
    *           The component context.
    * @param model
    *           The model (<code>null</code> will install a default model
    *           <code>IlpTreeModel</code>).
    * @param view
    *           The view (null will install a default view
    *           <code>IlpTreeView</code>).
    */

   public IlpTree(IlpContext context, IlpTreeModel model, IlpTreeView view, IlpTreeController ctrl) {
      // The context is stored first because createDefaultController, reached through
      // setController, reads it.
      this.context = context;
      // Model and controller are set while there is still no view. setView then hands both to the
      // new view and builds the scroll pane around it.
      setModel(model);
      setController(ctrl);
      setView(view);
   }

   /**
    * Construct a new tree component with the specified model and view while 
    * using the default system configuration for the context.
    * 
    * 
    * @param model
    *           The model (<code>null</code> will install a default model
    *           <code>IlpTreeModel</code>).
    * @param view
    *           The view (<code>null</code> will install a default view
    *           <code>IlpTreeView</code>).
    */
   public IlpTree(IlpTreeModel model, IlpTreeView view, IlpTreeController ctrl) {
      // Takes the system default context; a null model, view or controller is still replaced by a
      // default.
      this(IlpSystem.GetDefaultContext(), model, view, ctrl);
   }

   /**
    * Create a new tree component with the specified context.
    * 
    * 
    * @param context
    *           The component context.
    */
   public IlpTree(IlpContext context) {
      // Model, view and controller all fall back to their defaults.
      this(context, null, null, null);
   }

   /**
    * Dispose of this tree component. Call this method when you no longer need
    * this component. This method is used to free resources that were allocated
    * during the use of this component.
    */
   public void dispose() {
      // go down the object model to remove the circular references to themselves.
      if (treeView != null) {
         // removeAll drops the scroll pane that holds the view.
         removeAll();
         // controller first as we break the reference to the components
         // that can unregister stuff
         // for another paint.
         treeView.setController(null);
         treeView.setModel(null);
         treeView.setRepresentationObjectMapper(null);
         if (adapter != null) {
            ((IlpAbstractAdapter)adapter).removeAdapterListener(treeView);
         }
      }
      // The project is detached before setDataSource(null) below, so clearing the data source is
      // not pushed into the project and its listener is no longer called.
      if (project != null) {
         project.removePropertyChangeListener(projectListener);
         project = null;
         projectListener = null;
      }
      // This must run while treeView is still set. setDataSource goes through getAdapter, which
      // creates and installs a default adapter when none exists, and that path reads the view's
      // style sheets and selection model.
      setDataSource(null);
      if (adapter != null) {
         adapter.setModel(null);
      }

      // The selection model belongs to the view, so this also has to come before treeView is
      // cleared.
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpTreeSelectionModel) {
         ((IlpTreeSelectionModel) selectionModel)
               .setRepresentationObjectMapper(null);
      }

      // now break the reference to ourselves in case there is a bug somewhere
      // in the code that would call this method and to ease the gc.
      treeView = null;
      model = null;
      ctrl = null;
      adapter = null;
   }

   /**
    * Returns the context that was set at construct time.
    * 
    * @return the context of the receiver.
    */
   public IlpContext getContext() {
      return this.context;
   }

   /**
    * Get the view of the tree component. The view is responsible for displaying
    * the elements of the tree to the screen.
    * 
    * 
    * @return return the tree view.
    */
   public IlpTreeView getView() {
      return treeView;
   }

   /**
    * Set the view for the tree component.
    * 
    * 
    * @param view
    *           The new view.
    *           <p>
    *           If the new view is null a default view
    *           <code>IlpTreeView</code>
    *           will be installed.
    */
   public void setView(IlpTreeView view) {
      // old is captured before a null argument is replaced by a default view, so the event reports
      // the real previous view.
      IlpTreeView old = this.treeView;

      if (view == null) {
         view = createDefaultView();
      }
      // Setting the current view again does nothing and fires no event.
      if (view == this.treeView) {
         return;
      }
      if (this.treeView != null) {
         // removeAll drops the previous scroll pane; a new one is built around the new view below.
         removeAll();
         // controller first as we break the reference to the components
         // that can unregister stuff
         // for another paint.
         this.treeView.setController(null);
         this.treeView.setModel(null);
         this.treeView.setRepresentationObjectMapper(null);
         // remove the listener from the adapter and insert the new one.
         if (adapter != null) {
            ((IlpAbstractAdapter)adapter).removeAdapterListener(this.treeView);
         }
      }
      this.treeView = view;
      if (this.treeView != null) {
         this.treeView.setController(ctrl);
         this.treeView.setModel(model);
         // Each view gets a fresh scroll pane, which is why the scroll bar policies are kept in
         // fields and reapplied here.
         scrollView = new JScrollPane(view);
         scrollView.setHorizontalScrollBarPolicy(horizontalScrollBarPolicy);
         scrollView.setVerticalScrollBarPolicy(verticalScrollBarPolicy);
         add(scrollView);
         // adapter after the view to ensure that the view is listening
         // to the adapter to implement Representation support.
         if (adapter != null) {
            ((IlpAbstractAdapter)adapter).addAdapterListener(this.treeView);
            this.treeView.setRepresentationObjectMapper(adapter);
         }
         // Project style sheets are reapplied to the new view. A styling failure is logged and the
         // view stays installed.
         if (project != null) {
            String[] styleSheets = project.getStyleSheets();
            try {
               this.treeView.setStyleSheets(styleSheets);
            } catch (IlvStylingException e) {
               logStyleSheetError(styleSheets, e);
            }
         }
      }
      firePropertyChange("view", old, view);
   }

   /**
    * Get the model of the tree component. The model is used by the tree adapter.
    * 
    * 
    * @return The model of the tree in the tree component.
    */
   public IlpTreeModel getModel() {
      return model;
   }

   /**
    * Set the model of the tree component. The model is used by the tree
    * adapter.
    * 
    * 
    * @param model
    *           The new model.
    *           <p>
    *           If the new model is null a default model
    *           <code>IlpTreeModel</code>
    *           will be installed.
    */
   public void setModel(IlpTreeModel model) {
      IlpTreeModel old = this.model;
      // A null model is replaced by a default, so the field stays non-null from construction until
      // dispose.
      if (model == null) {
         model = createDefaultModel();
      }
      this.model = model;
      if (adapter != null) {
         adapter.setModel(this.model);
      }
      if (treeView != null) {
         treeView.setModel(model);
      }
      // Swing suppresses the event when old and new are equal. Setting the same model again still
      // pushes it to the adapter and view, but notifies no listeners.
      firePropertyChange("model", old, model);
   }

   /**
    * Get current controller for the tree component. This controller is
    * responsible for controlling the interaction between the user and the tree
    * through the view.
    * 
    * 
    * @return The controller of the tree in the tree component.
    */

   public IlpTreeController getController() {
      return ctrl;
   }

   /**
    * Set the controller for the tree component. This controller is responsible
    * for controlling the interaction between the user and the tree through the
    * view.
    * 
    * 
    * @param ctrl
    *           The new controller.
    *           <p>
    *           If the controller is null the controller returned by
    *           <code>createDefaultController</code>
    *           will be installed.
    */
   public void setController(IlpTreeController ctrl) {
      IlpTreeController old = this.ctrl;
      if (ctrl == null) {
         ctrl = createDefaultController();
      }
      // The view is unbound from the old controller before the new one is bound, the same order
      // used in setView and dispose.
      if (treeView != null) {
         treeView.setController(null);
      }
      this.ctrl = ctrl;
      if (treeView != null) {
         treeView.setController(ctrl);
      }
      firePropertyChange("controller", old, ctrl);
   }

   /**
    * Return the receiver's style manager based on the generic style manager.
    * 
    * 
    * @return the style manager.
    */

   public IlpGraphicViewStyleManager getStyleManager() {
      // Requires a view, which is non-null from construction until dispose.
      return getView().getStyleManager();
   }

   /**
    * Return the receiver's style based on the generic style manager.
    * 
    * 
    * @return the style
    */
   public IlpStyle getStyle() {
      return getView().getStyleManager().getStyle();
   }

   // >> Selection handling

   /**
    * Get the selected object in the tree component.
    * 
    * 
    * @return The selected object or null if no object is selected.
    */
   public IlpObject getSelectedObject() {
      TreeSelectionModel selectionModel = getSelectionModel();
      // Object-level selection calls act only when the view's selection model is an
      // IlpObjectSelectionModel. Otherwise reads return null, an empty set or false, and writes do
      // nothing.
      if (selectionModel instanceof IlpObjectSelectionModel) {
         return ((IlpObjectSelectionModel) selectionModel).getSelectedObject();
      }
      return null;
   }

   /**
    * Returns all of the currently selected objects. If nothing is selected,
    * an empty collection is returned. This method comes from the
    * implementation of the <strong>IlpObjectSelectionModel</strong>
    * interface, <code>getSelectedObjects</code>.
    * 
    * @see ilog.cpl.util.selection.IlpObjectSelectionModel#getSelectedObjects
    * @return A collection of selected objects or an empty collection.
    */
   public Collection getSelectedObjects() {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         return ((IlpObjectSelectionModel) selectionModel).getSelectedObjects();
      }
      // Collections.EMPTY_SET is immutable, so callers cannot add to the returned collection.
      return Collections.EMPTY_SET;
   }

   /**
    * Tests an object to see if it is selected, that is to say, whether it is
    * already in the current selection.
    * 
    * @param object
    *           The object to test for selection.
    * @return <code>true</code> when the object is in the selection,
    *         otherwise <code>false</code>.
    */
   public boolean isObjectSelected(IlpObject object) {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         return ((IlpObjectSelectionModel) selectionModel)
               .isObjectSelected(object);
      }
      return false;
   }

   /**
    * Adds a new object to the current selection. If the object is not already
    * in the selection, it is added.
    * 
    * @param object
    *           The object to add to the selection.
    */
   public void addSelectionObject(IlpObject object) {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         ((IlpObjectSelectionModel) selectionModel).addSelectionObject(object);
      }
   }

   /**
    * Removes an object from the current selection. If the object is already in
    * the selection, it is removed.
    * 
    * @param object
    *           The object to remove from the selection.
    */
   public void removeSelectionObject(IlpObject object) {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         ((IlpObjectSelectionModel) selectionModel)
               .removeSelectionObject(object);
      }
   }

   /**
    * Selects an object if its presentation is available. Other object
    * presentations are removed from the selection. If the selection model is
    * not <code>IlpObjectSelectionModel</code>, nothing happens.
    * 
    * @param object
    *           The object to select.
    */

   public void setSelectedObject(IlpObject object) {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         ((IlpObjectSelectionModel) selectionModel).setSelectedObject(object);
      }
   }

   /**
    * Add a collection of objects to be selected. The <code>objects</code>
    * parameter must be a collection of IlpObjects. Other presentation objects
    * are removed from the selection.
    * 
    * @param objects
    *           The collection of IlpObjects.
    */
   public void setSelectedObjects(Collection objects) {
      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpObjectSelectionModel) {
         ((IlpObjectSelectionModel) selectionModel).setSelectedObjects(objects);
      }
   }

   // << Selection handling

   /**
    * Clear the selection.
    * 
    */
   public void clearSelection() {
      // Unlike the object-level methods, this works with any TreeSelectionModel.
      getSelectionModel().clearSelection();
   }

   /**
    * Set the selection model in the tree component in the view of the tree
    * component.
    * 
    * 
    * @param model
    *           The selection model.
    */
   public void setSelectionModel(TreeSelectionModel model) {
      ((JTree) treeView).setSelectionModel(model);
      // The mapper is the current adapter field, which may still be null; installAdapter updates
      // it when an adapter is installed later.
      if (model instanceof IlpTreeSelectionModel) {
         ((IlpTreeSelectionModel) model).setRepresentationObjectMapper(adapter);
      }
   }

   /**
    * Get the selection model of the tree component in the view of the tree
    * component.
    * 
    * 
    * @return The selection model.
    */

   public TreeSelectionModel getSelectionModel() {
      // The selection model is owned by the view, which is cast to JTree here.
      return ((JTree) treeView).getSelectionModel();
   }

   /**
    * Set the selection LookAndFeel in the tree component.
    * 
    * 
    * @param lookAndFeel
    *           The type of the tree selection, passed on to the view.
    */

   public void setSelectionLookAndFeel(int lookAndFeel) {
      treeView.setSelectionLookAndFeel(lookAndFeel);
   }

   /**
    * Set the comparator for the tree.
    * 
    * 
    * @param comparator
    *           The comparator.
    */

   public void setSortComparator(Comparator comparator) {
      // getAdapter creates a default adapter on first use, so sorting can be configured before any
      // data source is set.
      getAdapter().setComparator(comparator);
   }

   /**
    * Get the current comparator in the tree.
    * 
    * 
    * @return The current comparator.
    */

   public Comparator getSortComparator() {
      return getAdapter().getComparator();
   }

   /**
    * Sort the nodes in the tree.
    * 
    */
   public void sort() {
      getAdapter().sort();
   }

   /**
    * Ensure that the representation is visible relative to the parent viewport. 
    * 
    * @param rep
    *           The representation object of the node, for example, the path components.
    * @return <code>true</code> when the object was found in the tree,
    *          otherwise <code>false</code>.
    * @see #ensureVisible(IlpObject)
    */
   public boolean ensureVisible(IlpRepresentationObject rep) {
      return treeView.ensureVisible(rep);
   }

   /**
    * Enable or disable interaction with the component, based on the <code>enable</code> parameter.
    * @param enable <code>true</code> to enable user interaction, <code>false</code> to disable 
    *        user interaction.
    */
   @Override
   public void setEnabled(boolean enable) {
      super.setEnabled(enable);
      // The view is cast to JComponent so its enabled state follows this component's.
      JComponent c = (JComponent) getView();
      c.setEnabled(enable);
   }

   /**
    * Ensure that an IlpObject is visible relative to the parent viewport. For this, expand all parents from the root
    * node to this object.
    *
    * @param object
    *           An IlpObject for which all parents should be expanded.
    * @return <code>true</code> when the object was found in the tree,
    *          otherwise <code>false</code>.
    * @see #ensureVisible(IlpRepresentationObject)
    */
   public boolean ensureVisible(IlpObject object) {
      // Reads the adapter field directly, so unlike the sort and filter methods this never creates
      // a default adapter. With no adapter or no data source it only logs at FINER and returns
      // false.
      if (adapter != null) {
         IlpDataSource dataSource = ((IlpAbstractAdapter) adapter).getDataSource();
         if (dataSource != null) {
            expandParents(dataSource, object, false);
            // The lookup runs after expandParents, so the node exists whenever the data source
            // could place the object under a known ancestor.
            return treeView.ensureVisible(object);
         } else {
            IlpTreeLoggers.ilog_cpl_tree.log(Level.FINER,
               "Failed to make object {0} visible. Datasource is undefined.",
                new Object[]{object.getIdentifier()});
         }
      } else {
         IlpTreeLoggers.ilog_cpl_tree.log(Level.FINER,
               "Failed to make object {0} visible. Tree Adapter is undefined.",
                new Object[]{object.getIdentifier()});
      }
      return false;
   }

   /**
    * Expands the ancestors of object so that its node becomes reachable. It walks up the parent
    * chain through the data source until an ancestor already has a tree node. The top-level call
    * passes false, so the object's own node is not expanded, only its ancestors. Example: C's
    * parent is B, B's parent is A, and only A has a node. A is expanded, then B's node is looked
    * up again and expanded, then C's node is looked up again but left collapsed.
    */
   private void expandParents(IlpDataSource dataSource, IlpObject object, boolean foundNode) {
      IlpTreeNode node = adapter.getTreeNode(object);
      if (node == null) {
         // With no child interface, no parent id or an unresolved parent object, the walk stops
         // here and nothing on this branch is expanded.
         IlpChild childInterface = dataSource.getChildInterface(object);
         Object parentId = childInterface != null ? childInterface.getParent(object) : null;
         if (parentId != null) {
            IlpObject parentObject = dataSource.getObject(parentId);
            if (parentObject != null) {
               expandParents(dataSource, parentObject, true);
               // Expanding the parent can create this object's node, so the adapter is asked again
               // instead of keeping the earlier null.
               node = adapter.getTreeNode(object);
            }
         }
      }
      // An object whose node still cannot be found after its ancestors were handled is skipped
      // without a message.
      if (node != null && foundNode) {
         // The path is built from this component's model, the same one handed to the adapter in
         // installAdapter.
         TreeNode[] path = model.getPathToRoot(node);
         TreePath treePath = new TreePath(path);
         if (!((JTree) treeView).isExpanded(treePath)) {
            ((JTree) treeView).expandPath(treePath);
         }
      }
   }

   /**
    * Set the cell renderer for the tree component.
    * 
    * 
    * @param cellRenderer
    *           the cell renderer.
    */

   public void setCellRenderer(TreeCellRenderer cellRenderer) {
      treeView.setCellRenderer(cellRenderer);
   }

   /**
    * Get the cell renderer for the tree component.
    * 
    * 
    * @return The cell renderer.
    */

   public TreeCellRenderer getCellRenderer() {
      return ((JTree) treeView).getCellRenderer();
   }

   /**
    * Get the default view interactor of the tree component.
    * 
    * 
    * @return The default view interactor.
    */

   public IlpViewInteractor getDefaultViewInteractor() {
      // Interactor calls go to the controller, which is non-null from construction until dispose.
      return ctrl.getDefaultViewInteractor();
   }

   /**
    * Set the default view interactor of the tree component.
    * 
    * 
    * @param viewInteractor
    *           the view interactor.
    */
   public void setDefaultViewInteractor(IlpViewInteractor viewInteractor) {
      ctrl.setDefaultViewInteractor(viewInteractor);
   }

   /**
    * Get the view interactor of the tree component.
    * 
    * 
    * @return The view interactor.
    */
   public IlpViewInteractor getViewInteractor() {
      return ctrl.getViewInteractor();
   }

   /**
    * Set the view interactor of the tree component.
    * 
    * 
    * @param viewInteractor
    *           The view interactor.
    */
   public void setViewInteractor(IlpViewInteractor viewInteractor) {
      ctrl.setViewInteractor(viewInteractor);
   }

   /**
    * Set the data source for the adapter.
    * 
    * 
    * @param dataSource
    *           The data source for the adapter.
    */
   public void setDataSource(IlpDataSource dataSource) {
      ((IlpAbstractAdapter) getAdapter()).setDataSource(dataSource);
      // The project, if any, is kept on the same data source as the adapter.
      IlpProject prj = getProject();
      if (prj != null) {
         prj.setDataSource(dataSource);
      }
   }

   /**
    * Get the data source in the adapter.
    * 
    * 
    * @return The data source.
    */
   public IlpDataSource getDataSource() {
      return ((IlpAbstractAdapter) getAdapter()).getDataSource();
   }

   /**
    * Get the adapter of the tree component.
    * 
    * 
    * @return The tree adapter.
    */

   public IlpAbstractTreeAdapter getAdapter() {
      // The adapter is created lazily on first access and styled with the view's current sheets
      // and debug mask, so it matches the view. A styling failure is logged and the adapter is
      // still returned.
      if (adapter == null) {
         installAdapter(createDefaultAdapter());
         String[] sheets = getStyleSheets();
         try {
            adapter.setStyleSheets(sheets);
            adapter.setStyleSheetDebugMask(getStyleSheetDebugMask());
         } catch (IlvStylingException e) {
            logStyleSheetError(sheets, e);
         }
      }
      return adapter;
   }

   /**
    * Binds ad to the current model, to the view as adapter listener and representation mapper, and
    * to the selection model. The selection model's mapper is updated even when ad is null.
    */
   private void installAdapter(IlpAbstractTreeAdapter ad) {
      adapter = ad;
      if (adapter != null) {
         adapter.setModel(model);
         if (treeView != null) {
            ((IlpAbstractAdapter)adapter).addAdapterListener(treeView);
            treeView.setRepresentationObjectMapper(adapter);
         }
      }

      TreeSelectionModel selectionModel = getSelectionModel();
      if (selectionModel instanceof IlpTreeSelectionModel) {
         ((IlpTreeSelectionModel) selectionModel).setRepresentationObjectMapper(ad);
      }
   }

   /**
    * Set the adapter of the tree component.
    * 
    * 
    * @param adapter
    *           The tree adapter.
    * @exception IllegalArgumentException
    *               If a null adapter is set.
    */

   public void setAdapter(IlpAbstractTreeAdapter adapter) {
      // A null adapter is rejected, so once an adapter is installed the component keeps one until
      // dispose.
      if (adapter == null) {
         throw new IllegalArgumentException(
               "Cannot set a null adapter on a tree component");
      }

      // first style the adapter before setting it up in the tree...
      try {
         // Sheets come from the project when one is set, otherwise from the view. A styling
         // failure is printed to standard error and setup continues.
         IlpProject prj = getProject();
         adapter.setStyleSheets((prj != null) ? prj.getStyleSheets() : getStyleSheets());
         adapter.setStyleSheetDebugMask(getStyleSheetDebugMask());
      } catch (IlvStylingException e) {
         e.printStackTrace();
      }

      // getDataSource goes through getAdapter, so on a tree with no adapter yet this first
      // installs a default one, which is torn down just below. The new adapter keeps its own data
      // source and takes the current one only when it has none.
      IlpDataSource ds = getDataSource();
      if (((IlpAbstractAdapter) adapter).getDataSource() == null && ds != null) {
         ((IlpAbstractAdapter) adapter).setDataSource(ds);
      }

      // previous adapter clean-up
      if (this.adapter != null) {
         // The old adapter is cut loose from the model, data source and view before the new one is
         // installed, so it stops feeding the shared model.
         this.adapter.setModel(null);
         ((IlpAbstractAdapter) this.adapter)
               .setDataSource((IlpDataSource) null);
         if (treeView != null) {
            ((IlpAbstractAdapter) this.adapter).removeAdapterListener(treeView);
            treeView.setRepresentationObjectMapper(null);
         }
      }
      installAdapter(adapter);

      // The project follows whatever data source the new adapter ended up with.
      if (project != null) {
         project.setDataSource(((IlpAbstractAdapter) adapter).getDataSource());
      }
   }

   /**
    * Sets the filter of the adapter. The filter must handle IlpAddObjectEvent,
    * IlpAddObjectsEvent, IlpRemoveObjectEvent, and IlpRemoveObjectsEvent. This
    * filter receives all objects.
    * <p>
    * Note: When you modify the filter, you need to call the method
    * <code>refilter</code> in order to apply it. The data source must handle
    * modification of the Attribute <code>"filteredState"</code> of the objects.
    * 
    * 
    * @param filter
    *           The filter for this tree.
    */

   public void setFilter(IlpFilter filter) {
      ((IlpAbstractAdapter) getAdapter()).setFilter(filter);
   }

   /**
    * Get the filter of the adapter.
    * <p>
    * Note: When you modify the filter, you need to call the method
    * <code>refilter</code> in order to apply it. The data source must handle
    * modification of the Attribute <code>"filteredState"</code> of the objects.
    * 
    * 
    * @return The filter of the adapter.
    */
   public IlpFilter getFilter() {
      return ((IlpAbstractAdapter) getAdapter()).getFilter();
   }

   /**
    * The filter will be applied again to all the elements in the view after
    * modification. This method applies a filter on the filteredState attribute
    * of the data source. You can enter custom filters by using the methods
    * <code>setFilter</code> and <code>getFilter</code> in this component or in
    * the adapter.
    * 
    */
   public void refilter() {
      ((IlpAbstractAdapter) getAdapter()).refilter();
   }

   /**
    * Create the default model for the tree component.
    * 
    * 
    * @return The default model.
    */
   protected IlpTreeModel createDefaultModel() {
      return new IlpTreeModel();
   }

   /**
    * Create the default view for the tree component.
    * 
    * 
    * @return The default view.
    */
   protected IlpTreeView createDefaultView() {
      return new IlpTreeView();
   }

   /**
    * Create the default controller for the tree component.
    * 
    * 
    * @return The default controller.
    */
   protected IlpTreeController createDefaultController() {
      return new IlpTreeController(getContext());
   }

   /**
    * Create the default adapter for the tree component.
    * 
    * 
    * @return The default adapter.
    */

   protected IlpAbstractTreeAdapter createDefaultAdapter() {
      return new IlpContainmentTreeAdapter(getContext());
   }

   @Override
   public void doLayout() {
      // The scroll pane is sized to fill the whole component; no layout manager is involved.
      Dimension size = getSize();
      if (scrollView != null) {
         scrollView.setBounds(0, 0, size.width, size.height);
      }
   }

   /**
    * Gets the vertical scroll bar policy.
    * 
    * 
    * @return Policy.
    */
   public int getVerticalScrollBarPolicy() {
      return verticalScrollBarPolicy;
   }

   /**
    * Sets the vertical scroll bar policy. For details on the policy you want to
    * specify, see the
    * <code>verticalScrollBarPolicy</code> property of the
    * <code>javax.swing.JScrollPane</code> class. This method fires the
    * property change event.
    * 
    * 
    * @param verticalScrollBarPolicy
    *           Policy.
    */
   public void setVerticalScrollBarPolicy(int verticalScrollBarPolicy) {
      // Applies to the current scroll pane, and the value is stored so scroll panes built by later
      // setView calls get the same policy.
      scrollView.setVerticalScrollBarPolicy(verticalScrollBarPolicy);
      int old = this.verticalScrollBarPolicy;
      this.verticalScrollBarPolicy = verticalScrollBarPolicy;
      firePropertyChange(
            "verticalScrollBarPolicy", old, verticalScrollBarPolicy);
   }

   /**
    * Gets the horizontal scroll bar policy.
    * 
    * 
    * @return Policy.
    */
   public int getHorizontalScrollBarPolicy() {
      return horizontalScrollBarPolicy;
   }

   /**
    * Sets the horizontal scroll bar policy. For details on the policy you want
    * to specify, see the
    * <code>horizontalScrollBarPolicy</code> property of the
    * <code>javax.swing.JScrollPane</code> class. This method fires the
    * property change event.
    * 
    * @param horizontalScrollBarPolicy
    *           Policy.
    */
   public void setHorizontalScrollBarPolicy(int horizontalScrollBarPolicy) {
      // Applies to the current scroll pane, and the value is stored so scroll panes built by later
      // setView calls get the same policy.
      scrollView.setHorizontalScrollBarPolicy(horizontalScrollBarPolicy);
      int old = this.horizontalScrollBarPolicy;
      this.horizontalScrollBarPolicy = horizontalScrollBarPolicy;
      firePropertyChange(
            "horizontalScrollBarPolicy", old, horizontalScrollBarPolicy);
   }

   /**
    * Gets the tree component's JScrollPane.
    * 
    * 
    * @return The component's JScrollPane.
    */
   public final JScrollPane getScrollView() {
      return scrollView;
   }

   /**
    * Gets the tree component's horizontal JScrollBar.
    * 
    * 
    * @return The tree component's horizontal JScrollBar.
    */
   public final JScrollBar getHorizontalScrollBar() {
      return scrollView.getHorizontalScrollBar();
   }

   /**
    * Gets the tree component's vertical JScrollBar.
    * 
    * 
    * @return The tree component's vertical JScrollBar.
    */
   public final JScrollBar getVerticalScrollBar() {
      return scrollView.getVerticalScrollBar();
   }

   /**
    * Sets the style sheets to apply in the default context (origin 3) on the
    * component.
    * 
    * 
    * @param style_sheets
    *           An array of style sheet locations or null to remove all
    *           style sheets.
    * @exception IlvStylingException
    *               If an error occurs while reading the style. 
    */
   public void setStyleSheets(String[] style_sheets) throws IlvStylingException {
      // Uses origin 3, the same default as the single-sheet overload.
      setStyleSheets(style_sheets, 3);
   }

   /**
    * Sets the style sheets to apply in the specified context on the tree
    * component.
    * 
    * 
    * @param style_sheets
    *           An array of style sheet locations or null to remove all
    *           style sheets.
    * @param origin
    *           One of the possible contexts:
    *           <code>IlvStylingConstants.USER_ORIGIN</code>,
    *           <code>IlvStylingConstants.WINDOW_ORIGIN</code>, or
    *           <code>IlvStylingConstants.APPLICATION_ORIGIN</code>.
    * @exception IlvStylingException
    *               If an error occurs while reading the style.
    */
   public void setStyleSheets(String[] style_sheets, int origin)
         throws IlvStylingException {
      // The adapter is styled only if it already exists; getAdapter copies the view's sheets when
      // it creates one later.
      if(null != adapter){
         adapter.setStyleSheets(style_sheets, origin);
      }
      treeView.setStyleSheets(style_sheets, origin);
      // The project receives the view's resulting sheets rather than the argument, so it mirrors
      // what the component actually uses.
      if (project != null) {
         project.setStyleSheets(getStyleSheets());
      }
   }

   /**
    * Sets a style sheet at the specified location for the tree component,
    * in the default context (origin 3).
    * 
    * 
    * @param sheetNo
    *           The position on which to set the style sheet. The first sheet is
    *           at position 0, the second at position 1, and so on.
    * @param style_sheet
    *           The sheet location.
    * @exception IlvStylingException
    *               If an error occurs while reading the style.
    */
   public void setStyleSheets(int sheetNo, String style_sheet)
         throws IlvStylingException {
      setStyleSheets(sheetNo, style_sheet, 3);
   }

   /**
    * Sets a style sheet at the specified location for the tree component. You
    * must specify a context for the style sheet.
    * 
    * 
    * @param sheetNo
    *           The position on which to set the style sheet. The first sheet is
    *           at position 0, the second at position 1, and so on.
    * @param style_sheet
    *           The sheet location. 
    * @param origin
    *           One of the possible contexts:
    *           <code>IlvStylingConstants.USER_ORIGIN</code>,
    *           <code>IlvStylingConstants.WINDOW_ORIGIN</code>, or
    *           <code>IlvStylingConstants.APPLICATION_ORIGIN</code>.
    * @exception IlvStylingException
    *               If an error occurs while reading the style.
    */
   public void setStyleSheets(int sheetNo, String style_sheet, int origin)
         throws IlvStylingException {
      if(null != adapter){
         adapter.setStyleSheets(sheetNo, style_sheet, origin);
      }
      treeView.setStyleSheets(sheetNo, style_sheet, origin);
      if (project != null) {
         project.setStyleSheets(getStyleSheets());
      }
   }

   /**
    * Returns a list of all the style sheets in the described context.
    * 
    * @return An array of style sheets or null if no style sheets are defined.
    */
   public String[] getStyleSheets() {
      // The view holds the sheets; the adapter and the project are kept in step with it.
      return treeView.getStyleSheets();
   }

   /**
    * Returns the style sheet at the specified position.
    * 
    * @param n
    *           The position on which to set the style sheet. The count starts
    *           at position 0.
    * @return The style sheet or null if the sheet doesn't exist. 
    */
   public String getStyleSheets(int n) {
      return treeView.getStyleSheets(n);
   }

   /**
    * Sets the level of logs to be displayed on the console. The <code>type</code>
    * parameter can be composed of one of the following predefined constants:
    * <ul>
    * <li>IlvStylingConstants.ERROR_LEVEL</li>
    * <li>IlvStylingConstants.WARNING_LEVEL</li>
    * <li>IlvStylingConstants.CONFORMANCE_LEVEL</li>
    * <li>IlvStylingConstants.SELECTOR_RULES_LEVEL</li>
    * <li>IlvStylingConstants.SOLVING_MESSAGES_LEVEL or
    * IlvStylingConstants.ALL_DEBUG_MESSAGES_LEVEL</li>
    * </ul>
    * The <code>type</code> also can be combined with IlvStylingConstants.NATIVE
    * for all DebugMessages except the solving process.
    * 
    * @param type
    *           Log level.
    */
   public void setStyleSheetDebugMask(int type) {
      // As with style sheets, an adapter created later picks up the view's mask in getAdapter.
      if (null != adapter) {
         adapter.setStyleSheetDebugMask(type);
      }
      treeView.setStyleSheetDebugMask(type);
   }

   /**
    * Returns the log level.
    * 
    * @return The log level.
    */
   public int getStyleSheetDebugMask() {
      return treeView.getStyleSheetDebugMask();
   }

   /**
    * Add the pseudo-class to the object presentation.
    * 
    * @param object
    *           The IlpObject that is represented by the pseudoClass.
    * @param pseudoClass
    *           The pseudoClass applied to the object or array of pseudo-classes.
    */
   public void addPseudoClass(IlpObject object, String pseudoClass) {
      treeView.addPseudoClass(object, pseudoClass);
   }

   /**
    * Removes from the object presentation the pseudo class that was previously
    * applied.
    * 
    * @param object
    *           The IlpObject that has the pseudoClass.
    * @param pseudoClass
    *           The pseudoClass to remove.
    */
   public void removePseudoClass(IlpObject object, String pseudoClass) {
      treeView.removePseudoClass(object, pseudoClass);
   }

   /**
    * This function reads a project file from the given URL.
    * 
    * @param url
    *           The URL from which the project is loaded.
    * @exception IOException
    */
   public void setProject(URL url) throws IOException {
      // With a project already set, the URL is read into that same project, so its listener stays
      // attached. Otherwise a new IlpTGOProject is created and installed through setProject.
      if (project == null) {
         setProject(new IlpTGOProject(getContext(), url));
      } else {
         project.read(url);
      }
   }

   /**
    * This function sets an Ilp project to this component. Use this function
    * before any other call in the component to have the project applied each
    * time.
    * <p>
    * When a new Ilp project is set, the style sheets and the data source are
    * applied instantly.
    * </p>
    * 
    * @param ilpProject
    *           The project that is to be set to this component.
    */
   public void setProject(IlpProject ilpProject) {
      // Unregistering from the old project first keeps its later changes from reaching this
      // component.
      if (project != null) {
         project.removePropertyChangeListener(projectListener);
      }

      // Passing null detaches the current project but leaves the component's sheets and data
      // source as they are.
      project = ilpProject;

      if (project != null) {
         final String[] styleSheets = project.getStyleSheets();
         try {
            // Sheets and data source are applied before the listener is registered. As a result,
            // the values that setStyleSheets and setDataSource write back into the project are not
            // reported to this component.
            setStyleSheets(styleSheets);
         } catch (IlvStylingException e) {
            logStyleSheetError(styleSheets, e);
         }
         setDataSource(project.getDataSource());
         // One listener instance is reused across successive projects.
         if (projectListener == null) {
            projectListener = new ProjectPropertyChangeListener();
         }
         project.addPropertyChangeListener(projectListener);
      }
   }

   /**
    * Returns the Ilp project that is set to this object.
    * 
    * @return The project that is set to this object.
    */
   public IlpProject getProject() {
      return project;
   }

   /**
    * Relays project property changes to this component and reports the component's current sheets
    * and data source back to the project side.
    */
   private class ProjectPropertyChangeListener extends
         IlpProjectAbstractPropertyChangeListener {
      @Override
      protected String[] retrieveStyleSheets() {
         return IlpTree.this.getStyleSheets();
      }

      @Override
      protected IlpDataSource retrieveDataSource() {
         return IlpTree.this.getDataSource();
      }

      @Override
      protected void updateStyleSheets(String[] update) {
         try {
            // Applies at origin 3 and, through setStyleSheets, writes the resulting sheets back to
            // the project.
            IlpTree.this.setStyleSheets(update);
         } catch (IlvStylingException e) {
            IlpTree.this.logStyleSheetError(update, e);
         }
      }

      @Override
      protected void updateDataSource(IlpDataSource dataSource) {
         IlpTree.this.setDataSource(dataSource);
      }
   }

   /**
    * Joins the sheet locations with ", ", so {"a.css", "b.css"} gives "a.css, b.css". The doubled
    * quotes in the pattern print as single quotes in the formatted message.
    */
   private void logStyleSheetError(String[] styleSheets, Exception e) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < styleSheets.length; i++) {
         if (i != 0) {
            buffer.append(", ");
         }
         buffer.append(styleSheets[i]);
      }
      IlpTreeLoggers.ilog_cpl_tree.log(Level.WARNING,
         "IlpTree style sheets ''{0}'' could not be applied to the component due to: {1}",
            new Object[]{buffer.toString(), e.getMessage()});
   }
}
