/*
 * Writes one data source object as SAX events in the addObject format that IlpSAXObjectHandler
 * reads back. The output is the id (with idClass for ids that are not strings), a container flag,
 * the class name, the parent, the link endpoints, the children and each non-transient attribute
 * value. Each relation comes from the data source's child, link or container interface and is
 * written only when that interface exists for the object.
 */
package ilog.cpl.storage.internal;

import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.util.IlpTypeConverter;

import java.util.Collection;
import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes the SAX events that describe the objects of a data source in its
 * XML format.
 */
public class IlpSAXObjectWriter {

	protected IlpTypeConverter typeConverter;
	protected IlpDataSource dataSource;
	protected IlpSAXAttributeValueWriter attributeValueWriter;
	protected IlpIdentifierFactory identifierFactory;

	public IlpSAXObjectWriter(IlpDataSource dataSource, IlpIdentifierFactory identifierFactory) {
		this.dataSource = dataSource;
		this.typeConverter = dataSource.getContext().getTypeConverter();
		// The attribute value writer shares the data source's type converter, so values are
		// written with the same conversions used to read them.
		attributeValueWriter = new IlpSAXAttributeValueWriter(this.typeConverter);
		this.identifierFactory = identifierFactory;
	}

	public void outputAddObject(IlpObject object, ContentHandler handler) throws SAXException {
		AttributesImpl atts = new AttributesImpl();
		Object id = object.getIdentifier();
		if (identifierFactory != null) {
			id = identifierFactory.getIdentifier(id);
		}
		// String ids are written without idClass, matching the reader's String default; an Integer
		// 7, for example, becomes id="7" with idClass="java.lang.Integer".
		if (id instanceof String) {
			atts.addAttribute("", "id", "id", "CDATA", (String) id);
		}
		else {
			atts.addAttribute("", "id", "id", "CDATA", typeConverter.createStringValue((Class) null, id));
			atts.addAttribute("", "idClass", "idClass", "CDATA", id.getClass().getName());
		}

		// The container flag makes the reader treat the object as a container, even if it has no
		// children.
		if (dataSource.getContainerInterface(object) != null) {
			// the object is a container, note it
			atts.addAttribute("", "container", "container", "CDATA", "true");
		}
		handler.startElement("", "addObject", "addObject", atts);

		// output class
		IlpAttributeGroup attributeGroup = object.getIlpClass();
		// The class element is written before any attribute element, because the reader skips
		// attributes that come before class.
		IlpSAXSupport.OutputString("class", attributeGroup.getName(), handler);

		outputParent(object, handler);
		outputLink(object, handler);
		outputChildren(object, handler);

		for (IlpAttribute attribute : attributeGroup.getAttributes()) {
			// Transient attributes are left out of the output.
			if (attribute.isTransient()) {
				continue;
			}
			attributeValueWriter.outputAttributeValue(attribute, object.getAttributeValue(attribute), handler);
		}

		handler.endElement("", "addObject", "addObject");
	}

	/**
	 * A parent element is written only when the object has a child interface and a parent id that
	 * is not null.
	 */
	protected void outputParent(IlpObject object, ContentHandler handler) throws SAXException {
		IlpChild childInterface = dataSource.getChildInterface(object);
		if (childInterface != null) {
			Object parentId = childInterface.getParent(object);
			outputRelationId("parent", parentId, handler);
		}
	}

	protected void outputLink(IlpObject object, ContentHandler handler) throws SAXException {
		IlpLink linkInterface = dataSource.getLinkInterface(object);
		if (linkInterface != null) {
			Object from = linkInterface.getFrom(object);
			Object to = linkInterface.getTo(object);
			// The link element wraps from and to; a null endpoint writes no element.
			handler.startElement("", "link", "link", IlpSAXSerializable.EMPTY_ATTRS);
			outputRelationId("from", from, handler);
			outputRelationId("to", to, handler);
			handler.endElement("", "link", "link");
		}
	}

	protected void outputChildren(IlpObject object, ContentHandler handler) throws SAXException {
		IlpContainer containerInterface = dataSource.getContainerInterface(object);
		if (containerInterface != null) {
			Collection children = containerInterface.getChildren(object);
			// The children element is written even when it is empty, so the reader rebuilds an
			// empty child list.
			handler.startElement("", "children", "children", IlpSAXSerializable.EMPTY_ATTRS);
			for (Iterator iterator = children.iterator(); iterator.hasNext();) {
				outputRelationId("child", iterator.next(), handler);

			}
			handler.endElement("", "children", "children");
		}
	}

	/**
	 * A null id writes nothing. Otherwise the id goes through the identifier factory when there is
	 * one, and ids that are not strings get an idClass attribute.
	 */
	protected void outputRelationId(String tag, Object id, ContentHandler handler) throws SAXException {
		if (id != null) {
			Attributes atts = IlpSAXSerializable.EMPTY_ATTRS;
			if (identifierFactory != null) {
				id = identifierFactory.getIdentifier(id);
			}
			if (!(id instanceof String)) {
				AttributesImpl a = new AttributesImpl();
				a.addAttribute("", "idClass", "idClass", "CDATA", id.getClass().getName());
				atts = a;
			}
			String stringId = typeConverter.createStringValue((Class) null, id);
			handler.startElement("", tag, tag, atts);
			IlpSAXSupport.OutputContent(stringId, handler);
			handler.endElement("", tag, tag);
		}
	}
}
