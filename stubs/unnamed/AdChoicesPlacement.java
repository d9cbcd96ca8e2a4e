// Stand-in for the ads SDK's AdChoices placement: the corner the icon goes to.
package unnamed;

public enum AdChoicesPlacement {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}
