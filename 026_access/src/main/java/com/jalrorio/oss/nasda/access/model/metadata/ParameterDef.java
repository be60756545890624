package com.jalrorio.oss.nasda.access.model.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Abstraction for the managed object parameter.
 *
 */
public interface ParameterDef extends AnnotatedElement, Comparable<ParameterDef>, Serializable {

  /**
   * Special maximum size that specifies there is no limit for its length.
   */
  public static final int UNBOUNDED_SIZE = Integer.MAX_VALUE;

  /**
   * Special value that specifies size is not defined.
   */
  public static final int UNDEF_SIZE = -1;

  /**
   * Obtains name of the parameter.
   * @return name of parameter.
   */
  public String getName();

  /**
   * Obtains description of the parameter.
   * @return description of the parameter.
   */
  public String getDescription();

  /**
   * Obtains name of the parameter as it is presented by the user interface(s).
   * @return UI name of the parameter.
   */
  public String getUIName();

  /**
   * Obtains datatype of the parameter value.
   * @return value type of the parameter.
   */
  public Class<?> getDatatype();

  /**
   * Determines whether the parameter is a scalar parameter.
   * @return <code>true</code> if parameter is a scalar parameter.
   */
  public boolean isScalar();

  /**
   * Determines whether the parameter is a parameter list.
   * @return <code>true</code> if parameter is a parameter list.
   */
  public boolean isList();

  /**
   * Obtains maximum size of the parameter.
   * @return maximum size of the parameter, {@link #UNBOUNDED_SIZE} or {@link #UNDEF_SIZE}.
   * @see #isScalar()
   * @see #isList()
   */
  public int getMaxSize();

  /**
   * Obtains minimum size of the parameter.
   * @return minimum size of the parameter or {@link #UNDEF_SIZE}.
   * @see #isScalar()
   * @see #isList()
   */
  public int getMinSize();

  /**
   * Obtains parameter (list) start index.
   */
  public int getStartIndex();

  /**
   * Returns parameter constraints.
   */
  public ConstraintsDef getConstraints();

  /**
   * Converts internal parameter scalar value to UI counterpart.
   * @param value the parameter internal value.
   * @return UI value.
   */
  public Object getUIValue(Object value);

  /**
   * Converts internal parameter list value to UI counterpart.
   * @param values the parameter internal values.
   * @param index the index of the parameter internal value.
   * @return UI value.
   */
  public Object getUIValue(List<?> values, int index);

  /**
   * Determines if the scalar value is consistent with parameter type
   * and constraints.
   * @param value scalar value of the parameter.
   * @return <code>true</code> if the value is valid for this parameter.
   */
  public boolean isValid(Object value);

  /**
   * Determines if the scalar value inside the list is
   * consistent with parameter type and constraints.
   * @param values list value of the parameter.
   * @param index position of the scalar value inside the list.
   * @see #isValid(Object)
   */
  public boolean isValid(List<?> values, int index);

  /**
   * Converts external parameter scalar value to internal counterpart.
   *
   * @return internal value.
   *
   */
  public Object getInternalValue(Object uiValue);

  /**
   * Converts external parameter list value to internal counterpart.
   *
   * @return internal value.
   *
   */
  public Object getInternalValue(List<?> uiValues, int index);

  /**
   * Obtains the creation constraint of this parameter.
   * @return creation constraint.
   */
  public CreationConstraint getCreationConstraint();

  /**
   * Obtains the update constraint of this parameter.
   * @return update constraint.
   */
  public UpdateConstraint getUpdateConstraint();

  /**
   * Obtains units of this parameter.
   * @return units.
   */
  public String getUnits();

}
