package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.SpecificMOClass;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.Set;

/**
 * Primary MO Step: an axis combined with an MO class.
 * A primary MO step contains no variables.
 */
public final class PrimaryMOStep
        implements MOStep {

    @Override
    public Set<Variable> getVariables() {
        // A primary step never refers to variables, so the shared immutable empty set is returned.
        return Collections.emptySet();
    }

    /**
     * <p>
     * Get the selected axis. Can be <code>null</code> (undefined axis).
     */
    public Axis getAxis() {
        // The axis is null only for UNDEF, which skips the checks in the other constructor.
        return myAxis;
    }

    /**
     * <p>
     * Get the selected MO class. Can be <code>null</code> (undefined).
     */
    public MOClass getMOClass() {
        return myMOClass;
    }

    @Override
    public boolean equals(final Object obj) {
        return ((obj == this)
                || (obj instanceof PrimaryMOStep)
                && equalsInstance((PrimaryMOStep) obj));
    }

    @Override
    public int hashCode() {
        int result = myAxis.hashCode();
        final int c = myMOClass.hashCode();
        result = (31 * result) + c;
        return result;
    }

    @Override
    public String toString() {
        final Stringifier s = new Stringifier(PrimaryMOStep.class);
        appendMembers(s);
        return s.toString();
    }

    /**
     * This package-private placeholder is built by the private constructor with a null axis and a
     * null class.
     */
    static final PrimaryMOStep UNDEF = new PrimaryMOStep();

    /**
     * An MO step along the self axis to an MO of any MO class.
     *
     * @see Axis#SELF
     */
    public static final PrimaryMOStep SELF = new PrimaryMOStep(Axis.SELF,
            MOClass.ANY);

    /**
     * An MO step along the descendant-or-self axis to MOs of any MO class.
     *
     * @see Axis#DESCENDANT_OR_SELF
     */
    public static final PrimaryMOStep DESCENDANT_OR_SELF
            = new PrimaryMOStep(Axis.DESCENDANT_OR_SELF, MOClass.ANY);

    /**
     * An MO step along the parent axis to an MO of any MO class.
     *
     * @see Axis#PARENT
     */
    public static final PrimaryMOStep PARENT
            = new PrimaryMOStep(Axis.PARENT, MOClass.ANY);

    /**
     * An MO step along the child axis to MOs of any MO class.
     *
     * @see Axis#CHILD
     */
    public static final PrimaryMOStep CHILD
            = new PrimaryMOStep(Axis.CHILD, MOClass.ANY);

    /**
     * An MO step along any axis to MOs of any MO class.
     *
     * @see Axis#ANY
     */
    public static final PrimaryMOStep ANY
            = new PrimaryMOStep(Axis.ANY, MOClass.ANY);

    private static final long serialVersionUID = 1L;

    private final Axis myAxis;
    private final MOClass myMOClass;


    /**
     * Package-private: outside this package, steps come from MOPathUtils.moStep, which reuses the
     * constants below for MOClass.ANY.
     */
    PrimaryMOStep(final Axis axis, final MOClass moClass) {
        ValidateArgument.notNull(axis);
        ValidateArgument.notNull(moClass);
        this.myAxis = axis;
        this.myMOClass = moClass;
    }

    void appendMembers(final Stringifier s) {
        s.add(myAxis);
        // A specific class is printed by its class key rather than by its own toString.
        if (myMOClass instanceof SpecificMOClass) {
            s.add(((SpecificMOClass) myMOClass).getClassKey());
        } else {
            s.add(myMOClass);
        }
    }

    private PrimaryMOStep() {
        myAxis = null;
        myMOClass = null;
    }

    private boolean equalsInstance(final PrimaryMOStep b) {
    	// This is value equality, so a separately built (Axis.SELF, MOClass.ANY) step equals SELF,
    	// although MOPathUtils compares steps with ==.
    	return myAxis.equals(b.myAxis) && myMOClass.equals(b.myMOClass);
    }

}
