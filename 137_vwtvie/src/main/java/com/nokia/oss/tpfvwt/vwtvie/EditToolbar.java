/*
 * Builds a Swing toolbar for editing decorations on a network view and keeps it in step with the
 * view's IlvManager. The constructor first adds the configured actions. It then adds interactor
 * toggle buttons for drawing lines, rectangles, ellipses, polygons, polylines and labels, style
 * controls that write to the shared DecorationsController, and a rotate tool. The toolbar
 * registers itself for the manager's content and selection events. Each event is forwarded to the
 * controller or used to re-evaluate enabled actions, with the thread's context class loader
 * switched to the module's loader for the call. A flag and a snapshot of the last selected text
 * object let a changed label enable the controller's save button, and DecorationsProperty marks
 * created labels as decorations.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.tpfvwt.vwtvie.background.ColorButton;
import com.nokia.oss.tpfvwt.vwtvie.background.FontButton;
import com.nokia.oss.tpfvwt.vwtvie.background.LineStyleBox;
import com.nokia.oss.tpfvwt.vwtvie.background.LineWidthBox;
import com.nokia.oss.tpfvwt.vwtvie.background.StyledGeneralPath;
import com.nokia.oss.tpfvwt.vwtvie.uicl.ComboInteractorButton;
import com.nokia.oss.tpfvwt.vwtvie.view.EditToolbarAction;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorAction;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.graphic.IlvText;
import ilog.views.interactor.IlvEditLabelInteractor;
import ilog.views.interactor.IlvLabelledObjectFactory;
import ilog.views.interactor.IlvMakeEllipseInteractor;
import ilog.views.interactor.IlvMakeLineInteractor;
import ilog.views.interactor.IlvMakePolygonInteractor;
import ilog.views.interactor.IlvMakePolylineInteractor;
import ilog.views.interactor.IlvMakeRectangleInteractor;
import ilog.views.interactor.IlvPolyPointsObjectFactory;
import ilog.views.interactor.IlvRectangularObjectFactory;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.spi.enode.NbIcon;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * View composer toolbar. It holds the configured toolbar actions and the tools to draw lines,
 * rectangles, ellipses, polygons, polylines and labels, to choose line, fill and text colors,
 * font, line width and line style, and to rotate objects.
 */
public class EditToolbar extends JToolBar implements ManagerContentChangedListener, ManagerSelectionListener
{
    /**
     * Suffix of the iconsMap keys that makeButton builds, as in "editTool" + "Line" + "Icon".
     */
    private static final String ICON = "Icon";
    /**
     * Prefix of the NbBundle tooltip keys, so the tool "Line" reads the key "EditToolbar.Line".
     */
    private static final String EDIT_TOOLBAR = "EditToolbar.";
    private static final   String DISABLED_ICON = "disabled";
    /**
     * Name of the ExtensibleActions folder whose actions getConfiguredActions places at the start
     * of the toolbar.
     */
    private static final String EDIT_ACTIONS = "TPFVWT_ViewComposerToolbar";
    /**
     * The four state names below are substituted into the {0} slot of an icon path by makeButton.
     */
    private static final String NORMAL_ICON = "normal";
    private static final String PRESSED_ICON = "pressed";
    private static final String ROLLOVER_ICON = "rollover";
    /**
     * Size of every separator this toolbar adds.
     */
    private static final Dimension SEPARATOR_DIM = new Dimension(16,16);

    /**
     * Shared with the style controls and the drawing factories, which read the current line style
     * and width from it at creation time; dispose sets it to null.
     */
    private DecorationsController    myController;

    private ColorButton myFillColorChooser;
    private FontButton  myFontButton;
    private ColorButton myLineColorChooser;
    private LineStyleBox  myLineStyleBox;
    private LineWidthBox  myLineWidthBox;
    private ColorButton myTextColorChooser;
    private NetworkView myMainView;
    /**
     * Set only as the constructor's last step, so isInitialized reports false while the UI is
     * built and the listeners are attached.
     */
    private boolean myInitialized;

