/*
 * A plain data holder for a downloadable resource: id, category, type, URL, package name, VIP
 * flag, and name and description typed as Object. The Integer fields can be null and throw
 * NullPointerException if unboxed to int. Because name and description are Object, they hold
 * whatever type the deserializer supplies, so callers must check the type before casting.
 */
package com.lanvilor.net.client.sqm.bean.response;

public class ResourceInfo {
    private Integer id;
    private String category;
    /**
     * Declared as Object, so a string, a number or a nested structure can land here depending on
     * the data received.
     */
    private Object description;
    private Object name;
    private String packageName;
    private Integer type;
    private String url;
    private Integer isVip;

    public ResourceInfo() {
    }

    public String getCategory() {
        return category;
    }

    public Object getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public Object getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
