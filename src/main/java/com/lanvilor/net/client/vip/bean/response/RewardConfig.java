/*
 * Describes one reward rule and also owns the stored list of all rules, a JSON array under the key
 * RewardConfig in SPStaticUtils storage. saveRewardConfigs writes the whole list, and
 * getRewardConfigs re-reads and re-parses it on every call. Both getRewardConfig overloads return
 * the first entry matching by gift type or config id.
 */
package com.lanvilor.net.client.vip.bean.response;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class RewardConfig {
    private static final String REWARD_CONFIGS = "RewardConfig";

    private int config_id;
    private int coupon;
    private int daily_limit;
    private int days;
    private String gift_type;
    private int limit;
    private int times;

    @Nullable
    public static RewardConfig getRewardConfig(String giftType) {
        List<RewardConfig> rewardConfigs = getRewardConfigs();
        if (rewardConfigs == null) {
            return null;
        }
        for (RewardConfig rewardConfig : rewardConfigs) {
            if (ObjectUtils.equals(giftType, rewardConfig.getGift_type())) {
                return rewardConfig;
            }
        }
        return null;
    }

    public static List<RewardConfig> getRewardConfigs() {
        String rewardStr = SPStaticUtils.getString(REWARD_CONFIGS, "");
        // A missing or empty stored value yields null, not an empty list, so callers must check
        // for null.
        if (TextUtils.isEmpty(rewardStr)) {
            return null;
        }
        return GsonUtils.fromJson(rewardStr, GsonUtils.getListType(RewardConfig.class));
    }


    public static void saveRewardConfigs(List<RewardConfig> rewards) {
        // Uses the put form without the commit flag, so the in-memory value updates at once and
        // the disk write happens asynchronously.
        SPStaticUtils.put(REWARD_CONFIGS, GsonUtils.toJson(rewards));
    }

    public int getConfig_id() {
        return config_id;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getDaily_limit() {
        return daily_limit;
    }

    public int getDays() {
        return days;
    }

    public String getGift_type() {
        return gift_type;
    }

    public int getLimit() {
        return limit;
    }

    public int getTimes() {
        return times;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setDaily_limit(int daily_limit) {
        this.daily_limit = daily_limit;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    /**
     * config_id 0 matches a stored entry whose config_id was never set, since ints default to 0.
     */
    public static RewardConfig getRewardConfig(int config_id) {
        List<RewardConfig> rewardConfigs = getRewardConfigs();
        if (rewardConfigs == null) {
            return null;
        }
        for (RewardConfig rewardConfig : rewardConfigs) {
            if (config_id == rewardConfig.getConfig_id()) {
                return rewardConfig;
            }
        }
        return null;
    }


}
