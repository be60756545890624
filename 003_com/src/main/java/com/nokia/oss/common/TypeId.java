/*
 * Defines a closed set of type identifiers, from 0 to 19, as shared TypeId constants, each pairing
 * an int code with a name and literal string. Callers can resolve a constant from its int code,
 * its name or its toString() text, and each lookup returns null when nothing matches. The int
 * codes, the constants, VALUES_ARRAY and the switch in get(int) must stay in step. Deserialization
 * maps each copy back to the shared constant through readResolve, which indexes VALUES_ARRAY by
 * code.
 */
package com.nokia.oss.common;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TypeId extends SerializableRootEnumerator {

	private static final long serialVersionUID = 1L;

	/**
	 * These int codes are compile-time constants, so get(int) can use them directly as case
	 * labels; each code also equals its constant's index in VALUES_ARRAY.
	 */
	public static final int TID_NONE = 0;
	public static final int TID_STRING = 1;
	public static final int TID_SHORT = 2;
	public static final int TID_INT = 3;
	public static final int TID_LONG = 4;
	public static final int TID_OCTET = 5;
	public static final int TID_BOOL = 6;
	public static final int TID_DOUBLE = 7;
	public static final int TID_CHAR = 8;
	public static final int TID_USHORT = 9;
	public static final int TID_UINT = 10;
	public static final int TID_ULONG = 11;
	public static final int TID_DATETIME = 12;
	public static final int TID_INTEGER = 13;
	public static final int TID_DECIMAL = 14;
	public static final int TID_ENCRYPTED_STRING = 15;
	public static final int TID_OBJ_REF = 16;
	public static final int MTID_MODEL_ELEMENT = 17;
	public static final int MTID_CLASS_DEF = 18;
	public static final int MTID_CONTEXT_ELEMENT = 19;
	/**
	 * Every constant passes the same string as both name and literal. Static fields initialise in
	 * textual order, so these must stay above VALUES_ARRAY or the array would hold nulls.
	 */
	public static final TypeId TID_NONE_LITERAL = new TypeId(TID_NONE, "TID_NONE", "TID_NONE");
	public static final TypeId TID_STRING_LITERAL = new TypeId(TID_STRING, "TID_STRING", "TID_STRING");
	public static final TypeId TID_SHORT_LITERAL = new TypeId(TID_SHORT, "TID_SHORT", "TID_SHORT");
	public static final TypeId TID_INT_LITERAL = new TypeId(TID_INT, "TID_INT", "TID_INT");
	public static final TypeId TID_LONG_LITERAL = new TypeId(TID_LONG, "TID_LONG", "TID_LONG");
	public static final TypeId TID_OCTET_LITERAL = new TypeId(TID_OCTET, "TID_OCTET", "TID_OCTET");
	public static final TypeId TID_BOOL_LITERAL = new TypeId(TID_BOOL, "TID_BOOL", "TID_BOOL");
	public static final TypeId TID_DOUBLE_LITERAL = new TypeId(TID_DOUBLE, "TID_DOUBLE", "TID_DOUBLE");
	public static final TypeId TID_CHAR_LITERAL = new TypeId(TID_CHAR, "TID_CHAR", "TID_CHAR");
	public static final TypeId TID_USHORT_LITERAL = new TypeId(TID_USHORT, "TID_USHORT", "TID_USHORT");
	public static final TypeId TID_UINT_LITERAL = new TypeId(TID_UINT, "TID_UINT", "TID_UINT");
	public static final TypeId TID_ULONG_LITERAL = new TypeId(TID_ULONG, "TID_ULONG", "TID_ULONG");
	public static final TypeId TID_DATETIME_LITERAL = new TypeId(TID_DATETIME, "TID_DATETIME", "TID_DATETIME");
	public static final TypeId TID_INTEGER_LITERAL = new TypeId(TID_INTEGER, "TID_INTEGER", "TID_INTEGER");
	public static final TypeId TID_DECIMAL_LITERAL = new TypeId(TID_DECIMAL, "TID_DECIMAL", "TID_DECIMAL");
	public static final TypeId TID_ENCRYPTED_STRING_LITERAL = new TypeId(TID_ENCRYPTED_STRING, "TID_ENCRYPTED_STRING",
	    "TID_ENCRYPTED_STRING");
	public static final TypeId TID_OBJ_REF_LITERAL = new TypeId(TID_OBJ_REF, "TID_OBJ_REF", "TID_OBJ_REF");
	public static final TypeId MTID_MODEL_ELEMENT_LITERAL = new TypeId(MTID_MODEL_ELEMENT, "MTID_MODEL_ELEMENT",
	    "MTID_MODEL_ELEMENT");
	public static final TypeId MTID_CLASS_DEF_LITERAL = new TypeId(MTID_CLASS_DEF, "MTID_CLASS_DEF", "MTID_CLASS_DEF");
	public static final TypeId MTID_CONTEXT_ELEMENT_LITERAL = new TypeId(MTID_CONTEXT_ELEMENT, "MTID_CONTEXT_ELEMENT",
	    "MTID_CONTEXT_ELEMENT");
	/**
	 * Position i must hold the constant whose code is i, because readResolve indexes this array by
	 * code. A new type must be appended at its code's index and given a case in get(int).
	 */
	private static final TypeId[] VALUES_ARRAY = new TypeId[] {
	    TypeId.TID_NONE_LITERAL,
	    TypeId.TID_STRING_LITERAL,
	    TypeId.TID_SHORT_LITERAL,
	    TypeId.TID_INT_LITERAL,
	    TypeId.TID_LONG_LITERAL,
	    TypeId.TID_OCTET_LITERAL,
	    TypeId.TID_BOOL_LITERAL,
	    TypeId.TID_DOUBLE_LITERAL,
	    TypeId.TID_CHAR_LITERAL,
	    TypeId.TID_USHORT_LITERAL,
	    TypeId.TID_UINT_LITERAL,
	    TypeId.TID_ULONG_LITERAL,
	    TypeId.TID_DATETIME_LITERAL,
	    TypeId.TID_INTEGER_LITERAL,
	    TypeId.TID_DECIMAL_LITERAL,
	    TypeId.TID_ENCRYPTED_STRING_LITERAL,
	    TypeId.TID_OBJ_REF_LITERAL,
	    TypeId.MTID_MODEL_ELEMENT_LITERAL,
	    TypeId.MTID_CLASS_DEF_LITERAL,
	    TypeId.MTID_CONTEXT_ELEMENT_LITERAL,
	};
	/**
	 * Arrays.asList wraps the private array without copying it, and unmodifiableList makes any
	 * write through VALUES throw UnsupportedOperationException.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Does a linear scan of every constant in code order and returns the first whose toString()
	 * equals the argument; a string with no match gives null.
	 */
	public static TypeId get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeId result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getName() instead of toString(), scanning the same way and returning null when no
	 * name matches.
	 */
	public static TypeId getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeId result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps a code straight to its constant, so get(7) returns TID_DOUBLE_LITERAL; a value outside
	 * 0 to 19, such as 20 or -1, falls to the default and returns null.
	 */
	public static TypeId get(int value) {
		switch (value) {
		case TID_NONE:
			return TID_NONE_LITERAL;
		case TID_STRING:
			return TID_STRING_LITERAL;
		case TID_SHORT:
			return TID_SHORT_LITERAL;
		case TID_INT:
			return TID_INT_LITERAL;
		case TID_LONG:
			return TID_LONG_LITERAL;
		case TID_OCTET:
			return TID_OCTET_LITERAL;
		case TID_BOOL:
			return TID_BOOL_LITERAL;
		case TID_DOUBLE:
			return TID_DOUBLE_LITERAL;
		case TID_CHAR:
			return TID_CHAR_LITERAL;
		case TID_USHORT:
			return TID_USHORT_LITERAL;
		case TID_UINT:
			return TID_UINT_LITERAL;
		case TID_ULONG:
			return TID_ULONG_LITERAL;
		case TID_DATETIME:
			return TID_DATETIME_LITERAL;
		case TID_INTEGER:
			return TID_INTEGER_LITERAL;
		case TID_DECIMAL:
			return TID_DECIMAL_LITERAL;
		case TID_ENCRYPTED_STRING:
			return TID_ENCRYPTED_STRING_LITERAL;
		case TID_OBJ_REF:
			return TID_OBJ_REF_LITERAL;
		case MTID_MODEL_ELEMENT:
			return MTID_MODEL_ELEMENT_LITERAL;
		case MTID_CLASS_DEF:
			return MTID_CLASS_DEF_LITERAL;
		case MTID_CONTEXT_ELEMENT:
			return MTID_CONTEXT_ELEMENT_LITERAL;
		default:
			return null;
		}
	}

	/**
	 * Private, so the constants above are the only instances created directly; deserialization
	 * makes copies, which readResolve then replaces.
	 */
	private TypeId(int value, String name, String literal) {
		super(value, name, literal);
	}

	/**
	 * Replacing each deserialized copy with the shared constant keeps identity comparisons such as
	 * == valid. A serializableValue outside 0 to 19 would throw ArrayIndexOutOfBoundsException
	 * here.
	 */
	public Object readResolve() {
		// map a deserialized instance back to its shared constant
		return VALUES_ARRAY[this.serializableValue];
	}

}
