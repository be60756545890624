package ilog.cpl.util;

import ilog.cpl.storage.IlpSAXSerializable;

/**
 * This interface declares a service for converting datatypes.
 */
public interface IlpTypeConverter {
  
  /**
   * Each method uses typeKey to choose which conversion applies.
   */
  Object createJavaInstance(Class typeKey, String content);
  
  String createStringValue(Class typeKey, Object value);
  
  Object convertTo(Class typeKey, Object value);
  
  IlpSAXSerializable getAttributeValueHandler(Class typeKey);
}
