/*
 * Holds one node of a parsed XML structure: its head text, its content text, a link to its parent
 * and an ordered list of child nodes. addChild only appends to the list and does not set the
 * child's parent, so code building a tree must set both links itself.
 */
package com.weltano.jcslabs.textgen;

import java.util.ArrayList;

public class XMLNode {

    private XMLNode parent = null;
    private ArrayList<XMLNode> childs = new ArrayList<>();
    private String head = "";
    private String content = "";

    public XMLNode(XMLNode parent, String head, String content){
        this.parent = parent;
        this.head = head;
        this.content = content;
    }

    public XMLNode getParent() {
        return parent;
    }

    public void setParent(XMLNode parent) {
        this.parent = parent;
    }

    /**
     * Returns the list itself, so changes made through it alter this node.
     */
    public ArrayList<XMLNode> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<XMLNode> childs) {
        this.childs = childs;
    }

    public void addChild(XMLNode newChild) {
        this.childs.add(newChild);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
