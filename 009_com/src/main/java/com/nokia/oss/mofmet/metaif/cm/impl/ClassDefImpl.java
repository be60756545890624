/*
 * Describes one metamodel class: a key, a fixed non-null Type, an adaptation, and parent and child
 * links added one at a time while the model is built. format writes "adaptationId#release#id",
 * which MetaModel.parse splits back. The root check goes to the global MetaModel. UI attributes
 * are created on first request.
 */
package com.nokia.oss.mofmet.metaif.cm.impl;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.common.impl.AbstractModelElement;
import com.nokia.oss.mofmet.metaif.ui.UIAttributes;
import com.nokia.oss.mofmet.metaif.ui.impl.UIAttributesImpl;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassDefImpl extends AbstractModelElement implements ClassDef {

    /**
     * Must stay the same as the "#" that MetaModel.parse splits on, or formatted names no longer
     * read back.
     */
    public static final String FORMAT_DELIMITER = "#";

    private Adaptation adaptation;

    /**
     * A HashSet, so adding the same ClassDef twice (by equals) keeps one entry, and list order
     * from the getters is not fixed.
     */
    private Set<ClassDef> childClasses = new HashSet<>();

    private Set<ClassDef> parentClasses = new HashSet<>();
    private UIAttributes uiAttributes;

    public ClassDefImpl(final ModelElementKey key, Type type) {
        super(key);
        // Rejecting null here means getType never returns null and isTypeOf always has a value to
        // compare against.
        if (type == null) {
            throw new IllegalArgumentException("Invalid Type argument");
        }
        this.type = type;
    }

    public ClassDefImpl(final ModelElementKey key, Type type, boolean isDynamic) {
        this(key, type);
        // isDynamic is read only by toString in this class.
        this.isDynamic = isDynamic;
    }

    /* common getters */

    @Override
    public Adaptation getAdaptation() {
        return adaptation;
    }

    @Override
    public String getObjectClassAbbreviation() {
        return getModelElementKey().getId();
    }

    @Override
    public List<ClassDef> getPossibleChildClasses() {
        // Returns a read-only snapshot; children added later do not show up in a list already
        // returned.
        return Collections.unmodifiableList(new ArrayList<>(childClasses));
    }

    @Override
    public List<ClassDef> getPossibleParentClasses() {
        return Collections.unmodifiableList(new ArrayList<>(parentClasses));
    }

    /**
     * Return default UI Attributes for the given {@code ClassDefImpl}.
     */
    @Override
    public UIAttributes getUIAttributes() {
        // Two threads may each build a UIAttributesImpl, but only the first one is stored, and
        // every caller gets the stored one.
        if (uiAttributes == null) {
            UIAttributes tempUIAttributes = new UIAttributesImpl(this);
            synchronized (this) {
                if (uiAttributes == null) {
                    uiAttributes = tempUIAttributes;
                }
            }
        }
        return uiAttributes;
    }

    @Override
    public boolean isPossibleRootClass() throws MetadataAccessException {
        // Uses the global default MetaModel, not any instance this object came from; contains
        // compares by equals, and MetadataAccessException from the lookup passes to the caller.
        List<ClassDef> roots = MetaModel.getDefault().getRootClasses();
        return roots.contains(this);
    }

    /* setters for datamodel synchronization */

    public void setAdaptation(Adaptation adaptation) {
        this.adaptation = adaptation;
    }

    /**
     * Adds only this side of the link; the caller must also call addChild on the parent to keep
     * both directions in step.
     */
    public void addParent(ClassDef classDef) {
        parentClasses.add(classDef);
    }

    public void addChild(ClassDef classDef) {
        childClasses.add(classDef);
    }

    private Type type;

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public boolean isTypeOf(Type type) {
        // Null is rejected with an exception rather than answered with false.
        if (type == null) {
            throw new IllegalArgumentException("Invalid Type argument");
        }
        return this.type == type;
    }

    @Override
    public String format() {
        // setAdaptation must have run first, or adaptation is null and this throws
        // NullPointerException. Example: adaptation "core", release "1.0", id "MR" gives
        // "core#1.0#MR".
        return adaptation.getId() + FORMAT_DELIMITER + adaptation.getRelease() + FORMAT_DELIMITER + getId();
    }

    @Override
    public String getAdaptationId() {
        return getModelElementKey().getAdaptationId();
    }

    private boolean isDynamic = false;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[Name=");
        // Reads the key's own adaptation id and release, not those of the adaptation object that
        // format uses.
        builder.append(myKey.getId());
        builder.append(", AdaptationId=");
        builder.append(myKey.getAdaptationId());
        builder.append(", Release=");
        builder.append(myKey.getAdaptationRelease());
        builder.append(", Type=");
        builder.append(type);
        builder.append(", isDynamic=");
        builder.append(isDynamic);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean isLeaf() {
        // True when no child was ever added; parents do not affect it.
        return childClasses.size() == 0;
    }

}
