/*
 * Axis value naming a relationship to follow. The name alone defines identity, so two axes with
 * equal names are equal and share a hash.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Axis;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * A navigation axis that follows a named relationship.
 */
public final class RelationshipAxis implements Axis
{
    public RelationshipAxis(String relationshipName)
    {
        // The name is checked with notEmpty before being stored, so equals and hashCode
        // dereference it without a null check.
        ValidateArgument.notEmpty(relationshipName);
        myRelName = relationshipName;
    }

    public String getRelationshipName() {return myRelName;}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof RelationshipAxis && myRelName.equals(((RelationshipAxis) o).myRelName)));
    }

    public int hashCode() {return myRelName.hashCode();}

    public String toString()
    {
        // Prints under the Axis interface name, not under this class.
        Stringifier s = new Stringifier(Axis.class);
        s.add(myRelName, false);
        return s.toString();
    }

    private final String myRelName;
    private static final long serialVersionUID = 1L;
}
