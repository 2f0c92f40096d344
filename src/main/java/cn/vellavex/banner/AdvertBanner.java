package cn.vellavex.banner;

import cn.vellavex.ttlib.http.model.AdvertModel;

/**
 * Wraps one AdvertModel: a() returns the advert's title and b() the model itself, so a null advert
 * makes a() throw.
 */
public class AdvertBanner extends r7.c_2 {
    public AdvertModel advert;

    public AdvertBanner(AdvertModel advert) {
        this.advert = advert;
    }

    public AdvertModel getAdvert() {
        return advert;
    }

    @Override
    public String a() {
        return advert.getAdvert_title();
    }

    @Override
    public Object b() {
        return advert;
    }
}
