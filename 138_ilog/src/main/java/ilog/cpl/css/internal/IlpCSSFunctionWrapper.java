/*
 * Adapts an IlpCSSFunction to the CSS engine's conversion-function interface. The name, delimiters
 * and token handling are forwarded unchanged. call() maps the engine's object model to a
 * representation object and attribute, then invokes the wrapped function with the context and the
 * view fixed at construction.
 */
package ilog.cpl.css.internal;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.css.function.IlpConvertionFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.views.util.css.IlvCSSModel;

public class IlpCSSFunctionWrapper extends IlpConvertionFunction {
	
	protected IlpCSSFunction function;
	protected IlpGraphicView view;
	
	 
	public IlpCSSFunctionWrapper(IlpContext context,IlpGraphicView view, IlpCSSFunction function){
		super(context);
		this.function = function;
		this.view = view;
	}

	public String getName() {
		return function.getName();
	}

	public String getDelimiters() {
		return function.getDelimiters();
	}
 
	public boolean returnDelimitersAsToken() {
		return function.returnDelimitersAsToken();
	}
	
	public Object call(Object[] arguments, Class propertyType,
			IlvCSSModel contextModel, Object objectModel, Object beansObject,
			Object beansProperty) {
		
		IlpRepresentationObject ro = null;
		IlpAttribute att = null;
		// Types are tested in this order, and an object matching several is handled by the first
		// match. A bare attribute yields no representation object, and the two types that return
		// before reaching an attribute leave it null. An unrecognized model passes both as null.
		if (objectModel instanceof IlpRepresentationObject){
			ro = (IlpRepresentationObject)objectModel;
		}
		else if (objectModel instanceof IlpCSSRepresentationObjectAttribute){
			ro = ((IlpCSSRepresentationObjectAttribute)objectModel).getRepresentationObject();
			att = ((IlpCSSRepresentationObjectAttribute)objectModel).getAttribute();
		}
		else if (objectModel instanceof IlpAttribute){
			att = (IlpAttribute)objectModel;
		}
		else if (objectModel instanceof IlpMutableObjectCustomization){
			ro = ((IlpMutableObjectCustomization)objectModel).getIlpRepresentationObject();
		}
		else if (objectModel instanceof IlpMutableAttributeCustomization){
			ro = ((IlpMutableAttributeCustomization)objectModel).getIlpRepresentationObject();
			att = ((IlpMutableAttributeCustomization)objectModel).getIlpAttribute();
		}
		
		return function.call(arguments, propertyType, getContext(), view, ro, att);
		
	}

}
