/*
 * Creates an instance of each model type in this package. The singleton eINSTANCE is built when
 * the interface is initialized, by reflectively calling a static init() on an implementation class
 * named in a string.
 */
package com.nokia.oss.common;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EFactory;

public interface CommonFactory extends EFactory {

	/**
	 * If initOn throws its RuntimeException while the interface is being initialized, the first
	 * code that uses CommonFactory gets an ExceptionInInitializerError instead.
	 */
	public static CommonFactory eINSTANCE = InitHelper.initOn();

	public abstract Adaptation createAdaptation();

	public abstract NamedItem createNamedItem();

	public abstract ContentFragment createContentFragment();

	public abstract AdaptationFragment createAdaptationFragment();

	public abstract Root createRoot();

	public abstract Fragment createFragment();

	public abstract NamedDBItem createNamedDBItem();

	public abstract AdaptationDependency createAdaptationDependency();

	public abstract AnnotationElementDef createAnnotationElementDef();

	public abstract AnnotationTypeDef createAnnotationTypeDef();
	
	public abstract AnnotationElement createAnnotationElement();

	public abstract Annotation createAnnotation();

	public abstract BasicNamedItem createBasicNamedItem();
	
	public abstract Annotatable createAnnotatable();

	public abstract CommonPackage getCommonPackage();

	static class InitHelper {
		private static CommonFactory initOn() {
			String className = "com.nokia.oss.common.impl.CommonFactoryImpl";

			try {
				// The class is loaded by name, so the implementation does not have to be known at
				// compile time. A failure to load it, find init, invoke it or cast the result is
				// caught and wrapped with the class name.
				Class ourClass = Class.forName(className);

				// A null parameter-type array selects the init() overload that takes no arguments.
				// Invoking it with a null target works only because init is static.
				Method init = ourClass.getMethod("init", null);
				Object theFactory = init.invoke(null, null);
				return (CommonFactory) theFactory;
			} catch (Exception e) {
				throw new RuntimeException(
						"Cannot invoke static init() on class "
								+ className, e);
			}
		}
	}

}
