/* Stand-in for the showcase library's config.Gravity: where the guide's text sits at its target. */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto, center
}
