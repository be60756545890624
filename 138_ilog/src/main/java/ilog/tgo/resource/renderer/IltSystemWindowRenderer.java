/*
 * Sets the CSS type to "SystemWindow" and inherits everything else from IltAbstractWindowRenderer.
 */
package ilog.tgo.resource.renderer;

public class IltSystemWindowRenderer extends IltAbstractWindowRenderer{
    @Override
    public String getCSSType(){
        return "SystemWindow";
    }
}
