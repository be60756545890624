// Stand-in for ilog.views.faces.internalutil.IlvFacesLockProvider of the graphics framework: only what this project calls.
package ilog.views.faces.internalutil;

import javax.faces.context.FacesContext;

public class IlvFacesLockProvider {

    public static void registerProvider(Object object11) {
    }

    public static Object getLock(Object object11, Class class12) {
        return null;
    }

    public interface LockProvider {
    
    Object getLock(FacesContext facesContext1, Object object12);

    boolean isAppropriateProvider(FacesContext facesContext1, Object object12);
}
}
