package cn.vellavex.ttlib.http.model;

/**
 * The ad server's policy config: f_AlertType 1 asks to show the policy again to users who started
 * the app before f_AlertTime (seconds).
 */
public class PolicyModel {
    public int f_AlertType;
    public long f_AlertTime;
}
