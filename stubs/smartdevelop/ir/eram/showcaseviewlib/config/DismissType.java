/* Stand-in for the showcase library's config.DismissType: outside, a tap anywhere on the overlay dismisses it. */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside
}
