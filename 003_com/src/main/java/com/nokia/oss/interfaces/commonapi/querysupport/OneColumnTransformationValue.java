/*
 * A transformation with one column operand and one scalar operand, the scalar held as a String.
 * The columnFirstOperand flag sets the order of the operands, which changes the result for any
 * operator that is not symmetric.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface OneColumnTransformationValue extends ColumnTransformationValue {
    public static final String SCALAR_VALUE =  "scalarValue";
    public static final String IS_COLUMN_FIRST_OPERAND = "columnFirstOperand";


    /**
     * The scalar is kept as text, so any number must be parsed by whoever applies the operator.
     */
    public  String getScalarValue();
    public  void setScalarValue(String pValue);
    public boolean isColumnFirstOperand();
    public void setColumnFirstOperand(boolean pValue);


    public  OneColumnTransformationKey makeOneColumnTransformationKey();
    public  OneColumnTransformationKey getOneColumnTransformationKey();
    public  void setOneColumnTransformationKey(OneColumnTransformationKey pKey);


}
