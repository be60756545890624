/*
 * Reuses its parent's window icon handling with the CSS type "InformationWindow".
 */
package ilog.tgo.resource.renderer;

public class IltInfoWindowRenderer extends IltAbstractWindowRenderer {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCSSType() {
        return "InformationWindow";
    }

}
