package f.a.b.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Shortened name of Gson's TypeToken: a subclass keeps its type argument for getType(). Gson's own
 * class refuses a subclass of a subclass, so this reads the argument itself.
 */
public abstract class a<T> {
    private final Type type;

    protected a() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
