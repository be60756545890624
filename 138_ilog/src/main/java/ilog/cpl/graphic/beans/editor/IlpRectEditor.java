/*
 * Property editor for IlpRect that reads and writes four comma-separated floats (x, y, width,
 * height). It also emits a constructor call for generated code, choosing the no-argument form for
 * an all-zero rectangle.
 */
package ilog.cpl.graphic.beans.editor;

import ilog.cpl.graphic.IlpRect;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

public class IlpRectEditor extends PropertyEditorSupport {

    @Override
    public String getJavaInitializationString()
    {
	IlpRect r = (IlpRect)getValue();
	String c = "new " + r.getClass().getName();
	String s;
	// Only a rectangle with all four fields zero gets the no-argument constructor.
	if(r.x == 0.0f && r.y == 0.0f && r.width == 0.0f && r.height == 0.0f)
	    s = c + "()";
	else
	    s = c + "((float)" + r.x + ",(float)" + r.y + ",(float)" + r.width + ",(float)" + r.height + ")";
	return s;
    }

    @Override
    public String getAsText()
    {
	IlpRect r = (IlpRect)getValue();
	return (null != r) ?  r.x + "," +  r.y + "," + r.width + "," +
	    r.height :  "";
    }

    @Override
    public void setAsText(String s) throws IllegalArgumentException
    {
	StringTokenizer t = new StringTokenizer(s, ",");
	float coordinates[] = new float[t.countTokens()];
	int index = 0;

	while(t.hasMoreTokens()) {
	    String token = t.nextToken().trim();
	    try {
		coordinates[index++] = Float.parseFloat(token);
	    } catch(Exception exc) {
		throw new IllegalArgumentException("invalid rect:" + s);
	    }
	}
	// Tokens are trimmed and parsed first, so "1, 2, 3, 4" is accepted; an empty string (zero
	// tokens) or "1,2,3" is rejected here.
	if(coordinates.length != 4) {
	    throw new IllegalArgumentException("invalid rect:" + s);
	}
	setValue(new IlpRect(coordinates[0], coordinates[1], coordinates[2], coordinates[3]));
    }
}
