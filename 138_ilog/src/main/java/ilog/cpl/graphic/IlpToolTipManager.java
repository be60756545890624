/*
 * Shows pop-up tooltips over a graphic view's container for the representation object and
 * attribute under the mouse. A static weak map keeps one manager per view, and each manager
 * listens to mouse and motion events on the view's container. A mouse move (re)starts a one-shot
 * enter timer; when it fires, the manager hit-tests the last mouse position, builds a tooltip
 * component from the view's style settings and shows it. The tooltip goes into the popup layer of
 * a suitable enclosing root pane when one is found, otherwise into a heavyweight AWT panel added
 * to the top-level container, and a dismiss timer later hides it. The view, container, object and
 * graphic are held only through weak references, so attaching tooltip support does not keep them
 * alive.
 */
package ilog.cpl.graphic;

import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.graphic.internal.IlpToolTipSource;
import ilog.cpl.graphic.internal.IlpToolTipSourceGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleValueOrigin;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.views.util.swing.IlvSwingUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;

/**
 * Support for tool-tips in CPL graphic view.
 */
public class IlpToolTipManager {
    
    /**
     * Maps each view to its manager; created lazily by AddToolTipSupport. Because the manager
     * holds its view only through a WeakReference, the map value does not pin its key, and an
     * entry can disappear once the view is collected.
     */
    static WeakHashMap managers;
    
    /**
     * Returns the already registered manager when there is one, so calling this twice for the same
     * view attaches the mouse listeners only once. A null view yields null and registers nothing.
     */
    public static IlpToolTipManager AddToolTipSupport(IlpGraphicView view) {
        if (view != null) {
            if (managers == null) {
                managers = new WeakHashMap();      
            }            
            IlpToolTipManager m = (IlpToolTipManager) managers.get(view);
            if (m != null) {
                return m;
            }
            m = new IlpToolTipManager(view);
            managers.put(view, m);
            return m;
        }
        return null;
    }
    
    /**
     * Unregisters the manager and calls reset, which hides any tooltip, stops and drops the timers
     * and detaches the mouse listeners. After this the removed manager's timers are null, so that
     * instance must not be used again; a later AddToolTipSupport creates a fresh one.
     */
    public static void RemoveToolTipSupport(IlpGraphicView view) {
        if (view != null) {
            if (managers == null) {
                return;
            }
            IlpToolTipManager m = (IlpToolTipManager) managers.get(view);
            if (m != null) {
                managers.remove(view);
                m.reset();
                m = null;
            }
        }
    }
    
    /**
     * False for a null view or before any manager has been created.
     */
    public static boolean HasToolTipSupport(IlpGraphicView view) {
        if (view != null) { 
            return managers == null ? false : managers.containsKey(view);
        }
        return false;
    }
    
    /**
     * Returns null for a null view, before any registration, or when the view has no manager; it
     * never creates one.
     */
    public static IlpToolTipManager GetToolTipManager(IlpGraphicView view) {
        if (view != null) {
            return managers == null ? null : (IlpToolTipManager) managers.get(view);
        }        
        return null;
    }
    
    /**
     * When false, mouseMoved returns early and showToolTip does nothing, so no new tooltip
     * appears.
     */
    private boolean enabled = true;
    private WeakReference containerRef; // Container attached to (View.container)
    private WeakReference viewRef; // View attached to
    
    private WeakReference objectRef; // Representation object the tooltip is for.

    private IlpAttribute attribute; // Attribute tooltip is for. null if for object.
    // A reference to the graphic under the mouse. 
    private WeakReference graphicRef;     
    /**
     * When true, every mouse move hides the tooltip and restarts the enter delay, so a tip appears
     * only after the mouse has rested for the full initial delay.
     */
    private boolean dismissOnMove = false;

    // Timers that determine whether the tooltip is displayed.
    private Timer enterTimer; // enter trigger delay.
    private Timer dismissTimer; // auto dismiss delay.
    private Timer reshowTimer; // re-show delay.
    
    // Components that display the tool tip.
    private ToolTipPanel toolTipPanel;
    /**
     * Non-null only while the shown tooltip is a JToolTip built here; hideToolTip uses it to
     * uninstall that tooltip's UI. Paths that show a graphic component set it to null.
     */
    private JToolTip toolTip; // Used to create and copy style when JToolTip is desired.
         
    // Offset from the container's screen location at which to display the tooltip.
    private Point customLocation; 
    
    /**
     * Source of the coordinates (relative to the container) used both to hit-test what lies under
     * the mouse and to place the tooltip. Set on every enabled move and cleared when the mouse
     * leaves or moves over nothing.
     */
    private MouseEvent lastMouseEvent;
    
    /**
     * One instance is registered as both mouse and motion listener, so reset can remove that same
     * instance from both lists.
     */
    private ToolTipMouseListener mouseListener;
    
    /**
     * Requires a view whose container is non-null, since listeners are added to it right away. The
     * view and container are held weakly; a later null from getView or getContainer makes the
     * manager reset itself.
     */
    protected IlpToolTipManager(IlpGraphicView view) {
        viewRef = new WeakReference(view);
        Container container = view.getContainer();
        containerRef = new WeakReference(container);

        // Defaults are 2 s before showing, 4 s of display and 1 s reshow delay. setRepeats(false)
        // makes each timer fire at most once per start or restart, so the setters below change the
        // only delay that matters.
        enterTimer = new Timer(2000, new enterTimerAction());
        enterTimer.setRepeats(false);
        dismissTimer = new Timer(4000, new insideTimerAction());
        dismissTimer.setRepeats(false);
        reshowTimer = new Timer(1000, new outsideTimerAction());
        reshowTimer.setRepeats(false);

        mouseListener = new ToolTipMouseListener();
        container.addMouseListener(mouseListener);
        container.addMouseMotionListener(mouseListener);
    }

