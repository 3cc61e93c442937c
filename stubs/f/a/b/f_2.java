package f.a.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Shortened name of com.google.gson.Gson: hands on to it. */
public final class f_2 {
    private final Gson gson = new Gson();

    public <T> T j(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
