/*
 * Runtime annotation that names a tracked page and lets it opt out of page views on resume.
 */
package analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityName {
    String name();

    boolean trackPageViewWhenResume() default true;
}
