/*
 * Gives the named children of an EMF containment root readable URI fragment segments built from
 * their ids, in place of the default feature-based form. A child that is a BasicNamedItem or
 * NamedDBItem and has a non-null id is written as its id. When n earlier siblings share that id, a
 * ".n" suffix is added. eObjectForURIFragmentSegment reverses this by parsing the suffix and
 * counting same-id siblings in eContents order. Both directions depend on that same iteration
 * order, so a suffixed segment keeps pointing at the same child only while the children ahead of
 * it keep their ids and places. All of the attribute, key, version and clone operations below
 * throw UnsupportedOperationException.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.BasicNamedItem;
import com.nokia.oss.common.CommonPackage;
import com.nokia.oss.common.NamedDBItem;
import com.nokia.oss.common.Root;
import com.nokia.oss.interfaces.commonapi.RootKey;

import java.util.Iterator;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssUnsupportedAttributeException;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RootImpl extends EObjectImpl 
                      implements Root
{
    protected RootImpl()
    {
        super();
    }

    /**
     * Ties the object to the ROOT class literal of the package, which EMF uses for reflective
     * feature lookup on this root.
     */
    protected EClass eStaticClass()
    {
        return CommonPackage.Literals.ROOT;
    }

    public String[] attributeTypeFor(String attributeName) throws IllegalArgumentException
    {
        throw new UnsupportedOperationException();
    }

    public Map getAllPopulatedAttributes()
    {
        throw new UnsupportedOperationException();
    }

    public String[] getAttributeNames()
    {
        throw new UnsupportedOperationException();
    }

    public Object getAttributeValue(String attributeName) throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    public Map getAttributeValues(String[] attributeNames) throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    public String[] getPopulatedAttributeNames()
    {
        throw new UnsupportedOperationException();
    }

    public String[] getSupportedOptionalAttributeNames()
    {
        throw new UnsupportedOperationException();
    }

    public boolean isEnumerationBased(String attributeName) throws IllegalArgumentException
    {
        throw new UnsupportedOperationException();
    }

    public boolean isFullyPopulated()
    {
        throw new UnsupportedOperationException();
    }

    public boolean isPopulated(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    public Object make(String typeName) throws IllegalArgumentException
    {
        throw new UnsupportedOperationException();
    }

    public void setAttributeValue(String attributeName, Object value) throws IllegalArgumentException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    public void setAttributeValues(Map attributeNamesAndVAluePairs) throws IllegalArgumentException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    public void unpopulateAllAttributes()
    {
        throw new UnsupportedOperationException();
    }

    public void unpopulateAttribute(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Overrides Object.clone, so cloning a root fails with UnsupportedOperationException instead
     * of making a shallow copy.
     */
    @Override
    public Object clone()
    {
        throw new UnsupportedOperationException();
    }

    public long getLastUpdateVersionNumber()
    {
        throw new UnsupportedOperationException();
    }

    public ManagedEntityKey getManagedEntityKey() throws IllegalStateException
    {
        throw new UnsupportedOperationException();
    }

    public String[] getSettableAttributeNames()
    {
        throw new UnsupportedOperationException();
    }

    public ManagedEntityKey makeManagedEntityKey()
    {
        throw new UnsupportedOperationException();
    }

    public void setLastUpdateVersionNumber(long lastUpdateNumber) throws IllegalArgumentException
    {
        throw new UnsupportedOperationException();
    }

    public void setManagedEntityKey(ManagedEntityKey key) throws IllegalArgumentException
    {
        throw new UnsupportedOperationException();
    }

    public RootKey makeRootKey()
    {
        throw new UnsupportedOperationException();
    }

    public RootKey getRootKey()
    {
        throw new UnsupportedOperationException();
    }

    public void setRootKey(RootKey newRootKey)
    {
        throw new UnsupportedOperationException();
    }

    /*
     * Named items are addressed by their id in URI fragment segments.
     */
    public boolean isNamedItem(Object object)
    {
        // Both types count as named, so the suffix counting below treats a BasicNamedItem and a
        // NamedDBItem with the same id as duplicates of each other.
        return ((object instanceof BasicNamedItem) || (object instanceof NamedDBItem));
    }

    public String getId(Object object)
    {
        // Stays null for an object of neither type, and also for a named item whose id is null.
        String result = null;
        if (object instanceof BasicNamedItem)
        {
            result = ((BasicNamedItem)object).getId();
        }
        else if (object instanceof NamedDBItem)
        {
            result = ((NamedDBItem)object).getId();
        }
        return result;
    }

    @Override
    public String eURIFragmentSegment(EStructuralFeature eStructuralFeature, EObject eObject)
    {
        // Unnamed children, and named ones whose id is null, fall through to the superclass
        // segment.
        if (isNamedItem(eObject))
        {
            String id = getId(eObject);
            if (id != null)
            {
                // Ends as the number of earlier siblings with the same id; siblings after the
                // child are never counted.
                int count = 0;
                for (Iterator i = eContents().iterator(); i.hasNext();)
                {
                    Object otherEObject = i.next();
                    // Identity comparison, so the scan stops at this exact child even when an
                    // earlier sibling is equal to it by equals.
                    if (otherEObject == eObject) 
                    {
                        break;
                    }
                    else if (isNamedItem(otherEObject))  // equals id?
                    {
                        String otherId = getId(otherEObject);
                        if(id.equals(otherId))
                        {
                            ++count;
                        }
                    }
                }
                // Example: for children with ids a, b, a in that order, the first gets "a", the
                // second "b" and the third "a.1".
                return count > 0 ? id + "." + count : id;       
            }
        }
        return super.eURIFragmentSegment(eStructuralFeature, eObject);
    }

    @Override
    public EObject eObjectForURIFragmentSegment(String uriFragmentSegment)
    {
        // An empty segment skips the named lookup. A segment starting with '@' is the superclass's
        // own format and is handed back to it as well.
        if (uriFragmentSegment.length() > 0)
        {
            char firstCharacter = uriFragmentSegment.charAt(0);
            if (firstCharacter != '@')
            {
                // The last dot splits name from count: "a.1" gives name "a" and count 1, while a
                // segment without a dot is all name with count 0.
                int index = uriFragmentSegment.lastIndexOf(".");
                String name = index == -1 ? uriFragmentSegment : uriFragmentSegment.substring(0, index);
                int count = 0;
                if (index != -1)
                {
                    try
                    {
                        count = Integer.parseInt(uriFragmentSegment.substring(index + 1)); 
                    }
                    catch (NumberFormatException e)
                    {
                        // A suffix that is not an integer, as in "x.y", makes the whole segment
                        // the name while count stays 0.
                        name = uriFragmentSegment;
                    }
                }
                for (Iterator i = eContents().iterator(); i.hasNext();)
                {
                    Object object = i.next();
                    if (isNamedItem(object))
                    {
                        String id = getId(object);
                        if (name.equals(id))
                        {
                            // Post-decrement: the match happens after count same-named children
                            // have been skipped, so "a.1" returns the second child with id a.
                            if (count-- == 0)
                            {
                                return (EObject)object;
                            }
                        }
                    }
                }
                // An id that itself ends with a dot and digits is addressed by its own segment.
                for (Iterator i = eContents().iterator(); i.hasNext();)
                {
                    // Example: a child whose id is "r.2" is written unsuffixed. The first pass
                    // reads that as name "r" with count 2 and finds no third child named r, so
                    // only this full-segment comparison reaches the child.
                    Object object = i.next();
                    if (isNamedItem(object) && uriFragmentSegment.equals(getId(object)))
                    {
                        return (EObject)object;
                    }
                }
                // Null when fewer children carry the name than the suffix asks for and no child has
                // the whole segment as its id, or when none do.
                return null;
            }
        }
        // Handles the empty and '@' segments, which are the forms the superclass writes for
        // children that have no usable id.
        return super.eObjectForURIFragmentSegment(uriFragmentSegment);
    }
}
