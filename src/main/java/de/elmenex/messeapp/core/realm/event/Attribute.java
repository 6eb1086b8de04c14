/*
 * Realm record for a named attribute whose action is kept as an ActionType name string plus a
 * pipe-separated parameter string. getType and setType convert between that string and the enum,
 * while getOptionMap and getFirstOption parse the parameters anew on every call. Event and
 * EventDate hold it in their location field.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.tools.ActionType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Attribute extends RealmObject implements Labeled {
    String  name;
    int     dataSources;
    boolean confirmed;
    @PrimaryKey
    public String  realmId;
    String  actionTypeName;
    public String  actionParams;

    public Attribute() {}

    /**
     * A null name yields null; a name matching no ActionType constant makes valueOf throw
     * IllegalArgumentException.
     */
    public ActionType getType() {
        if (actionTypeName == null) {
            return null;
        }
        return ActionType.valueOf(actionTypeName);
    }

    public void setType(ActionType value) {
        actionTypeName = value.name();
    }

    /** parses options of the form "key=value|key=value" */
    public Map<String, String> getOptionMap() {
        if (actionParams == null) {
            return null;
        }

        Map<String, String> result = new HashMap<>();
        String[] split = actionParams.split("\\|");
        for (String token : split) {
            // Example: "a=1|b=2|c|x=y=z" yields {a=1, b=2}, because tokens that do not split into
            // exactly two parts are skipped; a repeated key keeps its last value.
            String[] keyValue = token.split("=");
            if (keyValue.length == 2) {
                result.put(keyValue[0], keyValue[1]);
            }
        }
        return result;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    /**
     * Returns the text before the first '|', or the whole string if there is none, e.g. "a=1|b=2"
     * gives "a=1".
     */
    public String getFirstOption() {
        if (actionParams == null) {
            return null;
        }
        return actionParams.split("\\|")[0];
    }

    @Override
    public String getLabel3() {
        return name;
    }
}
