package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.util.Vector;

/**
 * Takes a single String containing newline characters and splits it into
 * separate lines based on the location of the newline character.
 */
class TextSplitter
{
    /**
     * Returns an array of lines.  If an "empty" line (just the "\n") is
     * encountered, it re-inserts the blank.
     */
    public static String[] split(String source)
    {
        // Split on '\n', and switch blank lines to a space.

        Vector lineVec = new Vector();

        StringBuffer line = new StringBuffer();

        int messageLength = source.length();

        // Only '\n' splits; a '\r' stays in the line. A null source throws NullPointerException.
        for(int i = 0; i < messageLength; i++)
        {
            char ch = source.charAt(i);

            if(ch == '\n')
            {
                // We found a line; never add an empty line.

                if(line.length() == 0)
                {
                    // Example: "a\n\nb" gives ["a", " ", "b"], so no element is ever empty.
                    line.append(" ");
                }

                lineVec.addElement(line.toString());

                line = new StringBuffer();
            }
            else
            {
                line.append(ch);
            }
        }

        // This exits the loop. Just add the last line.

        if(line.length() == 0)
        {
            line.append(" ");
        }

        // The last line is always added, so "a\n" gives ["a", " "] and "" gives [" "]; the array
        // is never empty.
        lineVec.addElement(line.toString());

        String[] result = new String[lineVec.size()];

        lineVec.copyInto(result);

        return result;
    } // method split
} // class TextSplitter
