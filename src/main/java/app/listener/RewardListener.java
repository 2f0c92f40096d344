package app.listener;

import android.os.Bundle;

/** A reward video caller: told of the reward, a close without reward, and errors. */
public interface RewardListener extends AdCallback {
    void onCloseNoReward();

    void onError(int code, String msg);

    void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
