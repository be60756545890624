package ilog.tgo.model.internal;

import ilog.tgo.model.IltOffPageConnector;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Meta-information editor for {@link IltOffPageConnector Type} variables.
 */
public class IltOffPageConnectorTypeEditor 
  extends IlEnumEditor 
{

	public IltOffPageConnectorTypeEditor() {
	}

	/**
	 * Gets the {@link IltOffPageConnector Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Reads the same off-page connector type metainfo as the matching array editor.
		return IltOffPageConnector.Type.metainfo;
	}

}
