/*
 * A mutable transfer object carrying an adaptation's id, release, description, schema prefix,
 * presentation text and vendor. Its identity rests on id and release alone: equals and hashCode
 * read only those two fields, so two objects that differ only in description or vendor compare
 * equal and hash alike. toString prints a multi-line summary of some of the fields.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.interfaces.commonmetaaccess.AdaptationTO;
import com.nokia.oss.ossj.meta.Equality;

/**
 * This transfer object holds all getter/setter for an adaptation transfer object
 */

public class AdaptationTOImpl implements AdaptationTO {

    private static final long serialVersionUID = 1L;

    private String id;
    private String release;
    private String description;
    private String dbSchemaPrefix;
    private String presentation;
    private String vendor;

    /**
     * Only the two identity fields are set here; the other four stay null until their setters run.
     */
    public AdaptationTOImpl(final String id, final String release) {
        this.id = id;
        this.release = release;
    }

    /**
     * Changing id or release changes hashCode, so an instance changed while held in a hash-based
     * set or map key will no longer be found under its old hash.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRelease(final String value) {
        this.release = value;
    }

    public String getRelease() {
        return release;
    }

    public void setPresentation(final String presentation) {
        this.presentation = presentation;
    }

    public String getPresentation() {
        return presentation;
    }

    public void setVendor(final String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String value) {
        this.description = value;
    }

    public String getDbSchemaPrefix() {
        return dbSchemaPrefix;
    }

    public void setDbSchemaPrefix(final String prefix) {
        dbSchemaPrefix = prefix;
    }

    /************************************************
     * Provide an implementation of equals(Object)
     *  
     ************************************************/
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // Subclass instances pass this check too; the comparison then goes through id and release
        // only.
        if (obj instanceof AdaptationTOImpl) {
            AdaptationTOImpl other = (AdaptationTOImpl) obj;
            return Equality.equal(this.id, other.id) && Equality.equal(this.release, other.release);
        }
        return false;
    }

    /************************************************
     * Provide an implementation of hashCode()
     *  
     ************************************************/
    @Override
    public int hashCode() {
        // The id hash is scaled by 37 and passed as the seed when folding in the release hash, so
        // both identity fields affect the result, matching the fields equals compares.
        int code = (Equality.hashCode(this.id) * 37);
        code = Equality.hashCode(this.release, code);
        return code;
    }

    @Override
    public String toString() {
        // Each labelled line ends with the platform line separator; vendor and dbSchemaPrefix are
        // not printed, and a null field appears as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append("Adaptation : ");
        sb.append(System.getProperty("line.separator"));
        sb.append("Id : ");
        sb.append(this.getId());
        sb.append(System.getProperty("line.separator"));
        sb.append("Description : ");
        sb.append(this.getDescription());
        sb.append(System.getProperty("line.separator"));
        sb.append("Presentation : ");
        sb.append(this.getPresentation());
        sb.append(System.getProperty("line.separator"));
        sb.append("Release : ");
        sb.append(this.getRelease());
        sb.append(System.getProperty("line.separator"));

        return sb.toString();
    }

}
