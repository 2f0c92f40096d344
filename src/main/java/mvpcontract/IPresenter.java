package mvpcontract;

/**
 * Presenter side of the MVP contract.
 */
public interface IPresenter {

    void bindLifecycle();

    void onDestroy();
}
