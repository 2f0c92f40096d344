package app.callback;

import android.os.Bundle;

/** A reward video: the base events, the reward and the end of the video. */
public interface RewardAdCallback extends SimpleAdCallback {
    void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onVideoComplete();
}
