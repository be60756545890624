package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpUpdateObjectActionEvent;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.util.IlEnumInfo;
import ilog.views.IlvGraphic;
import ilog.views.interactor.IlvEditLabelInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * IltEditLabelInteractor allows to edit label attribute of a TGO object.
 */
public class IltEditLabelInteractor extends IlvEditLabelInteractor {
	/**
	 * Gestures specific to this interactor.
	 */
	public static class Gesture extends IlpGesture {
		/**
		 * Sent when a label changes.
		 */
		public static Gesture LABEL_CHANGED;
		
		/**
		 * Meta information.
		 */
		public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);	
	}

	/**
	 * Resolved in accept from the attribute group of the object under the pointer, and null until
	 * then.
	 */
	private IlpAttribute labelAttribute;
	private String labelAttributeName;
	
	/**
	 * Returns the attribute the label is bound to.
	 * @return the attribute the label is bound to.
	 */
	public IlpAttribute getLabelAttribute() {
		// Defaults to the name attribute when nothing has been resolved yet.
		return labelAttribute != null ? labelAttribute : IltObject.NameAttribute;
	}

	/**
	 * Sets the name of the attribute the label is bound to.
	 * @param labelAttributeName the labelAttributeName to set
	 */
	public void setLabelAttributeName(String labelAttributeName) {
		this.labelAttributeName = labelAttributeName;
	}

	/**
	 * Returns the label attribute name.
	 * @return the the label attribute name.
	 */
	public String getLabelAttributeName() {
		// When no name was set, the name comes from the resolved attribute.
		if (labelAttributeName == null) {
			return labelAttribute.getName();
		} else {
			return labelAttributeName; 
		}
	}

	/**
	 * Sends LABEL_CHANGED with a one-entry map from the attribute last resolved by accept to the
	 * new text. Nothing happens when no action is registered or it is disabled.
	 */
	public void updateLabel(IlpViewsViewInteractor interactor, IlpGraphic graphic, String label) {
		Action a = interactor.getGestureAction(Gesture.LABEL_CHANGED);
		if (a != null && a.isEnabled()) {
			IlpUpdateObjectActionEvent e = new IlpUpdateObjectActionEvent(
					new IlpDefaultObjectInteractionContext(graphic.getView(), graphic),
					0);
			Map map = new HashMap();
			map.put(labelAttribute, label);
			e.setNewValues(map);
			a.actionPerformed(e);
		}
	}

	/**
	 * Test if this interactor is eligible to start an interaction on the
	 * given graphic object.
	 * @param obj The object on which the pointer is located.
	 * @return True if an interaction can start.
	 */
	protected boolean accept(IlvGraphic obj) {
		IltcCompositeGraphic g = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(obj);
		if (g != null) {
			IlpAttributeValueHolder ao = g.getRepresentationObject();
			// The attribute is looked up again on every accept, so it follows the attribute group
			// of the current object.
			if (ao != null && labelAttributeName != null) {
				labelAttribute = ao.getAttributeGroup().getAttribute(labelAttributeName);
			}
		}
		// An interaction starts only once a label attribute has been resolved.
		return labelAttribute != null && super.accept(obj);
	}	
	
	/**
	 * Create a new instance of this interactor for a given attribute.
	 * @param labelAttributeName label attribute name.
	 */
	public IltEditLabelInteractor(String labelAttributeName) {
		// Stays active after each edit and only edits labels of existing objects, never creating
		// new ones.
		this.setPermanent(true);
		this.setCreationAllowed(false);
		// reading metainfo forces initialization of the Gesture constants
		boolean gesturesLoaded = Gesture.metainfo != null;
		this.labelAttributeName = labelAttributeName;
	}
	
	/**
	 * Create a new instance of this interactor for a given attribute.
	 * @param labelAttribute label attribute.
	 */
	public IltEditLabelInteractor(IlpAttribute labelAttribute) {
		// Only the name is kept. The attribute itself is resolved per object in accept.
		this(labelAttribute.getName());
	}

	/**
	 * Create a new instance of this interactor for the {@link ilog.tgo.model.IltObject#NameAttribute} attribute as the label attribute.
	 */
	public IltEditLabelInteractor() {
		this(IltObject.NameAttribute.getName());
	}
	
}
