package ilog.cpl;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpInteractiveGraphicComponent;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.list.IlpDefaultListModel;
import ilog.cpl.list.IlpListAdapter;
import ilog.cpl.model.AttributeGroupEvent;
import ilog.cpl.model.AttributeGroupListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.project.IlpProject;
import ilog.cpl.project.IlpTGOProject;
import ilog.cpl.project.internal.IlpProjectAbstractPropertyChangeListener;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.table.IlpCellCoordinates;
import ilog.cpl.table.IlpTableCellRenderer;
import ilog.cpl.table.IlpTableColumnModel;
import ilog.cpl.table.IlpTableController;
import ilog.cpl.table.IlpTableHeaderRenderer;
import ilog.cpl.table.IlpTableListAdapter;
import ilog.cpl.table.IlpTableListModel;
import ilog.cpl.table.IlpTableLoggers;
import ilog.cpl.table.IlpTableModel;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.interactor.IlpDefaultTableHeaderInteractor;
import ilog.cpl.table.selection.IlpTableSelectionMode;
import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.util.IlpFilter;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

/** Instances of this class are views able to show a list of objects (data) in a grid of cells.
 * Each row in this grid is an object of the data source and each column represents
 * its value in the attribute of this column.
 * 
 * A header displays the column name and provides some commands
 * to reorder or resize columns interactively.
 * 
 * Objects are taken from the data source through an IlpListAdapter.
 *  
 */
