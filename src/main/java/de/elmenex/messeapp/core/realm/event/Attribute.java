package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

public class Attribute extends RealmObject implements Labeled {
    String  name;
    int     priority;
    boolean visible;
    public String  code;
    String  typeName;
    public String  options;

    public Attribute() {}

    public ActionType getType() {
        if (typeName == null) {
            return null;
        }
        // Returns null when no type is set. A name that is not an ActionType constant throws
        // IllegalArgumentException.
        return ActionType.valueOf(typeName);
    }

    public void setType(ActionType value) {
        // A null value throws NullPointerException.
        typeName = value.name();
    }

    /** parses options of the form "key=value|key=value" */
    public Map<String, String> getOptionMap() {
        if (options == null) {
            return null;
        }

        Map<String, String> result = new HashMap<>();
        // Tokens without exactly one "=" are skipped, and a later duplicate key replaces an
        // earlier one. E.g. "a=1|b|c=2=3|a=4" gives {a=4}.
        String[] split = options.split("\\|");
        for (String token : split) {
            String[] keyValue = token.split("=");
            if (keyValue.length == 2) {
                result.put(keyValue[0], keyValue[1]);
            }
        }
        return result;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getFirstOption() {
        if (options == null) {
            return null;
        }
        // E.g. "a=1|b=2" gives "a=1", the whole first token including its value.
        return options.split("\\|")[0];
    }

    @Override
    public String getCode() {
        return name;
    }
}
