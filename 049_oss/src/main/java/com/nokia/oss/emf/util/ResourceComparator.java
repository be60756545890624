/*
 * Deep-compares the contents of two EMF resources and throws CompareException at the first
 * difference. Root lists are compared by size, then pairwise by position. Each object pair is
 * checked for class and proxy state; proxies compare by file name and fragment, other objects by
 * every attribute, every reference and their contained objects, recursing through these methods. A
 * set of visited expected objects stops cycles and lasts for the whole life of the instance.
 */
package com.nokia.oss.emf.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;

public class ResourceComparator {

  private final Resource expectedResource;
  private final Resource actualResource;
  /**
   * Never cleared, so a second assertEqual call on the same instance skips objects visited before;
   * an expected object reached twice is compared only the first time, whatever actual object it is
   * paired with later.
   */
  private final Set seenExpected = new HashSet();

  public ResourceComparator(Resource expected, Resource received) {
    expectedResource = expected;
    actualResource = received;
  }

  public void assertEqual() throws CompareException {
    EList expectedContents = expectedResource.getContents();
    EList actualContents = actualResource.getContents();
    assertEquals(expectedContents, actualContents);

  }

  private void assertEquals(EList expectedContents, EList actualContents) throws CompareException {
    int size = expectedContents.size();
    // Order matters: lists of equal size but different order fail at the first mismatched
    // position.
    if (size != actualContents.size()) {
      throw new CompareException("Expected size [" + size + "], actual size ["
          + actualContents.size() + "]");
    }

    for (int i = 0; i < size; i++) {
      EObject firstExpectedElement = (EObject)expectedContents.get(i);
      EObject firstActualElement = (EObject)actualContents.get(i);

      assertEqual(firstExpectedElement, firstActualElement);
    }

  }

  private void assertEqual(EObject expected, EObject actual) throws CompareException {
    if (expected == null) {
      if (actual != null) {
        throw new CompareException("Expected [" + expected + "], actual [" + actual + "]");
      }
      else {
        return;
      }
    }

    if (seenExpected.contains(expected)) {
      // avoid jumping into circular structures => non-termination
      return;
    }
    seenExpected.add(expected);

    if (actual == null) {
      throw new CompareException("Expected [" + expected + "], actual [" + actual + "]");
    }
    // Both objects must share the same EClass instance, not just a class of the same name.
    if (!expected.eClass().equals(actual.eClass())) {
      throw new CompareException("Class of expected object [" + expected.eClass()
          + "], class of actual object [" + actual.eClass() + "]");
    }
    if (expected.eIsProxy() != actual.eIsProxy()) {
      throw new CompareException("Expected isProxy [" + expected.eIsProxy() + "], actual isProxy["
          + actual.eIsProxy() + "]");
    }

    if (expected.eIsProxy()) {
      URI expectedProxyURI = normalizeProxyURI(expected);
      URI actualProxyURI = normalizeProxyURI(actual);
      if (!expectedProxyURI.equals(actualProxyURI)) {
        throw new CompareException("Expected [" + expectedProxyURI + "], actual [" + actualProxyURI
            + "]");
      }
    }
    else {
      // Non-proxies compare all attributes, inherited ones included, before any reference.
      EList attributes = expected.eClass().getEAllAttributes();
      for (Iterator iter = attributes.iterator(); iter.hasNext();) {
        EAttribute attribute = (EAttribute)iter.next();
        assertEqual(attribute, expected, actual);
      }

      // check references also
      EList references = expected.eClass().getEAllReferences();
      for (Iterator iter = references.iterator(); iter.hasNext();) {
        EReference reference = (EReference)iter.next();
        assertEquals(reference, expected, actual);
      }

      // Contained objects were already reached through the containment references above, so the
      // visited set makes this pass return early for them.
      EList expectedContents = expected.eContents();
      EList actualContents = actual.eContents();
      assertEquals(expectedContents, actualContents);
    }

  }

  private void assertEquals(
      EReference reference,
      EObject expected,
      EObject actual
  ) throws CompareException {
    if (!reference.isMany()) {
      // Single-valued references are read without resolving proxies, so an unresolved target is
      // compared as a proxy; many-valued ones use the default eGet, which resolves them.
      EObject expectedValue = (EObject)expected.eGet(reference, false);
      EObject actualValue = (EObject)actual.eGet(reference, false);
      assertEqual(expectedValue, actualValue);
    }
    else {
      EList expectedList = (EList)expected.eGet(reference);
      EList actualList = (EList)actual.eGet(reference);
      assertEquals(expectedList, actualList);
    }

  }

  /**
   * Example: a proxy URI file:/a/b/model.rdb#//T1 becomes model.rdb#//T1, so proxies into
   * same-named files in different folders compare equal. The cast requires an EObjectImpl.
   */
  private URI normalizeProxyURI(EObject expectedValue) {
    EObjectImpl impl = (EObjectImpl)expectedValue;
    URI uri = impl.eProxyURI();
    // keep only the last segment and the fragment of the proxy URI
    return URI.createURI(uri.lastSegment() + "#" + uri.fragment());
  }

  private void assertEqual(EAttribute attribute, EObject expected, EObject actual)
      throws CompareException {
    Object expectedValue = expected.eGet(attribute);
    Object actualValue = actual.eGet(attribute);
    if (expectedValue == null) {
      if (actualValue != null) {
        throwCompareException(expectedValue, actualValue);
      }
    }
    else {
      // Values compare with equals, so many-valued attributes compare as whole lists in order;
      // null matches only null.
      if (!expectedValue.equals(actualValue)) {
        throwCompareException(expectedValue, actualValue);
      }
    }

  }

  private void throwCompareException(Object expectedValue, Object actualValue)
      throws CompareException {
    throw new CompareException("Expected attribute value [" + expectedValue
        + "], actual attribute value [" + actualValue + "]");
  }

}
