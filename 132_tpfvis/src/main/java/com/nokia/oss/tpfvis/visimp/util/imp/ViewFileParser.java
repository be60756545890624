package com.nokia.oss.tpfvis.visimp.util.imp;

import com.nokia.oss.tpfvis.visdba.util.ViewObjectMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewValueMigrationImpl;

import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Reads a view file of the old O&amp;M views and builds the view through a ViewItemConverter.
 * <pre>
 * file    := "(" "view" "(" "name" STRING ")" coord coord INTEGER "," INTEGER
 *                "(" "foreground" word ")" "(" "background" word ")" word item* ")"
 * item    := "(" "obj" INTEGER STRING INTEGER word STRING word coord ")"
 *          | "(" "cline" STRING word coord INTEGER INTEGER STRING INTEGER coord* ")"
 *          | "(" "map" shape* ")"
 * shape   := "(" "polygon" word word coord+ ")"
 *          | "(" "line" INTEGER word coord+ ")"
 *          | "(" "figure" word word word coord ")"
 *          | "(" "text" STRING word word coord ")"
 * coord   := "(" "coord" INTEGER "," INTEGER ")"
 * word    := IDENTIFIER | STRING
 * </pre>
 * The view header gives its name, the two corners of the region shown, its width and height, its
 * foreground and background colours and its view type. An obj gives ident number, name,
 * inventory id, object type, next view, symbol and position; a cline its name, font, label
 * position, the ident numbers of the two objects it links, next view, width and bends. The
 * shapes of the maps make the view's background. An IDENTIFIER may hold blanks escaped with a
 * backslash; a '#' starts a comment that runs to the end of the line.
 */
public final class ViewFileParser implements ViewFileParserConstants {

    private static final int FIRST_KEYWORD = STD_VIEW;

    private final ParserInput in;
    private final ViewItemConverter converter;
    private TransformerHandler background = null;
    private StringWriter backgroundText = null;

    private ViewFileParser(Reader reader, ViewItemConverter converter) {
        in = new ParserInput(reader);
        this.converter = converter;
    }

    /**
     * @param input the view file
     * @param converter makes the view, its objects and its background
     * @return the view with its objects and background
     * @throws ParseException if the file does not follow the grammar
     */
    public static ViewValueMigrationImpl parse(Reader input, ViewItemConverter converter) throws ParseException {
        return new ViewFileParser(input, converter).viewFile();
    }

    private ViewValueMigrationImpl viewFile() throws ParseException {
        next();
        expect(BEGIN);
        expect(STD_VIEW);
        expect(BEGIN);
        expect(NAME);
        String name = string();
        expect(END);
        Position top = coord();
        Position bottom = coord();
        int width = integer();
        expect(COMMA);
        int height = integer();
        expect(BEGIN);
        expect(FOREGROUND);
        String fgColorId = word();
        expect(END);
        expect(BEGIN);
        expect(BACKGROUND);
        String bgColorId = word();
        expect(END);
        String viewTypeId = word();
        ViewValueMigrationImpl view = converter.makeStdView(name, top.x, top.y, bottom.x, bottom.y,
                width, height, fgColorId, bgColorId, viewTypeId);

        List objects = new ArrayList();
        try {
            while (in.kind == BEGIN) {
                next();
                if (in.kind == OBJECT) {
                    next();
                    int identNum = integer();
                    String objName = string();
                    int intId = integer();
                    String objType = word();
                    String nextView = string();
                    String symbolId = word();
                    ViewObjectMigrationImpl object = converter.makeObject(identNum, objName, intId, objType,
                            nextView, symbolId, coord());
                    if (object != null) {
                        objects.add(object);
                    }
                } else if (in.kind == COMMUNICATION_LINE) {
                    next();
                    String lineName = string();
                    String fontId = word();
                    Position labelCoord = coord();
                    int obj1Id = integer();
                    int obj2Id = integer();
                    String nextView = string();
                    int lineWidth = integer();
                    LinkedList bends = new LinkedList();
                    while (in.kind == BEGIN) {
                        bends.add(coord());
                    }
                    objects.add(converter.makeCommunicationLine(lineName, fontId, labelCoord, obj1Id, obj2Id,
                            nextView, lineWidth, bends));
                } else if (in.kind == MAP) {
                    next();
                    while (in.kind == BEGIN) {
                        shape(width, height);
                    }
                } else {
                    throw in.unexpected(tokenImage, "one of obj, cline, map");
                }
                expect(END);
            }
            expect(END);
            if (in.kind != EOF) {
                throw in.unexpected(tokenImage, tokenImage[EOF]);
            }
            StringBuffer backgroundSvg = new StringBuffer();
            if (background != null) {
                background.endElement("", "", "svg");
                background.endDocument();
                backgroundSvg.append(backgroundText.toString());
            }
            converter.addObjectsToView(view, objects);
            return converter.addBackgroundToView(view, backgroundSvg);
        } catch (SAXException e) {
            throw new ParseException("The background cannot be written: " + e.getMessage());
        }
    }

