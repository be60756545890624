package com.nokia.oss.desser.serreg.properties;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * This class is used to define model objects and
 * helper functions for Coordinate class.
 */
public class CoordinateModel {

    //constant values
    public final static char DEGREE = (char) 176;
    public final static char MINUTE = (char) 39;
    public final static char SECOND = (char) 34;
    /**
     * Upper degree bound. It stays 0 until validate sets it to 180 or 90, and the three checks
     * read it, so it holds the bound from the last validate call.
     */
    static int theDefaultDegreeValue;
    static int theDefaultMinuteValue = 59;
    /**
     * Seconds are compared as doubles, so 59.99 passes and 59.995 fails.
     */
    static double theDefaultSecondValue = 59.99;
    final static String COORDINATE_DEGREE = NbBundle.getMessage(
            CoordinateModel.class, "CoordinateProperty.degree");
    final static String COORDINATE_MINUTE = NbBundle.getMessage(
            CoordinateModel.class, "CoordinateProperty.minute");
    final static String COORDINATE_SECOND = NbBundle.getMessage(
            CoordinateModel.class, "CoordinateProperty.second");
    final static String COORDINATE_LATITUDE = "latitude";
    final static String COORDINATE_LONGITUDE = "longitude";
    final static String[] COORDINATE_LATITUDE_DIRECTION = new String[]{"N", "S"};
    final static String[] COORDINATE_LONGITUDE_DIRECTION = new String[]{"E", "W"};
    private final static Logger LOGGER = Logger.getLogger(CoordinateModel.class.getPackage().getName());

    /**
     * This function converts the degree, minute and second values
     * of a coordinate to long format.
     * @param degree Degree value of the Coordinate
     * @param minute Minute value of the Coordinate
     * @param second Second value of the Coordinate
     * @return
     *      long value
     */
    static long conversionFromCoordinateToLong(final double degree,
            final double minute, final double second) {
        // Decimal degrees are scaled by 10^7 and the cast truncates toward zero. For example, 50,
        // 30, 0 gives 50.5 * 10^7 = 505000000.
        return (long) ((degree + (minute / 60.00) + (second / 3600.00)) * 10000000.00);
    }

    /**
     * This function validates the generalized format of the supplied coordinate.
     * @param type
     * @param degree
     * @param minute
     * @param second
     * @return
     */
    static CoordinateValidationResult validate(String type, String degree,
            String minute, String second) {

        boolean isDegreeValid = false;
        boolean isMinuteValid = false;
        boolean isSecondValid = false;

        // Any type other than exactly "longitude", including "latitude", gets the 90 degree bound.
        // A null type throws NullPointerException.
        if (type.equals(COORDINATE_LONGITUDE)) {
            theDefaultDegreeValue = 180;
        } else {
            theDefaultDegreeValue = 90;
        }

        // The bound must be set before these calls, since each check reads it.
        isDegreeValid = isDegreeValid(degree, minute, second);
        isMinuteValid = isMinuteValid(degree, minute, second);
        // isSecondValid takes the second before the minute, unlike the other two checks.
        isSecondValid = isSecondValid(degree, second, minute);

        CoordinateValidationResult validator = new CoordinateValidationResult(
                isDegreeValid, isMinuteValid, isSecondValid);

        return validator;
    }

