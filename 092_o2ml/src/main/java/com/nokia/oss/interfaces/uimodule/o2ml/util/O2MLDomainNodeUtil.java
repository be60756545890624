package com.nokia.oss.interfaces.uimodule.o2ml.util;

import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import org.openide.util.Lookup;

/**
 * Helper methods for classes that are integrated into an UI that show O2ML
 * domain nodes.
 */
public abstract class O2MLDomainNodeUtil {

	/**
	 * The mime type used in the data flavors of the transferables we can
	 * create.
	 */
	public static final String SINGLE_O2ML_MIME_TYPE = "o2ml";

	/**
	 * The mime type used in the data flavors of the transferables we can
	 * create.
	 */
	public static final String MULTI_O2ML_MIME_TYPE = "o2ml-multi";

	/**
	 * The parameter name used for class definition in data flavors we can
	 * create.
	 */
	public static final String CLASS_DEF_MIME_PARAMETER = "classdef-id";

	/**
	 * The parameter name used for naming the adaptation in data flavors we can
	 * create.
	 */
	public static final String ADAPTATION_MIME_PARAMETER = "adaptation-id";

	/**
	 * The parameter name used for adaptation release in data flavors we can
	 * create.
	 */
	public static final String RELEASE_MIME_PARAMETER = "adaptation-release";

	/*
	 * The instance
	 */
	private static O2MLDomainNodeUtil theDefaultInstance;

	/*
	 * The lock for the instance
	 */
	private static final Object LOCK = new Object();

	/**
	 * Get the default instance.
	 * 
	 * @return the default instance.
	 */
	public static O2MLDomainNodeUtil getDefault() {
		// Every caller synchronizes on the same LOCK. The lookup therefore runs in at most one
		// thread at a time, and once the field is set, all callers get that one instance.
		synchronized (LOCK) {
			// Only the first successful lookup is cached. An implementation registered in the
			// default lookup after that is never picked up. While nothing is found, the field
			// stays null and each call looks again.
			if (theDefaultInstance == null) {
				// Lookup returns the first registered implementation of this abstract class, or
				// null if none is registered.
				theDefaultInstance = Lookup.getDefault().lookup(O2MLDomainNodeUtil.class);
			}
		}
		// The field is read after the lock is released, but this thread already saw its value
		// inside the block. The result is null when no implementation is registered.
		return theDefaultInstance;
	}

	/**
	 * Check if the data flavors exactly match. This includes checking the MIME
	 * parameter name for value classdef-id, classdef, adaptation-id and
	 * adaptation.
	 * 
	 * @param first
	 *            the first data flavor to check. If null then false is
	 *            returned.
	 * @param second
	 *            the second data flavor to check. If null then false is
	 *            returned.
	 * @return true if the data flavors are the same and hold a classdef id,
	 *         adaptation id and adaptation name.
	 */
	public abstract boolean isSameO2MLFlavor(DataFlavor first, DataFlavor second);

	/**
	 * Create a transferable for the given domain node.
	 * 
	 * @param node
	 *            for which a transferable is needed. The
	 *            {@link Object#toString()} method is used to provide the data
	 *            for the plain text.
	 * @return a transferable for the given domain node. Never null. The
	 *         transferable have a data flavour with mime-type data flavor and
	 *         the parameters
	 *         {@value #CLASS_DEF_MIME_PARAMETER}=node.getClassDefId(),
	 *         {@value #ADAPTATION_MIME_PARAMETER}=node.getAdaptationId() and
	 *         {@value #RELEASE_MIME_PARAMETER}=node.getAdaptationRelease(). The
	 *         data has the mime-type text/plain; charset=utf-8.
	 */
	public abstract Transferable getTransferable(O2MLDomainNodeIF node);

	/**
	 * Create a transferable for the given domain nodes.
	 * 
	 * @param nodes
	 *            for which a transferable is needed. The
	 *            {@link Object#toString()} method is used to provide the data
	 *            for the plain text.
	 * @return a transferable for the given domain nodes. Never null. The
	 *         transferable have a data flavor with mime-type data flavor and
	 *         the parameters
	 *         {@value #CLASS_DEF_MIME_PARAMETER}=node.getClassDefId(),
	 *         {@value #ADAPTATION_MIME_PARAMETER}=node.getAdaptationId() and
	 *         {@value #RELEASE_MIME_PARAMETER}=node.getAdaptationRelease() of
	 *         the first node given. The data has the mime-type text/plain;
	 *         charset=utf-8.
	 */
	public abstract Transferable getTransferable(O2MLDomainNodeIF[] nodes);

	/**
	 * Method for creating the default data flavor which is equal to the one
	 * returned from
	 * {@link #getTransferable(O2MLDomainNodeIF)}
	 * 
	 * @param adaptationId
	 *            cannot be null
	 * @param releaseId
	 *            cannot be null
	 * @param classDefId
	 *            cannot be null.
	 * @param isMulti
	 *            true if the data flavor represent multiple nodes.
	 * @return the default data flavor for a node represented by the given
	 *         identifiers and multi flag. Never null.
	 */
	public abstract DataFlavor getDataFlavor(String classDefId, String adaptationId, String releaseId,
			boolean isMulti);

}
