/*
 * Common root for relationships that orders them, renders them as text and links each one to its
 * reverse counterpart. Ordering sorts by source class key first and then by name.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

/**
 * The Root of the class hierarchy of relationship.
 */
abstract class RelationshipBase implements Relationship, TextBuffer.Writable {

    private static final long serialVersionUID = 1L;

     @Override
     public int compareTo(Relationship o) {
         // The argument must also be a RelationshipBase, or the cast throws ClassCastException.
         RelationshipBase b = (RelationshipBase) o;
         MOClassKey mocKey = getSourceClassKey();
         MOClassKey bMocKey = b.getSourceClassKey();
         // Identical key references, including both being null, skip straight to the name
         // comparison. A null key sorts before any non-null key.
         if (mocKey != bMocKey) {
             if (mocKey == null) {
                 return -1;
             } else if (bMocKey == null) {
                 return 1;
             } else {
                 int c = mocKey.compareTo(bMocKey);
                 if (c != 0) {
                     return c;
                 }
             }
         }
         return getName().compareTo(b.getName());
     }

    @Override
    public void appendTo(TextBuffer buf) {
        Stringifier s = new Stringifier(Relationship.class);
        MOClassKey mocKey = getSourceClassKey();
        // Relationships without a source class show only their name.
        if (mocKey != null) {
            s.add(mocKey);
        }
        s.add(getName(), false);
        s.appendTo(buf);
    }

    @Override
    public String toString() {
        TextBuffer buf = new TextBuffer(80);
        appendTo(buf);
        return buf.toString();
    }

    abstract RelationshipBase getReverseRelationship();
}
