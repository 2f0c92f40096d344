package app.repository;

import org.litepal.LitePal;

import java.util.List;

import cn.vellavex.ttlib.http.model.AdvertModel;

/**
 * The ad slots the splash screen stored from the ad server (LitePal), looked up by where they show
 * (advert_location) or by title.
 */
public class AdvertRepository {

    public static AdvertModel getAdvertModel(String location) {
        return LitePal.where("advert_location = ?", location).findFirst(AdvertModel.class);
    }

    public static List<AdvertModel> getAdverts(String location) {
        return LitePal.where("advert_location = ?", location).find(AdvertModel.class);
    }

    public static AdvertModel getAdvertModelByTitle(String title) {
        return LitePal.where("advert_title = ?", title).findFirst(AdvertModel.class);
    }

    public static AdvertModel getBannerAdvert() {
        return getAdvertModel("banner");
    }

    public static AdvertModel getFeedAdvert() {
        return getAdvertModel("feed");
    }

    public static AdvertModel getFeedAdvertModel(String location) {
        return getAdvertModel(location);
    }
}
