/*
 * Represents a numeric state whose values may be held between an optional minimum and maximum,
 * each switched on by its own flag. isValid checks a single Number, or any of several primitive or
 * Number arrays, against the active bounds. getValue and getValues map values onto a scale where
 * the minimum is 0 and the maximum is 1. The bounds and flags are plain instance fields, set
 * through the constructors or setters and copied all at once by copy.
 */
package ilog.tgo.model;

import ilog.cpl.service.IlpContext;
import ilog.tgo.util.Trace;

public class IltLimitedNumericState extends IltNumericState implements Cloneable {
  
  static {
    // The static fields are declared below without initializers, so the values assigned in this
    // block are the ones that remain.
    Trace.BeginInit(IltLimitedNumericState.class);
    metainfo = new IltStateInfo(IltLimitedNumericState.class,"IltLimitedNumericState");
    MinValue = new Float(0);
    MaxValue = new Float(Float.MAX_VALUE);
    Trace.EndInit(IltLimitedNumericState.class);
  }
  
  public static IltStateInfo metainfo;
  public static Float MinValue;
  public static Float MaxValue;
  
  private Number maxValue;
  private boolean usingMaxValue;
  private Number minValue;
  private boolean usingMinValue;
  
  public IltLimitedNumericState(String name, String desc, Number defValue, 
                                Number maxValue, boolean usingMaxValue, 
                                Number minValue, boolean usingMinValue){
    this(name, desc, null, defValue, maxValue, usingMaxValue, minValue, usingMinValue);
  }
  public IltLimitedNumericState(String name, String desc, String msg, 
                                Number defValue, Number maxValue, boolean usingMaxValue,
                                Number minValue, boolean usingMinValue){
    super(name, desc, msg, defValue);
    // A null bound is stored as Integer 0 with its flag forced off, so after this constructor the
    // getters return a non-null value.
    if (maxValue != null) {
      this.maxValue = maxValue;
      this.usingMaxValue = usingMaxValue;
    } else {
      this.maxValue = new Integer(0);
      this.usingMaxValue = false;
    }
    if (minValue != null){
      this.minValue = minValue;
      this.usingMinValue = usingMinValue;
    } else {
      this.minValue = new Integer(0);
      this.usingMinValue = false;
    }
  }
  /**
   * Leaves both bounds null and both flags false. isValid then accepts any number or numeric
   * array, while getValue falls back to Float.MIN_VALUE and Float.MAX_VALUE for the missing
   * bounds.
   */
  public IltLimitedNumericState(){
    super(null,null,null,null);
  }
  @Override
  public void setName(String name){
    super.setName(name);
  }
  @Override
  public void setDescription(String desc){
    super.setDescription(desc);
  }
  @Override
  public void setMessage(String msg){
    super.setMessage(msg);
  }
  @Override
  public void setDefault(Object def){
    super.setDefault(def);
  }
  public Number getMinValue() {
    return this.minValue;
  }
  public void setMinValue(Number minValue) {
    if (this.minValue != minValue){
      this.minValue = minValue;
    }
  }
  public Number getMaxValue() {
    return this.maxValue;
  }
  public void setMaxValue(Number maxValue){
    if (this.maxValue != maxValue){
      this.maxValue = maxValue;
    }
  }
  public boolean isUsingMaxValue() {
    return usingMaxValue;
  }
  public void setUsingMaxValue(boolean usingMaxValue) {
    if (this.usingMaxValue != usingMaxValue){
      this.usingMaxValue = usingMaxValue;
    }
  }
  public boolean isUsingMinValue() {
    return usingMinValue;
  }
  public void setUsingMinValue(boolean usingMinValue) {
    if (this.usingMinValue != usingMinValue){
      this.usingMinValue = usingMinValue;
    }
  }
  @Override
  public void copy(IltState state){
    // Only another limited numeric state can be copied; anything else, including null, throws
    // IllegalArgumentException.
    if(state instanceof IltLimitedNumericState){
      super.copy(state);
      IltLimitedNumericState lns = (IltLimitedNumericState)state;
      this.maxValue = lns.maxValue;
      this.minValue = lns.minValue;
      this.usingMaxValue = lns.usingMaxValue;
      this.usingMinValue = lns.usingMinValue;
    }else{
      throw new IllegalArgumentException("Invalid state: "+state);
    }
  }
  @Override
  public void list (IlpContext context, IltStateListing listing, Object argument){
    super.list(context, listing, argument);
  }
  @Override
  public boolean isValid(Object value) {
    // Null counts as valid. For other values, a bound whose flag is off is passed as 0, but
    // isWithinRange then ignores it.
    if (value == null) {
      return true;
    }
    double minValue = isUsingMinValue()?getMinValue().doubleValue():0;
    double maxValue = isUsingMaxValue()?getMaxValue().doubleValue():0;
    if (value instanceof Number) {
      // Example: with min 10 and max 100 both on, 150 fails the max check; with only the min flag
      // on, 150 passes.
      return this.isWithinRange(((Number) value).doubleValue(), minValue, maxValue);
    } else if (value instanceof float[]) {
      float[] array = (float[]) value;
      for (int i = array.length - 1; i >= 0; i--) {
        if(!this.isWithinRange(array[i], minValue, maxValue)){
          return false;
        }
      }
      return true;
    } else if (value instanceof int[]) {
      int[] array = (int[]) value;
      for (int i = array.length - 1; i >= 0; i--) {
        if(!this.isWithinRange(array[i], minValue, maxValue)){
          return false;
        }
      }
      return true;
    } else if (value instanceof double[]) {
      double[] array = (double[]) value;
      for (int i = array.length - 1; i >= 0; i--) {
        if (!this.isWithinRange(array[i], minValue, maxValue)) {
          return false;
        }
      }
      return true;
    } else if (value instanceof long[]) {
      long[] array = (long[]) value;
      for (int i = array.length - 1; i >= 0; i--) {
        if (!this.isWithinRange(array[i], minValue, maxValue)) {
          return false;
        }
      }
      return true;
    } else if (value instanceof Number[]) {
      // Each element is unboxed, so a null element in a Number array throws NullPointerException.
      Number[] array = (Number[]) value;
      for (int i = array.length - 1; i >= 0; i--) {
        if(!this.isWithinRange(array[i].doubleValue(), minValue, maxValue)){
          return false;
        }
      }
      return true;
    } else {
      // Any other type, such as a String or a boolean array, is reported as invalid.
      return false;
    }
  }
  private boolean isWithinRange(double value, double minimum, double maximum) {
    // Each bound is tested only when its flag is on, and the limits are inclusive: a value equal
    // to the maximum or the minimum passes.
    if (this.isUsingMaxValue()) {
      if (value > maximum) {
        return false;
      }
    }
    if (this.isUsingMinValue()) {
      if (value < minimum) {
        return false;
      }
    }
    return true;
  }
  @Override
  public Object clone() {
    return this;
  }
  /**
   * Linear normalisation after converting the value with getDouble. With min 0 and max 200, a
   * value of 50 gives (50 - 0) / (200 - 0) = 0.25, and values outside the bounds give results
   * below 0 or above 1. The bounds are used whether or not their flags are on.
   */
  public float getValue(Object value){
    Number number = getMinValue();
    float minValue = (number == null) ? Float.MIN_VALUE : number.floatValue();
    number = getMaxValue();
    float maxValue = (number == null) ? Float.MAX_VALUE : number.floatValue();
    float thresholdValue = (float) getDouble(value);
    return ((thresholdValue - minValue) / (maxValue - minValue));
  }

