/*
 * Handles the servlet server action named by ACTION_NAME by rebuilding a faces ActionEvent outside
 * the normal faces lifecycle. A request is used only when it has more than 17 parameters: index 16
 * holds a method-binding expression and index 17 a value-binding expression that yields an array
 * of ActionListeners, with "none" meaning absent. When either resolves, the request's manager view
 * is wrapped in a fake faces view supplied by the subclass, the processed parameters are attached
 * to a fake graph interactor as "submittedValue", and one event goes first to the method binding,
 * then to each listener in array order.
 */
package ilog.tgo.faces.graph.dhtml.event;

import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.faces.graph.dhtml.interactor.IltFacesGraphInteractor;
import ilog.tgo.faces.graph.dhtml.interactor.internal.IltFacesFakeGraphInteractor;
import ilog.tgo.faces.graph.dhtml.renderkit.IltFacesGraphInteractorRenderer;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.IlvDHTMLConstants;
import ilog.views.servlet.ServerActionEvent;
import ilog.views.servlet.ServerActionListener;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public abstract class IltFacesGraphInteractorServerActionListener extends Object implements ServerActionListener, IlvDHTMLConstants {

	public static final String ACTION_NAME = "facesServletGraphAction";
	
    /** Creates a new <code>IltFacesGraphInteractorServerActionListener</code> object. */
    protected IltFacesGraphInteractorServerActionListener() {
		super();
    }

    /* (non-Javadoc)
     * @see ilog.views.servlet.ServerActionListener#actionPerformed(ilog.views.servlet.ServerActionEvent)
     */
    public void actionPerformed(ServerActionEvent event) throws ServletException {
        String[] parameters = event.getParameters();
        // The length check guarantees that indexes 16 and 17 exist; shorter requests and other
        // action names are skipped without error.
        if (ACTION_NAME.equals(event.getActionName()) && parameters.length > 17) {
            try {
                HttpServletRequest httpServletRequest = event.getRequest();
                final FacesContext context = getFacesContext(httpServletRequest);
                String immediate = parameters[16];
                String listeners = parameters[17];
                MethodBinding methodBinding = null;
                ActionListener[] actionListeners = null;
                // The expression is bound only when it is non-null, is not the literal "none" and
                // passes IsRegisteredExpression; the binding expects a single ActionEvent
                // argument.
                if ((null != immediate) && !"none".equals(immediate) && IltFacesObjectActionImpl.IsRegisteredExpression(context, immediate)) {
                    methodBinding = context.getApplication().createMethodBinding(immediate, new Class[] { ActionEvent.class });
                }
                if ((null != listeners) && !"none".equals(listeners) && IltFacesObjectActionImpl.IsRegisteredExpression(context, listeners)) {
                    ValueBinding valueBinding = context.getApplication().createValueBinding(listeners);
                    if (null != valueBinding) {
                        // The expression must evaluate to an ActionListener array; any other type
                        // raises a ClassCastException, which the catch below absorbs.
                        actionListeners = (ActionListener[]) valueBinding.getValue(context);
                    }
                }
                // When neither binding resolves, no view, interactor or event is built.
                if (null != methodBinding || null != actionListeners) {
                    Object[] currentRequestParams = IltFacesGraphInteractorRenderer.ProcessParams(parameters);
                    IlvFacesView facesView = createFakeView();
                    facesView.setView(event.getManagerView());
                    facesView.setId(httpServletRequest.getParameter("facesComponentId"));
                    IltFacesGraphInteractor graphInteractor = new IltFacesFakeGraphInteractor(); 
                    graphInteractor.setView(facesView);
                    graphInteractor.setInvocationContext(1);
                    // IltFacesGraphInteractorActionListener.processAction reads this attribute
                    // back and casts entries 0 to 4 as rectangle, direction string, transformer,
                    // button and modifiers.
                    graphInteractor.getAttributes().put("submittedValue", currentRequestParams);
                    // The listeners expression string becomes the action name, which listener
                    // subclasses receive in getViewInteractor.
                    graphInteractor.setActionName(parameters[17]);
                    ActionEvent actionEvent = new ActionEvent(graphInteractor);
                    if (null != methodBinding) {
                        methodBinding.invoke(context, new Object[] { actionEvent });
                    }
                    if (null != actionListeners) {
                        for (int i = 0; i < actionListeners.length; ++i) {
                            actionListeners[i].processAction(actionEvent);
                        }
                    }
                }
            } catch (Exception e) {
                // Every exception from the bindings or listeners is printed and swallowed, so this
                // block never propagates a ServletException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new fake view object.
     * @return the fake view object.
     */
    protected abstract IlvFacesView createFakeView();

    /**
     * Returns the faces context.
     * @param httpServletRequest
     *            The http request.
     * @return The faces context.
     */
    protected FacesContext getFacesContext(HttpServletRequest httpServletRequest) {
        // The request is ignored; subclasses override this to obtain the context another way.
        return FacesContext.getCurrentInstance();
    }

}
