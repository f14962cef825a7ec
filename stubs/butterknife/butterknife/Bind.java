// Stand-in for ButterKnife 7's @Bind: binds a field to the view with the given id (a list of ids for a list
// field). Kept at run time so that ButterKnife.bind can tell a 7.x host (X$$ViewBinder) from a 10.x one.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
