package cn.vellavex.ttlib.http.model;

/**
 * The ad server's free-time config: 0 in a field means VIPs see no ads of that kind.
 */
public class FreeTimeModel {
    public Integer f_VipNoAdOpen;
    public Integer f_VipNoAdOther;
}
