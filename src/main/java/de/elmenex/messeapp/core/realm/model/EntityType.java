/*
 * Lists the entity kinds that a Category can classify, each carrying a lowercase table name
 * returned by getTableName. Category stores the constant's name rather than the table name.
 */
package de.elmenex.messeapp.core.realm.model;

public enum EntityType {
    EXHIBITOR("organization"),
    STAND_BINDING("standregistration"),
    EVENT("event"),
    EVENTDATE("eventdate"),
    NEWS("news"),
    PRODUCT("product"),
    TRADEMARK("trademark"),
    CUSTOM_ENTITY("customentity"),
    MATCH("match");

    private String tableName;

    EntityType(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return this.tableName;
    }
}
