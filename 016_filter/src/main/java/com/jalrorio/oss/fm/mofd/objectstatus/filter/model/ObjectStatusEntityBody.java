/*
 * Entity body that derives a display name from its filter aspect. getDisplayName reads the
 * aspect's name attribute, stores it in the field that getName returns, and falls back to the last
 * segment of the DN when the name is null or empty.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

public class ObjectStatusEntityBody extends DomainEntityBody {

	private static final long serialVersionUID = -7280465474763484531L;
	/**
	 * Holds the name fetched by the latest getDisplayName call, so getName returns an empty string
	 * until that method has run.
	 */
	private String name = "";

	public ObjectStatusEntityBody(String type, DomainEntityKey key) {
		super(type, key);
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the name if it is set, otherwise the last part of the DN.
	 *
	 * @return String
	 */
	public String getDisplayName() throws EntityDeletedException, AgentException {
		this.name = (String) getAspectAttribute(ObjectStatusFilterAspect.ASPECT_NAME, ObjectStatusFilterAspect.NAME);
		if (isNameEmpty()) {
			String dn = (String) getAspectAttribute(ObjectStatusFilterAspect.ASPECT_NAME, ObjectStatusFilterAspect.DN);
			// Keeps the text after the last slash, so "a/b/c" gives "c"; with no slash,
			// lastIndexOf returns -1 and the whole DN is returned.
			return dn.substring(dn.lastIndexOf('/')+1);
		}
		return this.name;
	}

	private boolean isNameEmpty() {
		return this.name == null || this.name.length() < 1;
	}

	/**
	 * Looks the aspect up by name on this body and reads one attribute value from it.
	 */
	private Object getAspectAttribute(String aspectName, String attribute) throws AgentException, EntityDeletedException {
		Aspect aspect = this.getAspect(aspectName);
		return aspect.getAttributeValue(attribute);
	}
}
