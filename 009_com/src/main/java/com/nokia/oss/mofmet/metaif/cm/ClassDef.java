package com.nokia.oss.mofmet.metaif.cm;

import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.ModelElement;
import com.nokia.oss.mofmet.metaif.ui.UIAttributes;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.List;

public interface ClassDef extends ModelElement {

    /**
     * Every ClassDef has exactly one Type. ClassDefImpl rejects null and isTypeOf compares against
     * that single value.
     */
    public static enum Type {

        /**
         * The class has attributes, which are required by services which are specific to NASDA.
         */
        NASDA,

        /**
         * The class has attributes, which are required by services which are specific to
         * Configurator.
         */

        CONFIGURATOR,

        /**
         * The class has attributes, which are required by services which are specific to FM
         */
        FM
    }

    public String getObjectClassAbbreviation();

    public Adaptation getAdaptation();

    public String getAdaptationId();

    /**
     * In ClassDefImpl this is an unmodifiable snapshot with no fixed order. Children added later
     * are not reflected in it.
     */
    public List<ClassDef> getPossibleChildClasses();

    public List<ClassDef> getPossibleParentClasses();

    /**
     * @return True if the class is one of the root classes of the meta model.
     */
    public boolean isPossibleRootClass() throws MetadataAccessException;

    /**
     * Returns true if the {@code ClassDef} belongs to specific {@code type}.
     *
     * @param type to be checked in given {@code ClassDef}.
     * @return true if the {@code ClassDef} belongs to specific {@code type}.
     */
    public boolean isTypeOf(Type type);

    /**
     * Produces "adaptationId#release#id", the string MetaModel.parse splits back into a ClassDef
     * lookup.
     */
    public String format();

    /**
     * Returns default UI Attributes for the given {@code ClassDefImpl}.
     *
     * @return default UI Attributes for the given {@code ClassDefImpl}.
     */
    public UIAttributes getUIAttributes();

    /**
     * @return Type of this {@code ClassDef}.
     */
    public Type getType();

    /**
     * @return true if this {@code ClassDef} is Leaf in the hierarchy.
     */
    public boolean isLeaf();

}