    /**
     * hideToolTip must run before the timers are nulled because it stops dismissTimer when a
     * tooltip is showing. Listeners are removed only if the container has not already been
     * collected.
     */
    private void reset() {
        hideToolTip();
        enterTimer.stop();
        dismissTimer.stop();
        reshowTimer.stop();
        enterTimer = null;
        dismissTimer = null;
        reshowTimer = null;
        Container container = getContainer();
        if (container != null) {
            container.removeMouseMotionListener(mouseListener);
            container.removeMouseListener(mouseListener);
        }
        containerRef = null;
        viewRef = null;
        objectRef = null;
        attribute = null;
        graphicRef = null;
        lastMouseEvent = null;
    }
    
    /**
     * Returns the weakly held view, or null once it has been collected or reset ran. On the first
     * null result the reference itself is dropped, so later calls return null at once; callers
     * treat null as a signal to reset.
     */
    public IlpGraphicView getView() {
        if (viewRef != null) {            
            Object obj = viewRef.get();
            if (obj != null) {
                return (IlpGraphicView) obj;
            }
            viewRef = null;
        }
        return null;
    }

    /**
     * Same pattern as getView: null after collection or reset, and the cleared reference is
     * discarded.
     */
    public Container getContainer() {
        if (containerRef != null) {            
            Object obj = containerRef.get();
            if (obj != null) {
                return (Container) obj;
            }
            containerRef = null;
        }
        return null;
    }
    
