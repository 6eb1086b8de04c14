/*
 * Fills a contact block on a detail page from a FieldGetter keyed by ContactField. bind() looks up
 * the views, attaches click handlers and runs showSection(), which binds address, phone, fax,
 * mail, web and social links; each of these reports whether its row is shown. Rows without a
 * non-blank value are hidden, and if none remains the whole block is hidden. Otherwise dividers
 * appear between visible rows and the first visible row moves into the always-visible container.
 * Values that later clicks need are stored in contactValues during binding, and social icons are
 * sized in a one-time layout callback once the container width is known.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.PresenterException;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class ContactSection
extends DetailBlock
implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
  public enum ContactField
  {
    ADDRESS, MAP_URL,
    PHONE, FAX,
    MAIL,
    WEB,
    ENTITY_NAME,
    FACEBOOK, XING, LINKED_IN, TWITTER, GOOGLE, YOUTUBE, PINTEREST
  }

  /**
   * Order matters: index i here must match index i of socialIconIds, socialActiveIconIds and
   * socialInactiveIconIds, which onGlobalLayout walks in parallel.
   */
  private static final ContactField[] socialNetworks = {
    ContactField.FACEBOOK, ContactField.XING, ContactField.LINKED_IN, ContactField.TWITTER,
    ContactField.GOOGLE, ContactField.YOUTUBE, ContactField.PINTEREST
  };

  private FieldGetter<ContactField, String> detailData;

  private TextView addressText;
  private TextView phoneText;
  private TextView faxText;
  private TextView emailText;
  private TextView webText;

  private View addressLayout;
  private View phoneLayout;
  private View faxLayout;
  private View emailLayout;
  private View webLayout;
  private View socialMediaLayout;

  /**
   * Number of networks read in configureSocialMedia before any lookup failure, whether or not they
   * had a value; it sets how many icons share the row width.
   */
  private int socialCount;
  /**
   * Non-blank values kept for the click handlers, filled only for phone, mail, web and social
   * networks that have a value, so a missing key means that row is hidden or that icon is
   * inactive.
   */
  private Map<ContactField, String> contactValues;

  private View toggleExpandView;
  private ViewGroup staticContent;
  private ViewGroup collapsibleContent;
  /**
   * Starts false, so the collapsible part begins collapsed and the first toggle tap expands it.
   */
  private boolean expanded;

  /**
   * View ids of the social icons, in socialNetworks order.
   */
  int[] socialIconIds = {
    R.id.ivFacebook,
    R.id.ivXing,
    R.id.ivLinkedin,
    R.id.ivTwitter,
    R.id.ivGoogle,
    R.id.ivYoutube,
    R.id.ivPinterest
  };
  int[] socialActiveIconIds = {
    R.drawable.ic_socialicon_facebook,
    R.drawable.ic_socialicon_xing,
    R.drawable.ic_socialicon_linkedin,
    R.drawable.ic_socialicon_twitter,
    R.drawable.ic_socialicon_googleplus,
    R.drawable.ic_socialicon_youtube,
    R.drawable.ic_socialicon_pinterest
  };
  int[] socialInactiveIconIds = {
    R.drawable.ic_socialicon_facebook_inactive,
    R.drawable.ic_socialicon_xing_inactive,
    R.drawable.ic_socialicon_linkedin_inactive,
    R.drawable.ic_socialicon_twitter_inactive,
    R.drawable.ic_socialicon_googleplus_inactive,
    R.drawable.ic_socialicon_youtube_inactive,
    R.drawable.ic_socialicon_pinterest_inactive
  };

  public ContactSection(FieldGetter<ContactField, String> detailData)
  {
    super(R.layout.detail_section_contact);
    this.detailData = detailData;
    this.expanded = false;
    this.contactValues = new HashMap<>();
  }

  /**
   * Any exception in the chain is logged and skips the remaining steps, so a failing step can
   * leave the block half bound.
   */
  @Override
  public void bind(DetailPageItem.EntityType entityType)
  {
    try {
      ((TextView) rootView.findViewById(R.id.detail_block_title)).setText(
              StringResolver.resolveStringId("detail_block_contact", entityType));
      bindViews();
      bindClickListeners();
      showSection();
    } catch (Exception e) {
      Log.e("ContactPresenter", "init failed", e);
    }
  }

  @Override
  public void onClick(View v)
  {
    BaseActivity context = AppContext.getAppComponent().getCurrentActivity();

    // The address row opens a map; its URL is read from detailData on each tap rather than from
    // contactValues, and a missing URL only logs a warning.
    if (v.getId() == R.id.contactLayout) {
      try {
        String mapUrl = detailData.getValue(ContactField.MAP_URL);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        AppUtils.showExternalIntentDialog(mapIntent);
      } catch (PresenterException e) {
        Log.w("ContactPresenter", "no map url", e);
      }
    } else if (v.getId() == R.id.phoneLayout) {
      // Each contact action is tracked before the external app is started, using the value stored
      // when the row was bound.
      trackContactEvent(AnalyticsTracker.EventAction.CALL, "telNumber");
      AppUtils.dial(context, contactValues.get(ContactField.PHONE));
    } else if (v.getId() == R.id.emailLayout) {
      trackContactEvent(AnalyticsTracker.EventAction.MAIL, "mailaddress");
      AppUtils.sendEmail(null, null, contactValues.get(
              ContactField.MAIL), context);
    } else if (v.getId() == R.id.webLayout) {
      trackContactEvent(AnalyticsTracker.EventAction.WEB, "webaddress");
      AppUtils.openUrl(context, contactValues.get(ContactField.WEB));
    } else if (v.getId() == R.id.ivFacebook) {
      openSocialNetwork(ContactField.FACEBOOK);
    } else if (v.getId() == R.id.ivGoogle) {
      openSocialNetwork(ContactField.GOOGLE);
    } else if (v.getId() == R.id.ivTwitter) {
      openSocialNetwork(ContactField.TWITTER);
    } else if (v.getId() == R.id.ivXing) {
      openSocialNetwork(ContactField.XING);
    } else if (v.getId() == R.id.ivLinkedin) {
      openSocialNetwork(ContactField.LINKED_IN);
    } else if (v.getId() == R.id.ivYoutube) {
      openSocialNetwork(ContactField.YOUTUBE);
    } else if (v.getId() == R.id.ivPinterest) {
      openSocialNetwork(ContactField.PINTEREST);
    } else if (v.getId() == R.id.toggle_expand) {
      // Flips the state, then switches the icon and text found inside the clicked toggle view to
      // match it.
      expanded = !expanded;
      ImageView icon = (ImageView) v.findViewById(R.id.toggle_expand_icon);
      TextView text = (TextView) v.findViewById(R.id.toggle_expand_text);
      if (expanded) {
        AppUtils.expand(collapsibleContent);
        icon.setImageResource(R.drawable.ic_icon_expand_less);
        text.setText(R.string.detail_block_expand_less);
      }
      else {
        AppUtils.collapse(collapsibleContent);
        icon.setImageResource(R.drawable.ic_icon_expand_more);
        text.setText(R.string.detail_block_expand_more);
      }
    }
  }

  /**
   * Builds category and label from the inherited entityType and realmId; if the type's name were
   * SAMPLE and realmId 42, element "telNumber" would give category "sampleDetails_telNumber" and
   * label "sample_42".
   */
  private void trackContactEvent(AnalyticsTracker.EventAction action, String elementId)
  {
    String typeStr = entityType.name().toLowerCase();
    String category = typeStr + "Details_" + elementId;
    String label = typeStr + "_" + realmId;

    AnalyticsTracker.getInstance().trackEvent(action, category, label);
  }

  @Override
  public void close()
  {
  }

  /**
   * Without an entity name nothing is tracked or opened. Otherwise the screen view is tracked with
   * the name appended, and the URL is opened only when a value was stored for that network.
   */
  private void openSocialNetwork(ContactField field)
  {
    String entityName;
    try {
      entityName = detailData.getValue(ContactField.ENTITY_NAME);
    } catch (PresenterException e) {
      Log.e("ContactPresenter", "no name given", e);
      return;
    }

    AnalyticsTracker.getInstance().trackScreen(AnalyticsTracker.TrackedPage.SM_CHANNEL_EXHIBITOR + entityName, null);
    if (contactValues.get(field) != null) {
      AppUtils.openUrl(context, contactValues.get(field));
    }
  }

  /**
   * Must run before the bind methods and configureSocialMedia, which use these fields.
   */
  private void bindViews()
  {
    addressText = (TextView) rootView.findViewById(R.id.tvDetailAddressValue);
    phoneText = (TextView) rootView.findViewById(R.id.tvDetailPhoneValue);
    faxText = (TextView) rootView.findViewById(R.id.tvDetailFaxValue);
    emailText = (TextView) rootView.findViewById(R.id.tvDetailEmailValue);
    webText = (TextView) rootView.findViewById(R.id.tvDetailWebValue);

    addressLayout = rootView.findViewById(R.id.contactLayout);
    phoneLayout = rootView.findViewById(R.id.phoneLayout);
    faxLayout = rootView.findViewById(R.id.faxLayout);
    emailLayout = rootView.findViewById(R.id.emailLayout);
    webLayout = rootView.findViewById(R.id.webLayout);
    socialMediaLayout = rootView.findViewById(R.id.socialMediaLayout);

    toggleExpandView = rootView.findViewById(R.id.toggle_expand);
    staticContent = (ViewGroup) rootView.findViewById(R.id.static_content);
    collapsibleContent = (ViewGroup) rootView.findViewById(R.id.collapsible_content);
  }

  /**
   * Returns true when the row is shown: at least one network has a non-blank value and the
   * isSocialMediaLinksBooked flag is set.
   */
  private boolean configureSocialMedia()
  {
    boolean bindAnySocialNetwork = false;
    try {
      socialCount = 0;

      // A lookup failure ends the loop; networks already stored stay in contactValues and are
      // counted in socialCount.
      for (ContactField field : socialNetworks) {
        String id = detailData.getValue(field);
        if (!StringUtils2.isBlank(id)) {
          contactValues.put(field, id);
          bindAnySocialNetwork = true;
        }
        // Counts every network read, not only those with a value, so the row is sized for all
        // icons, active and inactive.
        socialCount++;
      }
    } catch (PresenterException e) {
      Log.e("ContactPresenter", "configure failed: ", e);
    }

    // The layout listener is added only when the row is shown, so onGlobalLayout always runs with
    // socialCount of at least one as divisor.
    if (AppConfig.getInstance().isSocialMediaLinksBooked && bindAnySocialNetwork) {
      socialMediaLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
      socialMediaLayout.setVisibility(View.VISIBLE);
      return true;
    } else {
      socialMediaLayout.setVisibility(View.GONE);
      return false;
    }
  }

  @Override
  public void onGlobalLayout()
  {
    // Removed first so the sizing runs once per registration.
    socialMediaLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    int width = staticContent.getWidth();
    DisplayMetrics out = context.getResources().getDisplayMetrics();
    // Icon size is the width left after socialCount + 1 margins of 10dp, split over socialCount
    // icons and capped at 36dp. E.g. width 1080px at density 3: margin 30px, (1080 - 30 * 8) / 7 =
    // 120, capped at 108px.
    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, out);
    int size = Math.min((width - margin * (socialCount + 1)) / socialCount, (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 36, out));

    for (int i = 0; i < socialNetworks.length; i++) {
      ContactField field = socialNetworks[i];
      int id = socialIconIds[i];

      ImageView iv = (ImageView) rootView.findViewById(id);
      int resId;

      // Icons without a value get the inactive drawable and no click listener from this class.
      if (contactValues.containsKey(field)) {
        // Set click listener for images with content only
        iv.setOnClickListener(this);
        resId = socialActiveIconIds[i];
      } else {
        resId = socialInactiveIconIds[i];
      }

      iv.setImageResource(resId);

      // set Layout for images
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
      // Square icons with left but no right margin; the extra margin in the size formula leaves
      // room at the row end.
      params.width = size;
      params.height = size;
      params.leftMargin = margin;
      params.topMargin = margin;
      params.bottomMargin = margin;
      iv.setLayoutParams(params);
    }
  }

  private void showSection()
  {
    // Index order address, phone, fax, mail, web, social must match the divider and block arrays
    // in updateDividers and moveSoleBlock.
    boolean[] bindings = new boolean[6];
    int left = 0;

    bindings[0] = bindAddress();
    bindings[1] = bindPhone();
    bindings[2] = bindFax();
    bindings[3] = bindMail();
    bindings[4] = bindWeb();
    bindings[5] = configureSocialMedia();

    // Hide the whole section, if there is no data
    for (boolean binding : bindings)
      left |= binding ? 1 : 0;
    if (left == 0) {
      rootView.setVisibility(View.GONE);
      return;
    }

    // Runs only when at least one block is visible.
    updateDividers(bindings);
    moveSoleBlock(bindings);
  }

  /**
   * Hides all dividers, then shows divider i-1 above each visible block i after the first. E.g.
   * address, fax and web visible (0, 2, 4): phoneFaxDivider and emailWebDivider are shown.
   */
  private void updateDividers(boolean[] bindings)
  {
    View dividers[] = new View[] {
            rootView.findViewById(R.id.addressPhoneDivider),
            rootView.findViewById(R.id.phoneFaxDivider),
            rootView.findViewById(R.id.faxEmailDivider),
            rootView.findViewById(R.id.emailWebDivider),
            rootView.findViewById(R.id.socialMediaDivider)
    };

    for (View divider : dividers) {
      divider.setVisibility(View.GONE);
    }
    boolean firstBinding = true;
    for (int i = 0; i < bindings.length; i++) {
      if (bindings[i]) {
        if (firstBinding) {
          firstBinding = false;
        } else {
          dividers[i - 1].setVisibility(View.VISIBLE);
        }
      }
    }
  }

  private void moveSoleBlock(boolean[] bindings)
  {
    View blocks[] = new View[] {
            addressLayout, phoneLayout, faxLayout, emailLayout, webLayout,
            socialMediaLayout
    };

    // soleBlock ends as the first visible block; multiple becomes true as soon as a second one is
    // found.
    View soleBlock = null;
    boolean multiple = false;
    for (int i = 0; i < bindings.length; i++) {
      if (bindings[i]) {
        if (soleBlock != null) {
          multiple = true;
          break;
        }
        soleBlock = blocks[i];
      }
    }

    // Move the first visible block to the statically visible container;
    // hide the expand toggle if it is the only visible block
    if (soleBlock == null) {
      return;
    }
    // Hiding collapsibleContent makes the remaining blocks start collapsed behind the toggle.
    collapsibleContent.setVisibility(View.GONE);
    // The view must leave its old parent first, since addView throws for a child that still has
    // one.
    collapsibleContent.removeView(soleBlock);
    staticContent.addView(soleBlock);
    if (!multiple) {
      toggleExpandView.setVisibility(View.GONE);
    }
  }

  /**
   * Each bind method treats a lookup failure like a blank value: the row is hidden and false
   * returned.
   */
  private boolean bindAddress()
  {
    String address = null;
    try {
      address = detailData.getValue(ContactField.ADDRESS);
    } catch (PresenterException ignored) {
    }

    if (StringUtils2.isBlank(address)) {
      addressLayout.setVisibility(View.GONE);
      return false;
    } else {
      addressText.setText(address);
      return true;
    }
  }

  /**
   * Phone is also stored for the dial action in onClick.
   */
  private boolean bindPhone()
  {
    String phone = null;
    try {
      phone = detailData.getValue(ContactField.PHONE);
    } catch (PresenterException ignored) {
    }

    if (StringUtils2.isBlank(phone)) {
      phoneLayout.setVisibility(View.GONE);
      return false;
    } else {
      phoneText.setText(phone);
      contactValues.put(ContactField.PHONE, phone);
      return true;
    }
  }

  private boolean bindFax()
  {
    String fax = null;
    try {
      fax = detailData.getValue(ContactField.FAX);
    } catch (PresenterException ignored) {
    }

    if (StringUtils2.isBlank(fax)) {
      faxLayout.setVisibility(View.GONE);
      return false;
    } else {
      faxText.setText(fax);
      return true;
    }
  }

  private boolean bindMail()
  {
    String mail = null;
    try {
      mail = detailData.getValue(ContactField.MAIL);
    } catch (PresenterException ignored) {
    }

    if (StringUtils2.isBlank(mail)) {
      emailLayout.setVisibility(View.GONE);
      return false;
    } else {
      this.emailText.setText(mail);
      contactValues.put(ContactField.MAIL, mail);
      return true;
    }
  }

  private boolean bindWeb()
  {
    String web = null;
    try {
      web = detailData.getValue(ContactField.WEB);
    } catch (PresenterException ignored) {
    }

    if (StringUtils2.isBlank(web)) {
      webLayout.setVisibility(View.GONE);
      return false;
    } else {
      this.webText.setText(web);
      contactValues.put(ContactField.WEB, web);
      return true;
    }
  }

  /**
   * Fax and the social icons get no listener here; social icons get theirs in onGlobalLayout, only
   * when they have a value.
   */
  private void bindClickListeners()
  {
    rootView.findViewById(R.id.contactLayout).setOnClickListener(
            this);
    rootView.findViewById(R.id.phoneLayout).setOnClickListener(
            this);
    rootView.findViewById(R.id.emailLayout).setOnClickListener(
            this);
    rootView.findViewById(R.id.webLayout).setOnClickListener(this);
    rootView.findViewById(R.id.toggle_expand).setOnClickListener(
            this);
  }
}
