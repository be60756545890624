/*
 * Builds aspect identifiers and fixed type names for MOF objects. getAspectID joins the latest
 * "core" adaptation's id, its release and the class with '#': id A, release R and class X give
 * "A#R#X". The view type is null.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.mofcli.clisco.util.AspectID;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.common.Adaptation;

public class MofAspectID implements AspectID {

	public MofAspectID ()
	{
		
	}
	@Override
	public String getAspectID(String aspectClass) {
		Adaptation latest_core = MetaModel.getDefault().getLatestAdaptation("core");
		return latest_core.getId() + "#" + latest_core.getRelease() + "#" + aspectClass;
	}

	@Override
	public String getMofType() {
		return "MOFCLI_MofObject";
	}

	@Override
	public String getType() {
		return "MOFCLI_MofObject";
	}

	@Override
	public String getViewType() {
		return null;
	}

}
