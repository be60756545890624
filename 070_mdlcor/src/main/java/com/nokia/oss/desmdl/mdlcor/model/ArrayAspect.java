package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.Arrays;

import org.openide.util.NbBundle;

/** Default implementation of the AspectBody interface
 *
 */
public class ArrayAspect extends AbstractAspect {

    private Object[] myAttributes;


    /** Create a clone of an existing ArrayAspect.
     *
     * @see #getModifiableClone()
     */
    protected ArrayAspect(ArrayAspect aspect) {

        // The delegated constructor sizes the array from the aspect type before the values are
        // copied in.
        this(aspect.getAspectId(), aspect.getEntityBody(), aspect.getAspectVersion());
        copyAttributes(aspect, this);
        setModifiable(true);
    }


    /** Create a new unattached array aspect.
     *
     * @param aspectId the aspect Id.
     * @param entity the entity that this aspect belongs to.
     * @param version the version pulled at retrieval time.
     */
    protected ArrayAspect(String aspectId, DomainEntityBody entity, long version) {
        super(aspectId, entity, version);
        // One slot per attribute, addressed by the type's attribute index. A null slot means the
        // value is not set.
        myAttributes = new Object[getType().getAttributes().length];
    }

    @Override
    public void destroy() {

        super.destroy();
        if (myAttributes != null) {
            Arrays.fill(myAttributes, null);
            myAttributes = null;
        }
    }

    @Override
    public Object getAttributeValue(String attribute) throws ModelException {
        return myAttributes[getIndex(attribute)];
    }


    @Override
    public AspectBody getModifiableClone() {
        return new ArrayAspect(this);
    }


    @Override
    public void reset() throws AgentException, EntityDeletedException {

        if (!isModifiable()) {
            Object[] args = new Object[] { getAspectId() };
            String message = NbBundle.getMessage(ArrayAspect.class,
                                                     "AbstractAspect.NotModifiable", args);
            throw new UnsupportedOperationException(message);
        }

        // The master is the aspect the body currently holds under the same id. The cast requires
        // it to be an ArrayAspect.
        ArrayAspect master = (ArrayAspect) getEntityBody().getAspect(getAspectId());
        copyAttributes(master, this);
    }


    @Override
    public void setAttributeValue(String attribute, Object value)
    throws ModelException {

        if (!isModifiable()) {
            Object[] args = new Object[] { getAspectId() };
            String message = NbBundle.getMessage(ArrayAspect.class,
                                                     "AbstractAspect.NotModifiable", args);
            throw new UnsupportedOperationException(message);
        }


        // NB the value must be an instance of the attribute's value class
        Class valueClass = getType().getAttribute(attribute).getTypeMetadata().getValueClass();
        // Null is accepted for any attribute and clears it. Any other value must be an instance of
        // the attribute's value class.
        if ((value != null) && (!valueClass.isInstance(value))) {
            Object[] args = new Object[] { getAspectId(), attribute, valueClass,
                                             value.getClass().getName() };
            String message = NbBundle.getMessage(ArrayAspect.class,
                                                     "AbstractAspect.WrongType", args);
            throw new IllegalArgumentException(message);
        }


        myAttributes[getIndex(attribute)] = value;
    }


    // private service methods
    // ===========================================================================

    private int getIndex(String attribute) {
        return getType().getAttributeIndex(attribute);
    }


    /** Copy attributes from an array aspect to another.
     * This aspect is made modifiable.
     *
     * @param from the source
     * @param to the target.
     *
     */
    protected void copyAttributes(ArrayAspect from, ArrayAspect to) {

        // The copy is shallow, so attribute values are shared with the source. Lengths match only
        // while both aspects come from the same aspect type.
        setModifiable(true);
        System.arraycopy(from.myAttributes, 0, to.myAttributes, 0, from.myAttributes.length);
    }
}
