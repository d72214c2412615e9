// Stand-in for miuix's ReflectUtils: calls a (possibly hidden) method by name.
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeMethod(Class<?> cls, Object target, String name, Class<?>[] parameterTypes, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method method = cls.getMethod(name, parameterTypes);
        return method.invoke(target, args);
    }
}
