package com.talrodor.changshaanpei;

/**
 * App-wide values shared between screens.
 */
public class Constants {

    /**
     * Kind of the recharge in progress, set by RechangeActivity: 1 for a fast recharge
     * ("fast_recharge"), 2 for any other.
     */
    public static int RechargeType;
}