    private void shape(int width, int height) throws ParseException, SAXException {
        next();
        TransformerHandler hd = background(width, height);
        if (in.kind == POLYGON) {
            next();
            String colorId = word();
            String shadowId = word();
            converter.makePolygon(hd, colorId, shadowId, coords());
        } else if (in.kind == LINE) {
            next();
            int lineWidth = integer();
            String colorId = word();
            converter.makePolyline(hd, lineWidth, colorId, coords());
        } else if (in.kind == FIGURE) {
            next();
            String bitmapId = word();
            String fgColorId = word();
            String bgColorId = word();
            converter.makeFigure(hd, bitmapId, fgColorId, bgColorId, coord());
        } else if (in.kind == TEXT) {
            next();
            String content = string();
            String colorId = word();
            String fontId = word();
            converter.makeText(hd, content, colorId, fontId, coord());
        } else {
            throw in.unexpected(tokenImage, "one of polygon, line, figure, text");
        }
        expect(END);
    }

    /** The SVG document of the view's background, started on its first shape. */
    private TransformerHandler background(int width, int height) throws ParseException, SAXException {
        if (background == null) {
            try {
                background = ((SAXTransformerFactory) SAXTransformerFactory.newInstance()).newTransformerHandler();
            } catch (TransformerConfigurationException e) {
                throw new ParseException("The background cannot be written: " + e.getMessage());
            }
            backgroundText = new StringWriter();
            background.setResult(new StreamResult(backgroundText));
            background.startDocument();
            AttributesImpl atts = new AttributesImpl();
            atts.addAttribute("", "", "width", "CDATA", String.valueOf(width));
            atts.addAttribute("", "", "height", "CDATA", String.valueOf(height));
            background.startElement("", "", "svg", atts);
        }
        return background;
    }

    private LinkedList coords() throws ParseException {
        LinkedList coords = new LinkedList();
        coords.add(coord());
        while (in.kind == BEGIN) {
            coords.add(coord());
        }
        return coords;
    }

    private Position coord() throws ParseException {
        expect(BEGIN);
        expect(COORDINATES);
        int x = integer();
        expect(COMMA);
        int y = integer();
        expect(END);
        return new Position(x, y);
    }

    private int integer() throws ParseException {
        if (in.kind != INTEGER) {
            throw in.unexpected(tokenImage, tokenImage[INTEGER]);
        }
        int value = Integer.parseInt(in.image);
        next();
        return value;
    }

    private String string() throws ParseException {
        if (in.kind != STRING) {
            throw in.unexpected(tokenImage, tokenImage[STRING]);
        }
        String value = in.image;
        next();
        return value;
    }

    private String word() throws ParseException {
        if (in.kind != IDENTIFIER && in.kind != STRING) {
            throw in.unexpected(tokenImage, tokenImage[IDENTIFIER] + " or " + tokenImage[STRING]);
        }
        String value = in.image;
        next();
        return value;
    }

    private void expect(int kind) throws ParseException {
        if (in.kind != kind) {
            throw in.unexpected(tokenImage, tokenImage[kind]);
        }
        next();
    }

    private void next() throws ParseException {
        in.skipBlanks();
        int c = in.peek();
        while (c == '#') {
            in.skipLine();
            in.skipBlanks();
            c = in.peek();
        }
        if (c == -1) {
            in.kind = EOF;
            in.image = "";
        } else if (c == '(' || c == ')' || c == ',') {
            in.read();
            in.kind = c == '(' ? BEGIN : c == ')' ? END : COMMA;
            in.image = String.valueOf((char) c);
        } else if (c == '"') {
            in.image = in.readString();
            in.kind = STRING;
        } else if (c == '-' || Character.isDigit((char) c)) {
            StringBuilder digits = new StringBuilder();
            digits.append((char) in.read());
            while (in.peek() != -1 && Character.isDigit((char) in.peek())) {
                digits.append((char) in.read());
            }
            in.image = digits.toString();
            in.kind = INTEGER;
            if (in.image.equals("-")) {
                throw in.unexpected(tokenImage, tokenImage[INTEGER]);
            }
        } else if (Character.isLetter((char) c) || c == '_') {
            StringBuilder word = new StringBuilder();
            while (c != -1 && (Character.isLetterOrDigit((char) c) || c == '_' || c == '.' || c == '-' || c == '\\')) {
                word.append((char) in.read());
                if (c == '\\' && in.peek() != -1) {
                    word.append((char) in.read());
                }
                c = in.peek();
            }
            in.image = word.toString();
            in.kind = IDENTIFIER;
            for (int k = FIRST_KEYWORD; k < IDENTIFIER; k++) {
                if (tokenImage[k].equals("\"" + in.image + "\"")) {
                    in.kind = k;
                }
            }
        } else {
            in.read();
            in.image = String.valueOf((char) c);
            in.kind = -1;
            throw new ParseException("\"" + in.image + "\"", in.tokenLine, in.tokenColumn, "a token of the view file");
        }
    }
}
