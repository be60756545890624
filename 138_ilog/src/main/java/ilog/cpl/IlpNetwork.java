package ilog.cpl;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.graph.IlpExpansionHandler;
import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graph.IlpGraphView;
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
import ilog.cpl.network.IlpDefaultNetworkModel;
import ilog.cpl.network.IlpMutableNetworkModel;
import ilog.cpl.network.IlpNetworkAdapter;
import ilog.cpl.network.IlpNetworkController;
import ilog.cpl.network.IlpNetworkHandler;
import ilog.cpl.network.IlpNetworkHandlerWithDataSource;
import ilog.cpl.network.IlpNetworkHandlerWithoutDataSource;
import ilog.cpl.network.IlpNetworkLoggers;
import ilog.cpl.network.IlpNetworkSelectionModel;
import ilog.cpl.network.IlpNetworkView;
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
import ilog.views.util.styling.IlvStylingException;

import java.awt.BorderLayout;
import java.awt.Container;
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
 * A complete network component including management components and holder
 * components on surrounding panels. This component can be used to easily setup
 * and run a network editor. However, if more advanced capabilities are
 * required, you should create a {@link ilog.cpl.graph.IlpGraphView IlpGraphView} and an
 * {@link ilog.cpl.network.IlpNetworkView IlpNetworkView} separately.
 */

public class IlpNetwork extends JComponent implements IlpInteractiveGraphicComponent
{

  private IlpContext context;

  private IlpMutableNetworkModel model;

  private IlpNetworkView view;

  private IlpNetworkController controller;

  private IlpNetworkAdapter adapter;

  private String configurationFileName;

  private IlpProject project;

  private PropertyChangeListener projectListener;

  /**
   * The path and the file name of the CSS configuration file for
   * this class.
   */
  public static String DefaultConfigurationFileName =
    "ilog/cpl/network/defaultConfiguration.css";


  /**
   * Registers the IlpNetwork style initializer.
   */
  static {
    // Registers the style initializer for this class when the class loads, before any instance
    // exists.
    IlpStyleManagerInitializer
      .GetInstance().registerStyle(IlpNetwork.class,
                                   "InitIlpNetworkStyle");
  }

  /**
   * Returns the model of this IlpNetwork.
   * @return the model of this IlpNetwork.
   */
  public IlpMutableNetworkModel getModel()
  {
    return model;
  }

  /**
   * Returns the view of this IlpNetwork.
   * @return the view of this IlpNetwork.
   */
  public IlpNetworkView getView()
  {
    return view;
  }

  /**
   * Returns the controller of this IlpNetwork.
   * @return the controller of this IlpNetwork.
   */
  public IlpNetworkController getController()
  {
    return controller;
  }

  /**
   * Returns the context associated with this IlpNetwork.
   * @return the context associated with this IlpNetwork.
   */
  public IlpContext getContext()
  {
    return context;
  }

  /**
   * Sets the model of this IlpNetwork.
   * @param model the new model of this IlpNetwork.
   */
  public void setModel(IlpMutableNetworkModel model)
  {
    // Only a real change does anything; null is rejected only when it differs from the current
    // model. The field is updated before view and adapter, and listeners hear of it last.
    if (model != this.model) {
      if (model == null) {
        throw new IllegalArgumentException("model must not be null");
      }
      IlpMutableNetworkModel old = this.model;
      this.model = model;
      if (view != null) {
        ((IlpGraphView) view).setModel(model);
      }
      if (adapter != null) {
        adapter.setModel(model);
      }
      firePropertyChange("model", old, model);
    }
  }

  /**
   * Set the view of this IlpNetwork.
   * @param view the new view of this IlpNetwork.
   */
  public void setView(IlpNetworkView view)
  {
    // Only a real change does anything. Re-setting the current view is a no-op. A null view throws
    // only when it differs from the current one.
    if (view != this.view) {
      if (view == null) {
        throw new IllegalArgumentException("view must not be null");
      }
      IlpGraphView old = this.view;
      // The old view is taken out of this component and cut off from the model before the new one
      // is wired in, so it stops reacting to model changes.
      if (old != null) {
        remove(old);
        old.setModel(null);
      }
      this.view = view;
      if (controller != null) {
        // The controller is detached only when it is bound to some other view. A controller that
        // is unbound, or already on this view, is just attached.
        if (controller.getView() != null && controller.getView() != view) {
          controller.detach();
        }
        (this.view).setController(controller);
      }
      if (adapter != null) {
        // Setting null and then the same source again, rather than leaving it, puts the adapter
        // through a detach and a re-attach with the unchanged source while the new view is in
        // place.
        IlpDataSource ds = ((IlpAbstractAdapter)adapter).getDataSource();
        if (ds != null) {
          ((IlpAbstractAdapter)adapter).setDataSource(null);
          ((IlpAbstractAdapter)adapter).setDataSource(ds);
        }
      }
      if (model != null) {
        (this.view).setModel(model);
      }
      // A project's style sheets take over on the new view. Without a project the view keeps
      // whatever sheets it was built with.
      if (project != null) {
        String[] sheets = project.getStyleSheets();
        try {
          (this.view).setStyleSheets(sheets);
        } catch (IlvStylingException e) {
          reportStyleSheetError(sheets, e);
        }
      }
      // The view joins the component last, once model, controller and style sheets are all set.
      add(this.view, BorderLayout.CENTER);
      firePropertyChange("view", old, this.view);
    }
  }

  /**
   * Set the controller of this IlpNetwork.
   * @param controller the new controller of this IlpNetwork.
   */
  public void setController(IlpNetworkController controller)
  {
    // Same pattern as setModel: a no-op on the current controller, and a throw on null only when
    // it would be a change.
    if (controller != this.controller) {
      if (controller == null) {
        throw new IllegalArgumentException("controller must not be null");
      }
      IlpGraphController old = this.controller;
      this.controller = controller;
      if (view != null) {
        ((IlpGraphView) view).setController(controller);
      }
      // Each non-null handler of the old controller is carried over to the new one, so swapping
      // controllers keeps node, position, expansion and load behaviour. This happens after the
      // view gets the new controller.
      if (old != null && old.getNodeHandler() != null) {
        this.controller.setNodeHandler(old.getNodeHandler());
      }
      if (old != null && old.getPositionHandler() != null) {
        this.controller.setPositionHandler(old.getPositionHandler());
      }
      if (old != null && old.getExpansionHandler() != null) {
        this.controller.setExpansionHandler(old.getExpansionHandler());
      }
      if (old != null && old.getLoadHandler() != null) {
        this.controller.setLoadHandler(old.getLoadHandler());
      }
      firePropertyChange("controller", old, controller);
    }
  }

  /**
   * Shared body of every public constructor. The unused Character parameter exists only to give it
   * a signature distinct from IlpNetwork(IlpContext). The order matters: the model is set first so
   * setView can hand it to the new view, and the view before the controller so setController can
   * attach the controller to it.
   */
  private IlpNetwork(IlpContext context, Character dummy)
  {
    super();
    this.context = context;
    this.setLayout(new BorderLayout());
    setModel(new IlpDefaultNetworkModel());
    setView(new IlpNetworkView(context));
    setController(new IlpNetworkController(context));
  }

