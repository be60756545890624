/*
 * Checks that two XML documents have the same element tree, and throws a CompareException
 * describing the first difference it finds. The File overload parses both files and then hands the
 * two DOMs to the Document overload. That overload starts the recursive node check at the two root
 * elements. Each node is checked by name, then by namespace, then by its attributes position by
 * position, and then by its element children, which are compared recursively in document order.
 * Every mismatch goes through compareException, which builds one message format of the form
 * "Expected X [a], Actual X [b]".
 */
package com.nokia.oss.emf.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLComparator {

	/**
	 * Both files are parsed before any comparison starts, so an unreadable or malformed file fails
	 * with a CompareException before any node is looked at.
	 */
	public static void compare(File theOriginalFile, File theComparisonFile) throws CompareException {
		Document theOriginalDOM = getDOM(theOriginalFile);
		Document theComparisonDOM = getDOM(theComparisonFile);
		compare(theOriginalDOM, theComparisonDOM);
	}
	
	public static void compare(Document theOriginalDOM, Document theComparisonDOM) throws CompareException {
	
		Node theExpectedRootNode = theOriginalDOM.getDocumentElement();
		Node theActualRootNode = theComparisonDOM.getDocumentElement();
		
		assertEquals(theExpectedRootNode, theActualRootNode);
	}
	
	/**
	 * Checks run in a fixed order: name, namespace, attributes, then children. The first failing
	 * check throws, so later checks and deeper levels are never reached.
	 */
	private static void assertEquals(Node theExpectedNode, Node theActualNode) throws CompareException {
	
		String theExpectedName = theExpectedNode.getNodeName();
		String theActualName = theActualNode.getNodeName();
		assertEquals("NodeName", theExpectedName, theActualName);
		
		String theExpectedNamespace = theExpectedNode.getNamespaceURI();
		String theActualNamespace = theActualNode.getNamespaceURI();
		assertEquals("NamespaceUri of node " + theExpectedName, theExpectedNamespace, theActualNamespace);

		NamedNodeMap theExpectedAttributes = theExpectedNode.getAttributes();
		NamedNodeMap theActualAttributes = theActualNode.getAttributes();
		assertEquals(theExpectedName, theExpectedAttributes, theActualAttributes);

		NodeList theExpectedChildren = theExpectedNode.getChildNodes();
		NodeList theActualChildren = theActualNode.getChildNodes();

		// Only element nodes are kept, so text, whitespace, comments and processing instructions
		// are ignored. Differences in indentation therefore never count, and neither does text
		// content: <a>1</a> and <a>2</a> compare as equal.
		List theExpectedFilteredChildren = filterTextElements(theExpectedChildren);
		List theActualFilteredChildren = filterTextElements(theActualChildren);

		assertEquals(theExpectedName, theExpectedFilteredChildren, theActualFilteredChildren);
	}
	
	private static List filterTextElements(NodeList theElements) {
		
		List theFilteredElements = new ArrayList();
		for (int i = 0; i < theElements.getLength(); i++) {
			short theType = theElements.item(i).getNodeType();
			if (theType == Node.ELEMENT_NODE) {
				theFilteredElements.add(theElements.item(i));
			}
		}
				
		return theFilteredElements;
	}
	
	private static void assertEquals(String theParentName, List theExpectedChildren, List theActualChildren) throws CompareException {
	
		// The counts are checked before the loop so that indexing the actual list can't go out of
		// range. For example, 3 expected children against 2 actual ones throws "Expected Length of
		// Children for Node x [3], Actual Length of Children for Node x [2]".
		assertLengthIsEqual("Length of Children for Node " + theParentName, theExpectedChildren.size(), theActualChildren.size());
		for (int i = 0; i < theExpectedChildren.size(); i++) {
			Node theExpectedChild = (Node) theExpectedChildren.get(i);
			Node theActualChild = (Node) theActualChildren.get(i);
			assertEquals(theExpectedChild, theActualChild);
		}
	}
	
	private static void assertEquals(String theParentName, NamedNodeMap theExpectedAttributes, NamedNodeMap theActualAttributes) throws CompareException {
		
		// Attributes are paired by their index in each map rather than looked up by name, so the
		// outcome depends on the order in which each map reports them.
		assertLengthIsEqual("Length of Attributes for Node " + theParentName, theExpectedAttributes.getLength(), theActualAttributes.getLength());
		for (int i = 0; i < theExpectedAttributes.getLength(); i++) {
			Attr theExpectedAttr = (Attr) theExpectedAttributes.item(i);
			Attr theActualAttr = (Attr) theActualAttributes.item(i);
			assertEquals(theParentName, theExpectedAttr, theActualAttr);
		}
	}
	
	private static void assertLengthIsEqual(String theMessage, int theExpectedLength, int theActualLength) throws CompareException {
		if (theExpectedLength != theActualLength) {
			compareException(theMessage, Integer.toString(theExpectedLength), Integer.toString(theActualLength));
		}
	}
	
	private static void assertEquals(String theParentName, Attr theExpectedAttr, Attr theActualAttr) throws CompareException {
		
		assertEquals("Attribute Name of Parent Node " + theParentName, theExpectedAttr.getName(), theActualAttr.getName());
		assertEquals("Attribute Namespace URI of Parent Node " + theParentName, theExpectedAttr.getNamespaceURI(), theActualAttr.getNamespaceURI());
		assertEquals("Attribute Value of Attribute " + theExpectedAttr.getName() + " of Parent Node " + theParentName, theExpectedAttr.getValue(), theActualAttr.getValue());
	}
	
	private static void assertEquals(String theMessage, String theExpectedName, String theActualName) throws CompareException {
		
		// Two nulls count as equal. An expected null against a non-null actual throws here, so the
		// equals call below never runs on a null. A non-null expected against a null actual fails
		// through equals returning false.
		if (theExpectedName == null) {
			if (theActualName == null) {
				return;
			}
			else {
				compareException(theMessage, theExpectedName, theActualName);
			}
		}
	
		if (!theExpectedName.equals(theActualName)) {
			compareException(theMessage, theExpectedName, theActualName);
		}
	}
	
	private static void compareException(String theMessage, String theExpectedString, String theActualString) throws CompareException {
		throw new CompareException("Expected " + theMessage + " [" + theExpectedString + "], Actual " + theMessage + " [" + theActualString + "]");
	}
	
	private static Document getDOM(File theFile) throws FactoryConfigurationError, CompareException {

		try {
			DocumentBuilderFactory theFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			theFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			theFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder theBuilder = theFactory.newDocumentBuilder();
			return theBuilder.parse(theFile);
		} catch (Exception e) {
			// Configuration and parse failures alike are wrapped here, but only their message is
			// kept and the original exception is dropped.
			throw new CompareException(e.getMessage());
		}
	}
}
