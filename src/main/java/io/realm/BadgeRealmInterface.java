package io.realm;

/**
 * Accessors of a Badge row that BadgeRealmProxy implements and casts to; written from the proxy, as
 * the generated interface is missing.
 */
public interface BadgeRealmInterface {
    String readHash();
    void setHash(String value);
    int getSourceFlags();
    void setSourceFlags(int value);
    boolean isConfirmed();
    void setConfirmed(boolean value);
    String getLabel2();
    void setLabel(String value);
    boolean isCheckedIn();
    void setCheckedIn(boolean value);
    int getCount();
    void setCount(int value);
    int getPosition();
    void setPosition(int value);
    int getRank();
    void setRank(int value);
    int getIndex();
    void setIndex(int value);
    String getCode();
    void setCode(String value);
    String getName();
    void setName(String value);
    String getDescription();
    void setDescription(String value);
}
