/*
 * Serializable bean describing a shortcut entry, filled by setters or by the three-argument
 * constructor, whose toString renders its fields as JSON through Gson.
 */
package shortcut;

import com.google.gson.Gson;

import java.io.Serializable;

public class ShortcutInfo2 implements Serializable {

    private String appName;
    private String description;
    private String iconUri;
    /**
     * Gson names JSON keys after fields, so this appears as is_switch although its accessors say
     * IsSwitch.
     */
    private int is_switch;
    private String title;
    private int type;
    private int targetScene;
    private String data;

    public ShortcutInfo2() {

    }

    /**
     * Sets only type, targetScene and data; the other strings stay null and is_switch stays 0.
     */
    public ShortcutInfo2(int type, int targetScene, String data) {
        this.type = type;
        this.targetScene = targetScene;
        this.data = data;

    }

    public String getAppName() {
        return appName;
    }

    public String getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUri() {
        return iconUri;
    }

    public int getIsSwitch() {
        return is_switch;
    }

    public int getTargetScene() {
        return targetScene;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setIsSwitch(int isSwitch) {
        this.is_switch = isSwitch;
    }

    public void setTargetScene(int targetScene) {
        this.targetScene = targetScene;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A new Gson per call omits null fields by default, so an object from the three-argument
        // constructor yields only the is_switch, type, targetScene and data keys.
        return new Gson().toJson(this);
    }
}
