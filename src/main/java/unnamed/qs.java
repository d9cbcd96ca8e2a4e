/*
 * Three requirement states, whose ordinals are 0, 1 and 2 in declaration order.
 */
package unnamed;

/** Privacy options requirement status reported by the consent information. */
public enum qs {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED
}
