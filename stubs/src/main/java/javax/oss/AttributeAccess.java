// Stand-in for the OSS through Java API type javax.oss.AttributeAccess: a value whose attributes are read and written by name
package javax.oss;

import java.util.Map;

public interface AttributeAccess extends java.io.Serializable {
    String[] getAttributeNames();

    Object getAttributeValue(String attributeName) throws OssUnsupportedAttributeException;

    Map getAttributeValues(String[] attributeNames) throws OssUnsupportedAttributeException;

    Map getAllPopulatedAttributes();

    String[] getPopulatedAttributeNames();

    boolean isPopulated(String attributeName) throws OssUnsupportedAttributeException;

    void setAttributeValue(String attributeName, Object value) throws OssUnsupportedAttributeException;

    void setAttributeValues(Map values) throws OssUnsupportedAttributeException;

    void unpopulateAttribute(String attributeName) throws OssUnsupportedAttributeException;

    void unpopulateAllAttributes();
}
