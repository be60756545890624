package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

/**
 * This abstract class defines graph selection events. A selection event is
 * composed of an array of selected objects coupled with its own type, which is
 * inherited from the IlEventObject class.
 */
public abstract class GraphSelectionEvent extends IlEventObject {

    /**
     * This abstract class defines the type of a selection event.
     */
    public static abstract class Type extends IlEventType {
        /** The meta-information relative to subclass instances of this class. */
        static public final IlEnumInfo metainfo = new IlEnumInfo(Type.class,
                false, true);

        /**
         * Constructs a new <code>Type</code> with no name. To be used only by
         * subclasses.
         */
        protected Type() {
        }

        /**
         * Constructs a new <code>Type(String name)</code>. To be used only by
         * subclasses. The name of the event type is specified as parameter and
         * the type is registered in the meta-information.
         * 
         * @param name
         *            the name of the selection event type.
         */
        protected Type(String name) {
            // The name is set first, then the type is registered in metainfo under it.
            setName(name);
            metainfo.addElement(this);
        }
    }

    /**
     * The array passed to the constructor is stored by reference. getObjects returns that same
     * array.
     */
    private IlpRepresentationObject[] objects;

    /**
     * Constructor
     * 
     * @param model
     *            the selection model
     * @param type
     *            the type of the selection change
     * @param objects
     *            the set of the changed objects
     */
    protected GraphSelectionEvent(IlpGraphSelectionModel model,
            Type type,
            IlpRepresentationObject[] objects) {
        super(model, type);
        this.objects = objects;
    }

    /**
     * Returns the set of changed objects.
     * 
     * @return the set of changed objects.
     */
    public IlpRepresentationObject[] getObjects() {
        return objects;
    }

    /**
     * Returns a description of the event with its type, its source model and
     * its changed objects.
     * 
     * @return the description of the event.
     */
    @Override
    public String toString() {
        // The output looks like "pkg.Cls[TYPE,model=src,set={a,b}]". Null entries leave an empty
        // slot, as in {a,,b}.
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName());
        buf.append("[");
        buf.append(getType().getName());
        buf.append(",model=");
        buf.append(getSource());
        buf.append(",set={");
        // objects must be non-null here. An empty array prints as set={}.
        for (int i = 0; i < objects.length; i++) {
            IlpRepresentationObject obj = objects[i];
            if (i > 0)
                buf.append(",");
            if (obj != null)
                buf.append(obj.toString());
        }
        buf.append("}]");
        return buf.toString();
    }
}
