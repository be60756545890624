/*
 * Lists the search predicate operators, each constant holding a fixed operator string that value()
 * returns. The string is set once by the private constructor, so every constant always reports the
 * same name.
 */
package com.nokia.oss.defra.common.evaluator;

/**
 * <p>Enum of available search predicate operators.</p>
 *
 */
public enum OperatorMetaData {
    
    
    /**
     * Most operators come as a case-sensitive and IgnoreCase pair, but bitsSet, bitsNotSet and
     * objectClassLike have no IgnoreCase twin, and the two collection operators have no
     * case-sensitive form.
     */
    between("between")
    ,
    betweenIgnoreCase("betweenIgnoreCase")
    ,
    bitsSet("bitsSet")
    ,
    bitsNotSet("bitsNotSet")
    ,
    equal("equal")
    ,
    equalIgnoreCase("equalIgnoreCase")
    ,
    greaterThan("greaterThan")
    ,
    greaterThanIgnoreCase("greaterThanIgnoreCase")
    ,
    greaterThanOrEqual("greaterThanOrEqual")
    ,
    greaterThanOrEqualIgnoreCase("greaterThanOrEqualIgnoreCase")
    ,
    in("in")
    ,
    inIgnoreCase("inIgnoreCase")
    ,
    lessThan("lessThan")
    ,
    lessThanIgnoreCase("lessThanIgnoreCase")
    ,
    lessThanOrEqual("lessThanOrEqual")
    ,
    lessThanOrEqualIgnoreCase("lessThanOrEqualIgnoreCase")
    ,
    like("like")
    ,
    likeIgnoreCase("likeIgnoreCase")
    ,
    likeIn("likeIn")
    ,
    likeInIgnoreCase("likeInIgnoreCase")
    ,
    notBetween("notBetween")
    ,
    notBetweenIgnoreCase("notBetweenIgnoreCase")
    ,
    notEqual("notEqual")
    ,
    notEqualIgnoreCase("notEqualIgnoreCase")
    ,
    notIn("notIn")
    ,
    notInIgnoreCase("notInIgnoreCase")
    ,
    notLike("notLike")
    ,
    notLikeIgnoreCase("notLikeIgnoreCase")
    ,
    notLikeInEvaluator("notLikeIn") // constant name differs from its operator name
    ,    
    notLikeInIgnoreCase("notLikeInIgnoreCase")
    ,
    objectClassLike("objectClassLike")
    ,
    collectionInIgnoreCase("collectionInIgnoreCase")
    ,
    collectionInLikeIgnoreCase("collectionInLikeIgnoreCase")
    ;
    
    /**
     * Assigned only in the constructor, so it never changes after the constant is created.
     */
    private String operatorName;
    
    private OperatorMetaData(String operatorName)  {
        this.operatorName = operatorName;
    }
    
    /**
     * Equals name() for every constant except notLikeInEvaluator, so valueOf("notLikeIn") throws
     * IllegalArgumentException, while scanning values() for a matching value() finds it.
     */
    public String value() {
        return operatorName;
    }
}
