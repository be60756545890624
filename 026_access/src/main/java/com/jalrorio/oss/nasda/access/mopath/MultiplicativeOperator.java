package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

/**
 * Operators for multiplicative expressions.
 *
 * <br/>
 * Supported multiplicative operations are multiplication, division,
 * integer division and modulus.
 *
 */
public final class MultiplicativeOperator extends Operator {

    /**
     * The constructor is private, so the four constants below are the only instances.
     */
    private MultiplicativeOperator(final int id, final String value) {
        super(id, value);
    }

    /**
     * <b>Multiplication</b> operator ('*').
     * 
     */
    public static final MultiplicativeOperator MULT;
    
    /**
     * <b>Divide</b> operator ('div').
     * 
     */
    public static final MultiplicativeOperator DIV;
    
    /**
     * <b>Divide to integer result</b> operator ('idiv').
     * 
     */
    public static final MultiplicativeOperator IDIV;
    
    /**
     * <b>Modulus</b> operator ('mod').
     * 
     */
    public static final MultiplicativeOperator MOD;
    
    /**
     * This replaces a deserialized copy with the constant of the same id. Identity checks
     * therefore still hold, and the transient text is restored.
     */
    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    } 
    
    /**
     * Each array index must equal the id of its constant, because readResolve looks constants up
     * by id.
     */
    private static MultiplicativeOperator[] theConstants = {
        MULT = new  MultiplicativeOperator(0, "*"),
        DIV = new  MultiplicativeOperator(1, "div"),
        IDIV = new  MultiplicativeOperator(2, "idiv"),
        MOD = new  MultiplicativeOperator(3, "mod")
    };
    
    
    private static final long serialVersionUID = 1L;


}
