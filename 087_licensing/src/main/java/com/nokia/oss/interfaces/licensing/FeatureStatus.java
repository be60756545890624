package com.nokia.oss.interfaces.licensing;

import java.io.Serializable;

/**
 * Capacity licensing overview data.
 */
public class FeatureStatus implements Serializable {
	/**
	 * Public and fixed at 1. If it is changed, instances serialized with the old value fail to
	 * deserialize at a peer that has the new one.
	 */
	public static final long serialVersionUID = 1L;

	/** Unlimited capacity indication. */
	private static final long CAPACITY_UNLIMITED = -1L;

	/** Feature capacity. Unlimited capacity must be indicated by value -1. */
	private long capacity = CAPACITY_UNLIMITED;

	/** Feature code. */
	private long featureCode;

	/** Feature name. */
	private String featureName;

	/** Feature validity. True, if feature is licensed. */
	private boolean valid;

	/**
	 * Default constructor.
	 */
	public FeatureStatus() {
		super();
	}

	/**
	 * Returns -1 for unlimited capacity. A new instance reports -1 until setCapacity is called.
	 */
	public long getCapacity() {
		return capacity;
	}

	public long getFeatureCode() {
		return featureCode;
	}

	public String getFeatureName() {
		return featureName;
	}

	public boolean isValid() {
		return valid;
	}

	public void setCapacity(final long pCapacity) {
		this.capacity = pCapacity;
	}

	public void setFeatureCode(final long pFeatureCode) {
		featureCode = pFeatureCode;
	}

	public void setFeatureName(final String pFeatureName) {
		featureName = pFeatureName;
	}

	public void setValid(final boolean pValid) {
		this.valid = pValid;
	}


}
