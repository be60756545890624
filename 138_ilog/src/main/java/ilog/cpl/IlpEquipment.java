package ilog.cpl;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.equipment.IlpDefaultEquipmentModel;
import ilog.cpl.equipment.IlpEquipmentAdapter;
import ilog.cpl.equipment.IlpEquipmentController;
import ilog.cpl.equipment.IlpEquipmentHandler;
import ilog.cpl.equipment.IlpEquipmentHandlerWithDataSource;
import ilog.cpl.equipment.IlpEquipmentHandlerWithoutDataSource;
import ilog.cpl.equipment.IlpEquipmentLoggers;
import ilog.cpl.equipment.IlpEquipmentSelectionModel;
import ilog.cpl.equipment.IlpEquipmentView;
import ilog.cpl.equipment.IlpMutableEquipmentModel;
import ilog.cpl.graph.IlpExpansionHandler;
import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.IlpLoadHandler;
import ilog.cpl.graph.IlpNodeHandler;
import ilog.cpl.graph.IlpPositionHandler;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpInteractiveGraphicComponent;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionConverter;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpZoomPolicy;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.project.IlpProject;
import ilog.cpl.project.IlpTGOProject;
import ilog.cpl.project.internal.IlpProjectAbstractPropertyChangeListener;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.util.IlpFilter;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.maps.beans.IlvJOverview;
import ilog.views.swing.IlvJScrollManagerView;
import ilog.views.util.IlvBatchable;
import ilog.views.util.styling.IlvStylable;
import ilog.views.util.styling.IlvStylingException;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;

/**
 * IlpEquipment class defines the IlpEquipment component, which displays the representation
 * objects of an {@link IlpMutableEquipmentModel} in an {@link IlpEquipmentView} controlled by
 * an {@link IlpEquipmentController}.
 * 
 * An applicative node is represented by an {@link IlpRepresentationObject}.
 */
