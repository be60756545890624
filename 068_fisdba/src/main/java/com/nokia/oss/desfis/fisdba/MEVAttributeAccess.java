/*
 * Declares a serializable way to read one attribute, named by a database attribute key, from a
 * managed entity value.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.ods.odsmet.DbAttributeKey;

import java.io.Serializable;

import javax.oss.ManagedEntityValue;

public interface MEVAttributeAccess extends Serializable {

    public Object getAttributeValue(ManagedEntityValue mev,
            DbAttributeKey attributeKey) throws IllegalArgumentException,
            IllegalStateException;

}
