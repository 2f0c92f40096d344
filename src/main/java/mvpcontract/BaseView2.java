package mvpcontract;

/**
 * View side of the MVP contract, for the ButterKnife and MVP base screens.
 */
public interface BaseView2 {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    /**
     * Called when a load begins; screens with a loading wrapper override it.
     */
    default void onLoadStart() {
    }
}
