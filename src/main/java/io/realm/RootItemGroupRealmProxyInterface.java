/*
 * Declares the accessors for a RootItemGroup's position, name, visibility, count, item list and
 * its parentRootElement link, the field that RootElementConfigRealmProxy follows backwards to
 * build its groups results.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.root.RootElement;
import de.elmenex.messeapp.core.realm.root.RootElementConfig;

public interface RootItemGroupRealmProxyInterface {
    public void setPosition(int value);
    public void setParentRootElement(RootElementConfig value);
    public void setItems(RealmList<RootElement> value);
    public void setName(String value);
    public void setVisible(boolean value);
    public String getName();
    public void setCount(int value);
    public int getPosition();
    public boolean isVisible();
    public RootElementConfig getParentRootElement();
    public int getCount();
    public RealmList<RootElement> getItems();
}
