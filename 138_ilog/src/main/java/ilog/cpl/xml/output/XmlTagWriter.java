/*
 * Writes XML through the abstract doWrite methods, holding back each start tag's '>' until content
 * arrives. _bodyExists tells whether the innermost start tag is complete, and _bodyFlags stacks
 * the parents' values so closeTag can restore them. Example: openTag a, openTag b, closeTag b,
 * closeTag a writes "<a><b/></a>" plus a newline.
 */
package ilog.cpl.xml.output;

import java.util.Stack;

/**
 * Abstract tag writer that closes the start tag lazily: a tag without body is
 * closed with "/>", a tag with body is closed with a separate end tag.
 */

public abstract class XmlTagWriter implements XmlOutput
{
	protected Stack _bodyFlags = new Stack();
	/**
	 * True at top level, so a first openTag writes no stray '>'.
	 */
	protected boolean _bodyExists = true;

	public abstract void doWrite(String s) throws XmlOutputException;
	public abstract void doWrite(char c) throws XmlOutputException;

	public void openBody() throws XmlOutputException
	{
		if (!_bodyExists) {
			_bodyExists = true;
			doWrite('>');
		}
	}

	public Object openTag(String tag) throws XmlOutputException
	{
		openBody();
		doWrite('<');
		doWrite(tag);
		_bodyFlags.push(_bodyExists ? Boolean.TRUE : Boolean.FALSE);
		_bodyExists = false;
		return tag;
	}

	public void attribute(String name, String value) throws XmlOutputException
	{
		doWrite(' ');
		doWrite(name);
		// A null value writes the bare name. Values are written unescaped, between double quotes.
		if (value != null) {
			doWrite('=');
			doWrite('\"');
			doWrite(value);
			doWrite('\"');
		}
	}

	public void text(String text) throws XmlOutputException
	{
		// With no tag open, the text is written without completing any tag.
		if (_bodyFlags.size() > 0) {
			openBody();
		}
		doWrite(text);
	}

	public void closeTag(Object tag) throws XmlOutputException
	{
		String str_tag = (String)tag;

		if (_bodyExists) {
			doWrite("</");
			doWrite(str_tag);
			doWrite(">\n");
		}
		else {
			closeEmptyTag(str_tag);
		}

		// Restores the enclosing tag's state, which is true again after any child.
		if (!_bodyFlags.empty()) {
			_bodyExists = ((Boolean)_bodyFlags.pop()).booleanValue();
		}
	}

	protected void closeEmptyTag(String str_tag) throws XmlOutputException
	{
		doWrite("/>");
	}
}
