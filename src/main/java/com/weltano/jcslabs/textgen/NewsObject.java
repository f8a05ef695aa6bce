package com.weltano.jcslabs.textgen;

/**
 * One news item of the feed: title, description, content, slogan and category.
 */
public class NewsObject {
    private String title;
    private String description;
    private String content;
    private String slogan;
    private String category;

    public NewsObject(String title, String description, String content, String slogan, String category) {
        this.title = title;
        this.description = description;
        this.content = content;
        this.slogan = slogan;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
