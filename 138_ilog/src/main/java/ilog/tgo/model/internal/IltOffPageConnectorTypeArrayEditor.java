package ilog.tgo.model.internal;

import ilog.tgo.model.IltOffPageConnector;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Meta-information editor for {@link IltOffPageConnector Type} variables.
 */
public class IltOffPageConnectorTypeArrayEditor 
  extends IlEnumArrayEditor 
{

	public IltOffPageConnectorTypeArrayEditor() {
	}

	/**
	 * Gets the {@link IltOffPageConnector Type} enumeration info.
	 * 
	 * @see ilog.util.beans.editor.IlEnumArrayEditor#getEnumInfo()
	 */
	@Override
	public IlEnumInfo getEnumInfo() {
		// Shares its metainfo with the single-value off-page connector type editor, so both list
		// the same types.
		return IltOffPageConnector.Type.metainfo;
	}

}
