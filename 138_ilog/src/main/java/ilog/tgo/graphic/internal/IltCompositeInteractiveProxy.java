/*
 * Interactive proxy that lets a composite graphic's label be hit-tested, read, edited and
 * measured. When the view's interactor wraps an IltEditLabelInteractor, getLabel reads that
 * interactor's label attribute and setLabel goes through updateLabel; otherwise both use the
 * business object's name. inside and getLabelBBox first combine the inverse of the zoom
 * transformer with the given transformer. getLabelBBox then unions the Name elements, falls back
 * to measuring a temporary label, and finally to a strip below the whole graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.interactor.IltEditLabelInteractor;
import ilog.tgo.model.IltObject;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * The implementation of the proxy interactor for a composite object.
 */
public class IltCompositeInteractiveProxy
		extends IltcCompositeInteractiveProxy
		implements IlvLabelInterface {

	public IltCompositeInteractiveProxy(IltcCompositeGraphic graphic) {
		super(graphic);
	}

	/**
	 * Overridden to take zoom transformer into account.
	 */
	public boolean inside(IlvRect rect, IlvRect invalidRect, IlvTransformer t) {
		if (super._zoomTransformer != null) {
			// Cloning keeps the stored inverse from being altered by compose, so the next call
			// starts from the same inverse.
			IlvTransformer concatenation = (IlvTransformer) _zoomTransformerInverse.clone();
			if (t != null) {
				concatenation.compose(t);
			}
			t = concatenation;
		}

		// Only the base element's bounding box decides whether the composite lies inside the
		// invalid rectangle.
		return invalidRect.contains(((IltCompositeGraphic) getGraphic()).getBase().getGraphic().boundingBox(t));
	}

	public String getLabel() {
		IltCompositeGraphic cg = (IltCompositeGraphic) getGraphic();
		IltObject obj = IltObject.FromGraphic(cg);

		String label = null;
		if (obj != null) {
			boolean complete = false;
			if (cg.getView() != null) {
				IlpViewInteractor inter = cg.getView().getController().getViewInteractor();
				if (inter instanceof IlpViewsViewInteractor) {
					IlvManagerViewInteractor si = ((IlpViewsViewInteractor) inter).getViewsInteractor();
					if (si instanceof IltEditLabelInteractor) {
						IltEditLabelInteractor eli = (IltEditLabelInteractor) si;
						IlpAttribute attribute = eli.getLabelAttribute();
						if (attribute != null) {
							Object attrValue = cg.getRepresentationObject().getAttributeValue(attribute);
							// An unset attribute gives a null label, which ends up as an empty
							// string; complete is still set, so the object name is not used as a
							// fallback.
							if (attrValue == IlpAttributeValueHolder.VALUE_NOT_SET) {
								label = null;
							} else {
								label = (String) attrValue;
							}
							complete = true;
						}
					}
				}
			}

			if (!complete) {
				label = obj.getName();
			}

			if (label != null) {
				return label;
			}
		}
		return "";
	}

	public void setLabel(String label) {
		IltCompositeGraphic cg = (IltCompositeGraphic) getGraphic();
		IltObject obj = IltObject.FromGraphic(cg);
		if (obj != null) {
			// An empty label is turned into null so that clearing the text clears the name.
			if (label.length() == 0) {
				label = null;
			}
			boolean complete = false;
			if (cg.getView() != null) {
				IlpViewInteractor inter = cg.getView().getController().getViewInteractor();
				if (inter instanceof IlpViewsViewInteractor) {
					IlpViewsViewInteractor vv = (IlpViewsViewInteractor) inter;
					IlvManagerViewInteractor si = vv.getViewsInteractor();
					if (si instanceof IltEditLabelInteractor) {
						IltEditLabelInteractor eli = (IltEditLabelInteractor) si;
						eli.updateLabel(vv, cg, label);
						complete = true;
					}
				}
			}

			if (!complete) {
				obj.setName(label);
				// Recomputing rebuilds the graphic elements so the new name is shown.
				obj.computeGraphic();
			}
		}
	}

	public boolean supportMultiline() {
		return true;
	}

	/** The bounding box of the label. */
	private IlvRect computeLabelBBox(final IlvTransformer t) {
		GetLabelBBoxLambda lambda = new GetLabelBBoxLambda() {

			@Override
			public void apply(IltcGraphicElement element) {
				if (element instanceof IltGraphicElement) {
					IltGraphicElement ge = (IltGraphicElement) element;
					if (ge.getElementName() == IltGraphicElementName.Name) {
						IlvRect nbbox = ge.getGraphic().boundingBox(t);
						// The first Name element's rectangle becomes bbox and later ones are added
						// to it; bbox stays null when there is no Name element.
						if (bbox == null) {
							bbox = nbbox;
						} else {
							bbox.add(nbbox);
						}
					}
				}
			}
		};
		getGraphic().apply(lambda);
		return lambda.bbox;
	}

	public IlvRect getLabelBBox(IlvTransformer t) {

		if (super._zoomTransformer != null) {
			IlvTransformer concatenation = (IlvTransformer) _zoomTransformerInverse.clone();
			if (t != null) {
				concatenation.compose(t);
			}
			t = concatenation;
		}

		IlvRect res = computeLabelBBox(t);
		if (res != null) {
			return res;
		}
		IltObject obj = IltObject.FromGraphic((IltCompositeGraphic) getGraphic());
		if (obj != null) {
			// No label element yet: measure a temporary label, then restore the name.
			res = null;
			String name = obj.getName();
			// The finally block restores the original name and recomputes even if measuring fails,
			// so the dummy text never stays visible.
			try {
				obj.setName("A dummy label");
				obj.computeGraphic();
				res = computeLabelBBox(t);
			} finally {
				obj.setName(name);
				obj.computeGraphic();
			}
			if (res != null) {
				return res;
			}
		}
		res = getGraphic().boundingBoxAllParts(t);
		// Last fallback: a rectangle starting at the bottom of the whole graphic with half its
		// height, e.g. y=10, height=40 gives y=50, height=20.
		res.y += res.height;
		res.height *= 0.5f;
		return res;
	}

	private abstract static class GetLabelBBoxLambda implements IltcApplyToElement {

		/**
		 * Held in a field so the anonymous subclass can accumulate it and computeLabelBBox can
		 * read it after apply returns.
		 */
		IlvRect bbox;
	}
}
