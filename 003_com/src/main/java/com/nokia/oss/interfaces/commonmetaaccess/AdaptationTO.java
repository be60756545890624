package com.nokia.oss.interfaces.commonmetaaccess;

import java.io.Serializable;

/**
 * Serializable transfer object that describes one adaptation, with getters only. getId is unique
 * within the Meta Component. getDbSchemaPrefix may return null, which means the default namespace,
 * so callers must check it before putting a prefix on table names. getDescription can be short or
 * long, so do not assume a fixed length.
 */
public interface AdaptationTO extends Serializable {

    /**
     * Returns the name that identifies the adaptation uniquely
     * within the Meta Component.
     * @return the adaptation's name
     */
	public abstract String getId();

    /**
     * Returns a suitable presentation string (localized,
     * internationalized) for the adaptation.
     * @return the adaptation's presentation name
     */
	public abstract String getPresentation();

    /**
     * Returns the adaptation's release identifer string.
     * @return the adaptation's release
     */
	public abstract String getRelease();

    /**
     * Returns the adaptation's vendor name string.
     * @return the adaptation's vendor
     */
	public abstract String getVendor();

    /**
     * Returns the adpatation's description. This can be a short
     * or longer string, as suitable for the adaptation.
     * @return the description string
     */
	public abstract String getDescription();

    /**
     *  Returns a string that names the DBMS Table namespace/schema
     *  prefix for typedef data tables belonging
     *  to this adaptation. For example, a string "G2" can
     *  be used to identify a given set of data tables as
     *  "G2.XXX", where all of them have distinct table names,
     *  but if they are accessed without the prefix it is
     *  ambiguous to which they refer. In Oracle RDBMS prefixes
     *  there are usually called "schemas".
     *
     * @return the adaptation's table namespace prefix string,
     * or null for default namespace
     */
	public abstract String getDbSchemaPrefix();

}
