/*
 * Debug tracing helpers that print to the standard streams: indented begin/end markers for class
 * initialization, shown only while verbose is true, stack dumps of the current call site, and a
 * one-line report naming the method that called TraceMethod.
 */
package ilog.tgo.util;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class Trace {

    private Trace() {
    }

    private static void printIndent() {
        for (int i = 0; i < indent; i++)
            System.out.print("  ");

    }

    public static void BeginInit(Class cls) {
        if (verbose) {
            printIndent();
            System.out.println(">> " + cls.getName() + ".<clinit>");
            // indent changes only while verbose is true, so each BeginInit needs a matching
            // EndInit under the same setting to keep nesting right; two open levels print four
            // leading spaces.
            indent++;
        }
    }

    public static void EndInit(Class cls) {
        if (verbose) {
            indent--;
            printIndent();
            System.out.println("<< " + cls.getName() + ".<clinit>");
        }
    }

    public static void PrintStackTrace() {
        try {
            // Throwing and catching an Error only captures the current stack, which
            // printStackTrace writes to standard error.
            throw new Error("Stack trace");
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static void PrintStackTrace(String msg) {
        try {
            throw new Error(msg);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static void TraceMethod(boolean full, Object obj) {
        try {
            StringWriter wr = new StringWriter();
            Exception e = new Exception();
            e.printStackTrace(new PrintWriter(wr));
            String st = wr.getBuffer().toString();
            StringReader rd = new StringReader(st);
            BufferedReader bfr = new BufferedReader(rd);
            // The first line is the exception text and the second is TraceMethod's own frame, so
            // the third line read is the caller's frame.
            String line = bfr.readLine();
            line = bfr.readLine();
            line = bfr.readLine();
            String prefix = " at ";
            // " at " has the same length as the tab plus "at " that starts a stack line, so "\tat
            // pkg.Cls.run(Cls.java)" becomes "pkg.Cls.run(Cls.java)", and without full it is cut
            // at the parenthesis to "pkg.Cls.run".
            String method = line.substring(prefix.length());
            if (!full) {
                method = method.substring(0, method.indexOf('('));
            }
            System.err.println(method + "\t" + obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean verbose = false;

    private static int indent = 0;

}
