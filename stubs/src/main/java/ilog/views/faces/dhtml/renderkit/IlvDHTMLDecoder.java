// Stand-in for ilog.views.faces.dhtml.renderkit.IlvDHTMLDecoder of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import java.util.HashMap;
import javax.faces.component.UIComponent;

/**
 * Constructors and decode methods ignore their arguments, and getUpdateData always returns null.
 */
public class IlvDHTMLDecoder {

    public IlvDHTMLDecoder() {
    }

    public IlvDHTMLDecoder(HashMap hashMap1, UIComponent uIComponent2) {
    }

    public void decodeBooleanProperty(String string1) {
    }

    public void decodeGenericProperty(String string1, Object object12) {
    }

    public void decodeMethodBindingProperty(String string1) {
    }

    public void decodeDependencyProperty(String string1) {
    }

    public void decodeStringProperty(String string1) {
    }

    public interface ObjectDecoder {
    }

    public Object getUpdateData(String string1) {
        return null;
    }

    public IlvDHTMLDecoder(Object object11, UIComponent uIComponent2) {
    }
}
