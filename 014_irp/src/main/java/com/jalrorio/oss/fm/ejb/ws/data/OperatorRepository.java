/*
 * Ties each search operator constant to the string name the services take, read through getValue.
 * The enum's name and that string differ, for example LESS_EQUAL and "lessThanOrEqual".
 */
package com.jalrorio.oss.fm.ejb.ws.data;

/**
 * Operators of a search condition, by the names the services take.
 */
public enum OperatorRepository {

    EQUAL("equal"),
    NOT_EQUAL("notEqual"),
    LESS("lessThan"),
    LESS_EQUAL("lessThanOrEqual"),
    GREATER("greaterThan"),
    GREATER_EQUAL("greaterThanOrEqual"),
    LIKE("like"),
    NOT_LIKE("notLike"),
    IN("in"),
    NOT_IN("notIn"),
    BETWEEN("between"),
    /**
     * The ignore-case operators are separate names of their own, apart from the caseInsensitive
     * flag that Condition carries.
     */
    EQUAL_IGNORE_CASE("equalIgnoreCase"),
    NOT_EQUAL_IGNORE_CASE("notEqualIgnoreCase"),
    LIKE_IGNORE_CASE("likeIgnoreCase"),
    NOT_LIKE_IGNORE_CASE("notLikeIgnoreCase"),
    IN_IGNORE_CASE("inIgnoreCase"),
    NOT_IN_IGNORE_CASE("notInIgnoreCase");

    private final String value;

    private OperatorRepository(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
