package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.RepositoryKey;

/**
 * A repository key held as one string. Keys of every kind built from the same string are equal,
 * so a plain key finds an entry stored under a typed key.
 */
public class RepositoryKeyImpl implements RepositoryKey {

	private static final long serialVersionUID = 1L;

	protected String myKey;

	public RepositoryKeyImpl() {
	}

	public RepositoryKeyImpl(String key) {
		myKey = key;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof RepositoryKeyImpl))
			return false;
		String other = ((RepositoryKeyImpl) obj).myKey;
		return myKey == null ? other == null : myKey.equals(other);
	}

	public int hashCode() {
		return myKey == null ? 0 : myKey.hashCode();
	}

	public String toString() {
		return myKey;
	}
}