public class IlpTable
    extends JComponent
    implements IlpInteractiveGraphicComponent
{
  // Register the IlpTable style
  static
  {
    // Registers the style initializer for this class once, when the class is loaded, before any
    // table is built.
    IlpStyleManagerInitializer.GetInstance().registerStyle(IlpTable.class, "InitIlpTableStyle");
  }

  /**
   * Context used for the default controller, the default adapter and the model write lock; the
   * constructors never leave it null.
   */
  private IlpContext context;
  private IlpListAdapter adapter;
  private IlpTableView view;
  private IlpTableController controller;
  private IlpTableModel model;
  private IlpDefaultListModel listModel;
  private TableAttributeGroupListener attributeGroupListener;
  private IlpProject project;
  /**
   * Created the first time a project is set and reused for later projects; it is registered only
   * on the current project.
   */
  private PropertyChangeListener projectPropertyListener;

  /** Create an empty IlpTable component with
   *  a default view ({@link ilog.cpl.table.IlpTableView IlpTableView}), 
   * controller ({@link ilog.cpl.table.IlpTableController IlpTableController}), 
   * and model ({@link ilog.cpl.table.IlpTableListModel IlpTableListModel}).
   */
  public IlpTable()
  {
    this(IlpSystem.GetDefaultContext());
  }

  /** Create an empty IlpTable component with
   *  a default view ({@link ilog.cpl.table.IlpTableView IlpTableView}), 
   * controller ({@link ilog.cpl.table.IlpTableController IlpTableController}), 
   * and model ({@link ilog.cpl.table.IlpTableListModel IlpTableListModel}),
   * associated with the specified context.
   * 
   * @param context the context associated with this table.
   */
  public IlpTable(IlpContext context)
  {
    this(context, null, null, null);
  }

  /** Create an IlpTable component with the provided model, view, and controller.
   *
   * @param context the context associated with this table.
   * @param model the table model.
   * @param view the table view.
   * @param controller the table controller.
   */
  public IlpTable(IlpContext context, IlpTableModel model, IlpTableView view, IlpTableController controller)
  {
    // A null context falls back to the system default, so getContext never returns null after
    // construction.
    if(context==null)
      context = IlpSystem.GetDefaultContext();
    this.context = context;
    // The model must come first: setView hands it to the new view and setController wires its
    // filter and sorter into it. The view is set before the controller, so at this point no
    // controller is given to the view; setController does that afterwards.
    setModel(model);
    setView(view);
    setController(controller);
  }

  /** Disposes of this IlpTable. Once disposed, the IlpTable must be referenced by no one in order to be garbage-collected.
   */
  public void dispose()
  {
    // Detach the view from the list adapter
    if(view!=null)
    {
      // The view is unhooked from the adapter before the data source is cleared below, so clearing
      // it sends no adapter events to the view being dropped.
      remove(view);
      view.setController(null);
      view.setRepresentationObjectMapper(null);
      if(adapter!=null)
        ((IlpAbstractAdapter)adapter).removeAdapterListener(view);
    }

    // The project listener is removed here so the project stops pushing style sheets and data
    // source changes into this table.
    if(project!=null)
    {
      project.removePropertyChangeListener(projectPropertyListener);
      project = null;
      projectPropertyListener = null;
    }

    // Detach model from data source, list adapter and controller
    setDataSource(null, null);
    // Only a list model is fed through the controller's filter, so the filter's link to the list
    // model is cut only in that case.
    if(controller!=null && model instanceof IlpTableListModel)
    {
      controller.getModelFilter().setModel(null);
    }
    if(adapter!=null)
    {
      adapter.setModel(null);
    }

    // The selection model comes from the view, which is still set at this point; it is cleared
    // only after this step.
    IlpTableSelectionModel sel = getSelectionModel();
    if(sel!=null)
    {
      sel.setRepresentationObjectMapper(null);
    }

    view = null;
    model = null;
    controller = null;
    adapter = null;
  }

  /** Return the context associated with this table.
  * @return the table context.
  */
  public IlpContext getContext()
  {
    return context;
  }

  /** Retrieve the view used by the table.
  * @return the table view.
  */
  public IlpTableView getView()
  {
    return view;
  }

  /** Set the view used by the table.
  * @param view the table view. The view can be latter retrieved using {@link #getView()}
   */
  public void setView(IlpTableView view)
  {
    // A null argument means "use a default view", so the table always has a view after this call.
    if(view==null)
    {
      view = createDefaultView();
    }

    if(view == this.view)
    {
      return;
    }

    // The old view is removed from this component and unhooked from the controller and adapter so
    // it no longer receives events.
    if(this.view!=null)
    {
      this.remove(this.view);
      this.view.setController(null);
      this.view.setRepresentationObjectMapper(null);
      if(adapter!=null)
        ((IlpAbstractAdapter)adapter).removeAdapterListener(this.view);
    }

    this.view = view;

    // The controller is given to the new view before the model.
    if(controller!=null)
    {
      view.setController(controller);
    }

    if(model!=null)
    {
      view.setModel(model);
    }

    // The view listens to the adapter and uses it to map representation objects, matching what
    // setAdapter does.
    if(adapter!=null)
    {
      ((IlpAbstractAdapter)adapter).addAdapterListener(view);
      this.view.setRepresentationObjectMapper(adapter);
    }

    // A new view starts without the project's style sheets, so they are applied again; a styling
    // failure is logged, not thrown.
    if(this.project != null)
    {
      // The view may have been reset after a project was been set
      String[] styleSheets = this.project.getStyleSheets();
      try
      {
        this.view.setStyleSheets(styleSheets);
      }
      catch(IlvStylingException e)
      {
        reportStyleSheetError(styleSheets, e);
      }
    }

    // The view is the only child added here; doLayout sizes it to fill the whole component.
    this.add(view);
  }

  /** Retrieve the controller of the table.
   * @return the controller associated with this table.
  */
  public IlpTableController getController()
  {
    return controller;
  }

  /** Set the controller used by the table.
   * @param controller the table controller.
   */
  public void setController(IlpTableController controller)
  {
    // A null argument means "use a default controller".
    if(controller==null)
    {
      controller = createDefaultController();
    }

    if(controller == this.controller)
    {
      return;
    }

    // Only with a list model does data flow list model -> controller filter -> controller sorter
    // -> table model; the old controller's filter is detached from the list model first.
    if(model instanceof IlpTableListModel)
    {
      if(this.controller!=null)
      {
        this.controller.getModelFilter().setModel(null);
      }
    }

    this.controller = controller;

    if(view!=null)
    {
      view.setController(controller);
    }

    // Rebuilds the chain on the new controller: its filter reads the list model and the table
    // model reads its sorter.
    if(model instanceof IlpTableListModel)
    {
      controller.getModelFilter().setModel(getListModel());
      ((IlpTableListModel)model).setModel(controller.getModelSorter());
    }
  }

  /** Retrieve the model of this table.
   * @return the list model associated with this table.
   */
  public IlpTableModel getModel()
  {
    return model;
  }

  /** Set the model used by this table. If a null value is passed, a default model is used.
   * @param model the table model.
   */
  public void setModel(IlpTableModel model)
  {
    // A null argument means "use a default model", an IlpTableListModel unless createDefaultModel
    // is overridden.
    if(model==null)
    {
      model = createDefaultModel();
    }

    if(model == this.model)
    {
      return;
    }

    // The old list model is detached from its source so it stops reacting to list changes.
    if(this.model instanceof IlpTableListModel)
    {
      ((IlpTableListModel)this.model).setModel(null);
    }
    this.model = model;
    // The field is assigned first because the listener, when created lazily, reads the group of
    // getModel(); the adapter group is then rebuilt from the new model's attribute group.
    getAttributeGroupListener().reset(this.model.getAttributeGroup());

    if(view!=null)
    {
      view.setModel(model);
    }

    // With a controller the table model reads the sorter; without one it reads the list model
    // directly.
    if(this.model instanceof IlpTableListModel)
    {
      IlpTableListModel lModel = (IlpTableListModel)this.model;
      if(controller!=null)
      {
        controller.getModelFilter().setModel(getListModel());
        lModel.setModel(controller.getModelSorter());
      }
      else
      {
        lModel.setModel(getListModel());
      }
    }
  }

  /** Retrieve the raw list model underlying the table model.
   * @return the list model.
   */
  public IlpDefaultListModel getListModel()
  {
    // Created lazily and kept for the life of the table; the adapter, controller filter and model
    // all share this one instance.
    if(null == listModel)
    {
      listModel =  new IlpDefaultListModel();
    }

    return listModel;
  }

  /** Create the default model. */
  protected IlpTableModel createDefaultModel()
  {
    return new IlpTableListModel();
  }

  /** Create the default view. */
  protected IlpTableView createDefaultView()
  {
    return new IlpTableView();
  }

  /** Create the default controller. */
  protected IlpTableController createDefaultController()
  {
    return new IlpTableController(getContext());
  }

  /**
   *  Set the data source of the table that contains objects of interest and specify the type of objects
   *  whose representations will be displayed in the table.
   *<p>
   *  Raw objects are converted thanks to the adapter.
   * @param ds the data source.
   * @param acceptedClass the class of objects accepted for display in the table.
   * @see #setDataSource(IlpDataSource)
   * @see #setAdapter(IlpListAdapter)
   */
  public void setDataSource(IlpDataSource ds, IlpClass acceptedClass)
  {
    // The class is set first, so it is already in place when the adapter receives the new data
    // source.
    setAcceptedClass(acceptedClass);
    setDataSource(ds);
  }

  /**
   * Set the data source of this table on its adapter and, if any, on its project.
   * @param ds the data source.
   * @see #setDataSource(IlpDataSource, IlpClass)
   * @see #getAdapter()
   * @see #setAcceptedClass(IlpClass)
   */
  public void setDataSource(IlpDataSource ds)
  {
    ((IlpAbstractAdapter)getAdapter()).setDataSource(ds);
    // Now check if we need to update the project.
    IlpProject project = getProject();
    // Keeps the project's data source the same as the table's.
    if(project!=null)
      project.setDataSource(ds);
  }

  /** Retrieve the data source of this table from its adapter.
   * @return the data source.
   * @see #setDataSource(IlpDataSource, IlpClass)
   */
  public IlpDataSource getDataSource()
  {
    // Creates the default adapter if none has been set yet.
    return ((IlpAbstractAdapter)getAdapter()).getDataSource();
  }

  /**
   * Set the list adapter used by the table for filtering and representation mapping.
   * If the provided adapter has a null data source, the previous one is set on it.
   * The accepted class of the previous adapter is set on the new one, and the new
   * adapter receives the attribute group kept in sync with the table model.
   * @param adapter the list adapter used by this component.
   * @throws IllegalArgumentException if the supplied adapter is null.
   * @see #getAdapter()
   */
  public void setAdapter(IlpListAdapter adapter)
  {
    // Unlike the model, view and controller setters, a null adapter is refused rather than
    // replaced by a default.
    if(null == adapter)
    {
      throw new IllegalArgumentException("Cannot set a null adapter on a table component");
    }

    if(adapter == this.adapter)
    {
      return;
    }

    IlpClass ac = null;
    IlpDataSource ds = null;
    // The old adapter is fully unhooked: its data source, model and attribute group are cleared
    // and the view stops listening to it. Its data source and accepted class are kept to hand to
    // the new adapter.
    if(null!=this.adapter)
    {
      ds = ((IlpAbstractAdapter)this.adapter).getDataSource();
      ((IlpAbstractAdapter)this.adapter).setDataSource(null);
      this.adapter.setModel(null);
      this.adapter.setAttributeGroup(null);
      if(null!=view)
      {
        ((IlpAbstractAdapter)this.adapter).removeAdapterListener(view);
        view.setRepresentationObjectMapper(null);
      }
      ac = this.adapter.getAcceptedClass();
    }

    // Preserves old data source and accepted class
    adapter.setAcceptedClass(ac);
    // The accepted class is always copied, even null on the first adapter. The data source is
    // copied only when the new adapter has none of its own.
    if(((IlpAbstractAdapter)adapter).getDataSource()==null&&ds!=null)
    {
      ((IlpAbstractAdapter)adapter).setDataSource(ds);
    }

    this.adapter = adapter;
    // The adapter gets the listener's adapter group, not the model's group, so the two stay in
    // step through TableAttributeGroupListener.
    this.adapter.setAttributeGroup(getAttributeGroupListener().getAdapterAttributeGroup());
    // Set at the adapter the project style sheets if any, otherwise the current ones.
    IlpProject project = getProject();
    // The project's style sheets win over the view's when a project is set.
    String [] sheets = project!=null?project.getStyleSheets():getStyleSheets();

    // Taking mask and sheets into account
    try
    {
      this.adapter.setStyleSheets(sheets);
      this.adapter.setStyleSheetDebugMask(getStyleSheetDebugMask());
    }
    catch(IlvStylingException e)
    {
      reportStyleSheetError(sheets, e);
    }

    // The list model is set after filtering, style and attribute group are in place.
    this.adapter.setModel(getListModel());
    if(null!=view)
    {
      ((IlpAbstractAdapter)this.adapter).addAdapterListener(view);
      view.setRepresentationObjectMapper(this.adapter);
    }
    // The selection model maps rows back to objects through the adapter, so it must follow the
    // adapter change.
    IlpTableSelectionModel sm = getSelectionModel();
    if(null!=sm)
    {
      sm.setRepresentationObjectMapper(this.adapter);
    }

    // Pushes the adapter's data source back to the project, which may be the new adapter's own one
    // rather than the old one.
    if(project!=null)
      project.setDataSource(((IlpAbstractAdapter)this.adapter).getDataSource());
  }

  /** Retrieve the adapter associated with this table. A default list adapter is created if none is set.
   * @return the table list adapter.
   */
  public IlpListAdapter getAdapter()
  {
    // Creating the adapter through setAdapter wires it into the view, list model, selection model
    // and project like any other adapter.
    if(adapter==null)
    {
      setAdapter(new IlpTableListAdapter(context));
    }
    return adapter;
  }

  /**
   * Set the class that the adapter uses to filter the elements in the table.
   * @param ilpClass the accepted class.
   * @see #getAcceptedClass()
   */
  public void setAcceptedClass(IlpClass ilpClass)
  {
    getAdapter().setAcceptedClass(ilpClass);
  }

  /**
   * Reports the class that is used to filter the elements in the table.
   * @return the accepted class.
   * @see #setAcceptedClass(IlpClass)
   */
  public IlpClass getAcceptedClass()
  {
    return getAdapter().getAcceptedClass();
  }

  /** Set the class that is used to filter the elements to display in the table, using its name.
   * @param name the accepted class name.
   * @see #setAcceptedClass(IlpClass)
   * @see #getAcceptedClassName()
   */
  public void setAcceptedClassName(String name)
  {
    // The name is resolved through the context's class manager.
    setAcceptedClass(getContext().getClassManager().getClass(name));
  }

  /** Return the name of the class that accepts objects managed in the table.
   * @return a class name, or null if there is no accepted class.
   * @see #setAcceptedClassName(String)
   * @see #getAcceptedClass()
   */
  public String getAcceptedClassName()
  {
    // The accepted class is read as an attribute group, only to get its name.
    IlpAttributeGroup ac = getAdapter().getAcceptedClass();
    return ac!=null?ac.getName():null;
  }

  /**
   * Set the filter used by the adapter to select a subset of elements in the list.
   * @param filter the table filter.
   * @see #getFilter()
   */
  public void setFilter(IlpFilter filter)
  {
    ((IlpAbstractAdapter)getAdapter()).setFilter(filter);
  }

  /**
   * Retrieve the filter used by the adapter to select a subset of elements in the list.
   * @return the table filter.
   * @see #setFilter(IlpFilter)
   */
  public IlpFilter getFilter()
  {
    return ((IlpAbstractAdapter)getAdapter()).getFilter();
  }

  /** Forces the adapter to refilter the data. */
  public void refilter()
  {
    ((IlpAbstractAdapter)getAdapter()).refilter();
  }

  /** Add an attribute to this table's internal model.
   * A column is added to the table graphic component.
   * @param attribute an attribute to be added.
   */
  public void addAttribute(final IlpAttribute attribute)
  {
    // A null attribute is refused before the lock is taken.
    if(attribute == null)
    {
      throw new IllegalArgumentException("Trying to add a null attribute");
    }

    // Modify the attribute group while holding the model write lock
    getContext().getSynchronizationStrategy().writeLock(new Runnable()
    {
      // Runs under the model write lock; the group change is then propagated to the adapter group
      // by TableAttributeGroupListener.
      public void run()
      {
        getModel().getAttributeGroup().addAttribute(attribute);
      }
    }, getModel());
  }

  /** Remove an attribute from this table's model.
   * The associated column is removed from the table
   * graphic component.
   * @param attribute an attribute to be removed.
   */
  public void removeAttribute(final IlpAttribute attribute)
  {
    if(attribute == null)
    {
      throw new IllegalArgumentException("Trying to remove a null attribute");
    }

    // Modify the attribute group while holding the model write lock
    getContext().getSynchronizationStrategy().writeLock(new Runnable()
    {
      public void run()
      {
        getModel().getAttributeGroup().removeAttribute(attribute);
      }
    }, getModel());
  }

  /** Retrieve the style manager associated with this table.
  * @return the view style manager.
  */
  public IlpGraphicViewStyleManager getStyleManager()
  {
    return getView().getStyleManager();
  }

  /** Retrieve the table style.
  * @return the style.
  */
  public IlpStyle getStyle()
  {
    return getView().getStyle();
  }

  /** Return the last selected object.
  * @return the last selected object.
  */
  public IlpObject getSelectedObject()
  {
    return getSelectionModel().getSelectedObject();
  }

  /** Return all currently selected objects.
  * @return a collection of selected objects.
  */
  public Collection getSelectedObjects()
  {
    return getSelectionModel().getSelectedObjects();
  }

  /** Return true if the provided object is selected.
   * @param o the object.
   * @return whether this object is currently selected.
   */
  public boolean isObjectSelected(IlpObject o)
  {
    return getSelectionModel().isObjectSelected(o);
  }

  /** Add the provided object to the selection.
   * @param o the object to be added to the selection.
   */
  public void addSelectionObject(IlpObject o)
  {
    getSelectionModel().addSelectionObject(o);
  }

  /** Remove the provided object from the selection.
   * @param o the object to be removed from the selection.
   */
  public void removeSelectionObject(IlpObject o)
  {
    getSelectionModel().removeSelectionObject(o);
  }

  /** Set the current selected object to the provided object.
   * @param o the object to be selected.
   */
  public void setSelectedObject(IlpObject o)
  {
    getSelectionModel().setSelectedObject(o);
  }

  /** Set the current selection to the objects contained in the provided collection.
   * @param c a collection of objects to be selected.
   */
  public void setSelectedObjects(Collection c)
  {
    getSelectionModel().setSelectedObjects(c);
  }

  /** Select all objects in the table. */
  public void selectAll()
  {
    getView().selectAll();
  }

  /** Remove all objects from this table's selection. */
  public void clearSelection()
  {
    getSelectionModel().clearSelection();
  }

  /** Set the selection mode.
   * @param selectionMode the selection mode.
   * @see javax.swing.ListSelectionModel
   */
  public void setSelectionMode(IlpTableSelectionMode selectionMode)
  {
    getView().setSelectionMode(selectionMode);
  }

  /** Retrieve the selection mode.
   * @return the selection mode.
   * @see javax.swing.ListSelectionModel
   */
  public IlpTableSelectionMode getSelectionMode()
  {
    return getView().getSelectionMode();
  }

  /** Retrieve the selection model of the table view.
  * @return the table selection model.
  */
  public IlpTableSelectionModel getSelectionModel()
  {
    return getView().getSelectionModel();
  }

  /** Retrieve an attribute column by its name.
   *  @param columnName the column name to identify.
   *  @return the attribute column.
   */
  public IlpAttribute getColumn(String columnName)
  {
    return getView().getColumn(columnName);
  }

  /** Retrieve the table column object for a given attribute.
  *  @param attribute an attribute.
  *  @return the table column object.
  */
  public TableColumn getTableColumn(IlpAttribute attribute)
  {
    IlpTableColumnModel cm = getView().getColumnModel();
    // The column is found through the attribute's name, not the attribute object.
    return cm.getColumn(cm.getColumnIndex(attribute.getName()));
  }

  /** Define the zero-based position of a column in the table.
   * @param attribute an attribute to be moved.
   * @param columnIndex the position (from 0) where the column for this attribute will be moved to.
   * @see #getColumnIndex(ilog.cpl.model.IlpAttribute)
   */
  public void setColumnIndex(IlpAttribute attribute, int columnIndex)
  {
    view.setColumnIndex(attribute, columnIndex);
  }

  /** Return the position of the column in the table, that is the zero-based index of the column corresponding
   * to the given attribute in the table.
   * @param attribute the attribute associated with the desired column.
   * @return the position of the column (from 0).
   * @see #setColumnIndex(ilog.cpl.model.IlpAttribute,int)
   */
  public int getColumnIndex(IlpAttribute attribute)
  {
    return view.getColumnIndex(attribute);
  }

  /** Retrieve the datum associated with the provided row.
   * @param row the row index.
   * @return the datum associated with the row parameter, or null if the view has no row there.
   */
  public IlpObject getRow(int row)
  {
    IlpRepresentationObject ret = view.getRow(row);
    // Returns the data object behind the row's representation, or null if the view has no
    // representation there.
    return ret!=null?ret.getIlpObject():null;
  }

  /** Get the attribute associated with this column.
   * @param col the column index.
   * @return the attribute associated with that column.
   */
  public IlpAttribute getColumn(int col)
  {
    return view.getColumn(col);
  }

  /** Search for a value in the table.
   * @param value the value to search.
   * @param current the cell the search starts from.
   * @param caseSensitive is the search case sensitive.
   * @param wrapAround specifies whether the search should wrap at the end of the table.
   * @return the coordinates of the cell where the value has been found.
   * @see ilog.cpl.table.IlpCellCoordinates
   */
  public IlpCellCoordinates searchValue(String value, IlpCellCoordinates current, boolean caseSensitive, boolean wrapAround)
  {
    return view.searchValue(value, current, caseSensitive, wrapAround);
  }

  /** Set the number of columns fixed starting from the leftmost column.
   * @param count the desired number of fixed columns.
   * @see #getFixedColumnCount()
   * @see #setColumnIndex(IlpAttribute, int)
   */
  public void setFixedColumnCount(int count)
  {
    view.setFixedColumnCount(count);
  }

  /** Return the number of fixed columns currently displayed within the component.
   * @return the number of fixed columns.
   * @see #setFixedColumnCount(int)
   */
  public int getFixedColumnCount()
  {
    return view.getFixedColumnCount();
  }

  /** Return true if attribute is fixed in this table.
   * @param attribute the attribute associated with the desired column.
   * @return is this column fixed?.
   * @see #getFixedColumnCount()
   * @see #setFixedColumnCount(int)
   */
  public boolean isColumnFixed(IlpAttribute attribute)
  {
    return view.isColumnFixed(attribute);
  }

  /** Specifies the visible status of the column.
  * @param attribute the attribute corresponding to a column in the table.
  * @param visible whether the column should be visible.
  */
  public void setColumnVisible(IlpAttribute attribute, boolean visible)
  {
    view.setColumnVisible(attribute, visible);
  }

  /** Return whether the column is visible.
  * @param attribute the attribute corresponding to a column.
  * @return true if the column is visible.
  */
  public boolean isColumnVisible(IlpAttribute attribute)
  {
    return view.isColumnVisible(attribute);
  }

  /** Ensure datum is visible in the view.
   * @param datum the datum to be made visible within the table.
   * @return was the row made visible in the table?
   */
  public boolean ensureVisible(IlpRepresentationObject datum)
  {
    return view.ensureVisible(datum);
  }

  /** Ensure object is visible in the view.
   * @param o the object to be made visible within the table.
   * @return was the row made visible in the table?
   */
  public boolean ensureVisible(IlpObject o)
  {
    return view.ensureVisible(o);
  }

  /** Permits to enable or disable reordering.
  * @param allowed whether reordering shall be allowed.
  */
  public void setReorderingAllowed(boolean allowed)
  {
    view.setReorderingAllowed(allowed);
  }

  /** Indicates whether reordering is allowed.
  * @return true if column reordering is allowed.
  */
  public boolean isReorderingAllowed()
  {
    return view.isReorderingAllowed();
  }

  /** Retrieve the auto-resize mode.
  * @return the auto-resize mode.
  * @see #setAutoResizeMode(ilog.cpl.table.IlpTableResizeMode)
  * @see javax.swing.JTable
  */
  public IlpTableResizeMode getAutoResizeMode()
  {
    return getView().getAutoResizeMode();
  }

  /** Enable or disable this component and its view.
   * @param enabled whether this component should be enabled or not.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    // The view is a separate child component, so it is enabled or disabled explicitly.
    super.setEnabled(enabled);
    getView().setEnabled(enabled);
  }

  /** Set the auto-resize mode of the view.
   * @param mode the auto-resize mode.
   * @see #getAutoResizeMode()
   * @see javax.swing.JTable
   */
  public void setAutoResizeMode(IlpTableResizeMode mode)
  {
    getView().setAutoResizeMode(mode);
  }

  /** Retrieve IlpTableController's default view interactor.
  * @return the default view interactor.
  */
  public IlpViewInteractor getDefaultViewInteractor()
  {
    return controller.getDefaultViewInteractor();
  }

  /** Set the default view interactor
  * @param vi the table view default interactor.
  */
  public void setDefaultViewInteractor(IlpViewInteractor vi)
  {
    controller.setDefaultViewInteractor(vi);
  }

  /** Retrieve IlpTableController's current view interactor.
  * @return the current view interactor.
  */
  public IlpViewInteractor getViewInteractor()
  {
    return controller.getViewInteractor();
  }

  /** Set the view interactor used by this table.
  * @param vi the table view interactor to use.
  */
  public void setViewInteractor(IlpViewInteractor vi)
  {
    controller.setViewInteractor(vi);
  }

  /** Retrieve IlpTableController's default header interactor
   * @return the header interactor.
  */
  public IlpDefaultTableHeaderInteractor getHeaderInteractor()
  {
    return controller.getHeaderInteractor();
  }

  /** Set the header interactor used by this table.
  * @param hi the header interactor to use.
  */
  public void setHeaderInteractor(IlpDefaultTableHeaderInteractor hi)
  {
    controller.setHeaderInteractor(hi);
  }

  /** Set IlpTableView's default header renderer
  * @param renderer the header renderer.
  */
  public void setHeaderRenderer(IlpTableHeaderRenderer renderer)
  {
    view.setHeaderRenderer(renderer);
  }

  /** Get IlpTableView's default header renderer
   * @return the header renderer.
  */
  public IlpTableHeaderRenderer getHeaderRenderer()
  {
    return view.getHeaderRenderer();
  }

  /** Set the default cell renderer, which will be used to render each cell.
   * @param renderer the table cell renderer to use for this table.
   */
  public void setDefaultRenderer(IlpTableCellRenderer renderer)
  {
    view.setDefaultRenderer(renderer);
  }

  /** Retrieve the cell renderer used by this table.
  * @return the default cell renderer.
  */
  public IlpTableCellRenderer getDefaultRenderer()
  {
    return view.getDefaultRenderer();
  }

  /** Set the style sheets of the adapter and the view, using the debug mask 3.
  *  @param sheetPaths Takes paths of styleSheets.
  *  @throws IlvStylingException When setting the stylesheet fails.
  *  @see #setStyleSheets(String[], int)
   */
  public void setStyleSheets(String[] sheetPaths) throws IlvStylingException
  {
    // Same as setStyleSheets(sheetPaths, 3).
    setStyleSheets(sheetPaths, 3);
  }

  /** Set the style sheets of the adapter and the view, using the specified debug mask.
   * The project, if any, is updated with the resulting style sheets.
   *
   * @param sheetPaths Takes list of paths of styleSheets.
   * @param debugMask the styling debug mask.
  *  @throws IlvStylingException When setting the stylesheet fails.
  *  @see #setProject(ilog.cpl.project.IlpProject)
   */
  public void setStyleSheets(String [] sheetPaths, int debugMask) throws IlvStylingException
  {
    // The adapter is updated only if one exists, so this never creates the default adapter; the
    // view is always updated. If the adapter throws, the view and project keep their old sheets.
    if(null != adapter)
    {
      adapter.setStyleSheets(sheetPaths, debugMask);
    }
    // The project receives the sheets as the view reports them afterwards, not the raw argument.
    view.setStyleSheets(sheetPaths, debugMask);

    // Refresh project style sheet.
    if(project!=null) project.setStyleSheets(getStyleSheets());
  }

  /** Set a particular stylesheet, using the debug mask 3.
  *  @param index index of styleSheet to set.
  *  @param styleSheet New stylesheet to set at specified index
  *  @throws IlvStylingException When setting the stylesheet fails.
  *  @see #setStyleSheets(int, String, int)
   */
  public void setStyleSheets(int index, String styleSheet) throws IlvStylingException
  {
    // Same as setStyleSheets(index, styleSheet, 3).
    setStyleSheets(index, styleSheet, 3);
  }

  /** Set a particular stylesheet path on the adapter and the view, using the specified debug mask.
   * The project, if any, is updated with the resulting style sheets.
   *
   * @param index index of styleSheet to set.
   * @param styleSheet New stylesheet to set at specified index
   * @param debugMask the styling debug mask.
  *  @throws IlvStylingException When setting the stylesheet fails.
  *  @see #setProject(ilog.cpl.project.IlpProject)
   */
  public void setStyleSheets(int index, String styleSheet, int debugMask) throws IlvStylingException
  {
    // Same order as the array form: adapter if present, then view, then project.
    if(null != adapter)
    {
      adapter.setStyleSheets(index, styleSheet, debugMask);
    }
    view.setStyleSheets(index, styleSheet, debugMask);

    // Refresh project style sheet.
    if(project!=null) project.setStyleSheets(getStyleSheets());
  }

  /** Get the paths of stylesheets.
   * @return paths of stylesheets.
   */
  public String[] getStyleSheets()
  {
    // The view is the reference for style sheets, debug mask and project updates.
    return view.getStyleSheets();
  }

  /** Get the path of the specified stylesheet.
   * @param index index of styleSheet to get.
   * @return path of the specified stylesheet.
   */
  public String getStyleSheets(int index)
  {
    return view.getStyleSheets(index);
  }

  /** Set the styling system debug mask on the adapter and the view.
   * @param mask debug mask.
   */
  public void setStyleSheetDebugMask(int mask)
  {
    if(null != adapter)
    {
      adapter.setStyleSheetDebugMask(mask);
    }
    view.setStyleSheetDebugMask(mask);
  }

  /** Return the styling system debug mask.
   * @return the debug mask.
   * @see #setStyleSheetDebugMask(int)
   */
  public int getStyleSheetDebugMask()
  {
    return view.getStyleSheetDebugMask();
  }

  /** Add a pseudo class to the cell of the given object and attribute. */
  public void addPseudoClass(IlpObject object, IlpAttribute attribute, String pseudoClass)
  {
    view.addPseudoClass(object, attribute, pseudoClass);
  }

  /** Remove a pseudo class from the cell of the given object and attribute. */
  public void removePseudoClass(IlpObject object, IlpAttribute attribute, String pseudoClass)
  {
    view.removePseudoClass(object, attribute, pseudoClass);
  }

  /** Override method doLayout to resize the view only.
  * @see java.awt.Container#doLayout()
  */
  @Override
  public void doLayout()
  {
    // Lays out only the view, at the origin, with the full size of this component.
    Dimension d = getSize();
    ((Component)view).setBounds(0, 0, d.width, d.height);
  }

  /** Set IlpProject associated with the table with the project file stored in the specified url.
   * If a project is already set, it reads the specified url; otherwise a new project is created
   * and set on this table.
   * @param url a project URL.
   * @throws IOException thrown if any error occurs while reading the project file.
   * @see #getStyleSheets()
   */
  public void setProject(URL url) throws IOException
  {
    // Without a project, a new IlpTGOProject is built from the URL and set; otherwise the current
    // project rereads the URL, and its property listener carries any changes into the table.
    if(project == null)
    {
      setProject(new IlpTGOProject(getContext(), url));
    }
    else
    {
      project.read(url);
    }
  }

  /** Sets a project for this table. This method is called by {@link #setProject(java.net.URL)}.
   * The style sheets and data source of the project are applied to this table.
   * @param proj an IlpProject instance, or null to detach the current project.
   */
  public void setProject(IlpProject proj)
  {
    // The listener leaves the old project before the field changes, so the old project no longer
    // drives this table.
    if(this.project != null)
    {
      this.project.removePropertyChangeListener(projectPropertyListener);
    }

    this.project = proj;

    if(this.project != null)
    {
      // Apply the project style sheets to the component.
      String [] sheets = this.project.getStyleSheets();
      try
      {
        // Style sheets are applied before the data source. Both steps write back into the project
        // while the listener is not yet registered on it, so these write-backs do not come back
        // into the table.
        setStyleSheets(sheets);
      }
      catch(IlvStylingException e)
      {
        reportStyleSheetError(sheets, e);
      }

      // Set the project data source as the one of this table.
      setDataSource(this.project.getDataSource());

      // One listener instance is reused across projects.
      if(projectPropertyListener == null)
      {
        projectPropertyListener = new ProjectPropertyChangeListener();
      }
      this.project.addPropertyChangeListener(projectPropertyListener);
    }
  }

  /** Retrieve IlpProject associated with this table.
   * @return the associated project.
   */
  public IlpProject getProject()
  {
    return project;
  }

  /**
   * Logs a styling failure instead of throwing, so setting a view, adapter or project still
   * completes.
   */
  private void reportStyleSheetError(String[] sheets, Exception e)
  {
    StringBuffer sb = new StringBuffer();
    // Joins the paths with ", ", for example {"a.css", "b.css"} gives "a.css, b.css"; an empty
    // array gives an empty string.
    for(int i = 0; i < sheets.length; i++)
    {
      if(i != 0)
        sb.append(", ");
      sb.append(sheets[i]);
    }

    // The doubled quotes are message-format escapes and log as single quotes around the list.
    IlpTableLoggers.ilog_cpl_table.log(Level.WARNING, "IlpTable style sheets ''{0}'' could not be applied to the component due to: {1}",
                                       new Object[]{sb.toString(), e.getMessage()});
  }

  /** Return the table scroll view.
  * @return the scroll view.
  */
  public final JScrollPane getScrollView()
  {
    // The view is itself a JScrollPane and is returned as is.
    return view;
  }

  /** Return the horizontal scroll bar.
   * @return the horizontal scroll bar.
  */
  public final JScrollBar getHorizontalScrollBar()
  {
    return view != null ? ((JScrollPane) view).getHorizontalScrollBar() : null;
  }

  /** Return the vertical scroll bar.
   * @return the vertical scroll bar.
  */
  public final JScrollBar getVerticalScrollBar()
  {
    return view != null ? ((JScrollPane) view).getVerticalScrollBar() : null;
  }

  /**
   * Created lazily; with no model yet it starts from an empty group, otherwise from the model's
   * attribute group.
   */
  private TableAttributeGroupListener getAttributeGroupListener()
  {
    if(null == attributeGroupListener)
    {
      IlpExtendedAttributeGroup ag = null == getModel() ? new IlpExtendedAttributeGroup() : getModel().getAttributeGroup();
      attributeGroupListener = new TableAttributeGroupListener(ag);
    }
    return attributeGroupListener;
  }

  /** Listens to attribute groups. Maintains an IlpExtendedAttributeGroup that is set
   * on the adapter of the table and kept synchronized with the attribute group of the
   * table model:
   * - changes made to the adapter group are applied to the table group;
   * - changes made to the table group rebuild the adapter group.
   **/
  class TableAttributeGroupListener implements AttributeGroupListener
  {
    // The extended attribute group set on the adapter
    protected IlpExtendedAttributeGroup adapterGroup;
    // The attribute group set at this table
    protected IlpExtendedAttributeGroup tableGroup;

    /**
     * The adapter group is filled with child groups, default group and attributes before the
     * listener is registered on it, so this initial copy sends it no events.
     */
    public TableAttributeGroupListener(IlpExtendedAttributeGroup agroup)
    {
      this.adapterGroup = new IlpExtendedAttributeGroup();

      // Child groups are added before the default group is set, in the same order as
      // synchronizeGroup.
      tableGroup = agroup;

      // Synchronize the adapter group with the given table group
      adapterGroup.startChangingAttributeGroup();

      for(Iterator i = tableGroup.getAttributeGroups().iterator(); i.hasNext();)
      {
        adapterGroup.addAttributeGroup((IlpAttributeGroup) i.next());
      }

      adapterGroup.setDefaultAttributeGroup(tableGroup.getDefaultAttributeGroup());

      for(Iterator i = tableGroup.getAttributes().iterator(); i.hasNext();)
      {
        adapterGroup.addAttribute((IlpAttribute) i.next());
      }

      adapterGroup.endChangingAttributeGroup();

      // Listen to changes in both the internal adapter group and the table group
      adapterGroup.addAttributeGroupListener(this);
      // Listening to both groups makes the sync two-way; the source of each event tells which side
      // changed.
      tableGroup.addAttributeGroupListener(this);
    }

    /**
     * The listener is removed from the old table group before switching, so the old model's
     * changes stop reaching the adapter.
     */
    public void reset(IlpExtendedAttributeGroup agroup)
    {
      tableGroup.removeAttributeGroupListener(this);
      tableGroup = agroup;
      synchronizeAdapterGroup();
      tableGroup.addAttributeGroupListener(this);
    }

    /**
     * Returns the attribute group set on the adapter of the table.
     * @return an extended attribute group held by an IlpTable
     */
    public IlpExtendedAttributeGroup getAdapterAttributeGroup()
    {
      return adapterGroup;
    }

    /**
     * An attribute has been added to a group. If the group is the adapter group, the
     * attribute is added to the table group under the model write lock; otherwise
     * the adapter group is rebuilt from the table group.
     * @param e an attribute group event.
     */
    public void attributeAdded(AttributeGroupEvent e)
    {
      // Events are told apart by source: the adapter group means the adapter side changed,
      // anything else means the table group changed.
      if(e.getSource().equals(adapterGroup))
      {
        final IlpAttribute attribute = e.getAttribute();
        // The table group belongs to the model, so it is changed only under the model write lock.
        getContext().getSynchronizationStrategy().writeLock(new Runnable()
        {

          public void run()
          {
            // Suppress table flashing by making the view invisible first
            if(null != getView())
            {
              ((JComponent) getView()).setVisible(false);
            }

            // This change fires an event from the table group, which rebuilds the adapter group
            // through synchronizeAdapterGroup.
            tableGroup.addAttribute(attribute);

            // Suppress table flashing
            if(null != getView())
            {
              ((JComponent) getView()).setVisible(true);
            }
          }
        }, getModel());
      }
      else
      {
        synchronizeAdapterGroup();
      }
    }

    /**
     * An attribute has been removed from a group. If the group is the adapter group, the
     * attribute is removed from the table group under the model write lock; otherwise
     * the adapter group is rebuilt from the table group.
     * @param e an attribute group event.
     */
    public void attributeRemoved(AttributeGroupEvent e)
    {
      // Same source test as in attributeAdded.
      if(e.getSource().equals(adapterGroup))
      {
        final IlpAttribute attribute = e.getAttribute();
        getContext().getSynchronizationStrategy().writeLock(new Runnable()
        {
          public void run()
          {
            // Suppress table flashing by making the view invisible first
            if(null != getView())
            {
              ((JComponent) getView()).setVisible(false);
            }

            // As in attributeAdded, the table group change then rebuilds the adapter group.
            tableGroup.removeAttribute(attribute);

            // Suppress table flashing
            if(null != getView())
            {
              ((JComponent) getView()).setVisible(true);
            }
          }
        }, getModel());
      }
      else
      {
        synchronizeAdapterGroup();
      }
    }

    /**
     * An attribute has been changed in a group. If the group is the adapter group, the
     * table group is synchronized with it under the model write lock; otherwise the
     * adapter group is rebuilt from the table group.
     * @param e an attribute group event.
     */
    public void attributeChanged(AttributeGroupEvent e)
    {
      if(e.getSource().equals(adapterGroup))
      {
        // The table group is rewritten as a whole under the model write lock, using the shared
        // synchronizeTableGroup task.
        getContext().getSynchronizationStrategy().writeLock(synchronizeTableGroup, getModel());
      }
      else
      {
        synchronizeAdapterGroup();
      }
    }

    // Copies the adapter group into the table group without being notified of the changes;
    // run under the model write lock.
    protected Runnable synchronizeTableGroup = new Runnable()
    {
      public void run()
      {
        // The listener is off the table group while it is being overwritten. Otherwise each change
        // would fire back and rebuild the adapter group from a half-copied table group.
        tableGroup.removeAttributeGroupListener(TableAttributeGroupListener.this);
        synchronizeGroup(tableGroup, adapterGroup);
        tableGroup.addAttributeGroupListener(TableAttributeGroupListener.this);
      }
    };

    /**
     * A hierarchy modification has occurred in a group. If the group is the adapter group,
     * the table group is synchronized with it under the model write lock; otherwise the
     * adapter group is rebuilt from the table group.
     * @param e an attribute group event.
     */
    public void modelStructureChanged(AttributeGroupEvent e)
    {
      if(e.getSource().equals(adapterGroup))
      {
        // A structural change on the adapter side is handled like an attribute change: the whole
        // table group is copied again.
        getContext().getSynchronizationStrategy().writeLock(synchronizeTableGroup, getModel());
      }
      else
      {
        synchronizeAdapterGroup();
      }
    }

    /**
     * Rebuild the adapter group as a copy of the table group and set it on the adapter.
     */
    protected void synchronizeAdapterGroup()
    {
      // Work on a new group rather than on the adapterGroup directly,
      // because the listener tells events apart by their source group.

      adapterGroup.removeAttributeGroupListener(this);

      // Events from the new group are caught as adapter-side events only after adapterGroup points
      // to it and the listener is added. The group still on the adapter gets no listener from here
      // on.
      IlpExtendedAttributeGroup newGroup = new IlpExtendedAttributeGroup();

      synchronizeGroup(newGroup, tableGroup);

      // The group is swapped before being set on the adapter, so getAdapterAttributeGroup and the
      // adapter agree.
      adapterGroup = newGroup;
      adapterGroup.addAttributeGroupListener(this);
      // Update adapterGroup
      if(null != adapter)
      {
        adapter.setAttributeGroup(adapterGroup);
      }
    }

    // Copies the content of the second group into the first one.
    // Note: model locking must be done at an upper level
    protected void synchronizeGroup(IlpExtendedAttributeGroup from, IlpExtendedAttributeGroup to)
    {
      // The first argument is the destination and the second the source. The copy is bracketed by
      // start/endChangingAttributeGroup as one batch of changes.
      from.startChangingAttributeGroup();

      // Remove destination group children
      for(IlpAttributeGroup child: from.getAttributeGroups())
      {
        from.removeAttributeGroup(child);
      }

      // Copy all child groups of the source group
      for(IlpAttributeGroup child: to.getAttributeGroups())
      {
        from.addAttributeGroup(child);
      }

      // The default group is set after the source's child groups have been added.
      from.setDefaultAttributeGroup(to.getDefaultAttributeGroup());

      for(IlpAttribute att: to.getAttributes())
      {
        from.addAttribute(att);
      }

      from.endChangingAttributeGroup();
    }
  }

  /**
   * Bridges project properties and this table: it reads the current style sheets and data source
   * from the table and applies project-side changes through the table's setters.
   */
  private class ProjectPropertyChangeListener
      extends IlpProjectAbstractPropertyChangeListener
  {
    @Override
    protected String[] retrieveStyleSheets()
    {
      return IlpTable.this.getStyleSheets();
    }

    @Override
    protected IlpDataSource retrieveDataSource()
    {
      return IlpTable.this.getDataSource();
    }

    @Override
    protected void updateStyleSheets(String[] newValue)
    {
      try
      {
        // Goes through setStyleSheets, which also refreshes the project with the sheets the view
        // ends up with.
        IlpTable.this.setStyleSheets(newValue);
      }
      catch(IlvStylingException e)
      {
        // A styling failure from the project is logged, not thrown into the project's
        // notification.
        reportStyleSheetError(newValue, e);
      }
    }

    @Override
    protected void updateDataSource(IlpDataSource newValue)
    {
      // setDataSource also sets the value back on the project.
      IlpTable.this.setDataSource(newValue);
    }
  }
}
