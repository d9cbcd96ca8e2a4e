// Stand-in for the ads SDK's reward item: the reward a user earned, handed to the RewardListener.
package unnamed;

public final class EarnedReward {
}