  /**
   * Creates an empty IlpNetwork with a specific configuration URL and
   * context.
   * @param url The URL of the configuration file.
   * @param context The specific context.
   */
  public IlpNetwork(URL url, IlpContext context)
  {
    // The (Character) cast selects the private base constructor; a bare null would be ambiguous
    // between the overloads. After this call the model, view and controller are all in place, so
    // the style sheets below land on a fully built view.
    this(context, (Character)null);
    // Checks if we are using a deprecated XML configuration file.
    String file = url != null ? url.getFile() : null;
    // The check is case-insensitive on the URL's path, so ".xml" and ".XML" match alike. Such a
    // file is only warned about; no style sheet is set, and the view keeps its initial styling.
    if (file != null && file.toUpperCase().endsWith(".XML")) {
      IlpNetworkLoggers.ilog_cpl_network.log(Level.WARNING,
                                             "IlpNetwork configuration file ''{0}'' is no longer supported. "
                                             + "Use CSS configuration instead.",
                                             new Object[]{url.toExternalForm()});
    } else if (url != null) {
      String[] sheets = new String[]{url.toString()};
      try {
        (this.view).setStyleSheets(sheets);
      } catch (IlvStylingException e) {
        reportStyleSheetError(sheets, e);
      }
    }
  }

  /**
   * Creates an empty IlpNetwork with a specific configuration URL.
   * @param url The URL of the configuration file.
   */
  public IlpNetwork(URL url)
  {
    this(url, IlpSystem.GetDefaultContext());
  }

  /**
   * Returns null, after logging a warning, when the file cannot be located through the context's
   * URL access service.
   */
  static URL resolveConfigurationURL(String ConfigurationFileName,
                                     IlpContext context)
  {
    URL url = context.getURLAccessService().getFileLocation(ConfigurationFileName);
    if (url == null) {
      IlpNetworkLoggers.ilog_cpl_network.log(Level.WARNING,
                                             "IlpNetwork configuration file ''{0}'' not found",
                                             new Object[]{ConfigurationFileName});
    }
    return url;
  }

  /**
   * Creates an empty IlpNetwork with a specific configuration file and context
   * @param ConfigurationFileName The name of the configuration file.
   * @param context The specific context.
   */
  public IlpNetwork(String ConfigurationFileName,
                    IlpContext context)
  {
    this(resolveConfigurationURL(ConfigurationFileName,
                                 context),
         context);
    // Recorded after the URL constructor has run. Constructors that take a URL directly leave the
    // name null, while the no-argument constructors record DefaultConfigurationFileName.
    configurationFileName = ConfigurationFileName;
  }

  /**
   * Creates an empty IlpNetwork with a specific configuration file.
   * @param ConfigurationFileName The name of the configuration file.
   */
  public IlpNetwork(String ConfigurationFileName)
  {
    this(ConfigurationFileName, IlpSystem.GetDefaultContext());
  }

  /**
   * Creates an empty IlpNetwork with the default configuration file.
   * @param context the specific context
   * @see #DefaultConfigurationFileName
   */
  public IlpNetwork(IlpContext context)
  {
    this(DefaultConfigurationFileName, context);
  }

  /**
   * Creates an empty IlpNetwork with the default configuration file.
   * @see #DefaultConfigurationFileName
   */
  public IlpNetwork()
  {
    this(IlpSystem.GetDefaultContext());
  }

  /**
   * Releases the resources of this component.
   */
  public void dispose()
  {
    // Teardown order: the project listener is removed and the project dropped before
    // setDataSource(null). That way the project keeps its own data source instead of being cleared
    // along with this component. After this method every core field is null, and most methods here
    // will fail.
    remove(view);
    if (project != null) {
      project.removePropertyChangeListener(projectListener);
      project = null;
      projectListener = null;
    }
    // Goes through getAdapter, so an adapter is created here if none existed yet.
    setDataSource(null);
    getSelectionModel().setRepresentationObjectMapper(null);
    ((IlpGraphView)view).dispose();
    controller.setHandler(null);
    view = null;
    model = null;
    controller = null;
    adapter = null;
  }

  /**
   * Returns the data source of this component.
   * This is a facade for the adapter data source.
   */
  public IlpDataSource getDataSource()
  {
    if (adapter != null) {
      // Null until an adapter exists. This accessor, unlike getAdapter, never creates one.
      return ((IlpAbstractAdapter)adapter).getDataSource();
    } else {
      return null;
    }
  }

  /**
   * Sets the data source of this component.
   * This is a facade for the adapter data source.
   */
  public void setDataSource(IlpDataSource dataSource)
  {
    // Handlers are switched before the adapter sees the new source, so they already match when the
    // adapter starts using it. The project, if any, is then told about the same source.
    updateHandlersForDataSource(getAdapter(), dataSource);
    ((IlpAbstractAdapter)getAdapter()).setDataSource(dataSource);
    IlpProject project = getProject();
    if (project != null) {
      project.setDataSource(dataSource);
    }
  }