    /**
     * True while previousSelectedTextObject holds the snapshot that the save check compares
     * against; cleared when a non-text object is selected or once a label change has been
     * reported.
     */
    private boolean isPreviousSelectionTextObject;
    private PreviousSelectedTextObject previousSelectedTextObject;

    /**
     * Static and shared by all instances because the static makeButton reads it; buildUI refills
     * it before the first tool button is made, and dispose sets it to null until the next
     * construction.
     */
    private static HashMap<String, String> iconsMap;

    /** Creates the toolbar for the given view and decorations controller. */
    public EditToolbar(NetworkView mainView, DecorationsController controller)
    {
        super("EditToolbar");
        this.myMainView = mainView;
        this.myController = controller;
        // Registers this toolbar with the controller before buildUI, whose style controls are
        // given the same controller.
        myController.setToolbar(this);
        buildUI();
        // Listeners are attached only after the UI exists, because manager events lead to loops
        // over the toolbar's components.
        addListeners();
        this.myInitialized = true;
    }

    /**
     * Called by the manager for each content change. It re-takes the text snapshot when an IlvText
     * changes its bounding box, then passes the event to the controller. Afterwards it restores
     * the context class loader from the default Lookup, even if the controller throws.
     */
    public void contentsChanged(ManagerContentChangedEvent event)
    {
        //to be sure that we are always calling with the correct class loader
        ClassLoader modCl = NetworkView.class.getClassLoader();
        Thread.currentThread().setContextClassLoader(modCl);

        handleEditLabelContentChangedEvent(event);

        try
        {
            myController.contentsChanged(event);
        }
        finally
        {
            // Restores the loader registered in the default Lookup, not the loader that was
            // current before the call.
            modCl = Lookup.getDefault().lookup(ClassLoader.class);
            Thread.currentThread().setContextClassLoader(modCl);
        }
    }

    /**
     * Only bounding-box changes of an IlvText re-take the snapshot; other content events leave it
     * as it is.
     */
    private void handleEditLabelContentChangedEvent(ManagerContentChangedEvent event)
    {
        if (isTextGraphicObjectSelected(event))
            initialiseTextSelectionData((IlvText) ((ObjectBBoxChangedEvent) event).getGraphicObject());
    }

    /**
     * Releases the toolbar. removeListeners must run first because it reaches the manager through
     * myMainView, which is set to null right after.
     */
    public void dispose()
    {
        removeListeners();
        this.myMainView = null;
        this.myController = null;
        this.iconsMap = null;
        // The six style controls are created together in buildUI, so testing one of them tells
        // whether all exist.
        if (myLineColorChooser != null)
        {
            myLineColorChooser.dispose();
            myLineColorChooser = null;
            myTextColorChooser.dispose();
            myTextColorChooser = null;
            myFillColorChooser.dispose();
            myFillColorChooser = null;
            myFontButton.dispose();
            myFontButton = null;
            myLineWidthBox.dispose();
            myLineWidthBox = null;
            myLineStyleBox.dispose();
            myLineStyleBox = null;
        }
        SwingMemoryUtilities.destroyComponent(this);
    }

