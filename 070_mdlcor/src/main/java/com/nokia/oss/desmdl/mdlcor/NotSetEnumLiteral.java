/*
 * Enum literal whose value and presentation are both the localized NOT_SET text, loaded from the
 * bundle at class initialization; its id is the constructor's integer kept as a string.
 */
package com.nokia.oss.desmdl.mdlcor;

import com.nokia.oss.ods.odsmet.EnumLiteral;
import com.nokia.oss.ods.odsmet.EnumTypeDef;

import org.openide.util.NbBundle;

public class NotSetEnumLiteral implements EnumLiteral {


	public static final String NOT_SET;
	static {
		NOT_SET = NbBundle.getMessage(NotSetEnumLiteral.class,"NOT_SET");
	}
		
		private final String index;

		public NotSetEnumLiteral(int index) {
			// Kept as a string because GenericEnumeration.Value parses getId back with
			// Integer.parseInt.
			this.index = String.valueOf(index);
		}
		public EnumTypeDef getType(){
			return null;
		}
		public String getValue(){
			return (NOT_SET);
		}
		public String getDescription(){
			return null;
		}
		public String getId(){
			return index;
		}
		public String getPresentation(){
			return NOT_SET;
		}
}
