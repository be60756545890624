package ilog.cpl.graph.css.internal;

import ilog.cpl.css.IlpObjectCustomization;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpMutableObjectCustomization;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graph.IlpGraphModel;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.model.IltObject;
import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * An object that contains and manages a CSS context
 * {@link ilog.cpl.css.internal.IlpCSSContext}
 * for a view component whose customization are handled using CSS declarations.
 */
public class IlpGraphViewCSSContext extends IlpViewCSSContext {
    /**
     * Creates a CSS Context that will handle the customization of the specified
     * view component.
     * @param view The graphic view of this context.
     * @param moduleName The module name.
     * @param resourceID The resource identifier.
     */
    protected IlpGraphViewCSSContext(IlpGraphicView view,
                                     String moduleName, String resourceID) {
        super(view, moduleName, resourceID);
    }

    /**
     * The view must be an IlpGraphView, or this cast throws ClassCastException.
     */
    protected IlpInteractorRenderer getInteractorRenderer() {
        return ((IlpGraphView) getView()).getInteractorRenderer();
    }

    /**
     * Created on first use. The module name becomes the root type of the model, which is the type
     * CSS selectors match at the root.
     */
    protected void moduleModelLazyInitialization() {
        moduleModel = new IlpGraphViewConfigurationCSSModel((IlpGraphView) this.view, this.moduleName);
    }

    /**
     * A null graph model yields a null CSS model.
     */
    protected IlpObjectCSSModel createCSSModel(final IlpGraphModel model) {
        if (model != null) {
            return new IlpGraphCSSModel(this, model);
        } else {
            return null;
        }
    }

    /**
     * Passing null clears the object CSS model, because createCSSModel returns null for it.
     */
    public void setModel(IlpGraphModel model) {
        setObjectCSSModel(createCSSModel(model));

    }

    /**
     * Synchronized so that concurrent customizations do not interleave on the shared
     * interpretation and CSS model. Without an interpretation there are no declarations to apply,
     * so the previous customization is returned unchanged.
     */
    public synchronized Object customizeObject(IlpRepresentationObject object,
                                               IlpAttribute attribute,
                                               String[] pseudoClasses,
                                               Object previousCustomizationObject) {
        if (interpretation == null) {
            return previousCustomizationObject;
        }

        IlpObjectCSSModel objectCSSModel = getObjectCSSModel();
        Object rootModel = objectCSSModel.getRoot();
        // The mutable customization for this object and pseudo-classes. It receives the
        // declarations first, whichever branch follows.
        IlpMutableObjectCustomization objectCustomization = getObjectCustomization(object, pseudoClasses);

        // Created the default object Customization using the object object.
        interpretation.createBeanAndApplyDeclarations(objectCSSModel, rootModel, object,
                                                      objectCustomization,
                                                      true,
                                                      pseudoClasses);

        // For an IltObject, the previous customization is reused instead of
        // creating a new bean.
        Object newObjectCustomization = null;
        // Objects without an IlpObject take the else branch, like objects that are not IltObject
        // subclasses.
        if (null != object.getIlpObject() && object.getIlpObject().getIlpClass().isSubClassOf(IltObject.GetIlpClass()) ) {
            Object customization = previousCustomizationObject;
            // A previous value that is not an IlpObjectCustomization is replaced by the mutable
            // customization configured above.
            newObjectCustomization = customization instanceof IlpObjectCustomization ?
                                      customization :
                                      getObjectCustomization(object, pseudoClasses);
        }
        else {
            // Verify that the previous bean has the right class before giving
            // it to createBeanAndApplyDeclarations.
            Object previousBean = null;
            if (verifyBeanClass(objectCSSModel, rootModel, object,
                                pseudoClasses, previousCustomizationObject)) {
                previousBean = previousCustomizationObject;
            }
            newObjectCustomization =
                    interpretation.createBeanAndApplyDeclarations(objectCSSModel, rootModel, object,
                                                                  previousBean,
                                                                  true,
                                                                  pseudoClasses);
        }

        // Attribute selectors are applied only when customizing the whole object (attribute is
        // null), and only if any exist.
        if (attribute == null) {
            if (attributeSelectors != null) {
                customizeObjectAttribute(object, pseudoClasses);
            }
        }
        return newObjectCustomization;
    }

    /**
     * Return <code>true</code> iff the specified <code>object</code> has a
     * class declaration which matches the specified pseudo classes.
     */
    public boolean hasClassDeclaration(IlpRepresentationObject object,
                                       String[] pseudoClasses) {
        // True when the declarations for this object and pseudo-classes give a non-null value to
        // "class".
        IlpObjectCSSModel objectCSSModel = getObjectCSSModel();
        Object rootModel = objectCSSModel.getRoot();
        IlvApplicableDeclarationCollection col =
            interpretation.getDeclarations(objectCSSModel, rootModel, object,
                                           pseudoClasses);
        return col.getDeclarationValue("class") != null;
    }
}
