package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.ViewIndexGenerator;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemProperties;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.model.IltObject;
import ilog.views.IlvManager;
import ilog.views.IlvRect;

import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class contains the contents that may be copied from a view.
 */
public class ViewContents implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Built once when the class loads; it is null if building the flavor failed.
	 */
	public static final DataFlavor DATA_FLAVOR = createViewFlavor();

	/**
	 * These reserved keys are added by serialize() and kept out of the XML attribute list.
	 */
	private static final String IS_LINK_PROPERTY = "ViewContents.isLink";
	private static final String VIEW_INDEX_PROPERTY = "ViewContents.viewIndex";

	private static final String VIEW_CONTENTS_TAG = "ViewContents";
	private static final String VIEW_ITEMS_TAG = "ViewItems";
	private static final String VIEW_ITEM_TAG = "ViewItem";
	private static final String VIEW_LINK_TAG = "ViewLink";
	private static final String INDEX_ATTRIBUTE = "index";
	private static final String ATTRIBUTE_TAG = "Attribute";
	private static final String NAME_ATTRIBUTE = "name";
	private static final String TYPE_ATTRIBUTE = "type";
	private static final String VALUE_ATTRIBUTE = "value";
	private static final String BACKGROUND_DECORATIONS_TAG = "BackgroundDecorations";

	/**
	 * Sorted so that nodes come before links; deserialize() depends on this to resolve link ends.
	 */
	private ViewItemProperties[] myObjects;
	private byte[] myGraphics;

	/**
	 * These caches are not serialized and are rebuilt on demand.
	 */
	private transient IlvManager myManager;
	private transient IlvRect myBounds;

	/**
	 * Creates a new view contents for the given items and background graphics.
	 * 
	 * @param items
	 *            an array of view items which are part of the view contents.
	 * 
	 * @param manager
	 *            a manager containing the decoration graphics. Should have zero
	 *            cardinal if no decorations are present.
	 */
	public ViewContents(ViewItem[] items, IlvManager manager) throws NotSerializableException {
		myObjects = serialize(items);
		// Nodes sort as 0 and links as 1. Arrays.sort on objects is stable, so order within each
		// group is kept.
		Arrays.sort(myObjects, new ViewItemComparator());
		// An empty manager leaves myGraphics null, which containsBackgroundDecorations() reports
		// as no decorations.
		if (manager.getCardinal() > 0) {
			myGraphics = serialize(manager);
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		try {
			// Errors here are added to the text instead of being thrown.
			for (int i = 0; i < myObjects.length; ++i) {
				buffer.append(myObjects[i].toString());
				buffer.append('\n');
			}
			IlvManager manager = getBackgroundDecorations();
			if (manager != null) {
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				manager.write(output, false);
				buffer.append(output.toString());
			}
		} catch (Exception e) {
			buffer.append(e);
		}
		return buffer.toString();
	}

	public String toXML() {
		String xml = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			DOMImplementation impl = db.getDOMImplementation();
			Document document = impl.createDocument(null, VIEW_CONTENTS_TAG, null);
			Element root = document.getDocumentElement();
			// Sections are added only when present, so empty contents produce a bare root element.
			if (containsViewItems()) {
				viewItemsToXml(root);
			}
			if (containsBackgroundDecorations()) {
				backgroundDecorationsToXml(root);
			}
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			DOMSource source = new DOMSource(document);
			StreamResult streamResult = new StreamResult(bao);
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer serializer = transformerFactory.newTransformer();
			serializer.setOutputProperty(OutputKeys.INDENT, "yes");
			serializer.transform(source, streamResult);
			xml = bao.toString();
		} catch (Exception e) {
			Object[] args = new Object[1];
			args[0] = ExceptionUtilities.getMessage(e);
			String message = NbBundle.getMessage(ViewContents.class, "ViewContents.PasteText", args);
			IllegalStateException ise = new IllegalStateException(message);
			ise.initCause(e);
			throw ise;
		}
		return xml;
	}

	private void backgroundDecorationsToXml(Element root) throws IOException {
		IlvManager manager = getBackgroundDecorations();
		ByteArrayOutputStream bgos = new ByteArrayOutputStream();
		manager.write(bgos, false);
		Document document = root.getOwnerDocument();
		Element bgElement = document.createElement(BACKGROUND_DECORATIONS_TAG);
		root.appendChild(bgElement);
		Node bgNode = document.createTextNode(bgos.toString() + '\n');
		bgElement.appendChild(bgNode);
	}

	private void viewItemsToXml(Element root) {
		Document document = root.getOwnerDocument();
		Element viewItemsElement = document.createElement(VIEW_ITEMS_TAG);
		root.appendChild(viewItemsElement);
		for (int i = 0; i < myObjects.length; ++i) {
			boolean isLink = myObjects[i].getBoolean(IS_LINK_PROPERTY);
			Element viewItemElement = document.createElement(isLink ? VIEW_LINK_TAG : VIEW_ITEM_TAG);
			// The index is the original identifier, not a newly generated one.
			viewItemElement.setAttribute(INDEX_ATTRIBUTE, myObjects[i].getObject(VIEW_INDEX_PROPERTY).toString());
			viewItemsElement.appendChild(viewItemElement);
			Iterator names = myObjects[i].getAttributeNames();
			while (names.hasNext()) {
				String name = (String) names.next();
				// The reserved keys are skipped because they already appear as the element name
				// and the index attribute. Null values are left out.
				if (!name.equals(IS_LINK_PROPERTY) && !name.equals(VIEW_INDEX_PROPERTY)) {
					Object value = myObjects[i].getObject(name);
					if (value != null) {
						Element attributeElement = document.createElement(ATTRIBUTE_TAG);
						attributeElement.setAttribute(NAME_ATTRIBUTE, name);
						attributeElement.setAttribute(TYPE_ATTRIBUTE, value.getClass().getName());
						// Each value is recorded only as its class name and toString() text.
						attributeElement.setAttribute(VALUE_ATTRIBUTE, value.toString());
						viewItemElement.appendChild(attributeElement);
					}
				}
			}
		}
	}

	/**
	 * Determines if this view contents object contains background decorations.
	 * 
	 * @return <code>true</code>if this contents contains decorations;
	 *         <code>false</code> otherwise.
	 */
	public boolean containsBackgroundDecorations() {
		return myGraphics != null;
	}

	/**
	 * Determines if this view contents object contains contents items.
	 * 
	 * @return <code>true</code>if this contents contains items;
	 *         <code>false</code> otherwise.
	 */
	public boolean containsViewItems() {
		return myObjects.length > 0;
	}

	/**
	 * Returns an array of the domain entities contained in the view contents.
	 */
	public DomainEntity[] getEntities() {
		// Items without an entity are skipped, so the result can be shorter than the item count.
		List list = new ArrayList(myObjects.length);
		for (int i = 0; i < myObjects.length; ++i) {
			DomainEntity entity = myObjects[i].getEntity("entity");
			if (entity != null) {
				list.add(entity);
			}
		}
		DomainEntity[] entities = new DomainEntity[list.size()];
		return (DomainEntity[]) list.toArray(entities);
	}

	/**
	 * Returns the items contained in the view contents.
	 * 
	 * @param generator
	 *            the index generator which is used to assign new indices to
	 *            the view items as they are deserialized from the view
	 *            contents.
	 */
	public ViewItem[] getViewItems(ViewIndexGenerator generator) {
		// Maps each old identifier to its new node, for this call only. It is cleared afterwards
		// so no items are kept referenced.
		Map indexMapper = new HashMap();
		ViewItem[] items = new ViewItem[myObjects.length];
		for (int i = 0; i < items.length; ++i) {
			// Every call takes fresh indices from the generator, so pasting twice gives distinct
			// items.
			items[i] = deserialize(generator.nextViewIndex(), myObjects[i], indexMapper);
		}
		indexMapper.clear();
		return items;
	}

	/**
	 * Returns the background decorations of the view contents. <code>null</code>
	 * is returned if no decorations are present.
	 */
	public IlvManager getBackgroundDecorations() {
		// Decoded once and cached; later callers all get the same manager instance.
		if (myGraphics != null && myManager == null) {
			myManager = deserialize(myGraphics);
		}
		return myManager;
	}

	/**
	 * Returns the bounding rectangle that surrounds all the items in this
	 * contents object, including all background decorations.
	 * 
	 * @return The bounding rectangle.
	 */
	public IlvRect getBoundingBox() {
		// Cached after the first call, and null when there are neither items nor decorations.
		// Callers get the cached rectangle itself.
		if (myBounds == null) {
			if (containsViewItems()) myBounds = computeItemBoundingBox();
			if (containsBackgroundDecorations()) {
				IlvRect bounds = getBackgroundDecorations().computeBBox(null);
				if (myBounds == null)
					myBounds = bounds;
				else myBounds.add(bounds);
			}
		}
		return myBounds;
	}

	/**
	 * Computes the bounding rectangle for the items in this contents object.
	 * 
	 * @return The bounding rectangle.
	 */
	private IlvRect computeItemBoundingBox() {
		IlvRect bbox = null;
		for (int i = 0; i < myObjects.length; ++i) {
			IlvRect bounds = computeItemBoundingBox(myObjects[i]);
			if (bounds != null) {
				if (bbox == null)
					bbox = bounds;
				else bbox.add(bounds);
			}
		}
		return bbox;
	}

	/**
	 * Computes the bounding rectangle of the given view item properties.
	 * 
	 * @param object
	 *            the view item properties.
	 */
	private static IlvRect computeItemBoundingBox(ViewItemProperties object) {
		IlvRect bbox = null;
		// A point gives a zero-size rectangle. For example, point (5,7) combined with rectangle
		// (10,10,2,2) gives bounds (5,7,7,5).
		String n = IltObject.PositionAttribute.getName();
		IlpPosition pos = object.getPosition(n);
		if (pos != null) {
			if (pos instanceof IlpPoint) {
				IlpPoint p = (IlpPoint) pos;
				bbox = new IlvRect(p.x, p.y, 0, 0);
			} else if (pos instanceof IlpPolyline) {
				IlpPolyline polyline = (IlpPolyline) pos;
				bbox = (IlvRect) polyline.getBounds2D();
			} else if ((Object) pos instanceof IlpRect) {
				bbox = (IlpRect) (Object) pos;
			} else if ((Object) pos instanceof IlpPolygon) {
				IlpPolygon polygon = (IlpPolygon) (Object) pos;
				bbox = (IlvRect) polygon.getBounds2D();
			}
		}
		return bbox;
	}

	/**
	 * Deserializes the given graphics into a new manager.
	 * 
	 * @param graphics
	 *            the graphics to deserialize.
	 * 
	 * @throws IllegalStateException
	 *             if an error occurs during deserialization.
	 */
	private static IlvManager deserialize(byte[] graphics) throws IllegalStateException {
		IlvManager manager = new IlvManager();
		// Contents-adjusting mode is on while reading; finally turns it off and redraws, even
		// after a failure.
		manager.initReDraws();
		manager.setContentsAdjusting(true);
		try {
			// Classes named in the stream are resolved through this module's loader. Afterwards,
			// finally installs the loader found through Lookup, not the one that was in place
			// before.
			Thread.currentThread().setContextClassLoader(ViewContents.class.getClassLoader());
			ByteArrayInputStream bais = new ByteArrayInputStream(graphics);
			// The manager's initial layer is removed, so it holds only the layers read from the
			// stream.
			manager.removeLayer(0, false);
			manager.read(bais);
		} catch (Exception e) {
			Object[] args = new Object[1];
			args[0] = ExceptionUtilities.getMessage(e);
			String message = NbBundle.getMessage(ViewContents.class, "ViewContents.PasteGraphics", args);
			IllegalStateException ise = new IllegalStateException(message);
			ise.initCause(e);
			throw ise;
		} finally {
			ClassLoader cl = Lookup.getDefault().lookup(ClassLoader.class);
			Thread.currentThread().setContextClassLoader(cl);
			manager.setContentsAdjusting(false);
			manager.reDrawViews();
		}
		return manager;
	}

	/**
	 * Serializes the given items into a new array of property objects.
	 */
	private static ViewItemProperties[] serialize(ViewItem[] items) {
		// Every item also gets the link flag and its original identifier, which the sort and
		// deserialize() rely on.
		ViewItemProperties[] properties = new ViewItemProperties[items.length];
		for (int i = 0; i < properties.length; ++i) {
			properties[i] = new ViewItemProperties();
			items[i].write(properties[i]);
			properties[i].setBoolean(IS_LINK_PROPERTY, items[i] instanceof ViewLink);
			properties[i].setObject(VIEW_INDEX_PROPERTY, items[i].getIdentifier());
		}
		return properties;
	}

	/**
	 * Serializes the manager into a new byte array containing the manager's
	 * decorations.
	 * 
	 * @param manager
	 *            the manager containing the decorations.
	 * 
	 * @throws IllegalStateException
	 *             if an error occurs during serialization.
	 */
	private static byte[] serialize(IlvManager manager) throws IllegalStateException {
		byte[] dump = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			manager.write(baos, false);
			dump = baos.toByteArray();
		} catch (Exception e) {
			Object[] args = new Object[1];
			args[0] = ExceptionUtilities.getMessage(e);
			String message = NbBundle.getMessage(ViewContents.class, "ViewContents.CopyGraphics", args);
			IllegalStateException ise = new IllegalStateException(message);
			ise.initCause(e);
			throw ise;
		}
		return dump;
	}

	/**
	 * Deserializes the given object into a view item.
	 * 
	 * @param index
	 *            the index of the view item.
	 * 
	 * @param object
	 *            the properties object into which the view item is persisted.
	 * 
	 * @param indexMapper
	 *            a map of {old view index(long) -> new view item} pairs, used
	 *            to connect links to the nodes deserialized before them.
	 * 
	 * @return the new view item.
	 * 
	 * @throws IllegalStateException
	 *             if an error occurs during deserialization.
	 */
	private static ViewItem deserialize(Long index, ViewItemProperties object, Map indexMapper)
			throws IllegalStateException {
		ViewItem item = null;
		try {
			boolean isLink = object.getBoolean(IS_LINK_PROPERTY);
			String factoryName = object.getString("factory");
			ViewItemFactory factory = ViewExtensions.singleton().loadFactory(factoryName);
			String n = IltObject.PositionAttribute.getName();
			IlpPosition pos = object.getPosition(n);
			DomainEntity entity = object.getEntity("entity");
			// The stored identifier must be a Long; anything else fails the cast and is reported
			// as a paste error.
			Long oldIndex = (Long) object.getObject(VIEW_INDEX_PROPERTY);
			if (isLink) {
				Long from = (Long) object.getObject("fromViewIndex");
				Long to = (Long) object.getObject("toViewIndex");
				// Both ends must already be in the map, meaning both nodes were copied and came
				// earlier in the sorted array.
				if (indexMapper.containsKey(from) && indexMapper.containsKey(to)) {
					ViewItem fromItem = (ViewItem) indexMapper.get(from);
					ViewItem toItem = (ViewItem) indexMapper.get(to);
					item = factory.createLink(index, fromItem, toItem);
				} else {
					Object[] args = new Object[1];
					args[0] = object.getString(IltObject.NameAttribute.getName());
					String message = NbBundle.getMessage(ViewContents.class, "ViewContents.MissingNode", args);
					throw new IllegalStateException(message);
				}
			} else {
				item = factory.create(index, pos, entity);
				// Only nodes are registered, so a link can never be the end of another link.
				indexMapper.put(oldIndex, item);
			}
			item.read(object);
		} catch (IllegalStateException e) {
			throw e;
		} catch (Exception e) {
			Object[] args = new Object[1];
			args[0] = ExceptionUtilities.getMessage(e);
			String message = NbBundle.getMessage(ViewContents.class, "ViewContents.PasteItems", args);
			IllegalStateException ise = new IllegalStateException(message);
			ise.initCause(e);
			throw ise;
		}
		return item;
	}

	/**
	 * Creates the data flavor used to transfer view contents.
	 */
	static DataFlavor createViewFlavor() {
		DataFlavor flavor = null;
		// The previous loader is saved here and restored in finally.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Thread.currentThread().setContextClassLoader(ViewTransferable.class.getClassLoader());
			int major = IlpSystem.GetMajorVersion();
			int minor = IlpSystem.GetMinorVersion();
			// The type includes the library's major and minor version, so contents copied under
			// one version do not match the flavor of another. The class parameter must resolve
			// through the loader set above, or a ClassNotFoundException is thrown.
			String type = "vwtvie/jtgo" + major + '.' + minor + "; class=" + ViewContents.class.getName();
			flavor = new DataFlavor(type);
		} catch (ClassNotFoundException e) {
			ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvWt");
			manager.notify(ErrorManager.EXCEPTION, e);
		} finally {
			Thread.currentThread().setContextClassLoader(loader);
		}
		return flavor;
	}

	private static class ViewItemComparator implements Comparator, Serializable {

		/**
		 * The result is only -1, 0 or 1, so the subtraction cannot overflow.
		 */
		public int compare(Object o1, Object o2) {
			ViewItemProperties object1 = (ViewItemProperties) o1;
			ViewItemProperties object2 = (ViewItemProperties) o2;
			int value1 = object1.getBoolean(IS_LINK_PROPERTY) ? 1 : 0;
			int value2 = object2.getBoolean(IS_LINK_PROPERTY) ? 1 : 0;
			return value1 - value2;
		}
	}
}