    /**
     * This function validates the degree value of the coordinate
     * @param degreeStr
     * @param minuteStr
     * @param secondStr
     * @return
     *          boolean true If degree value is valid
     *                        false If degree value is invalid
     */
    private static boolean isDegreeValid(String degreeStr,
            String minuteStr, String secondStr) {
        // Each rule can only clear the flag. An all-blank coordinate passes, because every parse
        // of a blank field fails and is only logged.
        boolean flag = true;
        // degree value is required if minute or second is specified
        try {
            // A blank degree fails when the minute parses as an integer in 0..59. An unparseable
            // minute is only logged here and does not fail the degree. Null strings throw
            // NullPointerException at trim.
            if (degreeStr.trim().length() == 0
                    && (Integer.parseInt(minuteStr) >= 0 && Integer.parseInt(minuteStr) <= theDefaultMinuteValue)) {
                flag = false;
            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isDegreeValid", " NumberFormatException" + nf.getMessage());

        }

        try {
            // The same rule applies when the second parses as a double in 0..59.99.
            if (degreeStr.trim().length() == 0
                    && (Double.parseDouble(secondStr) >= 0
                    && Double.parseDouble(secondStr) <= theDefaultSecondValue)) {
                flag = false;

            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isDegreeValid", " NumberFormatException" + nf.getMessage());
        }

        // degree field should between 0 and theDefaultDegreeValue
        if (degreeStr.trim().length() > 0) {
            // A given degree must be a whole number in 0..bound, so "12.5" or "-1" fails.
            try {
                int degree = Integer.parseInt(degreeStr);
                if (degree < 0 || degree > theDefaultDegreeValue) {
                    flag = false;
                }

            } catch (NumberFormatException e) {
                flag = false;
                LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isDegreeValid", " NumberFormatException" + e.getMessage());
            }
        }
        return flag;
    }

    /**
     * This function is to validate the minute value of the coordinate.
     * @param degreeStr
     * @param minuteStr
     * @param secondStr
     * @return
     *        boolean true If minute value is valid
     *                      false If minute value is invalid
     */
    private static boolean isMinuteValid(String degreeStr, String minuteStr,
            String secondStr) {
        boolean flag = true;
        // minute value is required if degree or second is specified

        try {
            // A blank minute fails when the degree, or below the second, is a number within its
            // bound. An unparseable degree is only logged.
            if (minuteStr.trim().length() == 0
                    && (Integer.parseInt(degreeStr) >= 0 && Integer.parseInt(degreeStr) <= theDefaultDegreeValue)) {
                flag = false;
            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isMinuteValid", " NumberFormatException" + nf);
        }

        try {
            if (minuteStr.trim().length() == 0
                    && (Double.parseDouble(secondStr) >= 0
                    && Double.parseDouble(secondStr) <= theDefaultSecondValue)) {
                flag = false;

            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isMinuteValid", " NumberFormatException" + nf);
        }

        // Unlike the blocks above, a minute that does not parse as an integer fails here.
        try {
            if (minuteStr.trim().length() > 0) {
                int minute = Integer.parseInt(minuteStr);
                if (minute < 0 || minute > theDefaultMinuteValue) {
                    flag = false;
                }

            }
            if (degreeStr.trim().length() > 0
                    && minuteStr.trim().length() > 0) {
                try {
                    // At the bound itself, e.g. 90 for latitude, the minute must be 0. A degree
                    // that does not parse is only logged; isDegreeValid reports it.
                    if (Integer.parseInt(degreeStr) == theDefaultDegreeValue
                            && Integer.parseInt(minuteStr) > 0) {
                        flag = false;
                    }
                } catch (NumberFormatException e) {
                    LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isMinuteValid", " NumberFormatException" + e.getMessage());
                }
            }

        } catch (NumberFormatException e) {
            flag = false;
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isMinuteValid", " NumberFormatException" + e.getMessage());
        }
        return flag;
    }

    /**
     * This function is to validate the second value of the coordinate.
     * @param degreeStr
     * @param secondStr
     * @param minuteStr
     * @return
     *        boolean true If second value is valid
     *                      false If second value is invalid
     */
    private static boolean isSecondValid(String degreeStr, String secondStr,
            String minuteStr) {
        boolean flag = true;
        // second value is required if degree or minute is specified

        try {
            // A blank second fails when the degree or the minute is an integer within its bound.
            if (secondStr.trim().length() == 0
                    && (Integer.parseInt(degreeStr) >= 0 && Integer.parseInt(degreeStr) <= theDefaultDegreeValue)) {
                flag = false;
            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isSecondValid", " NumberFormatException" + nf.getMessage());
        }

        try {
            if (secondStr.trim().length() == 0
                    && (Integer.parseInt(minuteStr) >= 0
                    && Integer.parseInt(minuteStr) <= theDefaultMinuteValue)) {
                flag = false;

            }
        } catch (NumberFormatException nf) {
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isSecondValid", " NumberFormatException" + nf.getMessage());
        }

        // Seconds parse as a double, so a fraction is allowed, but a non-number fails.
        try {
            if (secondStr.trim().length() > 0) {
                double second = Double.parseDouble(secondStr);
                if (second < 0 || second > theDefaultSecondValue) {
                    flag = false;
                }

            }
            if (degreeStr.trim().length() > 0
                    && secondStr.trim().length() > 0) {
                try {
                    // At the degree bound any positive second fails.
                    if (Integer.parseInt(degreeStr) == theDefaultDegreeValue
                            && Double.parseDouble(secondStr) > 0) {
                        flag = false;
                    }
                } catch (NumberFormatException e) {
                    LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isSecondValid", " NumberFormatException" + e.getMessage());
                }
            }

        } catch (NumberFormatException e) {
            flag = false;
            LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), "isSecondValid", " NumberFormatException" + e.getMessage());
        }
        return flag;
    }

    /**
     * This function is to get Coordinate object from property value
     * @param type Latitude or Longitude
     * @param value Property value
     * @return
     *      Coordinate object
     */
    static Coordinate getCoordinate(String type, Long value) {
        Coordinate coordinate = null;
        String degree = "";
        String minute = "";
        String second = "";
        int coordinateIndex = 0;
        String formatPattern = "##.##";
        String multiplyFactor = "60";

        DecimalFormat decimalFormatter = new DecimalFormat(formatPattern);
        decimalFormatter.setMinimumFractionDigits(2);
        decimalFormatter.setMaximumFractionDigits(2);

        // A null value gives a Coordinate with blank parts and index 0.
        if (value != null) {
            long coordinatesValue = Long.parseLong(value.toString());

            // The sign is kept only as index 1, and only the magnitude is split into parts.
            if (coordinatesValue < 0) {
                coordinateIndex = 1; // 1 - negative value
                coordinatesValue = -coordinatesValue;
            } else {
                coordinateIndex = 0; // 0 - positive value
            }

            // This undoes the 10^7 scale. For example, 505000000 becomes 50.5, which gives 50
            // degrees, 30 minutes and 0 seconds.
            double dataValue = coordinatesValue / 10000000.0; // magnitude 7
            // factor multiply by 60 to convert minutes and seconds
            BigDecimal BDSIXTY = new BigDecimal(multiplyFactor);
            BigDecimal bdDataValue = new BigDecimal(dataValue);

            // to get degree value convert to int type after getting integer part
            BigDecimal bdDataValueDeg = new BigDecimal(bdDataValue.intValue());
            // intValue truncates, so 50.5 gives 50.
            int degreeValue = bdDataValue.intValue();

            // Minutes = ((value) - convertToIntforHours) * multiplyFactor
            bdDataValue = bdDataValue.subtract(bdDataValueDeg).multiply(
                    BDSIXTY);
            double dd = bdDataValue.doubleValue();
            BigDecimal bdMin = new BigDecimal(dd);
            int minuteValue = bdMin.intValue();

            // Seconds ((value) - convertToIntforMin) * multiplyFactor
            bdDataValue = bdDataValue.subtract(new BigDecimal(
                    bdDataValue.intValue())).multiply(BDSIXTY);
            BigDecimal bdSec = new BigDecimal(bdDataValue.doubleValue());
            
            // Rounding up at three places lifts a value that binary fractions left just below a
            // whole number back up to it, instead of showing e.g. 59.999.
            bdSec= bdSec.setScale(3,BigDecimal.ROUND_CEILING);
            double secondValue = bdSec.doubleValue();

            // Rounding can reach 60 seconds, which is carried into the minute.
            if (secondValue >= 60) {
                minuteValue++;
                secondValue =  0.0;                
            }

            degree = String.valueOf(degreeValue);
            minute = String.valueOf(Long.valueOf(minuteValue));
            // The second always shows two fraction digits, e.g. 5.5 shows as "5.50".
            second = decimalFormatter.format(secondValue);

        }
        coordinate = new Coordinate(type, degree, minute, second,
                coordinateIndex);
        return coordinate;
    }
    
    /**
     * This function is to get Coordinate object from property value
     * @param type Latitude or Longitude
     * @param text Property value
     * @return
     * Coordinate object
     */
    static Coordinate getCoordinate(String type, String text) {
        // "50 00 00.00 N"
        // " 50° 00' 00.00" "

        String data = text;

        Coordinate coordinate = null;
        // The marker is neither a digit nor '.', so the last number is closed inside the loop. It
        // also keeps the charAt(i + 1) lookahead below in range.
        data = data + (char) (0xffff);  // Used as End of String marker
        String[] tokenLists = new String[3]; // Stores the tokens
        int prevTokenleng = 0;      // used in finding substring
        int tokenCounter = 0;       // used for array tokenlist
        int strlen = data.length();
        int direction = 0;
        StringBuffer token = new StringBuffer();
        
        for (int i = 0; i < strlen; i++) {

            // Digits (codes 48 to 57) and '.' (46) extend the current number.
            if (((int) data.charAt(i) >= 48 && (int) data.charAt(i) <= 57) || (int) data.charAt(i) == 46) {
                token.append(data.charAt(i));
            } else {
                // A '-' directly before a digit starts a negative number and sets direction 1.
                // Letters such as N or W are ignored, so "50 00 00.00 N" gives direction 0.
                if (((int) data.charAt(i) == 45)
                        && ((int) data.charAt(i + 1) >= 48)
                        && ((int) data.charAt(i + 1) <= 57)) {
                    token.append(data.charAt(i));
                    direction = 1;
                }
                
                // Any other character right after a digit closes a number. token holds all numbers
                // read so far, so the new one is the part after prevTokenleng.
                if (((i - 1) >= 0) && ((int) data.charAt(i - 1) >= 48)
                        && ((int) data.charAt(i - 1) <= 57)) {

                    String newToken = token.substring(prevTokenleng, token.toString().length());
                    // Only three numbers are kept, and a fourth stops the scan.
                    if (tokenCounter >= 3) {
                        break;
                    } else {
                        tokenLists[tokenCounter] = newToken;
                        prevTokenleng = prevTokenleng + newToken.length();
                        tokenCounter++;
                    }
                }
            }
        }
        // Fewer than three numbers leave the remaining parts null. For example, "-12 30 15" gives
        // "-12", "30", "15" with direction 1.
        coordinate = new Coordinate(type, tokenLists[0], tokenLists[1], tokenLists[2], direction);

        return coordinate;
    }


}
