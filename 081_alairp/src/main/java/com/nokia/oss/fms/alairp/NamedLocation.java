package com.nokia.oss.fms.alairp;

/**
 * Named entry that also carries an address and a boxed Integer priority.
 */
public interface NamedLocation extends Named {

    String ADDRESS = "address";

    /**
     * Set address type String
     * @set
     * @attribute 0 public
     **/
    void setAddress(String address);

    /**
     * Get address type String
     * @get
     * @attribute 0 public
     **/
    String getAddress();

    /**
     * Set priority type Integer
     * @allocate true
     * @set
     * @attribute 0 public
     **/
    void setPriority(Integer priority);

    /**
     * Get priority type Integer
     * @get
     * @allocate true
     * @attribute 0 public
     **/
    Integer getPriority();
}
