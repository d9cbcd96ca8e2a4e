// Stand-in for the ads SDK's user-earned-reward listener, set by the publisher.
package unnamed;

public interface RewardListener {
    void onUserEarnedReward(EarnedReward reward);
}
