/*
 * Runtime exception for model errors that can also merge a list of causes into one message. The
 * list constructor builds the text first and passes it to the String constructor, so the causes
 * survive only as text and getCause stays unset.
 */
package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;

/**
 * Composite exception.
 * <p>
 * Consists of list of exception not all of which are CommonModelException.
 * Output of {@link #getMessage()} contains both outer and inner exception messages.
 *
 */
public class CommonModelException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public CommonModelException()
    {
        super();
    }

    public CommonModelException(Throwable cause)
    {
        super(cause);
    }

    public CommonModelException(String msg)
    {
        super(msg);
    }

    public CommonModelException(String msg, List<? extends Throwable> causes)
    {
        this(toString(msg, causes));
    }

    public CommonModelException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    private static String toString(String msg,
                                   List<? extends Throwable> causes)
    {
        // Fails if any list element is not a Throwable, before any text is built.
        ValidateArgument.elementsInstanceOf(causes, Throwable.class);

        TextBuffer buf = new TextBuffer(1000);
        buf.setFormat(TextBuffer.Format.INDENT_2);
        buf.append(msg);
        buf.incrIndent();
        for(Throwable t : causes) {
            buf.newLine();
            // A nested CommonModelException contributes its own message, which may already hold an
            // indented cause block, so composites nest one indent level deeper; other throwables
            // are rendered through Stringifier.
            buf.append(t instanceof CommonModelException ? t.getMessage()
                                                        : Stringifier
                .valueOf(t));
        }
        buf.decrIndent();

        return buf.toString();
    }
}
