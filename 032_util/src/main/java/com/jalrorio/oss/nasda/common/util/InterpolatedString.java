package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a string with dynamic component(s). A dynamically
 * resolvable component of the string is called a <i>variable</i> and it is
 * represented by this class in the form of:
 * <tt>${[<i>prefix</i>:]<i>name</i>}</tt>. Each variable consists of
 * <i>name</i> and optional <i>prefix</i> classifying the variable. The
 * inclusion of <i>prefix</i> helps to organize variables as distinct
 * containers (namespaces).
 * </p>
 * Because some string constants used by this class clash with variable
 * decorations, the <i>\</i> escape character is used to inject special capture
 * characters into the string.
 */
public final class InterpolatedString implements Serializable {

	/**
	 * A variable referenced within the compound text, consisting of an
	 * optional prefix and a name.
	 */
	public static final class Variable implements Serializable {

		public Variable(final String prefix, final String name) {
			ValidateArgument.notNull(name);
			this.myPrefix = prefix;
			this.myName = name;
		}

		public String getPrefix() {
			return this.myPrefix;
		}

		public String getName() {
			return this.myName;
		}

		public boolean equals(final Object o) {
			return (o == this)
					|| (o instanceof Variable && equalsInstance((Variable) o));
		}

		public int hashCode() {
			int c1 = (this.myPrefix != null ? this.myPrefix.hashCode() : 0);
			int c2 = this.myName.hashCode();
			return c1 * 31 + c2;
		}

		public String toString() {
			int len = 3; // ${}
			if (this.myPrefix != null) {
				len += this.myPrefix.length() + 1;
			}
			len += this.myName.length();
			StringBuffer sb = new StringBuffer(len);
			sb.append(REF_MARKER);
			sb.append(REF_BRACKET_START);
			if (this.myPrefix != null) {
				sb.append(this.myPrefix);
				sb.append(REF_PREFIX_SEP);
			}
			sb.append(this.myName);
			sb.append(REF_BRACKET_END);
			return sb.toString();
		}

		private boolean equalsInstance(final Variable b) {
			return ((this.myPrefix == null) ? (b.myPrefix == null)
					: this.myPrefix.equals(b.myPrefix))
					&& this.myName.equals(b.myName);
		}

		private final String myPrefix;

		private final String myName;

	}

	/** Resolves variable references. */
	public static interface Resolver {

		/** Returns resolved value of the specified variable reference */
		String lookup(Variable variable);

	}

	public InterpolatedString(final String value) {
		ValidateArgument.notNull(value);
		// parse syntax interpolating variables: ${name}
		char[] s = value.toCharArray();
		int len = s.length;
		// The output never exceeds the input, because escapes and references only drop characters.
		char[] t = new char[len];
		List<Ref> refs = new ArrayList<Ref>();
		Set<Variable> vars = new LinkedHashSet<Variable>();
		try {
			int i = 0;
			int k = 0;
			while (i < len) {
				char ch = s[i++];
				// A trailing backslash reads past the end; that is reported below as an unexpected
				// end of string.
				if (ch == '\\') { // escape character
					// (e.g. store next character as-is)
					ch = s[i++];
				} else if (ch == REF_MARKER && i < len
						&& s[i] == REF_BRACKET_START) {
					i++;
					int nameStart = i;
					// first segment may be prefix if terminated by ':' or name
					// otherwise
					String prefix = null;
					// parseName requires a letter first and stops at the first non-identifier
					// character, such as ':', '.' or '}'.
					i = parseName(s, i);
					ch = s[i++];
					if (ch == REF_PREFIX_SEP) { // prefixed variable
						// For example, "${env:HOME}" yields the prefix "env" and the name "HOME".
						prefix = new String(s, nameStart, i - nameStart - 1);
						nameStart = i;
						i = parseName(s, i);
						ch = s[i++];
					}
					// Dotted segments stay in the name: "${p:a.b}" has the name "a.b".
					while (ch == '.') { // compound variable name
						i = parseName(s, i);
						ch = s[i++];
					}
					if (ch != REF_BRACKET_END) {
						throw new IllegalArgumentException(
							"invalid variable reference");
					}
					String name = new String(s, nameStart, i - nameStart - 1);
					// add new variable
					Variable v = new Variable(prefix, name);
					// vars keeps each distinct variable once, in order of first appearance, while
					// refs keeps every occurrence.
					vars.add(v);
					// set new reference
					refs.add(new Ref(k, v));
					continue;
				}
				t[k++] = ch;
			}
			// text
			if (k > 0) {
				this.myText = new char[k];
				System.arraycopy(t, 0, this.myText, 0, k);
			} else {
				this.myText = EMPTY_TEXT;
			}
			// references
			int refCnt = refs.size();
			if (refCnt > 0) {
				this.myRefs = refs.toArray(new Ref[refCnt]);
				this.myVars = Collections.unmodifiableCollection(new ArrayList<Variable>(vars));
			} else {
				this.myRefs = null;
				this.myVars = Collections.emptyList();
			}
		} catch (IndexOutOfBoundsException e) {
			throw new IllegalArgumentException("unexpected end of string");
		}
	}

