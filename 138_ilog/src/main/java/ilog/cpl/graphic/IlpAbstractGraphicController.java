package ilog.cpl.graphic;

import ilog.cpl.interactor.IlpDefaultInteractorManager;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.interactor.IlpInteractionState;
import ilog.cpl.interactor.IlpInteractorManager;
import ilog.cpl.interactor.IlpMutableInteractorManager;
import ilog.cpl.interactor.IlpObjectInteractionContext;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.logging.Level;

import javax.swing.event.MouseInputListener;

/**
 * This class represents an abstract {@link ilog.cpl.graphic.IlpGraphicView} controller.
 * It listens to the mouse, keyboard and focus events of the view and forwards them to the
 * current {@link IlpViewInteractor view interactor}.
 * <br>
 * Object interactors are kept in an internal {@link ilog.cpl.interactor.IlpDefaultInteractorManager}
 * whose default manager is the interactor manager of the context.
 */
public abstract class IlpAbstractGraphicController
implements IlpGraphicController,
MouseInputListener,
KeyListener,
FocusListener {

   /**
    * Constructor.
    * 
    * @param context the suited {@link IlpContext}.
    * @throws IllegalArgumentException if <code>context</code> is <code>null</code>.
    */
   public IlpAbstractGraphicController(IlpContext context) {
      // The context is checked first because initInteractorManager dereferences it.
      if (context == null)
         throw new IllegalArgumentException("Cannot create a graphic controller with context equal to null");
      this.context = context;
      // The interactor manager is built in the constructor, so it is never null when the object
      // interactor methods are called.
      initInteractorManager(context);
   }

   /**
    * Indicates which component is tracked for the graphic (mouse) events.
    * <p>By default, it is equal to the view component.
    * 
    * @return the logical component on which the mouse graphic events are tracked.
    */
   public Component getMouseEventComponent(){
      // This cast requires the view to be a java.awt.Component. Otherwise it throws
      // ClassCastException when listeners are added or removed. An override must return the same
      // component at attach time and at detach time, or the listeners would stay on the old
      // component.
      return (Component) view;
   }

   /**
    * Indicates which component is tracked for the keyboard events.
    * <p>By default, it is equal to the view component.
    * 
    * @return the logical component on which the keyboard graphic events are tracked.
    */
   public Component getKeyEventComponent(){
      // The same rule as for the mouse component applies. The component used when adding the key
      // listener must also be returned when it is removed.
      return (Component) view;
   }

   /**
    * Indicates which component is tracked for the focus events.
    * <p>By default, it is equal to the view component.
    * 
    * @return the logical component on which the focus graphic events are tracked.
    */
   public Component getFocusEventComponent(){
      // The same rule applies to the focus listener. Add and remove must go through the same
      // component.
      return (Component) view;
   }

   // ==========================================
   // public interface
   // ==========================================

   /**
    * Gets the {@link IlpContext}.
    * 
    * @return The {@link IlpContext}.
    */
   public IlpContext getContext() {
      return context;
   }

   /**
    * Gives the view that is controlled.
    * 
    * @return The {@link IlpGraphicView} that is controlled.
    */
   public IlpGraphicView getView() {
      return view;
   }

   /**
    * Gets the interactor associated with the controller view.
    * 
    * @return The interactor associated with the controller view, or <code>null</code> if no {@link IlpViewInteractor interactor} is associated.
    */
   public IlpViewInteractor getViewInteractor() {
      return viewInteractor;
   }

   /**
    * Sets the new interactor associated with the controller view.
    * <p>
    * Calling this method with a <code>null</code> parameter detachs the current {@link IlpViewInteractor interactor}, if any.
    * 
    * @param viewInteractor the interactor to associate with the controller view.
    * Can be <code>null</code>.
    */
   public void setViewInteractor(IlpViewInteractor viewInteractor) {
      // Reassigning the same interactor is a no-op, so its attach() is not called twice and the
      // listeners are not registered twice.
      if (viewInteractor != this.viewInteractor) {
         IlpViewInteractor previousViewInteractor = this.viewInteractor;
         // The field is changed before the previous interactor is detached and the new one
         // attached, so both callbacks already see the new current interactor.
         this.viewInteractor = viewInteractor;
         if (previousViewInteractor != null) {
            // The previous interactor is always detached before the new one is attached, so two
            // interactors are never attached at the same time.
            previousViewInteractor.detach();
         }
         if (this.viewInteractor != null) {
            this.viewInteractor.attach(this);
            // Listeners are added only on the change from no interactor to one. When one
            // interactor replaces another, the listeners added earlier stay in place, so each
            // component holds this controller once.
            if (previousViewInteractor == null && view != null){
               Component c = getMouseEventComponent();
               c.addMouseListener(this);
               c.addMouseMotionListener(this);
               getKeyEventComponent().addKeyListener(this);
               getFocusEventComponent().addFocusListener(this);
            }
         } else {
            // Clearing the interactor also unregisters every listener. Together with line 135,
            // this keeps the rule the event methods depend on: the listeners are registered only
            // while viewInteractor is non-null.
            if (view != null){
               Component c = getMouseEventComponent();
               c.removeMouseListener(this);
               c.removeMouseMotionListener(this);
               getKeyEventComponent().removeKeyListener(this);
               getFocusEventComponent().removeFocusListener(this);
            }
         }
      }
   }

   /**
    * Sets the default interactor associated with the view.
    * <p>
    * Calling this method with a <code>null</code> parameter removes the current default interactor, if any.
    * 
    * @param defaultViewInteractor the default interactor to associate with the view.
    * Can be <code>null</code>.
    */
   public void setDefaultViewInteractor(IlpViewInteractor defaultViewInteractor) {
      this.defaultViewInteractor = defaultViewInteractor;
   }

   /**
    * Gets the default interactor associated with the view.
    * 
    * @return the default interactor associated with the view.
    */
   public IlpViewInteractor getDefaultViewInteractor() {
      return defaultViewInteractor;
   }

   /**
    * Sets the default interactor manager which is used by this component.
    * <p> This default manager is used to get {@link IlpObjectInteractor}.
    * @param interactorManager The new default interactor manager, which is added in this component.
    */
   public void setDefaultInteractorManager(IlpInteractorManager interactorManager){
      this.interactorManager.setDefaultInteractorManager(interactorManager);
   }

   /**
    * Returns the application interactor manager which is added in this component by default.
    * <p> This default manager is used to get {@link IlpObjectInteractor}.
    * @return The application default interactor manager.
    */
   public IlpInteractorManager getDefaultInteractorManager(){
      return interactorManager.getDefaultInteractorManager();
   }

   /**
    * Attaches the controller to the specified <code>view</code>.
    * 
    * @param view the logical delegate.
    */
   public void attach(IlpGraphicView view) {
      attachView(view);
      // This repeats the registration condition used in setViewInteractor. With no interactor, the
      // listeners are added later, when an interactor is set.
      if (viewInteractor != null) {
         Component c = getMouseEventComponent();
         c.addMouseListener(this);
         c.addMouseMotionListener(this);
         getKeyEventComponent().addKeyListener(this);
         getFocusEventComponent().addFocusListener(this);
      }
   }

   /**
    * Attaches the controller to a view.
    * 
    * @param view the view to be controlled.
    * @throws IllegalStateException if the controller is already attached to a view.
    */
   protected void attachView(IlpGraphicView view){

      // A controller serves one view at a time. Call detach() before attaching it to another view.
      if (this.view != null) {
         throw new IllegalStateException("Controller already attached to a view");
      }

      this.view = view;
      // This must follow the assignment above, because initGraphicViewStyleManager installs the
      // style manager through this.view and not through its parameter.
      initGraphicViewStyleManager(context, view);
      // This drops any context cached for a previous view, so getViewInteractionContext builds a
      // new one for this view.
      viewInteractionContext = null;
   }

   /**
    * Detachs the controller from the {@link IlpGraphicView view} it is attached to.
    */
   public void detach() {
      // This condition matches the one under which the listeners were added, so remove calls are
      // made only when listeners are present.
      if ((view != null) && (viewInteractor != null)) {
         Component c = getMouseEventComponent();
         c.removeMouseListener(this);
         c.removeMouseMotionListener(this);
         getKeyEventComponent().removeKeyListener(this);
         getFocusEventComponent().removeFocusListener(this);
      }
      view = null;
      // This clears the cached context so it is not reused after detaching or with a later view.
      viewInteractionContext = null;
   }

   // ==========================================
   // Protected methods to override
   // ==========================================

   /**
    * Gets the context of interaction for the view that the controller controls.
    * <p>
    * Calls the protected method <code>createViewInteractionContext()</code> to create the interaction context
    * the first time, then returns the cached one until the view changes.
    * <p>
    * The inherited classes can redefine the <code>createViewInteractionContext()</code> method.
    * 
    * @return the interaction context found for the view that the controller controls,
    * or <code>null</code> if no view is attached.
    */
   public final IlpViewInteractionContext getViewInteractionContext() {
      // The context is created lazily and cached. It stays null while no view is attached.
      // attachView and detach reset it, so it never outlives its view.
      if ((viewInteractionContext == null) && (view != null)) {
         viewInteractionContext = createViewInteractionContext(view);
      }
      return viewInteractionContext;
   }

   /**
    * Gives the {@link IlpInteractionState state} for the pair ({@link IlpObjectInteractor interactor}, {@link IlpObjectInteractionContext context}).
    * <p> In this default implementation, the same context always returns the same state, but the next
    * time a different context is used, the state is replaced by another.
    * <p> Override this method if you need to change the default behavior.
    * @param interactor Interactor that contains the state.
    * @param context Context that is interacted with.
    * @return The state corresponding to this pair.
    */
   public IlpInteractionState getObjectInteractionState(IlpObjectInteractor interactor, IlpObjectInteractionContext context){
      IlpRepresentationObject object = context.getRepresentationObject();
      IlpInteractionState state = null;
      // The cache holds the states of one representation object only, compared by identity.
      // Example: on object A, interactors I1 and I2 get states S1 and S2. Moving to B discards
      // both. Returning to A then gives I1 a new state, not S1.
      if (lastInteractionStates != null &&
          lastInteractedObject != null &&
          lastInteractedObject.get() == object){
         state = (IlpInteractionState)lastInteractionStates.get(interactor);
      } else {
         // Switching objects replaces the map, so every interactor's state starts fresh. The weak
         // map and reference let the interactors and the object be collected while they are
         // cached.
         lastInteractionStates = new WeakHashMap();
         lastInteractedObject = new WeakReference(object);
      }
      // This covers both the first request for an interactor on the current object and the case
      // where its weak entry has been cleared.
      if (state == null){
         state = new IlpInteractionState();
         lastInteractionStates.put(interactor,state);
      }
      return state;
   }

   /**
    * Initializes the current graphic viewStyleManager for the view to visualize.
    * 
    * @param context the controller {@link IlpContext context}.
    * @param view the view to visualize.
    */
   protected void initGraphicViewStyleManager(IlpContext context, IlpGraphicView view){
      IlpGraphicViewStyleManager styleManager = createGraphicViewStyleManager(context,view);
      // It uses the field, so this.view must be set before this method is called. The view
      // parameter is passed only to the factory method.
      this.view.setStyleManager(styleManager);
   }

   /**
    * Creates the current graphic viewStyleManager for the view to visualize.
    * <p>This method is called by the protected method <code>initGraphicViewStyleManager()</code>.
    * That is the reason why inherited classes can redefine this method.
    * 
    * @param context the controller {@link IlpContext context}.
    * @param view the view to visualize.
    * @return the new view style manager.
    */
   protected IlpGraphicViewStyleManager createGraphicViewStyleManager(
         IlpContext context,
         IlpGraphicView view){
      return new IlpDefaultGraphicViewStyleManager(context,view);
   }

   /**
    * Creates the current interaction context for the view specified as parameter.
    * <p>This method is called by the method <code>getViewInteractionContext()</code>,
    * which caches the return value.
    * That is the reason why inherited classes can redefine this method.
    * 
    * @param view the view considered in the interaction context.
    * 
    * @return the interaction context of the view.
    */
   protected IlpViewInteractionContext createViewInteractionContext(IlpGraphicView view) {
      return new IlpDefaultViewInteractionContext(view);
   }

   /**
    * Initializes the interactor manager with a default interactor manager.
    * <p>
    * This method is called by the controller constructor to create the internal <code>IlpInteractorManager</code>.
    * Its default interactor manager is the one of the application
    * context: <tt>context.getInteractorManager()</tt>.
    * <p>
    * Interactors set on this controller are stored in the controller interactor manager,
    * so the application interactors can be modified for a particular controller only.
    */
   protected void initInteractorManager(IlpContext context) {
      IlpMutableInteractorManager interactorManager = context.getInteractorManager();
      // The controller keeps its own manager, which falls back to the context's manager.
      // Interactors set through this controller therefore override the application ones for this
      // controller only, without changing the context's manager.
      IlpDefaultInteractorManager manager = new IlpDefaultInteractorManager();
      manager.setDefaultInteractorManager(interactorManager);
      this.interactorManager = manager;
   }

   // ==========================================
   // Object factory methods
   // ==========================================

   /**
    * Returns the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object, as given by the controller interactor manager.
    * 
    * @param objectClass the object considered
    * to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    *
    * @return the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object.
    */
   public IlpObjectInteractor getObjectInteractor(Object objectClass) {
      IlpObjectInteractor i = interactorManager.getObjectInteractor(objectClass);
      // The level is checked first, so the argument array is built only when FINEST is enabled.
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINEST)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINEST,
                                                "getObjectInteractor {0} -> {1}", new Object[]{objectClass, i});
      }
      return i;
   }

   /**
    * Returns the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified <code>iView</code> object, as given by the controller interactor manager.
    * 
    * @param iView the object considered
    * to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    *
    * @return the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object.
    */
   public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject iView) {
      IlpObjectInteractor i = interactorManager.getObjectInteractor(iView);
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINEST)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINEST,
                                                "getObjectInteractor {0} -> {1}", new Object[]{iView, i});
      }
      return i;
   }

   /**
    * Returns the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified <code>iView</code> object and attribute, as given by the controller interactor manager.
    * 
    * @param iView the object considered
    * to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    * @param attribute the attribute considered to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    *
    * @return the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object and the given attribute.
    */
   public IlpObjectInteractor getObjectInteractor(IlpRepresentationObject iView, IlpAttribute attribute) {
      IlpObjectInteractor i = interactorManager.getObjectInteractor(iView, attribute);
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINEST)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINEST,
                                                "getObjectInteractor {0}, {1} -> {2}", new Object[]{iView, attribute, i});
      }
      return i;
   }

   /**
    * Returns the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified <code>object</code>, as given by the controller interactor manager.
    * 
    * @param object the object considered
    * to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    *
    * @return the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object.
    */
   public IlpObjectInteractor getObjectInteractor(IlpObject object) {
      IlpObjectInteractor i = interactorManager.getObjectInteractor(object);
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINEST)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINEST,
                                                "getObjectInteractor {0} -> {1}", new Object[]{object, i});
      }
      return i;
   }

   /**
    * Returns the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object and attribute, as given by the controller interactor manager.
    * 
    * @param object the object considered
    * to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    * @param attribute the attribute considered to find the associated {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    *
    * @return the {@link ilog.cpl.interactor.IlpObjectInteractor interactor} associated with
    * the specified object.
    */
   public IlpObjectInteractor getObjectInteractor(IlpObject object, IlpAttribute attribute) {
      IlpObjectInteractor i = interactorManager.getObjectInteractor(object, attribute);
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINEST)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINEST,
                                                "getObjectInteractor {0}, {1} -> {2}", new Object[]{object, attribute, i});
      }
      return i;
   }


   /**
    * Applies the specified {@link ilog.cpl.interactor.IlpObjectInteractor interactor} to the
    * specified object in the controller interactor manager.
    * 
    * @param objectClass the object to which you want to apply the interactor.
    * @param interactor the interactor associated with the object.
    */
   public void setObjectInteractor(Object objectClass, IlpObjectInteractor interactor) {
      // Setters log at FINER and getters at FINEST, so mutations can be traced without logging
      // every lookup.
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINER)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINER,
                                                "setObjectInteractor {0} <- {1}", new Object[]{objectClass, interactor});
      }
      interactorManager.setObjectInteractor(objectClass, interactor);
   }

   /**
    * Applies the specified {@link ilog.cpl.interactor.IlpObjectInteractor interactor} to the
    * specified <code>iView</code> in the controller interactor manager.
    * 
    * @param iView the representation object to which you want to apply the interactor.
    * @param interactor the interactor associated with the object.
    */
   public void setObjectInteractor(IlpRepresentationObject iView, IlpObjectInteractor interactor) {
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINER)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINER,
                                                "setObjectInteractor {0} <- {1}", new Object[]{iView, interactor});
      }
      interactorManager.setObjectInteractor(iView, interactor);
   }

   /**
    * Applies the specified {@link ilog.cpl.interactor.IlpObjectInteractor interactor} to the
    * specified <code>iView</code> and attribute in the controller interactor manager.
    * 
    * @param iView the representation object to which you want to apply the interactor.
    * @param attribute the attribute for which you want to apply the {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    * @param interactor the interactor associated with the object and attribute.
    */
   public void setObjectInteractor(IlpRepresentationObject iView, IlpAttribute attribute, IlpObjectInteractor interactor) {
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINER)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINER,
                                                "setObjectInteractor {0}, {1} <- {2}", new Object[]{iView, attribute, interactor});
      }
      interactorManager.setObjectInteractor(iView, attribute, interactor);
   }

   /**
    * Applies the specified {@link ilog.cpl.interactor.IlpObjectInteractor interactor} to the
    * specified object in the controller interactor manager.
    * 
    * @param object the object to which you want to apply the interactor.
    * @param interactor the interactor associated with the object.
    */
   public void setObjectInteractor(IlpObject object, IlpObjectInteractor interactor) {
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINER)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINER,
                                                "setObjectInteractor {0} <- {1}", new Object[]{object, interactor});
      }
      interactorManager.setObjectInteractor(object, interactor);
   }

   /**
    * Applies the specified {@link ilog.cpl.interactor.IlpObjectInteractor interactor} to the
    * specified object and attribute in the controller interactor manager.
    * 
    * @param object the object to which you want to apply the interactor.
    * @param attribute the attribute for which you want to apply the {@link ilog.cpl.interactor.IlpObjectInteractor interactor}.
    * @param interactor the interactor associated with the object and attribute.
    */
   public void setObjectInteractor(IlpObject object, IlpAttribute attribute, IlpObjectInteractor interactor) {
      if (IlpGraphicLoggers.ilog_cpl_graphic_controller.isLoggable(Level.FINER)){
         IlpGraphicLoggers.ilog_cpl_graphic_controller.log(Level.FINER,
                                                "setObjectInteractor {0}, {1} <- {2}", new Object[]{object, attribute, interactor});
      }
      interactorManager.setObjectInteractor(object, attribute, interactor);
   }

   /**
    * Removes all the interactors associated with a representation object
    * from the controller interactor manager.
    * 
    * @param iView the representation object for which you want to remove the interactors.
    */
   public void removeObjectInteractors(IlpRepresentationObject iView) {
      interactorManager.removeObjectInteractors(iView);
   }

   /**
    * Removes all the interactors associated with an object
    * from the controller interactor manager.
    * 
    * @param object the object for which you want to remove the interactors.
    */
   public void removeObjectInteractors(IlpObject object) {
      interactorManager.removeObjectInteractors(object);
   }

   /**
    * Removes all the interactors from the controller interactor manager.
    */
   public void removeObjectInteractors() {
      interactorManager.removeObjectInteractors();
   }

   /**
    * Returns the complete interactor for the specified representation object.
    * <p>
    * By default, it is the interactor returned by <code>getObjectInteractor(IlpRepresentationObject)</code>.
    * 
    * @param iView the representation object considered.
    * @return The interactor associated with the object.
    */
   public IlpObjectInteractor getCompleteObjectInteractor(
         IlpRepresentationObject iView) {
      // This is an override point. By default it is the same as
      // getObjectInteractor(IlpRepresentationObject).
      return getObjectInteractor(iView);
   }

   /**
    * Invoked when the mouse button has been clicked (pressed
    * and released) on a component.
    * 
    * @param event the generated mouse event.
    */
   public void mouseClicked(MouseEvent event) {
      // viewInteractor is not checked for null here. This depends on the listeners being
      // registered only while an interactor is set (see setViewInteractor, attach and detach). The
      // context argument is null if no view is attached.
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a mouse button has been pressed on a component.
    * 
    * @param event the generated mouse event.
    */
   public void mousePressed(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a mouse button has been released on a component.
    * 
    * @param event the generated mouse event.
    */
   public void mouseReleased(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when the mouse enters a component.
    * 
    * @param event the generated mouse event.
    */
   public void mouseEntered(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when the mouse exits a component.
    * 
    * @param event the generated mouse event.
    */
   public void mouseExited(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a mouse button is pressed on a component and then 
    * dragged.
    * 
    * @param event the generated mouse event.
    */
   public void mouseDragged(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when the mouse cursor has been moved onto a component
    * but no buttons have been pushed.
    * 
    * @param event the event to be processed.
    */
   public void mouseMoved(MouseEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a key has been typed.
    * 
    * @param event the generated key event.
    */
   public void keyTyped(KeyEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a key has been pressed.
    * 
    * @param event the generated key event.
    */
   public void keyPressed(KeyEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a key has been released.
    * 
    * @param event the generated key event.
    */
   public void keyReleased(KeyEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a focus has been gained.
    * 
    * @param event the generated focus event.
    */
   public void focusGained(FocusEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   /**
    * Invoked when a focus has been lost.
    * 
    * @param event the generated focus event.
    */
   public void focusLost(FocusEvent event) {
      viewInteractor.processEvent(getViewInteractionContext(), event);
   }

   // ==========================================
   //   Attributes
   // ==========================================
   // The general context associated to the app
   private IlpContext context;
   // The interacted view
   private IlpGraphicView view;
   // The view interactor
   private IlpViewInteractor viewInteractor;
   // The current object interactor manager
   private IlpDefaultInteractorManager interactorManager;
   // The default view interactor
   private IlpViewInteractor defaultViewInteractor;
   // The interaction context of the view
   private IlpViewInteractionContext viewInteractionContext;
   /**
    * This holds the identity of the last object given to getObjectInteractionState. Subclasses
    * that reset it must also reset lastInteractionStates, because the two are read together.
    */
   protected WeakReference lastInteractedObject;
   /**
    * This maps each interactor to its state for the object in lastInteractedObject. It is rebuilt
    * whenever that object changes.
    */
   protected WeakHashMap lastInteractionStates;
}
