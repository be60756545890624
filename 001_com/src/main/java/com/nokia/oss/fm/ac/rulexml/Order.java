package com.nokia.oss.fm.ac.rulexml;

/** Defines the processing order for alarms */
public class Order extends NameRelation {

    /**
     * Constructs a new Order
     * 
     * @param names
     */
    public Order(String[] names) {
        super(names, null);
        // The tag is always "order" with a null key, so output has one alarm child per name and no
        // relation-type child.
        setNameType("order", null);
    }

    /**
     * Constructs a new Order
     * 
     * @param names
     * @param relationValue
     * @param negative
     */
    public Order(String[] names, String relationValue, boolean negative) {
        super(names, relationValue, negative);
        setNameType("order", null);
    }
}
