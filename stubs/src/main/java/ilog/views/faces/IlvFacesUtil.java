// Stand-in for ilog.views.faces.IlvFacesUtil of the graphics framework: only what this project calls.
package ilog.views.faces;

import ilog.views.faces.dhtml.component.IlvFacesSelectionManager;
import ilog.views.faces.dhtml.interactor.IlvFacesSelectInteractor;
import java.awt.Color;
import java.util.logging.Level;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

public class IlvFacesUtil {

    public static void setSessionAttribute(String string1, Object object12) {
    }

    /**
     * Always false in this stub, so no string counts as a value binding, whereas the library's
     * method accepts a #{...} expression.
     */
    public static boolean isValueBinding(String string1) {
        return false;
    }

    public static void log(Exception exception1, Level level2) {
    }
    public static void log(String string1, Level level2) {
    }

    /**
     * Each getPropertyValue overload gives null here, where the library resolves the local value
     * or value binding.
     */
    public static Object getPropertyValue(IlvFacesSelectionManager facesSelectionManager1, String string2, Object object13) {
        return null;
    }
    public static Object getPropertyValue(IlvFacesSelectInteractor facesSelectInteractor1, String string2, MethodBinding methodBinding3) {
        return null;
    }
    public static Object getPropertyValue(UIComponent uIComponent1, String string2, Object object13) {
        return null;
    }
    public static Object getPropertyValue(UICommand uICommand1, String string2, String string3) {
        return null;
    }

    public static void updateModelFromValue(FacesContext facesContext1, IlvFacesSelectionManager facesSelectionManager2, String string3, Object object14) {
    }
    public static void updateModelFromValue(FacesContext facesContext1, IlvFacesSelectInteractor facesSelectInteractor2, String string3, MethodBinding methodBinding4) {
    }
    public static void updateModelFromValue(FacesContext facesContext1, UIComponent uIComponent2, String string3, String string4) {
    }
    public static void updateModelFromValue(FacesContext facesContext1, UICommand uICommand2, String string3, Color color4) {
    }

    public static Object getPrimitivePropertyValue(UICommand uICommand1, String string2, Integer integer3) {
        return null;
    }
    public static Object getPrimitivePropertyValue(UICommand uICommand1, String string2, boolean flag3) {
        return null;
    }

    public static void setPrimitiveLocalValueSet(UICommand uICommand1, String string2) {
    }

    public static void updateModelFromPrimitiveValue(FacesContext facesContext1, UICommand uICommand2, String string3, Integer integer4) {
    }
    public static void updateModelFromPrimitiveValue(FacesContext facesContext1, UICommand uICommand2, String string3, boolean flag4) {
    }
}
