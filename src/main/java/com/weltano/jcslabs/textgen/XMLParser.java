package com.weltano.jcslabs.textgen;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Turns RSS text into XMLNode trees and picks the news items out of them.
 */
public class XMLParser {

    /**
     * Returns the root nodes (one for a well-formed document). Empty, null or broken text gives
     * an empty list. A node's head is its tag name with prefix (e.g. "content:encoded"), its
     * content the text and CDATA directly inside it, trimmed.
     */
    public static ArrayList<XMLNode> parseXML(String xml) {
        ArrayList<XMLNode> roots = new ArrayList<>();
        if (xml == null || xml.isBlank()) {
            return roots;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // No DTDs or external entities are fetched while parsing.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
            roots.add(toNode(null, root));
        } catch (Exception e) {
            roots.clear();
        }
        return roots;
    }

    private static XMLNode toNode(XMLNode parent, Element element) {
        StringBuilder text = new StringBuilder();
        XMLNode node = new XMLNode(parent, element.getTagName(), "");
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                node.addChild(toNode(node, (Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        node.setContent(text.toString().trim());
        return node;
    }

    /**
     * One NewsObject per "item" node anywhere in the trees, in document order. Texts the item
     * lacks are "", so the newspaper screen can draw every item.
     */
    public static ArrayList<NewsObject> getNewsObjectsFromXML(ArrayList<XMLNode> nodes) {
        ArrayList<NewsObject> news = new ArrayList<>();
        if (nodes != null) {
            for (XMLNode node : nodes) {
                collectItems(node, news);
            }
        }
        return news;
    }

    private static void collectItems(XMLNode node, ArrayList<NewsObject> news) {
        if (node.getHead().equals("item")) {
            String content = childContent(node, "content:encoded");
            if (content.isEmpty()) {
                content = childContent(node, "content");
            }
            news.add(new NewsObject(childContent(node, "title"), childContent(node, "description"),
                    content, childContent(node, "slogan"), childContent(node, "category")));
            return;
        }
        for (XMLNode child : node.getChilds()) {
            collectItems(child, news);
        }
    }

    /**
     * Content of the first child whose head is the name, with or without a namespace prefix, or
     * "".
     */
    private static String childContent(XMLNode node, String name) {
        for (XMLNode child : node.getChilds()) {
            String head = child.getHead();
            if (head.equals(name) || head.endsWith(":" + name)) {
                return child.getContent();
            }
        }
        return "";
    }
}
