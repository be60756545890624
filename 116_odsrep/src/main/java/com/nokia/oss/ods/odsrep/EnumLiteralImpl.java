package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EnumLiteral;
import com.nokia.oss.ods.odsmet.EnumTypeDef;

/**
 * A literal of an enumeration type: its numeric id (held as text), its value, which is also its
 * presentation, and the type that holds it.
 */
public class EnumLiteralImpl implements EnumLiteral {

	private static final long serialVersionUID = 1L;

	private String id;
	private String value;
	private EnumTypeDef type;

	public String getId() {
		return id;
	}

	public void setId(long id) {
		this.id = String.valueOf(id);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public EnumTypeDef getType() {
		return type;
	}

	public void setType(EnumTypeDef type) {
		this.type = type;
	}

	public String getPresentation() {
		return value;
	}

	public String toString() {
		return value;
	}
}
