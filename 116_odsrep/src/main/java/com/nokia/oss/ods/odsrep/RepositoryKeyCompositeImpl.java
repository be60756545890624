package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsmet.RepositoryKeyComposite;

import java.util.List;

public class RepositoryKeyCompositeImpl extends RepositoryKeyImpl implements
		RepositoryKeyComposite {

	private static final long serialVersionUID = 1L;

	private RepositoryKey[] myKeys;

	/**
	 * Creates an instance with all the keys of the given list.
	 */
	public RepositoryKeyCompositeImpl(List keys) {
		// Every list element must be a RepositoryKey, or toArray throws ArrayStoreException.
		this((RepositoryKey[]) keys.toArray(new RepositoryKey[keys.size()]));
	}

	/**
	 * Creates an instance with all the given keys. The string form joins the
	 * keys with "/".
	 */
	public RepositoryKeyCompositeImpl(RepositoryKey[] keys) {
		// Copied so later changes to the caller's array do not alter this key. The string form is
		// fixed here; for example keys "a" and "b" give "a/b".
		myKeys = new RepositoryKey[keys.length];
		System.arraycopy(keys, 0, myKeys, 0, keys.length);
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < keys.length; i++) {
			if (i > 0)
				buf.append("/");
			buf.append(keys[i].toString());
		}
		myKey = buf.toString();
	}

	/**
	 * Gets the component count.
	 */
	public int size() {
		return myKeys.length;
	}

	/**
	 * Gets the logical keys. The keys are returned in ascending order of their
	 * position; that is, the first element is the first stored key.
	 */
	public RepositoryKey[] getKeys() {
		// Returns a copy so callers cannot change the stored keys.
		RepositoryKey[] result = new RepositoryKey[myKeys.length];
		System.arraycopy(myKeys, 0, result, 0, result.length);
		return result;
	}

	public RepositoryKey getKey(int i) {
		// Out-of-range indexes throw ArrayIndexOutOfBoundsException.
		return myKeys[i];
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		return super.toString();
	}

	public Object clone() {
		return super.clone();
	}

	/**
	 * Compares only the joined string, so one key "a/b" equals the pair "a","b". Never equal to a
	 * plain RepositoryKeyImpl with the same string.
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof RepositoryKeyCompositeImpl))
			return false;
		RepositoryKeyCompositeImpl repKeyImpl = (RepositoryKeyCompositeImpl) obj;
		if (myKey == null)
			return repKeyImpl.myKey == null;
		else
			return myKey.equals(repKeyImpl.myKey);
	}

}
