package cn.vellavex.ttlib.http.model;

/**
 * The customer-service account the online page opens a chat with.
 */
public class OnlineData {
    private int custom_id;
    private String custom_nickname;
    private int custom_img;
    private String custom_avatar;

    public int getCustom_id() {
        return custom_id;
    }

    public String getCustom_nickname() {
        return custom_nickname;
    }

    public int getCustom_img() {
        return custom_img;
    }

    public String getCustom_avatar() {
        return custom_avatar;
    }

    @Override
    public String toString() {
        return "OnlineData{custom_id=" + custom_id + ", custom_nickname='" + custom_nickname
                + "', custom_img=" + custom_img + ", custom_avatar='" + custom_avatar + "'}";
    }
}