  /**
   * Brings the controller's handlers in line with a new data source. A null source installs
   * handlers that work without a source. An IlpMutableDataSource installs handlers that write to
   * it. Any other non-null source falls through both branches and leaves every handler unchanged.
   * When the controller has no custom handler, the whole graph handler is replaced. Otherwise only
   * the stock handler classes are touched, and the custom ones are kept.
   */
  private void updateHandlersForDataSource(IlpNetworkAdapter adapter,
                                           IlpDataSource dataSource)
  {
    if (dataSource == null) {
      if (!(controller.isUsingCustomHandler())) {
        controller.setGraphHandler(new IlpNetworkHandlerWithoutDataSource(this));
      } else {
        IlpNetworkHandler custom = controller.getHandler();
        // A custom handler that extends IlpNetworkHandlerWithDataSource keeps its identity; only
        // its source is cleared.
        if (custom instanceof IlpNetworkHandlerWithDataSource) {
          ((IlpNetworkHandlerWithDataSource)custom).setDataSource(null);
        } else {
          // custom handler used without a data source.
          // checks if a handler with data source was installed in a distinct individual callback
          IlpNetworkHandlerWithoutDataSource handlerWithoutDataSource = null;
          IlpNodeHandler nodeHandler = controller.getNodeHandler();
          // The exact-class test replaces only the stock IlpNetworkHandlerWithDataSource. A
          // subclass is treated as user code, so it keeps its place and just loses its source in
          // the else branch.
          if (null != nodeHandler && nodeHandler.getClass().equals(IlpNetworkHandlerWithDataSource.class)) {
            if (null == handlerWithoutDataSource) { handlerWithoutDataSource = new IlpNetworkHandlerWithoutDataSource(this); }
            controller.setNodeHandler(handlerWithoutDataSource);
          } else if (nodeHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)nodeHandler).setDataSource(null);
          }
          IlpPositionHandler positionHandler = controller.getPositionHandler();
          if (null != positionHandler && positionHandler.getClass().equals(IlpNetworkHandlerWithDataSource.class)) {
            if (null == handlerWithoutDataSource) { handlerWithoutDataSource = new IlpNetworkHandlerWithoutDataSource(this); }
            controller.setPositionHandler(handlerWithoutDataSource);
          } else if (positionHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)positionHandler).setDataSource(null);
          }
          IlpExpansionHandler expansionHandler = controller.getExpansionHandler();
          if (null != expansionHandler && expansionHandler.getClass().equals(IlpNetworkHandlerWithDataSource.class)) {
            if (null == handlerWithoutDataSource) { handlerWithoutDataSource = new IlpNetworkHandlerWithoutDataSource(this); }
            controller.setExpansionHandler(handlerWithoutDataSource);
          } else if (expansionHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)expansionHandler).setDataSource(null);
          }
          IlpLoadHandler loadHandler = controller.getLoadHandler();
          if (null != loadHandler && loadHandler.getClass().equals(IlpNetworkHandlerWithDataSource.class)) {
            if (null == handlerWithoutDataSource) { handlerWithoutDataSource = new IlpNetworkHandlerWithoutDataSource(this); }
            controller.setLoadHandler(handlerWithoutDataSource);
          } else if (loadHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)loadHandler).setDataSource(null);
          }
        }
      }
    } else if (dataSource instanceof IlpMutableDataSource) {
      if (!(controller.isUsingCustomHandler())) {
        controller.setGraphHandler(new IlpNetworkHandlerWithDataSource(this,
                                                                       adapter,
                                                                       (IlpMutableDataSource)dataSource));
      } else {
        IlpNetworkHandler custom = controller.getHandler();
        if (custom instanceof IlpNetworkHandlerWithDataSource) {
          (
            (IlpNetworkHandlerWithDataSource)custom
            ).setDataSource((IlpMutableDataSource)dataSource);
        } else {
          // custom handler used with a data source.
          // checks if a handler without data source was installed in a distinct individual callback
          IlpNetworkHandlerWithDataSource handlerWithDataSource = null;
          IlpNodeHandler nodeHandler = controller.getNodeHandler();
          if (nodeHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)nodeHandler).setDataSource((IlpMutableDataSource)dataSource);
          } else if (null != nodeHandler && nodeHandler.getClass().equals(IlpNetworkHandlerWithoutDataSource.class)) {
            if (null == handlerWithDataSource) { handlerWithDataSource = new IlpNetworkHandlerWithDataSource(this, adapter, (IlpMutableDataSource)dataSource); }
            controller.setNodeHandler(handlerWithDataSource);
          }
          IlpPositionHandler positionHandler = controller.getPositionHandler();
          if (positionHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)positionHandler).setDataSource((IlpMutableDataSource)dataSource);
          } else if (null != positionHandler && positionHandler.getClass().equals(IlpNetworkHandlerWithoutDataSource.class)) {
            if (null == handlerWithDataSource) { handlerWithDataSource = new IlpNetworkHandlerWithDataSource(this, adapter, (IlpMutableDataSource)dataSource); }
            controller.setPositionHandler(handlerWithDataSource);
          }
          IlpExpansionHandler expansionHandler = controller.getExpansionHandler();
          if (expansionHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)expansionHandler).setDataSource((IlpMutableDataSource)dataSource);
          } else if (null != expansionHandler && expansionHandler.getClass().equals(IlpNetworkHandlerWithoutDataSource.class)) {
            if (null == handlerWithDataSource) { handlerWithDataSource = new IlpNetworkHandlerWithDataSource(this, adapter, (IlpMutableDataSource)dataSource); }
            controller.setExpansionHandler(handlerWithDataSource);
          }
          IlpLoadHandler loadHandler = controller.getLoadHandler();
          if (loadHandler instanceof IlpNetworkHandlerWithDataSource) {
            ((IlpNetworkHandlerWithDataSource)loadHandler).setDataSource((IlpMutableDataSource)dataSource);
          } else if (null != loadHandler && loadHandler.getClass().equals(IlpNetworkHandlerWithoutDataSource.class)) {
            if (null == handlerWithDataSource) { handlerWithDataSource = new IlpNetworkHandlerWithDataSource(this, adapter, (IlpMutableDataSource)dataSource); }
            controller.setLoadHandler(handlerWithDataSource);
          }
        }
      }
    }
  }

  /**
   * Returns the adapter between the model and the view of this IlpNetwork.
   * @return the adapter between the model and the view of this IlpNetwork.
   * @see #setAdapter
   */
  public IlpNetworkAdapter getAdapter()
  {
    // Lazily creates the adapter on first use. This makes getters such as getFilter or
    // setSelectionModel build one as a side effect. The new adapter copies the view's current
    // debug mask and style sheets, so it matches sheets set while no adapter existed.
    if (adapter == null) {
      installAdapter(new IlpNetworkAdapter(context));
      try {
        adapter.setStyleSheetDebugMask(getStyleSheetDebugMask());
        adapter.setStyleSheets(getStyleSheets());
      } catch (IlvStylingException e) {
        reportStyleSheetError(getStyleSheets(), e);
      }
    }
    return adapter;
  }

  /**
   * Wires an adapter in: it gets the model, it becomes the selection model's object mapper, and
   * handlers are re-synced to whatever data source it already holds.
   */
  private void installAdapter(IlpNetworkAdapter adapter)
  {
    this.adapter = adapter;
    if (adapter != null) {
      adapter.setModel(getModel());
    }
    getSelectionModel().setRepresentationObjectMapper(adapter);
    updateHandlersForDataSource(adapter, ((IlpAbstractAdapter)adapter).getDataSource());
  }

  /**
   * Sets the adapter that associates network objects with representation
   * objects.
   * @param adapter the new adapter between the representation objects and the
   * network objects.
   * @see #getAdapter
   */
  public void setAdapter(IlpNetworkAdapter adapter)
  {
    if (adapter == null) {
      throw new IllegalArgumentException(
                                         "Cannot set a null adapter on a network component");
    }
    // A project's sheets win over the view's current ones for the incoming adapter. A failure to
    // style is logged, and installation goes on.
    IlpProject project = getProject();
    String[] sheets = project != null
      ? project.getStyleSheets()
      : getStyleSheets();
    try {
      adapter.setStyleSheets(sheets);
      adapter.setStyleSheetDebugMask(getStyleSheetDebugMask());
    } catch (IlvStylingException e) {
      reportStyleSheetError(sheets, e);
    }
    // The new adapter inherits the current data source only when it carries none of its own. A
    // source it already holds takes precedence.
    IlpDataSource ds = getDataSource();
    if (((IlpAbstractAdapter)adapter).getDataSource() == null && ds != null) {
      ((IlpAbstractAdapter)adapter).setDataSource(ds);
    }
    // The old adapter is released from the model and its source before the new one is installed,
    // so the two never drive the model at the same time.
    if (this.adapter != null) {
      this.adapter.setModel(null);
      ((IlpAbstractAdapter)this.adapter).setDataSource(null);
    }
    installAdapter(adapter);
    // The project follows whichever source the new adapter ended up with, its own or the inherited
    // one.
    if (project != null) {
      project.setDataSource(((IlpAbstractAdapter)adapter).getDataSource());
    }
  }

  /**
   * Sets the initial filter for this component. This filter, if
   * specified, is given to the adapter when accessing a data source for a
   * reduced view of the underlying model.
   * @param filter the initial filter of this IlpNetwork.
   * @see #getFilter
   */
  public void setFilter(IlpFilter filter)
  {
    ((IlpAbstractAdapter)getAdapter()).setFilter(filter);
  }

  /**
   * Returns the initial filter of this component.
   * @return the initial filter of this IlpNetwork
   * @see #setFilter
   */
  public IlpFilter getFilter()
  {
    return ((IlpAbstractAdapter)getAdapter()).getFilter();
  }

  /**
   * Apply a refiltering of the underlying model. To be called after
   * the filter of the adapter is changed in order to update the model content.
   */
  public void refilter()
  {
    ((IlpAbstractAdapter)getAdapter()).refilter();
  }

  /**
   * Loads a project with the specified URL and updates the component.
   * @param url the project location
   * @exception IOException if the project cannot be read.
   */
  public void setProject(URL url) throws IOException
  {
    // The first call wraps the URL in a new IlpTGOProject. Later calls re-read into the existing
    // project, which keeps the same listener and goes through its change events instead of being
    // swapped out.
    if (project == null) {
      setProject(new IlpTGOProject(getContext(), url));
    } else {
      project.read(url);
    }
  }

  /**
   * Updates the component to use a project
   * @param project the project to update with
   */
  public void setProject(IlpProject project)
  {
    // The listener leaves the old project before the field changes, so a replaced project no
    // longer drives this component.
    if (this.project != null) {
      this.project.removePropertyChangeListener(projectListener);
    }
    this.project = project;
    if (this.project != null) {
      // The project's sheets and data source are applied before the listener is added. The writes
      // back to the project made by setStyleSheets and setDataSource therefore are not echoed to
      // this component. A null project only detaches and keeps the current sheets and source.
      try {
        setStyleSheets(this.project.getStyleSheets());
      } catch (IlvStylingException e) {
        reportStyleSheetError(this.project.getStyleSheets(), e);
      }
      setDataSource(this.project.getDataSource());
      // One listener instance is reused across successive projects.
      if (projectListener == null) {
        projectListener = new ProjectPropertyChangeListener();
      }
      project.addPropertyChangeListener(projectListener);
    }
  }

  /**
   * Returns the project of this component, or null if no project is configured.
   * @return The project of this component.
   */
  public IlpProject getProject()
  {
    return project;
  }

  /**
   * Sets the current configuration file of this IlpNetwork to the specified
   * file.
   * Note that the configuration file is not reset and you should first call
   * resetConfiguration()
   * to dispose and reset the custom pieces of the existing instance of this
   * class.
   * @param ConfigurationFileName the path and name of the configuration file to
   * be loaded for this IlpNetwork
   */
  public void loadConfiguration(String ConfigurationFileName)
  {
    // Checks if we are using a deprecated XML configuration file.
    if (ConfigurationFileName.toUpperCase().endsWith(".XML")) {
      IlpNetworkLoggers.ilog_cpl_network.log(Level.WARNING,
                                             "IlpNetwork configuration file ''{0}'' is no longer supported. "
                                             + "Use CSS configuration instead.",
                                             new Object[]{ConfigurationFileName});
    } else {
      String[] sheets = new String[]{ConfigurationFileName};
      try {
        setStyleSheets(sheets);
      } catch (IlvStylingException e) {
        reportStyleSheetError(sheets, e);
      }
    }
    configurationFileName = ConfigurationFileName;
  }

  /**
   * Sets the current configuration file of this IlpNetwork to the file
   * specified by the URL.
   * @param url the URL from which the configuration file is to be loaded
   */
  public void loadConfiguration(URL url)
  {
    // Checks if we are using a deprecated XML configuration file.
    String file = url.getFile();
    // Same XML rule as the String overload. The recorded name is the URL's external form either
    // way.
    if (file != null && file.toUpperCase().endsWith(".XML")) {
      IlpNetworkLoggers.ilog_cpl_network.log(Level.WARNING,
                                             "IlpNetwork configuration file ''{0}'' is no longer supported. "
                                             + "Use CSS configuration instead.",
                                             new Object[]{url.toExternalForm()});
    } else {
      String[] sheets = new String[]{url.toExternalForm()};
      try {
        setStyleSheets(sheets);
      } catch (IlvStylingException e) {
        reportStyleSheetError(sheets, e);
      }
    }
    configurationFileName = url.toExternalForm();
  }

  /**
   * Sets the configuration file of this IlpNetwork to the default
   * configuration file.
   * Note that the model is not reset and you should call setModel(new
   * IlpDefaultNetworkModel()) to remove the old model.
   * @see #DefaultConfigurationFileName
   */
  public void resetConfiguration()
  {
    // Only the style sheets change. The model, data source and handlers stay as they are.
    loadConfiguration(DefaultConfigurationFileName);
  }

  /**
   * Returns the currently used configuration file.
   * Returns the name of the file, or null if the configuration was not
   * explicitely loaded.
   * @return the name of the currently used configuration file
   */
  public String getConfigurationFileName()
  {
    // Holds the last name passed to loadConfiguration, even when that file was an ignored XML
    // file.
    return configurationFileName;
  }

  /**
   * Sets the configuration file of this IlpNetwork to the file indicated.
   * Replaces the current configuration appearance.
   * Note that configuration file is not reset and you should first call the
   * resetConfiguration() method if you want to dispose and reset the custom
   * pieces of the current instance of this IlpNetwork.
   * @param ConfigurationFileName the path and name of the configuration file is
   * to be loaded into this IlpNetwork
   */
  public void setConfigurationFileName(String ConfigurationFileName)
  {
    loadConfiguration(ConfigurationFileName);
  }

  /**
   * Adds a root object to the network model.
   * Forwarded to the model.
   */
  public void addRootObject(IlpRepresentationObject object)
  {
    model.addRootObject(object);
  }

  /**
   * Removes a root object from the network model.
   * Forwarded to the model.
   */
  public void removeRootObject(IlpRepresentationObject object)
  {
    model.removeRootObject(object);
  }

  /**
   * Gets the manager view of this IlpNetwork.
   * @return the manager view of this IlpNetwork
   */
  public IlpManagerView getManagerView()
  {
    return ((IlpGraphView) view).getManagerView();
  }

  /**
   * Checks if the horizontal scrollbar is always visible.
   * @return whether the horizontal scrollbar is always visible
   */
  public boolean isHorizontalScrollBarVisible()
  {
    return ((IlpGraphView) view).isHorizontalScrollBarVisible();
  }

  /**
   * Defines whether the horizontal scrollbar should always be visible.
   * @param horizontalScrollBarVisible (true) the horizontal scrollbar is
   * visible (false) the horizontal scrollbar is not visible.
   */
  public void setHorizontalScrollBarVisible(boolean horizontalScrollBarVisible)
  {
    ((IlpGraphView) view).setHorizontalScrollBarVisible(horizontalScrollBarVisible);
  }

  /**
   * Checks if the vertical scrollbar is always visible.
   * @return whether the vertical scrollbar is always visible
   */
  public boolean isVerticalScrollBarVisible()
  {
    return ((IlpGraphView) view).isVerticalScrollBarVisible();
  }

  /**
   * Defines whether the vertical scrollbar should always be visible.
   * @param verticalScrollBarVisible (true) the vertical scrollbar is visible
   * (false) the vertical scrollbar is not visible.
   */
  public void setVerticalScrollBarVisible(boolean verticalScrollBarVisible)
  {
    ((IlpGraphView) view).setVerticalScrollBarVisible(verticalScrollBarVisible);
  }

  /**
   * Gets the IlvJScrollManagerView of this IlpNetwork.
   * @return the IlvJScrollManagerView of this IlpNetwork.
   */
  public final IlvJScrollManagerView getScrollView()
  {
    // Unlike most forwarders here, the scroll accessors return null instead of failing once
    // dispose has cleared the view.
    return view != null ? ((IlpGraphView) view).getScrollView() : null;
  }

  /**
   * Returns the horizontal JScrollBar of this IlpNetwork.
   * @return the horizontal JScrollBar of this IlpNetwork
   */
  public final JScrollBar getHorizontalScrollBar()
  {
    return view != null ? ((IlpGraphView) view).getHorizontalScrollBar() : null;
  }

  /**
   * Returns the vertical JScrollBar of this IlpNetwork
   * @return the vertical JScrollBar of this IlpNetwork
   */
  public final JScrollBar getVerticalScrollBar()
  {
    return view != null ? ((IlpGraphView) view).getVerticalScrollBar() : null;
  }

  /**
   * Returns the IlpBackgroundSupport of this IlpNetwork.
   */
  public IlpBackgroundSupport getBackgroundSupport()
  {
    return ((IlpGraphView) view).getBackgroundSupport();
  }

  /**
   * Adds the specified URL to the collection of background URLs associated with
   * this component.
   * (Same as addBackground(URL url)).
   * @param urlToAdd the URL to add.
   */
  public void addBackgroundURL(URL urlToAdd)
  {
    try {
      // The logging variants swallow the exception and report it as a warning, so the caller
      // cannot tell success from failure.
      addBackground(urlToAdd);
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not add background ''{0}'' with this exception: {1}",
             new Object[]{urlToAdd, e.getLocalizedMessage()});
    }
  }

  /**
   * Adds the specified URL to the collection of background URLs associated with
   * this component.
   * @param urlToAdd the URL to add.
   * @throws IlpBackgroundHandlingException if an exception occurs when reading
   * the URL
   */
  public void addBackground(URL urlToAdd)
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).addBackground(urlToAdd);
  }

  /**
   * Removes the specified URL from the collection of background URLs associated
   * with this component.
   * @param urlToRemove the URL to remove.
   */
  public void removeBackgroundURL(URL urlToRemove)
  {
    try {
      removeBackground(urlToRemove);
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not remove background ''{0}'' with this exception: {1}",
             new Object[]{urlToRemove, e.getLocalizedMessage()});
    }
  }

  /**
   * Removes the specified URL from the collection of background URLs associated
   * with this component.
   * @param urlToRemove the URL to remove.
   * @throws IlpBackgroundHandlingException if an exception occurs when removing
   * the URL
   */
  public void removeBackground(URL urlToRemove)
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).removeBackground(urlToRemove);
  }

  /**
   * Removes all the background URLs from the collection of background URLs
   * associated with this component.
   */
  public void removeAllBackgroundURLs()
  {
    try {
      removeBackgrounds();
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not remove all backgrounds with this exception: {0}",
             new Object[]{e.getLocalizedMessage()});
    }
  }

  /**
   * Removes all the background URLs from the collection of background URLs
   * associated with this component.
   * @throws IlpBackgroundHandlingException if an exception occurs when removing
   * the backgrounds
   */
  public void removeBackgrounds()
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).removeBackgrounds();
  }

  /**
   * Returns the collection of the background URLs associated with
   * this component.
   * (Same as getBackgrounds()).
   * @return this component's background URLs.
   */
  public Collection getBackgroundURLs()
  {
    // Same list as getBackgrounds.
    return getBackgrounds();
  }

  /**
   * Returns the list of the background URLs associated with
   * this component.
   * @return this component's background URLs.
   */
  public List getBackgrounds()
  {
    return ((IlpGraphView) view).getBackgrounds();
  }

  /**
   * Replaces the existing background URL list with the collection specified by
   * the array.
   * @param bgs The new array of background URLs.
   */
  public void setBackgroundURLs(URL[] bgs)
  {
    try {
      // Arrays.asList yields a fixed-size list backed by the array, so later writes to the array
      // show through that list.
      setBackgrounds(Arrays.asList(bgs));
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not replace the backgrounds with this exception: {0}",
             new Object[]{e.getLocalizedMessage()});
    }
  }

  /**
   * Replaces the existing background URL list with the collection specified by
   * backgrounds.
   * @param backgrounds The new list of background URLs.
   * @throws IlpBackgroundHandlingException if an exception occurs when replacing
   * the list
   */
  public void setBackgrounds(List backgrounds)
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).setBackgrounds(backgrounds);
  }

  /**
   * Checks whether the background associated to the specified URL is visible.
   * @param url The background URL.
   * @return Whether the background is visible.
   */
  public boolean isVisible(URL url)
  {
    return ((IlpGraphView) view).isVisible(url);
  }

  /**
   * Makes the background associated to the specified URL visible or invisible.
   * @param url The background URL.
   * @param flag When true, the background is made visible. Otherwise, the
   * Background is made invisible.
   */
  public void setVisible(URL url, boolean flag)
  {
    ((IlpGraphView) view).setVisible(url, flag);
  }

  /**
   * Reloads a single background associated to a specific URL.
   * @param urlToReload The background URL to reload.
   */
  public void reload(URL urlToReload)
  {
    try {
      reloadBackground(urlToReload);
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not reload background ''{0}'' with this exception: {1}",
             new Object[]{urlToReload, e.getLocalizedMessage()});
    }
  }

  /**
   * Reloads a single background associated to a specific URL.
   * @param urlToReload The background URL to reload.
   * @throws IlpBackgroundHandlingException if an exception occurs when reloading
   * the URL
   */
  public void reloadBackground(URL urlToReload)
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).reloadBackground(urlToReload);
  }

  /**
   * Reloads all the background URLs of this component.
   */
  public void reloadAllBackgrounds()
  {
    try {
      reloadBackgrounds();
    } catch (IlpBackgroundHandlingException e) {
      IlpGraphLoggers.ilog_cpl_graph_background
        .log(Level.WARNING,
             "Could not reload all backgrounds with this exception: {0}",
             new Object[]{e.getLocalizedMessage()});
    }
  }

  /**
   * Reloads all the background URLs of this component.
   * @throws IlpBackgroundHandlingException if an exception occurs when reloading
   * the URL
   */
  public void reloadBackgrounds()
    throws IlpBackgroundHandlingException
  {
    ((IlpGraphView) view).reloadBackgrounds();
  }

  /**
   * Gets the current zoom policy of this IlpNetwork.
   * @return the current zoom policy of this IlpNetwork
   * @see #setZoomPolicy
   */
  public IlpZoomPolicy getZoomPolicy()
  {
    return ((IlpGraphView) view).getZoomPolicy();
  }

  /**
   * Sets the zoom policy of this IlpNetwork.
   * @param zoomPolicy The new zoom policy of this IlpNetwork.
   * @see #getZoomPolicy
   *
   */
  public void setZoomPolicy(IlpZoomPolicy zoomPolicy)
  {
    ((IlpGraphView) view).setZoomPolicy(zoomPolicy);
  }

  /**
   * Fit the contents of the network component to the view.
   */
  public void fitToContents()
  {
    ((IlpGraphView) view).fitToContents();
  }

  /**
   * Fit the contents of the network component to the view with specified margins.
   */
  public void fitToContents(Insets margins)
  {
    ((IlpGraphView) view).fitToContents(margins);
  }

  /**
   * Gets the IlvJOverview of this IlpNetwork.
   * @return the IlvJOverview of this IlpNetwork.
   */
  public IlvJOverview getOverview()
  {
    return ((IlpGraphView) view).getOverview();
  }

  /**
   * Checks whether or not the IlvJOverview is visible.
   * @return whether the IlvJOverview is visible
   */
  public boolean isOverviewVisible()
  {
    return ((IlpGraphView) view).isOverviewVisible();
  }

  /**
   * Defines whether the IlvJOverview is visible.
   * @param overviewVisible visible (true) visible (false) not visible
   */
  public void setOverviewVisible(boolean overviewVisible)
  {
    ((IlpGraphView) view).setOverviewVisible(overviewVisible);
  }

  /**
   * Returns the tool bar of this IlpNetwork.
   * @return The tool bar of this IlpNetwork.
   */
  public JToolBar getToolBar()
  {
    return ((IlpGraphView) view).getToolBar();
  }

  /**
   * Checks whether the tool bar of this component is visible.
   * @return The visibility state of the tool bar.
   */
  public boolean isToolBarVisible()
  {
    return ((IlpGraphView) view).isToolBarVisible();
  }

  /**
   * Sets the visibility of the tool bar of this component.
   * @param toolBarVisible True makes the tool bar visible, false hides it.
   * @see #isToolBarVisible
   */
  public void setToolBarVisible(boolean toolBarVisible)
  {
    ((IlpGraphView) view).setToolBarVisible(toolBarVisible);
  }

  /**
   * Gets the IlvGraphLayout object of this IlpNetwork.
   * @return the IlvGraphLayout object of this IlpNetwork
   * @see #setNodeLayout
   */
  public IlvGraphLayout getNodeLayout()
  {
    return ((IlpGraphView) view).getNodeLayout();
  }

  /**
   * Sets the IlvGraphLayout object for this IlpNetwork.
   * @param nodeLayout the new node layout for this IlpNetwork.
   * @see #getNodeLayout
   */
  public void setNodeLayout(IlvGraphLayout nodeLayout)
  {
    ((IlpGraphView) view).setNodeLayout(nodeLayout);
  }

  /**
   * Gets the list of graph layouts of this IlpNetwork.
   * @return the list of graph layouts of this IlpNetwork
   */
  public IlvGraphLayout[] getGraphLayouts()
  {
    return ((IlpGraphView) view).getGraphLayouts();
  }

  /**
   * Sets the list of graph layouts for this IlpNetwork.
   * @param layouts the list of graph layouts of this IlpNetwork.
   */
  public void setGraphLayouts(IlvGraphLayout[] layouts)
  {
    ((IlpGraphView) view).setGraphLayouts(layouts);
  }

  /**
   * Gets the graph layout at the specified index in this IlpNetwork.
   * @return the graph layout at the specified index
   * @param layoutNumber the index of the layout to be returned
   */
  public IlvGraphLayout getGraphLayouts(int layoutNumber)
  {
    return ((IlpGraphView) view).getGraphLayouts(layoutNumber);
  }

  /**
   * Sets the graph layout at the specified index in this IlpNetwork.
   * @param index the index of the layout to be set
   * @param layout the IlvGraphLayout to set at this index.
   */
  public void setGraphLayouts(int index, IlvGraphLayout layout)
  {
    ((IlpGraphView) view).setGraphLayouts(index, layout);
  }

  /**
   * Forwarded to the view's automatic layout index.
   */
  public int getAutoLayoutIndex()
  {
    return ((IlpGraphView) view).getAutoLayoutIndex();
  }

  /**
   * Forwarded to the view; no range check is done here.
   */
  public void setAutoLayoutIndex(int autoLayoutIndex)
  {
    ((IlpGraphView) view).setAutoLayoutIndex(autoLayoutIndex);
  }

  /**
   * Gets the IlvGraphLayout for the links in this IlpNetwork.
   * @return the IlvGraphLayout for the links in this IlpNetwork
   * @see #setLinkLayout
   */
  public IlvGraphLayout getLinkLayout()
  {
    return ((IlpGraphView) view).getLinkLayout();
  }

  /**
   * Sets the IlvGraphLayout for the links in this IlpNetwork.
   * @param linkLayout the new graph layout to use for the links in this
   * IlpNetwork.
   */
  public void setLinkLayout(IlvGraphLayout linkLayout)
  {
    ((IlpGraphView) view).setLinkLayout(linkLayout);
  }

  /**
   * Gets the labels layout used by this IlpNetwork
   * @return the labels layout used by this IlpNetwork
   * @see #setLabelLayout
   */
  public IlvLabelLayout getLabelLayout()
  {
    return ((IlpGraphView) view).getLabelLayout();
  }

  /**
   * Performs a label layout on this IlpNetwork.
   */
  public void performLabelLayout()
  {
    ((IlpGraphView) view).performLabelLayout();
  }

  /**
   * Sets the labels layout used by this IlpNetwork.
   * @param labelLayout the new labels layout
   * @see #getLabelLayout
   */
  public void setLabelLayout(IlvLabelLayout labelLayout)
  {
    ((IlpGraphView) view).setLabelLayout(labelLayout);
  }

  /**
   * Returns the underlying style manager of this view.
   * @return The style manager of this view.
   */
  public IlpGraphicViewStyleManager getStyleManager()
  {
    return view.getStyleManager();
  }

  /**
   * Returns the current style of this view.
   */
  public IlpStyle getStyle()
  {
    return view.getStyle();
  }

  /**
   * Gets the current position used for an object.
   *
   * @param object The object whose position is to be retrieved.
   * @return The current position for a specified object.
   */
  public IlpPosition getPosition(IlpRepresentationObject object)
  {
    return ((IlpGraphView) view).getPosition(object);
  }

  /**
   * Gets the current position source to gain position for an object.
   *
   * @param object The object whose position source is to be retrieved.
   * @return The current position source for a specified object.
   */
  public IlpPositionSource getPositionSource(IlpRepresentationObject object)
  {
    return ((IlpGraphView) view).getPositionSource(object);
  }

  /**
   * Sets the current position and position source for a specified object.
   *
   * @param object The object whose position source is to be set.
   * @param position The position of the object.
   * @param source The new current position source for the specified object.
   */
  public void setPosition(IlpRepresentationObject object,
                          IlpPosition position,
                          IlpPositionSource source)
  {
    ((IlpGraphView) view).setPosition(object, position, source);
  }

  /**
   * Gets the current position converter used to calculate new positions.
   *
   * @return The current position converter.
   */
  public IlpPositionConverter getPositionConverter()
  {
    return ((IlpGraphView) view).getPositionConverter();
  }

  /**
   * Sets the current position converter.
   *
   * @param positionConverter The new position converter.
   */
  public void setPositionConverter(IlpPositionConverter positionConverter)
  {
    ((IlpGraphView) view).setPositionConverter(positionConverter);
  }

  /**
   * Gets the graph selection model of this IlpNetwork.
   * @return the graph selection model of this IlpNetwork
   * @see #setSelectionModel
   */
  public IlpNetworkSelectionModel getSelectionModel()
  {
    return view.getSelectionModel();
  }

  /**
   * Sets the graph selection model of this IlpNetwork.
   * @param selectionModel the new graph selection model of this IlpNetwork.
   * @see #getSelectionModel
   */
  public void setSelectionModel(IlpNetworkSelectionModel selectionModel)
  {
    // getAdapter creates an adapter if needed, so the new selection model always gets a mapper
    // before the view takes it.
    IlpNetworkAdapter adapter = getAdapter();
    if (adapter != null) {
      selectionModel.setRepresentationObjectMapper(
                                                   adapter);
    }
    view.setGraphSelectionModel(selectionModel);
  }

  /**
   * Returns the last selected IlpObject in the current selection list.
   * @return The last selected IlpObject in the current selection list.
   * @see #isObjectSelected
   * @see #getSelectedObjects
   */
  public IlpObject getSelectedObject()
  {
    return ((IlpGraphView) view).getSelectedObject();
  }

  /**
   * Returns list of selected objects.
   * @return The list of selected objects.
   * @see #isObjectSelected
   * @see #getSelectedObject
   */
  public Collection getSelectedObjects()
  {
    return ((IlpGraphView) view).getSelectedObjects();
  }

  /**
   * Checks if a specific object is selected.
   * @param object The object to query the selection state.
   * @return Whether or not the object is selected.
   * @see #getSelectedObject
   * @see #getSelectedObjects
   */
  public boolean isObjectSelected(IlpObject object)
  {
    return ((IlpGraphView) view).isObjectSelected(object);
  }

  /**
   * Adds an object to the current selection list.
   * This forwards to the view.
   * @param object The object to add to the selection list.
   * @see #setSelectedObject
   * @see #setSelectedObjects
   * @see #clearSelection
   */
  public void addSelectionObject(IlpObject object)
  {
    ((IlpGraphView) view).addSelectionObject(object);
  }

  /**
   * Removes an object from the current selection list.
   * This forwards to the view.
   * @param object The object to remove from the selection list.
   * @see #addSelectionObject
   * @see #setSelectedObject
   * @see #setSelectedObjects
   * @see #clearSelection
   */
  public void removeSelectionObject(IlpObject object)
  {
    ((IlpGraphView) view).removeSelectionObject(object);
  }

  /**
   * Sets the current selected object.
   * This forwards to the view.
   * @param object The object to select.
   * @see #addSelectionObject
   * @see #removeSelectionObject
   * @see #setSelectedObjects
   * @see #clearSelection
   */
  public void setSelectedObject(IlpObject object)
  {
    ((IlpGraphView) view).setSelectedObject(object);
  }

  /**
   * Defines the current selection list.
   * This forwards to the view.
   * @param objects The new selection list.
   * @see #addSelectionObject
   * @see #removeSelectionObject
   * @see #setSelectedObject
   * @see #clearSelection
   */
  public void setSelectedObjects(Collection objects)
  {
    ((IlpGraphView) view).setSelectedObjects(objects);
  }

  /**
   * Clears the current selection list.
   * This forwards to the view.
   * @see #addSelectionObject
   * @see #removeSelectionObject
   * @see #setSelectedObjects
   * @see #setSelectedObject
   */
  public void clearSelection()
  {
    ((IlpGraphView) view).clearSelection();
  }

  /**
   * Selects all the objects in the graph.
   * This forwards to the view.
   * @see #addSelectionObject
   * @see #removeSelectionObject
   * @see #setSelectedObjects
   * @see #setSelectedObject
   * @see #clearSelection
   */
  public void selectAll()
  {
    ((IlpGraphView) view).selectAll();
  }

  /**
   * Gets the visible objects of this IlpNetwork.
   * @return The visible objects of this IlpNetwork
   */
  public Collection getVisibleObjects()
  {
    return ((IlpGraphView) view).getVisibleObjects();
  }

  /**
   * Ensures that the rendering of a node specified by the input object is
   * centered within the visible area of the view.
   * @param object The node's input object to be shown at the center of the
   * visible area of the network view.
   * @return Whether the network view scrolled to center the node.
   */
  public boolean ensureAtCenter(IlpRepresentationObject object)
  {
    return ((IlpGraphView) view).ensureAtCenter(object);
  }

  /**
   * Ensures that the rendering of a node specified by noi is centered within
   * the visible area of the view.
   * @param noi The node's network object to be shown at the center of the
   * visible area of the network view.
   * @return Whether the network view scrolled to center the node.
   *
   * @see #ensureVisible(IlpObject)
   */
  public boolean ensureAtCenter(IlpObject noi)
  {
    return ((IlpGraphView) view).ensureAtCenter(noi);
  }

  /**
   * If necessary, scrolls so that the rendering of a node specified
   * by the input object is visible within the view's viewport.
   * @param object The node's input object that needs to be visible.
   * @return Whether the network view scrolled to make the node visible.
   *
   * @see #ensureVisible(IlpObject)
   */
  public boolean ensureVisible(IlpRepresentationObject object)
  {
    return ((IlpGraphView) view).ensureVisible(object);
  }

  /**
   * If necessary, scrolls so that the rendering of a node specified
   * by its object is visible within the view's viewport.
   * @param noi The network object of the node to be made visible.
   * @return Whether the network view scrolled to make the node visible.
   *
   * @see #ensureVisible(IlpRepresentationObject)
   */
  public boolean ensureVisible(IlpObject noi)
  {
    return ((IlpGraphView) view).ensureVisible(noi);
  }

  /**
   * Returns the default view interactor for this instance of IlpNetwork.
   * @return The default view interactor for this instance of IlpNetwork.
   */
  public IlpViewInteractor getDefaultViewInteractor()
  {
    return controller.getDefaultViewInteractor();
  }

  /**
   * Sets the default view interactor.
   * @param viewInteractor The IlpViewInteractor to be used by the associated
   * IlpNetworkController when no other matches.
   */
  public void setDefaultViewInteractor(IlpViewInteractor viewInteractor)
  {
    controller.setDefaultViewInteractor(viewInteractor);
  }

  /**
   * Returns the primary view interactor.
   * @return The primary view interactor.
   */
  public IlpViewInteractor getViewInteractor()
  {
    return controller.getViewInteractor();
  }

  /**
   * Sets the primary view interactor of this IlpNetwork.
   * @param viewInteractor The new primary view interactor of this IlpNetwork.
   * @see #getDefaultViewInteractor()
   */
  public void setViewInteractor(IlpViewInteractor viewInteractor)
  {
    controller.setViewInteractor(viewInteractor);
  }

  /**
   * Sets the specialized object interactor of this IlpNetwork for an object.
   * This object identifies the object and/or the attribute.
   * @param object The object to set the interactor for.
   * @param interactor The interactor to use for this object.
   */
  public void setObjectInteractor(Object object,
                                  IlpObjectInteractor interactor)
  {
    controller.setObjectInteractor(object, interactor);
  }

  /**
   * Sets the object interactor of this IlpNetwork for an object to be used when
   * interacting with any of its attributes.
   * @param representationObject The representation entity to set the interactor
   * for.
   * @param interactor The interactor to use for this representation entity.
   */
  public void setObjectInteractor(IlpRepresentationObject representationObject,
                                  IlpObjectInteractor interactor)
  {
    controller.setObjectInteractor(representationObject, interactor);
  }

  /**
   * Sets the object interactor of this IlpNetwork for a network
   * object to be used when interacting with any of its attributes.
   * @param object The network object to set the interactor for.
   * @param interactor The interactor to use for this network object.
   */
  public void setObjectInteractor(IlpObject object,
                                  IlpObjectInteractor interactor)
  {
    controller.setObjectInteractor(object, interactor);
  }

  /**
   * Sets the object interactor of this IlpNetwork for an object and its
   * attribute.
   * @param representationObject The representation entity to set the interactor
   * for.
   * @param attribute The attribute of the representation entity to set the
   * interactor for.
   * @param interactor The interactor to use for this representation entity.
   */
  public void setObjectInteractor(IlpRepresentationObject representationObject,
                                  IlpAttribute attribute,
                                  IlpObjectInteractor interactor)
  {
    controller.setObjectInteractor(representationObject, attribute,
                                   interactor);
  }

  /**
   * Sets the object interactor of this IlpNetwork for a network object
   * and its attribute.
   * @param object The network object to set the interactor for.
   * @param attribute The attribute of the network object to set the interactor
   * for.
   * @param interactor The interactor to use for this network object.
   */
  public void setObjectInteractor(IlpObject object,
                                  IlpAttribute attribute,
                                  IlpObjectInteractor interactor)
  {
    controller.setObjectInteractor(object, attribute, interactor);
  }

  /**
   * Removes the object interactors of this IlpNetwork for a representation
   * entity.
   * @param representationObject The representation entity to remove the
   * interactor for.
   */
  public void removeObjectInteractors(IlpRepresentationObject representationObject)
  {
    controller.removeObjectInteractors(representationObject);
  }

  /**
   * Removes the object interactor of this IlpNetwork for an object.
   * @param object The network object to remove the object interactors from.
   */
  public void removeObjectInteractors(IlpObject object)
  {
    controller.removeObjectInteractors(object);
  }

  /**
   * Sets this IlpNetwork common graph handler.
   * @param handler the new default graph handler for this IlpNetwork.
   */
  public void setHandler(IlpNetworkHandler handler)
  {
    controller.setHandler(handler);
  }

  /**
   * Returns the current default graph handler of this IlpNetwork
   * @return the current default graph handler of this IlpNetwork
   */
  public IlpNetworkHandler getHandler()
  {
    return controller.getHandler();
  }

  /**
   * Informs the model (or its source) this graph is attached to, that it should
   * start a batching operation to support more complex changes.
   */
  public void startChangingNetworkModel()
  {
    // The data source is preferred over the model when it can batch. Only one of them is ever
    // batched. endChangingNetworkModel picks its target the same way, so changing the data source
    // between the two calls sends the end to a different object than the start.
    if (getDataSource() instanceof IlvBatchable) {
      ((IlvBatchable)getDataSource()).startBatch();
    } else if (model instanceof IlvBatchable) {
      ((IlvBatchable)model).startBatch();
    }
  }

  /**
   * Informs the model (or its source) this graph is attached to, that it should
   * try to end the batching operation started previously.
   */
  public void endChangingNetworkModel()
  {
    if (getDataSource() instanceof IlvBatchable) {
      ((IlvBatchable)getDataSource()).endBatch();
    } else if (model instanceof IlvBatchable) {
      ((IlvBatchable)model).endBatch();
    }
  }

  /**
   * Sets the style sheets file names.
   * It calls {@link #setStyleSheets(String[], int)} with 3
   * as the debug mask.
   * @param fileNameList The array of style sheet file names.
   */
  public void setStyleSheets(String[] fileNameList)
    throws IlvStylingException
  {
    // Same mask value as the indexed overload's default.
    setStyleSheets(fileNameList, 3);
  }

  /**
   * Sets the style sheets file names with the given debug mask.
   * @param fileNameList The array of style sheet file names.
   * @param debugMask This debug mask is assigned to the style sheet
   * reader's debug mask.
   */
    public void setStyleSheets(String[] fileNameList, int debugMask)
      throws IlvStylingException
    {
      // Adapter first, then view. With no adapter yet, only the view is styled, and getAdapter
      // copies the view's sheets when it later creates one.
      if (null != adapter) {
        adapter.setStyleSheets(fileNameList, debugMask);
      }
      ((IlpGraphView)view).setStyleSheets(fileNameList, debugMask);
      // The project stores the view's resulting sheet list, not the argument as given.
      if (project != null) {
        project.setStyleSheets(getStyleSheets());
      }
    }

  /**
   * Sets a specific style sheet associated to this view.
   * It calls {@link #setStyleSheets(int, String, int)} with 3
   * as the debug mask.
   * @param styleSheetIndex the index of the style sheet to load
   * @param filename The unique style sheet to be loaded.
   */
  public void setStyleSheets(int styleSheetIndex,
                             String filename)
    throws IlvStylingException {
    setStyleSheets(styleSheetIndex, filename, 3);
  }

  /**
   * Sets a specific style sheet associated to this view.
   * This style sheet file name replaces the file already used at the specified
   * index.
   * @param styleSheetIndex the index of the style sheet to load
   * @param filename The unique style sheet to be loaded.
   * @param debugMask This debug mask is assigned to the style sheet
   * reader's debug mask.
   */
  public void setStyleSheets(int styleSheetIndex,
                             String filename,
                             int debugMask)
    throws IlvStylingException {
    // Replaces one entry by index in both adapter and view. The project then receives the whole
    // updated list, not just the one file.
    if (null != adapter) {
      adapter.setStyleSheets(styleSheetIndex, filename, debugMask);
    }
    ((IlpGraphView)view).setStyleSheets(styleSheetIndex, filename, debugMask);
    if (project != null) {
      project.setStyleSheets(getStyleSheets());
    }
  }

  /**
   * Gets an array of the currently used style sheets.
   * @return an array of the currently used style sheets.
   */
  public String[] getStyleSheets()
  {
    return ((IlpGraphView)view).getStyleSheets();
  }

  /**
   * Gets the style sheet registered at the specified index.
   * @param styleSheetIndex the index of the style sheet to load
   * @return The style sheet registered at the specified index.
   */
  public String getStyleSheets(int styleSheetIndex)
  {
    return ((IlpGraphView)view).getStyleSheets(styleSheetIndex);
  }

  /**
   * Sets the current debug mask of for the style sheet reader associated with
   * this component.
   * @param debugMask The new debug mask.
   */
  public void setStyleSheetDebugMask(int debugMask)
  {
    if (adapter != null) {
      adapter.setStyleSheetDebugMask(debugMask);
    }
    ((IlpGraphView) view).setStyleSheetDebugMask(debugMask);
  }

  /**
   * Retrieves the current debug mask of the style sheet reader associated with
   * this component.
   * @return The current debug mask.
   */
  public int getStyleSheetDebugMask()
  {
    return ((IlpGraphView) view).getStyleSheetDebugMask();
  }

  /**
   * Associates an additional pseudo-class to the specified network object.
   * @param object A representation object for which to update the styling
   * information.
   * @param pseudoClassName A pseudo-class name to add to the current pseudo-class
   * set.
   */
  public void addPseudoClass(IlpObject object, String pseudoClassName)
  {
    ((IlpGraphView) view).addPseudoClass(object, pseudoClassName);
  }

  /**
   * Removes the specified pseudo-class from the list of pseudo-classes
   * associated with the given network object.
   * @param object A representation object for which to update the styling
   * information.
   * @param pseudoClassName A pseudo-class name to be removed from the current
   * pseudo-class set.
   */
  public void removePseudoClass(IlpObject object, String pseudoClassName)
  {
    ((IlpGraphView) view).removePseudoClass(object, pseudoClassName);
  }

  // Logs a warning listing the style sheets that could not be applied.
  private void reportStyleSheetError(String[] sheets, Exception e)
  {
    // Joins the sheet names with ", ": {"a.css", "b.css"} gives "a.css, b.css", and an empty array
    // gives an empty name list. Callers log and continue, so a styling failure never aborts the
    // caller.
    StringBuffer msg = new StringBuffer();
    for (int i = 0; i < sheets.length; i++) {
      if (i != 0) {
        msg.append(", ");
      }
      msg.append(sheets[i]);
    }
    IlpNetworkLoggers.ilog_cpl_network.log(Level.WARNING,
                                           "IlpNetwork style sheets ''{0}'' could not be applied to the component due to: {1}",
                                           new Object[]{msg.toString(),
                                                        e.getMessage()});
  }

  /**
   * Ties a project to this component. The retrieve methods read the current state. The update
   * methods apply project changes through the public setters, which in turn write the result back
   * into the project.
   */
  private class ProjectPropertyChangeListener extends
    IlpProjectAbstractPropertyChangeListener
  {

    /**
     * Reads the component's current sheets, as held by the view.
     */
    @Override
    protected String[] retrieveStyleSheets()
    {
      return IlpNetwork.this.getStyleSheets();
    }

    @Override
    protected IlpDataSource retrieveDataSource()
    {
      return IlpNetwork.this.getDataSource();
    }

    /**
     * A styling failure is logged instead of propagated into the project's event dispatch.
     */
    @Override
    protected void updateStyleSheets(String[] styleSheets)
    {
      try {
        IlpNetwork.this.setStyleSheets(styleSheets);
      } catch (IlvStylingException e) {
        reportStyleSheetError(styleSheets, e);
      }
    }

    @Override
    protected void updateDataSource(IlpDataSource dataSource)
    {
      IlpNetwork.this.setDataSource(dataSource);
    }
  }
}