    /**
     * Brings the pressed and selected state of the tool buttons in line with the newly active
     * interactor, then informs the controller, with the same class loader switch as the event
     * handlers.
     */
    public void interactorChanged(IlpViewInteractor activeInteractor)
    {
        //to be sure that we are always calling with the correct class loader
        ClassLoader modCl = NetworkView.class.getClassLoader();
        Thread.currentThread().setContextClassLoader(modCl);

        try
        {
            // Only interactor buttons and combo interactor buttons are touched; other components
            // keep their state.
            for (int i = 0, n = this.getComponentCount(); i < n; i++)
            {
                Component comp = this.getComponent(i);
                if (comp instanceof IlpNetworkInteractorButton)
                {
                    IlpNetworkInteractorButton button = (IlpNetworkInteractorButton) comp;
                    IlpNetworkInteractorAction action = (IlpNetworkInteractorAction) button.getAction();
                    IlvManagerViewInteractor buttonInt = action.getIlvInteractor();
                    // If the active interactor is not an IlpViewsViewInteractor, the comparison
                    // below is with null, so a button whose own interactor is non-null ends up
                    // deselected.
                    IlvManagerViewInteractor managerViewInteractor = activeInteractor instanceof IlpViewsViewInteractor ?
                                                                     ((IlpViewsViewInteractor) activeInteractor).getViewsInteractor() : null;
                    // Pressed is cleared on every button, while selected is set only on the one
                    // whose interactor matches.
                    button.getModel().setPressed(false);
                    button.getModel().setSelected(buttonInt == managerViewInteractor);
                }
                else if (comp instanceof ComboInteractorButton)
                {
                    // Combo buttons are matched on the IlpViewInteractor itself rather than on a
                    // wrapped IlvManagerViewInteractor.
                    ComboInteractorButton button = (ComboInteractorButton) comp;
                    IlpViewInteractor interactor = button.getIlpInteractor();
                    button.getModel().setPressed(false);
                    button.getModel().setSelected(interactor == activeInteractor);
                }
            }

            myController.interactorChanged(activeInteractor);
        }
        finally
        {
            modCl = Lookup.getDefault().lookup(ClassLoader.class);
            Thread.currentThread().setContextClassLoader(modCl);
        }
    }


    /**
     * Must run on the event dispatch thread, as the assert checks. It updates the text snapshot or
     * save state, then lets the main view and this toolbar re-evaluate their enabled actions, such
     * as the rotate action, which depends on the selected decorations.
     */
    public void selectionChanged(ManagerSelectionChangedEvent event)
    {
        assert SwingUtilities.isEventDispatchThread() : "EditToolbar.selectionChanged()" +
                                                              " must be called on AWT Event Thread";
        //to be sure that we are always calling with the correct class loader
        ClassLoader modCl = NetworkView.class.getClassLoader();
        Thread.currentThread().setContextClassLoader(modCl);

        // Runs before the try block, so the save check happens before any action refresh.
        handleEditLabelTextSaving(event);

        try
        {
            myMainView.enableActions();
            enableActions();
        }
        finally
        {
            modCl = Lookup.getDefault().lookup(ClassLoader.class);
            Thread.currentThread().setContextClassLoader(modCl);
        }
    }

    /**
     * Add all relevant listeners to this editor.
     */
    private void addListeners()
    {
        IlvManagerView managerView = getManagerView();
        IlvManager manager = managerView.getManager();
        manager.addManagerContentChangedListener(this);
        manager.addManagerSelectionListener(this);
    }

