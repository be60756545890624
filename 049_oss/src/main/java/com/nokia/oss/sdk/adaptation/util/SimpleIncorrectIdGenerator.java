package com.nokia.oss.sdk.adaptation.util;

import java.text.DecimalFormat;

public class SimpleIncorrectIdGenerator implements IdGenerator {
    public static final SimpleIncorrectIdGenerator INSTANCE = new SimpleIncorrectIdGenerator(); // singleton

    /**
     * At least three digits are written: 8 gives "008".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("000");

    private SimpleIncorrectIdGenerator() {
        super();
    }

    @Override
    public String createNewId(String id) {
        String newId = (id == null) ? "" : id;

        int lastDigitIndex;

        // find the index i of the first character of the numeric postfix
        for (lastDigitIndex = newId.length() - 1; lastDigitIndex >= 0
                && Character.isDigit(newId.charAt(lastDigitIndex)); lastDigitIndex--) {
        }

        // create a substring that consists only of all characters
        // that are not in the numerical postfix.
        String commonPrefix = newId.substring(0, lastDigitIndex + 1);

        // ensure that prefix length is max. 16 chars
        if (commonPrefix.length() > 16) {
            commonPrefix = commonPrefix.substring(0, 16);
        }

        // The prefix always ends in "c" from here on, so a prefix cut to 16 characters can grow to
        // 17. For example, "port007" and "portc007" both give "portc008".
        if (!commonPrefix.endsWith("c")) {
            commonPrefix += 'c';
        }

        // compute the next numerical postfix for an ID by incrementing the old one;
        // no scanning of existing IDs is done, so the result is not guaranteed to be unique
        int postfix;
        try {
            // Without trailing digits, parsing "" fails and the postfix becomes 0. A run of digits
            // too long for an int also gives 0.
            postfix = Integer.parseInt(newId.substring(lastDigitIndex + 1)) + 1;
        } catch (Exception ex) {
            postfix = 0;
        }

        return commonPrefix + decimalFormat.format(postfix);
    }

}
