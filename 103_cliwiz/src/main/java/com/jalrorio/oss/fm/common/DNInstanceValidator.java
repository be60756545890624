package com.jalrorio.oss.fm.common;

import java.util.regex.Pattern;

/**
 * Checks the instance part of a distinguished name that the user types, e.g. "7" in
 * "PLMN-1/BSC-7". A DN is read by splitting it at '/', so the instance may not hold that
 * character; its length is limited to DN_INSTANCE_MAX_LENGTH characters.
 */
public final class DNInstanceValidator {

    /** The characters that an instance may not hold, as a character class. */
    private static final String UNSUPPORTED_CHARACTERS = "[/]";

    private static final Pattern UNSUPPORTED = Pattern.compile(UNSUPPORTED_CHARACTERS);

    private static final int DN_INSTANCE_MAX_LENGTH = 80;

    private DNInstanceValidator() {
    }

    public static boolean isDNContainsUnsupportedCharacters(String instance) {
        return instance != null && UNSUPPORTED.matcher(instance).find();
    }

    public static boolean isValidDNLength(String instance) {
        return instance.length() <= DN_INSTANCE_MAX_LENGTH;
    }

    public static int getDNInstanceMaxLength() {
        return DN_INSTANCE_MAX_LENGTH;
    }

    public static String getUnSupportedCharactersForDN() {
        return UNSUPPORTED_CHARACTERS;
    }
}
