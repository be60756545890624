/*
 * Abstracts the creation of IlpGraphicRendererContext objects from a graphic view, a
 * representation object, an attribute reference and four state flags.
 */
package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

public interface IlpGraphicRendererContextFactory {
	/**
	 * DEFAULT passes every argument unchanged, and in the same order, to the
	 * IlpGraphicRendererContext constructor.
	 */
	public static IlpGraphicRendererContextFactory DEFAULT = new IlpGraphicRendererContextFactory(){
		public IlpGraphicRendererContext create(
				IlpGraphicView graphicView,
				IlpRepresentationObject object,
				IlpAttribute attributeRef,
				boolean isSelected,
				boolean isOverSelected,
				boolean isOverView,
				boolean isEnabled ) {
			return new IlpGraphicRendererContext(
					graphicView,
					object,
					attributeRef,
					isSelected,
					isOverSelected,
					isOverView,
					isEnabled);
		}};
	IlpGraphicRendererContext create( IlpGraphicView graphicView,
			IlpRepresentationObject object,
			IlpAttribute attributeRef,
			boolean isSelected,
			boolean isOverSelected,
			boolean isOverView,
			boolean isEnabled );
}
