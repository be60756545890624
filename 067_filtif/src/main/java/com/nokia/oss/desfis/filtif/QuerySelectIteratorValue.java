/*
 * Declares a named query that carries a PreferredIterator choice.
 */
package com.nokia.oss.desfis.filtif;

import javax.oss.NamedQueryValue;

public interface QuerySelectIteratorValue extends NamedQueryValue
{
    public PreferredIterator getPreferredIterator();
    public void setPreferredIterator(PreferredIterator preferredIterator);
}
