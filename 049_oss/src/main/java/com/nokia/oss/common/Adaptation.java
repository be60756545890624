/*
 * Declares the model type for an adaptation: string attributes with paired getters and setters,
 * two list features, and one tree definition that can be replaced. It is an EMF object that also
 * holds annotations.
 */
package com.nokia.oss.common;

import com.nokia.oss.common.treesupport.TreeDefinition;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;

import org.eclipse.emf.common.util.EList;

public interface Adaptation extends Annotatable, AdaptationValue {

	
	public abstract String getId();

	public abstract void setId(String value);

	public abstract String getPresentation();

	public abstract void setPresentation(String value);

	public abstract String getRelease();

	public abstract void setRelease(String value);

	public abstract String getVendor();

	public abstract void setVendor(String value);

	public abstract String getDescription();

	public abstract void setDescription(String value);

	public abstract String getDbSchemaPrefix();

	public abstract void setDbSchemaPrefix(String value);

	/**
	 * Returns a raw EMF list. CommonPackage gives this feature the index
	 * ADAPTATION__ADAPTATION_DEPENDENCIES, which is 1 + 6 = 7.
	 */
	public abstract EList getAdaptationDependencies();

	public abstract EList getAnnotationTypeDefs();

	public abstract TreeDefinition getTreeDefinition();

	public abstract void setTreeDefinition(TreeDefinition value);

}