    /**
     * Order matters: configured actions come first, iconsMap must be filled before any makeButton
     * call, then come the drawing tools, the style controls, the rotate tool, and a filler at the
     * end.
     */
    private void buildUI()
    {
        this.setRollover(true);
        this.setFloatable(false);
        IlpViewsView view = myMainView.getNetwork().getView();

        this.addActionsToTool();

        // makeButton looks the icon paths up in iconsMap, so this call must precede the first
        // makeButton below.
        this.addIconsToMap();

        JToggleButton lineTool = makeButton(view, makeLineInteractor(), "Line");
        JToggleButton rectTool = makeButton(view, makeRectangleInteractor(), "Rectangle");
        JToggleButton ellipseTool = makeButton(view, makeEllipseInteractor(), "Ellipse");
        JToggleButton polygonTool = makeButton(view, makePolygonInteractor(), "Polygon");
        JToggleButton polylineTool = makeButton(view, makePolylineInteractor(), "Polyline");
        JToggleButton labelTool = makeButton(view, makeLabelInteractor(), "Label");

        this.addSeparator(SEPARATOR_DIM);
        add(lineTool);
        add(rectTool);
        add(ellipseTool);
        add(polygonTool);
        add(polylineTool);
        add(labelTool);
        myLineColorChooser = new ColorButton(myController, 1, Color.black);
        myLineColorChooser.setName("LineColorButton");

        myFillColorChooser = new ColorButton(myController, 2, Color.white);
        myFillColorChooser.setName("FillColorButton");

        myTextColorChooser = new ColorButton(myController, 4, Color.black);
        myTextColorChooser.setName("TextColorButton");

        myFontButton = new FontButton(myController);
        myFontButton.setName("FontButton");

        myLineWidthBox = new LineWidthBox(myController);
        myLineWidthBox.setToolTipText(NbBundle.getMessage(EditToolbar.class, "EditToolbar.LineWidthToolTip"));
        myLineWidthBox.setName("LineWidthButton");

        myLineStyleBox = new LineStyleBox(myController);
        myLineStyleBox.setToolTipText(NbBundle.getMessage(EditToolbar.class, "EditToolbar.LineStyleToolTip"));
        myLineStyleBox.setName("LineStyleButton");

        this.addSeparator(SEPARATOR_DIM);
        this.add(myLineColorChooser);
        this.add(myFillColorChooser);
        this.add(myTextColorChooser);
        this.add(myFontButton);

        this.addSeparator(SEPARATOR_DIM);
        this.add(myLineWidthBox);
        this.add(myLineStyleBox);

        // the rotate tool is only enabled while decorations are selected
        EditToolbarRotateInteractor rotateInteractor = new EditToolbarRotateInteractor();
        JToggleButton rotateButton = makeButton(view, rotateInteractor.makeRotateInteractor(), "Rotate");
        // This action replaces the one makeButton gave the button, and its isEnabled is recomputed
        // from the controller every time it is asked.
        Action rotateButtonAction = new IlpNetworkInteractorAction(view, rotateButton, rotateInteractor.makeRotateInteractor())
        {
            @Override
            public boolean isEnabled()
            {
                return myController.getSelectedDecorations().length > 0;
            }
        };

        // Swing's setAction reconfigures text, icon and tooltip from the action, so they are
        // copied from the button first to keep the values set by makeButton.
        rotateButtonAction.putValue(Action.NAME, rotateButton.getText());
        rotateButtonAction.putValue(Action.SMALL_ICON, rotateButton.getIcon());
        rotateButtonAction.putValue(Action.SHORT_DESCRIPTION, rotateButton.getToolTipText());
        rotateButton.setAction(rotateButtonAction);

        this.addSeparator(SEPARATOR_DIM);
        this.add(rotateButton);

        // Added last, it takes up any remaining toolbar width.
        Component filler = makeFiller();
        add(filler);

        // Matches the initial colors given to the line and fill choosers above.
        myController.setLineColor(Color.black);
        myController.setFillColor(Color.white);
    }

    /**
     * Fills the map of tool icon resources. Each path has a placeholder for the icon state
     * (normal, pressed, rollover, disabled).
     */
    private void addIconsToMap()
    {
        iconsMap = new HashMap<String, String>();
        iconsMap.put("editToolRotateIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/rotate_{0}_16.png");
        iconsMap.put("editToolRectangleIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_rectangle_{0}_16.png");
        iconsMap.put("editToolEllipseIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_ellipse_{0}_16.png");
        iconsMap.put("editToolPolygonIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_polygon_{0}_16.png");
        iconsMap.put("editToolPolylineIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_polyline_{0}_16.png");
        iconsMap.put("editToolLabelIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_label_{0}_16.png");
        iconsMap.put("editToolLineIcon", "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/add_line_{0}_16.png");
    }

    /**
     * Adds the configured actions to the toolbar. A null entry becomes a separator,
     * an action implementing Presenter.Toolbar is added through its toolbar presenter,
     * and any other action is added directly.
     */
    protected void addActionsToTool()
    {

        // Null entries are kept and become separators in the loop below.
        Action[] editActions = this.getConfiguredActions();
        for (int i = 0; i < editActions.length; i++)
        {
            if (editActions[i] == null)
            {
                addSeparator(SEPARATOR_DIM);
            }
            else if (editActions[i] instanceof Presenter.Toolbar)
            {
                Presenter.Toolbar toolPresenter = (Presenter.Toolbar) editActions[i];
                this.add(toolPresenter.getToolbarPresenter());
            }
            else
            {
                this.add(editActions[i]);
            }
        }
    }

