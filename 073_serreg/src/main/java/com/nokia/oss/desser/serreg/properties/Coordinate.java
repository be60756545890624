/*
 * Holds a degrees-minutes-seconds coordinate as three strings plus a direction index into the
 * latitude or longitude direction labels, and formats it in DMS notation.
 */
package com.nokia.oss.desser.serreg.properties;

public final class Coordinate
{
    private String myDegree;
    private String myMinute;
    private String mySecond;
    private int myDirectionIndex;
    private String[] myCoordinateDirection;

    public Coordinate(String type, String degree, String minute, String second, int direction)
    {
        myDegree = degree;
        myMinute = minute;
        mySecond = second;
        myDirectionIndex = direction;
        // Any type other than exactly "latitude", including a different case, selects the
        // longitude labels; a null type throws.
        if (type.equals("latitude"))
        {
            myCoordinateDirection = CoordinateModel.COORDINATE_LATITUDE_DIRECTION;
        }
        else
        {
            myCoordinateDirection = CoordinateModel.COORDINATE_LONGITUDE_DIRECTION;
        }
    }

    public String getDegree()
    {
        return myDegree;
    }

    public String getMinute()
    {
        return myMinute;
    }

    public String getSecond()
    {
        return mySecond;
    }

    public int getDirectionIndex()
    {
        return myDirectionIndex;
    }

    @Override
    public String toString()
    {
        // A degree sign, apostrophe and double quote follow the three parts. The direction index
        // must lie within the chosen label array, or this throws.
        return myDegree + (char)0x00B0
                + myMinute + (char)0x0027
                + mySecond + (char)0x0022
                + "" //no spacing between seconds and direction
                + myCoordinateDirection[myDirectionIndex];
    }
}
