package ilog.cpl.graphic.css.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCustomizableCSSModel;
import ilog.cpl.css.internal.IlpMutableAttributeCustomization;
import ilog.cpl.css.internal.IlpMutableObjectCustomization;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvCSSBeans;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * CSS model exposing the object and attribute styles of a graphic view
 * style manager as a CSS model tree.
 *
 */
public class IlpGraphicViewStylesCSSModel extends IlpObjectCSSModel
		implements IlpCustomizableCSSModel, IlvCSSModel.Tree {
	protected IlpGraphicViewStyleManager styleMgr;
	/**
	 * This is filled on the first getChildrenAsArray call for the root and then reused. Nothing in
	 * this class resets it, so later style contexts are not picked up.
	 */
	protected Object[] rootChildren;

	/**
	 * Constructs a new instance.
	 * @param styleMgr the <code>ilog.cpl.graphic.IlpGraphicViewStyleManager</code> to use with this model
	 * @param context the view <code>IlpViewCSSContext</code>
	 */
	public IlpGraphicViewStylesCSSModel(IlpGraphicViewStyleManager styleMgr,
			                             IlpViewCSSContext context) {
		super(context);
		this.styleMgr = styleMgr;
	}

	/**
	 * @return Returns the root.
	 */
	@Override
	public Object getRoot() {
		// The model itself is the tree root. Its children are the object and attribute
		// customizations.
		return this;
	}

	/**
	 * Compute the children of the root.
	 *
	 * This list is built from the <code>styleContexts</code> of the style manager,
	 * containing informations to build object and attribute customizations.
	 * @return the children.
	 */
	protected Object[] computeRootChildren() {
		ArrayList list = new ArrayList();
		Iterator iter = styleMgr.getStyleContexts().iterator();
		while (iter.hasNext()) {
			ilog.cpl.style.IlpStyleContext context = (ilog.cpl.style.IlpStyleContext) iter.next();

			// Only style types 110 and 120 produce children. Every other style context is ignored.
			switch (context.getStyleType()) {
			// object style
			case 110:
				IlpMutableObjectCustomization customization = ((IlpViewCSSContext) cssContext).getObjectCustomization();
				IlpRepresentationObject object = context.getRepresentationObject();
				// Object styles without a representation object are skipped.
				if (null != object) {
					customization.setIlpRepresentationObject(object);
					// Root children carry no pseudo-classes, so they reflect the base state.
					customization.setPseudoClasses(IlpCSSConstants.EMPTY_STRING_ARRAY);
					list.add(customization);
				}
				break;
			// attribute style
			case 120:
				object = context.getRepresentationObject();
				IlpAttribute attribute = context.getAttribute();
				// An attribute style needs both the object and the attribute, or it is skipped.
				if (null != object && attribute != null) {
					IlpMutableAttributeCustomization ac = ((IlpViewCSSContext) cssContext).
							getAttributeCustomization(object, attribute,  IlpCSSConstants.EMPTY_STRING_ARRAY);
					list.add(ac);
				}
				break;
			}
		}
		return list.toArray();
	}

	/**
	 * {@inheritDoc}
     */
	public Object[] getChildrenAsArray(Object obj) {
		// Only the root has children. Customizations are leaves and return null.
		if (obj == this){
			if (rootChildren == null) {
				rootChildren = computeRootChildren();
			}
			return rootChildren;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
     */
	public Object getParent(Object obj) {
		// Every node other than the root hangs directly under the root. The root has no parent.
		if (obj != this)
			return this;
		return null;
	}

	/**
     * Returns the representation object of a customization, or the passed-in
     * object itself if it is not a customization.
     */
	protected Object getObjectFromCustomization(Object obj) {
		// Customizations are unwrapped to their representation object, and anything else passes
		// through unchanged.
		if (obj instanceof IlpMutableObjectCustomization)
			return ((IlpMutableObjectCustomization) obj).getIlpRepresentationObject();
		else if (obj instanceof IlpMutableAttributeCustomization)
				return ((IlpMutableAttributeCustomization) obj).getIlpRepresentationObject();
		return obj;
	}

	/**
     * {@inheritDoc}.
     */
	@Override
	public String getType(Object obj) {
		// Get the object to which this attribute customization is related
		Object superObj = getObjectFromCustomization(obj);
		if (superObj != null)
			return super.getType(superObj);
		return null;
	}

	/**
     * {@inheritDoc}.
     */
	@Override
	public String getCSSclasses(Object obj) {
		IlpAttribute attribute = null;
		if (obj instanceof IlpMutableAttributeCustomization)
			attribute = ((IlpMutableAttributeCustomization) obj).getIlpAttribute();
		// Get the object to which this attribute customization is related
		Object superObj = getObjectFromCustomization(obj);
		// Object customizations leave the attribute null, so only the object's group names are
		// used.
		if (superObj instanceof ilog.cpl.model.IlpRepresentationObject)
			return ilog.cpl.model.internal.IlpModelUtilities.getAttributeGroupNames(((ilog.cpl.model.IlpRepresentationObject) superObj).getAttributeGroup(), attribute);
		else if (superObj instanceof ilog.cpl.model.IlpObject)
			return ilog.cpl.model.internal.IlpModelUtilities.getAttributeGroupNames(((ilog.cpl.model.IlpObject) superObj).getAttributeGroup(), attribute);
		return null;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public String getID(Object obj) {
		// Get the object to which this attribute customization is related
		Object superObj = getObjectFromCustomization(obj);
		if (superObj != null) {
			String result = super.getID(superObj);
			if (result != null && obj instanceof IlpMutableAttributeCustomization) {
				IlpMutableAttributeCustomization attCustom = (IlpMutableAttributeCustomization) obj;
				String attID = attCustom.getIlpAttribute().getName();
				result = result + "/" + attID;
			}
			return result;
		}
		return null;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public String getValue(Object obj, String name) {
		// Get the object to which this attribute customization is related
		Object superObj = getObjectFromCustomization(obj);
		if (superObj != null)
			return super.getValue(superObj, name);
		return null;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public Object getValueAsObject(Object obj, String name) {
		// Get the object to which this attribute customization is related
		Object superObj = getObjectFromCustomization(obj);
		if (superObj != null)
			return super.getValueAsObject(superObj, name);
		return null;
	}

	/**
	 * This makes destStyle hold exactly srcStyle's literals. For example, dest {a,b} and src {b,c}
	 * lead to a being reset and b and c being set, leaving {b,c}. Keys whose notification is
	 * mandatory use the notifying calls, and all others are changed silently.
	 */
	protected void copyStyleValues(IlpStyle destStyle, IlpStyle srcStyle) {
		ilog.cpl.style.internal.IlpStyleManagerInitializer initializer = ilog.cpl.style.internal.IlpStyleManagerInitializer.GetInstance();
		// order:
		// 1- reset the destination keys that the source does not have,
		//    with notification for mandatory keys
		// 2- set(key, value) for all keys of the source,
		//    with notification for mandatory keys
		destStyle.startChangingStyleValues();
		// order 1
		Enumeration destEnum = destStyle.keys();
		if (destEnum != null) {
			while (destEnum.hasMoreElements()) {
				ilog.cpl.style.key.IlpKey key = (ilog.cpl.style.key.IlpKey) destEnum.nextElement();
				// Only keys missing from the source are reset. Shared keys are overwritten in the
				// second pass.
				if (!srcStyle.hasLiteral(key)) {
					if (initializer.isKeyNotificationMandatory(key))
						destStyle.resetLiteral(key);
					else
						destStyle.resetLiteralSilently(key);
				}
			}
		}
		// order 2
		Enumeration srcEnum = srcStyle.keys();
		if (srcEnum != null) {
			while (srcEnum.hasMoreElements()) {
				ilog.cpl.style.key.IlpKey key = (ilog.cpl.style.key.IlpKey) srcEnum.nextElement();
				if (initializer.isKeyNotificationMandatory(key))
					destStyle.setLiteral(key, srcStyle.getLiteral(key));
				else
					destStyle.setLiteralSilently(key, srcStyle.getLiteral(key));
			}
		}
		// This closes the batch opened by startChangingStyleValues, so the two must stay paired.
		destStyle.endChangingStyleValues();
	}

	public void customizeAll(IlvCSSBeans beans) {
		// A null beans argument leaves every style untouched.
		if (beans != null) {
			Object previousObj = null;
			Object previousBean = null;
			// This is the cached root list, so it covers only the style contexts seen at first
			// computation.
			Object[] objects = getChildrenAsArray(this);
			// customize all objects and attributes
			for (int i = 0; i < objects.length; i++) {
				Object obj = objects[i];
				if (obj instanceof IlpMutableObjectCustomization) {
					// Find a style instance value
					ilog.cpl.model.IlpRepresentationObject objectVal = ((IlpMutableObjectCustomization) obj).getIlpRepresentationObject();
					ilog.cpl.style.IlpInstanceStyleContext mapKey = new ilog.cpl.style.IlpInstanceStyleContext(objectVal, null);
					IlpStyle instanceStyle = styleMgr.getExistingStyle(mapKey);
					// Only children that already have an instance style in the manager are
					// recomputed. The rest are left as they are.
					if (instanceStyle != null) {
						// Remove all previous beans styles set on customization
						((IlpMutableObjectCustomization) obj).setStyle(new IlpStyle());
						beans.createBeanAndApplyDeclarations(this, getRoot(), obj, obj, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
						beans.clear(obj);
						// The instance style is rewritten to match the freshly computed
						// customization style, including removal of keys no longer declared.
						copyStyleValues(instanceStyle, ((IlpMutableObjectCustomization) obj).getStyle());
					}
				} else if (obj instanceof IlpMutableAttributeCustomization) {
					// Find a style instance value
					ilog.cpl.model.IlpRepresentationObject objectVal = ((IlpMutableAttributeCustomization) obj).getIlpRepresentationObject();
					ilog.cpl.model.IlpAttribute attributeVal = ((IlpMutableAttributeCustomization) obj).getIlpAttribute();
					ilog.cpl.style.IlpInstanceStyleContext mapKey = new ilog.cpl.style.IlpInstanceStyleContext( objectVal, attributeVal, null);
					IlpStyle instanceStyle = styleMgr.getExistingStyle(mapKey);
					if (instanceStyle != null) {
						// Remove all previous beans styles set on customization
						((IlpMutableAttributeCustomization) obj).setStyle(new IlpStyle());
						beans.createBeanAndApplyDeclarations(this, getRoot(), obj, obj, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
						beans.clear(obj);
						copyStyleValues(instanceStyle, ((IlpMutableAttributeCustomization) obj).getStyle());
					}
				}
			}
		}
	}
}