  public float[] getValues(Object value){
    Number number = getMinValue();
    float minValue = (number == null) ? Float.MIN_VALUE : number.floatValue();
    number = getMaxValue();
    float maxValue = (number == null) ? Float.MAX_VALUE : number.floatValue();
    // The span is computed once and shared by every branch. With min 20 and max 70, d is 50 and an
    // element of 45 maps to 0.5.
    float d=0;
    d=maxValue-minValue;
    if (value instanceof Number) {
      return new float[]{(((Number)value).floatValue()-minValue)/d};
    } else if (value instanceof float[]) {
      float[] array = (float[]) value;
      float[] result = new float[array.length];
      for (int i = array.length - 1; i >= 0; i--) {
        result[i] = (array[i]-minValue)/d;
      }
      return result;
    } else if (value instanceof int[]) {
      int[] array = (int[]) value;
      float[] result = new float[array.length];
      for (int i = array.length - 1; i >= 0; i--) {
        result[i] = (array[i]-minValue)/d;
      }
      return result;
    } else if (value instanceof double[]) {
      double[] array = (double[]) value;
      float[] result = new float[array.length];
      for (int i = array.length - 1; i >= 0; i--) {
        result[i] = ((float)array[i]-minValue)/d;
      }
      return result;
    } else if (value instanceof long[]) {
      long[] array = (long[]) value;
      float[] result = new float[array.length];
      for (int i = array.length - 1; i >= 0; i--) {
        result[i] = ((float)array[i]-minValue)/d;
      }
      return result;
    } else if (value instanceof Number[]) {
      Number[] array = (Number[]) value;
      float[] result = new float[array.length];
      for (int i = array.length - 1; i >= 0; i--) {
        result[i] = (array[i].floatValue()-minValue)/d;
      }
      return result;
    } else {
      // Unsupported types yield null rather than an empty array.
      return null;
    }
  }
}
