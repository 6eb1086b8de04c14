package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;

/**
 * Getters and setters here do not pair up. isVisible, isFavorite, getDescription, getSortOrder,
 * isOpen, the social-link getters, getCreatedAt, getUpdatedAt and isDeleted have no setter;
 * setSubtitle, setActive, setPosition, the time setters, setSummary, setLabel, setNote and others
 * have no getter. Code typed to cq can only read the first group and only write the second.
 */
public interface cq {
    public boolean isVisible();
    public boolean isFavorite();
    public String getDescription();
    public RealmList<CategoryBinding> getEntries();
    public void setSubtitle(String subtitle);
    public void setEntries(RealmList<CategoryBinding> entries);
    public void setActive(boolean active);
    public void setPosition(int position);
    public void setStartTime(long startTime);
    public void setSummary(String summary);
    public void setEnabled(boolean enabled);
    public void setEndTime(long endTime);
    public void setLocation(String location);
    public void setHighlighted(boolean highlighted);
    public void setIconUrl(String iconUrl);
    public void setPinned(boolean pinned);
    public void setImageUrl(String imageUrl);
    public String getCode();
    public void setCode(String code);
    public int getSortOrder();
    public void setLabel(String label);
    public boolean isOpen();
    public void setNote(String note);
    public String getPhone();
    public void setPhone(String phone);
    public String getEmail();
    public void setEmail(String email);
    public String getWebsite();
    public void setWebsite(String website);
    public String getAddress();
    public void setAddress(String address);
    public String getCity();
    public void setCity(String city);
    public String getCountry();
    public void setCountry(String country);
    public String getZip();
    public void setZip(String zip);
    public String getFax();
    public void setFax(String fax);
    public String getMobile();
    public void setMobile(String mobile);
    public String getTwitter();
    public String getFacebook();
    public String getLinkedin();
    public String getInstagram();
    public String getYoutube();
    public String getXing();
    public long getCreatedAt();
    public long getUpdatedAt();
    public boolean isDeleted();
}