public class IlpEquipment extends JComponent
implements IlpInteractiveGraphicComponent  {
  
  /**
   * This constant defines the default configuration CSS file.
   */
  public static String DefaultConfigurationFileName = "ilog/cpl/equipment/defaultConfiguration.css";
  
  static {
    // The registering method is named by a string here, so the compiler does not check it.
    // Renaming that method needs this string changed as well.
    IlpStyleManagerInitializer.GetInstance().registerStyle(IlpEquipment.class, // The class that registers
        "InitIlpEquipmentStyle"); // The name of the method that performs the registration
  }
  
  /**
   * The context as specified in the constructor.
   */
  private IlpContext context;
  /**
   * The model which contains the domain objects.
   */
  private IlpMutableEquipmentModel model;
  /**
   * The view used to display this hierarchy, see {@link IlpEquipmentView}.
   */
  private IlpEquipmentView view;
  /**
   * The controller which manages the view, see {@link IlpEquipmentController}.
   */
  private IlpEquipmentController controller;
  /**
   * The IlpEquipment adapter which allows to display TGO style sheet, sets model, and
   * allows retrieval of selected objects through selection model.
   */
  private IlpEquipmentAdapter adapter;
  /**
   * The current configuration file name.
   */
  private String configurationFileName;
  /**
   * The project.
   */
  private IlpProject project;
  /**
   * The property change listener which is attached to the {@link #project}.
   */
  private PropertyChangeListener projectListener;
  
  // =============================================================================================
  // MODEL
  // =============================================================================================
  
  public IlpMutableEquipmentModel getModel() {
    return model;
  }
  
  // =============================================================================================
  // VIEW
  // =============================================================================================
  
  /**
   * Gets a graph view representing the graph structure of the model.
   * @return the view associated with this component
   */
  public IlpEquipmentView getView() {
    return view;
  }
  
  // =============================================================================================
  // CONTROLLER
  // =============================================================================================
  
  public IlpEquipmentController getController() {
    return controller;
  }
  
  // =============================================================================================
  // CONTEXT
  // =============================================================================================
  
  /** 
   * Returns the context specified in the constructor.
   * @return the context
   */
  public IlpContext getContext() {
    return context;
  }
  
  // =============================================================================================
  // SET
  // =============================================================================================
  
  /**
   * Sets the model of this HMI Equipment.
   * @param theNewModel The model which contains the hierarchy nodes.
   */
  public void setModel(IlpMutableEquipmentModel theNewModel) {
    // Null is rejected. Setting the model already in place returns without notifying. The first
    // assignment fires "model" with a null old value. The view and the adapter receive the model
    // only if they already exist; otherwise they pick it up later in setView and installAdapter.
    if (null == theNewModel) {
      throw new IllegalArgumentException("model must not be null");
    } else {
      IlpMutableEquipmentModel oldModel = null;
      if (null == model) {
        model = theNewModel;
      } else if (theNewModel != model) {
        oldModel = model;
        model = theNewModel;
      }
      else {
        return;
      }
      if (null != view) {
        view.setModel(model);
      }
      if (null != adapter) {
        adapter.setModel(model);
      }
      // Fired after the view and the adapter are updated, so listeners see them in step with the
      // new model.
      firePropertyChange("model", oldModel, model);
    }
  }
  
  /**
   * Sets the view used to display this equipment.
   * @param newView used to display this equipment
   */
  public void setView(IlpEquipmentView newView) {
    // Passing the current view, null included, is a no-op. Null is rejected only when it differs
    // from the current view.
    if (newView != view) {
      if (newView == null) {
        throw new IllegalArgumentException("view must not be null");
      }
      IlpEquipmentView theOldView = view;
      view = newView;
      // The controller is detached only when it is bound to another view, and is then bound to the
      // new one.
      if (controller != null) { 
        if (controller.getView() != null &&
            controller.getView() != newView)
          controller.detach();
        view.setController(controller);
        
      }
      if (model != null) {
        view.setModel(model);
      }
      if (theOldView != null) {
        remove(theOldView);
      }
      // The new view gets the project's style sheets so it renders like the view it replaces. A
      // failure is only logged.
      if (project != null) {
        String[] styleSheets = project.getStyleSheets();
        try {
          view.setStyleSheets(styleSheets);
        } catch (IlvStylingException ex) {
          logStyleSheetError(styleSheets, ex);
        }        
      }
      add(view, BorderLayout.CENTER);
      firePropertyChange("view", theOldView, view);
    }
  }
  
  /**
   * Sets the controller used by this component.
   * @param theController the controller used to control the view.
   */
  public void setController(IlpEquipmentController theController) {
    // Same no-op and null rules as setView.
    if (theController != controller) {
      if (theController == null) {
        throw new IllegalArgumentException("controller must not be null");
      }
      IlpGraphController theOldController = controller;
      controller = theController;
      if (view != null) {
        view.setController(theController);
      }
      // Each handler the old controller held is copied to the new one, so replacing the controller
      // keeps custom node, position, expansion and load handlers. A null handler is not copied,
      // which leaves the new controller's own.
      if (theOldController != null && theOldController.getNodeHandler() != null) {
        controller.setNodeHandler(theOldController.getNodeHandler());
      }
      if (theOldController != null && theOldController.getPositionHandler() != null) {
        controller.setPositionHandler(theOldController.getPositionHandler());
      }
      if (theOldController != null && theOldController.getExpansionHandler() != null) {
        controller.setExpansionHandler(theOldController.getExpansionHandler());
      }
      if (theOldController != null && theOldController.getLoadHandler() != null) {
        controller.setLoadHandler(theOldController.getLoadHandler());
      }
      firePropertyChange("controller", theOldController, theController);
    }
  }
  
  // =============================================================================================
  // INITIALIZE
  // =============================================================================================
  /**
   * Constructor of IlpEquipment. Defines model, view, and then controller.
   * @param theNewContext Context.
   */
  private IlpEquipment(IlpContext theNewContext, Character bidon) {
    // The second parameter only gives this constructor a signature of its own; every caller passes
    // (Character) null. The model is set before the view so setView can push it to the view. The
    // view is set before the controller so setController can bind it to the view.
    context = theNewContext;
    setLayout(new BorderLayout());
    IlpMutableEquipmentModel eqModel = new IlpDefaultEquipmentModel();
    setModel(eqModel);
    IlpEquipmentView eqView = new IlpEquipmentView(theNewContext);
    setView(eqView);
    IlpEquipmentController eqController = new IlpEquipmentController(theNewContext);
    setController(eqController);
    add(view, BorderLayout.CENTER);
  }
  
  /**
   * Creates an equipment viewer with the given context and a configuration file URL.
   * @param configurationFileURL The URL of the configuration CSS file.
   * @param theNewContext Context.
   */
  public IlpEquipment(URL configurationFileURL, IlpContext theNewContext) {
    // Model, view and controller exist before any style sheet is applied below.
    // A null configurationFileURL, as left by an unresolved name, applies no style sheet.
    this(theNewContext, (Character) null);
    String fileName = configurationFileURL != null ? configurationFileURL.getFile() : null;
    // The suffix check ignores case, so "a.xml" and "A.XML" are both rejected. For such files only
    // a warning is logged and no style sheet is applied. This constructor leaves
    // configurationFileName unset.
    if (fileName != null && fileName.toUpperCase().endsWith(".XML")) {
      IlpEquipmentLoggers.ilog_cpl_equipment.log(Level.WARNING, 
          "XML IlpEquipment configuration file ''{0}'' no longer supported. Use CSS configuration files instead.",
          new Object[] { configurationFileURL });
    } else if (configurationFileURL != null) {
      String[] styleSheets = new String[] { configurationFileURL.toString() };
      try {
        view.setStyleSheets(styleSheets);            
      } catch (IlvStylingException ex) {
        logStyleSheetError(styleSheets, ex);
      }
    }
  }
  
  /**
   * Creates an equipment viewer with the given configuration file URL.
   * @param configurationFileURL The URL of the configuration CSS file.
   */
  public IlpEquipment(URL configurationFileURL) {
	  this(configurationFileURL, IlpSystem.GetDefaultContext());
  }
  
  
  /**
   * Looks up a file in the URL access service and logs a warning if the file
   * could not be found.
   *
   * @param configurationCSSFileName the file to be resolved
   * @param theNewContext the context which contains an URL access service
   * @return an URL if found, <code>null</code> otherwise
   */
  static URL resolveFileLocation(String configurationCSSFileName,
                                 IlpContext theNewContext)
  {
    // Returns null, after logging a warning, when the service cannot resolve the name.
    URL url = theNewContext.getURLAccessService().getFileLocation(configurationCSSFileName);
    if (url == null) {
      IlpEquipmentLoggers.ilog_cpl_equipment.log(Level.WARNING, 
          "IlpEquipment configuration file ''{0}'' not found", new Object[] { configurationCSSFileName });
    }
    return url;
  }
  
  /**
   * Creates an equipment viewer with the given context and a configuration file name.
   * @param configurationCSSFileName The CSS file name used by this engine. It is
   * resolved through the URL access service of the context.
   * @param theNewContext Context.
   */
  public IlpEquipment(String configurationCSSFileName, IlpContext theNewContext) {
	  // configurationFileName is set only after the delegated constructor returns. It holds the
	  // unresolved name, not the URL.
	  this(resolveFileLocation(configurationCSSFileName, theNewContext), theNewContext);
	  configurationFileName = configurationCSSFileName;
  }
  
  /**
   * Creates an equipment viewer with the given configuration file name.
   * @param configurationCSSFileName The CSS file name used by this engine. It is
   * resolved through the URL access service of the default context.
   */
  public IlpEquipment(String configurationCSSFileName) {
    this(configurationCSSFileName, IlpSystem.GetDefaultContext());
  }
  
  /**
   * Creates an equipment viewer with a given context.
   * @param theNewContext Context.
   */
  public IlpEquipment(IlpContext theNewContext) {
    // The default name is read at call time. DefaultConfigurationFileName is a public non-final
    // static, so reassigning it changes what later no-argument constructors and resetConfiguration
    // load.
    this(DefaultConfigurationFileName, theNewContext);
  }
  
  /**
   * Creates an equipment viewer with a default context from {@link IlpSystem#GetDefaultContext()}.
   */
  public IlpEquipment() {
    this(IlpSystem.GetDefaultContext());
  }
  
  // =============================================================================================
  // DATA SOURCE
  // =============================================================================================
  /**
   * Gets the data source that allows this equipment to be connected to a given service.
   * @return The data source.
   */
  public IlpDataSource getDataSource() {
    // Unlike getAdapter, this never creates an adapter; with none installed it returns null.
    if (adapter != null) {
      return ((IlpAbstractAdapter)adapter).getDataSource();
    }
    else {
      return null;
    }
    
  }
  /**
   * Sets the data source that allows this equipment to be connected to a given service.
   * @param newDS The data source.
   */
  public void setDataSource(IlpDataSource newDS) {
    // getAdapter is evaluated first and may create the adapter. In that case installation first
    // syncs the handlers with the adapter's own data source, and only then does this call sync
    // them with newDS. The handlers are updated before the adapter itself receives newDS.
    updateHandlers(getAdapter(), newDS);
    ((IlpAbstractAdapter)getAdapter()).setDataSource(newDS);
    // The attached project, if any, receives the same data source so both stay aligned.
    final IlpProject p = getProject();
    if (p != null) {
      p.setDataSource(newDS);
    }
  }
  
  /**
   * Updates the handlers from the IlpEquipmentAdapter and the data source.
   * @param adapt the IlpEquipmentAdapter.
   * @param dataSource the IlpDataSource
   */
  private void updateHandlers(IlpEquipmentAdapter adapt, IlpDataSource dataSource) {
    // Keeps the controller's handlers in step with the data source. When the controller uses no
    // custom handler, the whole graph handler is replaced by a native one. With a custom single
    // handler of the data-source kind, only its source is swapped. With split handlers, each role
    // (node, position, expansion, load) is handled on its own. A non-null data source that is not
    // an IlpMutableDataSource leaves every handler untouched.
    if (dataSource == null) { //No DataSource
      if (!controller.isUsingCustomHandler()) {
        controller.setGraphHandler(new IlpEquipmentHandlerWithoutDataSource(this));  
      } else {  		  		  		  
        IlpEquipmentHandler handler = controller.getHandler();
        if (handler instanceof IlpEquipmentHandlerWithDataSource) {
          ((IlpEquipmentHandlerWithDataSource)handler).setDataSource(null);
        } else {
          // Native handlers are matched by exact class, so a subclass of
          // IlpEquipmentHandlerWithDataSource is kept and only has its source cleared. The
          // replacement is created once and shared by every role that held the native handler, so
          // those roles still use one object afterwards.
          IlpEquipmentHandlerWithoutDataSource h = null;
          IlpNodeHandler nhandler = controller.getNodeHandler();
          if (null != nhandler && nhandler.getClass().equals(IlpEquipmentHandlerWithDataSource.class)) {
            if (null == h) // If the native handler hasn't been used as the single handler
              h = new IlpEquipmentHandlerWithoutDataSource(this); // Create it.
            controller.setNodeHandler(h);
          } else if (nhandler instanceof IlpEquipmentHandlerWithDataSource) {
            ((IlpEquipmentHandlerWithDataSource)nhandler).setDataSource(null);
          }
          IlpPositionHandler phandler = controller.getPositionHandler();
          if (null != phandler && phandler.getClass().equals(IlpEquipmentHandlerWithDataSource.class)) {
            if (null == h) // If the native handler hasn't been used as the single handler
              h = new IlpEquipmentHandlerWithoutDataSource(this); // Create it.
            controller.setPositionHandler(h);
          } else if (phandler instanceof IlpEquipmentHandlerWithDataSource) {
            ((IlpEquipmentHandlerWithDataSource)phandler).setDataSource(null);
          }
          IlpExpansionHandler ehandler = controller.getExpansionHandler();
          if (null != ehandler && ehandler.getClass().equals(IlpEquipmentHandlerWithDataSource.class)) {
            if (null == h) // If the native handler hasn't been used as the single handler
              h = new IlpEquipmentHandlerWithoutDataSource(this); // Create it.
            controller.setExpansionHandler(h);
          } else if (ehandler instanceof IlpEquipmentHandlerWithDataSource) {
            ((IlpEquipmentHandlerWithDataSource)ehandler).setDataSource(null);
          }
          IlpLoadHandler lhandler = controller.getLoadHandler();
          if (null != lhandler && lhandler.getClass().equals(IlpEquipmentHandlerWithDataSource.class)) {
            if (null == h) // If the native handler hasn't been used as the single handler
              h = new IlpEquipmentHandlerWithoutDataSource(this); // Create it.
            controller.setLoadHandler(h);
          } else if (lhandler instanceof IlpEquipmentHandlerWithDataSource) {
            ((IlpEquipmentHandlerWithDataSource)lhandler).setDataSource(null);
          }
        }
      }
    } else {//DataSource is set
      if ((dataSource instanceof IlpMutableDataSource)) {
        if (!controller.isUsingCustomHandler()) {
          controller.setGraphHandler(new IlpEquipmentHandlerWithDataSource(
              this,
              adapt,
              (IlpMutableDataSource)dataSource));
        } else {
          IlpEquipmentHandler handler = controller.getHandler();
          if (handler instanceof IlpEquipmentHandlerWithDataSource) {
            ((IlpEquipmentHandlerWithDataSource)handler).setDataSource((IlpMutableDataSource)dataSource);
          } else {
            // Mirror of the branch without a data source. Any handler of the data-source kind,
            // subclasses included, only receives the new source. Only a handler of exactly
            // IlpEquipmentHandlerWithoutDataSource is replaced, and all such roles share one new
            // instance. Subclasses of the class without a data source stay as they are.
            IlpEquipmentHandlerWithDataSource h = null;
            IlpNodeHandler nhandler = controller.getNodeHandler();
            if (nhandler instanceof IlpEquipmentHandlerWithDataSource) {
              ((IlpEquipmentHandlerWithDataSource)nhandler).setDataSource((IlpMutableDataSource)dataSource);
            } else if (null != nhandler && nhandler.getClass().equals(IlpEquipmentHandlerWithoutDataSource.class)) {
              if (null == h) // If the native handler hasn't been used as the single handler
                h = new IlpEquipmentHandlerWithDataSource(this, adapt, (IlpMutableDataSource)dataSource); // Create it.
              controller.setNodeHandler(h);
            }
            IlpPositionHandler phandler = controller.getPositionHandler();
            if (phandler instanceof IlpEquipmentHandlerWithDataSource) {
              ((IlpEquipmentHandlerWithDataSource)phandler).setDataSource((IlpMutableDataSource)dataSource);
            } else if (null != phandler && phandler.getClass().equals(IlpEquipmentHandlerWithoutDataSource.class)) {
              if (null == h) // If the native handler hasn't been used as the single handler
                h = new IlpEquipmentHandlerWithDataSource(this, adapt, (IlpMutableDataSource)dataSource); // Create it.
              controller.setPositionHandler(h);
            }
            IlpExpansionHandler ehandler = controller.getExpansionHandler();
            if (ehandler instanceof IlpEquipmentHandlerWithDataSource) {
              ((IlpEquipmentHandlerWithDataSource)ehandler).setDataSource((IlpMutableDataSource)dataSource);
            } else if (null != ehandler && ehandler.getClass().equals(IlpEquipmentHandlerWithoutDataSource.class)) {
              if (null == h) // If the native handler hasn't been used as the single handler
                h = new IlpEquipmentHandlerWithDataSource(this, adapt, (IlpMutableDataSource)dataSource); // Create it.
              controller.setExpansionHandler(h);
            }
            IlpLoadHandler lhandler = controller.getLoadHandler();
            if (lhandler instanceof IlpEquipmentHandlerWithDataSource) {
              ((IlpEquipmentHandlerWithDataSource)lhandler).setDataSource((IlpMutableDataSource)dataSource);
            } else if (null != lhandler && lhandler.getClass().equals(IlpEquipmentHandlerWithoutDataSource.class)) {
              if (null == h) // If the native handler hasn't been used as the single handler
                h = new IlpEquipmentHandlerWithDataSource(this, adapt, (IlpMutableDataSource)dataSource); // Create it.
              controller.setLoadHandler(h);
            }
          }
        }
      }
    }
  }
  
  // =============================================================================================
  // ADAPTER
  // =============================================================================================
  /**
   * Returns the current adapter. The equipment may have a default adapter
   * {@link IlpEquipmentAdapter} or a custom adapter. So never return null. May create
   * a new adapter by retrieving the current style sheets.
   * @return the current or a new default adapter.
   */
  public IlpEquipmentAdapter getAdapter() {
    // Lazy creation. installAdapter binds the model, the selection mapper and the handlers first;
    // then the view's current style sheets and debug mask are copied. This never returns null, so
    // every caller may create the adapter as a side effect, including getFilter, setDataSource and
    // setSelectionModel.
    if (adapter == null) {
      installAdapter(new IlpEquipmentAdapter(context));
      applyStyleSheets(adapter, getStyleSheets(), getStyleSheetDebugMask());
    }
    return adapter;
  }
  /**
   * Installs a new IlpEquipmentAdapter
   * @param adp The adapter to install
   * */
  private void installAdapter(IlpEquipmentAdapter adp) {
    // Makes the adapter the selection model's representation-object mapper. It also re-syncs the
    // controller's handlers with the data source the adapter already holds. Callers pass a
    // non-null adapter, because the data source is read from it by a cast.
    adapter = adp;
    if (adp != null) {
      adp.setModel(model);
    }
    getSelectionModel().setRepresentationObjectMapper(adp);
    updateHandlers(adp, ((IlpAbstractAdapter)adp).getDataSource());
  }
  /**
   * Sets the current adapter. Can not set a null adapter.
   * @param newAdapt The new adapter.
   */
  public void setAdapter(IlpEquipmentAdapter newAdapt) {
    if (newAdapt == null) {
      throw new IllegalArgumentException("Cannot set a null adapter on an equipment component");
    }

    final IlpProject p = getProject();
    // The project's style sheets take precedence over the view's. If setStyleSheets throws, the
    // debug mask is not copied, since it is set second.
    final String[] styleSheets = p != null ? p.getStyleSheets() : getStyleSheets();
    try {
      newAdapt.setStyleSheets(styleSheets);
      newAdapt.setStyleSheetDebugMask(getStyleSheetDebugMask());
    } catch (IlvStylingException ex) {
      logStyleSheetError(styleSheets, ex);
    }
    // Read before the old adapter is detached. getDataSource creates no adapter, so this is null
    // while none is installed. A data source already set on the new adapter wins over the current
    // one.
    IlpDataSource ads = getDataSource();
    if ((((IlpAbstractAdapter)newAdapt).getDataSource()) == null &&
        ads != null) {
      ((IlpAbstractAdapter)newAdapt).setDataSource(ads);
    }
    // The old adapter is cut off from the model and its data source before the new one is
    // installed, so it stops feeding this component.
    if (adapter != null) {
      adapter.setModel(null);
      ((IlpAbstractAdapter)adapter).setDataSource(null);
    }
    installAdapter(newAdapt);
    // The project follows whatever data source the new adapter ended up with, possibly null.
    if (p != null) {
      p.setDataSource(((IlpAbstractAdapter)newAdapt).getDataSource());
    }
  }
  
  /**
   * Sets a filter on an equipment object.
   * @param f the filter to set
   */
  public void setFilter(IlpFilter f) {
    ((IlpAbstractAdapter)getAdapter()).setFilter(f);
  }
  
  /**
   * Gets the filter on an equipment object.
   * @return the filter
   */
  public IlpFilter getFilter() {
    return ((IlpAbstractAdapter)getAdapter()).getFilter();
  }
  
  /**
   * Force refilter of current object.
   */
  public void refilter() {
    ((IlpAbstractAdapter)getAdapter()).refilter();
  }
  
  // =============================================================================================
  // PROJECT
  // =============================================================================================
  
  /**
   * Sets the project attached to this component.
   * @param projectFileLocation The URL of the file that contains the project.
   * @exception IOException Read exception on the file.
   */
  public void setProject(URL projectFileLocation) throws IOException {
    // The first call builds a project from the file. Later calls re-read the file into the
    // existing project, which keeps its listener attached.
    if (project == null) {
      setProject(new IlpTGOProject(getContext(), projectFileLocation));
    } else {
      project.read(projectFileLocation);
    }
  }
  
  /**
   * Attaches a project to the equipment component.
   * @param newProject the new project.
   */
  public void setProject(IlpProject newProject) {
    // The listener is taken off the old project first, so that project no longer drives this
    // component. Passing null detaches the project without clearing the style sheets or data
    // source already applied.
    if (project != null) {
      project.removePropertyChangeListener(projectListener);
    }
    project = newProject;
    if (project != null) {
      String[] styleSheets = project.getStyleSheets();
      try {
        // Style sheets are applied before the data source. setStyleSheets also writes the view's
        // list back to the project.
        setStyleSheets(styleSheets);
      } catch (IlvStylingException ex) {
        logStyleSheetError(styleSheets, ex);
      }
      setDataSource(project.getDataSource());
      // The listener is created once and reused across projects. It is attached last, so the
      // changes made above are not reported back to this component.
      if (projectListener == null) {
        projectListener = new ProjectPropertyChangeListener();
      }
      project.addPropertyChangeListener(projectListener);
    }
  }
  
  /**
   * @return the project attached to this component or <code>null</code> when there's not.
   */
  public IlpProject getProject() {
    return project;
  }
  
  // =============================================================================================
  // CONFIGURATION
  // =============================================================================================
  
  /**
   * Loads the graphic attributes of the component from a CSS file.
   * @param configurationCSSFileName The CSS file name which contains the attributes.
   */
  public void loadConfiguration(String configurationCSSFileName) {
    // The name must not be null. The suffix check ignores case. A rejected XML name is still
    // recorded as the configuration file name.
    if (configurationCSSFileName.toUpperCase().endsWith(".XML")) {
      IlpEquipmentLoggers.ilog_cpl_equipment.log(Level.WARNING, 
          "XML IlpEquipment configuration file ''{0}'' no longer supported. Use CSS configuration files instead.5",
          new Object[] { configurationCSSFileName });
    }
    else {
      String[] styleSheets = new String[] { configurationCSSFileName };
      try {
        setStyleSheets(styleSheets);
      } catch (IlvStylingException ex) {
        logStyleSheetError(styleSheets, ex);
      }
    }
    // Recorded whether or not the style sheets were applied.
    configurationFileName = configurationCSSFileName;
  }
  
  /**
   * Loads the graphic attributes of the component from a CSS file.
   * @param url URL of the file which contains the attributes.
   */
  public void loadConfiguration(URL url) {
    // Same rules as the String overload. The URL's external form is both applied and recorded.
    String fileName = url.getFile();
    if (fileName != null && fileName.toUpperCase().endsWith(".XML")) {
      IlpEquipmentLoggers.ilog_cpl_equipment.log(Level.WARNING, 
          "XML IlpEquipment configuration file ''{0}'' no longer supported. Use CSS configuration files instead.5",
          new Object[] { url });
    }
    else {
      String[] styleSheets = new String[] { url.toExternalForm() };
      try {
        setStyleSheets(styleSheets);
      } catch (IlvStylingException ex) {
        logStyleSheetError(styleSheets, ex);
      }
    }
    configurationFileName = url.toExternalForm();
  }
  
  /**
   * Loads the default configuration file again.
   */
  public void resetConfiguration() {
    loadConfiguration(DefaultConfigurationFileName);
  }
  
  /**
   * Gets the current configuration file name.
   * @return The configuration CSS file name
   */
  public String getConfigurationFileName() {
    return configurationFileName;
  }
  
  /**
   * Set the current configuration file name.
   * @param configurationCSSFileName The configuration CSS file name.
   */
  public void setConfigurationFileName(String configurationCSSFileName) {
    // Setting the name also loads that file.
    loadConfiguration(configurationCSSFileName);
  }
  
  // =============================================================================================
  // MODEL
  // =============================================================================================
  /**
   * Adds a root object to the model.
   * @param obj The root object to add.
   */
  public void addRootObject(IlpRepresentationObject obj) {
    model.addRootObject(obj);
  }
  
  /**
     * Removes a root object from the model.
     * @param obj The root object to remove.
     */
  public void removeRootObject(IlpRepresentationObject obj) {
    model.removeRootObject(obj);
  }
  
  /**
   * Returns the IlpManagerView attached to this IlpEquipment.
   * @return the IlpManagerView
   */
  public IlpManagerView getManagerView() {
    return view.getManagerView();
  }
  
  // =============================================================================================
  // SCROLL BARS
  // =============================================================================================
  
  /**
   * Indicates whether the horizontal scroll bar is visible.
   * @return <code>true</code> if the horizontal scroll bar is visible;
   * <code>false</code> otherwise.
   * @see #setHorizontalScrollBarVisible
   */
  public boolean isHorizontalScrollBarVisible() {
    return view.isHorizontalScrollBarVisible();
  }
  
  /**
   * Sets whether the horizontal scroll bar should be visible.
   * @param b <code>true</code> if the horizontal scroll bar should be
   * visible; <code>false</code> otherwise.
   * @see #isHorizontalScrollBarVisible
   */
  public void setHorizontalScrollBarVisible(boolean b) {
    view.setHorizontalScrollBarVisible(b);
  }
  
  /**
   * Indicates whether the vertical scroll bar is visible.
   * @return <code>true</code> if the vertical scroll bar is visible;
   * <code>false</code> otherwise.
   * @see #setVerticalScrollBarVisible
   */
  public boolean isVerticalScrollBarVisible() {
    return view.isVerticalScrollBarVisible();
  }
  
  /**
   * Sets whether the vertical scroll bar should be visible.
   * @param b <code>true</code> if the vertical scroll bar should be
   * visible; <code>false</code> otherwise.
   * @see #isVerticalScrollBarVisible
   */
  public void setVerticalScrollBarVisible(boolean b) {
    view.setVerticalScrollBarVisible(b);
  }
  
  /**
   * Returns the scroll view.
   * @return The scroll view.
   */
  public final IlvJScrollManagerView getScrollView() {
    // These three scroll getters return null when there is no view, unlike the other view
    // delegates.
    return view != null ? view.getScrollView() : null;
  }
  
  /**
   * Gets the horizontal scroll bar.
   * @return The horizontal scroll bar.
   */
  public final JScrollBar getHorizontalScrollBar() {
    return view != null ? view.getHorizontalScrollBar() : null;
  }
  
  /**
   * Gets the vertical scroll bar.
   * @return The vertical scroll bar.
   */
  public final JScrollBar getVerticalScrollBar() {
    return view != null ? view.getVerticalScrollBar() : null;
  }
  
  // =============================================================================================
  // BACKGROUNDS
  // =============================================================================================
  
  /**
   * Returns the background support that allows to manage the backgrounds of this
   * equipment.
   *
   *  @return the background support that allows to manage the backgrounds of
   *          this equipment
   * @see ilog.cpl.graph.background.IlpBackgroundSupport
   */
  public IlpBackgroundSupport getBackgroundSupport() {
    return view.getBackgroundSupport();
  }
  
  /**
   * Adds an image background.
   *
   * An i/o error is reported through a warning log message including 
   * the file name and the exception details.
   * 
   * @param url the URL of the image
   * @see #getBackgroundURLs
   * @see #addBackground(java.net.URL)
   */
  public void addBackgroundURL(URL url) {
    // The URL-named variants swallow IlpBackgroundHandlingException and log a warning with its
    // localized message. Call the throwing variants to see the failure.
    try { addBackground(url); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not add background ''{0}'' with this exception: {1}",
          new Object[] {url, e.getLocalizedMessage()});
    }
  }
  
  /**
   * Adds an image background.
   *
   * @param url the URL of the image
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   * @see #getBackgrounds
   * @see #setBackgrounds(java.util.List)
   */
  public void addBackground(URL url)
  throws IlpBackgroundHandlingException
  {
    view.addBackground(url);
  }
  
  /**
   * Removes an image background.
   *
   * An i/o error is reported through a warning log message including 
   * the file name and the exception details.
   * 
   * @param url the URL of the image
   * @see #getBackgroundURLs
   * @see #addBackgroundURL(java.net.URL)
   * @see #removeBackground(java.net.URL)
   */
  public void removeBackgroundURL(URL url) {
    try { removeBackground(url); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not remove background ''{0}'' with this exception: {1}",
          new Object[] {url, e.getLocalizedMessage()});
    }
  }
  
  /**
   * Removes an image background.
   * 
   * @param url the URL of the image
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   * @see #getBackgrounds
   * @see #addBackground(java.net.URL)
   */
  public void removeBackground(URL url)
  throws IlpBackgroundHandlingException
  {
    view.removeBackground(url);
  }
  
  /**
   *  Removes all background images.
   *
   * An i/o error is reported through a warning log message including 
   * the exception details.
   * 
   * @see #setBackgroundURLs(java.net.URL[])
   * @see #removeBackgrounds
   */
  public void removeAllBackgroundURLs() {
    try { removeBackgrounds(); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not remove all backgrounds with this exception: {0}",
          new Object[] {e.getLocalizedMessage()});
    }
  }
  
  /**
   *  Removes all background images.
   *
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   * @see #setBackgrounds(java.util.List)
   */
  public void removeBackgrounds()
  throws IlpBackgroundHandlingException
  {
    view.removeBackgrounds();
  }
  
  /**
   * Gets the URLs of all background images.
   * Same than getBackgrounds
   * @return the URLs of all background images
   * @see #getBackgrounds
   */
  public Collection getBackgroundURLs() {
    // Returns the same list as getBackgrounds.
    return getBackgrounds();
  }
  
  /**
   * Gets the URLs of all background images.
   * @return the URLs of all background images
   * @see #setBackgrounds(java.util.List)
   * @see #addBackground(java.net.URL)
   */
  public List getBackgrounds() {
    return view.getBackgrounds();
  }
  
  /**
   * Replaces background images with new ones.
   *
   * An i/o error is reported through a warning log message including 
   * the exception details.
   * 
   * @param urls the new background URLs
   * @see #removeAllBackgroundURLs
   * @see #addBackgroundURL(java.net.URL)
   * @see #setBackgrounds
   */
  public void setBackgroundURLs(URL[] urls) {
    // urls must not be null. Arrays.asList wraps the array in a fixed-size list without copying
    // it.
    try { setBackgrounds(Arrays.asList(urls)); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not replace the backgrounds with this exception: {0}",
          new Object[] {e.getLocalizedMessage()});
    }
  }
  
  /**
   * Replaces background images with new ones.
   * @param newBackgrounds new background images.
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   * @see #removeBackgrounds
   * @see #addBackground(java.net.URL)
   */
  public void setBackgrounds(List newBackgrounds)
  throws IlpBackgroundHandlingException
  {
    view.setBackgrounds(newBackgrounds);
  }
  
  /**
   * Indicates whether a background image is visible or not.
   * @param url the URL of the image
   * @return <code>true</code> if the image is visible; <code>false</code>
   * otherwise
   * @see #setVisible(java.net.URL, boolean)
   * @see #getBackgrounds
   */
  public boolean isVisible(URL url) {
    return view.isVisible(url);
  }
  
  /**
   * Turns the visibility of a background image on or off.
   * @param url the URL of the image
   * @param visible whether to turn the visibility on or off
   * @see #isVisible(java.net.URL)
   * @see #getBackgrounds
   */
  public void setVisible(URL url, boolean visible) {
    view.setVisible(url, visible);
  }
  
  /**
   *  Reloads a background.
   * 
   * An i/o error is reported through a warning log message including 
   * the file name and the exception details.
   * 
   * @param url describes the background to be reloaded
   * @see #reloadBackground
   */
  public void reload(URL url) {
    try { reloadBackground(url); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not reload background ''{0}'' with this exception: {1}",
          new Object[] {url, e.getLocalizedMessage()});
    }
  }
  
  /**
   *  Reloads a background.
   *
   * @param url describes the background to be reloaded
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   */
  public void reloadBackground(URL url)
  throws IlpBackgroundHandlingException
  {
    view.reloadBackground(url);
  }
  
  /**
   *  Reloads all backgrounds.
   * 
   * An i/o error is reported through a warning log message including 
   * the exception details.
   * 
   * @see #reloadBackgrounds
   */
  public void reloadAllBackgrounds() {
    try { reloadBackgrounds(); }
    catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
          "Could not reload all backgrounds with this exception: {0}",
          new Object[] {e.getLocalizedMessage()});
    }
  }
  
  /**
   * Reloads all backgrounds.
   * 
   * @throws IlpBackgroundHandlingException if an i/o error occurred while
   *         performing the operation
   */
  public void reloadBackgrounds()
  throws IlpBackgroundHandlingException
  {
    view.reloadBackgrounds();
  }
  
  // =============================================================================================
  // ZOOM POLICY
  // =============================================================================================
  
  /**
   * Returns the zoom policy used by this equipment.
   * @return the zoom policy
   * @see #setZoomPolicy
   */
  public IlpZoomPolicy getZoomPolicy() {
    return view.getZoomPolicy();
  }
  
  /**
   * Sets the zoom policy for this equipment.
   * @param newPolicy the new zoom policy
   * @see #getZoomPolicy
   */
  public void setZoomPolicy(IlpZoomPolicy newPolicy) {
    view.setZoomPolicy(newPolicy);
  }
  
  // =============================================================================================
  // FIT TO CONTENTS
  // =============================================================================================
  
  /**
   * Sets the zoom ratio and scrolling position so that all objects in the
   * equipment fit into the view.
   * @see #setZoomPolicy
   */
  public void fitToContents() {
    view.fitToContents();
  }
  
  /**
   * Same as fitToContents but leaves a margin of the specified
   * size around all contents.
   * @param margins the margin specification expressed with an Insets
   * @see #fitToContents
   */
  public void fitToContents(Insets margins) {
    view.fitToContents(margins);
  }
  
  // =============================================================================================
  // OVERVIEW
  // =============================================================================================
  
  /**
   * Returns the {@link IlvJOverview} attached to this drawing area.
   * @return the {@link IlvJOverview} attached to this drawing area.
   */
  public IlvJOverview getOverview() {
    return view.getOverview();
  }
  
  /**
   * Indicates whether an overview is currently visible.
   * @see #setOverviewVisible
   */
  public boolean isOverviewVisible() {
    return view.isOverviewVisible();
  }
  
  /**
   * Displays or hides the overview.
   * @param visible whether or not to show an overview
   * @see #isOverviewVisible
   */
  public void setOverviewVisible(boolean visible) {
    view.setOverviewVisible(visible);
  }
  
  // =============================================================================================
  // TOOLBAR
  // =============================================================================================
  
  /**
   * Gets the equipment's toolbar.
   * @return the toolbar associated with this equipment
   */
  public JToolBar getToolBar() {
    return view.getToolBar();
  }
  
  /**
   * Indicates whether or not the toolbar is displayed.
   * @see #setToolBarVisible
   */
  public boolean isToolBarVisible() {
    return view.isToolBarVisible();
  }
  
  /**
   * Displays or hides the tool bar.
   * @see #isToolBarVisible
   */
  public void setToolBarVisible(boolean visible) {
    view.setToolBarVisible(visible);
  }
  
  
  // =============================================================================================
  // GRAPH LAYOUT
  // =============================================================================================
  
  /**
   * Gets the current node layout.
   * @return the currently used node layout
   * @see #getGraphLayouts()
   */
  public IlvGraphLayout getNodeLayout() {
    return view.getNodeLayout();
  }
  
  /**
   * Sets the current node layout.
   * @param layout the new node layout
   * @see #getGraphLayouts()
   */
  public void setNodeLayout(IlvGraphLayout layout) {
    view.setNodeLayout(layout);
  }
  
  /**
   * Gets the layouts supported by this view.
   * @return the layouts supported by this view
   */
  public IlvGraphLayout[] getGraphLayouts() {
    return view.getGraphLayouts();
  }
  
  /**
   * Sets the layouts supported by this view.
   * @param layouts the new layouts
   */
  public void setGraphLayouts(IlvGraphLayout[] layouts) {
    view.setGraphLayouts(layouts);
  }
  
  /**
   * Gets the nth layout of the graph manager.
   * @param index the index of the layout to get
   * @return the layout at the specified index
   * @see #getGraphLayouts()
   */
  public IlvGraphLayout getGraphLayouts(int index) {
    return view.getGraphLayouts(index);
  }
  
  /**
   * Sets the nth layout of the graph manager.
   * @param index the index of the layout to set
   * @param layout the new layout
   * @see #getGraphLayouts()
   */
  public void setGraphLayouts(int index, IlvGraphLayout layout) {
    view.setGraphLayouts(index, layout);
  }
  
  /**
   * Gets the index of the layout used when nodes are
   * added by the user.
   * @return the layout index for nodes added by the user
   */
  public int getAutoLayoutIndex() {
    return view.getAutoLayoutIndex();
  }
  
  /**
   * Sets the layout to be used when nodes are added by the user.
   * @param index the new layout index
   */
  public void setAutoLayoutIndex(int index) {
    view.setAutoLayoutIndex(index);
  }
  
  /**
   * Gets the current link layout.
   * @return the currently used link layout
   */
  public IlvGraphLayout getLinkLayout() {
    return view.getLinkLayout();
  }
  
  /**
   * Sets the current link layout.
   * @param layout the new link layout
   */
  public void setLinkLayout(IlvGraphLayout layout) {
    view.setLinkLayout(layout);
  }
  
  /**
   * Gets the current label layout.
   * @return the currently used label layout
   */
  public IlvLabelLayout getLabelLayout() {
    return view.getLabelLayout();
  }
  
  /**
   * Sets the current label layout.
   * @param layout the new label layout
   */
  public void setLabelLayout(IlvLabelLayout layout) {
    view.setLabelLayout(layout);
  }
  
  // =============================================================================================
  // STYLE
  // =============================================================================================
  /**
   * Gets the style manager of the view.
   * @return the style manager
   */
  public IlpGraphicViewStyleManager getStyleManager() {
    return view.getStyleManager();
  }
  /**
   * Gets the style of the view.
   * @return the style
   */
  public IlpStyle getStyle() {
    return view.getStyle();
  }
  
  // =============================================================================================
  // POSITIONS
  // =============================================================================================
  
  /**
   * Returns the position of the given object.
   * @param obj The IlpRepresentationObject the position of which to find.
   * @return The position of the object.
   */
  public IlpPosition getPosition(IlpRepresentationObject obj) {
    return view.getPosition(obj);
  }
  
  /**
   * Returns the source of a position.
   * {@link IlpPositionSource}
   * @param obj The IlpRepresentationObject the source of which to find.
   * @return The source of position for this object.
   * @see #setPosition(IlpRepresentationObject, IlpPosition, IlpPositionSource)
   */
  public IlpPositionSource getPositionSource(IlpRepresentationObject obj) {
    return view.getPositionSource(obj);
  }
  
  /**
   * Sets the position of the given object.
   * @param obj The IlpRepresentationObject the position of which to set.
   * @param pos The position of the object.
   * {@link IlpPosition}
   * @param posSrc The position source of the node to be used at run time.
   * {@link IlpPositionSource}
   */
  public void setPosition(IlpRepresentationObject obj,
      IlpPosition pos,
      IlpPositionSource posSrc) {
    view.setPosition(obj, pos, posSrc);
  }
  
  /**
   * Gets the position converter for this view.
   * @return the position converter
   */
  public IlpPositionConverter getPositionConverter() {
    return view.getPositionConverter();
  }
  /**
   * Sets the position converter for this view.
   * @param posConverter the position converter
   */
  public void setPositionConverter(IlpPositionConverter posConverter) {
    view.setPositionConverter(posConverter);
  }
  
  // =============================================================================================
  // SELECTION
  // =============================================================================================
  /**
   * Gets the selection model for this view.
   * @return the selection model
   */
  public IlpEquipmentSelectionModel getSelectionModel() {
    return view.getSelectionModel();
  }
  /**
   * Sets the selection model for this view.
   * @param selectionModel the new selection model
   */
  public void setSelectionModel(IlpEquipmentSelectionModel selectionModel) {
    // getAdapter never returns null, so the mapper is always set here and the adapter is created
    // if missing. The mapper is set before the view receives the selection model.
    IlpEquipmentAdapter eqa = getAdapter();
    if (eqa != null)
      selectionModel.setRepresentationObjectMapper(eqa);
    view.setGraphSelectionModel(selectionModel);
  }
  
  /**
   * Gets one selected object.
   * @return the selected object or null if there is no selected object.
   */
  public IlpObject getSelectedObject() {
    return view.getSelectedObject();
  }
  /**
   * Gets the selected objects.
   * @return the selected objects.
   */
  public Collection getSelectedObjects() {
    return view.getSelectedObjects();
  }
  /**
   * Indicates if an object is selected.
   * @param obj the object to be tested
   * @return <code>true</code>if the object is selected; <code>false</code>
   *         otherwise
   */
  public boolean isObjectSelected(IlpObject obj) {
    return view.isObjectSelected(obj);
  }
  
  /**
   * Add object to selection model.
   * @param obj object to be add to selection
   */
  public void addSelectionObject(IlpObject obj) {
    view.addSelectionObject(obj);
  }
  
  /**
   * Remove object from selection model.
   * @param obj object to remove from selection
   */
  public void removeSelectionObject(IlpObject obj) {
    view.removeSelectionObject(obj);
  }
  
  /**
   * Sets the selected object.
   * @param selectedObj the object to select
   */
  public void setSelectedObject(IlpObject selectedObj) {
    view.setSelectedObject(selectedObj);
  }
  /**
   * Sets the list of selected objects.
   * @param selectedObjs the list of selected objects
   */
  public void setSelectedObjects(Collection selectedObjs) {
    view.setSelectedObjects(selectedObjs);
  }
  
  /**
   * clear current selection model.
   */
  public void clearSelection() {
    view.clearSelection();
  }
  
  /**
   * Select all displayed objects.
   */
  public void selectAll() {
    view.selectAll();
  }
  
  // =============================================================================================
  // VISIBILITY
  // =============================================================================================
  /**
   * Gets all visible representation objects in the current view.
   * @see ilog.cpl.graph.IlpGraphView#getVisibleObjects()
   */
  public Collection getVisibleObjects() {
    return view.getVisibleObjects();
  }
  
  /**
   * Ensures that the position of the given domain object is at the center of the graphic view.
   * @param obj the IlpObject to center.
   * @see ilog.cpl.graph.IlpGraphView#ensureAtCenter(IlpObject)
   */
  public void ensureAtCenter(IlpObject obj) {
    view.ensureAtCenter(obj);
  }
  
  /**
   * Ensures that the position of the given representation object is at the center of the graphic view.
   * @param obj the IlpRepresentationObject to center.
   * @see #ensureAtCenter(IlpObject)
   */
  public void ensureAtCenter(IlpRepresentationObject obj) {
    view.ensureAtCenter(obj);
  }
  
  /**
   * Ensures that the given domain object is visible in the graphic view.
   * @see ilog.cpl.graph.IlpGraphView#ensureVisible(IlpObject)
   */
  public void ensureVisible(IlpObject obj) {
    view.ensureVisible(obj);
  }
  
  /**
   * @see #ensureVisible(IlpObject)
   */
  public void ensureVisible(IlpRepresentationObject obj) {
    view.ensureVisible(obj);
  }
  
  // =============================================================================================
  // INTERACTORS
  // =============================================================================================
  
  /**
   * Returns the default interactor.
   * @return the default interactor.
   */
  public IlpViewInteractor getDefaultViewInteractor() {
    return controller.getDefaultViewInteractor();
  }
  /**
   * Sets the default interactor.
   * @param defaultInteractor the new default interactor.
   */
  public void setDefaultViewInteractor(IlpViewInteractor defaultInteractor) {
    controller.setDefaultViewInteractor(defaultInteractor);
  }
  /**
   * Returns the current view interactor.
   * @return the current interactor.
   */
  public IlpViewInteractor getViewInteractor() {
    return controller.getViewInteractor();
  }
  
  /**
   * Sets the current interactor.
   * @param interactor the new current interactor.
   */
  public void setViewInteractor(IlpViewInteractor interactor) {
    controller.setViewInteractor(interactor);
  }
  
  /**
   * Affects to the given tag a custom IlpObjectInteractor.
   * @param tag the tag to use to retrieve the interactor.
   * @param interactor The custom IlpObjectInteractor.
   * @see #setObjectInteractor(IlpRepresentationObject, IlpAttribute, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void setObjectInteractor(Object tag,
      IlpObjectInteractor interactor) {
    controller.setObjectInteractor(tag, interactor);
  }
  
  /**
   * Affects to the given IlpRepresentationObject a custom IlpObjectInteractor.
   * @param obj The IlpRepresentationObject to affect to.
   * @param interactor The custom IlpObjectInteractor.
   * @see #setObjectInteractor(IlpRepresentationObject, IlpAttribute, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void setObjectInteractor(IlpRepresentationObject obj,
      IlpObjectInteractor interactor) {
    controller.setObjectInteractor(obj, interactor);
  }
  
  /**
   * Affects to the given IlpObject a custom IlpObjectInteractor.
   * @param obj The IlpObject to affect to.
   * @param interactor The custom IlpObjectInteractor.
   * @see #setObjectInteractor(IlpRepresentationObject, IlpAttribute, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void setObjectInteractor(IlpObject obj,
      IlpObjectInteractor interactor) {
    controller.setObjectInteractor(obj, interactor);
  }
  
  /**
   * Affects to the given IlpRepresentationObject attribute a custom IlpObjectInteractor.
   * @param obj The IlpRepresentationObject to affect to.
   * @param attribute The attribute to affect to.
   * @param interactor The custom IlpObjectInteractor.
   * @see #setObjectInteractor(IlpRepresentationObject, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void setObjectInteractor(IlpRepresentationObject obj,
      IlpAttribute attribute,
      IlpObjectInteractor interactor) {
    controller.setObjectInteractor(obj, attribute, interactor);
  }
  
  /**
   * Affects to the given IlpObject attribute a custom IlpObjectInteractor.
   * @param obj The IlpObject to affect to.
   * @param attribute The attribute to affect to.
   * @param interactor The custom IlpObjectInteractor.
   * @see #setObjectInteractor(IlpRepresentationObject, IlpAttribute, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void setObjectInteractor(IlpObject obj,
      IlpAttribute attribute,
      IlpObjectInteractor interactor) {
    controller.setObjectInteractor(obj, attribute, interactor);
  }
  
  /**
   * Removes all interactors from a given IlpRepresentationObject.
   * @param obj The IlpRepresentationObject to remove interactors from.
   * @see #removeObjectInteractors(IlpObject)
   * @see #setObjectInteractor(IlpRepresentationObject, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void removeObjectInteractors(IlpRepresentationObject obj) {
    controller.removeObjectInteractors(obj);
  }
  
  /**
   * Removes all interactors from a given IlpObject.
   * @param obj The IlpObject to remove interactors from.
   * @see #removeObjectInteractors(IlpRepresentationObject)
   * @see #setObjectInteractor(IlpRepresentationObject, IlpObjectInteractor)
   * @see ilog.cpl.interactor.IlpObjectInteractorRegistry
   */
  public void removeObjectInteractors(IlpObject obj) {
    controller.removeObjectInteractors(obj);
  }
  
  // =============================================================================================
  // HANDLER
  // =============================================================================================
  
  /**
   * Sets the handler used by this HMIEquipment.
   * @param handler the new handler
   */
  public void setHandler(IlpEquipmentHandler handler) {
    controller.setGraphHandler(handler);
  }
  
  /**
   * Gets the handler used by this HMIEquipment. The returned handler must be cast to the correct handler
   * if required by the developer.
   * @return The handler associated to this controller.
   */
  public IlpEquipmentHandler getHandler() {
    return controller.getHandler();
  }
  // =============================================================================================
  // BATCH
  // =============================================================================================
  
  /**
   * Indicates that the user wants to make many successive changes to the data
   * model of this equipment. Starts a batch on the data source when it is
   * batch-capable, otherwise on the model when it is batch-capable.
   * @see #endChangingEquipmentModel()
   */
  public void startChangingEquipmentModel() {
    // The data source takes precedence over the model, and endChangingEquipmentModel picks its
    // target by the same rule. Keep the data source unchanged between the paired calls, or the end
    // goes to a different object than the start. When neither is IlvBatchable, both calls do
    // nothing.
    if ( getDataSource() instanceof IlvBatchable) {
      ((IlvBatchable)getDataSource()).startBatch();
    } else if (model instanceof IlvBatchable) {
      ((IlvBatchable)model).startBatch();
    }
  }
  /**
   * Reset to the 'not in changing mode' state. This method does nothing when
   * neither the current data source nor the model is batch-capable (does not implement the
   * <code>IlvBatchable</code> interface).
   * @see #startChangingEquipmentModel()
   */
  public void endChangingEquipmentModel() {
    if ( getDataSource() instanceof IlvBatchable) {
      ((IlvBatchable)getDataSource()).endBatch();
    } else if (model instanceof IlvBatchable) {
      ((IlvBatchable)model).endBatch();
    }
  }  
  // =============================================================================================
  // STYLE
  // =============================================================================================
  /**
   * Sets new style sheets for this component. Styles read from previous style sheet
   * are canceled or overwritten by new styles.
   * @param newStyleSheets New style sheets.
   * @throws IlvStylingException Style sheet exception.
   */
  public void setStyleSheets(String[] newStyleSheets)
  throws IlvStylingException
  {
    // Both overloads without an origin pass 3; keep them in step.
    setStyleSheets(newStyleSheets, 3);
  }
  
  /**
   * Sets new style sheets for this component. Styles read from previous style sheet
   * are canceled or overwritten by new styles.
   * @param newStyleSheets New style sheets.
   * @param origin The origin of the style sheets.
   * @throws IlvStylingException Style sheet exception.
   */
  public void setStyleSheets(String[] newStyleSheets,
                             int origin)
  throws IlvStylingException
  {
    // The adapter is updated before the view, so if the adapter throws, the view keeps its old
    // sheets. The project then receives the view's full list.
    if (null != adapter) {
      adapter.setStyleSheets(newStyleSheets, origin);
    }
    view.setStyleSheets(newStyleSheets, origin);
    if (project != null) {
      project.setStyleSheets(getStyleSheets());
    }
  }
  
  /**
   * Sets the style sheet for the component at the specified index.
   * @param index Index of the style sheet to set.
   * @param newStyleSheet The style sheet.
   * @throws IlvStylingException Style sheet exception.
   */
  public void setStyleSheets(int index,
      String newStyleSheet)
  throws IlvStylingException
  {
    setStyleSheets(index, newStyleSheet, 3);
  }
  
  /**
   * Sets the style sheet for the component at the specified index. 
   * @param index Index of the style sheet to set.
   * @param newStyleSheet The style sheet.
   * @param origin The origin of the style sheet.
   * @throws IlvStylingException Style sheet exception.
   */
  public void setStyleSheets(int index,
                             String newStyleSheet,
                             int origin)
  throws IlvStylingException
  {
    // Same order as the array overload. The project stores the whole resulting array, not just the
    // entry at index.
    if (null != adapter) {
      adapter.setStyleSheets(index, newStyleSheet, origin);
    }
    view.setStyleSheets(index, newStyleSheet, origin);
    if (project != null) {
      project.setStyleSheets(getStyleSheets());
    }
  }
  
  /**
   * Returns the attached style sheets of the component.
   * @return An array of strings specifying the style sheets.
   */
  public String[] getStyleSheets() {
    // Read from the view only; the adapter's copy is not consulted.
    return view.getStyleSheets();
  }
  
  /**
   * Returns the attached style sheet number of the component.
   * @param index The index
   * @return The style sheet of the specified index.
   */
  public String getStyleSheets(int index) {
    return view.getStyleSheets(index);
  }
  
  /**
   * Sets the style sheet debugging level for the component. This mode is useful for debugging purposes only.
   * This value is propagated to the view and to the adapter, if any.
   * @param mask The debugging level.
   * @see ilog.views.util.styling.IlvStylable#setStyleSheetDebugMask
   */
  public void setStyleSheetDebugMask(int mask) {
    // The view holds the reference value: getStyleSheetDebugMask reads it from there, and a lazily
    // created adapter copies it from the view.
    view.setStyleSheetDebugMask(mask);
    if (null != adapter) {
      adapter.setStyleSheetDebugMask(mask);
    }
  }
  
  /**
   * Returns the style sheets debugging mask of the view.
   * @see ilog.views.util.styling.IlvStylable#getStyleSheetDebugMask()
   */
  public int getStyleSheetDebugMask() {
    return view.getStyleSheetDebugMask();
  }
  
  /**
   *  Adds a pseudo-class to an object contained by the component. 
   *  The pseudo-class may match the CSS rules added through a style sheet.
   * @param representationObject The object to which the pseudo-class is added
   * @param pseudoClass The pseudo-class name 
   */
  public void addPseudoClass(IlpObject representationObject, 
      String pseudoClass) {
    view.addPseudoClass(representationObject, pseudoClass);
  }
  
  /**
   *  Removes a pseudo-class applied to an object contained by the component.
   * @param representationObject The object from which the pseudo-class is removed
   * @param pseudoClass The pseudo-class name
   */
  public void removePseudoClass(IlpObject representationObject,
      String pseudoClass) {
    view.removePseudoClass(representationObject, pseudoClass);
  }

  // =============================================================================================
  // DISPOSE
  // =============================================================================================

  /**
   * Disposes all objects which were inserted into or created for this
   * IlpEquipment. Call this method if you want to remove the IlpEquipment.
   */
  public void dispose() {
    // The project is detached before setDataSource(null), so getProject returns null there and the
    // project keeps its own data source. setDataSource goes through getAdapter, which may create
    // an adapter just to reset it. The selection mapper is cleared while the view still exists,
    // because getSelectionModel reads it from the view. Once the fields below are nulled, nearly
    // every other method throws NullPointerException, so the instance cannot be reused.
    remove(view);
    if (project != null) {
      project.removePropertyChangeListener(projectListener);
      project = null;
      projectListener = null;
    }
    setDataSource(null);
    getSelectionModel().setRepresentationObjectMapper(null);
    view.dispose();
    controller.setHandler(null);
    view = null;
    model = null;
    controller = null;
    adapter = null;
  }

  // =============================================================================================
  // PRIVATE
  // =============================================================================================
  /**
   * Applies style sheets from an array of String objects to an object through an IlvStylable view.
   * @param stylable The object to configure
   * @param newStyleSheets Array of style sheets
   * @param styleSheetDebugMask The debug mask
   */
  private void applyStyleSheets(IlvStylable stylable,
      String[] newStyleSheets,
      int styleSheetDebugMask) {
    // A null array is skipped. The mask is set before the sheets. Any exception, not only
    // IlvStylingException, is logged instead of thrown.
    if (newStyleSheets != null) {
      try {
        stylable.setStyleSheetDebugMask(styleSheetDebugMask);
        stylable.setStyleSheets(newStyleSheets);
      } catch (Exception ex) {
        logStyleSheetError(newStyleSheets, ex);
      }
    }
  }

  private void logStyleSheetError(String[] newStyleSheets, Exception ex) {
    // Joins the names with ", "; for example {"a.css", "b.css"} gives "a.css, b.css". The array
    // must not be null.
    StringBuffer styleSheets = new StringBuffer();
    for (int ss = 0; ss < newStyleSheets.length; ss++) {
      if (ss != 0) {
        styleSheets.append(", ");
      }
      styleSheets.append(newStyleSheets[ss]);
    }
    IlpEquipmentLoggers.ilog_cpl_equipment.log(Level.WARNING,
        "IlpEquipment style sheets ''{0}'' could not be applied to the "
          + "component due to: {1}",
        new Object[] { styleSheets.toString(), ex.getMessage() });
  }

 /**
  * The project property change listener which adds style sheets to this
  * equipment component when the "style sheets" property of the project changes
  * and when the "data source" property of the project changes, sets the data source
  * of this equipment component.
  */
 private class ProjectPropertyChangeListener
     extends IlpProjectAbstractPropertyChangeListener {

   @Override
   protected String[] retrieveStyleSheets() {
     // The retrieve methods report the component's current state to the base listener. The update
     // methods apply project changes through the public setters, which write the values back to
     // the project.
     return getStyleSheets();
   }

   @Override
   protected IlpDataSource retrieveDataSource() {
     return getDataSource();
   }

   @Override
   protected void updateStyleSheets(String[] styleSheets) {
     try {
       setStyleSheets(styleSheets);
     } catch (IlvStylingException ex) {
       logStyleSheetError(styleSheets, ex);
     }
   }

   @Override
   protected void updateDataSource(IlpDataSource dataSource) {
     setDataSource(dataSource);
   }

 }

}
