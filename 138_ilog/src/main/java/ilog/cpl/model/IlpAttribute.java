package ilog.cpl.model;

public interface IlpAttribute {

  String getName();

  Class<?> getValueClass();

  Object getDefaultValue();

  IlpAttributeGroup getAttributeGroup();

  /**
   * Implementations may ignore this; IlpBeansAttribute does.
   */
  void setAttributeGroup(IlpAttributeGroup group);

  /**
   * Indicates if an Attribute is persistent or not.
   */
  boolean isTransient();
}
