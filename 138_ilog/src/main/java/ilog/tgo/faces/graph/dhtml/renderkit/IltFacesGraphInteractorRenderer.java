package ilog.tgo.faces.graph.dhtml.renderkit;

import ilog.tgo.faces.graph.dhtml.event.IltFacesSelectInteractorListener;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.faces.internal.IltFacesTgoScriptDescriptor;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLDecoder;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLResponseWriter;
import ilog.views.faces.dhtml.renderkit.IlvDHTMLUtil;
import ilog.views.faces.dhtml.renderkit.IlvDragRectInteractorRenderer;
import ilog.views.faces.dhtml.renderkit.IlvScriptDescriptor;
import ilog.views.faces.internalutil.IlvRendererUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

/**
 * Renderer for IltFacesGraphInteractor.
 */
public class IltFacesGraphInteractorRenderer
    extends IlvDragRectInteractorRenderer
{
    static final long serialVersionUID = 183527344430017164L;

    public IlvScriptDescriptor getScriptDescriptor() {
        return IltFacesTgoScriptDescriptor.instance;
    }

    /**
     * Encodes the properties of an UIViewInterator component.
     * @param context     The faces context.
     * @param component   The interator component.
     */
    protected void emitJSSetProperties(FacesContext context,
                                       UIComponent component) throws IOException {
        super.emitJSSetProperties(context, component);
        IlvDHTMLResponseWriter w =
            new IlvDHTMLResponseWriter(context, component);
        w.writeJSStringProperty("autoSubmit");
        w.writeJSStringProperty("partialSubmit");
        w.writeJSStringProperty("actionName");

        UICommand command = (UICommand)component;
        MethodBinding actionListener = command.getActionListener();
        ActionListener[] actionListeners = command.getActionListeners();
        // With no listener at all, a default listener is added and the array is read again so the
        // session copy below includes it.
        if (null == actionListener && 0 == actionListeners.length)
        {
            //By default, we always add a basic action listener
            command.addActionListener(new IltFacesSelectInteractorListener());

            actionListeners = command.getActionListeners();
        }

        if(null != actionListener)
        {
            w.writeJSStringProperty("actionListener", actionListener.getExpressionString());
        }

        // The attribute must hold an Integer; if it is absent, unboxing throws. The value 1 is
        // what InvocationContextDecoder returns for "IMAGE_SERVLET_CONTEXT".
        Integer contextval = (Integer)component.getAttributes().get("invocationContext");
        // 1 is the image servlet invocation context
        if(contextval.intValue() == 1)
        {
            w.writeJSStringProperty("invocationContext", "IMAGE_SERVLET_CONTEXT");


            // The listeners are stored under a per-component session key, and the client receives
            // only an EL reference to that key.
            String listenersRef = IlvDHTMLUtil.getJSRef(component) + "__listeners";
            IlvFacesUtil.setSessionAttribute(listenersRef, actionListeners);
            if(null != actionListeners)
            {

                w.writeJSStringProperty("actionListeners", IltFacesObjectActionImpl.RegisterExpression(context, "#{sessionScope."+listenersRef+"}"));
            }
            if(null != actionListener)
            {
                w.writeJSStringProperty("actionListener", IltFacesObjectActionImpl.RegisterExpression(context, actionListener.getExpressionString()));
            }
        }
    }


    /**
     * Generates the javascript proxy instantiation call for the component.
     * @param context   The faces context.
     * @param component The component.
     */
    protected void emitJSCreation(FacesContext context, UIComponent component)
        throws IOException {
        IlvDHTMLResponseWriter w =
            new IlvDHTMLResponseWriter(context, component);
        w.writeJSProxyCreation(
            "IltFacesGraphInteractorProxy",
            new Object[] {findParentForm(context, component)});
    }

    /**
     * Decodes the component properties. 
     * @param context   The faces context.
     * @param component The component.
     */
    public void decode(FacesContext context, UIComponent component) {
        super.decode(context, component);
        HashMap parameterMap = getParameterMap(context, component);
        IlvDHTMLDecoder decoder = new IlvDHTMLDecoder(parameterMap, component);
        // Decode properties received from the client :
        decoder.decodeBooleanProperty("autoSubmit");
        decoder.decodeBooleanProperty("partialSubmit");
        // Any value other than "IMAGE_SERVLET_CONTEXT" decodes to 0.
        decoder.decodeGenericProperty("invocationContext",
                                      new InvocationContextDecoder());
        decoder.decodeMethodBindingProperty("actionListener"); 
        decoder.decodeDependencyProperty("viewId");
        decoder.decodeStringProperty("actionName");
        
        String viewId       = (String)parameterMap.get("viewId");
        String submittedValue = (String)parameterMap.get("submittedValue");
        // An action event is queued only when the request carries both viewId and submittedValue.
        if(null !=viewId && null != submittedValue)
        {
            UIComponent view = component.findComponent(viewId);
            // The target view is stored before submittedValue is decoded, so it is in place when
            // the queued event is handled.
            component.getAttributes().put("view", view);
            decoder.decodeGenericProperty("submittedValue", new InteractorParamsDecoder());
            component.queueEvent(new ActionEvent(component));
        }
    }

    /**
     * The decoder class for the InvocationContext value.
     */
    private static class InvocationContextDecoder
        implements IlvDHTMLDecoder.ObjectDecoder {
        /**
         * Only single values are decoded, which is why createArray returns null.
         */
        public Object getDecodedObject(String value) {
            if ("IMAGE_SERVLET_CONTEXT".equals(value)) 
            { 
                return new Integer(1); 
            }
            return new Integer(0);
        }

        public Object createArray(int size) { // No arrays needed
            return null;
        }
    }

    /**
     * Returns the renderer type as defined in faces configuration file.
     * @return the renderer type.
     */
    public static String getRendererType() {
        return IltFacesGraphInteractorRenderer.class.getName();
    }

    /*
     * Finds the parent form.
     */
    protected String findParentForm(FacesContext context,
                                    UIComponent component) {

        return IlvRendererUtil.getFormClientId(context, component);
    }


    /**
    *
    * @param params is a array of value parameters of the drag event |
    * param 0 to 3 : rubber band rectangle (x, y, width, height) <br>
    * param 4 : mouse event <br>
    * param 5 to 8 : rectangle of the displayed area <br>
    * param 9 : image width <br>
    * param 10 : image height <br>
    * param 11 : mouse button <br>
    * param 12 : control key down <br>
    * param 13 : shift key down <br>
    * param 14 : alt key down <br>
    * param 15 : meta key down <br>
    *
    */

   public static Object[] ProcessParams( String[] params)
   {
       // The array needs at least 16 entries, or indexing throws. Numeric entries that do not
       // parse throw NumberFormatException.
       IlvRect bbox_box_of_rubber_band_rect = new IlvRect( Float.parseFloat(params[0]), Float.parseFloat(params[1]), Float.parseFloat(params[2]), Float.parseFloat(params[3]));

       IlvRect bbox_of_screen_image_box = new IlvRect( Float.parseFloat(params[5]), Float.parseFloat(params[6]), Float.parseFloat(params[7]), Float.parseFloat(params[8]));

       // The image rectangle always starts at 0,0 and has the image width and height from params 9
       // and 10.
       IlvRect rect_screen  = new IlvRect( 0, 0,Float.parseFloat(params[9]), Float.parseFloat(params[10]));

       IlvTransformer transformer_from_world_to_screen = new IlvTransformer();
       // This maps the displayed area from params 5 to 8 onto the image. For example, an area of
       // 1000x500 shown in a 500x250 image gives a factor of 0.5.
       IlvTransformer.computeTransformer(bbox_of_screen_image_box, rect_screen, transformer_from_world_to_screen);

       int mouseMap = 0;
       int action = 0;
       //Mouse map
       // 16 pour gauche
       // 8 pour middle
       // 4 pour droite
       if("1".equals(params[11]))
       {
           mouseMap = 16;
           action = 1;
       }
       else if("2".equals(params[11]))
       {
           mouseMap = 8;
           action = 2;
       }
       else if("4".equals(params[11]))
       {
           mouseMap = 4;
           action = 3;
       }

       // Modifier bits are shift 64, control 128, meta 256 (params 15) and alt 512 (params 14).
       // For example, the left button with control and shift gives 16|64|128 = 208.
       int controlMap = ("true".equals(params[12]))?128:0;
       int shiftMap = ("true".equals(params[13]))?64:0;
       int metaMap = ("true".equals(params[15]))?256:0;
       int altMap = ("true".equals(params[14]))?512:0;

       int modifierOfMouse = mouseMap | controlMap | shiftMap | altMap | metaMap;

       // Element order is rectangle, mouse event, transformer, action, then modifiers.
       return  new Object[]
                         {
                             bbox_box_of_rubber_band_rect,
                             params[4],                                   //MouseEvent
                             transformer_from_world_to_screen,
                             new Integer(action),                         //action
                             new Integer(modifierOfMouse)                 //modifiers
                          };
   }

   private static class InteractorParamsDecoder implements IlvDHTMLDecoder.ObjectDecoder
   {
       public Object getDecodedObject(String value)
       {
           // StringTokenizer merges consecutive "|" separators, so an empty field shifts every
           // later parameter down by one index.
           StringTokenizer stringTokenizer = new StringTokenizer(value, "|");
           int length = stringTokenizer.countTokens();

           String[] params = new String[ length ];
           for( int i=0; i < length; i++)
        	   params[i] = stringTokenizer.nextToken();
           return IltFacesGraphInteractorRenderer.ProcessParams(params);
       }

       public Object createArray(int size)
       {
           return null;
       }
   }
}
