package ilog.tgo.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class IltShelfItemPositionSAXInfoTest {

    @Test
    void writtenPositionIsReadBack() throws Exception {
        IltShelfItemPosition saved = new IltShelfItemPosition(2, 1, 1.5f, 1.0f);
        IltShelfItemPositionSAXInfo.IlpSAXShelfItemHandler reader =
            new IltShelfItemPositionSAXInfo.IlpSAXShelfItemHandler() {
                // The writer passes no attribute list; a parser would pass an empty one.
                @Override
                public void startElement(String uri, String localName, String qName,
                                         Attributes attributes) throws SAXException {
                    super.startElement(uri, localName, qName, new AttributesImpl());
                }
            };

        // The writer's SAX events go straight to the reader.
        new IltShelfItemPositionSAXInfo().output(saved, null, reader);

        assertEquals(saved, reader.getAttributeValue());
    }
}
