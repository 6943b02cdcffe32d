/* Stand-in for XESLite's XES parser (XESLite needs the whole of OpenXES, which is not on Maven Central):
   reads each <log> into an XLog, with the traces' and the events' concept:name. */
package org.xeslite.parser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.impl.XAttributeLiteralImpl;
import org.deckfour.xes.model.impl.XAttributeMapImpl;
import org.ralvovik.parquetxlog.models.ParquetXAttributeMapImpl;
import org.ralvovik.parquetxlog.models.ParquetXEventImpl;
import org.ralvovik.parquetxlog.models.ParquetXLogImpl;
import org.ralvovik.parquetxlog.models.ParquetXTraceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XesLiteXmlParser {

    // accepted as XESLite takes it; it changes nothing in what is read here
    public XesLiteXmlParser(boolean flag) {
    }

    public List<XLog> parse(InputStream inputStream) throws Exception {
        Node document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        List<XLog> logs = new ArrayList<>();
        for (Element logElement : children(document, "log")) {
            // The log element's own attributes, extensions, globals and classifiers are not read
            // here, whereas the XESLite parser loads them into the log.
            ParquetXLogImpl log = new ParquetXLogImpl();
            for (Element traceElement : children(logElement, "trace")) {
                final XAttributeMap traceAttributes = new XAttributeMapImpl();
                String caseID = conceptName(traceElement);
                if (caseID != null)
                    traceAttributes.put("concept:name", new XAttributeLiteralImpl("concept:name", caseID));
                ParquetXTraceImpl trace = new ParquetXTraceImpl() {
                    @Override
                    public XAttributeMap getAttributes() {
                        return traceAttributes;
                    }
                };
                for (Element eventElement : children(traceElement, "event"))
                    trace.add(new ParquetXEventImpl(new ParquetXAttributeMapImpl(conceptName(eventElement),
                            Collections.singleton("concept:name"))));
                log.add(trace);
            }
            logs.add(log);
        }
        return logs;
    }

    private static String conceptName(Element element) {
        for (Element string : children(element, "string"))
            if (string.getAttribute("key").equals("concept:name"))
                return string.getAttribute("value");
        return null;
    }

    private static List<Element> children(Node parent, String tag) {
        List<Element> elements = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && ((Element) node).getTagName().equals(tag))
                elements.add((Element) node);
        return elements;
    }
}
