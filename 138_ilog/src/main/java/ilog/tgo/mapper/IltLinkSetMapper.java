/*
 * After the generic base style mapping, copies the LinkDistance value from the owning node's style
 * onto the link set graphic. The node's style is read from the first source found: the legend of
 * the node's graphic in the same manager, then the node's local style from the view's style
 * manager, then the node's own legend. A link set with no owner gets only the generic mapping.
 */
package ilog.tgo.mapper;

import ilog.cpl.style.IlpStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

/**
 * Mapper for link sets.
 */
public class IltLinkSetMapper extends IltObjectMapper {
    static {
        Trace.BeginInit(IltLinkSetMapper.class);
        Trace.EndInit(IltLinkSetMapper.class);
    }

    /**
     * The <code>IltLinkSetMapper</code> constructor.
     * @param description the description of this mapper.
     */
    public IltLinkSetMapper(String description) {
        super(description);
    }

    @Override
    public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject dataObject) {
        super.applyBaseStyleMapping(graphic, dataObject);
        // The cast assumes the mapped object is a link set; any other type throws
        // ClassCastException.
        IltLinkSet linkSet = (IltLinkSet) dataObject;
        IltObject node = linkSet.getOwner();
        if (node == null) {
            return;
        }
        IlpStyle legend = null;
        IltGraphic nodeGraphic = node.getGraphic(graphic.getManagerNotNull());
        if (nodeGraphic != null) {
            legend = nodeGraphic.getLegend();
        } else {
            if (graphic.getView() != null) {
                legend = node.getLocalStyle(graphic.getView().getStyleManager());
            } else {
                legend = node.getLegend();
            }
        }
        IltBaseStyleMapping baseStyleMapping = new IltBaseStyleMapping();
        // The value is copied as it is, with no check for null.
        Object linkDistance = legend.getValue(IltLinkSet.LinkDistance);
        baseStyleMapping.setLiteral(IltLinkSet.LinkDistance, linkDistance);
        baseStyleMapping.apply(graphic);
    }
}
