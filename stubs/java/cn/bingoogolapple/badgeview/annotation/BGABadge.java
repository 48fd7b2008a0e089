// Stand-in for the not-served BGABadgeView library: marks the view classes the app wants badge
// variants of (here the variants are written by hand, e.g. BGABadgeTextView).
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<?>[] value();
}