    private Action[] getConfiguredActions()
    {
        ExtensibleActions actions = ExtensibleActions.getInstance(EDIT_ACTIONS, false);
        // Entries are replaced in the clone, which leaves the array returned by getActions
        // unchanged.
        Action[] result = actions.getActions().clone();
        for (int i = 0; i < result.length; i++)
        {
            // An EditToolbarAction gets the views view as its context, and any other
            // ContextAwareAction gets the main view's lookup. Remaining actions and null separator
            // entries pass through unchanged.
            if (result[i] instanceof EditToolbarAction)
            {
                result[i] =
                ((EditToolbarAction) result[i]).createContextAwareInstance(myMainView.getNetwork().getView());
            }
            else if (result[i] instanceof ContextAwareAction)
            {
                result[i] = ((ContextAwareAction) result[i]).createContextAwareInstance(myMainView
                        .getLookup());
            }
        }
        return result;
    }

    /**
     * @return an ellipse interactor whose factory creates styled ellipse paths.
     */
    private IlvMakeEllipseInteractor makeEllipseInteractor()
    {
        // Builds an ellipse inscribed in the dragged box; for example, a box at (10, 20) sized 40
        // x 30 gives an ellipse with the same bounds. Line style and width are read from the
        // controller when each object is created, not when the interactor is built.
        IlvRectangularObjectFactory m_objectFactory = new IlvRectangularObjectFactory()
        {
            public IlvGraphic createObject(IlvRect bbox)
            {
                Ellipse2D.Float ellipse = new Ellipse2D.Float(bbox.x, bbox.y,
                                                              bbox.width, bbox.height);
                StyledGeneralPath genPath = new StyledGeneralPath(ellipse);
                genPath.setLineStyle(myController.getLineStyle());
                genPath.setLineWidth(myController.getLineWidth());
                return genPath;
            }
        };
        IlvMakeEllipseInteractor interactor =
            new IlvMakeEllipseInteractor();
        interactor.setObjectFactory(m_objectFactory);
        return interactor;
    }

    private JComponent makeFiller()
    {
        // The minimum size is 0 x 0, and the preferred and maximum widths are Integer.MAX_VALUE,
        // so the filler grows into spare width but takes no height.
        Dimension dim1 = new Dimension(0, 0);
        Dimension dim2 = new Dimension(Integer.MAX_VALUE, 0);
        return new Box.Filler(dim1, dim2, dim2);
    }

    private IlvEditLabelInteractor makeLabelInteractor()
    {
        IlvLabelledObjectFactory m_labelObjectFactory = new IlvLabelledObjectFactory()
        {
            private static final float MIN_MARGIN = 2.0f;

            public IlvGraphic createObject(IlvPoint p, String label, Font font, Color color)
            {
                IlvText lbl = new IlvText(p,label);
                lbl.setFont(font);
                lbl.setForeground(color);
                // The margin grows with the font size but never falls below MIN_MARGIN: a 30 pt
                // font gives 3.0, while a 12 pt font gives 1.2, which is raised to 2.0.
                float margin = Math.max(MIN_MARGIN, font.getSize2D() / 10.0f);
                lbl.setTopMargin(margin);
                lbl.setRightMargin(margin);
                lbl.setBottomMargin(margin);
                lbl.setLeftMargin(margin);
                lbl.setAntialiasing(true);
                // Marks each created label as a decoration through the persistent
                // DecorationsProperty.
                lbl.setNamedProperty(new DecorationsProperty(true));
                return lbl;
            }
        };
        IlvEditLabelInteractor interactor = new EditBackgroundLabelInteractor(myMainView);
        interactor.setObjectFactory(m_labelObjectFactory);
        interactor.setPermanent(false);
        interactor.setEditionAllowed(true);
        interactor.setCreationAllowed(true);
        return interactor;
    }

