package ilog.tgo.util.internal;

import ilog.cpl.util.IlpDirection;

/**
 * A class that computes a direction rotation relative to an input direction
 * when rotating elements.
 */
public class IltDirectionHandler {

    /**
     * Rotation angles measured clockwise: turning Top to Right is 90.
     */
    static final int DEG_0 = 0;
    static final int DEG_90 = 90;
    static final int DEG_180 = 180;
    static final int DEG_270 = 270;
    /**
     * Returned by computeDegree when either direction is not one of the four sides. getDirection
     * then yields Invalid for every input.
     */
    static final int NONE = -1;

    private int degree = 0;

    /**
     * Creates an object that supports computing a direction rotation relative to
     * a specified direction. 
     * 
     * @param direction The direction where to rotate from.
     * @param directionFrom The direction relative to which rotation is computed.
     */
    public IltDirectionHandler(IlpDirection direction, IlpDirection directionFrom) {
        // Equal directions give 0 without consulting the table, and this includes two Invalid
        // directions.
        if(direction == directionFrom) {
            degree = DEG_0;
        } else {
            // The arguments are swapped, so degree is the clockwise angle from direction to
            // directionFrom. Example: direction Top and directionFrom Right give 90.
            degree = computeDegree(directionFrom, direction);
        }
    }
    
    /**
     * Creates an object that supports computing a direction rotation relative to
     * a specified direction. 
     * Directions are formulated as integer masks (1: left, 2: right, 4: top,
     * 8: bottom).
     * 
     * @param direction The direction where to rotate from.
     * @param directionFrom The direction relative to which rotation is computed.
     */
    public IltDirectionHandler(int direction, int directionFrom) {
        // Equal masks give 0 even when they are not valid directions. Example: (3, 3) gives 0.
        if(direction == directionFrom) {
            degree = DEG_0;
        } else {
            // Uses the same masks as IltDirectionValueProvider. Any other value, including
            // combined bits such as 5, maps to Invalid.
            IlpDirection dir = directionFromMask(direction);
            IlpDirection dirFrom = directionFromMask(directionFrom);
            degree = computeDegree(dirFrom, dir);
        }
    }
    
    /**
     * Returns the degree of rotation: a constant part of DEG_0, DEG_90, DEG_180, DEG_270.
     */
    public int getDegree() {
        // Can also be NONE (-1) when a direction was Invalid.
        return degree;
    }
    
    // converts from an integer direction mask to an IlpDirection instance
    private IlpDirection directionFromMask(int direction) {
        switch(direction) {
            case 1:
                return IlpDirection.Left;
            case 2:
                return IlpDirection.Right;
            case 4:
                return IlpDirection.Top;
            case 8:
                return IlpDirection.Bottom;
        }        
        return IlpDirection.Invalid;
    }

    /**
     * Rotates the input direction according to the rotation value
     * of this object.
     *
     * @param direction The direction to rotate.
     * @return The rotated direction.
     */
    public IlpDirection getDirection(IlpDirection direction) {
        // Turns the input clockwise by degree. Example: at 90, Top becomes Right and Left becomes
        // Top. An Invalid input, or a degree of NONE, gives Invalid.
        IlpDirection result = IlpDirection.Invalid;
        if(IlpDirection.Top == direction) {
            switch(degree) {
                case DEG_0:
                    result = IlpDirection.Top;
                    break;
                case DEG_90: // 90
                    result = IlpDirection.Right;
                    break;
                case DEG_180: // 180
                    result = IlpDirection.Bottom;
                    break;
                case DEG_270: // 270
                    result = IlpDirection.Left;
                    break;
            }
        } else if(IlpDirection.Right == direction) {
            switch(degree) {
                case DEG_0:
                    result = IlpDirection.Right;
                    break;
                case DEG_90: // 90
                    result = IlpDirection.Bottom;
                    break;
                case DEG_180: // 180
                    result = IlpDirection.Left;
                    break;
                case DEG_270: // 270
                    result = IlpDirection.Top;
                    break;
            }
        } else if(IlpDirection.Bottom == direction) {
            switch(degree) {
                case DEG_0:
                    result = IlpDirection.Bottom;
                    break;
                case DEG_90: // 90
                    result = IlpDirection.Left;
                    break;
                case DEG_180: // 180
                    result = IlpDirection.Top;
                    break;
                case DEG_270: // 270
                    result = IlpDirection.Right;
                    break;
            }
        } else if(IlpDirection.Left == direction) {
            switch(degree) {
                case DEG_0:
                    result = IlpDirection.Left;
                    break;
                case DEG_90: // 90
                    result = IlpDirection.Top;
                    break;
                case DEG_180: // 180
                    result = IlpDirection.Right;
                    break;
                case DEG_270: // 270
                    result = IlpDirection.Bottom;
                    break;
            }
        }
        return result;
    }

    // computes the degree of rotation from a direction and an origin direction
    private int computeDegree(IlpDirection directionTo, IlpDirection directionFrom) {
        // Number of clockwise quarter turns from directionFrom to directionTo, times 90. Example:
        // from Left to Bottom is 270.
        int result = NONE;
        if(IlpDirection.Top == directionFrom) {
            if(IlpDirection.Top == directionTo) {
                result = DEG_0;
            } else if(IlpDirection.Right == directionTo) {
                result = DEG_90;
            } else if(IlpDirection.Bottom == directionTo) {
                result = DEG_180;
            } else if(IlpDirection.Left == directionTo) {
                result = DEG_270;
            }
        } else if(IlpDirection.Right == directionFrom) {
            if(IlpDirection.Top == directionTo) {
                result = DEG_270;
            } else if(IlpDirection.Right == directionTo) {
                result = DEG_0;
            } else if(IlpDirection.Bottom == directionTo) {
                result = DEG_90;
            } else if(IlpDirection.Left == directionTo) {
                result = DEG_180;
            }
        } else if(IlpDirection.Bottom == directionFrom) {
            if(IlpDirection.Top == directionTo) {
                result = DEG_180;
            } else if(IlpDirection.Right == directionTo) {
                result = DEG_270;
            } else if(IlpDirection.Bottom == directionTo) {
                result = DEG_0;
            } else if(IlpDirection.Left == directionTo) {
                result = DEG_90;
            }
        } else if(IlpDirection.Left == directionFrom) {
            if(IlpDirection.Top == directionTo) {
                result = DEG_90;
            } else if(IlpDirection.Right == directionTo) {
                result = DEG_180;
            } else if(IlpDirection.Bottom == directionTo) {
                result = DEG_270;
            } else if(IlpDirection.Left == directionTo) {
                result = DEG_0;
            }
        }
        return result;
    }
}
