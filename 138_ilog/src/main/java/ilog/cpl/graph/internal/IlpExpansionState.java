package ilog.cpl.graph.internal;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * IlpExpansionState is an enumeration describing the expansion state of a
 * container.
 * 
 * <p>
 * When a container is expanded, objects that represent the children of the
 * container appear in the underlying graph.
 */
public class IlpExpansionState extends IlEnum {

    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    static final long serialVersionUID = 7208856507810433695L;

    /**
     * Collapsed object containing invisible children. In this state, only the
     * proxy object is displayed in the view's graph.
     */
    static public IlpExpansionState INVISIBLE_CHILDREN = null;

    /**
     * Expanded object containing visible children. When a container is
     * expanded, objects that represent the children of the container appear in
     * the underlying graph composite manager (possibly inside a composite
     * graphic, in the case of a non root container).
     */
    static public IlpExpansionState VISIBLE_CHILDREN = null;

    /** Static information about the enumeration. */
    public final static IlEnumInfo metainfo = new IlEnumInfo(IlpExpansionState.class);

}
