/*
 * Collects lines of text, each either a single string or a label/value pair, and hands them out in
 * blocks of consecutive lines of the same shape. The lines vector is created on the first addLine
 * call, so a listing that never received a line has a null vector. getLineBlocks, toString, equals
 * and hashCode all read that same vector. The separator is appended to the label when a pair is
 * added, so changing it affects only lines added later.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.model.IltStateListing;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class IltListing implements IltStateListing
{
    public IltListing()
    {
    }

    public void addLine(String line)
    {
        if(_lines == null)
            _lines = new Vector();
        // A plain line is stored as a one-element array; the block grouping uses that length to
        // tell it from a pair.
        _lines.addElement(new String[] {
            line
        });
    }

    public void addLine(String label, String value)
    {
        if(_lines == null)
            _lines = new Vector();
        // The separator is joined to the label at this point, e.g. label "Speed" with the default
        // ":" is stored as "Speed:".
        _lines.addElement(new String[] {
            label + separator, value
        });
    }

    public boolean isEmpty()
    {
        return _lines == null || _lines.size() == 0;
    }

    /**
     * Each call returns a new enumeration with its own index over the live vector, so lines added
     * during iteration are still reached.
     */
    public Enumeration getLineBlocks()
    {
        return new Enumeration() {

            public boolean hasMoreElements()
            {
                return _lines != null && index < _lines.size();
            }

            public Object nextElement()
            {
                int startIndex = index;
                int bs = 0;
                try
                {
                    // The first line's length sets the shape of the block; a null vector or an
                    // index past the end is reported as NoSuchElementException.
                    bs = ((String[])_lines.elementAt(index)).length;
                }
                catch(NullPointerException e)
                {
                    throw new NoSuchElementException("ilog.tgo.graphic.IltListing");
                }
                catch(ArrayIndexOutOfBoundsException e)
                {
                    throw new NoSuchElementException("ilog.tgo.graphic.IltListing");
                }
                // Advances while lines keep that same length, e.g. lines [a], [b:, c], [d:, e],
                // [f] give the blocks {[a]}, {[b:, c], [d:, e]} and {[f]}.
                for(; index < _lines.size() && ((String[])_lines.elementAt(index)).length == bs; index++);
                int endIndex = index;
                String result[][] = new String[endIndex - startIndex][];
                for(int i = startIndex; i < endIndex; i++)
                    result[i - startIndex] = (String[])_lines.elementAt(i);

                return result;
            }

            int index = 0;

        };
    }

    protected Vector _lines;
    public boolean equals(Object obj)
    {
        if(obj instanceof IltListing)
        {
            Vector line1 = _lines;
            Vector line2 = ((IltListing)obj)._lines;
            // Element-wise comparison runs only when both vectors exist. Otherwise the listings
            // are equal only if both vectors are null, so a listing whose vector exists but is
            // empty does not equal a fresh one. The separator is not compared.
            if(line1 != null && line2 != null)
            {
                int size = line1.size();
                if(size != line2.size())
                    return false;
                for(int i = 0; i < size; i++)
                {
                    String segment1[] = (String[])line1.elementAt(i);
                    String segment2[] = (String[])line2.elementAt(i);
                    if(segment1.length != segment2.length)
                        return false;
                    for(int j = 0; j < segment1.length; j++)
                    {
                        String s1 = segment1[j];
                        String s2 = segment2[j];
                        // Two null strings match; a null against a non-null string does not.
                        if(s1 != null && s2 != null)
                        {
                            if(!s1.equals(s2))
                                return false;
                            continue;
                        }
                        if(s1 != s2)
                            return false;
                    }

                }

                return true;
            } else
            {
                return line1 == line2;
            }
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        if(_lines == null)
            return 0;
        int r = _lines.size();
        for(int i = 0; i < _lines.size(); i++)
        {
            String s[] = (String[])_lines.elementAt(i);
            // The shift binds after the addition, so line i adds length << (i + 1); e.g. a pair at
            // index 0 adds 2 << 1 = 4, which mixes both the shape and the position of each line
            // into the hash.
            r += s.length << i + 1;
            for(int j = 0; j < s.length; j++)
                r += s[j] == null ? 4660 : s[j].hashCode();

        }

        return r;
    }

    public void setSeparator(String sep)
    {
        separator = sep;
    }

    public String getSeparator()
    {
        return separator;
    }

    public String toString()
    {
        // Strings within a line are joined with nothing between them, and lines and blocks with ";
        // ", so the lines above print as "a; b:c; d:e; f".
        Enumeration blocks = getLineBlocks();
        String s = "";
        while(blocks.hasMoreElements()) 
        {
            String block[][] = (String[][])blocks.nextElement();
            for(int i = 0; i < block.length; i++)
            {
                for(int j = 0; j < block[i].length; j++)
                    s += block[i][j];

                if(i + 1 < block.length)
                    s += "; ";
            }

            if(blocks.hasMoreElements())
                s += "; ";
        }
        return s;
    }

    private String separator = ":";

}
