// Stand-in for ilog.views.faces.dhtml.component.IlvDHTMLHelperImpl of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.component;

/**
 * Setters drop their argument and getters return null, so values never round-trip.
 */
public class IlvDHTMLHelperImpl {

    public void setServletClass(String string1) {
    }

    public String getServletClass() {
        return null;
    }

    public void setServletURL(String string1) {
    }

    public String getServletURL() {
        return null;
    }

    public String getImageFormat() {
        return null;
    }

    public String getWaitingImage() {
        return null;
    }

    public void setImageFormat(String string1) {
    }

    public void setWaitingImage(String string1) {
    }

    public void setValue(Object object11) {
    }
}
