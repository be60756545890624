/*
 * A fragment linked to one Adaptation that carries a patch level string; ContentFragment extends
 * it and adds nothing.
 */
package com.nokia.oss.common;

import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;

public interface AdaptationFragment extends Fragment, 
											AdaptationFragmentValue {

	public abstract String getPatchLevel();

	public abstract void setPatchLevel(String value);

	public abstract Adaptation getAdaptation();

	public abstract void setAdaptation(Adaptation value);
}
