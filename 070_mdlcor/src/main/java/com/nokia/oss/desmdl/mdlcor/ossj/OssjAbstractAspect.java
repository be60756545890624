package com.nokia.oss.desmdl.mdlcor.ossj;

import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;

import javax.oss.ManagedEntityValue;

/**
 * An abstract subclass of {@link AbstractAspect} representing an MDL Aspect that maps to an
 * OSS/J ManagedEntityValue.
 * <p>
 * Aspects are not instantiated directly by agents but rather are instantiated as necessary by
 * AspectBodys to complete their contents.
 * 
 * 
 */
public abstract class OssjAbstractAspect extends AbstractAspect {

	/**
	 * Constructor used by AspectBodys for the case when the model needs more attributes than
	 * available when the Aspect was instantiated.
	 * 
	 * @param entityBody concrete entity body mapped to the same entity for which the aspect is
	 *        desired
	 */
	protected OssjAbstractAspect(final String aspectId, final OssjDomainEntityBody entityBody) {
		// The aspect starts at the version of the body's ManagedEntityValue. Both the body and its
		// value must be non-null here.
		super(aspectId, entityBody, entityBody.getManagedEntityValue().getLastUpdateVersionNumber());
	}

	/**
	 * The clone constructor is used by subclasses of OssjAbstractAspect to (shallow) clone their
	 * contents.
	 * 
	 * @param source concrete aspect mapped to the same entity for which the aspect is desired
	 */
	protected OssjAbstractAspect(final OssjAbstractAspect source) {
		// The version comes from the body's current ManagedEntityValue, not from the source
		// aspect. The source's body must be an OssjDomainEntityBody.
		this(source.getAspectId(), (OssjDomainEntityBody) source.getEntityBody());
		// A clone is always modifiable, whatever state the source was in.
		setModifiable(true);
	}

	/**
	 * Get the value of a ManagedEntityValue attribute
	 * 
	 * @see com.nokia.oss.desmdl.mdlcor.model.AbstractAspect#getAttributeValue(java.lang.String)
	 */
	@Override
	public Object getAttributeValue(final String attributeName) {
		Object value = null;
		ManagedEntityValue mev = getManagedEntityValue();
		// An unpopulated attribute yields null, the same as a populated attribute whose value is
		// null.
		if (mev.isPopulated(attributeName)) {
			value = mev.getAttributeValue(attributeName);
		}
		return value;
	}

	/**
	 * Get the ManagedEntityValue associated with this Aspect
	 */
	protected ManagedEntityValue getManagedEntityValue() {
		OssjDomainEntityBody body = (OssjDomainEntityBody) getEntityBody();
		return body.getManagedEntityValue();
	}

	/**
	 * Package-private and final, so only this package, for example OssjDomainEntityBody during
	 * version syncing, can move the version.
	 */
	final void setLastAspectVersion(long major) {
		super.setAspectVersion(major);
	}

}
