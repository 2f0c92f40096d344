package app.repository;

import android.content.Context;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

import java.util.List;

import cn.vellavex.ttlib.http.model.AdvertModel;

/**
 * The ad slots the splash screen stored from the ad server (LitePal), looked up by where they show
 * (advert_location), by title, or by type (the template banner 51, the feed 41; a template banner's
 * advert_location is its size style).
 */
public class AdvertRepository {

    /** The database LitePal opens at its initialize: its name, version and entity classes. */
    public static void initDatabase(Context context, String dbName, int version, List<String> classNames) {
        LitePalDB db = new LitePalDB(dbName, version);
        for (String className : classNames) {
            db.addClassName(className);
        }
        LitePal.use(db);
    }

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
        return LitePal.where("advert_type = ?", "51").findFirst(AdvertModel.class);
    }

    public static AdvertModel getFeedAdvert() {
        return LitePal.where("advert_type = ?", "41").findFirst(AdvertModel.class);
    }

    public static AdvertModel getFeedAdvertModel(String location) {
        return getAdvertModel(location);
    }
}