	public Collection<Variable> getVariables() {
		return this.myVars;
	}

	/**
	 * Indicates whether this instance contains any variable.
	 * 
	 * @return <tt>true</tt> if this instance contains variable(s),
	 *         <tt>false</tt> if it represents constant text value
	 */
	public boolean hasVariables() {
		return !this.myVars.isEmpty();
	}

	public Variable getVariable() {
		// Only a string that is exactly one reference with no literal text counts as a single
		// variable.
		if (this.myRefs != null && this.myRefs.length == 1 && this.myText.length == 0) {
			return this.myRefs[0].variable;
		}
		return null;
	}

	public boolean equals(final Object o) {
		return (o == this)
				|| (o instanceof InterpolatedString && equalsInstance((InterpolatedString) o));
	}

	public int hashCode() {
		int h = 0;
		for (int i = 0; i < this.myText.length; i++) {
			h = 31 * h + this.myText[i];
		}
		if (this.myRefs != null) {
			h += Arrays.asList(this.myRefs).hashCode();
		}
		return h;
	}

	/**
	 * Returns the text with each variable written in its
	 * <tt>${prefix:name}</tt> form. Escape characters are not restored.
	 */
	public String toString() {
		return toString(REF_RESOLVER);
	}

	public String toString(final Resolver resolver) {
		if (this.myVars.isEmpty()) {
			return new String(this.myText);
		}
		Variable var = getVariable();
		if (var != null) {
			// The lookup result is returned as-is, without the unresolved check below.
			return resolver.lookup(var);
		}
		// All variables are resolved first, so every missing one is reported together.
		Map<Variable,String> valueByVariable = new HashMap<Variable, String>(this.myVars.size() * 2);
		Collection<Variable> unresolvedVars = null;
		for (Variable v : this.myVars) {
			String value = resolver.lookup(v);
			if (value != null) {
				valueByVariable.put(v, value);
			} else {
				if (unresolvedVars == null) {
					unresolvedVars = new ArrayList<Variable>();
				}
				unresolvedVars.add(v);
			}
		}
		if (unresolvedVars != null) {
			throw new IllegalArgumentException("unresolved reference(s): "
				+ Stringifier.valueOf(unresolvedVars));
		}
		return toString(valueByVariable);
	}

	public String toString(final Map<InterpolatedString.Variable, String> valueByVariable) {
		if (this.myRefs == null) {
			return new String(this.myText);
		}
		StringBuffer sb = new StringBuffer(this.myText.length + 50);
		int offset = 0;
		for (int i = 0; i < this.myRefs.length; i++) {
			Ref ref = this.myRefs[i];
			int len = ref.pos - offset;
			if (len > 0) {
				sb.append(this.myText, offset, len);
				offset = ref.pos;
			}
			String value = valueByVariable.get(ref.variable);
			if (value == null) {
				// A variable absent from the map makes the whole result null rather than partial
				// text.
				return null;
			}
			sb.append(value);
		}
		int len = this.myText.length - offset;
		if (len > 0) {
			sb.append(this.myText, offset, len);
		}
		return sb.toString();
	}

	private final static class Ref implements Serializable {

		Ref(final int pos, final Variable variable) {
			this.pos = pos;
			this.variable = variable;
		}

		public boolean equals(final Object o) {
			return (o == this)
					|| (o instanceof Ref && equalsInstance((Ref) o));
		}

		public int hashCode() {
			return this.pos * 31 + this.variable.hashCode();
		}

		public String toString() {
			Stringifier s = new Stringifier();
			s.add(this.pos);
			s.add(this.variable);
			return s.toString();
		}

		private boolean equalsInstance(final Ref b) {
			return (this.pos == b.pos) && this.variable.equals(b.variable);
		}

		int pos;

		Variable variable;

	}

	/**
	 * Starts at index k and returns the index just after the last identifier character.
	 */
	private static int parseName(final char[] s, final int k) {
		int i = k + 1;
		char ch = s[k];
		if (!Character.isLetter(ch)) {
			throw new IllegalArgumentException("invalid name");
		}
		while (Character.isUnicodeIdentifierPart(s[i])) {
			i++;
		}
		return i;
	}

	private boolean equalsInstance(final InterpolatedString b) {
		return Arrays.equals(this.myText, b.myText)
				&& ((this.myRefs == null) ? b.myRefs == null
						: Arrays.equals(this.myRefs, b.myRefs));
	}

	private static final long serialVersionUID = 1L;

	private static final char[] EMPTY_TEXT = new char[0];

	private static final char REF_MARKER = '$';

	private static final char REF_BRACKET_START = '{';

	private static final char REF_BRACKET_END = '}';

	private static final char REF_PREFIX_SEP = ':';

	private static final Resolver REF_RESOLVER = new Resolver() {

		public String lookup(final Variable v) {
			// Renders the reference back in its ${prefix:name} form.
			return v.toString();
		}

	};

	private final char[] myText;

	private final Ref[] myRefs;

	private final Collection<Variable> myVars;

}
