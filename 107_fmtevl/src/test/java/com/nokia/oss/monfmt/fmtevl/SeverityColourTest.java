package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/**
 * The alarm views colour rows by the severity colours of the preferences: an eight digit value
 * (alpha plus RGB) gives its RGB colour, as a six digit one does.
 */
class SeverityColourTest {

    @Test
    void anEightDigitSeverityColourGivesItsRgbColour() {
        assertEquals(new Color(0xFFA500), new Color(DesktopView.getIntColorValue("Major", "FFFFA500")));
    }
}