    /**
     * Enable or Disables ToolTip support.
     */
    public void setEnabled(boolean value) {
        // Disabling hides a visible tooltip but leaves a pending enter timer running; when it
        // fires, showToolTip sees the flag and shows nothing.
        enabled = value;
        if (!enabled) {
            hideToolTip();
        }
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    
    
    
    /**
     * Sets the number of milliseconds the mouse must remain over a partition
     * before the tooltip will
     * be shown. To disable tooltips use setEnabled(false) instead.
     * 
     * @param milliseconds
     */
    public void setInitialDelay(int milliseconds) {
        // The enter timer does not repeat, so its initial delay is the whole wait between the last
        // restart and the display attempt.
        enterTimer.setInitialDelay(milliseconds);
    }

    public int getInitialDelay() {
        return enterTimer.getInitialDelay();
    }

    /**
     * Sets the time for the tooltip of a partition to show. The default is 4
     * seconds.
     * 
     * @param milliseconds
     */
    public void setDismissDelay(int milliseconds) {
        // Sets how long a shown tooltip stays up before the dismiss timer hides it; mouse moves
        // over the same object and attribute restart this delay.
        dismissTimer.setInitialDelay(milliseconds);
    }

    public int getDismissDelay() {
        return dismissTimer.getInitialDelay();
    }

    /**
     * Sets the number of milliseconds the mouse must remain outside a partition
     * before the
     * tooltip will be allowed to pop up again.
     * 
     * @param milliseconds
     */
    public void setReshowDelay(int milliseconds) {
        // Only changes the one-shot reshow timer's delay.
        reshowTimer.setInitialDelay(milliseconds);
    }

    public int getReshowDelay() {
        return reshowTimer.getInitialDelay();
    }
    
    public boolean isDismissOnMove() {
        return dismissOnMove;
    }

    public void setDismissOnMove(boolean b) {
        dismissOnMove = b;
    }
    
    /**
     * Returns null when no object is stored or the weakly referenced object has been collected.
     */
    private IlpRepresentationObject getRepresentationObject() {
        Object o;
        if (objectRef != null && ((o = objectRef.get()) instanceof IlpRepresentationObject)) {
            return (IlpRepresentationObject) o;
        }
        return null;
    }

    /**
     * Passing null clears the reference rather than wrapping null.
     */
    private void setRepresentationObject(IlpRepresentationObject obj) {
        objectRef = obj != null ? new WeakReference(obj) : null;
    }
    
    /**
     * Returns null when no graphic is stored or it has been collected.
     */
    private IlpGraphic getGraphic() {
        Object o;
        if (graphicRef != null && ((o = graphicRef.get()) instanceof IlpGraphic)) {
            return (IlpGraphic) o;
        }
        return null;
    }

    
    private void setGraphic(IlpGraphic g) {
        graphicRef = g != null ? new WeakReference(g) : null;
    }

    
    private IlpAttribute getAttribute() {
        return attribute;
    }

    private void setAttribute(IlpAttribute attr) {
        this.attribute = attr;
    }
    
    
    /**
     * Builds the tooltip content from a resolved style. Attribute keys are read first (graphic,
     * then renderer and string), then object keys fill in what is missing. A plain tooltip graphic
     * is wrapped and returned at once; the marker type IlpToolTipSourceGraphic instead takes text
     * from the graphic under the mouse. A renderer produces a graphic for the current object and
     * attribute; otherwise text yields a styled JToolTip. Returns null when no key gives anything.
     */
    private JComponent createToolTipComponent(IlpGraphicView view, IlpStyle style) {
        JComponent tmp = null;   
        
        Object tooltipGraphic = null;      
        IlpGraphicRenderer tooltipRenderer = null;
        String tooltipText = null;

        if (attribute != null) {
            // An attribute-level tooltip graphic, when present, hides the attribute's renderer and
            // string keys entirely.
            tooltipGraphic = style.getValue(IlpAttributeKeys.ToolTipGraphic);
            if (tooltipGraphic == null) {
                tooltipRenderer = (IlpGraphicRenderer) style.getValue(IlpAttributeKeys.ToolTipRenderer);   
                tooltipText = style.getString(IlpAttributeKeys.ToolTipString);

            }
        }

        // An object-level graphic is looked up even when the attribute supplied a renderer or a
        // string; if found, it replaces the renderer below. For example, attribute renderer R with
        // object graphic G shows G.
        if (tooltipGraphic == null) {
            tooltipGraphic = style.getValue(IlpObjectKeys.ToolTipGraphic);  
        }
        
        if (tooltipGraphic == null) {
            // An attribute renderer takes precedence over the object renderer; the object renderer
            // is read only when none came from the attribute.
            if (tooltipRenderer == null) {                
                tooltipRenderer = (IlpGraphicRenderer) style.getValue(IlpObjectKeys.ToolTipRenderer);    
            }
        }
        else {
            tooltipRenderer = null;
            // The marker graphic means the text comes from the graphic under the mouse. If that
            // graphic is not an IlpToolTipSource, any attribute-level text kept from above is
            // used, else the object-level string.
            if (tooltipGraphic instanceof IlpToolTipSourceGraphic) {
                IlpGraphic graphic = getGraphic();
                if (graphic instanceof IlpToolTipSource) {
                    tooltipText = ((IlpToolTipSource)graphic).getToolTipText(view.getContext());                    
                }
            }
            else {
                // We have a graphic, let's use it as the tooltip and finish
                toolTip = null;
                // The result is not a JToolTip, so toolTip is cleared to keep hideToolTip from
                // uninstalling a UI that does not belong to this component.
                return IlpGraphicUtilities.createComponent(view, tooltipGraphic);
            }
            
        }

        // With a renderer the text path is skipped: if there is no representation object or the
        // renderer returns no graphic, the method returns null without trying any string.
        if (tooltipRenderer != null) {
            IlpRepresentationObject repObject = getRepresentationObject();
            IlpGraphic graphic = null;
            
            if (repObject != null) {
                graphic = tooltipRenderer.createGraphic(view, repObject, attribute, null);
            }                    
            
            if (graphic != null) {
                tmp = graphic.getComponent();
                toolTip = null;
            }
        }
        else {
            // Attribute-level text wins; the object-level string is only a fallback.
            if (tooltipText == null) {
                tooltipText = style.getString(IlpObjectKeys.ToolTipString);
            }
    
            if (tooltipText != null) {
                // The JToolTip is remembered in the field so hideToolTip can uninstall its UI when
                // the tip is removed.
                tmp = new JToolTip();            
                toolTip = (JToolTip) tmp;
                toolTip.setTipText(tooltipText);
                // Get the Font property.
                Font font = style.getFont(IlpObjectKeys.ToolTipFont);
                if (font != null) {
                    toolTip.setFont(font);
                }
                // Get the Background property.
                Color c = style.getColor(IlpObjectKeys.ToolTipBackground);
                if (c != null) {
                    toolTip.setBackground(c);
                }
                // Get the Foreground property.
                c = style.getColor(IlpObjectKeys.ToolTipForeground);
                if (c != null) {
                    toolTip.setForeground(c);
                }
    
            }
        }

        
                
        return tmp;
    }

    /**
     * Picks the style used to build the tooltip and returns null when there is no representation
     * object. For an attribute it tries the existing instance style first, then the attribute
     * style for the object's class, then the plain attribute style. That fallback style is kept
     * only if one of the three tooltip keys has a literal value or a value provider. If the
     * attribute path gives no component, or there is no attribute, the object's own style is used.
     */
    private JComponent resolveToolTipComponent(IlpGraphicView view) {
        JComponent component = null;


        IlpGraphicViewStyleManager styleManager = view.getStyleManager();
        IlpStyle style = null;
        IlpRepresentationObject repObject = getRepresentationObject();

        if (repObject != null) {            
            if (attribute != null) {
                // An existing per-instance style is used as is, without the key checks applied to
                // the fallback styles below.
                IlpInstanceStyleContext instanceContext = new IlpInstanceStyleContext(repObject, attribute, null);
                style = styleManager.getExistingStyle(instanceContext);

                if (style == null) {
                    // Find style for attribute from object's class and attribute.            
                    IlpObject obj = repObject.getIlpObject();
                    IlpClass objectClass = null;
                    if (obj != null) {
                        objectClass = obj.getIlpClass();
                    }
                    // The class-specific attribute style is preferred; the generic attribute style
                    // is used when the object has no IlpObject or class, or the class gives no
                    // style.
                    if (objectClass != null) {
                        style = styleManager.getStyle(attribute, objectClass);
                    }

                    if (style == null) {
                        style = styleManager.getStyle(attribute);
                    }

                    if (style != null) {
                        // Check if ToolTip is specified.
                        IlpStyleValueOrigin tooltipOrigin = null;
                        // Keys are checked in the order graphic, renderer, string, and the first
                        // with a literal or a provider ends the checks.
                        boolean valid = false;
                        tooltipOrigin = style.getValueOrigin(IlpAttributeKeys.ToolTipGraphic);
                        if (tooltipOrigin != null) {
                            if (tooltipOrigin.getLiteralValue() != null) {
                                valid = true;
                            } else if (tooltipOrigin.getValueProvider() != null) {
                                // A value provider computes per object, so the style is swapped
                                // for the one built for this object and attribute, letting the
                                // provider see the instance.
                                style = styleManager.getStyle(repObject, attribute);
                                valid = true;
                            }
                        }

                        if (!valid) {
                            tooltipOrigin = style.getValueOrigin(IlpAttributeKeys.ToolTipRenderer);
                            if (tooltipOrigin != null) {
                                if (tooltipOrigin.getLiteralValue() != null) {
                                    valid = true;
                                } else if (tooltipOrigin.getValueProvider() != null) {
                                    style = styleManager.getStyle(repObject, attribute);
                                    valid = true;
                                }
                            }
                        }

                        if (!valid) {
                            tooltipOrigin = style.getValueOrigin(IlpAttributeKeys.ToolTipString);
                            if (tooltipOrigin != null) {
                                if (tooltipOrigin.getLiteralValue() != null) {
                                    valid = true;
                                } else if (tooltipOrigin.getValueProvider() != null) {
                                    style = styleManager.getStyle(repObject, attribute);
                                    valid = true;
                                }
                            }
                        }

                        // With no tooltip key set on the attribute style, it is discarded and only
                        // the object style below can supply a tooltip.
                        if (!valid) {
                            style = null;
                        }
                    }

                    if (style != null) {
                        component = createToolTipComponent(view, style);
                    }

                } else {
                    component = createToolTipComponent(view, style);
                }
            }

            // Also reached when the attribute styles yielded null, so an object-level tooltip
            // still shows over an attribute that has none of its own.
            if (component == null) {
                component = createToolTipComponent(view, styleManager.getStyle(repObject));

            }
        }
        return component;

    }

    /**
     * Plain holder for one hit-test result; any of its fields may be null.
     */
    static class ToolTipInfo {

        public ToolTipInfo(IlpRepresentationObject object, IlpAttribute attr, IlpGraphic g) {
            representationObject = object;
            attribute = attr;
            graphic = g;
        }
        IlpRepresentationObject representationObject;
        IlpAttribute attribute;
        IlpGraphic graphic;
   }

    /**
     * Hit-tests the position of lastMouseEvent, which must be set before calling. When the
     * innermost graphic exists, the object and attribute come from it; otherwise the view is asked
     * directly for them at that point. If the view has been collected, the manager resets itself
     * and null is returned.
     */
    private ToolTipInfo getToolTipInfo() {
        IlpGraphicView view = getView();
        if (view == null) {
            reset();
            return null;
        }

        IlpPoint tipLocnR = null;
        IlpRepresentationObject repObject = null;
        IlpAttribute attribute = null;
        IlpGraphic graphic;

        // The event coordinates are relative to the container, which is the view's own coordinate
        // space for these lookups.
        IlpPoint eventLocation = new IlpPoint(lastMouseEvent.getX(), lastMouseEvent.getY());

        // Find what lies under the mouse
        graphic = view.getInnermostGraphic(eventLocation);
        if (graphic != null) {
            repObject = graphic.getRepresentationObject();
            attribute = graphic.getAttribute();
        } else {
            repObject = view.getRepresentationObject(eventLocation);
            attribute = view.getAttribute(eventLocation);
        }

        return new ToolTipInfo(repObject, attribute, graphic);
    }

      /**
       * Action of the dismiss timer: hides the tooltip and stops the enter timer so the tip does
       * not come back until a later mouse move restarts it.
       */
      class insideTimerAction implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
            // The dismiss timer has gone off.
            hideToolTip();            
            enterTimer.stop();
        }
    };

    class outsideTimerAction implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
        }
    };

    /**
     * Action of the enter timer. It re-hit-tests at the last mouse position instead of using the
     * stored object, so the tooltip matches where the mouse rests when the delay ends.
     */
    class enterTimerAction implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
            // The Initial Delay Timer goes off. Display the tooltip for
            // whatever is under the mouse.

            Container container = getContainer();            
            // Nothing is shown while the container is collected or not on screen; the timer is
            // one-shot, so a later move must restart it.
            if (container == null || !container.isShowing()) {
                return;
           }

            
            ToolTipInfo tip = getToolTipInfo();
            if (tip != null) {
                setRepresentationObject(tip.representationObject);
                setAttribute(tip.attribute);
                setGraphic(tip.graphic);

                showToolTip();
            }

        }
    };

    /**
     * Order matters: liveness checks first (resetting when the container or view is gone), then
     * the enabled flag, then any previous tip is hidden before a new component is built. The
     * position is computed in screen coordinates, moved into the chosen parent's space and clamped
     * to its bounds, and the dismiss timer starts only when a panel was actually shown.
     */
    private void showToolTip() {        
        IlpRepresentationObject repObject = getRepresentationObject();        
        if (repObject == null) {
            return;
        }

        Container container = getContainer();
        if (container == null) {
            reset();
            return;
        }

        IlpGraphicView view = getView();
        if (view == null) {
            reset();
            return;
        }

        // Checked after the liveness checks, so a collected view or container is still cleaned up
        // while tooltips are disabled.
        if (!enabled) {
            return;
        }

        Point containerLocationOnScreen = ilog.views.util.swing.IlvSwingUtil.getLocationOnScreen(container);
        Point toolTipLocation = new Point();

        // Make sure current tip is removed before we continue.
        hideToolTip();
       

        // Built only after the old tip is hidden, because hideToolTip clears the toolTip field
        // that createToolTipComponent may set.
        JComponent component = resolveToolTipComponent(view);
        // Nothing in the styles describes a tooltip here, so the enter timer is stopped and no
        // dismiss timer starts.
        if (component == null) {
            enterTimer.stop();
            return;
        }

        // The preferred size is what pack gives the panel later, so it is the size used for
        // clamping.
        Dimension componentPreferredSize = component.getPreferredSize();

        // customLocation is an offset from the container's screen origin. Otherwise the tip is
        // placed 20 pixels below the pointer: a container at screen (100, 50) with the mouse at
        // (30, 40) gives (130, 110).
        if (customLocation != null) {
            toolTipLocation.x = containerLocationOnScreen.x + customLocation.x;
            toolTipLocation.y = containerLocationOnScreen.y + customLocation.y;
        } else {
            int mouseOffsetX =  0;
            int mouseOffsetY = 20;
            toolTipLocation.x = containerLocationOnScreen.x + lastMouseEvent.getX() + mouseOffsetX;
            toolTipLocation.y = containerLocationOnScreen.y + lastMouseEvent.getY() + mouseOffsetY;
        }


        // Walks up from the container's parent to the first Window or Applet, or to the topmost
        // ancestor. container1 ends as the outermost RootPaneContainer met, rootpane as a
        // JRootPane found above it (any earlier one is cleared when a RootPaneContainer is met),
        // and container2 as the top of the walk.
        Container container1 = null;
        JRootPane rootpane = null;
        Container container2 = null;

        container2 = container.getParent();
        while (true) {

            if (container2 instanceof javax.swing.RootPaneContainer) {
                rootpane = null;
                container1 = container2;
            }
            if (container2 instanceof JRootPane) {
                rootpane = (JRootPane) container2;
            }
            if (container2 instanceof Window || container2 instanceof Applet) {
                break;
            }
            if (container2.getParent() == null) {
                break;
            }
            container2 = container2.getParent();
        }
        
        // With no RootPaneContainer in the chain, the top of the walk stands in for it.
        if (container1 == null) {
            container1 = container2;
        }

        // The lightweight popup-layer path is used when the RootPaneContainer is the top level
        // itself, or lies directly inside it at (0, 0), so its layered pane covers the top-level
        // area. Otherwise a lone JRootPane is used when one was found, and failing both a
        // heavyweight panel is added to the top container.
        if (container1 instanceof RootPaneContainer
            && ((container1 == container2)
                    || (container1.getParent() == container2 && container1.getX() == 0 && container1.getY() == 0))) {

            // The popup layer sits above the normal content, so the tip is drawn over the view.
            JLayeredPane layeredPane = ((RootPaneContainer) container1).getLayeredPane();

            // Now we need to switch into the pane coordinate system and
            // perform any adjustments as necessary to make sure the tooltip
            // is visible.
            IlvSwingUtil.convertPointFromScreen(toolTipLocation, layeredPane);
                        
            // The point is clamped in layered-pane coordinates and then converted back, since the
            // panel's setLocationOnScreen and show both take screen coordinates.
            toolTipLocation = clampToBounds(toolTipLocation, componentPreferredSize, layeredPane.getBounds());

            // Now convert the tooltip location back to screen coordinates
            // prior to creating the toolTipPanel.

           IlvSwingUtil.convertPointToScreen(toolTipLocation, layeredPane);

            // The panel has no parent yet, so setLocationOnScreen only records pending coordinates
            // that show converts when adding it.
            toolTipPanel = new LightWeightToolTipPanel();                                     
                       
            toolTipPanel.setLocationOnScreen(toolTipLocation.x, toolTipLocation.y);
            
            toolTipPanel.addComponent(component, BorderLayout.CENTER);
            
            // Sizing to the preferred size before show gives the panel the size that was used for
            // clamping.
            toolTipPanel.pack();
            
            ((LightWeightToolTipPanel) toolTipPanel).show(layeredPane);


        } else if (rootpane != null) {
            JLayeredPane layeredPane = rootpane.getLayeredPane();

            // Now we need to switch into the pane coordinate system and
            // perform any adjustments as necessary to make sure the tooltip
            // is visible.
            IlvSwingUtil.convertPointFromScreen(toolTipLocation, layeredPane);                                               

            toolTipLocation = clampToBounds(toolTipLocation, componentPreferredSize, layeredPane.getBounds());

            // Now convert the tooltip location back to screen coordinates
            // prior to creating the toolTipPanel.
            IlvSwingUtil.convertPointToScreen(toolTipLocation, layeredPane);


            toolTipPanel = new LightWeightToolTipPanel();
                        
            
            toolTipPanel.setLocationOnScreen(toolTipLocation.x, toolTipLocation.y);
            
            toolTipPanel.addComponent(component, BorderLayout.CENTER);
            
            toolTipPanel.pack();
            
            ((LightWeightToolTipPanel)toolTipPanel).show(layeredPane);


        } else {

            // With no root pane the tip is clamped to the whole screen size and added as a
            // heavyweight panel to the top container.
            Dimension d = container2.getToolkit().getScreenSize();

            toolTipLocation = clampToBounds(toolTipLocation, componentPreferredSize, new Rectangle(0, 0, d.width, d.height));

            toolTipPanel = new HeavyWeightToolTipPanel();
            
            toolTipPanel.setLocationOnScreen(toolTipLocation.x, toolTipLocation.y);
            
            toolTipPanel.addComponent(component, BorderLayout.CENTER);
            
            toolTipPanel.pack();
            
            ((HeavyWeightToolTipPanel)toolTipPanel).show(container2);
            
        }

        // Starts the display countdown; reached only after one of the three branches has shown a
        // panel.
        dismissTimer.start();
    }

    /**
     * Does nothing when no panel is showing, so the dismiss timer is stopped only when a panel
     * existed. For a JToolTip the UI is uninstalled before the reference is dropped.
     */
    private void hideToolTip() {

        if (toolTipPanel != null) {
            toolTipPanel.close();
            if (toolTip != null) {
                ComponentUI componentUI = toolTip.getUI();    
                componentUI.uninstallUI(toolTip);
                toolTip = null;
            }
            toolTipPanel = null;
            dismissTimer.stop();
        }
        

    }
    
    /**
     * Moves the point so a box of size d fits inside b, along each axis only when the box is not
     * larger than b. Example: d = 100x20, b = (0, 0, 800, 600), pt = (750, 590): 850 > 800 gives x
     * = 700 and 610 > 600 gives y = 580. A box wider than b keeps its x unchanged.
     */
    private static Point clampToBounds(Point pt, Dimension d, Rectangle b) {
        int x = pt.x;
        int y = pt.y;
        
        if (d.width <= b.width) {
            if (x < b.x) {
                x = b.x;
            }
            else if (x + d.width > b.x + b.width) {
                x = b.x + b.width - d.width;
            }
        }
        
        if (d.height <= b.height) {
            if (y < b.y) {
                y = b.y;
            }
            else if (y + d.height > b.y + b.height) {
                y = b.y + b.height - d.height;
            }
        }
        
        return new Point(x, y);
    }
    
    /**
     * Returns the first Window or Applet above the component, starting from its parent, or null
     * when there is none.
     */
    private Container findTopLevelContainer(Component comp) {
        Container p = comp.getParent();
        while (p != null) {
            if (p instanceof java.awt.Window || p instanceof java.applet.Applet) {
                return p;
            }
            p = p.getParent();
        }
        return null;
    }
        
    /**
     * Drives the timers from mouse activity on the container. Entering and dragging do nothing, a
     * press hides the tip, leaving the container hides it and starts the reshow timer, and moves
     * decide whether to show, keep or replace the tip.
     */
    private class ToolTipMouseListener extends MouseAdapter implements MouseInputListener {

        public ToolTipMouseListener() {
        	super();
        }

        /**
         * Entering starts nothing; the first mouseMoved restarts the enter timer.
         */
        public void mouseEntered(MouseEvent e) {
        }
        
        /**
         * An exit counts as leaving only when the point really lies outside the container. An exit
         * reported by the tooltip panel is mapped from panel coordinates to screen, then relative
         * to the top-level bounds, then into the container's space. An exit reported by the
         * container while a tip is showing is tested in screen coordinates, since moving onto a
         * popup that overlaps the container also raises an exit.
         */
        public void mouseExited(MouseEvent e) {
            boolean outside = true;
            Container container = getContainer();
             
            if (container != null) {
                if (e.getSource() == toolTipPanel) {
                    Container topLevel = findTopLevelContainer(container);
                    Rectangle toolTipBounds = toolTipPanel.getBoundsOnScreen();
                    Point me = e.getPoint();
                    me.x += toolTipBounds.x;
                    me.y += toolTipBounds.y;
                    Rectangle topLevelBounds = topLevel.getBounds();
                    me.x -= topLevelBounds.x;
                    me.y -= topLevelBounds.y;
                    Point pt = IlvSwingUtil.convertPoint(null, me, container);
                    // Inside means within [0, width) by [0, height) of the container, so the right
                    // and bottom edges count as outside.
                    if (pt.x >= 0 && pt.x < container.getWidth() && pt.y >= 0 && pt.y < container.getHeight()) {
                        outside = false;
                    }
                }
                else if (e.getSource() == container) {
                    if (toolTipPanel != null) {
                        // Make this test only when the tooltip is showing.
                        Point pt = new Point(e.getPoint());
                        IlvSwingUtil.convertPointToScreen(pt, container);
                        Point p = ilog.views.util.swing.IlvSwingUtil.getLocationOnScreen(container);
                        Dimension d = container.getSize();
                        if (pt.x >= p.x && pt.x < p.x + d.width
                                && pt.y >= p.y && pt.y < p.y + d.height) {
                            outside = false;
                        }
                    }
                }
            }
            
            // Leaving forgets the last event, so the enter timer must be stopped first because its
            // action would hit-test that event.
            if (outside) {
                enterTimer.stop();
                lastMouseEvent = null;
                hideToolTip();
                reshowTimer.start();
            }
        }

        /**
         * A press hides the tip and cancels a pending display; the next move restarts the enter
         * delay.
         */
        public void mousePressed(MouseEvent e) {
            hideToolTip();
            enterTimer.stop();
        }
        /**
         * Dragging changes no timer or stored event, so a pending enter timer still fires with the
         * position from before the drag.
         */
        public void mouseDragged(MouseEvent e) {
            
        }

        /**
         * Ignored while disabled; resets the manager if the view has been collected. Otherwise the
         * event is kept as the current position and handling depends on dismissOnMove and on
         * whether a tip is showing.
         */
        public void mouseMoved(MouseEvent e) {

            if (!enabled) {
                return;
            }

            IlpGraphicView view = getView();
            if (view == null) {
                reset();
                return;
            }

            // Keep the last event to know where the mouse currently is.
            lastMouseEvent = e;
            
            

            // The stored target is cleared and all timers except enter are stopped, so the next
            // display depends only on the enter delay expiring without further moves.
            if (isDismissOnMove()) {
                // When dismiss on move is specified we always hide tooltip when moving and restart the timers.
                hideToolTip();
                // Now we need to reset the enter timer
                setRepresentationObject(null);
                setAttribute(null);
                setGraphic(null);
                reshowTimer.stop();
                dismissTimer.stop();                
                enterTimer.restart();
            } else {
                // Okay we are not dismissing on move so we must try to determine if the move
                // is within the boundaries of the object for which tooltip is showing.                
                if (toolTipPanel == null) {                                            
                    // Tooltip is not displayed, lets restart enter timer.
                    hideToolTip();
                    // With no tip showing, every move restarts the full enter delay; the hit-test
                    // happens only when it fires.
                    reshowTimer.stop();                    
                    dismissTimer.stop();
                    enterTimer.restart();                    
                } else {                    
                    // Let's figure out if the move was inside of the same object.                    
                    ToolTipInfo tip = getToolTipInfo();
                    // With a tip showing, each move is hit-tested to learn whether the mouse is
                    // still over the object and attribute the tip describes.
                    if (tip != null && tip.representationObject != null) {
                        IlpRepresentationObject repObject = getRepresentationObject();

                        // Identity comparison: the same object and attribute (both may be null for
                        // the attribute) keep the tip and restart its dismiss delay, extending the
                        // display while the mouse stays over it.
                        if (tip.representationObject == repObject && tip.attribute == attribute) {                          
                            // We hover within the same object and attribute.
                            // Let's reset the dismiss timer and return.                            
                             
                            if (toolTipPanel != null) {
                                dismissTimer.restart();
                            } else {
                                enterTimer.restart();
                            }

                            return;
                        } else {
                            // We hover over another object or attribute.
                            hideToolTip();
                            // The new target is stored now, but the enter timer's action hit-tests
                            // again when it fires, so the tip shown is for wherever the mouse
                            // finally rests.
                            setRepresentationObject(tip.representationObject);
                            setAttribute(tip.attribute);
                            setGraphic(tip.graphic);
                            reshowTimer.stop();
                            enterTimer.restart();
                           
                            
                        }
                    } else {
                        // Nothing lies under the mouse: any custom position is dropped, the tip
                        // and stored target are cleared, the pending display is cancelled and the
                        // reshow timer starts.
                        customLocation = null;
                        // There is no tip information at this location so
                        // let's cancel tooltip or stop the enter timer
                        lastMouseEvent = null;
                        hideToolTip();
                        setRepresentationObject(null);
                        setAttribute(null);
                        setGraphic(null);
                        enterTimer.stop();                        
                        reshowTimer.start();                        
                        
                    }

                }
            }
        }
    }

    
    /**
     * Operations shared by the lightweight and heavyweight panels. setLocationOnScreen called
     * before the panel has a parent only records the position for show.
     */
    interface ToolTipPanel {
        void setLocationOnScreen(int x, int y);
        void addComponent(Component component, Object constraints);
        void pack();
        void close();
        Rectangle getBoundsOnScreen();
    }
    
    /**
     * Swing panel shown in a layered pane's popup layer; its content goes into the content pane of
     * its own JRootPane.
     */
    static class LightWeightToolTipPanel extends JPanel implements ToolTipPanel {
        
        JRootPane rootPane;        
        int pendingX;
        int pendingY;
        
        public LightWeightToolTipPanel() {   
            super();
            setLayout(new BorderLayout());
            // Add Panel.
            rootPane = new JRootPane();
            add(rootPane, BorderLayout.CENTER);  
            
        }
        
        /**
         * Both sizes are read from getBounds, the same values close uses for the repaint area.
         */
        public int getWidth() {
            return getBounds().width;
        }
        
        public int getHeight() {
            return getBounds().height;
        }
   
        
        public Component getComponent() {
            return this;
        }
        
        public void addComponent(Component component, Object constraints) {
            rootPane.getContentPane().add(component, constraints);
        }
        
        public void removeComponent(Component component){
            rootPane.getContentPane().remove(component);
        }
        
        /**
         * Paints directly, without the background clear that AWT's default update performs.
         */
        public void update(Graphics g) {
            paint(g);
        }

        public void paint(Graphics g) {
            super.paint(g);
        }


        /**
         * There is no window to pack, so the panel is simply set to its preferred size.
         */
        public void pack() {
            setSize(getPreferredSize());            
        }
     
        /**
         * Hidden while it is positioned and added, then shown. The pending screen position is
         * converted into the layered pane's coordinates, and the panel goes in at index 0 of the
         * popup layer, in front of other popups there.
         */
        public void show(JLayeredPane layeredPane) {
            setVisible(false);
            Point p = convertFromScreen(layeredPane, pendingX, pendingY);
            setLocation(p.x, p.y);
            layeredPane.add(this, JLayeredPane.POPUP_LAYER, 0);
            setVisible(true);
        }
         
        /**
         * The bounds are read before removal and the parent repaints just that area, so the
         * content under the tip is redrawn. Does nothing when the panel has no parent.
         */
        public void close() {
            Container parent = getParent();
            if (parent != null) {
                int x = getX();
                int y = getY();
                int width = getWidth();
                int height = getHeight();
                parent.remove(this);
                parent.repaint(x, y, width, height);                
            }
        }
        
        /**
         * Throws an Error when the panel has not been added anywhere.
         */
        public Rectangle getBoundsOnScreen() {
            Container parent = getParent();
            if (parent != null) {
                Rectangle rect = getBounds();
                Point p = convertToScreen(parent, rect.x, rect.y);
                rect.x = p.x;
                rect.y = p.y;
                return rect;
            }
            throw new Error("getBoundsOnScreen called on an invisible pop-up");
        }

           
             
        /**
         * Requires this panel to lie inside a Window and throws an Error otherwise. The point is
         * converted from parent coordinates with a null target, then offset by the window's bounds
         * origin.
         */
        Point convertToScreen(Container parent, int x, int y) {
            Container ancestor = this;
            Window ancestorWindow = null;
            while (ancestor != null) {
                if (ancestor instanceof Window) {
                    ancestorWindow = (Window) ancestor;
                    break;
                }
                ancestor = ancestor.getParent();
            }
            if (ancestorWindow != null) {                    
                Rectangle windowRect = ancestorWindow.getBounds();
                Point point = IlvSwingUtil.convertPoint(parent, new Point(x, y), null);
                point.x += windowRect.x;
                point.y += windowRect.y;
                return (point);
            }
            else {
                throw new Error("convertParentLocationToScreen:" + " no window ancestor found");
            }
        }
        
        /**
         * Requires the parent to lie inside a Window and throws an Error otherwise; the conversion
         * itself is done from screen into the parent's coordinates.
         */
        Point convertFromScreen(Container parent, int x, int y) {
            Container ancestor = parent;
            Window ancestorWindow = null;
            while (ancestor != null) {
                if (ancestor instanceof Window) {
                    ancestorWindow = (Window) ancestor;
                    break;
                }
                ancestor = ancestor.getParent();
            }
            if (ancestorWindow != null) {       
                Point p = new Point(x, y);
                IlvSwingUtil.convertPointFromScreen(p, parent);
                return p;
            }
            else {
                throw new Error("convertScreenLocationToParent:" + " no window ancestor found");
            }
        } 
     
        /**
         * Moves the panel at once when it already has a parent; otherwise stores the screen
         * position in the pending fields that show converts.
         */
        public void setLocationOnScreen(final int x, final int y) {
            Container parent = getParent();
            if (parent != null) {                
                Point p = convertFromScreen(parent, x, y);
                setLocation(p.x, p.y);         
            } 
            else {
                pendingX = x;
                pendingY = y;
            }
        }

     
    }

    /**
     * AWT panel used when no root pane is available. It is added directly to the top-level
     * container and, being heavyweight, is drawn by the native window system.
     */
    static class HeavyWeightToolTipPanel extends Panel implements ToolTipPanel {
        
        JRootPane rootPane;        
        int pendingX;
        int pendingY;
        
        public HeavyWeightToolTipPanel() {   
            super();
            setLayout(new BorderLayout());
            // Add Panel.
            rootPane = new JRootPane();
            add(rootPane, BorderLayout.CENTER);  
            
        }
        
        /**
         * Both sizes are taken from getBounds.
         */
        public int getWidth() {
            return getBounds().width;
        }
        
        public int getHeight() {
            return getBounds().height;
        }
   
        
        public Component getComponent() {
            return this;
        }
        
        public void addComponent(Component component, Object constraints) {
            rootPane.getContentPane().add(component, constraints);
        }
        
        public void removeComponent(Component component){
            rootPane.getContentPane().remove(component);
        }
        
        /**
         * Paints directly, without the background clear that AWT's default update performs.
         */
        public void update(Graphics g) {
            paint(g);
        }

        public void paint(Graphics g) {
            super.paint(g);
        }

        /**
         * Sized to its preferred size, the size used for clamping to the screen.
         */
        public void pack() {
            setSize(getPreferredSize());            
        }
     
        /**
         * Converts the pending screen position into the container's coordinates, then adds the
         * panel with default constraints and makes it visible.
         */
        public void show(Container container) {
            setVisible(false);
            Point p = convertFromScreen(container, pendingX, pendingY);
            setLocation(p.x, p.y);
            container.add(this);
            setVisible(true);
        }
        
        /**
         * Only removes the panel; unlike the lightweight panel it requests no repaint of the area
         * it covered.
         */
        public void close() {
            Container parent = getParent();
            if (parent != null) {
                parent.remove(this);
            }
        }
        
        /**
         * Throws an Error when the panel has not been added anywhere.
         */
        public Rectangle getBoundsOnScreen() {
            Container parent = getParent();
            if (parent != null) {
                Rectangle rect = getBounds();
                Point p = convertToScreen(parent, rect.x, rect.y);
                rect.x = p.x;
                rect.y = p.y;
                return rect;
            }
            throw new Error("getBoundsOnScreen called on an invisible pop-up");
        }

           
             
        /**
         * Requires this panel to lie inside a Window and throws an Error otherwise; the window's
         * bounds origin is added to the converted point.
         */
        Point convertToScreen(Container parent, int x, int y) {
            Container ancestor = this;
            Window ancestorWindow = null;
            while (ancestor != null) {
                if (ancestor instanceof Window) {
                    ancestorWindow = (Window) ancestor;
                    break;
                }
                ancestor = ancestor.getParent();
            }
            if (ancestorWindow != null) {                    
                Rectangle windowRect = ancestorWindow.getBounds();
                Point point = IlvSwingUtil.convertPoint(parent, new Point(x, y), null);
                point.x += windowRect.x;
                point.y += windowRect.y;
                return (point);
            }
            else {
                throw new Error("convertParentLocationToScreen:" + " no window ancestor found");
            }
        }
        
        /**
         * Requires the parent to lie inside a Window and throws an Error otherwise.
         */
        Point convertFromScreen(Container parent, int x, int y) {
            Container ancestor = parent;
            Window ancestorWindow = null;
            while (ancestor != null) {
                if (ancestor instanceof Window) {
                    ancestorWindow = (Window) ancestor;
                    break;
                }
                ancestor = ancestor.getParent();
            }
            if (ancestorWindow != null) {       
                Point p = new Point(x, y);
                IlvSwingUtil.convertPointFromScreen(p, parent);
                return p;
            }
            else {
                throw new Error("convertScreenLocationToParent:" + " no window ancestor found");
            }
        } 
     
        /**
         * Without a parent, the position is kept in the pending fields until show adds the panel.
         */
        public void setLocationOnScreen(final int x, final int y) {
            Container parent = getParent();
            if (parent != null) {                
                Point p = convertFromScreen(parent, x, y);
                setLocation(p.x, p.y);         
            } 
            else {
                pendingX = x;
                pendingY = y;
            }
        }
    }

}
