package com.nokia.oss.rulgui.rulcli.util;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads and writes the text of a plain element (such as a rule's description) in a rule's XML.
 */
public final class XMLUtilities {

    private XMLUtilities() {
        // no instances
    }

    /**
     * Returns the text of the first element of that name (in any namespace) in the parsed XML; ""
     * for an empty element and null when the XML has none.
     *
     * @throws SAXException the text is not well-formed XML
     */
    public static String extractElementValue(String element, String xml) throws SAXException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList nodes = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                    .getElementsByTagNameNS("*", element);
            return (nodes.getLength() == 0) ? null : nodes.item(0).getTextContent();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Returns the XML with the text of the first element of that name set to the value. Where the
     * element is missing it is written as the first child of the root element (the place the rule
     * schema gives the description). A null value leaves the element empty.
     */
    public static String updateElementInXML(String element, String value, String xml) {
        String text = (value == null) ? "" : escape(value);
        int[] bounds = findElement(element, xml);
        if (bounds != null) {
            return xml.substring(0, bounds[0]) + "<" + element + ">" + text + "</" + element + ">"
                    + xml.substring(bounds[3]);
        }
        int root = xml.indexOf('<');
        // the XML declaration, comments and processing instructions come before the root element
        while (root != -1 && root + 1 < xml.length() && (xml.charAt(root + 1) == '?' || xml.charAt(root + 1) == '!')) {
            root = xml.indexOf('<', root + 1);
        }
        int rootEnd = (root == -1) ? -1 : xml.indexOf('>', root);
        if (rootEnd == -1 || xml.charAt(rootEnd - 1) == '/') {
            return xml;
        }
        return xml.substring(0, rootEnd + 1) + "\n<" + element + ">" + text + "</" + element + ">"
                + xml.substring(rootEnd + 1);
    }

    /**
     * {start of the start tag, start of the text, end of the text, end of the end tag}, or null.
     */
    private static int[] findElement(String element, String xml) {
        int from = 0;
        while (true) {
            int start = xml.indexOf("<" + element, from);
            if (start == -1) {
                return null;
            }
            int after = start + element.length() + 1;
            if (after < xml.length()) {
                char c = xml.charAt(after);
                if (c == '>') {
                    int close = xml.indexOf("</" + element + ">", after);
                    if (close == -1) {
                        return null;
                    }
                    return new int[] {start, after + 1, close, close + element.length() + 3};
                }
                if (c == '/' && xml.startsWith("/>", after)) {
                    return new int[] {start, after, after, after + 2};
                }
                if (Character.isWhitespace(c)) {
                    int end = xml.indexOf('>', after);
                    if (end == -1) {
                        return null;
                    }
                    if (xml.charAt(end - 1) == '/') {
                        return new int[] {start, end + 1, end + 1, end + 1};
                    }
                    int close = xml.indexOf("</" + element + ">", end);
                    if (close == -1) {
                        return null;
                    }
                    return new int[] {start, end + 1, close, close + element.length() + 3};
                }
            }
            from = after;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
