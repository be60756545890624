/*
 * Fills a bean configuration from an XML element: a non-blank "class" attribute becomes the class
 * name, and each property element becomes a name/value setting.
 */
package ilog.cpl.graphic.views.config.internal;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IlpBeanReader {
	
	
	public static void parseInto(Element e, IlpBeanConfiguration object){
		
		String cname = e.getAttribute("class");
		if(cname!=null){
			cname = cname.trim();
			if(cname.length()>0) object.setClassName(cname);
		}
		
		// Searches all descendants, not only direct children, so property elements nested deeper
		// are also collected.
		NodeList nl = e.getElementsByTagName("property");
		for(int i=0;i<nl.getLength();i++){
			Element propertyElement = (Element)nl.item(i);
			String name = propertyElement.getAttribute("name");
			// Only the first child node's value is used, after trimming. A property element with
			// no children adds no setting.
			Node valNode = propertyElement.getFirstChild();
			if(valNode!=null){
				String propValue = valNode.getNodeValue().trim();
				object.addPropertySetting(name,propValue);
			}
		}
		
		
	}
	

}