    private IlvMakeLineInteractor makeLineInteractor()
    {
        // Joins the clicked points in order with straight segments; an empty point array yields an
        // empty path. Fill is turned off, so only the stroke is drawn.
        IlvPolyPointsObjectFactory m_objectFactory = new IlvPolyPointsObjectFactory()
        {
            public IlvGraphic createObject(IlvPoint vector[])
            {
                // The initial capacity is the point count; the even-odd winding rule only matters
                // if the path is filled.
                GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                                 vector.length);
                if(vector.length > 0)
                {
                    gp.moveTo(vector[0].x, vector[0].y);
                    for(int i = 1; i < vector.length; i++)
                        gp.lineTo(vector[i].x, vector[i].y);

                }
                StyledGeneralPath genPath = new StyledGeneralPath(gp);
                genPath.setLineStyle(myController.getLineStyle());
                genPath.setLineWidth(myController.getLineWidth());
                genPath.setPointEditionAllowed(true);
                genPath.setFillOn(false);
                return genPath;
            }
        };
        IlvMakeLineInteractor interactor = new IlvMakeLineInteractor();
        interactor.setObjectFactory(m_objectFactory);
        interactor.setPermanent(false);
        return interactor;
    }

    private IlvMakePolygonInteractor makePolygonInteractor()
    {
        IlvPolyPointsObjectFactory m_objectFactory = new IlvPolyPointsObjectFactory()
        {
            // Points are floored to integer coordinates, so (10.7, 3.2) becomes (10, 3). Fill is
            // not turned off here, unlike in the line and polyline factories.
            public IlvGraphic createObject(IlvPoint vector[])
            {
                Polygon poly = new Polygon();
                for(int i = 0; i < vector.length; i++)
                    poly.addPoint(vector[i].xFloor(), vector[i].yFloor());

                StyledGeneralPath genPath = new StyledGeneralPath(poly);
                genPath.setLineStyle(myController.getLineStyle());
                genPath.setLineWidth(myController.getLineWidth());
                genPath.setPointEditionAllowed(true);
                return genPath;
            }
        };
        IlvMakePolygonInteractor interactor = new IlvMakePolygonInteractor();
        interactor.setObjectFactory(m_objectFactory);
        interactor.setPermanent(false);
        return interactor;
    }

    private IlvMakePolylineInteractor makePolylineInteractor()
    {
        // Builds the same shape as the line factory: the points are joined in order and fill is
        // turned off.
        IlvPolyPointsObjectFactory m_objectFactory = new IlvPolyPointsObjectFactory()
        {
            public IlvGraphic createObject(IlvPoint vector[])
            {
                GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                                 vector.length);
                if(vector.length > 0)
                {
                    gp.moveTo(vector[0].x, vector[0].y);
                    for(int i = 1; i < vector.length; i++)
                        gp.lineTo(vector[i].x, vector[i].y);

                }
                StyledGeneralPath genPath = new StyledGeneralPath(gp);
                genPath.setLineStyle(myController.getLineStyle());
                genPath.setLineWidth(myController.getLineWidth());
                genPath.setPointEditionAllowed(true);
                genPath.setFillOn(false);
                return genPath;
            }
        };
        IlvMakePolylineInteractor interactor = new IlvMakePolylineInteractor();
        interactor.setObjectFactory(m_objectFactory);
        interactor.setPermanent(false);
        return interactor;
    }

    private IlvMakeRectangleInteractor makeRectangleInteractor()
    {
        IlvRectangularObjectFactory m_objectFactory = null;
        m_objectFactory = new IlvRectangularObjectFactory()
        {
            public IlvGraphic createObject(IlvRect bbox)
            {
                // The path is built directly from the dragged bounding box.
                StyledGeneralPath rectangle = new StyledGeneralPath(bbox);
                rectangle.setLineStyle(myController.getLineStyle());
                rectangle.setLineWidth(myController.getLineWidth());
                return rectangle;
            }
        };
        IlvMakeRectangleInteractor interactor =
            new IlvMakeRectangleInteractor();
        interactor.setObjectFactory(m_objectFactory);
        interactor.setPermanent(false);
        // Only this maker turns fill on at the interactor level.
        interactor.setFillOn(true);
        return interactor;
    }

    /**
     * Mirror of addListeners; it detaches from the same manager, reached through myMainView, so it
     * needs myMainView to be set.
     */
    private void removeListeners()
    {
        IlvManagerView managerView = getManagerView();
        IlvManager manager = managerView.getManager();
        manager.removeManagerContentChangedListener(this);
        manager.removeManagerSelectionListener(this);
    }

    /**
     * Re-evaluates the enabled state of every button on the toolbar that has an action.
     */
    void enableActions()
    {
        for (int i = 0, n = this.getComponentCount(); i < n; i++)
        {
            Component comp = this.getComponent(i);
            if (comp instanceof AbstractButton)
            {
                AbstractButton button = (AbstractButton) comp;
                Action buttonAction = button.getAction();
                if (buttonAction != null)
                    buttonAction.setEnabled(buttonAction.isEnabled());
            }
        }
    }

    IlvManagerView getManagerView()
    {
        return myMainView.getManagerView();
    }


    boolean isInitialized()
    {
        return myInitialized;
    }

    /**
     * Applies to every child component, including separators, the filler and the style controls,
     * not only to buttons.
     */
    void setButtonsEnabled(boolean enabled)
    {
        for (int i = 0, n = this.getComponentCount(); i < n; i++)
        {
            Component comp = this.getComponent(i);
            comp.setEnabled(enabled);
        }
    }

    /**
     * Creates a toggle button bound to the given interactor, with its tooltip and four state icons
     * looked up from the tool name.
     */
    private static JToggleButton makeButton(IlpViewsView view,
                                            IlvManagerViewInteractor i,
                                            String toolName)
    {

        // The tooltip key is "EditToolbar." followed by the tool name.
        String tooltip = NbBundle.getMessage(EditToolbar.class, EDIT_TOOLBAR + toolName);

        StringBuilder identifier = new StringBuilder();
        identifier.append("editTool").append(toolName).append(ICON);

        // The key is "editTool" + toolName + "Icon"; for "Line" it is "editToolLineIcon", and
        // iconsMap must already be filled.
        String resourceName = iconsMap.get(identifier.toString());

        // Each {0} is replaced by a state name; the rotate path, for example, ends in
        // rotate_normal_16.png for the normal icon.
        String normal = MessageFormat.format(resourceName, NORMAL_ICON);
        String pressed = MessageFormat.format(resourceName, PRESSED_ICON);
        String rollover = MessageFormat.format(resourceName, ROLLOVER_ICON);
        String disabled = MessageFormat.format(resourceName, DISABLED_ICON);

        JToggleButton button = new IlpNetworkInteractorButton(view, i, normal, tooltip);
        button.setPressedIcon(NbIcon.loadIcon(pressed, 16, "pressed"));
        // The pressed image also serves as the selected icon, so the button of the active tool
        // looks pressed.
        button.setSelectedIcon(NbIcon.loadIcon(pressed, 16, "pressed"));
        button.setRolloverIcon(NbIcon.loadIcon(rollover, 16, "rollover"));
        button.setDisabledIcon(NbIcon.loadIcon(disabled, 16, "disabled"));
        // The tool name also becomes the component name.
        button.setName(toolName);
        return button;
    }

    /**
     * A persistent named property stored under NAME, holding one flag that says whether its
     * graphic is a decoration; labels made by the label tool carry it set to true.
     */
    public static class DecorationsProperty extends IlvNamedProperty
    {
        public static final String NAME = "com.nokia.oss.tpfvwt.decoration";
        boolean myDecoration;

        public DecorationsProperty(DecorationsProperty src)
        {
            this(src.isDecoration());
        }

        /**
         * Reads the named-property data through the superclass, then the flag stored under the
         * "decoration" key by write.
         */
        public DecorationsProperty(IlvInputStream iStream)
        throws IlvReadFileException
        {
            super(iStream);
            myDecoration = iStream.readBoolean("decoration");
        }

        DecorationsProperty(boolean dec)
        {
            super(NAME);
            myDecoration = dec;
        }

        /**
         * The copy carries the same flag as this property.
         */
        public IlvNamedProperty copy()
        {
            return new DecorationsProperty(this);
        }

        public boolean isDecoration()
        {
            return myDecoration;
        }

        /**
         * Always true, so the property is written out with its graphic.
         */
        public boolean isPersistent()
        {
            return true;
        }

        public void setDecoration(boolean decoration)
        {
            this.myDecoration = decoration;
        }

        /**
         * Writes the superclass data first and then the flag under the "decoration" key, the order
         * in which the stream constructor reads them.
         */
        public void write(IlvOutputStream stream) throws IOException
        {
            super.write(stream);
            stream.write("decoration", myDecoration);
        }
    }

    /**
     * Called on each selection change. A selected IlvText goes through the snapshot and save
     * check; anything else clears the flag, including an event with no graphic, because instanceof
     * is false for null.
     */
    void handleEditLabelTextSaving(ManagerSelectionChangedEvent event)
    {
        if (isTextGraphicObjectSelected(event))
            handleTextGraphicSelection(event);
        else
            handleNonTextGraphicObjects();
    }

    private void handleNonTextGraphicObjects()
    {
        isPreviousSelectionTextObject = false;
    }

    /**
     * The first text selection after a non-text one takes a snapshot. While a snapshot exists, a
     * label that differs from it at the same anchor enables the save button and clears the flag,
     * so the next text selection takes a fresh snapshot.
     */
    private void handleTextGraphicSelection(ManagerSelectionChangedEvent event)
    {
        IlvText ilvText = (IlvText) event.getGraphic();
        if (isPreviousSelectionNotTextObject())
            initialiseTextSelectionData(ilvText);
        else if (isTextContentChanged(ilvText)) {
            myController.enableSaveButtonForTextSelectionChange();
            handleNonTextGraphicObjects();
        }
    }

    private void initialiseTextSelectionData(IlvText ilvText)
    {
        isPreviousSelectionTextObject = true;
        // Stores the label and anchor point as they are now; isTextContentChanged compares against
        // them later.
        previousSelectedTextObject = new PreviousSelectedTextObject(ilvText.getLabel(), ilvText.getAnchorPoint());
    }

    /**
     * True only when the label differs and the anchor point is equal. With a snapshot of "A" at
     * (5, 5), the label "B" at (5, 5) gives true, "B" at (6, 5) gives false, and "A" at any point
     * gives false.
     */
    private boolean isTextContentChanged(IlvText ilvText)
    {
        return !ilvText.getLabel().equals(previousSelectedTextObject.getTextContent())
                && ilvText.getAnchorPoint().equals(previousSelectedTextObject.getAnchorPosition());
    }

    private boolean isPreviousSelectionNotTextObject()
    {
        return !isPreviousSelectionTextObject;
    }

    private boolean isTextGraphicObjectSelected(ManagerSelectionChangedEvent event)
    {
        return event.getGraphic() instanceof IlvText;
    }


    private boolean isTextGraphicObjectSelected(ManagerContentChangedEvent event)
    {
        // The short-circuit guarantees that the cast in isTextObjectContentChanged only runs on an
        // ObjectBBoxChangedEvent.
        return isObjectBBoxChangedEvent(event) && isTextObjectContentChanged(event);
    }

    private boolean isTextObjectContentChanged(ManagerContentChangedEvent event) {
        return ((ObjectBBoxChangedEvent)event).getGraphicObject() instanceof IlvText;
    }

    private boolean isObjectBBoxChangedEvent(ManagerContentChangedEvent event) {
        return event instanceof ObjectBBoxChangedEvent;
    }
}
