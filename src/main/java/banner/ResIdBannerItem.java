package banner;

/** A banner page of a drawable of the app, shown when there is no advert. */
public class ResIdBannerItem extends r7.c_2 {
    private final int resId;

    public ResIdBannerItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public Object b() {
        return resId;
    }
}
